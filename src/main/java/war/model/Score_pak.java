/*
 * Tracks an accumulated score, a target score, and a countdown timer kept in a Dual as remaining
 * ticks (x) and limit (y).
 */
package war.model;

import core.general.model.Dual;

/**
 * 分数相关
 */

public class Score_pak {
	private int _score;
	private int _score_targ;
	private Dual _timer;

	public Score_pak(int timer_limit) {
		_timer = new Dual(timer_limit, timer_limit);
	}

	public int get_score() {
		return _score;
	}

	public int get_scroe_targ() {
		return _score_targ;
	}

	public void set_scroe_targ(int score_targ) {
		this._score_targ = score_targ;
	}

	public void reset_timer() {
		_timer.set_x(_timer.get_y());
	}

	/**
	 * Only the limit changes here; the remaining count picks it up at the next reset_timer.
	 */
	public void set_timer_limit(int timer_limit) {
		_timer.set_y(timer_limit);
	}

	public void incre_score(int incre_val) {
		_score += incre_val;
	}

	public int clear_score() {
		int temp= _score;
		_score = 0;
		return temp;
	}

	/**
	 * Counts down one tick and reports expiry; with a limit of 3, successive calls return false,
	 * false, true.
	 */
	public boolean time_pass() {
		_timer.decre_x(1);
		return _timer.get_x() < 1;
	}

	@Override
	public String toString() {
		return _timer.get_x() + "";
	}

}
