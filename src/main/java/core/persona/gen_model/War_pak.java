/*
 * Holds one persona's battle state: team and member ids, hostile ids, attack, move and general
 * cooldowns, combo lists, item slots, zone, side, role, HP estimate and berserk micro slots.
 * init_ori_CD_s snapshots the attack and move limits once. push_crisis_CD_s swaps in crisis
 * limits, and restore_norm_CD_s puts the snapshot back. override_BERZ_cds applies a last set that
 * locks out both of those. reset_lambda needs the snapshot first, and get_berz_s creates the
 * berserk slots on first use.
 */
package core.persona.gen_model;

import core.AI.cons.AI_cons.CD_typ;
import core.AI.cons.AI_cons.HP_estim;
import core.AI.cons.AI_cons.WAR_behav;
import core.AI.cons.Micro_cons;
import core.AI.cons.Micro_cons.BERZ_mirco;
import core.AI.gen_model.Micro;
import core.AI.gen_model.Stapak;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.PERSO_cd;
import core.persona.cons.Persona_const.WAR_zone;

import java.util.ArrayList;

import war.cons.War_const.WAR_DUMMY_type;
import war.gen_model.Combo_data;
import war.model.War_Item;

public class War_pak {

	private ArrayList<Combo_data> _AI_combo_s;
	private int _atk_CD;
	private int _atker_INCRE;
	private ArrayList<Combo_data> _cmd_combo_s;
	private ArrayList<Integer> _cur_hostile_id_s;
	private Dual _gen_CD;
	private int _medic_CD;
	private int _medic_INCRE;
	private Dual _move_CD;
	private Stapak _stapak;
	private WAR_DUMMY_type _war_dummy_type;
	private ArrayList<War_Item> _war_item_s;

	private Id_pak _idpak = null;
	private BERZ_mirco _cur_berz = BERZ_mirco.OFF;
	private ArrayList<Micro> _berz_micro = null;
	private boolean _berz_inited = false;

	private WAR_zone _wzone = WAR_zone.NONO_ZONE;
	private Field_role _fside = Field_role.NEUTRE;

	private WAR_behav _wrole = WAR_behav.NONO_ROLE;

	private HP_estim _hp_estim = HP_estim.FULL;

	private boolean _visible = true;

	private ArrayList<Integer> _ori_CD_s = null;

	private Dual _lambda = null;

	// --------- bools
	private boolean _ori_CD_inited = false;
	/**
	 * Set only by override_BERZ_cds and never cleared here, so the first berserk override is
	 * permanent for this object.
	 */
	private boolean _final_BERZ = false;

	// ''''''''''''''''''''' getters

	public int get_atker_INCRE() {
		return _atker_INCRE;
	}

	public ArrayList<Combo_data> get_AI_combo_s() {
		return _AI_combo_s;
	}

	public ArrayList<Combo_data> get_cmd_combo_s() {
		return _cmd_combo_s;
	}

	public Field_role get_fside() {
		return _fside;
	}

	public Dual get_gen_CD() {
		return _gen_CD;
	}

	/**
	 * Returns the live list, not a copy, so callers' changes affect take_random_hostile_id.
	 */
	public ArrayList<Integer> get_hostile_s() {
		return _cur_hostile_id_s;
	}

	public HP_estim get_hp_estim() {
		return _hp_estim;
	}

	public int get_member_id() {
		return _idpak.get_self_id();
	}

	public Dual get_move_cd() {
		return _move_CD;
	}

	public Stapak get_stapak() {
		return _stapak;
	}

	public int get_team_id() {
		return _idpak.get_parent_id();
	}

	public WAR_DUMMY_type get_war_dummy_type() {
		return _war_dummy_type;
	}

	public ArrayList<War_Item> get_war_item_s() {
		return _war_item_s;
	}

	public WAR_behav get_wbehav() {
		return _wrole;
	}

	public WAR_zone get_wzone() {
		return _wzone;
	}

