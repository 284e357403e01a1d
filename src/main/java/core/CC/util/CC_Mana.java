/*
 * Runs one turn-based battle between a left and a right team through a single shared instance.
 * start_combat places members on their grid homes and resets all per-fight state, then data_update
 * is called once a frame to drive the chrono, the in-combat scripts, the current fighter's dash,
 * combo and return cycle, and both teams' state machines. Touch input from on_down, on_release and
 * on_scroll walks the COMBAT_state selection steps and feeds the cutpad or the sniper scope, and
 * paint draws what the current state allows. Scripts wait in _script_s until only their entry
 * conditions remain, then queue in _run_script_s, and one of them runs each frame. A script that
 * sets _callback stops the fight until the caller reads and clears it.
 */
package core.CC.util;

import constants.Pos_const.NINE_GRID;

import core.AI.util.AI_mana;
import core.CC.cons.Button_Const.BUTT_data;
import core.CC.cons.Button_Const.BUTT_group;
import core.CC.cons.Combat_const;
import core.CC.cons.Combat_const.COMBAT_state;
import core.CC.cons.Cutpad_Const.CUTPAD_CTRL_TYPE;
import core.CC.gen_model.Oni_Button;
import core.CC.gen_model.Simpak;
import core.anime.model.Crys_anime;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Crysanime_Fac;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Pos_manager;
import core.menu.until.Bat_UI;
import core.persona.cons.Combo_const;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.BATTLE_act;
import core.persona.cons.Persona_const.BATTLE_fact;
import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.cons.Persona_const.BATTLE_state;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.gen_model.Combo_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.scene.util.Scene_Mana;
import core.script.cons.Script_const.SCRI_condi_type;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;
import core.stg.cons.Sniper_Const.SNIPER_SCOPE;
import core.stg.util.Snipe_Mana;
import core.sys.util.SM_mana;

import demo.Demo_Canvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeMap;

import obnolia.Graphics;

public class CC_Mana {
	/** distance kept in front of the target at the end of a dash */
	private static final int DIS_DASH = Combat_const.DIS_SINGLE_CC_DEF_ATK;
	/**
	 * Home positions come from a member's NINE_GRID cell index i: x = STAND_X + (i % 3) *
	 * STAND_SP_X and y = row start + (i / 3) * row step; e.g. i = 4 gives (200, 260) on the left
	 * and (200, 540) on the right.
	 */
	private static final int STAND_LEFT_Y = 330, STAND_RIGHT_Y = 470, STAND_X = 120, STAND_SP_X = 80, STAND_SP_Y = 70;

	/**
	 * The single instance; release() nulls it, so the next get_instance() builds fresh tools and
	 * buttons.
	 */
	private static CC_Mana _instance;

	public static CC_Mana get_instance() {
		if (_instance == null) {
			_instance = new CC_Mana();
		}
		return _instance;
	}

	private SM_mana _mana_SM;
	private Dummy_mana _mana_dummy;
	private Summon_mana _mana_summ;
	private Render_mana _mana_render;
	private Team_mana _mana_team;
	private AI_mana _mana_AI;
	private Crysanime_Fac _fac_crys;
	private Oni_Button_Mana _mana_butt;
	private Grid_Select _t_grid;
	private Cutpad_Mana _t_cutpad;
	private Bat_UI _t_ui;
	private Scene_Mana _mana_scene;
	private Snipe_Mana _t_snipe;
	private Pos_manager _mana_pos;

	private COMBAT_state _state;
	private BATTLE_mode _mode;
	private Team _team_left, _team_right;
	private boolean _player_turn, _finished, _pad_down;
	/**
	 * x counts down by one each frame in data_update, while y keeps the starting value; set_chrono
	 * makes both equal.
	 */
	private Dual _chrono = new Dual(Combat_const.DEFAULT_CHRONO, Combat_const.DEFAULT_CHRONO);
	/**
	 * Non-null means a script asked the caller to leave the fight: (0, avg id) for START_AVG, (-1,
	 * 0) for RETURN_MAP; data_update returns true while it is set.
	 */
	private Dual _callback;
	/**
	 * Pending scripts that still wait on conditions, and ready scripts queued to run one per
	 * frame; add_scripts and check_ready keep a script in at most one of the two.
	 */
	private ArrayList<Script> _script_s = new ArrayList<Script>(), _run_script_s = new ArrayList<Script>();
	/**
	 * When false, BAT_BACK is hidden in both selection states.
	 */
	private boolean _back_enable = true;
	/** the dummy playing a script's START_ANIME and that anime's script args */
	private Dummy _spec_dummy;
	private int[] _spec_arg_s;
	/**
	 * _fighter is the one member, from either side, currently in its dash, combo and return cycle;
	 * _pad_dummy is the player's fighter while its cutpad is open.
	 */
	private Dummy _fighter, _pad_dummy;
	/**
	 * Counts foe turns, so start_foe_turn takes the living foes one after another.
	 */
	private int _foe_index;
	private Random _r = new Random();

