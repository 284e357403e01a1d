/*
 * Tracks touches on a grid of up to nine pads, turns a drag into an ordered sequence of touched
 * pads, and matches that sequence against the current dummy's combos. on_down records the pad
 * under the finger. Each on_scroll sample is joined to the previous one by a segment, and the pads
 * that segment crosses are appended in travel order. Each appended pad shakes and vibrates the
 * device; an end pad triggers scoring of the recorded types against every combo, lights the best
 * match's pads, and restarts the recording. set_type chooses between the fixed GR pads and the
 * dummy's pads, and must run before the touch, paint or update methods.
 */
package core.CC.util;

import android.os.Vibrator;

import core.CC.cons.Cutpad_Const;
import core.CC.cons.Cutpad_Const.CUTPAD_CTRL_TYPE;
import core.CC.cons.Cutpad_Const.CUTPAD_TYP;
import core.CC.cons.Cutpad_Const.H_DIR;
import core.CC.cons.Cutpad_Const.V_DIR;
import core.CC.model.Cutpad;
import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.gen_model.Combo_pak;
import core.persona.model.Dummy;

import java.util.ArrayList;

import logic.Game_Midlet;

import obnolia.Graphics;

import model.anime.Rect;

public class Cutpad_Mana {
	/**
	 * Points each schema entry adds to a combo's starting score in combo_match, before mismatch
	 * penalties are subtracted.
	 */
	private static final int SCHEMA_FAC = 5;
	private static Cutpad_Mana _instance;

	private ArrayList<Combo_pak> _combo_s;
	/**
	 * _identify_s is the recorded sequence, oldest first and at most eight pads; _gr_pad_s is
	 * built once at construction, _pad_s by set_dummy.
	 */
	private ArrayList<Cutpad> _gr_pad_s, _identify_s, _pad_s;
	private CUTPAD_CTRL_TYPE _type;
	private Render_mana _mana_render;
	private Summon_mana _mana_summ;
	/**
	 * Previous touch sample and the pad it lay in; check_point compares the new sample against
	 * them.
	 */
	private Cutpad _pre_pad;
	private Dual _pre_point;
	private Vibrator _vibrator;
	private Debug_tracker _t = Debug_tracker.get_instance();

	public static Cutpad_Mana get_instance() {
		if (_instance == null)
			_instance = new Cutpad_Mana();
		return _instance;
	}

	private Cutpad_Mana() {
		// Tools come first because init_data builds the GR pads through gen_cutpad, which needs
		// the render and summon managers.
		init_tools();
		init_data();
	}

	private void init_data() {
		_pad_s = new ArrayList();
		_identify_s = new ArrayList();
		_combo_s = new ArrayList();
		_gr_pad_s = init_pad_s(Cutpad_Const.CUTPAD_GR);
	}

	// 邏輯點，判別按下的點
	private Combo_pak check_point(int x, int y, H_DIR h_dir, V_DIR v_dir) {
		Combo_pak matched = null;
		Dual tmp_pnt = new Dual(x, y);
		// While the finger stays inside the pad it last entered, nothing is recorded; only the
		// previous point moves.
		if ((_pre_pad == null) || (!_pre_pad.contains(x, y))) {
			ArrayList<Cutpad> pad_s = cross_pad_s(_pre_point, tmp_pnt, h_dir,
					v_dir);
			if (pad_s.size() > 0) {
				Cutpad pad = pad_s.get(0);
				// The first pad in travel order is dropped when it holds the previous point, since
				// the stroke was already inside it.
				if (pad.contains(_pre_point.get_x(), _pre_point.get_y()))
					pad_s.remove(0);
				if (pad_s.size() > 0)
					for (int i = 0; i < pad_s.size(); i++) {
						matched = add_identify(pad_s.get(i));
						// Stops at the first pad that completes a combo, because add_identify has
						// then reset the recording.
						if (matched != null) break;
					}
			}
			// Null when the new point falls in a gap between pads.
			_pre_pad = point_loc(x, y);
		}
		_pre_point = tmp_pnt;
		return matched;
	}

