/* Stand-in for LWUIT's BoxLayout: keeps its axis; lcdui Forms place items one under another. */
package com.sun.lwuit.layouts;

public class BoxLayout {
    public static final int Y_AXIS = 2;
    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }
}
