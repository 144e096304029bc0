package javax.microedition.lcdui;

import java.io.File;

import javax.microedition.midlet.MIDletStateChangeException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Drives the app in MicroEmulator as its user does: it reads the items on the screen, focuses one and
 * presses FIRE, types into a field and picks from a list. It lives in the emulator's lcdui package to
 * reach the focus that the arrow keys move.
 */
public class Phone {
    static final long WAIT = 20000;

    /* Ends the app that runs, if any, and starts it on the phone whose files lie under home. */
    public static void start(File home) throws MIDletStateChangeException {
        if (MIDletBridge.getMIDletAccess() != null) MIDletBridge.getMIDletAccess().destroyApp(true);
        System.setProperty("user.home", home.getPath());
        Headless.main(new String[] {"--appclassloader", "system", "--impl", "MidpSocketImpl", "ImageSenderGUI"});
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static String text(Item item) {
        if (item instanceof StringItem) return ((StringItem) item).getText();
        if (item instanceof TextField) return ((TextField) item).getString();
        ChoiceGroup choice = (ChoiceGroup) item;
        if (choice.choiceType == Choice.POPUP) return choice.getString(choice.getSelectedIndex());
        return (choice.isSelected(0) ? "[x] " : "[ ] ") + choice.getString(0);
    }

    /* What the screen shows, an item a line. */
    public static String screen() {
        StringBuffer lines = new StringBuffer();
        Displayable current = display().getCurrent();
        if (current instanceof Form) {
            Form form = (Form) current;
            lines.append("== ").append(form.getTitle()).append('\n');
            for (int i = 0; i < form.size(); i++) lines.append(text(form.get(i))).append('\n');
        }
        return lines.toString();
    }

    /* Waits for the screen to show an item with just this text, and returns it. */
    static Item find(String text) {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            Displayable current = display().getCurrent();
            if (current instanceof Form) {
                Form form = (Form) current;
                for (int i = 0; i < form.size(); i++) {
                    if (text.equals(text(form.get(i)))) return form.get(i);
                }
            }
            pause(50);
        }
        throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
    }

    /* The size and middle colour of the picture on the button with this text, as "70x52 ffffff". */
    public static String picture(String text) {
        Image image = ((ChoiceGroup) find(text)).getImage(0);
        int[] middle = new int[1];
        image.getRGB(middle, 0, 1, image.getWidth() / 2, image.getHeight() / 2, 1, 1);
        return image.getWidth() + "x" + image.getHeight() + " " + Integer.toHexString(middle[0] & 0xffffff);
    }

    public static void waitFor(String text) {
        find(text);
    }

    /* Moves the focus to the item with this text and presses FIRE. */
    public static void press(String text) {
        final Item item = find(text);
        display().getDisplay().callSerially(new Runnable() {
            public void run() {
                Form form = (Form) item.getOwner();
                for (int i = 0; i < form.size(); i++) {
                    form.get(i).setFocus(form.get(i) == item);
                    if (form.get(i) == item) form.focusItemIndex = i;
                }
            }
        });
        display().keyPressed(Display.getKeyCode(Canvas.FIRE));
        display().keyReleased(Display.getKeyCode(Canvas.FIRE));
    }

    /* Types into the first field after the item with this text. */
    public static void type(String label, String text) {
        ((TextField) after(label, TextField.class)).setString(text);
    }

    /* Picks an entry of the first list after the item with this text. */
    public static void choose(String label, int index) {
        ((ChoiceGroup) after(label, ChoiceGroup.class)).setSelectedIndex(index, true);
    }

    static Item after(String label, Class kind) {
        Item item = find(label);
        Form form = (Form) item.getOwner();
        boolean seen = false;
        for (int i = 0; i < form.size(); i++) {
            if (seen && kind.isInstance(form.get(i))) return form.get(i);
            seen |= form.get(i) == item;
        }
        throw new AssertionError("no field after \"" + label + "\":\n" + screen());
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
