/* Stand-in for LWUIT's Form: shown as an lcdui Form holding the items of its components. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.lcdui.Item;

public class Form extends Container {
    private final String title;
    javax.microedition.lcdui.Form screen;

    public Form(String title) {
        this.title = title;
    }

    /**
     * Ignores the listener in this stub; LWUIT's Form calls it when one of its commands is
     * invoked.
     */
    public void setCommandListener(ActionListener listener) {
    }

    public void show() {
        if (screen == null) build();
        Display.getInstance().show(this);
    }

    void relayout() {
        if (screen == null) return;
        build();
        if (Display.getInstance().isOnTop(this)) Display.getInstance().show(this);
    }

    private void build() {
        if (screen != null) screen.deleteAll();
        screen = new javax.microedition.lcdui.Form(title);
        screen.setItemStateListener(Button.PRESSES);
        Vector items = new Vector();
        collect(items);
        for (int i = 0; i < items.size(); i++) {
            screen.append((Item) items.elementAt(i));
        }
    }
}
