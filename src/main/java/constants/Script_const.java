/*
 * Holds the byte markers that start a script or an int argument, plus event index values, with
 * negative numbers used as markers.
 */
package constants;

public class Script_const {
	public static final byte START_SCRIPT = -1;
	public static final byte START_INT_ARG = -2;
	
	
	public static final int EV_IND_M2_WAIT_TEAMS = -1;
	
	public static final int EV_IND_M2_OVER_LINE_CHECK = -2;
	public static final int EV_IND_M2_OVER_LINE_PASS = 10;

}
