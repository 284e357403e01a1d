/*
 * Layer values: step sizes, insert positions, special negative layer numbers, and enums naming
 * drawable layer and item kinds.
 */
package constants;

public class Layer_const {
	/**
	 * With RNUM_UNIT at 10, RNUM_HALF is 10/2 and RNUM_QUARTER is 10/4 rounded down to 2.
	 */
	public static final int RNUM_HALF = 5;
	public static final int RNUM_QUARTER = 2;
	public static final int RNUM_UNIT = 10;
	public static final int RNUM_MICRO = 1;
	public static final int RNUM_WHATEVER = -99;

	public enum INSERT {
		TOP, BOTTOM, DEFINED, MICRO_TOP, MICRO_BOTTOM
	};
	
	/** 重点注意这个layer要控制 */
	public static final int LAYER_STRAY_BULLET	= -98;

	
	public static enum D_LAYER_TYPE {
		LIVING, GRID,
		BULLET,
		
		//中间符号类
		WORDBOX,
		WORDEFFECT,
		
		//背景
		COLORBG,	

		SPEEDLINE,
		FLASHLINE,
		EFFECTS,
		
		COMBAT,
		COMBAT_EFT
	}
	
	public static final int SNI_SHOT_ERROR_LAYER	= -106;
	
	public enum D_ITEM_TYPE {
		ERROR,
		LETTER,
		MENU_ELEMENT,
		ANIME,
		
		IMG,
		RECT
	}
}
