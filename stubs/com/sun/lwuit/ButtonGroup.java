/* Stand-in for LWUIT's ButtonGroup: at most one of its RadioButtons is selected. */
package com.sun.lwuit;

import java.util.Vector;

public class ButtonGroup {
    private final Vector buttons = new Vector();
    private int selected = -1;

    public void add(RadioButton button) {
        button.group = this;
        buttons.addElement(button);
    }

    /**
     * An index outside the group unticks every button; LWUIT throws IllegalArgumentException
     * instead.
     */
    public void setSelected(int index) {
        selected = index;
        for (int i = 0; i < buttons.size(); i++) {
            getRadioButton(i).selected = i == index;
            getRadioButton(i).refresh();
        }
    }

    void setSelected(RadioButton button) {
        setSelected(buttons.indexOf(button));
    }

    public int getSelectedIndex() {
        return selected;
    }

    public RadioButton getRadioButton(int index) {
        return (RadioButton) buttons.elementAt(index);
    }
}