	private Combo_pak add_identify(Cutpad pad) {
		Combo_pak combo = null;
		pad.start_shake();
		// Dropping the oldest entry keeps only the latest eight pads of a long drag.
		if (_identify_s.size() == 8)
			_identify_s.remove(0);
		_identify_s.add(pad);
		_vibrator.vibrate(20);
		// Only an end pad triggers matching, and the recording is cleared afterwards whether or
		// not a combo matched.
		if (pad.is_end_pad()) {
			ArrayList<CUTPAD_TYP> type_s = convert_to_type_list(_identify_s);
			combo = combo_match(_combo_s, type_s);
			if (combo != null) {
				ArrayList<CUTPAD_TYP> schema = combo.get_schema();
				for (Cutpad cut_pad : _identify_s)
					if (schema.contains(cut_pad.get_type()))
						cut_pad.start_eft();
			}
			reset();
		}
		return combo;
	}
	
	private ArrayList<Cutpad_Const.CUTPAD_TYP> convert_to_type_list(
			ArrayList<Cutpad> cutpad_s){
		ArrayList<CUTPAD_TYP> type_s = new ArrayList(cutpad_s.size());
		for (Cutpad cut_pad : cutpad_s)
			type_s.add(cut_pad.get_type());
		return type_s;
	}


	/**
	 * Returns the highest-scoring combo whose schema appears in order inside the input and ends at
	 * its latest entry; ties keep the earlier combo, and a score of zero or less never wins
	 * because matched_val starts at 0.
	 */
	private Combo_pak combo_match(ArrayList<Combo_pak> combo_s,
			ArrayList<Cutpad_Const.CUTPAD_TYP> type_s) {
		Combo_pak matched_combo = null;
		int matched_val = 0;
		for (Combo_pak combo : combo_s) {
			int size = combo.get_combo_size();
			if (type_s.size() >= size) {
				ArrayList<CUTPAD_TYP> schema = combo.get_schema();
				int index = schema.size()-1;
				int input_index = type_s.size()-1;
				if (schema.get(index).equals(type_s.get(input_index))) {
					int val = schema.size() * SCHEMA_FAC;
					boolean matched = false;
					int fac = 0;
					// Walks the input backwards; each entry that is not the next expected schema
					// type costs fac, which grows by one per step, so older stray pads cost more.
					// Example: schema A,B,C starts at 15; input A,X,B,C matches C and B, X costs
					// 2, A completes it, score 13.
					for (; input_index>-1; input_index--) {
						if (!schema.get(index).equals(type_s.get(input_index)))
							val -= fac;
						else if (--index < 0){
							matched = true;
							break;
						}
						fac++;
					}
					if (matched)
						if (matched_val < val){
							matched_val = val;
							matched_combo = combo;
						}
				}
			}
		}
		return matched_combo;
	}

	private Cutpad point_loc(int x, int y) {
		ArrayList<Cutpad> pad_s = get_pad_s();
		Cutpad cutpad;
		for (int i = 0; i < pad_s.size(); i++) {
			cutpad = pad_s.get(i);
			if (cutpad == null) continue;
			if (cutpad.contains(x, y)) return cutpad;
		}
		return null;
	}

	/**
	 * 判別直線通過的condition: <br>
	 * 1.直線端點在四邊形中
	 * <br> 2. 四邊形四個邊線有一個邊線與直線交疊
	 * <br> 3.直線與四邊形四個邊線有兩個交點
	 * **/
	private boolean cross_pad(Cutpad cutpad, Dual p1, Dual p2) {
		if (cutpad == null) return false;
		if (cutpad.contains(p2.get_x(), p2.get_y())) return true;
		// corner : p1.get_x(),p1.get_y()/p2.get_x(),p2.get_y()
		int x1 = p1.get_x (), y1 = p1.get_y (), x2 = p2.get_x (), y2 = p2
				.get_y ();
		// 四邊形對角頂點 : left,right/bottom,top
		int left = cutpad.get_x (), right = cutpad.get_right (), top = cutpad
				.get_y (), bottom = cutpad.get_bottom ();
		if (((x1 < left) && (x2 < left)) || ((x1 > right) && (x2 > right))
				|| ((y1 < top) && (y2 < top))
				|| ((y1 > bottom) && (y2 > bottom)))
			return false;
		// A vertical segment that survives the bounding test lies within the pad's x range and
		// spans part of its height.
		if (x1 == x2)
			return true;
		// Uses the line y = dgree * x + fac; for a horizontal segment dgree is 0, so the top and
		// bottom solves give infinity or NaN, which fail the range checks and leave the side edges
		// to decide.
		float tmp_x = x2 - x1, tmp_y = y2 - y1, dgree = tmp_y / tmp_x, fac = y1
				- dgree * x1;
		tmp_x = (top - fac) / dgree;
		if ((tmp_x >= left) && (tmp_x <= right))
			return true;
		tmp_x = (bottom - fac) / dgree;
		if ((tmp_x >= left) && (tmp_x <= right))
			return true;

		tmp_y = dgree * left + fac;
		if ((tmp_y >= top) && (tmp_y <= bottom))
			return true;

		tmp_y = dgree * right + fac;
		return (tmp_y >= top) && (tmp_y <= bottom);
	}

