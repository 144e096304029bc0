/* Stand-in for LWUIT's Display: shows the forms on the MIDlet's lcdui Display. */
package com.sun.lwuit;

import javax.microedition.midlet.MIDlet;

public class Display {
    private static Display instance;
    private final javax.microedition.lcdui.Display display;
    Form current;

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

    synchronized void show(Form form) {
        current = form;
        display.setCurrent(form.screen);
    }
}
