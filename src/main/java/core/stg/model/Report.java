/*
 * Collects the result of one shot: the body part and layer hit, the analysis type, the impact
 * point, the target's id and grid position, the trajectory, the damage and the scope aim. Setters
 * fill it in and toString shows it for logging.
 */
package core.stg.model;

import constants.Pos_const;
import constants.Snip_const;
import constants.Stg_const;

import core.general.model.Dual;

public class Report {

	/**
	 * This field, _analyse and _imp_point are public, so they can be set directly as well as
	 * through their setters.
	 */
	public Stg_const.STG_BODY_PART _hit_part;

	private int _hit_layer;

	public Snip_const.ALY_TYPE _analyse;

	public Dual _imp_point;

	private int _target_indiv_id;

	private Pos_const.NINE_GRID _target_gen_pos;

	private int _traj;

	private int _dmg;
	
	// 瞄准位置
	private Dual _scope_aiming;

	/**
	 * A text flag shown at the start of toString that records whether set_scope_pos was called,
	 * and whether it was given null.
	 */
	private String _getting_scope_pos = "NOPE, not getting scope pos\n";

	/**
	 * This constructor sets the impact point to (-1, -1) and the target id to -1; the one that
	 * takes an id leaves the impact point null.
	 */
	public Report() {
		_imp_point = new Dual(-1,-1);
		_target_indiv_id = -1;
	}

	public Report(int target_id) {
		_target_indiv_id = target_id;
	}

	public Stg_const.STG_BODY_PART get_hit_part() {
		return _hit_part;
	}

	public int get_hitten_layer() {
		return _hit_layer;
	}

	public Snip_const.ALY_TYPE get_impact_analyse() {
		return _analyse;
	}

	public Dual get_impact_point() {
		return _imp_point;
	}

	public int get_targ_indiv_id() {
		return _target_indiv_id;
	}

	public Pos_const.NINE_GRID get_target_gen_pos() {
		return _target_gen_pos;
	}

	public void set_hit_part(Stg_const.STG_BODY_PART hit_part) {
		_hit_part = hit_part;
	}

	public void set_hitten_layer(int _hitten_layer) {
		this._hit_layer = _hitten_layer;

	}

	public void set_imp_analyse(Snip_const.ALY_TYPE imp_analyse) {
		_analyse = imp_analyse;
	}

	public void set_impact_point(Dual point) {
		_imp_point = point;
	}

	public void set_targ_indiv_id(int indiv_id) {
		_target_indiv_id = indiv_id;
	}

	public void set_target_gen_pos(Pos_const.NINE_GRID ngp) {
		_target_gen_pos = ngp;
	}

	@Override
	public String toString() {
		String s = "";

		s += _getting_scope_pos;

		s += "hit:";
		s += _hit_part.name();
		s += ", ";
		s += _analyse.name();

		s += "INV_ID: " + this._target_indiv_id + ", ";

		s += "ID: " + get_targ_indiv_id();
		s = s + ", ";

		s += "IMPT: " + _imp_point;
		s = s + ", ";

		if (_scope_aiming != null) {
			s += "SCOPE: " + _scope_aiming;
		} else {
			s += "SCOPE: NULL";
		}

		return s;
	}

	public int get_traj() {
		return _traj;
	}

	public void set_traj(int _traj) {
		this._traj = _traj;
	}

	public void set_dmg(int dmg) {
		_dmg = dmg;
	}

	public int get_dmg() {
		return _dmg;
	}

	/**
	 * A null argument only changes the flag text and keeps any earlier aim; a non-null argument is
	 * wrapped in a new Dual.
	 */
	public void set_scope_pos(Dual scope_pos) {
		if (scope_pos == null) {
			this._getting_scope_pos = "YEP, GETTING scope, but NULL\n";
		} else {
			this._getting_scope_pos = "YEP, GETTING real scope pos\n";
			_scope_aiming = new Dual(scope_pos);
		}
	}

	public Dual get_scope_pos() {
		return _scope_aiming;
	}

}
//End of file
