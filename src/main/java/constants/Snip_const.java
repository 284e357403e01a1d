/*
 * Groups sniper-related constants: direction codes, pixel offsets, bullet speeds, default
 * projectile start and end points, and two enums.
 */
package constants;

import core.general.model.Dual;

public class Snip_const {

	/**
	 * Directions are ints rather than booleans, so comparisons must use these two values, 1 and 0.
	 */
	public static final int DIR_LEFT = 1;
	public static final int DIR_RIGHT = 0;

	public static final int MYTHS_FREAKING_5_PIXELS = 5;
	public static final int MYTHS_FREAKING_6_PIXELS = 6;

	/*
	 * Empirical value
	 */
	public static final int MISSING_BULLET_ENDING_Y = 340;

	public static final int SINGLE_FRAME_BULLET = 0;
	public static final int SPECIAL_DEFAULT_BULLET_SPD = 25;// for both the normal and assault
	public static final int SPECIAL_BULLET_SPEED = 90;

	public static final int BLT_SPD_ASSAULT = 30;
	/**
	 * The default projectile runs from (100, 0) to (100, 320), keeping the same first coordinate
	 * at both ends.
	 */
	public static final Dual DEFAULT_PROJ_START = new Dual(100, 0);
	public static final Dual DEFAULT_PROJ_END = new Dual(100, 320);

	public enum PROJ_TYPE {

		ON_TARGET, STRAY, INCLU_LEFT, INCLU_RIGHT;

	}

	public enum ALY_TYPE {
		BODY_PART, SIDE_LEFT, SIDE_RIGHT;
	}

	public static final int ID_MISSED_TARGET = -100;

}
