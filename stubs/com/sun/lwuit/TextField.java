/* Stand-in for LWUIT's TextField: an editable TextArea. */
package com.sun.lwuit;

public class TextField extends TextArea {
    public TextField() {
    }

    public TextField(String text) {
        super(text);
    }
}
