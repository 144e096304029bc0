/* Stand-in for LWUIT's TabbedPane: a radio button for each tab, over the content of the selected tab. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class TabbedPane extends Container {
    private final ButtonGroup tabs = new ButtonGroup();
    private final Vector contents = new Vector();

    /**
     * tabPlacement is ignored in this stub; in LWUIT it sets the side the tabs are drawn on.
     */
    public TabbedPane(int tabPlacement) {
    }

    public void addTab(String title, Component content) {
        final int index = contents.size();
        RadioButton tab = new RadioButton(title);
        tab.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setSelectedIndex(index);
            }
        });
        tab.parent = this;
        content.parent = this;
        tabs.add(tab);
        contents.addElement(content);
        if (index == 0) setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        tabs.setSelected(index);
        relayout();
    }

    void collect(Vector items) {
        for (int i = 0; i < contents.size(); i++) {
            tabs.getRadioButton(i).collect(items);
        }
        if (tabs.getSelectedIndex() >= 0) ((Component) contents.elementAt(tabs.getSelectedIndex())).collect(items);
    }
}
