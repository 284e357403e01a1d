/*
 * Holds display strings for the ammunition types, as one NAME, INTRO and INFO triple per type,
 * under pistol and rifle headings. The class has no methods, and other code reads these fields
 * directly as compile-time constants.
 */
package constants.item;

public class Ammo_const {

//	pistol
	public static final String A_9MM_NAME = "9mm.";
	public static final String A_9MM_INTRO = "";
	public static final String A_9MM_INFO = "";

	public static final String A_50_AE_NAME = "50AE";
	public static final String A_50_AE_INTRO = "";
	public static final String A_50_AE_INFO = "";
	
	public static final String A_50_BW_NAME = "50BW";
	public static final String A_50_BW_INTRO = "";
	public static final String A_50_BW_INFO = "";

	/**
	 * The space in this name is kept exactly as written.
	 */
	public static final String A_50_HV_NAME = "50 hv";
	public static final String A_50_HV_INTRO = "";
	public static final String A_50_HV_INFO = "";

//	rifle
	public final static String A_556_NAME = "556";
	public final static String A_556_INTRO = "";
	public final static String A_556_INFO = "";
	public final static String A_SNIP_NAME="Snip";
	public final static String A_SNIP_INTRO ="";
	public final static String A_SNIP_INFO = "";
	public final static String A_RKT_VOLCA_NAME = "Volca std";
	public final static String A_RKT_VOLCA_INTRO = "";
	public final static String A_RKT_VOLCA_INFO = "";
	public final static String A_RKT_RPG_NAME = "RKT projectile";
	public final static String A_RKT_RPG_INTRO = "";
	public final static String A_RKT_RPG_INFO = "";
	
	public final static String A_GAUSS_NAME="Gauss";
	public static final String A_GAUSS_INTRO = "";
	public static final String A_GAUSS_INFO = "";
	public static final String A_12_SHELL_NAME = "12 shell";
	public static final String A_12_SHELL_INTRO = "";
	public static final String A_12_SHELL_INFO = "";
	
}
