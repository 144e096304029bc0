/* Stand-in for LWUIT's Display: shows the forms on the MIDlet's lcdui Display, the last one shown on top. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Display {
    private static Display instance;
    private final javax.microedition.lcdui.Display display;
    private final Vector shown = new Vector();

    private Display(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
    }

    public static void init(Object midlet) {
        instance = new Display((MIDlet) midlet);
    }

    public static Display getInstance() {
        return instance;
    }

    public int getDisplayWidth() {
        return new javax.microedition.lcdui.Form("").getWidth();
    }

    synchronized boolean isOnTop(Form form) {
        return !shown.isEmpty() && shown.lastElement() == form;
    }

    synchronized void show(Form form) {
        shown.removeElement(form);
        shown.addElement(form);
        display.setCurrent(form.screen);
    }

    /* Takes a dialog away; the form under it comes back if the dialog was on top. */
    synchronized void dispose(Form form) {
        boolean onTop = isOnTop(form);
        shown.removeElement(form);
        if (onTop && !shown.isEmpty()) show((Form) shown.lastElement());
    }
}
