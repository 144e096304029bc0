/*
 * Stand-in for LWUIT's Button: its text and icon as the one entry of an lcdui MULTIPLE ChoiceGroup, an item
 * that this emulator lets the user focus and press with FIRE; the entry is ticked while the button is
 * selected, as a CheckBox or RadioButton is. A press of an enabled button calls the ActionListeners on a
 * thread of their own, so that a listener waiting in a dialog leaves the emulator's input free.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public class Button extends Label {
    /* Set on each screen: FIRE on a button's item makes the screen tell this listener. */
    static final ItemStateListener PRESSES = new ItemStateListener() {
        public void itemStateChanged(Item item) {
            if (item instanceof ButtonItem) ((ButtonItem) item).button.press();
        }
    };
    private final Vector listeners = new Vector();
    private Image icon;
    boolean selected;

    public Button(String text) {
        super(text);
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        refresh();
    }

    Item createItem() {
        ButtonItem item = new ButtonItem(this);
        item.append(text, null);
        return item;
    }

    void refresh() {
        if (item == null) return;
        ((ChoiceGroup) item).set(0, text, icon == null ? null : icon.image);
        ((ChoiceGroup) item).setSelectedIndex(0, selected);
    }

    private void press() {
        if (enabled) {
            pressed();
            new Thread() {
                public void run() {
                    ActionEvent event = new ActionEvent(Button.this);
                    for (int i = 0; i < listeners.size(); i++) {
                        ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
                    }
                }
            }.start();
        }
        refresh();
    }

    /* What a press changes before the listeners hear of it. */
    void pressed() {
    }
}

class ButtonItem extends ChoiceGroup {
    final Button button;

    ButtonItem(Button button) {
        super(null, Choice.MULTIPLE);
        this.button = button;
    }
}
