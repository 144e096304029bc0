/* Stand-in for LWUIT's Style: keeps what it is given; the emulator paints the items its own way. */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

public class Style {
    private int bgColor;
    private int fgColor;
    private int[] margin = new int[4];
    private int[] padding = new int[4];
    private Border border;
    private Font font;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColor(int bgColor, boolean override) {
        this.bgColor = bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    /* Margins and paddings are kept by orientation: top, left, bottom, right. */
    public void setMargin(int top, int bottom, int left, int right) {
        margin = new int[] {top, left, bottom, right};
    }

    public void setMargin(int orientation, int gap) {
        margin[orientation] = gap;
    }

    public void setPadding(int top, int bottom, int left, int right) {
        padding = new int[] {top, left, bottom, right};
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
