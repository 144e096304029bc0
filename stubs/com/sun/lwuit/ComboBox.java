/* Stand-in for LWUIT's ComboBox: the items of its ListModel in an lcdui POPUP ChoiceGroup. */
package com.sun.lwuit;

import com.sun.lwuit.list.ListModel;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;

public class ComboBox extends Component {
    private final ListModel model;
    private ChoiceGroup choice;
    private int selected;

    public ComboBox(ListModel model) {
        this.model = model;
    }

    public int getSelectedIndex() {
        return choice == null ? selected : choice.getSelectedIndex();
    }

    public void setSelectedIndex(int index, boolean scrollToSelection) {
        selected = index;
        if (choice != null) choice.setSelectedIndex(index, true);
    }

    /**
     * Entries are copied once, so later ListModel changes never show here, unlike LWUIT's
     * ComboBox.
     */
    void collect(Vector items) {
        if (choice == null) {
            choice = new ChoiceGroup(null, Choice.POPUP);
            for (int i = 0; i < model.getSize(); i++) {
                choice.append(String.valueOf(model.getItemAt(i)), null);
            }
            if (selected < choice.size()) choice.setSelectedIndex(selected, true);
        }
        items.addElement(choice);
    }
}
