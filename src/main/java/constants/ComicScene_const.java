/*
 * Numeric settings for comic and tutorial scenes: an intro comic count, skip-marker coordinates
 * and index, a pool size, tutorial indices and comic IDs.
 */
package constants;

public class ComicScene_const {
	public static final int INTRO_COMIC_COUNT 		= 6;
	public static final int ALFSCN_RUIN_NIT			= 1;
	public static final int DLTSCN_MOJITO_NIT 		= 0;

	/**
	 * This is a compile-time expression, so the value is 236.
	 */
	public static final int SIKP_X 		 	= 240 - 4;
	public static final int SKIP_Y 	 		= 274;
	public static final int SKIP_IND		= 8;
	
	public static final int SCENE_POOL_SIZE 	= 3;
	/**
	 * The nine tutorial values run without a gap from 10 to 18.
	 */
	public static final int TUTO_INDI			= 10;
	public static final int TUTO_AP				= 11;
	public static final int TUTO_TRAP			= 12;
	public static final int TUTO_COMBO			= 13;
	public static final int TUTO_QK_ITEM		= 14;
	public static final int TUTO_BRG_BRAKE 		= 15;
	public static final int TUTO_BRG_MAKE 		= 16;
	public static final int TUTO_DEF	 		= 17;
	public static final int TUTO_AIR	 		= 18;
	
	// comic ID
	public static final int COMICID_C1P1 = 0x0000;
	/**
	 * IDs 0x0000 through 0x0005 give six values, matching INTRO_COMIC_COUNT.
	 */
	public static final int COMICID_C1P2 = 0x0001;
	public static final int COMICID_C1P3 = 0x0002;
	public static final int COMICID_C1P4 = 0x0003;
	public static final int COMICID_C1P5 = 0x0004;
	public static final int COMICID_C1P7 = 0x0005;

	/**
	 * 0x000a is 10, the same value as TUTO_INDI.
	 */
	public static final int COMICID_TUT0 = 0x000a;
}