	public boolean is_visible() {
		return _visible;
	}

	public boolean move_cooldown() {
		// set_move_cd_max writes y and reset_move_cd zeroes x, so this checks whether x has
		// reached the limit y.
		return _move_CD.check_full_or_over();
	}

	// @@ mirco

	public ArrayList<Integer> get_ori_CD_s() {
		return _ori_CD_s;
	}

	public BERZ_mirco get_cur_BERZ() {
		return _cur_berz;
	}

	public Dual get_lambda() {
		return _lambda;
	}

	// ''''''''''''''''''''' setters

	public void set_cur_BERZ(BERZ_mirco berz_typ) {
		_cur_berz = berz_typ;
	}

	public void reset_gen_CD() {
		_gen_CD = new Dual();
	}

	public void reset_move_cd() {
		_move_CD.set_x(0);
	}

	public void set_AI_combo_s(ArrayList<Combo_data> _auto_combo_s) {
		this._AI_combo_s = _auto_combo_s;
	}

	public void set_cmd_combo_s(ArrayList<Combo_data> _cmd_combo_s) {
		this._cmd_combo_s = _cmd_combo_s;
	}

	public void set_fside(Field_role _fside) {
		this._fside = _fside;
	}

	public void set_hp_estim(HP_estim _hp_estim) {
		this._hp_estim = _hp_estim;
	}

	public void set_member_id(int member_id) {
		_idpak.set_self_id(member_id);
	}

	public void set_move_cd_max(int cd_max) {
		_move_CD.set_y(cd_max);
	}

	public void set_stapak(Stapak _stapak) {
		this._stapak = _stapak;
	}

	public void set_team_id(int team_id) {
		_idpak.set_parent_id(team_id);
	}

	public void set_visible(boolean _visible) {
		this._visible = _visible;
	}

	public void set_war_item_s(ArrayList<War_Item> item_s) {
		_war_item_s = item_s;
	}

	public void set_wbehav(WAR_behav _wrole) {
		this._wrole = _wrole;
	}

	public void set_wzone(WAR_zone _wzone) {
		this._wzone = _wzone;
	}

	public void set_atk_CD(int value) {
		_atk_CD = value;
	}

	// =====

	public void override_BERZ_cds(int atk, int mv) {
		// Restarting x at 0 makes the new move limit count from zero rather than from earlier
		// progress.
		if (_final_BERZ == false) {
			_atk_CD = atk;
			_move_CD.set_y(mv);
			_move_CD.set_x(0);

			_final_BERZ = true;
		}

	}

	public void push_crisis_CD_s(ArrayList<Integer> crisis_CD_s) {
		if (_final_BERZ == false) {
			// The list is read by PERSO_cd index, so it must hold at least the ATK and MOV
			// positions. Changes are skipped once the berserk override is final.
			_atk_CD = crisis_CD_s.get(PERSO_cd.ATK.get_index());
			_move_CD.set_y(crisis_CD_s.get(PERSO_cd.MOV.get_index()));
			_move_CD.set_x(0);
		}
	}

	public void init_ori_CD_s() {
		if (_ori_CD_inited == false) {
			_ori_CD_s = new ArrayList<>(3);
			// Attack is added before move, and later reads use PERSO_cd.ATK and PERSO_cd.MOV
			// indices, so this order must match those indices.
			_ori_CD_s.add(_atk_CD);
			_ori_CD_s.add(_move_CD.get_y());

			_ori_CD_inited = true;
		}
	}

	public void reset_lambda() {
		// Fails on a null list unless init_ori_CD_s ran first. Integer division rounds down: for
		// example, an original move limit of 10 with a portion of 3 gives a limit of 3.
		int ori_mv = _ori_CD_s.get(PERSO_cd.MOV.get_index());
		int limit = ori_mv / Micro_cons.LAMBDA_DFT_PORTION;
		_lambda = new Dual(0, limit);
	}

