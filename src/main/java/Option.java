/**
 * Named byte setting stored as one array: the value byte first, then the name's default-encoding
 * bytes. The byte-array constructor reads it back, and the MyInteger constructor keeps only the
 * low eight bits.
 */
class Option{
	public byte value;
	public String name;
	public Option(){
		
	}
	public Option(String name, byte value){
		this.name = name;
		this.value = value;
	}
	public Option(String name, MyInteger value){
		this.name = name;
		this.value = (byte)value.value;
	}
	public Option(byte[] b){
		fromBytearray(b);
	}
	public byte[] toByteArray(){
		byte[] stringBytes= name.getBytes();
		int len = stringBytes.length;
		byte[] b = new byte[len + 1];
		for(int i=1; i<b.length;i++){
			b[i] = stringBytes[i-1];
		}
		b[0]=value;
		return b;
	}
	private void fromBytearray(byte[] b){
		value = b[0];
		name = new String(b,1, b.length-1);
	}
}
