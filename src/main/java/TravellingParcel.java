/*
 * Carries a Parcel's text fields and streams them, plus a file, to a socket server.
 * createAndSendMessage writes nine header fields, each followed by the separator string. It then
 * sends the file as hex text in 4096-byte chunks, updating percent for a ProgressThread, and
 * finally reads the server's reply. ProcessFile and StoreFile separately copy a whole file into
 * filecontents and write it to another path.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.file.FileConnection;

public class TravellingParcel {
	final String sep = "\n--------faAWEFasdfASDfsdf------\n";
	public String title = "";
	public String filename = "";
	public String account = ""; 
	public String password = "";
	public String town = "";
	public String country = "";
	public String description = "";
	public int latitude;
	public int longitude;
	public byte[] filecontents;
	public int percent = 0;
	public TravellingParcel(){
		
	}
	public TravellingParcel(Parcel parcel){
		title= parcel.title;
		account = parcel.account;
		password = parcel.password;
		description = parcel.description;
		town = parcel.town;
		country = parcel.country;
		latitude = 0;
		longitude = 0;
		filename = parcel.file.substring(parcel.file.lastIndexOf('/')+1);		
	}
	public String createAndSendMessage(SocketConnection sc,String path){
		String message_header="";
		try{
			message_header = message_header.concat(filename    +sep).
								  	        concat(title       +sep).
								  	        concat(account     +sep).
								  	        concat(password    +sep).
								  	        concat(town        +sep).
								  	        concat(country     +sep).
								  	        concat(description +sep).
								  	        concat(""+latitude +sep).
								  	        concat(""+longitude+sep);
			DataOutputStream out=sc.openDataOutputStream();
			out.write(message_header.getBytes());
			DataInputStream imgIs = null;
			FileConnection fc = (FileConnection)Connector.open(path);
		    imgIs = fc.openDataInputStream();
		    long size = fc.fileSize();
		    long sent = 0;
		    percent=0;
		    final int CHUNK_SIZE=4096;
		    byte[] buffer = new byte[CHUNK_SIZE];
			int total=imgIs.read(buffer, 0, CHUNK_SIZE);
			while(total > 0){				
				sent += total;
				// For a 10000-byte file, percent goes 40, 81 and then 100 as 4096, 8192 and 10000
				// bytes are sent. An empty file never enters the loop, so size 0 is never divided
				// by.
				percent = (int)((sent*100)/size);
				System.out.println(percent);				
				// Each chunk is sent as twice as many hex characters. A short final chunk is first
				// copied to its exact length, because encode walks the whole array it is given.
				if(total==CHUNK_SIZE) out.write(Encoder.encode(buffer,CHUNK_SIZE).getBytes());
				else{
					byte[] auxbuffer = new byte[total];
					for(int i=0;i<total; i++){
						auxbuffer[i] = buffer[i];
					}
					out.write(Encoder.encode(auxbuffer,total).getBytes());
				}					
				total=imgIs.read(buffer, 0, CHUNK_SIZE);
			}
			imgIs.close();
			fc.close();
			out.close();		
			// percent must reach 100, here and in the catch, or the progress thread keeps looping.
			percent = 100;
            DataInputStream ins=sc.openDataInputStream();
		    byte c=ins.readByte();

		    System.out.println("READ:"+c);
            // A reply byte of 1 means success; anything else is followed by up to 100 bytes of
            // message text, returned as is.
            if(c==1) return "OK";
            byte[] response = new byte[100];
            int responseLength = ins.read(response);
            byte[] trimmed = new byte[responseLength];
            for(int i=0;i<responseLength;i++){
            	trimmed[i] = response[i];
            }
            return new String(trimmed);
	        }			
		catch(Exception e){
			e.printStackTrace();
			percent = 100;
		}	
		return "Unhandled";
	}
	public void ProcessFile(String path){
		try{
			DataInputStream imgIs = null;
			FileConnection fc = (FileConnection)Connector.open(path);
		    imgIs = fc.openDataInputStream();
		    byte[] buffer = new byte[(int)fc.fileSize()];
			imgIs.readFully(buffer);
			imgIs.close();
			fc.close();
			filecontents = buffer;
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public boolean StoreFile(String path){
		try{
			FileConnection file = (FileConnection) Connector.open(path);
			if(!file.exists()){
				file.create();
			}			
			// Truncating stops an existing longer file from keeping its old tail.
			file.truncate(0);
			OutputStream out=file.openOutputStream();
			out.write(filecontents);
			out.close();
			file.close();
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	
	
}
