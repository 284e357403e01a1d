/*
 * Groups three Dual positions: _csos, which is read through the CSOS, FRAG, FRAME and ONIB names;
 * _dis, which is also the BAG position; and _free. Setters store a new Dual that copies only x and
 * y, so later changes to the argument do not reach the pack. Getters return the stored object
 * itself, so a caller that changes it changes the pack.
 */
package core.general.model;

/**
 * 可视为三个Dual的集合
 * 位移用的位置放在此
 *
 */
public class Pos_pak {
	/**
	 * Set through set_csos, set_ONIB_abs and set_FRAME_abs, and each of them replaces the others'
	 * value.
	 */
	private Dual _csos;
	private Dual _dis;
	private Dual _free;

	public Pos_pak() {
		reset_pos_all();
	}

	public void reset_pos_all() {
		_csos = new Dual();
		_dis = new Dual();
		_free = new Dual();
	}

	public void set_ONIB_abs(Dual abs) {
		this._csos = new Dual(abs);
	}
	public void set_FRAME_abs(Dual abs) {
		this._csos = new Dual(abs);
	}

	/**
	 *
	 * @param dis 相對位置
	 */
	public void set_dis(Dual dis) {
		this._dis = new Dual(dis);
	}

	/**
	 * 引導位置
	 */
	public void set_free(Dual lead_pos) {
		this._free = new Dual(lead_pos);
	}

	/**
	 * Writes _dis, so this setter and set_dis overwrite each other.
	 */
	public void set_BAG_abs (Dual abs) {
		this._dis = new Dual(abs);
	}

	public void set_csos(Dual csos) {
		this._csos = new Dual(csos);
	}

	/**
	 * 	背景圖絕對位置
	 */
	public Dual get_BAG_abs() {
		return _dis;
	}

	public Dual get_dis() {
		return _dis;
	}

	public Dual get_CSOS() {
		return _csos;
	}

	public Dual get_FRAG_abs() {
		return _csos;
	}

	public Dual get_FRAME_abs() {
		return _csos;
	}

	public Dual get_ONIB_abs() {
		return _csos;
	}

	public Dual get_free() {
		return _free;
	}

	/**
	 * Each Dual clone keeps only x and y.
	 */
	@Override
	public Pos_pak clone() {
		Pos_pak pak = new Pos_pak();
		pak._csos = this._csos.clone();
		pak._dis = this._dis.clone();
		pak._free = this._free.clone();
		return pak;
	}

	@Override
	public String toString() {
		String s = "";
		s += "abs=" + _csos + "; ";
		s += "dis=" + _dis + "; ";
		s += "free=" + _free + "; ";
		return s;
	}

	/**
	 * Leaves out _free, as light_ppak_debug does.
	 */
	public String debug_msg() {
		String s = "";
		s += "abs=" + _csos + "; ";
		s += "dis=" + _dis + "; ";

		return s;
	}
	public String light_ppak_debug() {
		String s = "";
		s += "abs=" + _csos + "; ";
		s += "dis=" + _dis + "; ";

		return s;
	}
}
