/*
 * Checks uploads end to end against the UploadServer program. Before each test it runs in a
 * separate JVM on a free loopback port, accepts only alice:secret and stores files in a temporary
 * folder. The app reaches it through the imagesender.server property, and each test fills in the
 * Main tab as a user would, then reads the phone's screen, the stored file and the server's log.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SenderTest extends AppTest {
    Process server;
    File received;
    File log;

    /* The stand-in server on a free port, for alice with her password, and a photo on the phone. */
    @Before
    public void startServer() throws Exception {
        // Binding port 0 gets a free port from the system; closing it lets the child server bind
        // that number.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        received = folder.newFolder("received");
        log = folder.newFile("server.log");
        // The child uses this JVM and classpath, so it finds UploadServer and the classes it uses.
        // Its output and errors both go to the log that serverSaid reads.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "-Dupload.port=" + port,
                "UploadServer", received.getPath(), "alice:secret").redirectErrorStream(true).redirectOutput(log).start();
        while (!serverSaid("listening")) Thread.sleep(50);
        // The loop above waits for the server's listening line, so the app's first connection
        // finds it accepting.
        System.setProperty("imagesender.server", "socket://127.0.0.1:" + port);
        BufferedImage noise = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same noise, and so the same hard-to-compress 300x300 PNG, on
        // every run.
        Random random = new Random(1);
        for (int i = 0; i < 300 * 300; i++) noise.setRGB(i % 300, i / 300, random.nextInt());
        ImageIO.write(noise, "png", card("photo.png"));
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    boolean serverSaid(String text) throws Exception {
        return new String(Files.readAllBytes(log.toPath())).contains(text);
    }

    /* Account, picture, title, country, town and description, then Send. */
    void send(String password) throws Exception {
        startInEnglish();
        Phone.press("[ ] Options");
        setAccount("alice", password);
        Phone.press("[ ] Main");
        pick("photo.png");
        Phone.type("Title", "Harbour");
        // Index 3 of the country list, which the screen shows as Spain and the server logs as 3.
        Phone.choose("Country", 3);
        Phone.type("Town", "Santa Cruz");
        Phone.type("Description", "At dawn");
        Phone.press("[ ] Send!!");
    }

    @Test
    public void sendUploadsTheFileWithItsFields() throws Exception {
        send("secret");
        Phone.waitFor("File uploaded");
        assertArrayEquals(Files.readAllBytes(card("photo.png").toPath()), Files.readAllBytes(new File(received, "photo.png").toPath()));
        // The server logs fields in the order sent, masking the password; the checked run starts
        // after filename and stops before latitude.
        assertTrue(serverSaid("title: Harbour\naccount: alice\npassword: ***\ntown: Santa Cruz\ncountry: 3\ndescription: At dawn\n"));
        Phone.press("[ ] Ok");
        Phone.waitFor("Stopped");
        // After a successful send, Title and Description are emptied while Country and Town stay.
        assertTrue(Phone.screen().contains("Title\n\nCountry\nSpain\nTown\nSanta Cruz\nDescription\n\n"));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        send("guess");
        Phone.waitFor("Server response: Wrong account or password");
    }

    @Test
    public void withNoServerTheFileIsNotSent() throws Exception {
        // A port that was just free and is now closed gives a refused connection.
        ServerSocket free = new ServerSocket(0);
        free.close();
        System.setProperty("imagesender.server", "socket://127.0.0.1:" + free.getLocalPort());
        send("secret");
        Phone.waitFor("The file could not be sent");
    }

    @Test
    public void sendAsksForWhatIsMissing() throws Exception {
        startInEnglish();
        Phone.press("[ ] Send!!");
        Phone.waitFor("Please set your account and password");
        Phone.press("[ ] Ok");
        Phone.waitFor("[x] Options");
        setAccount("alice", "secret");
        Phone.press("[ ] Main");
        String[] missing = {"Please choose a file", "Please type a town", "Please type a title"};
        for (int i = 0; i < missing.length; i++) {
            Phone.press("[ ] Send!!");
            Phone.waitFor(missing[i]);
            Phone.press("[ ] Ok");
            Phone.waitFor("Stopped");
            if (i == 0) pick("photo.png");
            if (i == 1) Phone.type("Town", "Lima");
        }
        // The server logs filename first for each upload it parses, so its absence shows none
        // arrived.
        assertFalse(serverSaid("filename"));
    }

    @Test
    public void sendSavesTownAndCountryForTheNextStart() throws Exception {
        startInEnglish();
        Phone.type("Town", "Santa Cruz");
        Phone.choose("Country", 3);
        // Send stops at the missing account, yet town and country are still saved on exit.
        Phone.press("[ ] Send!!");
        Phone.press("[ ] Ok");
        exit();
        start();
        Phone.waitFor("Santa Cruz");
        Phone.waitFor("Spain");
    }
}
