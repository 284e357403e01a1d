/*
 * Holds title-screen constants: image indices, command menu labels and coordinates, display
 * cycles, state and selection enums, sound and chapter option strings, credits text, and a credits
 * rectangle centred from the screen size in Game_Midlet.
 */
package constants;

import core.general.model.Dual;

import logic.Game_Midlet;

import model.anime.Rect;

public class Title_const {

	public static final int IMGIND_LOGO = 0, IMGIND_CMDBG = 1, IMGIND_TITLE = 0+2, IMGIND_COPYRIGHT = 2+2 ,IMGIND_TIP = 1+4, IMGIND_SELECTED = 2+4;	
	public static final Dual CMD_SELECT_START = new Dual(198, 52);
	public final static Dual CMD_START_POINT = new Dual(198, 19);
	public static final String[] COMMANDS = { 
		"New Game", 
		"Continue", 
		"Chapter", 
		"Music", 
		"Credits" };
	/** show title */
	public static final byte LOGOCYCLE = 40;
	
	/** flash title */
	public static final byte FLASHCYCLE = 20;

	/**
	 * Derived from the array length, so adding a label raises the count automatically;
	 * TITLE_SELECT also has five constants, matching the labels by position.
	 */
	public static final int CMD_COUNT = COMMANDS.length;

	public final static int CMD_BG_X = 152,CMD_SPACE = 24;

	/**title point for animation*/
	public final static Dual[] TITLE_POINT = { new Dual(159, 0), 
		new Dual(48, 101), 
		new Dual(12, 41) 
	};
	
	public enum TITLE_STATE{
		TIP,
		LOGO,
		TITLE,
		SELECT,
		CHAPTER,
		OPTION,
		CREDITS
	}
	
	public enum TITLE_SELECT{
		NEWGAME,
		CONTINUE,
		CHAPTER,
		OPTION,
		CREDITS
	}
	
	public final static String[] SOUND_CMDS=
		{"on","off"}; 

			public final static String[] CHAPTER_SELECT_CMDS=
		{
			"Intro",
			"Chapter1",
			"Chapter1-End",
			"Chapter2"
		};
			
			/**
			 * Lines are split by a mix of \n\r, \r, \r\n and \n, so any code that breaks this text
			 * into rows has to treat all four sequences as breaks.
			 */
			public static final String CREDITS_CON = 
					"Game director, Writer\n\r" +
					"\r" +
					"Alex Moreau\r" +
					"\r\n" +
					"Lead artist/Gameplay designer\n\r" +
					"\r" +
					"Paul Berg\r" +
					"\r\n" +
					"Artist\n\r" +
					"\r" +
					"Mei Tanaka\r" +
					"\r\n" +
					"Engine programmer, Tools programmer\n\r" +
					"\r" +
					"Omar Hale\n" +
					"Alex Moreau\r" +
					"\r\n" +
					"Music\n\r" +
					"\r" +
					"Nora Quint\n";
			
			
			
			/**
			 * Right shift by one halves the screen width and height, so a width of 240 gives 120.
			 * Game_Midlet must supply those sizes when Title_const initializes, while 198 and 153
			 * are fixed.
			 */
			public final static Rect CREDITS_RECT=new Rect(Game_Midlet.SCREEN_WIDTH>>1, 
					Game_Midlet.SCREEN_HEIGHT>>1,
					198, 
					153);
			
			
			
}
