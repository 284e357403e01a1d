/*
 * Holds the state of a smoke trail behind a projectile: position, height, speed, animation state,
 * direction and a dead flag. The projectile position anchors a lead point, and the trail's pieces
 * are stacked from that lead point at steps of one piece height.
 */
package model.anime;

import core.general.model.Dual;
import core.general.util.Debug_tracker;

public class Bullet_smoke {
	private Dual _pro_pos;// Projectile pos
	private int _anim_state;
	private int _height;
	private boolean _is_dead;
	private int _smk_id;
	private int _space;
	private int _speed;
	private boolean _is_left = true;
	private Debug_tracker _t = Debug_tracker.get_instance();
	private Dual _lead_pos;
	private int _pro_height;

	public Bullet_smoke(int smk_id, Dual pro_pos, int pro_height) {
		// Field initializers run before this body, so _is_left is true here and the lead point is
		// offset by +_space along y.
		if (_is_left) {
			_lead_pos = new Dual(pro_pos.get_x(), pro_pos.get_y() + _space);
		} else {
			_lead_pos = new Dual(pro_pos.get_x(), pro_pos.get_y() - _space);
		}

		_smk_id = smk_id;
		_pro_pos = pro_pos;
		_pro_height = pro_height;
	}

	public int get_smk_nums() {
		int h = get_height();
		int ret;
		// A zero height returns 0 pieces instead of dividing by zero. Example: y 100, space 0,
		// projectile height 20, height 10 gives 80 / 10 + 1 = 9.
		if (h != 0) {
			int areaW = _pro_pos.get_y() - _space - _pro_height;
			ret = areaW / h + 1;
		} else {
			ret = 0;
		}
		return ret;
	}

	public Dual get_lead_pos() {
		Dual lead_pos;
		// Recomputed from the current projectile position on each call, using +_space whatever
		// _is_left holds, and not read from _lead_pos.
		lead_pos = new Dual(_pro_pos.get_x(), _pro_pos.get_y() + _space);
		return lead_pos;
	}

	public void set_lead_pos(Dual _lead_pos) {
		this._lead_pos = _lead_pos;
	}

	public Dual get_single_pos(int i) {
		// Uses the stored _lead_pos, so piece i sits i heights along y from it. Index 0 is the
		// lead point itself.
		return new Dual(_lead_pos.get_x(), _lead_pos.get_y() + _height * i);
	}

	public boolean is_dead() {
		return _is_dead;
	}

	public void set_is_dead(boolean _is_dead) {
		this._is_dead = _is_dead;
	}

	public int get_smk_id() {
		return _smk_id;
	}

	public void set_smk_id(int _smk_id) {
		this._smk_id = _smk_id;
	}

	public int get_smk_dis_id() {
		// One greater than the stored id.
		return _smk_id + 1;
	}

	public int get_speed() {
		return _speed;
	}

	public void set_speed(int _speed) {
		this._speed = _speed;
	}

	public int get_height() {
		return _height;
	}

	public void set_height(int _height) {
		this._height = _height;
	}

	public int get_anim_state() {
		return _anim_state;
	}

	public void set_anim_state(int _anim_state) {
		this._anim_state = _anim_state;
	}

	public Dual get_pro_pos() {
		return _pro_pos;
	}

	public void set_pro_pos(Dual _pro_pos) {
		this._pro_pos = _pro_pos;
	}

	private String s_label() {
		return "@bullet_smoke:";
	}

	public boolean is_left() {
		return _is_left;
	}

	public void set_is_left(boolean _is_left) {
		this._is_left = _is_left;
	}

}
