/*
 * Maps items to integer IDs laid out in consecutive blocks: weapons from 0, drugs from 30, an
 * accessory slot at 33, a tactical accessory at 34, an explosive at 35, ammo from 36 and traps
 * from 51. Most block starts are derived as the previous start plus its count, and IDs inside a
 * block are the block start plus a LOCAL_ index. Alongside the IDs sit separate TEMPO_, MAIN_,
 * CATEGORY_, ITEM_, UTL_ and fast-item code sets, which share no base and overlap in value across
 * sets.
 */
package constants.item;

public class Item_const {
	/**
	 * ITEM_ERROR and ITEM_NULL are both -1, so a value compared against either one also matches
	 * the other. TYP_ERROR is a separate byte sentinel, -101.
	 */
	public static final int ITEM_ERROR=-1;
	public static final byte TYP_ERROR=-101;
	
	public static final int ITEM_NULL=-1;
	
//	stragy index
	public static final int DP_EXP=1;
	public static final int DP_GOLD=2;
	/**
	 * Falls inside the TEMPO_ run of 50 to 58, between TEMPO_AMMO 55 and TEMPO_TAC 57.
	 */
	public static final byte TEMPO_SPEC = 56;
	
	
//	local index within each category
	public static final int LOCAL_VIBLADE=1;
	
	public static final int LOCAL_FAR_IAF=2;
	public static final int LOCAL_FAR_ESR=7;
	
	public static final int LOCAL_M92F=5;
	public static final int LOCAL_NOIR=4;
	
	public static final int LOCAL_M4A1=3;
	public static final int LOCAL_SNIP=6;
	public static final int LOCAL_VOLCANO=6;
	public static final int LOCAL_LIGHT_LC=9;
	public static final int LOCAL_RKT_VOLCA=7;
	public static final int LOCAL_RKT_RPG=8;

	public static final int LOCAL_SCHWAN=8;
	public static final int LOCAL_GAUSS=5;
	public static final int LOCAL_SIDIX=11;
	public static final int LOCAL_MIS_ROBO=9;
	
	public static final int LOCAL_PLUG=11;
	public static final int LOCAL_MADDOG=10;

	public static final int LOCAL_NIRVANA=12;
	public static final int LOCAL_ZOMBIES_LOVE=20;
	public static final int LOCAL_CREATURES_PAPALA=21;
	public static final int LOCAL_ZOMBIES_MAGIC=22;
	public static final int LOCAL_CREATURES_MAGIC=23;
	
	/**
	 * Ammo local indexes are the offsets used for the ID_AMMO_ values, for example 50 HV is 36 +
	 * 10 = 46.
	 */
	public static final int LOCAL_9MM=0;
	public static final int LOCAL_50_AE=1;
	public static final int LOCAL_50_BW=2;
	public static final int LOCAL_556=4;

	
	public static final int LOCAL_50_HV=10;
	public static final int LOCAL_12_SHELL=3;
	
	public static final int LOCAL_BEOWULF_PISTOL=0;
	public static final int LOCAL_BANDAGE=0;
	public static final int LOCAL_TOMATO=1;
	public static final int LOCAL_HYPER_S_PAK=2;
	public static final byte LOCAL_NANO_AMPLIFIER=0;
	public static final byte LOCAL_RAIL_CANON=1;
	public static final byte LOCAL_DUAL_MINI_GUN=2;
	public static final byte LOCAL_SETRY_GUN=0;
	public static final byte LOCAL_WING_CHANNEL=3;
	public static final byte LOCAL_FRAG=0;
	public static final byte LOCAL_SCOTCH=0;

	/**
	 * Each count reserves a block. WEAPON_COUNT 30 reserves IDs 0–29, although the highest weapon
	 * ID is 23.
	 */
	public static final int WEAPON_COUNT=30;
	public static final int MINE_COUNT=0;
	public static final int AMMO_COUNT=15;
	public static final int DRUG_COUNT=3;
	public static final int TACACC_COUNT=1;
	public static final int EXPLO_COUNT=1;
	
