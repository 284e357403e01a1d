/*
 * Holds a shadow's type and position, and set overwrites the one position pair in place.
 */
package core.persona.gen_model;

import core.CC.cons.Combat_const.SHADOW_type;
import core.general.model.Dual;

public class Shadow_pak {

	private SHADOW_type _type = SHADOW_type.SHADOW_0;
	/**
	 * get_pos returns this same Dual, so a later set moves what callers already hold.
	 */
	private Dual _pos = new Dual();

	public void set(SHADOW_type type, int x, int y) {
		_type = type;
		_pos.set_x(x);
		_pos.set_y(y);
	}

	// the type's image in group 54
	public int get_img_id() {
		return _type.get_img_id();
	}

	public Dual get_pos() {
		return _pos;
	}
}
