/* Stand-in for LWUIT's Label: its text as an lcdui StringItem. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class Label extends Component {
    String text;
    Item item;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        refresh();
    }

    /* The emulator's items lay out their own text. */
    public void setAlignment(int alignment) {
    }

    public void setEndsWith3Points(boolean endsWith3Points) {
    }

    Item createItem() {
        return new StringItem(null, text);
    }

    /* Shows a changed text on the item. */
    void refresh() {
        if (item != null) ((StringItem) item).setText(text);
    }

    void collect(Vector items) {
        if (item == null) {
            item = createItem();
            refresh();
        }
        items.addElement(item);
    }
}
