/*
 * Holds an item's durability as a Dual pair, with the current value in x and the maximum in y,
 * plus a damage value and a power value that can be changed.
 */
package core.item.gen_model;

import core.general.model.Dual;

public class Durab_pak {
	private Dual _durability;
	private int _dmg, _power;

	public Durab_pak(int dura, int dmg, int power) {
		// Current and maximum both start at dura, and nothing in this class lowers the current
		// value afterwards.
		this._durability = new Dual(dura, dura);
		this._dmg = dmg;
		this._power = power;
	}

	public int get_dura_max() {
		return _durability.get_y();
	}

	public int get_dura_cur() {
		return _durability.get_x();
	}

	public int get_dmg() {
		return _dmg;
	}

	public int get_power() {
		return _power;
	}

	public void set_dmg(int dmg) {
		this._dmg = dmg;
	}

	public void set_power(int power) {
		this._power = power;
	}

}
