/* Stand-in for LWUIT's Component: keeps its styles and state; the lcdui items of its screen show it. */
package com.sun.lwuit;

import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class Component {
    public static final int TOP = 0;
    public static final int CENTER = 4;
    Container parent;
    boolean enabled = true;
    private Style style = new Style();
    private Style selectedStyle = new Style();

    public Style getStyle() {
        return style;
    }

    public Style getUnselectedStyle() {
        return style;
    }

    public Style getSelectedStyle() {
        return selectedStyle;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setSelectedStyle(Style style) {
        selectedStyle = style;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /* Focus and painting are the emulator's own. */
    public void setFocusable(boolean focusable) {
    }

    public void addFocusListener(FocusListener listener) {
    }

    public void requestFocus() {
    }

    public void repaint() {
    }

    /* Appends the lcdui items that show this component. */
    void collect(Vector items) {
    }

    /* Shows a changed layout on the screen that holds this component. */
    void relayout() {
        if (parent != null) parent.relayout();
    }
}
