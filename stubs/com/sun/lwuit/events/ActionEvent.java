/* Stand-in for LWUIT's ActionEvent: the component that was pressed. */
package com.sun.lwuit.events;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
