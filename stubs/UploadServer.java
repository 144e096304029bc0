/*
 * Stand-in for the upload server, listening on loopback (port 2000, or the system property upload.port).
 * Usage: UploadServer <folder> <user:password>...  Each upload is read as TravellingParcel writes it: nine
 * fields, each ended by its separator, then the file in hex until the client closes its side. A known
 * account and password (a plain stand-in for the sign-in) gets the file stored under its name in the folder
 * and the answer 1; anything else gets another byte and a short message.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

public class UploadServer {
    static final String[] FIELDS = {"filename", "title", "account", "password", "town", "country", "description", "latitude", "longitude"};

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        List users = Arrays.asList(args).subList(1, args.length);
        ServerSocket server = new ServerSocket(Integer.getInteger("upload.port", 2000).intValue(), 50, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + server.getLocalSocketAddress());
        while (true) {
            Socket socket = server.accept();
            try {
                socket.getOutputStream().write(receive(socket.getInputStream(), folder, users));
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket.close();
        }
    }

    static byte[] receive(InputStream in, File folder, List users) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) all.write(buffer, 0, n);
        String upload = all.toString("ISO-8859-1");
        String sep = new TravellingParcel().sep;
        String[] fields = new String[FIELDS.length];
        int start = 0;
        for (int i = 0; i < fields.length; i++) {
            int end = upload.indexOf(sep, start);
            if (end < 0) return answer(2, "Incomplete upload");
            fields[i] = upload.substring(start, end);
            start = end + sep.length();
            System.out.println(FIELDS[i] + ": " + (i == 3 ? "***" : fields[i]));
        }
        String hex = upload.substring(start);
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-f]*")) return answer(2, "The file is not in hex");
        if (!users.contains(fields[2] + ":" + fields[3])) return answer(0, "Wrong account or password");
        File file = new File(folder, new File(fields[0]).getName());
        FileOutputStream out = new FileOutputStream(file);
        out.write(Encoder.decode(hex));
        out.close();
        System.out.println("stored " + file + " (" + file.length() + " bytes)");
        return new byte[] {1};
    }

    static byte[] answer(int code, String message) {
        System.out.println("refused: " + message);
        return ((char) code + message).getBytes();
    }
}
