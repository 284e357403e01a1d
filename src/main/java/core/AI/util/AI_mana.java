/*
 * Makes the battle decisions for computer-controlled Dummy units, using one shared Random to roll
 * against each unit's mood pass rate to decide whether it acts, defends, revives or picks a combo,
 * and which foe to aim at. inject_AI_both_team runs inject_AI_solo for each side; that pass fills
 * each eligible member's Actpak with a target and an offense decision. refine_AI later turns a
 * stored decision into Combo_data once the member's general cooldown is full. The two echo flags
 * are instance state shared by every call, so the captain crisis alert and its undo each fire once
 * per switch between crisis and calm.
 */
package core.AI.util;

import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;

import core.AI.cons.AI_cons;
import core.AI.cons.AI_cons.AI_OFFENSE_decision;
import core.AI.cons.AI_cons.AI_marker;
import core.AI.cons.AI_cons.CD_typ;
import core.AI.cons.AI_cons.HP_estim;
import core.AI.cons.Micro_cons;
import core.AI.gen_model.Actpak;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.persona.cons.Crys_Pak_Const;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.BATTLE_act;
import core.persona.cons.Persona_const.BATTLE_fact;
import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.cons.Persona_const.BATTLE_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.gen_model.Combo_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeMap;

import war.gen_model.Combo_data;
import war.model.CW_square;
import war.util.Square_mana;

public class AI_mana {
	/**
	 * Built on the first get_instance call; the constructor is public, so a separate instance made
	 * with new gets its own Random and its own crisis flags.
	 */
	public static AI_mana _instance = null;
	private Random _r;
	private Team_mana _mana_team;
	private Debug_tracker _t;
	private Pos_manager _mana_pos;
	private Dummy_mana _mana_dummy;
	private Square_mana _mana_square;
	/**
	 * Latches for the opposing lead's crisis handling in inject_AI_solo: ON is set when the crisis
	 * alert fires and cleared when the undo fires, and OFF is set and cleared the other way round,
	 * so neither action repeats while the state holds.
	 */
	private boolean _echo_CAP_ON = false;
	private boolean _echo_CAP_OFF = false;
	