	public void init_berz_micro() {
		// Fills one null slot per berserk kind so slots can later be set by index. Calling it
		// again discards any stored Micro objects.
		_berz_micro = new ArrayList<>(BERZ_mirco.TOTAL.get_index());
		for (int i = 0; i < BERZ_mirco.TOTAL.get_index(); i++) {
			_berz_micro.add(null);
		}
		_berz_inited = true;
	}

	public ArrayList<Micro> get_berz_s() {
		if (_berz_micro == null) {
			init_berz_micro();
		}
		return _berz_micro;
	}

	public void restore_norm_CD_s() {
		// Does nothing before the snapshot exists or after the berserk override.
		if (_ori_CD_inited && (!_final_BERZ)) {
			_atk_CD = _ori_CD_s.get(PERSO_cd.ATK.get_index());
			_move_CD.set_y(_ori_CD_s.get(PERSO_cd.MOV.get_index()));
			_move_CD.set_x(0);
		}
	}

	public void reset_crisis_alarm() {
		_cur_berz = BERZ_mirco.OFF;
		init_berz_micro();
	}

	public void incre_gen_CD(CD_typ cd_typ) {
		switch (cd_typ) {
		case ATK:
			// Only the x progress grows, by the per-type step (1 from init_paks). Other cooldown
			// types leave _gen_CD unchanged.
			_gen_CD.incre_x(_atker_INCRE);
			break;
		case MEDIC:
			_gen_CD.incre_x(_medic_INCRE);
			break;
		default:
			break;
		}
	}

	// ''''''''''''''''''''' functions

	public War_pak() {
		init_paks();
	}

	// ''' init

	private void init_paks() {
		_idpak = new Id_pak();
		_cur_hostile_id_s = new ArrayList<Integer>();
		_stapak = new Stapak(null, CW_act.NA, CW_state.STDBING, "123Lupo");

		// Default attack limit, used by set_gen_CD(ATK) and saved by init_ori_CD_s.
		_atk_CD = 100;
		_atker_INCRE = 1;

		_medic_INCRE = 1;

		_gen_CD = new Dual();
		_move_CD = new Dual(1, 1);

		// Three null slots so items can be placed by position with set rather than appended.
		_war_item_s = new ArrayList<War_Item>(3);
		_war_item_s.add(null);
		_war_item_s.add(null);
		_war_item_s.add(null);

		_war_dummy_type = WAR_DUMMY_type.NORM;
	}

	// '''''''''' ROLL

	public int take_random_hostile_id(int random_val) {
		// With 3 hostiles and random_val 7, index 7 % 3 = 1 is chosen. An empty list throws
		// ArithmeticException, and a negative random_val gives a negative index.
		return _cur_hostile_id_s.get(random_val % _cur_hostile_id_s.size());
	}

	// '''''''''' functions

	public void push_hostile_id(int hostile_id) {
		// Keeps ids distinct, so each hostile has one slot in the random pick.
		if (_cur_hostile_id_s.contains(hostile_id) == false) {
			_cur_hostile_id_s.add(hostile_id);
		}
	}

	public void set_all_ids(int team_id, int self_id) {
		set_team_id(team_id);
		set_member_id(self_id);
	}

	public void set_war_dummy_type(WAR_DUMMY_type type) {
		_war_dummy_type = type;
		// " 地雷和类似东西，不能移动。"

		switch (type) {
		case TURRET:
		case MINE:
		case BLOCK:
			// Replaces the move cooldown object, so a set_move_cd_max call made earlier is lost.
			_move_CD = new Dual();
			break;
		default:
			break;
		}
	}

	public void set_gen_CD(CD_typ cd_typ) {
		switch (cd_typ) {
		case ATK:
			// Starts a fresh cooldown at progress 0 with the current attack limit, so any earlier
			// crisis or berserk value applies here.
			_gen_CD = new Dual(0, _atk_CD);
			break;
		case MEDIC:
			_gen_CD = new Dual(0, _medic_CD);
		default:
			break;
		}
	}
}
