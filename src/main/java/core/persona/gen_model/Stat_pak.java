/*
 * Records a damage type plus part and brand ids for one stat; both types start as NONO and both
 * ids start at -1 until set.
 */
package core.persona.gen_model;

import core.persona.cons.Persona_const;

public class Stat_pak {

	Persona_const.DUMMY_dmg _dmg_typ = Persona_const.DUMMY_dmg.NONO;

	Persona_const.DUMMY_buff _buff_typ = Persona_const.DUMMY_buff.NONO;

	int _purebrand_id = -1;
	int _part_id = -1;

	public Persona_const.DUMMY_dmg get_dmg() {
		return _dmg_typ;
	}

	public int get_part_id() {
		return _part_id;
	}

	/**
	 * Reads the brand from whatever damage type set_dmg last stored.
	 */
	public int get_dmg_brand_id() {
		return _dmg_typ.get_brand_id();
	}

	public int get_purebrand_id() {
		return _purebrand_id;
	}

	public void set_dmg(Persona_const.DUMMY_dmg _dmg_typ) {
		this._dmg_typ = _dmg_typ;
	}

	public void set_purebrand_id(int purebrand_id) {
		_purebrand_id = purebrand_id;
	}

	public void set_part_id(int part_id) {
		_part_id = part_id;
	}

	public String debug_light() {
		String s = "";

		// A type printing as X with brand 3 and part 5 yields "X, brand_id=3; , part_id=5".
		s = s + _dmg_typ + ", " + "brand_id=" + _dmg_typ.get_brand_id() + "; ";

		s = s + ", part_id=" + _part_id;

		return s;
	}
}