	public static final int TURRET_COUNT=3;
	public static final int SPEC_COUNT=1;
	public static final int ACC_COUNT=1;
	public static final int WEAPON_START=0;
//	traps come right after the ammo block
	public static final int TRAP_START=51;
	public static final int DRUG_START=WEAPON_START+WEAPON_COUNT;
	
//	the accessory slot sits between the drugs and the tactical accessories
	public static final int TACACC_START=DRUG_START+DRUG_COUNT+ACC_COUNT;
	public static final int EXPLOSIVE_START=TACACC_START+TACACC_COUNT;
	
	
	/**
	 * 35 + 1 = 36.
	 */
	public static final int AMMO_START=EXPLOSIVE_START+EXPLO_COUNT;

	public static final int ACC_START=DRUG_START+DRUG_COUNT;

	/**
	 * Weapon IDs equal their LOCAL_ index because WEAPON_START is 0. The chains are not in
	 * declaration order: FAR_ESR = FAR_IAF + 5 = 7 leaves 3–6 for M4A1, NOIR, M92F and VOLCANO,
	 * and SIDIX = LIGHT_LC + 2 = 11 leaves 10 for MADDOG.
	 */
	public static final int ID_WP_BEOWULF=0;
	public static final int ID_WP_VIBLADE=ID_WP_BEOWULF+1;

	public static final int ID_WP_FAR_IAF=ID_WP_VIBLADE+1;
	public static final int ID_WP_FAR_ESR=ID_WP_FAR_IAF+5;
	
	public static final int ID_WP_M4A1=ID_WP_FAR_IAF+1;
	public static final int ID_WP_NOIR=ID_WP_M4A1+1;
	public static final int ID_WP_M92F=ID_WP_NOIR+1;
	public static final int ID_WP_VOLCANO=ID_WP_M92F+1;
	
	public static final int ID_WP_SCHWAN=ID_WP_FAR_ESR+1;
	public static final int ID_WP_LIGHT_LC=ID_WP_SCHWAN+1;
	public static final int ID_WP_SIDIX=ID_WP_LIGHT_LC+2;

	public static final int ID_WP_MADDOG=ID_WP_LIGHT_LC+1;

	public static final int ID_WP_NIRVANA=ID_WP_SIDIX+1;
	/**
	 * Restarts at a literal 20, which leaves weapon IDs 13–19 unassigned.
	 */
	public static final int ID_WP_ZOMBIES_LOVE=20;
	public static final int ID_WP_CREATURES_PAPALA=ID_WP_ZOMBIES_LOVE+1;
	public static final int ID_WP_ZOMBIES_MAGIC=ID_WP_CREATURES_PAPALA+1;
	public static final int ID_WP_CREATURES_MAGIC=ID_WP_ZOMBIES_MAGIC+1;
	
	/**
	 * The ammo IDs resolve to 9MM 36, 50 AE 37, 50 BW 38, 12 shell 39, 556 40, Gauss 41, Snip 42,
	 * Volca rocket 43, RPG rocket 44, MIS_ROBO 45, 50 HV 46 and PLUG 47.
	 */
	public static final int ID_AMMO_9MM=AMMO_START;
	public static final int ID_AMMO_50_AE=AMMO_START+1;
	public static final int ID_AMMO_50_BW=AMMO_START+2;
	public static final int ID_AMMO_556=AMMO_START+4;

	public static final int ID_AMMO_GAUSS=AMMO_START+5;
	public static final int ID_AMMO_SNIP=AMMO_START+6;
	public static final int ID_AMMO_RKT_VOLCA=AMMO_START+7;
	public static final int ID_AMMO_RKT_RPG=AMMO_START+8;

	public static final int ID_AMMO_MIS_ROBO=AMMO_START+9;
	public static final int ID_AMMO_50_HV=AMMO_START+10;

	public static final int ID_AMMO_PLUG=AMMO_START+11;
//	shotgun 
	public static final int ID_AMMO_12_SHELL=AMMO_START+3;
	
	/**
	 * Resolves to bandage 30, tomato 31 and Hyper-S.pak 32.
	 */
	public static final int ID_DRUG_BANDAGE=DRUG_START;
	public static final int ID_DRUG_TOMATO=ID_DRUG_BANDAGE+1;
	public static final int ID_DRUG_HYP_S_PAK=ID_DRUG_TOMATO+1;

