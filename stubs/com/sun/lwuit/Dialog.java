/* Stand-in for LWUIT's Dialog: a Form shown over the others until dispose() takes it away. */
package com.sun.lwuit;

import com.sun.lwuit.animations.CommonTransitions;

public class Dialog extends Form {
    private CommonTransitions transitionIn;
    private CommonTransitions transitionOut;
    private boolean open;

    public Dialog(String title) {
        super(title);
    }

    public void setTransitionInAnimator(CommonTransitions transition) {
        transitionIn = transition;
    }

    public void setTransitionOutAnimator(CommonTransitions transition) {
        transitionOut = transition;
    }

    /* Shows the dialog and holds the caller until dispose(). */
    public void showDialog() {
        showPacked("Center", true);
    }

    public synchronized void showPacked(String position, boolean modal) {
        open = true;
        show();
        while (modal && open) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized void dispose() {
        open = false;
        Display.getInstance().dispose(this);
        notifyAll();
    }
}
