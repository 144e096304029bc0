/*
 * Stand-in for the emulator's socket, loaded with MicroEmulator's --impl option: closing a socket's output
 * stream shuts down only that side, as MIDP says, so the answer can still be read.
 */
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.microedition.io.Connection;

import org.microemu.cldc.socket.SocketConnection;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class MidpSocketImpl extends ConnectorAdapter implements ImplementationInitialization {
    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("socket", this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name, int mode, boolean timeouts) throws IOException {
        int colon = name.lastIndexOf(':');
        return new SocketConnection(name.substring("socket://".length(), colon), Integer.parseInt(name.substring(colon + 1))) {
            public OutputStream openOutputStream() throws IOException {
                return new FilterOutputStream(socket.getOutputStream()) {
                    public void write(byte[] b, int off, int len) throws IOException {
                        out.write(b, off, len);
                    }

                    public void close() throws IOException {
                        flush();
                        socket.shutdownOutput();
                    }
                };
            }
        };
    }
}
