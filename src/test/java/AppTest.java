import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Phone;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;
import org.microemu.MIDletBridge;

/* The steps that the tests share, each done as the app's user does it, on a fresh phone. */
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /* A file on the phone's memory card, where the file browser and the settings file look. */
    File card(String name) {
        File card = new File(folder.getRoot(), ".microemulator/filesystem/e");
        card.mkdirs();
        return new File(card, name);
    }

    String settings() throws Exception {
        return new String(Files.readAllBytes(card("ImageSender_config").toPath()));
    }

    void start() throws Exception {
        Phone.start(folder.getRoot());
    }

    /* The first start, in English. */
    void startInEnglish() throws Exception {
        start();
        Phone.press("[ ] English");
        Phone.press("[ ] Ok");
        Phone.waitFor("[x] Main");
    }

    /* Exit, Yes: the app writes its settings and ends. */
    void exit() throws Exception {
        Phone.press("[ ] Exit");
        Phone.press("[ ] Yes");
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof ImageSenderGUI; i++) Thread.sleep(50);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ImageSenderGUI);
    }

    /* Set account, on the Options tab. */
    void setAccount(String account, String password) {
        Phone.press("[ ] Set account");
        Phone.type("Account", account);
        Phone.type("Password", password);
        Phone.press("[ ] Ok");
        Phone.waitFor("[x] Options");
    }

    /* The picture button, then the file in the memory card's browser. */
    void pick(String name) {
        Phone.press("[ ] ");
        Phone.press("[ ] e/");
        Phone.press("[ ] " + name);
    }
}
