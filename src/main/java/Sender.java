/*
 * Classifies files by extension and sends a Parcel to a socket server. Send opens the socket named
 * by the imagesender.server system property or a default, starts a ProgressThread watching a new
 * TravellingParcel, and blocks while that parcel is transmitted. The reply text then goes into
 * status and done becomes true, for other threads to check.
 */
import com.sun.lwuit.Label;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.file.FileConnection;

public class Sender 
{
	final static String allowedImageExtensions[] = {"gif","jpg","jpeg","png"};
	final static String allowedVideoExtensions[] = {"3gp", "3gpp", "asf", "avi", "dat", "flv", "mov", "mp4", "mpg", "mpeg", "rm", "wmv"};
	final static int maxImageSize = 1024 * 1024 * 20;//20MB
	final static int maxVideoSize = 1024 * 1024 * 100;//100MB
	final static int OK = 0;
	final static int TOOBIG = 1;
	final static int NOTSUPPORTED = 2;
	private byte[] imgData;
	boolean done = false;
	String status = "";
	TravellingParcel mytp = new TravellingParcel();
	/**
	 * Returns the text after the last dot, or the whole name when there is none, since dot stays
	 * -1 and substring(0) is taken.
	 */
	static String getExtension(String file){		
		int dot=-1;
		for(int i=file.length()-1;i>=0 && dot==-1;i--)
			if(file.charAt(i)=='.') dot=i;
		return file.substring(dot+1);
	}
	/**
	 * The extension is lower-cased before comparing, so "JPG" also matches.
	 */
	static boolean isFileImage(String extension){		
		for(int i=0;i<allowedImageExtensions.length;i++){
			if(extension.toLowerCase().compareTo(allowedImageExtensions[i])==0)
				return true;						
		}
		return false;
	}
	static boolean isFileVideo(String extension){
		for(int i=0;i<allowedVideoExtensions.length;i++)
			if(extension.toLowerCase().compareTo(allowedVideoExtensions[i])==0)
				return true;
		return false;
	}
	static InputStream getImage(String file){
		try {
			FileConnection fc = (FileConnection)Connector.open(file);
			return fc.openInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
	public void Send(Parcel parcel, Label progress){
		SocketConnection sc=null;
		try{
		String server = System.getProperty("imagesender.server");
		if (server == null) server = "socket://203.0.113.10:2000";
		sc=(SocketConnection) Connector.open(server);
		// LINGER lets close wait up to 30 seconds for unsent output.
		sc.setSocketOption(SocketConnection.LINGER, 30);
		}
		catch (Exception e) {
			System.out.println("failed to open socket");
			e.printStackTrace();
		}
		mytp = new TravellingParcel(parcel);
		ProgressThread pt = new ProgressThread();
		pt.parcel= mytp;
		pt.label = progress;
		pt.start();
		// If opening failed, sc is null here. The call then throws inside its own try, returns
		// "Unhandled" and sets percent to 100 so the progress thread stops.
		String sendingStatus = mytp.createAndSendMessage(sc,parcel.file);
		try{
			if (sc != null) sc.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		status = sendingStatus;
		done = true;
	}
}
