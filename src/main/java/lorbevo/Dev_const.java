/*
 * Holds run-mode and phase numbers with matching display labels. Each array is indexed by its
 * constants: TESTMODE_STRINGS[DEBUG_MAP] is "Map", TESTMODE_STRINGS[DEBUG_EVENT_TEST] is "new
 * Event" and GAME_VIEW_S[GV_FORMAL] is the second label. Adding a constant therefore needs a label
 * at the same index.
 */
package lorbevo;

public class Dev_const {
	//run mode
	public static final int 
		DEBUG_COMBAT	 =0,
		DEBUG_MENU	     =1,
		DEBUG_MAP	     =2,
		DEBUG_STG		 =3,
		DEBUG_STANDBY	 =4,
		DEBUG_SCENE		 =5,
		DEBUG_COMIC		 =6,
		DEBUG_BATUI		 =7,
		DEBUG_EVENT		 =8,
		DEBUG_CHECKOUT	 =9,
		DEBUG_TRAINING	 =10,
		DEBUG_MAP_BLOCK	 =11,
		DEBUG_EVENT_TEST =12;
		
	public static final String[] TESTMODE_STRINGS = {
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
		"new Event"
	};
	//phase
	public static final byte
		GV_TEST   = 0,
		GV_FORMAL = 1;
	
	public static final String[] GAME_VIEW_S = {
		"test",
		"fomal"
	};
	
	//tag
	public static final String DEBUG_TAG_MEM = "[RAM]";
}
