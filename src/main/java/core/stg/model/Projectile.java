/*
 * Models one projectile as it moves each frame from its current position toward an ending
 * position. It also records its target, shooter, size, type and smoke effect. The usual order is
 * to set the start and ending positions, call compute_mvs_x to get the per-frame x step, then call
 * fly once per frame until is_end is true. Only direction 0, moving toward larger y, and direction
 * 1, moving toward smaller y, ever move or finish.
 */
package core.stg.model;

import constants.Pos_const;
import constants.Snip_const;

import core.general.model.Dual;
import core.general.util.Debug_tracker;

import model.anime.Bullet_smoke;

public class Projectile {

	private int _traj;
	private int _mv_spd_x;
	/**
	 * The y step per frame. Both constructors and set_mv_spd overwrite it.
	 */
	private int _mv_spd_y = 25;

	private boolean _fin;

	// 方向
	private int _dir;

	/**
	 * init_others, which both constructors call, replaces this start with (0, 0). The ending keeps
	 * DEFAULT_PROJ_END until something sets it.
	 */
	private Dual _rt_pos = new Dual(Snip_const.DEFAULT_PROJ_START);

	// 终点位
	private Dual _ending_pos = new Dual(Snip_const.DEFAULT_PROJ_END);

	// 击中目标ID
	private int _targ_indiv_id;

	// 发射人的ID
	private int _shooter_id;

	private int _w, _h;

	/**
	 * Stays true until set_wh runs; set_w and set_h on their own do not clear it.
	 */
	private boolean _init_wh = true;

	private Debug_tracker _t = Debug_tracker.get_instance();

	private Pos_const.NINE_GRID _targ_gen_pos;

	private Snip_const.PROJ_TYPE _pro_type;

	private int _line_num;

	private Bullet_smoke _blt_smk;

	public Projectile(int mv_speed, int targ) {
		_mv_spd_y = mv_speed;
		_targ_indiv_id = targ;
		init_others();
	}

	public Projectile(int mv_speed, int targ, Snip_const.PROJ_TYPE pt) {
		_mv_spd_y = mv_speed;
		_targ_indiv_id = targ;
		_pro_type = pt;
		init_others();
	}

	public void init_others() {
		_rt_pos = new Dual(0, 0);
		_fin = false;
		_dir = 0;
	}

	public void set_w(int w) {
		_w = w;
	}

	public void set_h(int h) {
		_h = h;
	}

	public void set_mv_spd(int spd) {
		_mv_spd_y = spd;
	}

	public void set_pos(Dual pos) {
		// The object is kept, not copied, so set_x, add_y and the like also change the caller's
		// Dual.
		_rt_pos = pos;
	}

	public void set_x(int x) {
		_rt_pos.set_x(x);
	}

	public void set_y(int y) {
		_rt_pos.set_y(y);
	}

	public void set_ending_pos(Dual ep) {
		_ending_pos = ep;
	}

	public void set_ending_y(int ey) {
		_ending_pos.set_y(ey);
	}

	public void set_ending_x(int ex) {
		_ending_pos.set_x(ex);
	}

	public void set_targ_indiv_id(int tar) {
		_targ_indiv_id = tar;
	}

	public void set_rt_pos(int x, int y) {
		_rt_pos.set_x(x);
		_rt_pos.set_y(y);
	}

	public void set_traj(int traj) {
		_traj = traj;
	}

	public void set_dir(int dir) {
		_dir = dir;
	}

	public void set_shooter_id(int id) {
		_shooter_id = id;
	}

	public void add_y(int y) {
		_rt_pos.set_y(_rt_pos.get_y() + y);
	}

	public void add_x(int x) {
		_rt_pos.set_x(_rt_pos.get_x() + x);
	}

	public int get_w() {
		return _w;
	}

	public int get_h() {
		return _h;
	}

	public int get_mv_spd() {
		return _mv_spd_y;
	}

	public Dual get_pos() {
		return _rt_pos;
	}

	public int get_x() {
		return _rt_pos.get_x();
	}

	public int get_y() {
		return _rt_pos.get_y();
	}

	public Dual get_ending_pos() {
		return _ending_pos;
	}

	public int get_ending_y() {
		return _ending_pos.get_y();
	}

	public int get_targ_indiv_id() {
		return _targ_indiv_id;
	}

	public int get_traj() {
		return _traj;
	}

	public int get_dir() {
		return _dir;
	}

	public int get_shooter_id() {
		return _shooter_id;
	}

