/*
 * Declares the nested enum COM_typ with two constants, NORM and NEGA.
 */
package constants.general.model;

public class Game_enums{
	public static enum COM_typ{
		NORM, NEGA
	}
}
