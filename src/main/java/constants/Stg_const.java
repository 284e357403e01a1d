/*
 * Collects constants for the sniper stage: input limits, negative sentinels for illegal values,
 * animation ids, scope and sight coordinates, power and acceleration levels, stage timing, and
 * death and fire codes. It also defines enums for direction, body part, sniper state and life
 * state.
 */
package constants;

import core.general.model.Dual;

public class Stg_const {
	
	public static final int MAXI_KEY_HOLDING_DURARION = 4, MAXI_AR_RAFALE_LIMIT = 5;
	/**
	 * The sentinels -301, -303 and -304 are distinct negatives, so they never equal one another or
	 * the positive codes declared below.
	 */
	public static final int ILLEGAL_SNIPER_DIR = -303, ILLEGAL_KEY = -301 , ILLEGAL_ACCELERATION_RATE = -304;
	/* sniper game constants */

	/* snip animation */
	public static final int ANIM_UP_BACK_SML = 10;
	public static final int ANIM_UP_BACK_BIG = 11;
	public static final int ANIM_DEAD = 24;
	public static final int ANIM_HEAD_SHOT = 25;

	public static final int ANIM_UP_HIT_SML_SHAKE = 21;
	public static final int ANIM_UP_HIT_BIG_SHAKE = 22;
	public static final int ANIM_UP_HIT_NORMAL = 23;

	/* scope aiming point */
	public static final Dual SNI_SCOPE_AIMING_POINT = new Dual(76, 177);

	/* scope echo point */
 
	public static final Dual SNI_SCOPE_ECHO_POINT = new Dual(
			73,
			81);

	public static final int SNI_SIGHT_H = 165, SNI_SIGHT_W = 89;
	public static final Dual SNI_SIGHT_CENTER_POINT = new Dual(46, 78);

	public static final int POWER_GUN_SHAKING = 400;

	public static final int POWER_UNDO = 100;
	/**
	 * The acceleration levels rise 1, 5, 10, and ILLEGAL_ACCELERATION_RATE (-304) lies outside
	 * that set.
	 */
	public static final int SNI_ARATE_LV0 = 1, SNI_ARATE_LV1 = 5, SNI_ARATE_LV2 = 10;

	/* sniper stage arrangements */
	public enum SNI_DIR {
		UP, DOWN, LEFT, RIGHT
	}

	public enum STG_BODY_PART {
		HEAD, TORSO, ARM_LEFT, ARM_RIGHT, LEG_LEFT, LEG_RIGHT, GEN, SIDE_LEFT, SIDE_RIGHT;
	}

	/**
	 * A negative value, -102, kept apart from the positions of STG_BODY_PART's nine constants.
	 */
	public static final int BODY_MISS = -102;

	/* guns' echo */
	public static final Dual SNI_BG_ECHO_POINT = new Dual(0, 0);

	public static final int SNI_BG_ECHO_X = 26;
	public static final int SNI_BG_ECHO_Y = 0;

	public static final int SNI_BG_WIDTH = 480, SNI_BG_HEIGHT = 640;

	public static enum SNI_STA
	{
		HOLDING_DIR, DIR, SHOT, CANCEL, BULLET, METEO
	}

	public static enum LIFE_STATE {
		ALIVE, JUST_KILLED, DEAD
	}

	public static final int SNI_A_ACTIVE_ROUND = 8;
	public static final int SNI_TEST_POSI_X = 0, SNI_TEST_POSI_Y = 0, SNI_TEST_POSI_Y_ADD = 20,
			SNI_TEST_ZOMBIE_NUMBER = 4;

	/**
	 * 50 * 60 is a constant expression, evaluated at compile time to 3000.
	 */
	public static final int STG_CHRONO_MAX = 50 * 60;

	public static final int ORI_BATTLE_UI_REFRASH_RATE = 50;

	/**
	 * These DEAD codes (10 to 12) and the FIRE codes (11 to 14) share the values 11 and 12, so a
	 * stored int has to be read within the group it came from.
	 */
	public static final int DEAD_NOT_YET = 10, DEAD_HEADSHOT = 11, DEAD_NORMAL = 12;

	public static final int FIRE_RELOAD = 11, FIRE_SWITCH = 12, FIRE_SHOOT = 13, FIRE_PREPA = 14;

}
