/* Stand-in for LWUIT's Border: keeps what it is given; nothing is painted. */
package com.sun.lwuit.plaf;

public class Border {
    private final int arcWidth;
    private final int arcHeight;
    private final int color;
    private final boolean pressed;

    private Border(int arcWidth, int arcHeight, int color, boolean pressed) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.color = color;
        this.pressed = pressed;
    }

    public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
        return new Border(arcWidth, arcHeight, color, false);
    }

    public Border createPressedVersion() {
        return new Border(arcWidth, arcHeight, color, true);
    }
}
