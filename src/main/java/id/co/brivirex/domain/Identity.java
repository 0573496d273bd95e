package id.co.brivirex.domain;

/**
 * One row of the identity table: the id prefix, its last counter and the digits to pad it to.
 */
public class Identity {

	private String id;
	
	private int lastCounter;
	
	/**
	 * For example, a digit of 6 pads counter 42 to 000042.
	 */
	private int digit;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLastCounter() {
		return lastCounter;
	}

	public void setLastCounter(int lastCounter) {
		this.lastCounter = lastCounter;
	}

	public int getDigit() {
		return digit;
	}

	public void setDigit(int digit) {
		this.digit = digit;
	}

}
