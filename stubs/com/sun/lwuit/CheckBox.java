/* Stand-in for LWUIT's CheckBox: a Button that a press ticks or unticks. */
package com.sun.lwuit;

public class CheckBox extends Button {
    public CheckBox(String text) {
        super(text);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        refresh();
    }

    void pressed() {
        setSelected(!selected);
    }
}
