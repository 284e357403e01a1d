/*
 * Holds static positioning constants: start offsets, ninesome adjustments, crosscity coordinate
 * rows and Dual reference points. It also defines the NINE_GRID enum, which tags each of its
 * eighteen cells with a Dual built from a line number 1 to 3 and a slot number 1 to 6, plus the
 * matching NINE_LINE. Every field is static and final and is set when the class initializes.
 */
package constants;

import core.general.model.Dual;

/**
 * Mostly, contains different constants about positioning info.
 *
 */
public class Pos_const {
	// ORI POSITION AT START
	public final static int INC_X = 5;
	public final static int INC_Y = 30;

	/* ninesome_y_adjust_in */
	public final static int NINE_SEQ_Y_ADJ_LINE = 29;
	public final static int NINE_SEQ_X_ADJ_GEN = 19;// ninesome_x adjustment
	public final static int NINE_SEQ_Y_ADJ_GEN = 20;// ninesome_y adjustment

	// this section concerns about some critical members' position at the beginning
	public final static int NINE_FRONT_PLAYER = 3;
	public final static int NINE_FRONT_COM = 4;

	public final static int NINESOME_COLUM_ABANDON = 3;

	public final static int NINESOME_ORI_COLUM = 3;

	public final static int NINESOME_ABANDON = 9;

	/* Crosscity Constants */
	// simple part
	public final static int[] CC_X_SIMPLE = { 45, 74, 103 };
	public final static int[] CC_Y_SIMPLE = { 128, 147, 166 };

	// Ninesome reference point
	public final static Dual SNIPER_NINESOME_RA_1 = new Dual(73, 81);
	public final static Dual CC_NINESOME_RA_1 = new Dual(112, 195);
	public final static Dual STG_RA_1 = new Dual(175, 48);

	public static enum NINE_GRID {
		A_ONE(new Dual(1, 1), NINE_LINE.A), A_TWO(new Dual(1, 2), NINE_LINE.A), A_THREE(new Dual(1, 3), NINE_LINE.A),
		A_FOUR(new Dual(1, 4), NINE_LINE.A), A_FIVE(new Dual(1, 5), NINE_LINE.A), A_SIX(new Dual(1, 6), NINE_LINE.A),
		B_ONE(new Dual(2, 1), NINE_LINE.B), B_TWO(new Dual(2, 2), NINE_LINE.B), B_THREE(new Dual(2, 3), NINE_LINE.B),
		B_FOUR(new Dual(2, 4), NINE_LINE.B), B_FIVE(new Dual(2, 5), NINE_LINE.B), B_SIX(new Dual(2, 6), NINE_LINE.B),
		C_ONE(new Dual(3, 1), NINE_LINE.C), C_TWO(new Dual(3, 2), NINE_LINE.C), C_THREE(new Dual(3, 3), NINE_LINE.C),
		C_FOUR(new Dual(3, 4), NINE_LINE.C), C_FIVE(new Dual(3, 5), NINE_LINE.C), C_SIX(new Dual(3, 6), NINE_LINE.C);

		/**
		 * Each constant's constructor overwrites both defaults, so no NINE_GRID constant keeps
		 * NINE_LINE.X or a null position.
		 */
		private Dual _nine_pos = null;
		private NINE_LINE _line = NINE_LINE.X;

		NINE_GRID(Dual nine_pos, NINE_LINE line) {
			_nine_pos = nine_pos;
			_line = line;
		}

		public Dual get_nine_pos() {
			return _nine_pos;
		}

		public NINE_LINE get_line() {
			return _line;
		}

		@Override
		public String toString() {
			// The empty-string concatenation turns the Dual into text through its own toString,
			// and it would print "null" if the position were ever unset.
			return "" + _nine_pos;
		}

		/**
		 * Reads through the stored Dual, so it relies on the constructor having set _nine_pos,
		 * which every constant does.
		 */
		public int get_y() {
			return _nine_pos.get_y();
		}

	}

	/**
	 * A, B and C match the three rows that NINE_GRID uses, and X appears only as the field
	 * default.
	 */
	public static enum NINE_LINE {
		A, B, C, X
	}
}
