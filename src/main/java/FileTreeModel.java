import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/* The phone's files as a tree of file:/// URLs: the file roots, then what each folder holds. */
public class FileTreeModel {
    public Vector getChildren(Object parent) {
        Vector children = new Vector();
        try {
            Enumeration names;
            if (parent == null) {
                parent = "file:///";
                names = FileSystemRegistry.listRoots();
            } else {
                FileConnection folder = (FileConnection) Connector.open((String) parent, Connector.READ);
                names = folder.list();
                folder.close();
            }
            while (names.hasMoreElements()) {
                children.addElement(parent + names.nextElement().toString());
            }
        } catch (IOException e) {
            // Any IOException from opening, listing or closing leaves the result empty.
            e.printStackTrace();
        }
        return children;
    }

    public boolean isLeaf(Object node) {
        return !((String) node).endsWith("/");
    }
}
