/* Stand-in for LWUIT's Container: its components, one under another. */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

public class Container extends Component {
    private final Vector components = new Vector();

    /**
     * Ignored: components always stack vertically, unlike LWUIT, which applies the layout.
     */
    public void setLayout(BoxLayout layout) {
    }

    public void setScrollableY(boolean scrollable) {
    }

    public void addComponent(Component component) {
        component.parent = this;
        components.addElement(component);
        relayout();
    }

    public void removeAll() {
        components.removeAllElements();
        relayout();
    }

    void collect(Vector items) {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).collect(items);
        }
    }
}