	private TreeMap<BUTT_data, Oni_Button> _tree_butt_s;
	private ArrayList<Oni_Button> _visible_butt_s = new ArrayList<Oni_Button>();
	private Oni_Button _select_butt;
	/**
	 * Both maps are ordered by identity hash, so a member is found only as the very same object;
	 * _tree_crys holds the combo anime each fighter is playing, and _tree_home holds the home spot
	 * set in reset_team.
	 */
	private TreeMap<Dummy, Crys_anime> _tree_crys = new TreeMap<Dummy, Crys_anime>(this::compare);
	private TreeMap<Dummy, Dual> _tree_home = new TreeMap<Dummy, Dual>(this::compare);

	private CC_Mana() {
		init_tools();
	}

	private int compare(Dummy a, Dummy b) {
		return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
	}

	private void init_tools() {
		_mana_SM = SM_mana.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
		_mana_summ = Summon_mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_AI = AI_mana.get_instance();
		_fac_crys = Crysanime_Fac.get_instance();
		_mana_butt = Oni_Button_Mana.get_instance();
		_mana_pos = Pos_manager.get_instance();
	}

	/**
	 * Buttons and UI tools are built only once; later combats reuse them until release() nulls
	 * _tree_butt_s.
	 */
	private void init_ui() {
		if (_tree_butt_s != null) return;
		_t_grid = Grid_Select.get_instance();
		_t_cutpad = Cutpad_Mana.get_instance();
		_t_ui = Bat_UI.get_instance();
		_tree_butt_s = new TreeMap<BUTT_data, Oni_Button>();
		for (BUTT_data type : BUTT_data.get_butt_s(BUTT_group.BATTLE)) {
			_tree_butt_s.put(type, _mana_butt.gen_button(type));
		}
	}

	public void set_scene_id(int id) {
		_mana_scene = Scene_Mana.get_instance();
		_mana_scene.init(id);
	}

	/**
	 * A script already pending or already queued is skipped, and one whose conditions are all
	 * entry ones goes straight to the run queue.
	 */
	public void add_scripts(ArrayList<Script> script_s) {
		for (Script script : script_s) {
			if (!_script_s.contains(script) && !_run_script_s.contains(script)) {
				_script_s.add(script);
				check_ready(script);
			}
		}
	}

	// an event of the combat: latches the scripts' conditions it meets
	private void script_event(SCRI_condi_type type, int... ev_s) {
		// The loop walks a copy because check_ready may move a script out of _script_s. Each
		// condition of the event's type whose args match is marked with pre_remove; clear_condi
		// and check_ready then run for every pending script, whether it matched or not.
		for (Script script : new ArrayList<Script>(_script_s)) {
			for (Scri_condi condi : script.get_condi_s()) {
				if (condi.get_type() == type && match(type, condi.get_arg_s(), ev_s)) condi.pre_remove();
			}
			script.clear_condi();
			check_ready(script);
		}
	}

	/**
	 * Null args match any event of the type. CHRONO matches once the remaining chrono is at or
	 * below arg 0. COMBO_USED reads arg 0 as the dummy id and the rest as combo ids against an
	 * event of {dummy id, cid}, so args {8, 2, 5} match the event {8, 5}. Other types need equal
	 * arrays, so an event sent with no values matches only null or empty args.
	 */
	private boolean match(SCRI_condi_type type, int[] arg_s, int[] ev_s) {
		if (arg_s == null) return true;
		switch (type) {
		case CHRONO:
			return ev_s[0] <= arg_s[0];
		case COMBO_USED:
			for (int i = 1; i < arg_s.length; i++) {
				if (arg_s[0] == ev_s[0] && arg_s[i] == ev_s[1]) return true;
			}
			return false;
		default:
			return Arrays.equals(arg_s, ev_s);
		}
	}

