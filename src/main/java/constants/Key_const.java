/*
 * Key codes for menus, events, music triggers, the STG mode and the sniper mode; some are defined
 * as other constants of this class or as simple sums of them. The positive codes are ASCII values
 * of keypad characters (42 '*', 35 '#', 48 to 57 '0' to '9'). Several names share one value, so a
 * switch cannot list both names of a shared pair as case labels.
 */
package constants;

public class Key_const {
	public final static int KEYCODE_UP 			= 35; //'#'
	public final static int KEYCODE_DOWN 		= 48;
	/**
	 * KEYCODE_PREVIOUS and KEYCODE_STRAFE are both 50, the '2' key.
	 */
	public final static int KEYCODE_PREVIOUS 	= 50;
	public final static int KEYCODE_LEFT 		= 49;
	public final static int KEYCODE_RIGHT 		= 52;
	public final static int KEYCODE_USEITEM0 	= 51;
	public final static int KEYCODE_STRAFE 		= 50; //2
	public final static int KEYCODE_USEITEM2 	= 57; //9
	public final static int KEYCODE_NEXT 		= 53; //5
	public final static int KEYCODE_USEITEM1 	= 54; //6

	/**
	 * 42 is also the value of EVENT_CONFIRM and KEY_DOWN.
	 */
	public final static int KEYCODE_ACCEPT 		= 42;
	public final static int KEYCODE_CANCEL 		= 55; //7
	/**
	 * PAGEUP and PAGEDOWN have the same values, 54 and 57, as KEYCODE_USEITEM1 and
	 * KEYCODE_USEITEM2.
	 */
	public final static int KEYCODE_PAGEUP 		= 54;
	public final static int KEYCODE_PAGEDOWN 	= 57;
	public final static int KEYCODE_MENU 		= -6;
	public final static int KEYCODE_HELP 		= -7;

	public final static int EVENT_CONFIRM	 	= 42;
	
	public final static int KEYCODE_TEST1 		= -1;
	public final static int KEYCODE_TEST2 		= -2;
	public final static int KEYCODE_TEST3 		= -3;
	public final static int KEYCODE_TEST4 		= -4;
	public final static int KEYCODE_SKIP		= KEYCODE_HELP;

	public static final int KEY_MIDDLE = 48;
	public static final int KEY_DOWN = 42;
	
	public static final int EVENT_MUSIC_VALKY 	= KEYCODE_LEFT;
	public static final int EVENT_MUSIC_LDF 	= KEYCODE_RIGHT;
	public static final int EVENT_MUSIC_LUPO 	= KEYCODE_NEXT;
	
	
	public static final int STG_LINE_DOWN 		= 52;
	
	public static final int STG_SWITCH_WEAPON 	= 56;
	                                	
	public static final int STG_LINE_UP 		= 49;

	public static final int STG_FIRE 			= 50;
	public static final int STG_RELOAD 			= KEY_DOWN;
	
	public static final int STG_TARGET_UP 		= KEYCODE_UP;
	/**
	 * Evaluates to 48 + 35 - 35 = 48, the same code as KEYCODE_DOWN.
	 */
	public static final int STG_TARGET_DOWN 	= 48+STG_TARGET_UP-KEYCODE_UP;
	
	public static final int STG_TEST_DEL_ITEM			= KEYCODE_CANCEL;
	public static final int STG_TEST_MOVE_ITEM_CURSOR	= KEYCODE_PAGEUP;

	public final static int STG_SWITCH_LEADER 		= KEYCODE_NEXT;
	//STG  debug
	public static final int STG_TEST_PUSH_HYP_S_PAK = KEY_MIDDLE+3;
	public static final int STG_TEST_PUSH_BANDAGE 	= KEYCODE_PAGEDOWN;

	/**
	 * The sniper keys reuse existing codes: SNIPER_DOWN is 49 like KEYCODE_LEFT, and SNIPER_SHOOT
	 * is 42 like KEYCODE_ACCEPT.
	 */
	public final static int SNIPER_UP 			= KEYCODE_RIGHT;
	public final static int SNIPER_LEFT 		= KEY_MIDDLE;
	public final static int SNIPER_DOWN 		= KEY_MIDDLE+1;
	public final static int SNIPER_RIGHT 		= KEYCODE_UP;
	public final static int SNIPER_SHOOT 		= KEY_DOWN;

}
