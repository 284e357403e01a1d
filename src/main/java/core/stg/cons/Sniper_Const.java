/*
 * Holds sniper scope settings: each scope has an image id, a magnification and a crosshair
 * position. It also holds fixed limits for the view offset on each axis.
 */
package core.stg.cons;

import core.general.model.Dual;

public class Sniper_Const {

	public enum SNIPER_SCOPE {
		//@formatter:off
		SCOPE_ALPHA(0, 1.5f, 66, 122), ;
		//@formatter:on
		private int _img_id;
		private Dual _crosshair;
		private float _mgnf;

		/**
		 * The arguments come in the order image id, magnification, crosshair x, crosshair y, so
		 * SCOPE_ALPHA has a 1.5 magnification and a crosshair at (66, 122).
		 */
		private SNIPER_SCOPE(int img_id, float mgnf, int x, int y) {
			_img_id = img_id;
			_crosshair = new Dual(x, y);
			_mgnf = mgnf;// 倍率
		}

		public int get_img_id() {
			return _img_id;
		}

		public Dual get_cross_pos() {
			return _crosshair;
		}

		public float get_mgnf() {
			return _mgnf;
		}
	}

	public final static int SNIPER_SCOPE_FUS_ID = 53;

	public final static int ALPHA_MASH = 127;

	/**
	 * X offset range: standard -50, within -400 to 100.
	 */
	public final static int TRANS_X_STD = 0 - 50;
	public final static int TRANS_X_MAX = 80 + 20;
	public final static int TRANS_X_MIN = 0 - 400;

	/**
	 * Y offset range: standard -100, within -1000 to 200.
	 */
	public final static int TRANS_Y_STD = 0 - 100;
	public final static int TRANS_Y_MAX = 80 + 120;
	public final static int TRANS_Y_MIN = 0 - 1000;

	public final static int VIEW_MIN_X = 105;

}
//End of file