	// a script whose only conditions left are those met on entry runs, one a frame
	private void check_ready(Script script) {
		// Any condition other than IN_COBMAT or COMBAT_WITH keeps the script waiting; a script
		// with no conditions left is ready at once.
		for (Scri_condi condi : script.get_condi_s()) {
			if (condi.get_type() != SCRI_condi_type.IN_COBMAT && condi.get_type() != SCRI_condi_type.COMBAT_WITH) return;
		}
		_script_s.remove(script);
		_run_script_s.add(script);
	}

	private void run_script(Script script) {
		for (Scri_cmd cmd : script.get_cmd_s()) {
			int[] a = cmd.get_args();
			// Commands with two or more args name a member by side (0 left, anything else right)
			// and by dummy id in a[0] and a[1]; d is null when no member on that side has the id.
			Dummy d = a != null && a.length > 1 ? find_dummy(a[0], a[1]) : null;
			switch (cmd.get_type()) {
			case START_AVG:
				_callback = new Dual(0, a[0]);
				break;
			case RETURN_MAP:
				_callback = new Dual(-1, 0);
				break;
			case CALL_SCRIPT:
				// Unlocks each pending script with id a[0]; since only one script runs per frame,
				// it runs on a later frame at the earliest.
				for (Script called : new ArrayList<Script>(_script_s)) {
					if (called.get_id() == a[0]) {
						called.remove_condi(SCRI_condi_type.WAIT_CALL_IN_COMBAT);
						check_ready(called);
					}
				}
				break;
			case ENABLE_CQC:
				d.get_bpak().set_enable_cqc(a[2] != 0);
				break;
			case ENABLE_KICKOUT:
				d.get_bpak().set_enable_kickout(a[2] != 0);
				break;
			case SELECT_ENABLE:
				d.get_bpak().set_enable_select(a[2] != 0);
				break;
			case COMBO_CHG:
				// a[2] == 0 edits the CQC combos by BUTT_data ordinal a[3]; any other value edits
				// the combo list by combo id a[3]. In both cases the old entry is removed first
				// and added back only when a[4] != 0.
				if (a[2] == 0) {
					d.get_bpak().get_cqc_combo_s().remove(BUTT_data.values()[a[3]]);
					if (a[4] != 0) d.get_bpak().get_cqc_combo_s().add(BUTT_data.values()[a[3]]);
				} else {
					for (Combo_pak combo : new ArrayList<Combo_pak>(d.get_combo_s())) {
						if (combo.get_cid() == a[3]) d.get_combo_s().remove(combo);
					}
					if (a[4] != 0) d.get_combo_s().add(new Combo_pak(d.get_STORE_id(), a[3], Combo_const.TREE_COMBO.get(d.get_civ_pak().get_DUMMY_id()).get(a[3])));
				}
				break;
			case START_ANIME:
				// data_update watches this member; when its anime ends it sets ORGI_GO and fires
				// SPEC_ANIM_END with these same args.
				_spec_dummy = d;
				_spec_arg_s = a;
				_mana_SM.override_summ_to_dummy(d, new Id_pak(d.get_STORE_id(), a[2], a[3]), BATTLE_fact.NONO_FACT, BATTLE_state.NONO_STATE);
				break;
			case START_BACK:
				// Drops the member's combo anime and its cutpad and puts it in ORGI_END, which
				// update_fighter turns into the walk home if it is the fighter.
				_tree_crys.remove(d);
				if (_pad_dummy == d) _pad_dummy = null;
				d.set_STATE(BATTLE_state.ORGI_END);
				break;
			case SLOW_ON:
				// The per-frame sleep is 70 times a[0]; e.g. a[0] = 3 gives 210, and zero or a
				// negative value gives 70.
				Demo_Canvas.chg_thread_sleep(a[0] > 0 ? 70 * a[0] : 70);
				break;
			case BACK_BUTT_ENABLE:
				_back_enable = a[0] != 0;
				break;
			default:
				// SELE_TO_ATK, ADD_SPD_LINE, REPLACE_EQUPEMT, RESET_COMBAT: the tree gives them no reading
				break;
			}
		}
	}

	private Dummy find_dummy(int field, int dummy_id) {
		for (Dummy d : (field == 0 ? _team_left : _team_right).get_members()) {
			if (d.get_civ_pak().get_DUMMY_id() == dummy_id) return d;
		}
		return null;
	}

