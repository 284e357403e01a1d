/*
 * Game-wide settings as constants: game-state and test-mode bytes, debug menu labels with their
 * indices, combo colors and bit values, anchor flags, chapter numbers, timing, error sentinels and
 * colors. Each DEBUG_* int equals the index of its label in TESTMODE_STRINGS.
 * CHRONO_SLASH_COLORSET repeats the literal values of three named colors, so those groups have to
 * change together.
 */
package constants;

public class Game_constants {
	
	//~  game state
	public static final byte GS_FLASH_LOGO				= 0x00;
	public static final byte GS_MAIN_MENU				= 0x01;
	public static final byte GS_INIT_CHAPTER			= 0x02;
	public static final byte GS_PLAY_COMIC				= 0x03;
	public static final byte GS_BATTLE_ON				= 0x04;
	public static final byte GS_MIS_ACCOMPLISH			= 0x05;
	public static final byte GS_GAME_OVER				= 0x06;
	/**
	 * The cast keeps only the low byte, so the value is -1.
	 */
	public static final byte GS_DEBUG_MODE				= (byte) 0xffffffff;
	
	//~  Test mode
	private static final int MOVING_BACKGROUND_TILE_WIDTH= 80;
	private static final int MOVING_BACKGROUND_TILE_NUM	= 4;

	public static final byte TMODE_GAME_MODE_SEL		= 0x00;
	public static final byte TMODE_CHECKOUT				= 0x01;
	public static final byte TMODE_BATTLEUI				= 0x02;
	public static final byte TMODE_DIALOG				= 0x03;
	public static final byte TMODE_MIDI					= 0x04;
	public static final byte TMODE_SCENE				= 0x05;
	public static final byte TMODE_TITLE				= 0x06;
	public static final byte TMODE_DEBUG_MODE_SEL		= 0x07;
	public static final byte TMODE_MAP_SEL				= 0x08;
	public static final byte TMODE_NEW_EVENT			= 0x09;	

	public static final String MODE_LABEL[]				= {
			"TestMode",
			"DemoMode"
	};
	
	/**
	 * Fourteen labels at indices 0 to 13. For example, DEBUG_MAP is 2 and index 2 holds "Map", and
	 * DEBUG_MUSIC_TEST is 13 and index 13 holds "music". Index 0 ("Combat") and index 4
	 * ("Standby") have no DEBUG_* constant.
	 */
	public static final String TESTMODE_STRINGS[]		= {
		"Combat",
		"Menu",
		"Map",
		"STG",
		"Standby",
		"Scene",
		"Comic",
		"BatUI",
		"Event",
		"Checkout",
		"Training",
		"map block",
		"new Event",
		"music"
	};
	
	public static final int DEBUG_MENU			= 1;

	private static final int MISSION_TWO			= 2;
	/**
	 * DEBUG_MAP has the same value, 2, as the private MISSION_TWO above.
	 */
	public static final int DEBUG_MAP			= 2;	
	public static final int DEBUG_STG			= 3;
	
	public static final int DEBUG_SCENE			= 5;
	public static final int DEBUG_COMIC			= 6;
	public static final int DEBUG_BATUI			= 7;
	public static final int DEBUG_EVENT			= 8;
	
	public static final int DEBUG_CHECKOUT		= 9;
	public static final int DEBUG_TRAINING		= 10;
	public static final int DEBUG_MAP_BLOCK		= 11;
	public static final int DEBUG_EVENT_TEST	= 12;
	
	public static final int DEBUG_MUSIC_TEST	= 13;
	
	
	private static final int MISSION_ONE		= 0x001;
	
	//~  combo info
	public static final int ILLIGAL_INPUT 		= 0x0;
	public static final int ILLIGAL_COMBO 		= -1;
	/**
	 * Four colors: the first three equal COLOR_YELLOW, COLOR_CHRONO1 and COLOR_CHRONO2, and the
	 * fourth repeats COLOR_CHRONO1.
	 */
	public static final int[] CHRONO_SLASH_COLORSET 		= {
		0xffcc00, 0xcc9900, 0x996600, 0xcc9900
	};
	
	// Fenrir
	public static final int[] FENRIR_COMBO_BITS_SET = {
		5, 4, 3, 2
	};
		
	//~  general state
	public final static int G_TOP_LEFT			= 0x14; //00010100
	/**
	 * Each flag ORs one horizontal bit with one vertical bit: 0x01 horizontal center, 0x04 left,
	 * 0x08 right, 0x02 vertical center, 0x10 top, 0x20 bottom. For example, G_TOP_HCENTER is
	 * 0x10|0x01 = 0x11.
	 */
	public final static int G_TOP_HCENTER		= 0x11;
	public final static int G_TOP_RIGHT		= 0x18; //00011000
	public final static int G_HVCENTER			= 0x03; //00000011
	public final static int G_VCENTER_LEFT		= 0x06; //00000110
	public final static int G_VCENTER_RIGHT	= 0x0a; //00001010
	public final static int G_BOTTOM_LEFT		= 0x24;
	public final static int G_BOTTOM_HCENTER	= 0x21;
	public final static int G_BOTTOM_RIGHT		= 0x28;

	//Game constants
	public static final int CHAPTER_INTRO 		= 0;
	public static final int CHAPTER_1		 	= 1;
	public static final int CHAPTER_1_END 		= 2;
	public static final int CHAPTER_2		 	= 3;
	
	public static final int DEFAULT_INTERVAL	= 10;
	public static final int ERROR_FRAME_INDEX	= -1;
	public static final int ERROR_POSITION_X	= 0xffffff01; // -255
	public static final int ERROR_POSITION_Y	= 0xffffff01; // -255
	
	// 0xffffffff
	public static final int NO_EVENT			= -1;
	public static final int DEFAULT_INPUTS_BUF_LENG = 5;
	
	private static final int DEFAULT_IMMOBILE_RUN_TIME = 20;
	
	public final static int LOADING_IMG_COUNT 		= 2;
	public final static int SM_MAX 				= 1000;
	
	public final static int GAME_TICK			= 50;
	
	public final static int DEFAULT_GAME_LOOP	 		= 50;
	public final static int COMBAT_GAME_LOOP	 		= 70;

	/**
	 * Colors are 24-bit 0xRRGGBB ints with no alpha byte; COLOR_RED, for example, sets only the
	 * highest of the three bytes.
	 */
	public final static int COLOR_RED 			= 0xFF0000;
	public final static int COLOR_BLUE 			= 0x00FFFF;
	public final static int COLOR_GREEN 		= 0x00CC00;
	public final static int COLOR_WHITE 		= 0xffffff;
	public final static int COLOR_BLACK 		= 0x000000;
	public final static int COLOR_YELLOW 		= 0xffcc00;
	public final static int COLOR_CHRONO1 		= 0xCC9900;
	public final static int COLOR_CHRONO2 		= 0x996600;
	public final static int COLOR_STA	 		= 0xffff99;
	public static final int COLOR_RECT_BG 		= 0x666666;
	
	public static final int COLOR_SANNER 		= 0x2334;

	private final static int MUSIC_VOLUME 				= 15;
	private final static int SOUND_VOLUME 				= 35;
	
}
