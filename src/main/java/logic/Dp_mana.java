/*
 * Builds drop records for two fixed kinds, 17 and 21, at construction, and adds a random spread to
 * exp or gold gains around a base value.
 */
package logic;

import core.item.model.Dropping;

import java.util.Random;

public class Dp_mana {
	private static Dp_mana _instance = null; 

	public Random _r = new Random();

	public Dropping _cre_dp;
	public Dropping _zomb_dp;

	public Dp_mana() {
		test_GEN_zomb_cre_dropping();
	}

	public static Dp_mana getInstance() {
		if( _instance == null )
			_instance = new Dp_mana();
		return _instance;
	}

	public int gen_gain(Dropping dp_solo, int type) {
		int gain = 0;
		switch(type) {
		case 1:
			int ori = dp_solo.get_exp();
			// Exp spreads by up to half of its base: ori 15 gives random 7, so the gain falls in
			// 9..21.
			gain = get_gain(ori, 500);
			break;
		case 2:
			ori = dp_solo.get_gold();
			gain = get_gain(ori, 200);
			break;
		}
		return gain;
	}
	/** - cộng ngẫu nhiên vào giá trị dropping */
	public int get_gain(int ori, int pow) {
		int random = ori * pow / 1000;
		// Java's % keeps the sign of nextInt(), so the offset runs from -(random-1) to random-1
		// around ori. For gold, ori 10 with pow 200 gives 9..11.
		return  _r.nextInt() % random + ori;
	}

	public Dropping gen_dropping(int type) {
		Dropping dropping = null;
		// Any other type gives null.
		switch (type) {	
		case 17:
			dropping = new Dropping(15,10);
			break;
		case 21:
			dropping = new Dropping(50,25);
			break;
		}
		return dropping;
	}

	public void test_GEN_zomb_cre_dropping() {
		_zomb_dp = gen_dropping(17);
		_cre_dp = gen_dropping(21);
	}

	public String s_label() {
		return "@Dp_mana: ";
	}
}
