/* A task that runs performTask() on a thread of its own. */
public abstract class BackgroundTask implements Runnable {
    public void start() {
        new Thread(this).start();
    }

    public void run() {
        performTask();
    }

    public abstract void performTask();
}
