/*
 * Busy-loops refreshing the label with the parcel's percent until it reaches 100.
 */
import com.sun.lwuit.Label;

class ProgressThread extends Thread{
    Label label;
    TravellingParcel parcel;
	public void run(){
		while(parcel.percent < 100){
			label.setText("Transferring: " + Integer.toString(parcel.percent)+"%");
			label.repaint();
		}
	}
}
