/*
 * Holds the display name, intro text, info text and icon index for the N.AMP accessory.
 */
package constants.item;

public class Acc_const {

//	nano_amplifier
	public static final String NANO_AMP_NAME = "N.AMP";
	public static final String NANO_AMP_INTRO = "Mech-arm.";
	public static final String NANO_AMP_INFO = "HP+100";
	public static final int NANO_AMP_ICON_IND = 0;
}
