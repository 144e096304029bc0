/**
 * Latitude and longitude, zero by default; toString gives an empty string.
 */
public class GPSProps {
	public double latitude = 0;
	public double longitude = 0;
	public GPSProps(){
	}
	public int getValues(){
		
		return 0;
	}
	public String toString(){
		return "";
	}
}
