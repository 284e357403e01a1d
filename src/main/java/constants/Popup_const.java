/*
 * Image indices, layout sizes and pixel offsets for popups, with enums for popup state and style.
 */
package constants;

public class Popup_const {

	public static final int IMGIND_BUBBLE_CORNER = 4;

	public static final int IMGIND_BUBBLE_FRAME = 5;

	public static final int IMGIND_BUBBLE_TAIL = 6;

	public static final int IMGIND_STY_B_CORNER = 3;

	public static final int IMGIND_STY_B_FRAME = 2;

	/**
	 * The B and DEF styles use the same select indices, 1 and 0, but different frame indices (2
	 * and 15) and corner indices (3 and 20).
	 */
	public static final int IMGIND_STY_B_SELECT = 1;

	public static final int IMGIND_STY_B_SELECTL = 0;
	
	public static final int IMGIND_STY_DEF_FRAME = 15;
	
	public static final int IMGIND_STY_DEF_SELECT = 1;
	
	public static final int IMGIND_STY_DEF_SELECTL = 0;
	
	public static final int IMGIND_STY_DEF_CORNER = 20;
	
	public static final int MAX_ROW_COUNT = 12;
	
	/**
	 * Stored as byte, so a value above 127 would not compile without a cast; the same holds for
	 * the pixel offsets below.
	 */
	public static final byte STR_SPH = 16;

	public static final byte STR_SPW = 8;
	
	//pixel
	public final static byte SELECT_FRAME_OFFY = 12;
	
	public final static byte SELECT_FRAME_OFFX = 13;
	
	
	//pixel
	public final static byte STRING_POS_OFFY = 26;
	
	public final static byte STRING_POS_OFFX = 14;
 
	public enum POPUP_STATE {
		DEFAULT,
		
		CANCEL,
		ACCEPT,
	}
	
	public enum POPUP_STYLE {
		DEFAULT,
		BUBBLE,
		BOLD
	}
}
