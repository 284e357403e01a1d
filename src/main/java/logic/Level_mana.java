/*
 * Computes a level's max exp from an evolution rate and a base.
 */
package logic;

import core.general.util.Debug_tracker;

public class Level_mana {
	private static Level_mana _instance = null; 
	public static Level_mana get_instance() {
		if ( _instance == null )
			_instance = new Level_mana();
		return _instance;
	}
	private Debug_tracker _t;

	public Level_mana() {
		init_tools();
	}
	public void init_tools() {
		_t = Debug_tracker.get_instance();
	}

	public int compute_MAX_EXP(int evolu_rate, int base) {
		// The integer divisions run left to right for a net divisor of 200: rate 3 and base 10
		// give 3000, then 1500, 300, 150, 30 and 15, half the product.
		return evolu_rate * base * 100 / 2 / 5 / 2 / 5 / 2;
	}

	public String s_label() {
		return "@Level_mana: ";
	}
}