	/**
	 * Resets every per-fight field and places both teams before the first data_update; set_state
	 * comes last because it reads _mode, _player_turn and _fighter.
	 */
	public void start_combat(Team left, Team right, boolean player_atk, BATTLE_mode mode) {
		init_ui();
		_team_left = left;
		_team_right = right;
		_mode = mode;
		_player_turn = player_atk;
		_finished = false;
		_callback = null;
		_fighter = null;
		_pad_dummy = null;
		_foe_index = 0;
		_back_enable = true;
		_tree_crys.clear();
		_tree_home.clear();
		// Left rows step up in y from 330 and right rows step down from 470, so the two teams face
		// each other across the gap.
		reset_team(left, STAND_LEFT_Y, -STAND_SP_Y);
		reset_team(right, STAND_RIGHT_Y, STAND_SP_Y);
		_mana_team.restore_stamina(left, right);
		set_chrono(Combat_const.DEFAULT_CHRONO);
		_t_cutpad.set_type(CUTPAD_CTRL_TYPE.DEFAULT);
		if (mode == BATTLE_mode.THEATER) {
			_t_snipe = Snipe_Mana.get_instance();
			_t_snipe.init_snipe(SNIPER_SCOPE.SCOPE_ALPHA);
		}
		set_state(COMBAT_state.ORGI_DEFAULT);
	}

	private void reset_team(Team team, int y0, int sp_y) {
		for (Dummy d : team.get_members()) {
			int i = grid_index(d.get_NINESOME());
			Dual home = new Dual(STAND_X + i % 3 * STAND_SP_X, y0 + i / 3 * sp_y);
			_tree_home.put(d, home);
			d.get_bpak().set_bat_pos(new Dual(home));
			d.get_bpak().shut_engaged();
			d.get_bpak().set_locked_target(null);
			d.get_bpak().shut_CC();
			d.get_bpak().shut_quit_COMBAT();
			d.set_old_ACT(null);
			// Only members with hp left are set ALIVE and put in standby; the others keep their
			// VITAL and pose.
			if (d.get_civ_pak().get_hp_cur() > 0) {
				d.set_VITAL(VITAL_sta.ALIVE);
				standby(d);
			}
		}
	}

	/**
	 * A cell that is not in HUBI_GRID_S gets index 0, the first home.
	 */
	private int grid_index(NINE_GRID grid) {
		for (int i = 0; i < Combat_const.HUBI_GRID_S.length; i++) {
			if (Combat_const.HUBI_GRID_S[i] == grid) return i;
		}
		return 0;
	}

	private void standby(Dummy d) {
		_mana_SM.override_summ_to_dummy(d, new Id_pak(d.get_STORE_id(), 0, 32), BATTLE_fact.NONO_FACT, BATTLE_state.STDB_DEF);
	}

	public void set_chrono(int chrono) {
		_chrono = new Dual(chrono, chrono);
	}

