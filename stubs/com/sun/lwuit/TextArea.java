/* Stand-in for LWUIT's TextArea: an lcdui TextField, or plain text when it is not editable. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class TextArea extends Component {
    public static final int PASSWORD = javax.microedition.lcdui.TextField.PASSWORD;
    private String text;
    private boolean editable = true;
    private int constraint;
    private Item item;

    public TextArea() {
        this("");
    }

    public TextArea(String text) {
        this.text = text;
    }

    public String getText() {
        if (item instanceof javax.microedition.lcdui.TextField) return ((javax.microedition.lcdui.TextField) item).getString();
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (item instanceof StringItem) ((StringItem) item).setText(text);
        else if (item != null) ((javax.microedition.lcdui.TextField) item).setString(text);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    /**
     * Ignored in this stub, unlike LWUIT, where false stops the border being painted.
     */
    public void setBorderPainted(boolean borderPainted) {
    }

    /**
     * Ignored in this stub; LWUIT's TextArea uses the row count for its preferred height.
     */
    public void setRows(int rows) {
    }

    void collect(Vector items) {
        if (item == null) {
            item = editable ? (Item) new javax.microedition.lcdui.TextField(null, text, 256, constraint) : new StringItem(null, text);
        }
        items.addElement(item);
    }
}