	/**
	 * Resolves to 51, 52, 53 and 54. All fit in a byte (at most 127), so the casts keep the values
	 * unchanged.
	 */
	public static final byte ID_TRAP_SETRY_GUN=(byte)(TRAP_START);
	public static final byte ID_TRAP_RAIL_CANON=(byte)(ID_TRAP_SETRY_GUN+1);
	public static final byte ID_TRAP_DUAL_MINI_GUN=(byte)(ID_TRAP_RAIL_CANON+1);
	public static final byte ID_TACTI_WING_CHANNEL = (byte)(ID_TRAP_DUAL_MINI_GUN+1);
	
	public static final byte TEMPO_AMMO = 55;
	
	public static final byte TEMPO_DRUG = 50;
	public static final byte TEMPO_GRENADE = (byte)(TEMPO_DRUG + 1);
	public static final byte TEMPO_MINE = (byte)(TEMPO_GRENADE + 1);
	public static final byte TEMPO_TOWER = (byte)(TEMPO_MINE + 1);
	public static final byte TEMPO_WP = (byte)(TEMPO_TOWER + 1);

	/**
	 * 54 + 4 = 58, which places it after TEMPO_TAC 57.
	 */
	public static final byte TEMPO_ACC = (byte)(TEMPO_WP + 4);
	public static final byte TEMPO_TAC = 57;
	
	
	public static final String RAIL_GUN_SHORT="POW=40";
	/**
	 * SCOTCH resolves to 34 and FRAG to 35, which equals EXPLOSIVE_START.
	 */
	public static final byte ID_ATTACH_SCOTCH=(byte)(TACACC_START);
	public static final byte ID_GND_FRAG=(byte)(ID_ATTACH_SCOTCH+1);
	/**
	 * Sits above the highest assigned ID, 54.
	 */
	public static final int ITEM_TOTAL=100;
	
	/**
	 * A literal 33 that matches ACC_START without being derived from it.
	 */
	public static final byte ID_ACC_NANO_AMP=33;
	
	public static final int MAIN_GENERAL=101;
	public static final int MAIN_ACC=MAIN_GENERAL+1;
	public static final int MAIN_TRAP=MAIN_ACC+1;
	/**
	 * MAIN_TRAP + 0 gives 103, the same value as MAIN_TRAP. TACTICAL follows at 104 and AMMO at
	 * 105.
	 */
	public static final int MAIN_WEAPON213=MAIN_TRAP+0;
	public static final int MAIN_TACTICAL=MAIN_WEAPON213+1;
	public static final int MAIN_AMMO=MAIN_TACTICAL+1;

	public static final int UTL_HP_UP=0;
	public static final int UTL_EN_UP=1;
	public static final int UTL_STM_UP=2;
	public static final int UTL_NEXT_HP_DW=3;
	/**
	 * The CATEGORY_ codes run 0–5, but Ammo is 2 and WEAPON is 3, so declaration order does not
	 * follow value order.
	 */
	public static final int CATEGORY_ITEM=0;
	public static final int CATEGORY_ACC=1;
	public static final int CATEGORY_WEAPON=3;
	public static final int CATEGORY_Ammo=2;
	public static final int CATEGORY_TACACC=4;
	public static final int CATEGORY_STRATEGY=5;
	
	/**
	 * Both are null, so any reader gets null rather than text.
	 */
	public static final String MOLE_INFO=null;
	public static final String ACOG_INFO=null;
	public static final String BANANA_PEEL_SHORT="FALL";
	/**
	 * These ITEM_ codes differ from the CATEGORY_ codes: a weapon is 1 here but 3 under
	 * CATEGORY_WEAPON, and no ITEM_ code uses 3.
	 */
	public static final int ITEM_ACC=2;
	public static final int ITEM_WEAPON=1;
	public static final int ITEM_TRAP=6;
	public static final int ITEM_DRUG=7;
	public static final int ITEM_EXPLOSIVE=4;
	public static final int ITEM_AMMO=5;
	
	public static final int FAST_ITEM_ONE=0;
	public static final int FAST_ITEM_TWO=1;
	public static final int FAST_ITEM_THREE=2;
}
