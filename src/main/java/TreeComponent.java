/*
 * Shows one folder at a time as a column of buttons built from FileTreeModel URLs, starting at the
 * roots. Pressing a folder's button, or "..", rebuilds the column for that folder. Pressing a file
 * stores its URL as the selected item and passes the button's event to every leaf listener.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

/* A file browser: a button for each thing in the open folder; a folder opens, a file is chosen. */
public class TreeComponent extends Container {
    public String result;
    private final FileTreeModel model;
    private final Container nodes = new Container();
    private final Vector leafListeners = new Vector();
    private Object selectedItem;

    public TreeComponent(FileTreeModel model) {
        this.model = model;
        addComponent(nodes);
        open(null);
    }

    private void open(String folder) {
        nodes.removeAll();
        if (folder != null) {
            String up = folder.substring(0, folder.lastIndexOf('/', folder.length() - 2) + 1);
            addNode("..", up.equals("file:///") ? null : up);
        }
        Vector children = model.getChildren(folder);
        for (int i = 0; i < children.size(); i++) {
            String child = (String) children.elementAt(i);
            // The same slicing labels each button with its last name, slash included, e.g. "e/".
            addNode(child.substring(child.lastIndexOf('/', child.length() - 2) + 1), child);
        }
    }

    private void addNode(String name, final String node) {
        Button button = new Button(name);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (node == null || !model.isLeaf(node)) {
                    open(node);
                    return;
                }
                selectedItem = node;
                for (int i = 0; i < leafListeners.size(); i++) {
                    ((ActionListener) leafListeners.elementAt(i)).actionPerformed(evt);
                }
            }
        });
        nodes.addComponent(button);
    }

    public void addLeafListener(ActionListener listener) {
        leafListeners.addElement(listener);
    }

    public Object getSelectedItem() {
        return selectedItem;
    }
}
