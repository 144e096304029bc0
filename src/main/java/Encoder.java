/**
 * Converts bytes to lowercase two-digit hex text and back. Each byte goes through
 * Integer.toHexString, which sign-extends negatives, so only the last two digits are kept (-1
 * gives "ffffffff", kept as "ff") and a single digit gets a leading zero (10 gives "0a"). The
 * sized encode writes the digits into a byte array of twice the size. decode reads two characters
 * per byte through hex2byte, which adds 16 times the first digit to the second, so "ff" sums to
 * 255 and narrows to -1.
 */
public class Encoder {
	static String encode(byte[] b){
		String buffer="";
		for(int i=0;i<b.length;i++){
			String hex=Integer.toHexString(b[i]);
			if(hex.length()>1) hex = hex.substring(hex.length()-2);
			else hex="0".concat(hex);
			buffer = buffer.concat(hex);
		}
		return buffer;
	}
	static String encode(byte[] b, int size){
		byte[] buffer = new byte[size*2];
		byte[] bhex = new byte[2];
		int j=0;
		int l=0;
		for(int i=0;i<b.length;i++){
			String hex=Integer.toHexString(b[i]);
			l=hex.length();
			if(l>1){
				hex = hex.substring(l-2);
				bhex = hex.getBytes();
			}				
			else { bhex[0]=(byte)'0'; bhex[1]=(byte)hex.charAt(0); }
			j=i*2;
			buffer[j]=  bhex[0];
			buffer[j+1]=bhex[1];
		}
		return new String(buffer);
	}
	static byte[] decode(String b){
		byte[] buffer = new byte[b.length()/2];
		for(int i=0;i<(b.length()/2);i=i+1){
		 buffer[i] = hex2byte(b.substring(i*2,i*2+2));
		}
		return buffer;
	}
	static byte hex2byte(String hex){
		char b1=hex.charAt(1);
		char b2=hex.charAt(0);
		byte buffer=0;
		if((b1>= '0') && (b1<='9')) buffer+=    b1 -'0';
		if((b2>= '0') && (b2<='9')) buffer+=16*(b2 -'0');
		if((b1>= 'a') && (b1<='f')) buffer+=    b1 -'a'+10;
		if((b2>= 'a') && (b2<='f')) buffer+=16*(b2 -'a'+10);
		return buffer;		
	}
}
