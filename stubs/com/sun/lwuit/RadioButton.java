/* Stand-in for LWUIT's RadioButton: a Button that a press selects in its group. */
package com.sun.lwuit;

public class RadioButton extends Button {
    ButtonGroup group;

    public RadioButton(String text) {
        super(text);
    }

    void pressed() {
        group.setSelected(this);
    }
}
