/**
 * Mutable holder for one int, zero unless given to the constructor.
 */
class MyInteger{
  public int value;
	public MyInteger(){
		
	}
	public MyInteger(int x){
		value = x;
	}
}
