/*
 * Keeps a level number and an experience pair that starts at zero against the given maximum.
 */
package core.persona.gen_model;

import core.general.model.Dual;

public class Lev_pak {

	private int _level;
	private Dual _exp;

	public Lev_pak(int lv, int exp_max) {
		_level = lv;
		_exp = new Dual(0, exp_max);
	}

	public int get_level() {
		return _level;
	}
}
