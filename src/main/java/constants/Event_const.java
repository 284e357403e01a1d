/*
 * Event identifiers as int constants, plus an enum of three event kinds. Across the logo, key,
 * chapter 1 and general groups, the ints from 0 to 0x14 are all distinct and fill that range
 * without a gap. Chapter 2 continues from 0x1e through 0x27.
 */
package constants;

public class Event_const {
	
	public static enum Event_Type {
		D_SIMP, D_COMP, ANIMA_COMP
	}
	
	public static final int EV_DEMO_OPENING_BUILDING_POWER_OFF 	= 0;
	public static final int EV_KEYS_TITLE 							= 1;
	public static final int EV_KEYS_MENU 							= 2;
	public static final int EV_KEYS_MAP 							= 3;
	public static final int EV_LOGO_CYBER 							= 4;
	public static final int EV_LOGO_CLAN 							= 5;
	public static final int EV_LOGO_S7 								= 6;
	public static final int EV_LOGO_LDF 							= 7;
	public static final int EV_PRESS_START 							= 8;

	/**
	 * EV_NEXT (9) and EV_CRITICAL (16) share the numbering with the named events: 9 directly
	 * follows EV_PRESS_START, and 16 sits between EV_MIS_ONE_END and EV_MIS_ONE_VALKY_ARRIVE.
	 */
	public static final int EV_CRITICAL				= 0x0010;
	public static final int EV_NEXT					= 0x0009;
	
	//chapter 1
	public static final int EV_MIS_ONE_CHAT_TAU_C 	= 0x000a;
	public static final int EV_MIS_ONE_GOT_CREATURE = 0x000b;
	public static final int EV_MIS_ONE_FENRIR_ARRIVE= 0x000c;
	public static final int EV_MIS_ONE_WP_COMING 	= 0x000d;
	public static final int EV_MIS_ONE_WP_ARRIVED 	= 0x000e;
	public static final int EV_MIS_ONE_END 			= 0x000f;
	public static final int EV_MIS_ONE_VALKY_ARRIVE	= 0x0011;
	public static final int EV_MIS_ACCOMPLISH 		= 0x0012;
	public static final int EV_MIS_GAMEOVER 		= 0x0013;
	public static final int EV_MIS_WEAPON_GRR 		= 0x0014;
	
	//chapter 2
	public static final int EV_M2_OPENING_CONV 			= 0x001e;

	/**
	 * Chapter 2 IDs start at 0x1e (30); no constant here uses 0x15 to 0x1d.
	 */
	public static final int EV_M2_BOMBER_BOMB_MAP		= 0x001f;
	public static final int EV_M2_AFTER_BOMB_CONV		= 0x0020;

	public static final int EV_M2_BOMBER_FLY_MAP 		= 0x0021;
	
	public static final int EV_M2_VALKY_DEPLOY_MAP 		= 0x0022;
	
	public static final int EV_M2_ABOUT_STEALTHY_CONV 		= 0x0023;
	
	public static final int EV_M2_COCK_APPEAR_MAP			= 0x0024;
	
	public static final int EV_M2_WEAPON_DISPEAR_MAP		= 0x0025;
	
	public static final int EV_M2_TYR_APPEAR_MAP			= 0x0026;
	public static final int EV_M2_TYRFING_APPEAR_CONV 		= 0x0027;

}