	/**
	 * Line numbers 1, 2 and 3 map to x values 130, 108 and 90; any other value leaves x unchanged.
	 */
	public void trans_line_to_pos() {
		switch (_line_num) {
		case 1:
			_rt_pos.set_x(130);
			break;
		case 2:
			_rt_pos.set_x(108);
			break;
		case 3:
			_rt_pos.set_x(90);
			break;
		}
	}

	public void line_pos_addon(int pix, boolean is_x) {
		if (is_x) {
			_rt_pos.set_x(_rt_pos.get_x() + pix);
		} else {
			_rt_pos.set_y(_rt_pos.get_y() + pix);
		}
	}

	/**
	 * Reaching the ending y does not finish the projectile in the same call. Finishing needs one
	 * more call, whose first check sees the exact match and sets _fin, so the last position is
	 * drawn once before is_end is true.
	 */
	public void fly() {

		switch (_dir) {
		case 0:
		case 1:
			if (get_y() == _ending_pos.get_y()) {
				_fin = true;
			}
			break;
		}

		if (!_fin) {
			switch (_dir) {
			case 0:
				add_y(_mv_spd_y);
				add_x(_mv_spd_x);
				// Overshoot is clamped so y equals the ending y exactly, which is what the
				// equality check above relies on.
				if (get_y() > _ending_pos.get_y()) {
					set_ENDING_as_POS();
				}
				break;
			case 1:
				add_y(-(_mv_spd_y));
				add_x(_mv_spd_x);
				if (get_y() < _ending_pos.get_y()) {
					set_ENDING_as_POS();
				}
				break;
			}
		}
	}

	public void set_ENDING_as_POS() {
		set_y(_ending_pos.get_y());
	}

	/**
	 * The y distance is rounded up to the next multiple of the y step, and a whole extra step is
	 * added when it already divides exactly. For example, with y from 0 to 100 and step 25, 100 %
	 * 25 = 0, so the distance becomes 125 and takes 5 frames. An x distance of 200 then gives an x
	 * step of 40, and integer division drops any remainder.
	 */
	public void compute_mvs_x() {

		int dis_correct =
			_ending_pos.get_y() - _rt_pos.get_y() + (_mv_spd_y - (_ending_pos.get_y() - _rt_pos.get_y()) % _mv_spd_y);

		int frame_cost = dis_correct / _mv_spd_y;

		_mv_spd_x = (_ending_pos.get_x() - _rt_pos.get_x()) / frame_cost;
	}

	public boolean is_end() {
		return _fin;
	}

	public void set_is_end(boolean is_end) {
		_fin = is_end;
	}

	/**
	 * Sends a missed shot to the given x at y 340.
	 */
	public void set_missing_bullet_ending_point(int x) {

		_ending_pos = new Dual(x, 0 + 320 + 20);
	}

	@Override
	public String toString() {
		String s = "";
		s += _pro_type.name();
		s += "; ";
		s += "TAG_INDIV_ID: " + _targ_indiv_id;
		if (_fin) {
			s += ", " + "end";
		} else {
			// y plus the height gives the y of the projectile's leading edge.
			s += ", " + "flying; " + "head.y: " + (_rt_pos.get_y() + _h);
		}
		return s;
	}

	/**
	 * Moves the start and ending by the same offset, using new Dual objects so any positions
	 * passed in earlier are not changed.
	 */
	public void adj_START_ENDING(int x, int y) {
		_rt_pos = new Dual(_rt_pos.get_x() + x, _rt_pos.get_y() + y);
		// 终点
		_ending_pos = new Dual(_ending_pos.get_x() + x, _ending_pos.get_y() + y);
	}

	public boolean need_init_wh() {
		return _init_wh;
	}

	public void set_wh(int w, int h) {
		_w = w;
		_h = h;

		_init_wh = false;
	}

	public void set_targ_gen_pos(Pos_const.NINE_GRID np) {
		_targ_gen_pos = np;
	}

	public Pos_const.NINE_GRID get_targ_gen_pos() {
		return _targ_gen_pos;
	}

	public void set_pro_type(Snip_const.PROJ_TYPE pt) {
		_pro_type = pt;
	}

	public Snip_const.PROJ_TYPE get_pro_type() {
		return _pro_type;
	}

	public void set_line_num(int i) {
		_line_num = i;
		trans_line_to_pos();
	}

	public int get_line_num() {
		return _line_num;
	}

	public String s_label() {
		return "@Proj: ";
	}

	public Bullet_smoke get_blt_smk() {
		return _blt_smk;
	}

	public void set_blt_smk(Bullet_smoke bs) {
		_blt_smk = bs;
	}

}
//End of file
