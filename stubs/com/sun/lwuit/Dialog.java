/* Stand-in for LWUIT's Dialog: a Form over the screen that was shown, which dispose() puts back. */
package com.sun.lwuit;

import com.sun.lwuit.animations.CommonTransitions;

public class Dialog extends Form {
    private CommonTransitions transitionIn;
    private CommonTransitions transitionOut;
    private Form under;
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
        under = Display.getInstance().current;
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
        if (open && under != null) under.show();
        open = false;
        notifyAll();
    }
}
