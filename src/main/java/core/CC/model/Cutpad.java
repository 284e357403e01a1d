/*
 * Holds one pad's type, index, screen rectangle and two Summon animations (standby and shake),
 * plus shake and effect flags. The Dual position and size become a Rect at construction, and every
 * geometry query and hit test reads from that Rect. Both flags start false and change only through
 * their setters or start_shake.
 */
package core.CC.model;

import core.CC.cons.Cutpad_Const.CUTPAD_TYP;
import core.anime.model.Summon;
import core.general.model.Dual;

import model.anime.Rect;

public class Cutpad {

	private boolean _eft, _shake;
	private CUTPAD_TYP _type;
	private int _index;
	private Rect _rect;
	private Summon _sum_stdb, _sum_shake;

	public Cutpad(CUTPAD_TYP type, int index, Dual draw_pos, Summon sum_stdb, Summon sum_shake,
			Dual size) {
		_type = type;
		_index = index;
		// Position gives x and y and size gives width and height, so pos (10,20) with size (30,40)
		// gives right 40 and bottom 60.
		_rect = new Rect(draw_pos.get_x(), draw_pos.get_y(), size.get_x(), size.get_y());
		_sum_stdb = sum_stdb;
		_sum_shake = sum_shake;
	}

	public int get_index() {
		return _index;
	}

	public CUTPAD_TYP get_type() {
		return _type;
	}

	/**
	 * End status comes from the type, so calling set_type can change it.
	 */
	public boolean is_end_pad() {
		return _type.is_end();
	}

	public void set_index(int _index) {
		this._index = _index;
	}

	public void set_type(CUTPAD_TYP _type) {
		this._type = _type;
	}

	public int get_x() {
		return _rect.get_x();
	}

	public int get_y() {
		return _rect.get_y();
	}

	public int get_width() {
		return _rect.get_w();
	}

	public int get_height() {
		return _rect.get_h();
	}

	public int get_bottom() {
		return _rect.get_y() + _rect.get_h();
	}

	public int get_right() {
		return _rect.get_x() + _rect.get_w();
	}

	public boolean contains(int x, int y) {
		// Whether points on the edge count is decided by Rect.contains.
		return _rect.contains(x, y);
	}

	public String toString() {
		return new StringBuilder(String.valueOf(_index)).toString();
	}

	/** Shake 處理 **/
	public void start_shake() {
		// This only raises the flag; set_shake(false) is the way to clear it.
		_shake = true;
	}

	public boolean is_shake() {
		return _shake;
	}

	/** Effect 處理 **/
	public void start_eft() {
	}

	public void incre_eft() {

	}

	// 是否執行特效
	public boolean is_eft() {
		return _eft;
	}
	
	public Summon get_sum_shake(){
		return _sum_shake;
	}

	public void incre_shake() {
	}

	public Summon get_sum_eft() {
		return _sum_shake;
	}

	public void set_eft(boolean _eft) {
		this._eft = _eft;
	}

	public Summon get_sum_stdb() {
		return _sum_stdb;
	}

	public void set_shake(boolean shake) {
		_shake = shake;
	}
}
