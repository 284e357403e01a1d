/*
 * Character and object IDs, plus evolution limits, a proxy cap, a store key and an avatar
 * sentinel. The small decimal IDs go up to 30, and the hex IDs lie between 0x00c9 (201) and 0x0154
 * (340). SPECIAL_ID_EVENT, at 400, is above all of them, and no two ID values are equal.
 */
package constants;

public class Liv_const {

	public final static int ID_FENRIR = 1;
	public final static int ID_VALKY = 2;
	public final static int ID_TYRFING = 3;
	public final static int ID_NOVA = 8;
	public final static int ID_SML_SPADE = 13;
	public final static int ID_SIDIX = 16;
	public final static int ID_ZBOMB = 18;
	public final static int ID_CARRIER = 19;
	public final static int ID_ZOMBIE = 17;
	public final static int ID_CREATURE = 21;
	public final static int ID_SPA_COCKROACH = 30;
	
	public final static int ID_WEAPON_GIRL = 24;

	public final static int ID_S7_C = 10;
	public final static int ID_S7_B = 11;
	public final static int ID_ROQUIN = 26;
	
	public static final int ID_S7_HQ_GIRL			= 0x012d;
	/** mecha */
	public static final int ID_MECA_S7_PLANE 		= 0x00c9;
	
	/** sentry gun */
	public static final int ID_TRAP_SENTRY_GUN		= 0x00ca;
	/** pulse canon */
	public static final int ID_TRAP_PULSE_CANON		= 0x00d0;
	/** Dual gun */
	public static final int ID_TRAP_DUALGUN			= 0x00d1;
	
	public final static int ID_LDF_GIRL			= 0x0154;
	
	/**
	 * The seven TAU C IDs cover 0x012f through 0x0135 (303 to 309) without a gap, though not in
	 * the order listed.
	 */
	public static final int ID_TAU_C_IKE			= 0x0131;
	public static final int ID_TAU_C_RED			= 0x0130;
	public static final int ID_TAU_C_K				= 0x012f;
	public static final int ID_TAU_C_OLDMAN			= 0x0132;
	public static final int ID_TAU_C_J				= 0x0133;
	public static final int ID_TAU_C_6				= 0x0134;
	public static final int ID_TAU_C_7				= 0x0135;
	
	public static final int SPECIAL_ID_EVENT		= 400;
	
	public static final int PROXY_MAX = 50;
	
	public final static int EVOLU_EXP_BASE 			= 50;
	public final static int EVOLU_LEVEL_MAX 		= 9;
	
	/**
	 * sotre 引用的key
	 */
	public static final int STORE_KEY_AVATAR 		= 0;
	
	/**
	 * -1 lies outside the ID values above, which are all positive.
	 */
	public static final int AVATAR_NULL				= -1;
}
