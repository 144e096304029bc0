/*
 * Loads localized text from bundled resources. The constructor maps language names to message
 * files from local/langs.txt. setLanguage then reads the chosen file into the messages table and
 * fills countries with the lines of the file named by the COUNTRIES message. Each resource is
 * taken from one read call of at most 1024, 2048 or 4096 bytes.
 */
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.ListModel;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class Localization {
	public Hashtable files;
	public Hashtable messages;
	ListModel countries;

	public Localization() {
		try {
			String resourcesPath = "local/langs.txt";
			InputStream is = Localization.class.getResourceAsStream(resourcesPath);
			byte[] b = new byte[1024];
			int total = is.read(b, 0, 1024);
			files = new Hashtable();
			int endlang = 0;
			int endfile = 0;
			int last_start = 0;
			String lang = "";
			String file = "";
			for (int i = 0; i < total; i++) {
				// endlang moves to every space, so the last space on a line separates the language
				// from the file name.
				if (b[i] == ' ')
					endlang = i;
				if (b[i] == '\n' || i == (total - 1)) {
					// The byte just before each newline is dropped: "en en.txt\r\n" gives language
					// "en" and file "en.txt".
					endfile = i - 1;
					lang = new String(b, last_start, endlang - last_start);
					file = new String(b, endlang + 1, endfile - endlang - 1);
					files.put(lang, file);
					last_start = i + 1;
				}
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLanguage(String language) {
		countries = new DefaultListModel();
		try {
			String resourcesPath = "local/" + files.get(language);
			InputStream is = Localization.class.getResourceAsStream(resourcesPath);
			byte[] b = new byte[2048];
			int total = is.read(b, 0, 2048);
			messages = new Hashtable();
			int endid = 0;
			int endmessage = 0;
			int last_start = 0;
			String id = "";
			String message = "";
			boolean readID = false;
			for (int i = 0; i < total; i++) {
				// Only the first space ends the ID, so messages may contain spaces.
				if (b[i] == ' ' && !readID) {
					endid = i;
					readID = true;
				}
				if (b[i] == '\n' || i == (total - 1)) {
					endmessage = i - 1;
					id = new String(b, last_start, endid - last_start);
					message = new String(b, endid + 1, endmessage - endid - 1);
					messages.put(id, message);
					last_start = i + 1;
					readID = false;
				}
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String file = getMessage("COUNTRIES");
		InputStream is = Localization.class.getResourceAsStream("/local/" + file);
		byte[] b = new byte[4096];
		int total = 0;
		try {
			total = is.read(b);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int i;
		for (i = 0; i < total; i++) {
			while (i < total && (b[i] == ' '))
				i++;
			int word = i;
			while (i < total && (b[i] != '\n'))
				i++;
			int word2 = i;
			String s = new String(b, word, word2 - word);
			s = s.trim();
			// Lines of 30 characters or more after trimming are skipped.
			if (s.length() < 30)
				countries.addItem(s);
		}
	}

	public Enumeration getLanguages() {
		return files.keys();
	}

	/**
	 * Returns null for an unknown ID. The fallback text appears only if get throws, as when
	 * setLanguage has not yet built messages.
	 */
	public String getMessage(String ID) {
		try {
			return (String) messages.get(ID);
		} catch (Exception e) {
			e.printStackTrace();
			return "Message " + ID + " not defined";
		}
	}
}