	public static AI_mana get_instance() {
		if (_instance == null) {
			_instance = new AI_mana();
		}
		return _instance;
	}
	public AI_mana() {
		init_tools();
	}
	/**
	 * Called from the constructor; calling it again replaces the Random and re-reads every manager
	 * singleton.
	 */
	public void init_tools() {
		_r = new Random();
		_t = Debug_tracker.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
		_mana_pos = Pos_manager.get_instance();
		_mana_square = Square_mana.get_instance();
	}
	public boolean gen_AI_revive_TOKEN(Dummy dummy) {
		// The chance of doing nothing is 100 minus the pass rate; the proxy bonuses below lower
		// it, which raises the odds of reviving.
		int do_nothing_rate = 100 - dummy.get_aipk().get_basic_mood().get_pass_rate();
		// proxy 49: zombie, proxy 50: cres
		switch (dummy.get_civ_pak().get_proxy_id()) {
		case 49:
			do_nothing_rate -= AI_cons.ZMB_MOOD_BONUS;
			do_nothing_rate -= AI_cons.ZMB_REVIVE_BONUS;
			break;
		case 50:
			do_nothing_rate -= AI_cons.CRES_MOOD_BONUS;
			do_nothing_rate -= AI_cons.CRES_REVIVE_BONUS;
			break;
		default:
			break;
		}
		// The roll is 1..100 and succeeds when it is above the do-nothing rate. With pass rate 30
		// the rate is 70, so rolls 71..100 succeed, a 30% chance. A rate of 0 or less always
		// succeeds, and a rate of 100 or more never does.
		int gen_number = _r.nextInt(100) + 1;
		return gen_number > do_nothing_rate;
	}
	/**
	 * Same roll as the revive token, but a malus raises the do-nothing rate. For proxy 49 the mood
	 * bonus lowers the rate and a malus raises it. Proxy 50 returns from inside the inner switch:
	 * ORGI_DEF subtracts a defence bonus and every other mode adds a malus, so the roll at the
	 * bottom is reached only by other proxies and by 49.
	 */
	public boolean gen_AI_action_TOKEN(Dummy dummy, BATTLE_mode mode) {
		int do_nothing_rate = 100 - dummy.get_aipk().get_basic_mood().get_pass_rate();
		switch (dummy.get_civ_pak().get_proxy_id()) {
		case 49:
			do_nothing_rate -= AI_cons.ZMB_MOOD_BONUS;
			do_nothing_rate += AI_cons.ZMB_ACTION_TOKEN_MALUS;
			break;
		case 50:
			int gen_number;
			do_nothing_rate -= AI_cons.CRES_MOOD_BONUS;
			switch (mode) {
			case ORGI_DEF:
				do_nothing_rate -= AI_cons.CRES_ORGI_DEF_BONUS;
				gen_number = _r.nextInt(100) + 1;
				return gen_number > do_nothing_rate;
			default:
				do_nothing_rate += AI_cons.CRES_ACTION_TOKEN_MALUS;
				gen_number = _r.nextInt(100) + 1;
				return gen_number > do_nothing_rate;
			}
		default:
			break;
		}
		int gen_number = _r.nextInt(100) + 1;
		return gen_number > do_nothing_rate;
	}
	/**
	 * True only for STORE id 29; gen_DEF_act tests it before any roll, so such a unit never draws
	 * from the Random there.
	 */
	private boolean total_NAZ_monster_identification(Dummy target) {
		boolean b;
		switch (target.get_STORE_id()) {
		case 29:
			b = true;
			break;
		default:
			b = false;
			break;
		}
		return b;
	}
	/**
	 * A null act is only logged, and the target's previous old ACT stays in place.
	 */
	public void make_target_decision(Dummy target, BATTLE_mode mode) {
		BATTLE_act act = gen_DEF_act(target, mode);
		if (act == null) {
			_t.echo(this, "AI: ACT NULL");
		}
		else {
			target.set_old_ACT(act);
		}
	}
	/**
	 * Checks run in a fixed order: the STORE id test, then the action token, then the current
	 * FACT. Only NONO_FACT and BLOCK reach simple_mind_changing, which can still give null. Any
	 * other FACT gives null, so make_target_decision leaves the old act unchanged.
	 */
	public BATTLE_act gen_DEF_act(Dummy target, BATTLE_mode battle_mode) {
		BATTLE_act battle_act;
		if (total_NAZ_monster_identification(target)) {
			battle_act = BATTLE_act.NONO_IM_TOO_STUPID_ACT;
		}
		else if (gen_AI_action_TOKEN(target, battle_mode) == false) {
			battle_act = BATTLE_act.NONO_IM_LAZY_ACT;
		}
		else {
			switch (target.get_FACT()) {
			case NONO_FACT:
			case BLOCK:
				battle_act = simple_mind_changing(target);
				break;
			default:
				battle_act = null;
				break;
			}
		}
		return battle_act;
	}
	public boolean gen_REVIVE_act(Dummy dummy) {
		dummy.get_aipk();
		int roll = _r.nextInt(100) + 1;
		// The result is the revive token alone.
		boolean revive_token = gen_AI_revive_TOKEN(dummy);
		return revive_token;
	}
	/**
	 * Collects club members whose ninesome differs from the fighter's (compared with !=) and that
	 * are engaged. The order of fig_club is kept.
	 */
	private ArrayList<Dummy> gather_engaged_mate(ArrayList<Dummy> fig_club, Dummy fighter) {
		Dummy mate;
		ArrayList<Dummy> engaged_mate_s = new ArrayList<>();
		for (Iterator<Dummy> iterator = fig_club.iterator(); iterator.hasNext(); ) {
			mate = iterator.next();
			if (mate.get_bpak().get_ninesome() != fighter.get_bpak().get_ninesome() && mate.get_bpak().is_engaged()) {
				engaged_mate_s.add(mate);
			}
		}
		return engaged_mate_s;
	}
	/**
	 * Only the first engaged mate locked on the target's ninesome decides the outcome. If that
	 * mate is in DBACK_PLAYING, a normal combo is rolled; in any other state the result is null
	 * and no later mate is checked. If no mate is locked on the target, the combo is rolled as
	 * usual.
	 */
	public Combo_pak gen_CC_act_CQC(Dummy fighter, ArrayList<Dummy> fig_club, Dummy target, BATTLE_mode mode) {
		Combo_pak combo_pak;
		ArrayList<Dummy> engaged_mate_s = gather_engaged_mate(fig_club, fighter);
		for (Iterator<Dummy> iterator = engaged_mate_s.iterator(); iterator.hasNext(); ) {
			Dummy solo = iterator.next();
			if (solo.get_bpak().get_locked_NINESOME() != target.get_NINESOME()) {
				continue;
			}
			switch (solo.get_STATE()) {
			case DBACK_PLAYING:
				combo_pak = gen_CC_act(fighter, target, mode);
				break;
			default:
				combo_pak = null;
				break;
			}
			return combo_pak;
		}
		combo_pak = gen_CC_act(fighter, target, mode);
		return combo_pak;
	}
	public Combo_pak gen_CC_act(Dummy fighter, Dummy target, BATTLE_mode mode) {
		// The pack starts with the fighter's STORE id and cid -1; for proxies other than 49 and 50
		// the -1 is what set_cid writes back.
		Combo_pak combo_pak = new Combo_pak(fighter.get_STORE_id(), -1, null);
		fighter.get_aipk();
		// The strength roll (1..100) is drawn before the action token, so every call uses two
		// values from the Random even when the token fails.
		int random_number = _r.nextInt(100) + 1;
		boolean action_token = gen_AI_action_TOKEN(fighter, mode);
		if (!action_token) {
			combo_pak = null;
		}
		else {
			boolean heavy_it_is = false;
			boolean mega_it_is = false;
			int heavy_limit = fighter.get_aipk().get_basic_mood().get_pass_rate();
			switch (fighter.get_civ_pak().get_proxy_id()) {
			case 49:
				heavy_limit += AI_cons.ZMB_MOOD_BONUS;
				break;
			case 50:
				heavy_limit += AI_cons.CRES_MOOD_BONUS;
				break;
			default:
				break;
			}
			// The multiply by 100 and the later divide by 100 leave about heavy_limit / MEGA_RATE
			// after integer division. For example, with heavy_limit 60 and MEGA_RATE 4, 6000/4 =
			// 1500 and 1500/100 = 15. Rolls 1..14 are mega, 15..59 are heavy and 60..100 are
			// plain; a roll equal to a limit falls to the next tier because the tests use <.
			int mega_limit = heavy_limit * 100 / AI_cons.MEGA_RATE / 100;
			if (random_number < mega_limit) {
				mega_it_is = true;
			}
			else if (random_number < heavy_limit) {
				heavy_it_is = true;
			}
			int crys_pak_id = -1;
			switch (fighter.get_civ_pak().get_proxy_id()) {
			case 49:
				// Proxy 49 uses cid 2 for heavy or mega and cid 1 otherwise; the break leaves only
				// the inner switch.
				if (heavy_it_is || mega_it_is) {
					crys_pak_id = 2;
					break;
				}
				crys_pak_id = 1;
				break;
			case 50:
				// A mega roll while the fighter is not in CC returns a kickout marker pack instead
				// of a cid.
				if (mega_it_is) {
					if (!fighter.get_bpak().is_CC()) {
						combo_pak = new Combo_pak(AI_marker.AI_KICKOUT_MARKER);
						return combo_pak;
					}
					crys_pak_id = 1;
				}
				else {
					if (heavy_it_is) {
						crys_pak_id = 0;
					}
					else {
						crys_pak_id = 2;
					}
				}
				// A target in SPANK_FACT overrides whichever cid the tiers chose.
				if (target.get_FACT() == BATTLE_fact.SPANK_FACT) {
					crys_pak_id = 4;
				}
				// A fighter in any EOC state gets no combo at all, even after a cid or the target
				// override was set.
				switch (fighter.get_STATE()) {
				case EOC_JUMP:
				case EOC_PRE:
				case EOC_MARKER:
					return null;
				default:
					break;
				}
				break;
			default:
				break;
			}
			combo_pak.set_cid(crys_pak_id);
		}
		return combo_pak;
	}
	/**
	 * A fair coin decides whether to change anything. BLOCKING is cancelled and STDB_DEF is turned
	 * into a pre-block; every other state, or a false coin, gives null. The target's STATE and
	 * FACT are changed in place.
	 */
	private BATTLE_act simple_mind_changing(Dummy target) {
		BATTLE_act battle_act = null;
		boolean _I_want_change = _r.nextBoolean();
		if (_I_want_change) {
			if (target.get_STATE() == BATTLE_state.BLOCKING) {
				target.set_FACT(BATTLE_fact.CANCEL);
				battle_act = BATTLE_act.CANCEL_ACT;
			}
			else if (target.get_STATE() == BATTLE_state.STDB_DEF) {
				target.set_STATE(BATTLE_state.LETS_BLOCK);
				target.set_FACT(BATTLE_fact.BLOCK);
				battle_act = BATTLE_act.NONO_IM_PRE_BLOCKING_ACT;
			}
		}
		return battle_act;
	}
	/**
	 * The coin picks block or dodge. A unit already in the chosen stance is left alone. A unit in
	 * the other stance switches only when a 0..99 roll is below MIND_CHANGING_RATE, so the rate
	 * reads as a percentage. STDB_DEF always switches. Leaving a dodge for a block sets CANCEL and
	 * returns CANCEL_DODGE_ACT. Leaving a block for a dodge changes only the FACT, not the STATE.
	 */
	private BATTLE_act mind_changing(Dummy target) {
		BATTLE_act battle_act = null;
		boolean _I_do_BLOCK = _r.nextBoolean();
		int _really_wanna_CHANGE = _r.nextInt(100);
		if (_I_do_BLOCK) {
			if (target.get_STATE() == BATTLE_state.BLOCKING || target.get_STATE() == BATTLE_state.LETS_BLOCK) {
			}
			else if (target.get_STATE() == BATTLE_state.DODGING || target.get_STATE() == BATTLE_state.LETS_DODGE) {
				if (_really_wanna_CHANGE < AI_cons.MIND_CHANGING_RATE) {
					_t.echo(this, "Let's CANCEL IT DODGING");
					target.set_FACT(BATTLE_fact.CANCEL);
					battle_act = BATTLE_act.CANCEL_DODGE_ACT;
				}
			}
			else if (target.get_STATE() == BATTLE_state.STDB_DEF) {
				target.set_STATE(BATTLE_state.LETS_BLOCK);
				target.set_FACT(BATTLE_fact.BLOCK);
				_t.echo(this, "STDB->BLOCK");
				battle_act = BATTLE_act.NONO_IM_PRE_BLOCKING_ACT;
			}
		}
		else if (target.get_STATE() == BATTLE_state.DODGING || target.get_STATE() == BATTLE_state.LETS_DODGE) {
		}
		else if (target.get_STATE() == BATTLE_state.BLOCKING || target.get_STATE() == BATTLE_state.LETS_BLOCK) {
			if (_really_wanna_CHANGE < AI_cons.MIND_CHANGING_RATE) {
				_t.echo(this, "Let's change it to DODGE");
				target.set_FACT(BATTLE_fact.DODGE);
				battle_act = BATTLE_act.NONO_IM_PRE_DODGING_ACT;
			}
		}
		else if (target.get_STATE() == BATTLE_state.STDB_DEF) {
			target.set_STATE(BATTLE_state.LETS_DODGE);
			target.set_FACT(BATTLE_fact.DODGE);
			_t.echo(this, "STDB->DODGE");
			battle_act = BATTLE_act.NONO_IM_PRE_DODGING_ACT;
		}
		return battle_act;
	}
	private boolean pass_detection(HP_estim estim_actual, HP_estim detection_min) {
		// Passes when the actual level is at or below the minimum level. For a minimum level of 2,
		// levels 0, 1 and 2 pass and 3 fails.
		return estim_actual.get_lv() < detection_min.get_lv() + 1;
	}
	public Dummy scan_hurts(ArrayList<Dummy> target_s, HP_estim detec_min) {
		Dummy dummy;
		HP_estim estim_actual;
		ArrayList<Integer> hurt_s = new ArrayList<>();
		int ct = 0;
		// The list indexes are kept rather than the dummies, and the counter advances for every
		// entry so it stays aligned with target_s.
		for (Iterator<Dummy> iterator = target_s.iterator(); iterator.hasNext(); ) {
			dummy = iterator.next();
			estim_actual = dummy.get_wpak().get_hp_estim();
			if (pass_detection(estim_actual, detec_min)) {
				hurt_s.add(Integer.valueOf(ct));
			}
			ct++;
		}
		// With an empty list or no passing member the result is null; otherwise each passing
		// member is equally likely.
		if (hurt_s.isEmpty()) {
			dummy = null;
		}
		else {
			int lucky_guy = hurt_s.get(_r.nextInt(hurt_s.size())).intValue();
			dummy = target_s.get(lucky_guy);
		}
		return dummy;
	}
	public Dummy pickup_lucky_foe(Team enemy_party, Dummy ai_dummy) {
		ArrayList<Dummy> lucky_s = new ArrayList<>();
		// Only foes on the same line as the AI dummy are considered; an empty line gives null.
		ArrayList<Dummy> lined_foeid_s = _mana_dummy.get_line_foe_s(enemy_party, ai_dummy.get_NINESOME().get_line());
		if (!lined_foeid_s.isEmpty()) {
			HP_estim tempo_hp_estim;
			for (Iterator<Dummy> iterator = lined_foeid_s.iterator(); iterator.hasNext(); ) {
				Dummy foe = iterator.next();
				if (_mana_dummy.check_dummy_can_engaged(foe)) {
					tempo_hp_estim = foe.get_wpak().get_hp_estim();
					if (pass_detection(tempo_hp_estim, ai_dummy.get_aipk().get_detec_min_hostile())) {
						lucky_s.add(foe);
					}
				}
			}
			Dummy lucky_one;
			// When no foe is both engageable and detected, any foe on the line is picked at
			// random, including one that check_dummy_can_engaged rejected.
			if (lucky_s.isEmpty()) {
				lucky_one = lined_foeid_s.get(_r.nextInt(lined_foeid_s.size()));
			}
			else {
				lucky_one = lucky_s.get(_r.nextInt(lucky_s.size()));
				_t.echo(this, "atker=" + ai_dummy.get_name() + "; luckies=" + lucky_s.size() + "; lucky_one=" + lucky_one);
			}
			return lucky_one;
		}
		return null;
	}
	public Dummy pickup_closest_foe(Team enemy_party, Dummy ai_dummy) {
		// 128 marks that nothing was found, and the starting x of 32 is a bound: only foes with x
		// below 32 can be chosen.
		int min_id = 128;
		Dual min_dual = new Dual(32, 0);
		Dual nine_pos_solo;
		ArrayList<Dummy> lined_foeid_s = _mana_dummy.get_line_foe_s(enemy_party, ai_dummy.get_NINESOME().get_line());
		for (Iterator<Dummy> iterator = lined_foeid_s.iterator(); iterator.hasNext(); ) {
			Dummy foe = iterator.next();
			nine_pos_solo = foe.get_NINESOME().get_nine_pos();
			// A foe counts when it is not behind the AI dummy and can be engaged. The smallest x
			// wins, and on a tie the foe seen first stays chosen.
			if (!_mana_dummy.check_backward_foe(ai_dummy, nine_pos_solo) && _mana_dummy.check_dummy_can_engaged(foe) && nine_pos_solo.get_x() < min_dual.get_x()) {
				min_dual = nine_pos_solo;
				min_id = foe.get_MEMBER_id();
			}
		}
		// The winner is fetched again from the team by its member id, not taken from the line
		// list.
		return min_id == 128 ? null : enemy_party.get_memeber_at(min_id);
	}
	public Dummy pickup_random_foe(Team enemy_party, Dummy ai_dummy) {
		Dual nine_pos_solo;
		ArrayList<Integer> foe_id = new ArrayList<>();
		// Same filters as pickup_closest_foe without the x bound; each remaining foe's member id
		// is equally likely to be chosen.
		ArrayList<Dummy> lined_foeid_s = _mana_dummy.get_line_foe_s(enemy_party, ai_dummy.get_NINESOME().get_line());
		for (Iterator<Dummy> iterator = lined_foeid_s.iterator(); iterator.hasNext(); ) {
			Dummy foe = iterator.next();
			nine_pos_solo = foe.get_NINESOME().get_nine_pos();
			if (!_mana_dummy.check_backward_foe(ai_dummy, nine_pos_solo) && _mana_dummy.check_dummy_can_engaged(foe)) {
				foe_id.add(Integer.valueOf(foe.get_MEMBER_id()));
			}
		}
		int size;
		Dummy dummy;
		if (foe_id.isEmpty()) {
			dummy = null;
		}
		else {
			size = foe_id.size();
			int lucky_id = foe_id.get(_r.nextInt(size)).intValue();
			dummy = enemy_party.get_memeber_at(lucky_id);
		}
		return dummy;
	}
	public Actpak gen_MILK_deci(Dummy ai_dummy, Team party) {
		// Picks a random party member whose estimate is at or below MID; the result is null when
		// no one qualifies.
		Dummy milk_target = scan_hurts(party.get_members(), HP_estim.MID);
		return milk_target != null ? new Actpak(ai_dummy, milk_target, AI_cons.AI_OFFENSE_decision.ANY_MEDIC) : null;
	}
	public void gen_SHOOTER_deci(Dummy ai_dummy, Team enemy_party) {
		Dummy lucky_foe;
		Actpak actpak = ai_dummy.get_aipk().get_actpak();
		// The target id is cleared whenever no hostile shares the shooter's line, before any new
		// target is picked.
		if (!_mana_dummy.check_same_line_hostile(ai_dummy, enemy_party)) {
			actpak.reset_target_id();
		}
		// A new random foe is set only when the victim id still equals the initial value; the
		// assignment inside the test stores the foe.
		if (ai_dummy.get_vic_id() == Persona_const.INIT_VICTIM_ID && (lucky_foe = pickup_random_foe(enemy_party, ai_dummy)) != null) {
			actpak.refresh_actpak(ai_dummy, lucky_foe, AI_cons.AI_OFFENSE_decision.ANY_STG);
		}
	}
	public void inject_AI_both_team(Team any_party, Team ops_party, TreeMap<NINE_GRID, CW_square> square_t, TreeMap<NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {
		// The first team is handled as the player's side and the second as opponents. Both passes
		// share the grid maps and the crisis flags.
		inject_AI_solo(any_party, ops_party, true, square_t, layer_dummy_t);
		inject_AI_solo(ops_party, any_party, false, square_t, layer_dummy_t);
	}
	public void check_AI(Team any_party) {
		boolean at_least_one = false;
		for (Iterator<Dummy> iterator = any_party.get_members().iterator(); iterator.hasNext(); ) {
			Dummy dummy = iterator.next();
			if (dummy.get_aipk().get_actpak() == null) {
				continue;
			}
			at_least_one = true;
			_t.echo(this, String.valueOf(dummy.get_name()) + ": " + dummy.get_aipk().get_actpak().get_decision());
		}
		if (!at_least_one) {
			_t.echo(this, "NO-ONE has AI decision???");
		}
	}
	/**
	 * DYING and DEAD members get no AI; every other vital state passes.
	 */
	private boolean vital_AI_passed(Dummy member) {
		boolean b;
		switch (member.get_VITAL()) {
		case DYING:
		case DEAD:
			b = false;
			break;
		default:
			b = true;
			break;
		}
		return b;
	}
	private boolean lead_checking(Dummy member, boolean is_player, int lead_id) {
		// Only on the player's side is the lead excluded from AI.
		return is_player && member.get_wpak().get_member_id() == lead_id;
	}
	private boolean foe_lead_checking(Dummy member, int foe_lead_id) {
		return member.get_wpak().get_member_id() == foe_lead_id;
	}
	private boolean special_state_JUMP(Dummy member) {
		boolean b;
		switch (member.get_cw_state()) {
		case ATKING:
		case IMPACTING:
		case MOVING:
		case SUMM_IN_OUT:
			b = true;
			break;
		default:
			b = false;
			break;
		}
		return b;
	}
	private boolean special_dummy_JUMP(Dummy member) {
		boolean b;
		switch (member.get_STORE_id()) {
		case 74:
			b = true;
			break;
		default:
			b = false;
			break;
		}
		return b;
	}
	public void inject_AI_solo(Team any_party, Team ops_party, boolean is_player, TreeMap<NINE_GRID, CW_square> square_t, TreeMap<NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {
		// The lead's member id is read once and used both to skip the player lead and to find the
		// opposing lead.
		int lead_id = any_party.get_lead().get_wpak().get_member_id();
		for (Iterator<Dummy> iterator = any_party.get_members().iterator(); iterator.hasNext(); ) {
			Dummy member = iterator.next();
			// Members are skipped when they fail the vital check, are the player lead, have no AI
			// pack, or are busy attacking, impacting, moving or summoning.
			if (!vital_AI_passed(member) || lead_checking(member, is_player, lead_id) || member.get_aipk() == null || special_state_JUMP(member)) {
				continue;
			}
			// Crisis handling runs only for the opposing team's lead. When a crisis is sensed, the
			// captain alert fires once until the OFF latch fires. Without a crisis, an active BERZ
			// is switched off.
			if (!is_player && foe_lead_checking(member, lead_id)) {
				if (sensor_crisis(any_party, square_t, layer_dummy_t)) {
					if (!_echo_CAP_ON) {
						inject_CRISIS_cap(any_party, ops_party, !_echo_CAP_ON);
						_t.echo_err(this, "Cap Crisis MODE is ON");
						_echo_CAP_ON = true;
						_echo_CAP_OFF = false;
					}
				}
				else if (member.get_wpak().get_cur_BERZ() != Micro_cons.BERZ_mirco.OFF) {
					member.get_wpak().set_cur_BERZ(Micro_cons.BERZ_mirco.OFF);
				}
				// This test runs whether or not a crisis was sensed, so once the lead's BERZ is
				// OFF the undo runs once and flips both latches.
				if (member.get_wpak().get_cur_BERZ() == Micro_cons.BERZ_mirco.OFF && !_echo_CAP_OFF) {
					_t.echo_err(this, "Cap BERZ OFF: auto");
					_echo_CAP_OFF = true;
					_echo_CAP_ON = false;
					_mana_dummy.exe_UNDO_crisis(member, _echo_CAP_OFF);
				}
			}
			// Behaviour is dispatched only when the member's action cooldown allows. The opposing
			// lead takes this path too after its crisis handling.
			if (_mana_dummy.act_cool_down(member)) {
				switch (member.get_wpak().get_wbehav()) {
				case SOLDIER:
				case TANK:
					gen_SIMP_solider_tank_act(member, any_party, ops_party);
					break;
				case SHOOTER:
					gen_SHOOTER_deci(member, ops_party);
					break;
				default:
					break;
				}
			}
		}
	}
	private void inject_CRISIS_cap(Team any_party, Team ops_party, boolean echo) {
		Dummy captain = any_party.get_lead();
		// The capacity is 3 but two cooldowns are passed, attack first and then move, in the order
		// exe_Crisis_alert receives them.
		ArrayList<Integer> crisis_CD_s = new ArrayList<>(3);
		crisis_CD_s.add(Integer.valueOf(Persona_const.CAP_CRISIS_ATK_CD));
		crisis_CD_s.add(Integer.valueOf(Persona_const.CAP_CRISIS_MOVE_CD));
		_mana_dummy.exe_Crisis_alert(captain, crisis_CD_s, echo);
	}
	private void debug_AI_info(Dummy ai_dummy, Team other_party, String special_name) {
		String s;
		Dummy target;
		// Output is produced only for the member whose name equals special_name.
		if (ai_dummy.get_name().equals(special_name)) {
			s = "AI_DEBUG:" + ai_dummy.get_name() + " cooling down start=" + ai_dummy.get_wpak().get_gen_CD();
			target = other_party.get_memeber_at(ai_dummy.get_vic_id());
			debug_dummy_AI_init(ai_dummy);
			s = String.valueOf(s) + "; Actpak: ";
			s = String.valueOf(s) + ai_dummy.get_name() + "_" + ai_dummy.get_NINESOME() + ai_dummy.get_aipk().get_actpak().debug_war();
			if (target == null) {
				s = String.valueOf(s) + "no target";
			}
			else {
				s = String.valueOf(s) + target.get_name() + "_" + target.get_NINESOME();
			}
			_t.echo(this, s);
		}
	}
	/**
	 * Logs which link in the chain dummy, AI pack, actpak is null, checking from the outside in.
	 */
	public void debug_dummy_AI_init(Dummy dummy) {
		if (dummy == null) {
			_t.echo(this, "Dummy is null");
		}
		if (dummy.get_aipk() == null) {
			_t.echo(this, "Dummy's aPak is null");
		}
		if (dummy.get_aipk().get_actpak() == null) {
			_t.echo(this, "Dummy's aPak's actpak is null");
		}
	}
	public boolean refine_AI(Team party, Team ops_party, boolean foe_party) {
		boolean result = false;
		boolean foe_lead_acting = false;
		// Members without an AI pack are skipped. The call is placed before || so every member is
		// refined even after one has returned true.
		for (Iterator<Dummy> iterator = party.get_members().iterator(); iterator.hasNext(); ) {
			Dummy member = iterator.next();
			if (member.get_aipk() == null) {
				continue;
			}
			foe_lead_acting = refine_AI_solo(member, ops_party) || foe_lead_acting;
		}
		// For the foe party the result is true when any member's refinement reported the foe lead;
		// for the other party it is false.
		return foe_party ? foe_lead_acting : result;
	}
	private boolean refine_AI_solo(Dummy dummy, Team ops_party) {
		AI_OFFENSE_decision deci;
		boolean result = false;
		AI_OFFENSE_decision offense_decision = AI_cons.AI_OFFENSE_decision.NONO;
		// Work starts only with a non-empty actpak and a full general cooldown.
		if (!dummy.get_aipk().check_empty_actpak() && _mana_pos.check_CD_full(dummy.get_wpak().get_gen_CD())) {
			deci = dummy.get_aipk().get_actpak().get_decision();
			switch (deci) {
			case ANY_MELEE:
			case ANY_STG:
				// The cooldown is set to ATK before the combo lookup, so it is spent even when no
				// matching combo exists.
				dummy.get_wpak().set_gen_CD(CD_typ.ATK);
				Combo_data combo_data = convert_decision_to_COMBO_gen(dummy);
				if (combo_data != null) {
					dummy.get_aipk().set_combopak(combo_data);
					if (foe_lead_checking(dummy)) {
						result = true;
					}
				}
				break;
			default:
				break;
			}
		}
		return result;
	}
	private boolean foe_lead_checking(Dummy dummy) {
		// A member counts as the foe lead when its side is not OWN and its member id is 0.
		return dummy.get_wpak().get_fside() != Field_role.OWN && dummy.get_MEMBER_id() == 0;
	}
	private void debug_AI(Dummy fighter, Team ops_party) {
		Dummy target = _mana_team.get_target_dummy(fighter, ops_party);
		if (target != null) {
			_t.echo(this, String.valueOf(fighter.get_name()) + " vs. " + target.get_name() + ", cw_S=" + target.get_cw_state());
		}
	}
	public Combo_data convert_decision_to_COMBO_gen(Dummy fighter) {
		AI_OFFENSE_decision deci = fighter.get_aipk().get_actpak().get_decision();
		ArrayList<Combo_data> data_list = fighter.get_wpak().get_AI_combo_s();
		// Yields null when the decision is neither melee nor STG, or when the combo list has no
		// combo of that type.
		Combo_data cdata = exchange_decision_solo(data_list, deci, fighter);
		if (cdata == null) {
			cdata = null;
		}
		return cdata;
	}
	private Combo_data exchange_decision_solo(ArrayList<Combo_data> data_s, AI_OFFENSE_decision deci, Dummy dummy) {
		int r_index;
		Dual zone = null;
		Combo_data cdata = null;
		switch (deci) {
		case ANY_MELEE:
			zone = refine_zone(data_s, Crys_Pak_Const.METACOMBO_typ.MELEE);
			break;
		case ANY_STG:
			zone = refine_zone(data_s, Crys_Pak_Const.METACOMBO_typ.STG);
			break;
		default:
			break;
		}
		if (zone != null) {
			// A last index of 0 can only come from a zone whose first index is also 0, so index 0
			// is taken without rolling.
			if (zone.get_y() == 0) {
				r_index = 0;
			}
			else if (zone.check_full()) {
				r_index = zone.get_y();
			}
			else {
				// The roll is uniform over first..last inclusive. For zone (2,5) this is 2 +
				// nextInt(4), giving 2..5. The zone spans from the first match to the last, so
				// entries between them of another type can also be chosen.
				r_index = zone.get_x() + _r.nextInt(zone.get_y() - zone.get_x() + 1);
			}
			cdata = data_s.get(r_index);
		}
		return cdata;
	}
	// Returns the index range (first, last) of combos matching the meta type, or null if none match
	private Dual refine_zone(ArrayList<Combo_data> combo_dada_s, Crys_Pak_Const.METACOMBO_typ meta_typ) {
		int ct = 0;
		int limit = 0;
		Dual zone = null;
		boolean in_already = false;
		boolean green_light = false;
		for (Iterator<Combo_data> iterator = combo_dada_s.iterator(); iterator.hasNext(); ) {
			Combo_data cdada = iterator.next();
			// Only the two combo types of the requested meta type set the flag; every other type
			// leaves it false.
			switch (meta_typ) {
			case MELEE:
				switch (cdada.get_ctype()) {
				case MELEE_SINGLE:
				case MELEE_MULTI:
					green_light = true;
					break;
				}
				break;
			case STG:
				switch (cdada.get_ctype()) {
				case STG_SINGLE:
				case STG_MULTI:
					green_light = true;
					break;
				}
				break;
			}
			if (green_light) {
				// The first match fixes the start of the zone, and every later match moves the
				// end. For types STG, MELEE, STG, MELEE with MELEE requested, the zone is (1,3).
				if (!in_already) {
					in_already = true;
					zone = new Dual(ct, 0);
				}
				limit = ct;
			}
			++ct;
			// The flag is cleared after each entry so one match does not carry over to the next
			// combo.
			green_light = false;
		}
		if (zone != null) {
			zone.set_y(limit);
		}
		return zone;
	}
	private void gen_SOLIDIER_TANK_act(Dummy ai_dummy, Team party, Team ops_party) {
		boolean move_incre = false;
		// A hostile on the unit's line moves one point of micro power from LOCK to MOV, and the
		// flag stops the empty-ring case from adding a second MOV point.
		if (_mana_dummy.detect_line(ai_dummy, ops_party)) {
			ai_dummy.get_aipk().get_micro().decre_power(Micro_cons.MICRO_act.LOCK, 1);
			ai_dummy.get_aipk().get_micro().incre_power(Micro_cons.MICRO_act.MOV, 1);
			move_incre = true;
		}
		ArrayList<Dual> ringed_nine_s = _mana_dummy.gen_ringed_nine(ai_dummy);
		if (ringed_nine_s.isEmpty()) {
			if (!move_incre) {
				ai_dummy.get_aipk().get_micro().incre_power(Micro_cons.MICRO_act.MOV, 1);
			}
		}
		else {
			ArrayList<Dummy> targ_s = _mana_dummy.gather_dummy_in_ringed(ops_party, ringed_nine_s);
			if (!targ_s.isEmpty()) {
				// Ring targets are narrowed to the FRONT view zone; one is chosen at random as a
				// melee target, and the micro powers are reset after the choice.
				ArrayList<Dummy> ringed_targ_s = _mana_dummy.gather_special_vzone_from_dummy(targ_s, AI_cons.VIEW_zone.FRONT, ai_dummy);
				if (!ringed_targ_s.isEmpty()) {
					Dummy lucky_foe = ringed_targ_s.get(_r.nextInt(ringed_targ_s.size()));
					ai_dummy.get_aipk().get_actpak().refresh_actpak(ai_dummy, lucky_foe, AI_cons.AI_OFFENSE_decision.ANY_MELEE);
					_mana_dummy.reset_micro(ai_dummy);
				}
			}
		}
	}
	private void gen_SIMP_solider_tank_act(Dummy ai_dummy, Team party, Team ops_party) {
		ArrayList<Dual> ringed_nine_s = _mana_dummy.gen_ringed_nine(ai_dummy);
		ArrayList<Dummy> targ_s = _mana_dummy.gather_dummy_in_ringed(ops_party, ringed_nine_s);
		// Opponents standing in the ring cells are passed to find_leftright_foe, and the result
		// becomes the melee target only if it is ALIVE.
		Dummy luckyfoe = _mana_team.find_leftright_foe(targ_s, ai_dummy);
		if (luckyfoe != null && luckyfoe.get_VITAL() == VITAL_sta.ALIVE) {
			ai_dummy.get_aipk().get_actpak().refresh_actpak(ai_dummy, luckyfoe, AI_cons.AI_OFFENSE_decision.ANY_MELEE);
		}
	}
	private boolean sensor_crisis(Team any_party, TreeMap<NINE_GRID, CW_square> square_t, TreeMap<NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {
		// Crisis is the default: a team with fewer than MIN_MEMBER_TRIGGER + 1 members is always
		// in crisis.
		boolean result = true;
		int party_count = any_party.get_member_count();
		Dummy captain = any_party.get_lead();
		if (party_count >= AI_cons.MIN_MEMBER_TRIGGER + 1) {
			ArrayList<NINE_GRID> empty_grid = _mana_square.gen_empty_area_FSIDE(captain.get_wpak().get_fside(), square_t, layer_dummy_t);
			// Empty cells on the captain's side are added to the member count. For example, with 3
			// members and 2 empty cells the sum is 5, which ends the crisis only if
			// MIN_BLOCK_TRIGGER is 4 or less.
			if (empty_grid.size() + party_count >= AI_cons.MIN_BLOCK_TRIGGER + 1) {
				result = false;
			}
		}
		return result;
	}
}
