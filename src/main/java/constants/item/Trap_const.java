/*
 * Holds stats and display strings for placeable turrets and a called-in bomber, one block of
 * fields per unit. Each turret block sets max HP, MOV, VISI, SRANGE, ATK, GUN, icon index and grid
 * fill next to its name, intro and info text. The class has no methods, and other code reads these
 * as plain constants.
 */
package constants.item;

public class Trap_const {

//	claymore
	public static final String CLAYMORE_INTRO="Don’t expect too much from it.\n But, BOOOM!!! It’s awesome watching zombies blow up in front of you.\n POW=40";
	public static final String BANANA_PEEL_INTRO="Banana peel!! Awesome... \nAnyone steps on will fall for sure in the battle. Do whatever you want afterward.";

// sentry_gun
	public static final int SENTRY_GUN_HPMAX=200;
	public static final int SENTRY_GUN_MOV=1;
	public static final int SENTRY_GUN_VISI=0;
	public static final int SENTRY_GUN_SRANGE=4;
	public static final int SENTRY_GUN_ATK=110;
	public static final String SENTRY_GUN_NAME="Sentry gun";
	public static final String SENTRY_GUN_INTRO="Heavy machine gun can build a nice defense on your front line.\nIt will shoot any hostile in the perimeter. \n POW=40";
	/**
	 * The info text repeats ATK 110 and SRANGE 4 as literals, so changing those fields leaves this
	 * text unchanged. The other turrets follow the same pattern.
	 */
	public static final String SENTRY_GUN_INFO="DMG + 110\nRNG + 4";
	public static final int SENTRY_GUN_GUN=60;
	public static final int SENTRY_GUN_ICON_IND=5;
	public static final int SENTRY_GUN_GRIDFILL=1;
	
	
	public static final int DUAL_MINI_GUN_HPMAX=200;
	public static final int DUAL_MINI_GUN_MOV=2;
	public static final int DUAL_MINI_GUN_VISI=0;
	public static final int DUAL_MINI_GUN_SRANGE=3;
	public static final int DUAL_MINI_GUN_ATK=100;
	public static final String DUAL_MINI_GUN_NAME="Dual HMG";
	public static final String DUAL_MINI_GUN_INTRO="The more the better! 2 mini-guns can will give a serious headache. \nIt can act twice during enemy turn.\nPOW=50";
	public static final String DUAL_MINI_GUN_INFO="DMG + 100\nRNG + 3";
	public static final int DUAL_MINI_GUN_GUN=50;
	public static final int DUAL_MINI_GUN_ICON_IND=7;
	public static final int DUAL_MINI_GUN_GRIDFILL=1;

	public static final int RAIL_CANNON_HPMAX=150;
	public static final int RAIL_CANNON_MOV=1;
	public static final int RAIL_CANNON_VISI=0;
	public static final int RAIL_CANNON_SRANGE=5;
	public static final int RAIL_CANNON_ATK=250;
	public static final String RAIL_CANNON_NAME="Rail cannon";
	public static final String RAIL_CANNON_INTRO="Its magnificent pink sparks smell like death. \nA very powerful turret, and expensive...\nPOW=60";
	public static final String RAIL_CANNON_INFO="DMG + 250\nRNG + 5";
	public static final int RAIL_CANNON_GUN=80;
	public static final int RAIL_CANNON_ICON_IND=6;
	public static final int RAIL_CANNON_GRIDFILL=1;
	
	/**
	 * A fixed grid of 3 rows by 15 bytes. The final keyword fixes only the array reference, so its
	 * elements can still be changed at run time.
	 */
	public static final byte[][] S7_PLANE_RANGE={
	{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}
	,{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}
	,{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}
	};
	
	public static final int S7_PLANE_HPMAX=1200;
	/**
	 * Derived from the rail cannon: 1 + 3 = 4, so editing RAIL_CANNON_MOV also changes this value.
	 */
	public static final int S7_PLANE_MOV=RAIL_CANNON_MOV + 3;
	public static final int S7_PLANE_VISI=0;
	public static final int S7_PLANE_SRANGE=1;
	public static final int S7_PLANE_ATK=900;
	public static final String S7_PLANE_NAME="S7 PLANE";
	public static final String IRISATION_INTRO="Irisation, comes from its arc-en-ciel color when taking fire. \nDon't just watch. Beat enemies when they are shooting it.\n";

	public static final int S7_PLANE_GUN=1;
	/**
	 * Grid fill is 4 here, against 1 for each turret above.
	 */
	public static final int S7_PLANE_GRIDFILL=4;
	
	public static final int WING_CHANNEL_ICON_IND=9;
	public static final String WING_CHANNEL_NAME="Wing channel";
	public static final String WING_CHANNEL_INFO="call bomber.";
	public static final String WING_CHANNEL_INTRO="call bomber.";
}
