/*
 * Sets the starting pocket count to 15.
 */
package constants.item;

public class Sac_const {
	/**
	 * Not final, so any code can reassign this value at run time.
	 */
	public static int INIT_POCKET_NUMBER=15;
}
