/*
 * Drives the app through the emulated phone with AppTest's steps. It checks the first-start
 * language question and the language and account settings that carry over to a later start. It
 * also checks the picture button's icon for each kind of file and the exit confirmation, reading
 * both the settings file written on exit and what the next start shows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Phone;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageSenderGUITest extends AppTest {
    /**
     * The picture button's icon when nothing is chosen, in Phone.picture's form: size, then middle
     * colour in hex.
     */
    static final String PLACEHOLDER = "70x52 dddddd";

    @Test
    public void firstStartAsksTheLanguageAndALaterStartUsesIt() throws Exception {
        start();
        Phone.waitFor("Lang. Selection:");
        assertFalse(Phone.screen().contains("Default"));
        Phone.press("[ ] English");
        Phone.press("[ ] Ok");
        Phone.waitFor("[x] Main");
        assertTrue(Phone.screen().contains("[ ] Options\n[ ] Help\n[ ] Exit\nChoose a photo or video:\n"));
        assertEquals(PLACEHOLDER, Phone.picture("[ ] "));
        exit();
        assertTrue(settings().contains("LANGUAGE English*"));
        start();
        Phone.waitFor("[x] Main");
    }

    @Test
    public void setLanguageIsUsedAtTheNextStart() throws Exception {
        startInEnglish();
        Phone.press("[ ] Options");
        Phone.press("[ ] Set language");
        Phone.press("[x] Espanol");
        Phone.press("[ ] Ok");
        Phone.waitFor("The new language is used at the next start");
        Phone.press("[ ] Ok");
        exit();
        start();
        Phone.waitFor("[x] Inicio");
    }

    @Test
    public void theAccountIsRememberedOnlyWhenTicked() throws Exception {
        startInEnglish();
        Phone.press("[ ] Options");
        setAccount("alice", "secret");
        exit();
        // Without the Remember account tick, the account name is left out of the settings file.
        assertFalse(settings().contains("alice"));
        start();
        Phone.press("[ ] Options");
        Phone.press("[ ] Remember account");
        Phone.waitFor("[x] Remember account");
        setAccount("alice", "secret");
        exit();
        start();
        Phone.press("[ ] Options");
        Phone.press("[ ] Set account");
        Phone.waitFor("alice");
        Phone.waitFor("secret");
    }

    @Test
    public void thePictureButtonShowsWhatTheChosenFileIs() throws Exception {
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", card("photo.png"));
        new FileOutputStream(card("clip.mp4")).close();
        new FileOutputStream(card("notes.txt")).close();
        RandomAccessFile big = new RandomAccessFile(card("big.jpg"), "rw");
        // Only the length matters: 21 MiB, which the app must refuse as too big.
        big.setLength(21 * 1024 * 1024);
        big.close();
        startInEnglish();
        pick("photo.png");
        Phone.waitFor("Stopped");
        // The thumbnail may still be missing when Stopped shows, so the placeholder is polled for
        // up to 100 times 50 ms.
        for (int i = 0; i < 100 && Phone.picture("[ ] ").equals(PLACEHOLDER); i++) Thread.sleep(50);
        // The 200x100 black PNG keeps its 2:1 ratio within 70 wide, giving 70 by 35, and its
        // middle pixel is black.
        assertEquals("70x35 0", Phone.picture("[ ] "));
        pick("clip.mp4");
        assertEquals("70x70 dddddd", Phone.picture("[ ] "));
        pick("notes.txt");
        // notes.txt is refused with a dialog; after its Ok, and after Cancel in the browser below,
        // the button keeps the placeholder.
        Phone.press("[ ] Ok");
        assertEquals(PLACEHOLDER, Phone.picture("[ ] "));
        Phone.press("[ ] ");
        Phone.press("[ ] Cancel");
        Phone.waitFor("Stopped");
        assertEquals(PLACEHOLDER, Phone.picture("[ ] "));
        pick("big.jpg");
        Phone.waitFor("The file is too big");
    }

    @Test
    public void exitNoGoesBackAndYesSavesTheSettings() throws Exception {
        startInEnglish();
        Phone.press("[ ] Exit");
        Phone.press("[ ] No");
        Phone.waitFor("[x] Main");
        exit();
        // The settings written on Yes record that the first start is over.
        assertTrue(settings().contains("FIRST_TIME false*"));
    }
}
