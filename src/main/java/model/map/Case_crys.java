/*
 * Holds one grid cell as a column and row, plus two AP counters, an arrow direction and a
 * reference to a parent Case_crys, so a caller can walk back from one case through earlier ones.
 * Only the four-argument constructor sets the AP values; the other two leave both at 0.
 */
package model.map;

import core.general.model.Dual;
import core.map.cons.Map_const;

public class Case_crys {
	private Map_const.ARROW_DIR _move_indication;
	public int _case_x;
	public int _case_y;
	private int _ap_rest;
	public int _ap_consum;
	/**
	 * Null until set_parent is called; every constructor leaves it null.
	 */
	public Case_crys _parent_case;

	public Case_crys(Dual pos) {
		_case_x = pos.get_x();
		_case_y = pos.get_y();
	}

	public Case_crys(int case_x, int case_y) {
		this._case_x = case_x;
		this._case_y = case_y;
	}

	public Case_crys(int case_X, int case_Y, int ap_rest, int ap_consum) {
		this._case_x = case_X;
		this._case_y = case_Y;
		this._ap_rest = ap_rest;
		this._ap_consum = ap_consum;
		_parent_case = null;
	}

	public int get_AP_consumm() {
		return _ap_consum;
	}

	public int get_AP_rest() {
		return _ap_rest;
	}

	public Map_const.ARROW_DIR get_move() {
		return _move_indication;
	}

	public Case_crys get_parent() {
		return _parent_case;
	}

	public int get_X() {
		return _case_x;
	}

	public int get_Y() {
		return _case_y;
	}

	public void set_AP_rest(int ap) {
		_ap_rest = ap;
	}

	public void set_move(Map_const.ARROW_DIR move) {
		this._move_indication = move;
	}

	public void set_parent(Case_crys parent) {
		_parent_case = parent;
	}

	@Override
	public String toString() {
		return "Col = " + _case_x + ", Row = " + _case_y + ", ApReset = "
				+ _ap_rest + ", Apconsum = " + _ap_consum;
	}

	public void set_pos(int x, int y) {
		this._case_x = x;
		this._case_y = y;
	}

}
