/* Stand-in for LWUIT's DefaultListModel: its items in a Vector. */
package com.sun.lwuit.list;

import java.util.Vector;

public class DefaultListModel implements ListModel {
    private final Vector items = new Vector();

    public void addItem(Object item) {
        items.addElement(item);
    }

    public int getSize() {
        return items.size();
    }

    public Object getItemAt(int index) {
        return items.elementAt(index);
    }
}
