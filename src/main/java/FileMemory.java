/*
 * Keeps string options in a Hashtable backed by a config file, whose path is the last listed file
 * system root plus the given name and "_config". The constructor creates or loads that file and
 * sets FIRST_TIME. Later gets and sets touch only the table, and close() writes every entry back
 * as "key value*" records. The static explorer methods just print every file under each root.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemListener;
import javax.microedition.io.file.FileSystemRegistry;

public class FileMemory implements FileSystemListener{
	private String filePath;
	private FileConnection fconn;
	private OutputStream out;	
	Hashtable options;
	public void rootChanged(int state,String rootName){
		
	}
	private String fileSystemRoot(){		
		Enumeration roots = FileSystemRegistry.listRoots();
		String root="";
		while(roots.hasMoreElements()){			
			root =roots.nextElement().toString();
			System.out.println("raiz file:///"+root);
		}
		return "file:///"+root;
	}
	public FileMemory(String filename){
	 filePath= fileSystemRoot()+filename+"_config";
	 options = new Hashtable();
	 try {		 
		 FileSystemRegistry.addFileSystemListener(this);
		 fconn = (FileConnection)Connector.open(filePath,Connector.READ_WRITE);
		 // A new file stays empty until close() writes it, so FIRST_TIME is set only in memory
		 // here.
		 if(!fconn.exists()){
			 fconn.create();			 
			 setOptionValue("FIRST_TIME", "true");
			 fconn.close();
		 }
		 else {			 
			fconn.close();
			// Loading comes first so that any stored FIRST_TIME value is then overwritten with
			// "false".
			loadFields();
			setOptionValue("FIRST_TIME", "false");
		 }
		
	 }
	 catch(IOException ioe){
		 ioe.printStackTrace();
	 }
	 catch (SecurityException e)
	 {
		 e.printStackTrace();
	 }	
	}
	
	
	/**
	 * Reads the whole file and splits it into records that end at '*' or at the last byte, each
	 * split at its first space into key and value. Keys therefore cannot hold spaces and values
	 * cannot hold '*'.
	 */
	private void loadFields(){
		try{
			fconn=(FileConnection)Connector.open(filePath);
			InputStream is = fconn.openInputStream();
			byte[] b = new byte[(int)fconn.fileSize()];
			int total=b.length;
			new DataInputStream(is).readFully(b);
			int endoption = 0;
			int endvalue  = 0;
			int last_start= 0;
			String option = "";
			String value  = "";
			for(int i=0; i<total;i++){
				// endoption <= last_start holds only until the first space of the current record
				// is found, so later spaces stay in the value.
				if (b[i] == ' ' && endoption <= last_start) endoption=i;
				if (b[i] == '*' || i==(total-1)){
					endvalue=i;
					// For "A 1*B 2*", the first record has endoption 1 and ends at 3, giving key
					// "A" and value "1"; last_start then moves to 4 for "B".
					option=new String(b,last_start,endoption-last_start);
					value =new String(b,endoption+1,endvalue-endoption-1);
					options.put(option,value);
					System.out.println(option+" "+value);
					last_start=i+1;
				}
			}
			is.close();			
			fconn.close();								
		}
		catch (IOException e){
			e.printStackTrace();
		}
	}
	public boolean fieldExists(String option){
		return options.containsKey(option);
	}
	public boolean fieldIs(String option,String value){
		if(fieldExists(option)==false) return false;
		return((String)options.get(option)).compareTo(value)==0;
	}
	/**
	 * A missing option yields an empty string, not null.
	 */
	public String getOptionValue(String opt){
		if(fieldExists(opt)) return (String)options.get(opt);
		System.out.println("Incorrect option name "+opt);
		return "";
	}
	public void setOptionValue(String optionName,String value){
		if(fieldExists(optionName))
			options.remove(optionName);		
		options.put(optionName,value);
	}
	/**
	 * Deleting and recreating the file drops its old contents, so it holds only the current
	 * entries, written in the Hashtable's key order.
	 */
	protected void close(){
		 try{			 
			 fconn = (FileConnection)Connector.open(filePath);
			 fconn.delete();
			 fconn.close();
			 fconn = (FileConnection)Connector.open(filePath);
			 fconn.create();
			 out=fconn.openOutputStream();
			 String space=" ";
			 String limiter="*";
			 Enumeration optionsE;
			 optionsE=options.keys();
			 while(optionsE.hasMoreElements()){
			  String key=(String)optionsE.nextElement();
			  out.write(key.getBytes());
			  out.write(space.getBytes());
			  out.write(((String) options.get(key)).getBytes());
			  out.write(limiter.getBytes());
			 }
			 out.close();
			 fconn.close();					
		 }
		 catch(IOException e){
			 e.printStackTrace();
		 }
		 System.out.println("Closing config file.");
	}
	static void fileSystemExplorer(){		
		Enumeration roots = FileSystemRegistry.listRoots();		
		while(roots.hasMoreElements()){			
			String root =roots.nextElement().toString();						
			System.out.println("raiz "+root);
		    fileExplorer("file:///"+root);
		}
	}
	static void fileExplorer(String directory){
		System.out.println("exploring "+directory);
		try{
			FileConnection fconn=(FileConnection)Connector.open(directory);
			Enumeration files=fconn.list();
			while(files.hasMoreElements()){
				String file =files.nextElement().toString();
				// Names ending in "/" are directories and are explored recursively.
				if(file.endsWith("/"))
					fileExplorer(directory+file);
				else
				System.out.println("file "+directory+file);
			}
			fconn.close();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
}
