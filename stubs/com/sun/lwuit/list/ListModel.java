/* Stand-in for LWUIT's ListModel. */
package com.sun.lwuit.list;

public interface ListModel {
    void addItem(Object item);

    int getSize();

    Object getItemAt(int index);
}