	/** 找出連線收過的pad **/
	private ArrayList<Cutpad> cross_pad_s(Dual p1, Dual p2, H_DIR h_dir,
			V_DIR v_dir) {
		// Reads indexes 0 to 8 directly, so the active list needs nine entries; null slots fail
		// cross_pad. With the gen_cutpad layout, LEFT or NONE scans rows right to left, RIGHT left
		// to right, DOWN or NONE scans columns top to bottom, and UP bottom to top.
		ArrayList<Cutpad> ori_pad_s = get_pad_s();
		ArrayList<Cutpad> pad_s = new ArrayList();
		switch (h_dir) {
		case NONE:
		case LEFT:
			switch (v_dir) {
			case NONE:
			case DOWN:
				for (int i = 0; i < 3; i++)
					for (int j = 0; j < 3; j++) {
						int index = i * 3 + j;
						Cutpad pad = ori_pad_s.get(index);
						if (cross_pad(pad, p1, p2))
							pad_s.add(pad);
					}
				break;
			case UP:
				for (int i = 0; i < 3; i++)
					for (int j = 2; j > -1; j--) {
						int index = i * 3 + j;
						Cutpad pad = ori_pad_s.get(index);
						if (cross_pad(pad, p1, p2))
							pad_s.add(pad);
					}
				break;
			default:
				break;
			}
			break;
		case RIGHT:
			switch (v_dir) {
			case NONE:
			case DOWN:
				for (int i = 2; i > -1; i--)
					for (int j = 0; j < 3; j++) {
						int index = i * 3 + j;
						Cutpad pad = ori_pad_s.get(index);
						if (cross_pad(pad, p1, p2))
							pad_s.add(pad);
					}
				break;
			case UP:
				for (int i = 2; i > -1; i--)
					for (int j = 2; j > -1; j--) {
						int index = i * 3 + j;
						Cutpad pad = ori_pad_s.get(index);
						if (cross_pad(pad, p1, p2))
							pad_s.add(pad);
					}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return pad_s;
	}

	public Cutpad gen_cutpad(CUTPAD_TYP type, int index) {
		int store_id = 53, stdb_id = -1, shake_id = -1, part_id = -1;
		// Column index % 3 sets y = 30 + 100 * col and row index / 3 sets x = 300 - 80 * row, so
		// index 5 lands at (220, 230); types outside both groups keep -1 ids.
		int col = index % 3, row = index / 3;
		int x = row * (-80) + 300, y = col * 100 + 30;
		switch (type) {
		case JUDGE_HIT:
		case JUDGE_BLADE:
		case JUDGE_SCIENCE:
		case JUDGE_SOUL:
		case JUDGE_GR:
			stdb_id = 3;
			shake_id = 0;
			part_id = 5;
			// Judge pads at corner indexes are nudged; index 6 moves from (140, 30) to (122, 5).
			switch (index) {
			case 0:
				y -= 25;
				break;
			case 6:
				y -= 25;
				x -= 18;
				break;
			case 8:
				x -= 18;
				break;
			}
			break;
		case ELM_SPD:
		case ELM_MECH:
		case ELM_FLY:
		case ELM_BLADE:
		case ELM_HIT:
		case ELM_DARK:
		case ELM_CRYS:
		case ELM_LIGHT:
			part_id = 4;
			stdb_id = 2;
			shake_id = 1;
		}
		Dual draw_pos = new Dual(x, y);
		// generate stdb cutpad
		Id_pak anim_info = new Id_pak(store_id, 2, stdb_id);
		Summon sum_stdb = _mana_render.gen_cutpad_summon(anim_info, part_id,
				type.get_brand_id());
		// The hit size comes from the standby summon and is shared with the shake summon.
		Rect rect = _mana_summ.gen_summ_size(sum_stdb);
		// generate shake cutpad
		anim_info = new Id_pak(store_id, 2, shake_id);
		Summon sum_shake = _mana_render.gen_cutpad_summon(anim_info, part_id,
				type.get_brand_id());
		return new Cutpad(type, index, draw_pos, sum_stdb, sum_shake, new Dual(
				rect.get_w(), rect.get_h()));
	}

	private void init_tools() {
		_vibrator = Game_Midlet.get_vibrator();
		_mana_render = Render_mana.get_instance();
		_mana_summ = Summon_mana.get_instance();
	}

	public Combo_pak on_down(int x, int y) {
		Combo_pak matched = null;
		_pre_pad = point_loc(x, y);
		if (_pre_pad != null)
			matched = add_identify(_pre_pad);
		// Set after add_identify, so a match that resets the recording still leaves a start point
		// for the next scroll.
		_pre_point = new Dual(x, y);
		return matched;
	}

	private void reset() {
		_pre_point = null;
		_pre_pad = null;
		_identify_s.clear();
	}

	public Combo_pak on_scroll(Dual pt, float distanceX, float distanceY) {
		H_DIR h_dir;
		V_DIR v_dir;
		// Positive distanceX maps to LEFT and positive distanceY to UP; these only set the scan
		// order in cross_pad_s.
		if (distanceX > 0)
			h_dir = H_DIR.LEFT;
		else if (distanceX < 0)
			h_dir = H_DIR.RIGHT;
		else
			h_dir = H_DIR.NONE;
		if (distanceY > 0)
			v_dir = V_DIR.UP;
		else if (distanceY < 0)
			v_dir = V_DIR.DOWN;
		else
			v_dir = V_DIR.NONE;
		return check_point(pt.get_x(), pt.get_y(), h_dir, v_dir);
	}

	public void paint(Graphics g) {
		ArrayList<Cutpad> pad_s = get_pad_s();
		for (int i=0; i<pad_s.size(); i++) {
			Cutpad pad = pad_s.get(i);
			if (pad == null) continue;
			Dual pos = new Dual(pad.get_x(),pad.get_y());
			// A shaking pad draws its shake animation instead of the standby one, and the effect
			// animation is layered on top when active.
			if (pad.is_shake())
				_mana_render.render_onib_without_update(pad.get_sum_shake(), g,
						pos);
			else
				_mana_render.render_onib_without_update(pad.get_sum_stdb(), g,
						pos);
			if (pad.is_eft())
				_mana_render.render_onib_without_update(pad.get_sum_eft(), g,
						pos);
		}
	}

	private void paint_pad_s(Graphics g, ArrayList<Cutpad> pad_s) {
	}

	public void set_dummy(Dummy dummy) {
		ArrayList<CUTPAD_TYP> pad_type_s = dummy.get_bpak().get_cutpad_contents();
		// List position becomes the grid index, and null types leave empty slots that the other
		// methods skip.
		_pad_s = init_pad_s(pad_type_s);
		_combo_s = dummy.get_combo_s();
	}
	
	private ArrayList<Cutpad> init_pad_s(ArrayList<CUTPAD_TYP> pad_type_s){
		ArrayList<Cutpad> pad_s=new ArrayList<>(pad_type_s.size());
		for (int i=0; i<pad_type_s.size();i++) {
			CUTPAD_TYP cutpad_TYP = pad_type_s.get(i);
			if (cutpad_TYP != null)
				pad_s.add(gen_cutpad(cutpad_TYP, i));
			else
				pad_s.add(null);
		}
		return pad_s;
	}

	public void data_update() {
		ArrayList<Cutpad> pad_s = get_pad_s();
		for (Cutpad pad : pad_s) {
			if (pad == null) continue;
			// Shaking continues until summon_play on the shake animation returns true; the standby
			// animation advances only while the pad is not shaking.
			if (pad.is_shake()) {
				pad.set_shake(!_mana_summ.summon_play(pad.get_sum_shake()));
			} else
				_mana_summ.summon_play(pad.get_sum_stdb());
			if (pad.is_eft()) {

			}
		}
	}

	public ArrayList<Cutpad> get_pad_s() {
		ArrayList<Cutpad> pad_s = null;
		// A value other than DEFAULT or GR yields null, and a null _type makes the switch throw.
		switch (_type) {
		case DEFAULT:
			pad_s = _pad_s;
			break;
		case GR:
			pad_s = _gr_pad_s;
			break;
		}
		return pad_s;
	}

	public void set_type(CUTPAD_CTRL_TYPE type) {
		_type = type;
	}

	public void release() {
		_combo_s = null;
		_gr_pad_s = null;
		_identify_s = null;
		_pad_s = null;
		_pre_point = null;
		_type = null;
		_vibrator = null;
		// Clearing _instance makes the next get_instance build a fresh manager with new lists.
		_instance = null;
	}

}
