/*
 * Two negative sentinel ints: -111 for an index and -101 for an item main value.
 */
package constants;

public class Error_contants {

	public static final int ERROR_INDEX = -111;
	public static final int ITEM_ERROR_MAIN_VALUE = -101;
	
}