	/**
	 * The visible buttons are rebuilt on every state change. In ORGI_DEFAULT, THEATER shows only
	 * FIRE; otherwise START shows only on the player's turn with no fighter, so it disappears once
	 * engage sets one and comes back at ORGI_BACK.
	 */
	private void set_state(COMBAT_state state) {
		_state = state;
		_visible_butt_s.clear();
		switch (state) {
		case ORGI_DEFAULT:
			if (_mode == BATTLE_mode.THEATER) {
				_visible_butt_s.add(_tree_butt_s.get(BUTT_data.BAT_FIRE));
			} else if (_player_turn && _fighter == null) _visible_butt_s.add(_tree_butt_s.get(BUTT_data.BAT_START_CC));
			break;
		case ORGI_SELE_ATKER:
			_t_grid.update(state, _team_left);
			if (_back_enable) _visible_butt_s.add(_tree_butt_s.get(BUTT_data.BAT_BACK));
			break;
		case ORGI_SELE_TARGET:
			_t_grid.update(state, _team_right);
			if (_back_enable) _visible_butt_s.add(_tree_butt_s.get(BUTT_data.BAT_BACK));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when the fight is over or a script's callback is waiting, and false to keep
	 * fighting; on_avg true pauses everything, the chrono included. Each frame does, in order: one
	 * queued script, the chrono tick and CHRONO event, the end check, then either the THEATER step
	 * or the turn logic, state machines, idle animations and UI.
	 */
	public boolean data_update(boolean on_avg) {
		if (on_avg) return false;
		if (_callback != null || _finished) return true;
		if (!_run_script_s.isEmpty()) {
			run_script(_run_script_s.remove(0));
			// A callback ends the frame here, so the chrono does not tick on that frame.
			if (_callback != null) return true;
		}

		// With a chrono of 2, the first frame leaves 1 and goes on, and the second leaves 0 and
		// ends the fight; a chrono pushed below 0 is clamped back to 0.
		_chrono.incre_x(-1);
		script_event(SCRI_condi_type.CHRONO, _chrono.get_x());
		if (_chrono.get_x() <= 0 || _team_left.is_all_dead() || _team_right.is_all_dead()) {
			_chrono.set_x(Math.max(_chrono.get_x(), 0));
			_finished = true;
			return true;
		}

		if (_mode == BATTLE_mode.THEATER) {
			theater_update();
			return false;
		}
		if (_fighter == null && !_player_turn) start_foe_turn();
		if (_fighter != null) update_fighter(_fighter);

		// Each engaged member and its locked target count as busy, so idle_play leaves their
		// animations to the combat code.
		ArrayList<Dummy> busy_s = new ArrayList<Dummy>();
		for (Dummy f : _mana_team.get_engaging_team(_team_left)) {
			busy_s.add(f);
			busy_s.add(_mana_team.get_locked_target(f, _team_right));
		}
		for (Dummy f : _mana_team.get_engaging_team(_team_right)) {
			busy_s.add(f);
			busy_s.add(_mana_team.get_locked_target(f, _team_left));
		}
		_mana_SM.duper_team_SM(_team_left, _team_right, _mode);
		_mana_SM.duper_team_SM(_team_right, _team_left, _mode);
		// play_combo sets IMPACT_ACT before the two state-machine passes; resetting it here lets
		// those passes see it on that frame only.
		if (_fighter != null && _fighter.get_old_ACT() == BATTLE_act.IMPACT_ACT) _fighter.set_old_ACT(BATTLE_act.NONO_ACT);
		idle_play(_team_left, busy_s);
		idle_play(_team_right, busy_s);
		if (_spec_dummy != null && _spec_dummy.get_bpak().is_EOA()) {
			Dummy d = _spec_dummy;
			_spec_dummy = null;
			d.set_STATE(BATTLE_state.ORGI_GO);
			script_event(SCRI_condi_type.SPEC_ANIM_END, _spec_arg_s);
		}

		if (_pad_dummy != null) _t_cutpad.data_update();
		Dummy target = _fighter == null ? null : _mana_team.get_locked_target(_fighter, foe_team(_fighter));
		Dummy own = _fighter == null ? _team_left.get_lead() : _fighter;
		// The left-side member always shows as own: on a foe turn the fighter is the foe, so the
		// pair is swapped, and with no fighter the left lead shows.
		if (_fighter != null && !_player_turn) {
			own = target;
			target = _fighter;
		}
		_t_ui.update_ui(target, own, _chrono);
		return false;
	}

	// THEATER: the CRE dashes at FEN while the player aims VAL's scope at it
	private void theater_update() {
		// Only the right team's state machine runs; the member found with id 30 moves while
		// DASHING until dummy_move returns true, then gets DASH_OVER_ORDER.
		Dummy cre = _mana_team.find_people_in_team(_team_right, 30);
		_mana_SM.duper_team_SM(_team_right, _team_left, _mode);
		if (cre.get_STATE() == BATTLE_state.DASHING && _mana_dummy.dummy_move(cre, cre.get_bpak().get_dgo_spd())) {
			cre.set_STATE(BATTLE_state.DASH_OVER_ORDER);
		}
	}

	private void theater_fire() {
		Dummy cre = _mana_team.find_people_in_team(_team_right, 30);
		float[] pos = _t_snipe.get_pos();
		BATTLE_state state = cre.get_STATE();
		// A shot lands only on a member not already shot or shot and grounded, and only when the
		// scope position hits it according to pixel_recog.
		if (state != BATTLE_state.CRE_SHOT && state != BATTLE_state.CRE_SHOT_AND_GROUNDED
				&& _mana_pos.pixel_recog(new Dual((int) pos[0], (int) pos[1]), cre) != null) {
			cre.set_STATE(BATTLE_state.CRE_SHOT_ORDER);
			_mana_team.find_people_in_team(_team_left, 18).set_STATE(BATTLE_state.FEN_STAY_ORDER);
			script_event(SCRI_condi_type.VAL_SNIPED);
		}
	}

	private void idle_play(Team team, ArrayList<Dummy> busy_s) {
		for (Dummy d : team.get_members()) {
			if (busy_s.contains(d)) continue;
			_mana_summ.auto_play_DUMMY(d);
			// A living member in standby whose anime has ended gets its indicator reset.
			if (d.get_bpak().is_EOA() && d.get_VITAL() == VITAL_sta.ALIVE && d.get_STATE() == BATTLE_state.STDB_DEF) {
				d.get_bat_SUMM().init_indicator();
			}
		}
	}

	private Team foe_team(Dummy d) {
		return _team_left.get_members().contains(d) ? _team_right : _team_left;
	}

	private void start_foe_turn() {
		ArrayList<Dummy> foe_s = alive(_team_right), own_s = alive(_team_left);
		if (foe_s.isEmpty() || own_s.isEmpty()) return;
		// Foes are taken by turn count over the living ones: with 3 alive, the fifth foe turn
		// (_foe_index 4) takes index 1. The target is a random living left member.
		Dummy f = foe_s.get(_foe_index++ % foe_s.size());
		engage(f, own_s.get(_r.nextInt(own_s.size())));
	}

	private ArrayList<Dummy> alive(Team team) {
		ArrayList<Dummy> ans = new ArrayList<Dummy>();
		for (Dummy d : team.get_members()) {
			if (d.get_VITAL() == VITAL_sta.ALIVE) ans.add(d);
		}
		return ans;
	}

	/**
	 * Marks f as the fighter, engaged on the target's cell, then dashes it to a spot DIS_DASH
	 * short of the target on f's own side in y. A dash speed of 0 skips the run and goes straight
	 * to DGO_END_MARKER. set_state hides START now that a fighter exists, and GO_START fires with
	 * f's dummy id.
	 */
	private void engage(Dummy f, Dummy target) {
		_fighter = f;
		f.get_bpak().activ_engaged();
		f.get_bpak().set_locked_target(target.get_NINESOME());
		Dual dest = new Dual(target.get_bat_x(), target.get_bat_y() + (is_left(f) ? -DIS_DASH : DIS_DASH));
		if (f.get_bpak().get_dgo_spd() == 0) {
			f.set_STATE(BATTLE_state.DGO_END_MARKER);
		} else {
			_mana_dummy.start_move(f, dest);
			_mana_SM.override_summ_to_dummy(f, new Id_pak(f.get_STORE_id(), 0, 35), BATTLE_fact.DASH_FACT, BATTLE_state.DGO_RUNNING);
		}
		set_state(COMBAT_state.ORGI_DEFAULT);
		script_event(SCRI_condi_type.GO_START, f.get_civ_pak().get_DUMMY_id());
	}

	private boolean is_left(Dummy d) {
		return _team_left.get_members().contains(d);
	}

	/**
	 * Moves the fighter one step through its cycle each frame: dash in, choose an action at
	 * ORGI_GO, walk home from ORGI_END, and hand the turn over at ORGI_BACK. play_combo runs after
	 * the switch on every frame, so a combo chosen here starts on the same frame.
	 */
	private void update_fighter(Dummy f) {
		Dummy target = _mana_team.get_locked_target(f, foe_team(f));
		switch (f.get_STATE()) {
		case DGO_RUNNING:
			if (_mana_dummy.dummy_move(f, f.get_bpak().get_dgo_spd())) f.set_STATE(BATTLE_state.DGO_END_MARKER);
			break;
		case ORGI_GO:
			// The fighter waits here while a combo plays or the cutpad is open. GO_END fires on
			// each frame it reaches the choice, and a script anime started for this member holds
			// the choice back.
			if (_tree_crys.containsKey(f) || _pad_dummy == f) break;
			script_event(SCRI_condi_type.GO_END, f.get_civ_pak().get_DUMMY_id());
			if (_spec_dummy == f) break;
			if (!_player_turn) {
				Combo_pak combo = _mana_AI.gen_CC_act_CQC(f, _team_right.get_members(), target, _mode);
				// A null or negative combo leaves the foe in ORGI_GO, so the AI is asked again
				// next frame.
				if (combo != null && combo.get_cid() >= 0) start_combo(f, combo.get_cid());
			} else if (f.get_bpak().get_cutpad_contents() != null && f.get_combo_s() != null) {
				_pad_dummy = f;
				_t_cutpad.set_dummy(f);
				_t_cutpad.set_type(CUTPAD_CTRL_TYPE.DEFAULT);
			} else if (f.get_bpak().is_enable_cqc() && !f.get_bpak().get_cqc_combo_s().isEmpty()) {
				// Without a cutpad, the first CQC combo is used; with neither, the fighter goes
				// straight home.
				start_combo(f, Combo_const.TREE_CQC_COMBO.get(f.get_bpak().get_cqc_combo_s().get(0)).get_self_id());
			} else {
				f.set_STATE(BATTLE_state.ORGI_END);
			}
			break;
		case ORGI_END:
			_tree_crys.remove(f);
			// A speed of 0 skips the walk, just as it skips the dash in engage.
			if (f.get_bpak().get_dgo_spd() == 0) {
				f.set_STATE(BATTLE_state.DBACK_END_MARKER);
			} else {
				_mana_dummy.start_move(f, new Dual(_tree_home.get(f)));
				f.set_STATE(BATTLE_state.DBACK_PRE);
			}
			break;
		case DBACK_PLAYING:
			if (_mana_dummy.dummy_move(f, f.get_bpak().get_dgo_spd())) f.set_STATE(BATTLE_state.DBACK_END_MARKER);
			break;
		case ORGI_BACK:
			f.get_bpak().shut_engaged();
			f.get_bpak().set_locked_target(null);
			if (f.get_VITAL() == VITAL_sta.ALIVE) standby(f);
			_fighter = null;
			// The turn flips only here, after the fighter is home, and ORGI_DEFAULT shows START
			// again when the turn is the player's.
			_player_turn = !_player_turn;
			set_state(COMBAT_state.ORGI_DEFAULT);
			script_event(SCRI_condi_type.BACK_END, f.get_civ_pak().get_DUMMY_id());
			break;
		default:
			break;
		}
		play_combo(f, target);
	}

	/**
	 * On a player attack the AI decides the target's reaction. NONO_STATE ends the ORGI_GO choice,
	 * and the ATK_START and COMBO_USED (dummy id, cid) events follow.
	 */
	private void start_combo(Dummy f, int cid) {
		_tree_crys.put(f, _fac_crys.get_CRYS_anime(f.get_STORE_id(), cid));
		Dummy target = _mana_team.get_locked_target(f, foe_team(f));
		if (_player_turn) _mana_AI.make_target_decision(target, _mode);
		f.set_STATE(BATTLE_state.NONO_STATE);
		script_event(SCRI_condi_type.ATK_START, f.get_civ_pak().get_DUMMY_id());
		script_event(SCRI_condi_type.COMBO_USED, f.get_civ_pak().get_DUMMY_id(), cid);
	}

	/**
	 * Plays the first screw of the fighter's combo anime, one count per frame. Summons that start
	 * at this count and belong to the fighter override its animation. A hit pack, when present,
	 * goes to both the fighter and the target along with HIT_FACT and IMPACT_ACT. At the screw's
	 * end the state becomes LETS_HIT, which makes later calls return at once while it lasts.
	 */
	private void play_combo(Dummy f, Dummy target) {
		Crys_anime crys = _tree_crys.get(f);
		if (crys == null || f.get_STATE() == BATTLE_state.LETS_HIT) return;
		Screw screw = crys.get_screw(0);
		for (Summon summ : screw.get_summon_s()) {
			if (summ.get_start_index() == screw.get_play_CT() && summ.get_STORE_id() == f.get_STORE_id()) {
				summ.set_onia(f.get_bpak().get_onia(summ.get_anime_info()));
				_mana_SM.override_special_summ(f, summ);
			}
		}
		Simpak simpak = screw.get_op_simpak();
		if (simpak != null) {
			f.set_simpak(simpak);
			target.set_simpak(simpak);
			f.set_FACT(BATTLE_fact.HIT_FACT);
			f.set_old_ACT(BATTLE_act.IMPACT_ACT);
		}
		screw.incre_PLAY_ct();
		if (screw.check_end()) {
			f.set_STATE(BATTLE_state.LETS_HIT);
		}
	}

	public Dual get_combat_callback() {
		return _callback;
	}

	public void clear_callback() {
		_callback = null;
	}

	public void clear_script() {
		_script_s.clear();
	}

	/**
	 * Drops the per-fight state but keeps the scripts, UI tools, buttons and instance, so a new
	 * start_combat can follow.
	 */
	public void release_simp() {
		_state = null;
		_fighter = null;
		_pad_dummy = null;
		_finished = false;
		_tree_crys.clear();
		_tree_home.clear();
		_visible_butt_s.clear();
		_select_butt = null;
		_team_left = null;
		_team_right = null;
		_spec_dummy = null;
		if (_t_snipe != null) _t_snipe.release();
		_t_snipe = null;
	}

	/**
	 * Also drops the scripts, UI tools, scene and the instance itself; the next get_instance
	 * starts from nothing, and init_ui rebuilds the buttons.
	 */
	public void release() {
		release_simp();
		_script_s.clear();
		if (_t_ui != null) _t_ui.release();
		if (_t_grid != null) _t_grid.release();
		if (_t_cutpad != null) _t_cutpad.release();
		if (_mana_scene != null) _mana_scene.release();
		_tree_butt_s = null;
		_instance = null;
	}

	/**
	 * The scene draws even with no fight, but the rest needs a state set by start_combat. The grid
	 * is drawn in both selection states and the cutpad otherwise while it is open; buttons and the
	 * battle UI go on top.
	 */
	public void paint(Graphics g) {
		if (_mana_scene != null) _mana_scene.paint(g);
		if (_state == null) return;
		draw_team(g, _team_left);
		draw_team(g, _team_right);
		switch (_state) {
		case ORGI_SELE_ATKER:
		case ORGI_SELE_TARGET:
			_t_grid.paint(g);
			break;
		default:
			if (_pad_dummy != null) _t_cutpad.paint(g);
			break;
		}
		if (_t_snipe != null) _t_snipe.paint(g);
		for (Oni_Button butt : _visible_butt_s) {
			_mana_render.render_onib_without_update(butt.get_summ(), g, butt.get_draw_pos());
		}
		_t_ui.paint(g, _state);
	}

	private void draw_team(Graphics g, Team team) {
		for (Dummy d : team.get_members()) {
			_mana_render.render_onib_without_update(d.get_bat_SUMM(), g, d.get_bpak().get_bat_pos());
		}
	}

	/**
	 * Presses are ignored with no fight or after the end. A press on a visible button only records
	 * it, to act on at release. Otherwise it picks a living attacker, then a living target, which
	 * engages them, or it goes to the open cutpad. Picking the member with dummy id 9 fires
	 * NOVA_SELE.
	 */
	public void on_down(int x, int y) {
		if (_state == null || _finished) return;
		_select_butt = _mana_butt.check_butt_s(_visible_butt_s, x, y);
		if (_select_butt != null) return;
		switch (_state) {
		case ORGI_SELE_ATKER:
			Dummy atker = _t_grid.on_touch(x, y);
			if (atker != null && atker.get_VITAL() == VITAL_sta.ALIVE) {
				_fighter = atker;
				set_state(COMBAT_state.ORGI_SELE_TARGET);
				if (atker.get_civ_pak().get_DUMMY_id() == 9) script_event(SCRI_condi_type.NOVA_SELE);
			}
			break;
		case ORGI_SELE_TARGET:
			Dummy target = _t_grid.on_touch(x, y);
			if (target != null && target.get_VITAL() == VITAL_sta.ALIVE) {
				engage(_fighter, target);
			}
			break;
		default:
			if (_pad_dummy != null) {
				_pad_down = true;
				pad_matched(_t_cutpad.on_down(x, y));
			}
			break;
		}
	}

	/**
	 * Null means the pad gesture has not matched a combo yet; the pad is closed before
	 * start_combo, so it is no longer drawn or fed.
	 */
	private void pad_matched(Combo_pak combo) {
		if (combo == null) return;
		Dummy f = _pad_dummy;
		_pad_dummy = null;
		_pad_down = false;
		start_combo(f, combo.get_cid());
	}

	/**
	 * A button acts only if the release lands on the same visible button as the press. BACK drops
	 * the picked attacker and returns to ORGI_DEFAULT.
	 */
	public void on_release(float x, float y) {
		_pad_down = false;
		Oni_Button butt = _select_butt;
		_select_butt = null;
		if (butt == null || _state == null || _mana_butt.check_butt_s(_visible_butt_s, (int) x, (int) y) != butt) return;
		switch (butt.get_type()) {
		case BAT_START_CC:
			set_state(COMBAT_state.ORGI_SELE_ATKER);
			break;
		case BAT_BACK:
			_fighter = null;
			set_state(COMBAT_state.ORGI_DEFAULT);
			break;
		case BAT_FIRE:
			theater_fire();
			break;
		default:
			break;
		}
	}

	/**
	 * A drag feeds the cutpad only while a press that reached it is held; otherwise it moves the
	 * sniper scope when one exists.
	 */
	public void on_scroll(Dual pt, float dx, float dy) {
		if (_pad_dummy != null && _pad_down) {
			pad_matched(_t_cutpad.on_scroll(pt, dx, dy));
		} else if (_t_snipe != null) {
			_t_snipe.on_scroll(pt, (int) dx, (int) dy);
		}
	}
}
