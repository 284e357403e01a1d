/*
 * Holds the name, intro, info text and icon index for the Frag explosive. The INFO string repeats
 * the POW=40 ending of the intro as a separate literal.
 */
package constants.item;

public class Explo_const {

//	fragmental
	public static final String FRAG_NAME="Frag";
	public static final String FRAG_INTRO="Don't hold it too long when safty is gone, you may kill yourself. \nPOW=40";
	public static final String FRAG_INFO="POW=40";
	public static final int FRAG_ICON_IND=0;
	
}
