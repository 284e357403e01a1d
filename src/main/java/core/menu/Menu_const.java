/*
 * Shared constants for the menu model: the kinds of menu element, the kinds of menu import,
 * numeric UI ids and colour values.
 */
package core.menu;

public class Menu_const {
	/**
	 * Declaration order matters, because MenuItem picks a kind by its index into values() and
	 * treats every kind from JUMPER onward as a jumper.
	 */
	public static enum MENU_ELM_TYPE{
		DECOR,
		BGTEXTURE,
		PORTRAIT,
		LETTER,
		PAGE,
		JUMPER,
		CURSOR,	
		RECT,
	}
	public static enum MENU_IMPORT_TYPE{
		TYPE_FRAME,
		TYPE_ELEMENT,
		TYPE_SIMPLE,
	}
	public static final int ID_UI_BAT_DOWN = 0;
	public static final int ID_UI_BAT_UP = 1;
	public static final int ID_UI_CONV_DOWN = 2;
	public static final int ID_UI_CONV_UP = 3;
	public static final int ID_UI_MAP_SNIP_BUIDVAL = 4;
	public static final int ID_UI_MAP = 9;
	public static final int ID_COMBOX_CHRONO = 10;
	public static final int ID_UI_VS = 11;
	public static final int ID_UI_CW_2STA = 12;
	public static final int ID_UI_CW_COMBO = 13;
	public static final int ID_UI_CW_EQUI = 14;
	public static final int ID_UI_CW_REWARD = 15;
	public static final int ID_UI_CW_SM = 16;
	
	public static final int COLOR_STM = 0xffffffcc;
	public static final int COLOR_HP = 0xff00ff18;
	public static final int COLOR_EN = 0xff00f0ff;
}
