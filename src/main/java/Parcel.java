/**
 * Data for one upload. Text fields start empty, and isReady requires file, account, password, town
 * and title to be non-empty, while country and description may stay empty. Reset clears only file.
 * toString joins the fields without separators, ending with the gps text.
 */
public class Parcel{
	public String title = "";
	public String file = "";
	public String account = ""; 
	public String password = "";
	public GPSProps gps;
	public String town = "";
	public String country = "";
	public String description = "";
	public Parcel(){
		gps = new GPSProps();
	}
	public void Reset(){
		file = "";
	}
	public boolean isReady(){
		return file.length() != 0 &&
			   account.length() != 0 &&
			   password.length() != 0 &&
		       town.length() != 0 &&
		       title.length() != 0;
	}
	public String toString(){
		String line = "";
		line = line.concat(account);
		line = line.concat(password);
		line = line.concat(title);
		line = line.concat(file);
		line = line.concat(town);
		line = line.concat(country);
		line = line.concat(description);
		line = line.concat(gps.toString());
		return line;
				   
	}
}
