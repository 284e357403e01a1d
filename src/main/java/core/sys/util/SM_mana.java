/*
 * Singleton that advances the per-tick state machines of dummies in battle (CC, STG, THEATER) and
 * in war. In battle, duper_team_SM pairs each engaging fighter with its locked target and runs
 * super_duper_OAI_run_the_SM. That call first runs the end-of-animation handlers and plays the
 * animations of fighter and target, then the mode handlers turn acts into hits, damage, stamina
 * loss, shaking, pauses and death plans. In war, war_SM resolves impacting fighters into hits,
 * switches victims to hurt anime, plays impactors and keepers, starts death anime for knocked-out
 * dummies and applies end-of-animation follow-ups last. Most animation switches go through
 * override_summ_to_dummy, which installs a fresh summon, sets the MARKER frame and resets the
 * end-of-animation flag; war switches go through Dummy_mana instead. State kept across calls is
 * the helper singletons, one Random, the debug SM snapshots, the defender act counters and the CRE
 * stay counter.
 */
package core.sys.util;

import constants.general.model.Game_enums;

import core.AI.gen_model.Stapak;
import core.AI.util.AI_mana;
import core.CC.gen_model.SM_pak;
import core.CC.gen_model.Simpak;
import core.anime.cons.Anim_pak_const;
import core.anime.model.Onia;
import core.anime.model.Summon;
import core.anime.util.Summon_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.item.gen_model.Simp_WP_pak;
import core.item.util.Simp_WP_mana;
import core.persona.cons.Crys_Pak_Const;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import war.gen_model.Combo_data;

/************************
 * State machine manager for battle (CC/STG/THEATER) and war dummies.
 * FACT and STATE describe what the dummy's battle summon is currently executing,
 * old_ACT is the action to be executed.
 */
public class SM_mana {

	/**
	 * Sole instance, built by the first get_instance call; the constructor is private, so other
	 * classes reach the manager through get_instance.
	 */
	private static SM_mana _instance = null;
	
	//**********OTHERS***********
	private Random _r;
	/**
	 * The helper references below start null and are filled by init_tools from the constructor, so
	 * they are set by the time get_instance hands out the instance.
	 */
	private Debug_tracker _t = null;
	private Summon_mana _mana_summ = null;
	private Pos_manager _mana_pos = null;
	private Simp_WP_mana _mana_simp_WP = null;
	private Team_mana _mana_team = null;
	private AI_mana _mana_AI = null;	
	private Dummy_mana _mana_dummy = null;

	/**
	 * Defender act counters fed by dummy_SM_DEF and kept for the life of the singleton: x grows on
	 * NONO_ACT, NONO_IM_TOO_STUPID_ACT, NONO_IM_LAZY_ACT, NONO_IM_IN_AIR_ACT and
	 * NONO_IM_BEATEN_ACT, y on block and dodge acts including their pre-block and pre-dodge forms.
	 */
	private Dual _AI_act_ct = new Dual(); //x: idle acts, y: block/dodge acts
	/**
	 * Last FACT/old_ACT/STATE triple that debug_SM echoed for the fighter and for the target;
	 * debug_SM replaces a snapshot when the live state differs from it, which limits echoing to
	 * changes.
	 */
	private SM_pak _fig_prev_SM = new SM_pak();
	private SM_pak _tar_prev_SM = new SM_pak();

	/**
	 * Tick counter for the CRE_SHOT hold in special_FEN_CRE_SM: x starts at 0 and grows by one per
	 * call while CRE is in CRE_SHOT, and once check_OVER reports the limit passed, CRE animates
	 * again. As a field of the singleton, its count carries over between calls.
	 */
	private Dual _cre_STAY = new Dual(0, Persona_const.CRE_DEATH_STAY_LIMIT); //stay counter of CRE after being shot

	private SM_mana() {
		init_tools();
	}
	
	//************************
	//1. TOOLS
	//***********************
	
	public static SM_mana get_instance()
	{
		// Lazy creation on first use; later calls return the same object, so its counters and
		// snapshots are shared by every caller.
		if(_instance==null)
		{
			_instance = new SM_mana();
		}
		return _instance;
	}
	
	private void init_tools()
	{
		_t = Debug_tracker.get_instance();
		// One Random serves the NOVA limit offsets, the proxy-48 miss roll, the impact result roll
		// and the dodge anime choice.
		_r = new Random();
		_mana_summ = Summon_mana.get_instance();
		_mana_pos = Pos_manager.get_instance();
		_mana_simp_WP = Simp_WP_mana.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_AI = AI_mana.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
	}
	
	public boolean compare_SM(Dummy target, SM_pak sm_pak)
	{
		// Compares with ==; FACT, old_ACT and STATE are enum values, so this is true exactly when
		// all three match the snapshot that debug_SM stored.
		if(target.get_FACT()==sm_pak.get_fact()&&
		   target.get_old_ACT()==sm_pak.get_act()&&
		   target.get_STATE()==sm_pak.get_state())
		{
			return true;
		}
		
		return false;
	}
	
	/*******************
	 * Resets the STAY limit or the TWITTER limit of NOVA with a random offset.
	 */
	private void reset_NOVA_behav_limit(Dummy nova, Persona_const.NOVA_SPE_sta prev_sta)
	{
		// Both rolls are drawn on every call, even for a prev_sta with no case. r_int lies in
		// 0..NOVA_STA_RANDOM_BASE-1 and r_bool picks its sign: with a base of 10, r_bool false and
		// r_int 4 give LIMIT-4. The new Dual also restarts the count at 0.
		boolean r_bool = _r.nextBoolean();
		int r_int = _r.nextInt(Persona_const.NOVA_STA_RANDOM_BASE);
		
		// prev_sta names the phase that has just ended, so that phase's counter is renewed for its
		// next turn; special_NOVA_SM flips the phase before calling here.
		switch(prev_sta)
		{
			case STAY:
				//set limit of STAY
				if(r_bool)
					nova.get_civ_pak().set_nova_stay(new Dual(0, Persona_const.NOVA_STAY_LIMIT + r_int));
				else
					nova.get_civ_pak().set_nova_stay(new Dual(0, Persona_const.NOVA_STAY_LIMIT - r_int));
				break;
			case TWIT:
				//set limit of TWITTER
				if(r_bool)
					nova.get_civ_pak().set_nova_twit(new Dual(0, Persona_const.NOVA_TWITTER_LIMIT + r_int));
				else
					nova.get_civ_pak().set_nova_twit(new Dual(0, Persona_const.NOVA_TWITTER_LIMIT - r_int));
				break;
			default:
				break;
		}
	}
	
	/**********************
	 * Runs the war state machine of both teams once.
	 * */
	public void war_SM(Team party, Team ops_party)
	{
		_mana_team.encap_whole_tree(party,ops_party);

		// impact and hit
		ArrayList<Dummy> impact_s = null;
		ArrayList<Dummy> newbi_death = null;
		// Impacts are resolved first, so the knocked-out list exists when keepers are gathered and
		// hit_HIM_war has already set the victims' cw_state when the victim gather runs.
		impact_s = _mana_team.gather_impact_dummy_s(party, ops_party);
		newbi_death = check_impact_and_hit(impact_s, party, ops_party);

		// victims and keepers
		ArrayList<Dummy> newb_victim_s = null;
		ArrayList<Dummy> regular_keeper_s = null;
		
		newb_victim_s = _mana_team.gather_vic_dummy_s(party, ops_party,
				impact_s);
		regular_keeper_s = _mana_team.gather_regu_keepers(party, ops_party,
				newbi_death);
		
		// Runs before the end-of-animation pass at the bottom, so a victim's new hurt summon is
		// already installed when _EOA_war_total inspects it.
		new_victim_proc(newb_victim_s,party,ops_party);
		// Impactors advance before keepers; auto_play_anime also clears a JN act once the dummy
		// has played.
		auto_play_anime(impact_s);
		auto_play_anime(regular_keeper_s);
		
		// HURTING keepers advance their current shake by one step; the shake is not restarted
		// here.
		keepers_proc(regular_keeper_s);
		
		// Death anime are started after the playing above, so the dying summon set by
		// exe_death_plan_WAR is not advanced until the next call.
		newbi_death_proc(newbi_death);

		// Debug echo for the dummy whose DUMMY id is 18, on each call where that dummy is neither
		// ATKING nor STDBING.
		debug_DUMMY_war_in_team(party, ops_party, 18);
		
		// end of animation
		_EOA_war_total(party, ops_party);
	}
	
	private void newbi_death_proc(ArrayList<Dummy> newbi_death)
	{
		// newbi_death holds the victims returned by hubi_war_HITHIT, that is targets left not
		// ALIVE whose death show is not STAY; exe_death_plan_WAR starts their dying anime.
		for (Dummy dead : newbi_death) {
			exe_death_plan_WAR(dead);
		}
	}
	
	/*********
	 * DEBUG method
	 * */
	private void debug_DUMMY_war_in_team(Team party, Team ops_party, int wanted_did)
	{
		for(Dummy dummy: party.get_members())
		{
			debug_DUMMY_war_state(dummy, wanted_did);
		}
		
		for(Dummy dummy: ops_party.get_members())
		{
			debug_DUMMY_war_state(dummy, wanted_did);
		}
	}
	
	private void debug_DUMMY_war_state(Dummy dummy, int pass_did)
	{
		// Matches on the DUMMY id in the civ pak, not on the STORE id; ATKING and STDBING produce
		// no echo.
		if(dummy.get_civ_pak().get_DUMMY_id()==pass_did)
		{
			switch(dummy.get_cw_state())
			{
				case ATKING:
				case STDBING:
					break;
				default:
					_t.echo(this, "name="+dummy.get_name()+";stapak="+dummy.get_wpak().get_stapak());
					break;
			}
		}
	}
	
	/***********
	 * Hits the targets of the impacting fighters.
	 * @return the victims that got knocked out in this round
	 * */
	private ArrayList<Dummy> check_impact_and_hit(ArrayList<Dummy> impact_s, 
			Team party, Team hostile_party)
	{
		Dummy target = null;
		int  victim_party_id;
		// Holds the victims that hubi_war_HITHIT hands back; it stays empty when no hit knocks
		// anyone out, and newbi_death_proc then does nothing.
		ArrayList<Dummy> newbi_death = new ArrayList<Dummy>();
		for(Dummy fighter: impact_s)
		{
			// Dummies in impact_s that are no longer IMPACTING are skipped.
			if(fighter.get_cw_state()==Persona_const.CW_state.IMPACTING)
			{		
				// The fighter goes back to ATKING before its hit is applied, so the IMPACTING test
				// above fails on later calls and the same impact is not applied twice.
				_mana_dummy.override_stapak(fighter, new Stapak(null,null,Persona_const.CW_state.ATKING,"check_impact_and_hit"),"check_impact_and_hit");

				// find the victim in the opposing team
				switch(fighter.get_wpak().get_fside())
				{
					case OWN:
						victim_party_id = fighter.get_aipk().get_actpak().get_target_id();
						target = hostile_party.get_memeber_at(victim_party_id);
						break;
					case FOE:
						target = party.get_memeber_at(fighter.get_aipk().get_actpak().get_target_id());
						break;
					default:
						break;
				}
				
				if (target != null) {
					// hit_HIM_war returns non-null only when the hit leaves the target not ALIVE
					// with a death show other than STAY.
					Dummy newbi = hit_HIM_war(fighter, target, fighter.get_simpak());
					if (newbi != null) {
						newbi_death.add(newbi);
					}
				}
			}
		}
		return newbi_death;
	}
	
	/********
	 * DEBUG
	 * */
	private void debug_dummy_s(String descr,ArrayList<Dummy> dummy_s)
	{
		// Debug helper that echoes the name of each dummy in the list, plus the summon indicator
		// and real size for one named dummy.
		_t.echo(this, "DEBUG="+descr);
		for(Dummy dummy: dummy_s)
		{
			_t.echo(this, "name="+dummy.get_civ_pak().get_name());
			if(dummy.get_civ_pak().get_name().equals("Xiaoyao"))
			_t.echo(this, "cur_summ's indicator = "+dummy.get_bat_SUMM().get_indicator()+", real_size="+dummy.get_bat_SUMM().get_REAL_size());
		}
	}
	
	public void override_with_combopak(Team party, Team ops_party)
	{
		// override every member's stapak!
		for(Dummy dummy: party.get_members())
		{
			override_with_combopak_solo(dummy);
		}

		for(Dummy dummy: ops_party.get_members())
		{
			override_with_combopak_solo(dummy);
		}
	}
	
	public void override_with_combopak_solo(Dummy dummy)
	{
		// A combo counts as set when it is non-null and its cid is not -1. Of the combo meta
		// types, MELEE is the one acted on here: it forces fact CC, act JN and state ATKING. Other
		// metas and unset combos leave the stapak as it was.
		Combo_data cpak = dummy.get_aipk().get_combopak();
		dummy.get_wpak().get_stapak();
		Stapak stapak1;
		if(cpak!=null&&cpak.get_cid()!=-1)
		{
			switch(cpak.get_ctype().get_meta())
			{
				case MELEE:
					stapak1 = new Stapak(Persona_const.CW_fact.CC,Persona_const.CW_act.JN,Persona_const.CW_state.ATKING,"override_with_combopak_solo");
					_mana_dummy.override_stapak(dummy, stapak1,"override_with_combopak_solo");					
					break;
				default:
					break;
			}			
		}
	}
	
	private void auto_play_anime(ArrayList<Dummy> dummy_s)
	{
		for(Dummy dummy: dummy_s)
		{
			// Advances the dummy's summon one step through Summon_mana, then turns a JN act into
			// NA, so the act that triggered the animation is consumed by this play.
			_mana_summ.auto_play_DUMMY(dummy);
			if(dummy.get_cw_act()==Persona_const.CW_act.JN)
			{
				dummy.set_cw_act(Persona_const.CW_act.NA);
			}
		}
	}
	
	private void new_victim_proc(ArrayList<Dummy> new_victim_s,
			Team party, Team hostile_party)
	{
		Id_pak anime_info = null;
		// UPPER picks anime 16 and LOWER picks 17; another hurt zone leaves the value from before.
		int touched_anime_id = -1;
		Simpak simpak;
		
		for(Dummy victim: new_victim_s)
		{		
			if(victim==null)
			{
				break;
			}
			
			// HURTING and BROKEN victims both get an anime id from the aggressor's hurt zone, but
			// the second switch applies it to HURTING victims alone.
			switch(victim.get_cw_state())
			{
				case HURTING:
				case BROKEN:
					simpak = find_aggressor_simpak(party, hostile_party, victim);
					// A null aggressor simpak (negative aggressor id or failed lookup) ends the
					// whole pass with an error echo; victims later in the list are not processed
					// on this call.
					if(simpak == null)
					{
						_t.echo_err(this, "HEY BRAM, how the fuck the simpak is null??");
						return;
					}
					switch(simpak.get_hurt())
					{
						case UPPER:
							touched_anime_id = 16;
							break;
						case LOWER:
							touched_anime_id = 17;
							break;
						default:
							break;
					}
					anime_info = new Id_pak(victim.get_STORE_id(),0,touched_anime_id);
					break;
				default:
					break;
			}
			
			switch(victim.get_cw_state())
			{
				case HURTING:
					// HURTING victims get act JN and state STDBING with a null fact, passed to
					// Dummy_mana together with the hurt anime.
					Stapak stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.STDBING,"new_victim_proc");
					_mana_dummy.override_SUMM_cwars_regular(victim, anime_info, stapak,"new_victim_proc");
					break;
				default:
					break;
			}
		}
	}
	
	/**************
	 * @return the aggressor's simpak, null if the dummy has no aggressor
	 * */
	private Simpak find_aggressor_simpak(Team party, Team ops_party, Dummy vic_dummy)
	{
		Team the_ops = null;
		Simpak simpak = null;
		
		// The aggressor belongs to the side opposite the victim: OWN victims look in ops_party,
		// FOE victims in party.
		switch(vic_dummy.get_wpak().get_fside())
		{
			case OWN:
				the_ops = ops_party;
				break;
			case FOE:
				the_ops = party;
				break;
			default:
				break;
		}
		
		int agressor_id = vic_dummy.get_aipk().get_actpak().get_aggre_id();
		// A negative aggre_id means no aggressor is recorded and gives null.
		if(agressor_id<0)
		{
			simpak = null;
		}
		else{
			// Lookup failures, such as a team left null by an fside other than OWN or FOE, or a
			// failing member lookup, are caught, echoed with the victim's name and id, and give
			// null.
			try{
				simpak = the_ops.get_memeber_at(agressor_id).get_simpak();
			}catch(Exception e)
			{
				_t.echo_err(this, vic_dummy.get_name()+
						" at "+agressor_id+" get exception ="+e);
			}			
		}
		return simpak;
	}
	
	private void keepers_proc(ArrayList<Dummy> keeper_s)
	{
		for(Dummy keeper: keeper_s)
		{
			// HURTING keepers shake; with init false their current shake advances one step instead
			// of restarting from the current position.
			switch(keeper.get_cw_state())
			{
			case HURTING:
				shake_it(keeper, false);
				break;
			default:
				break;
			}
		}
	}
	
	private void _EOA_war_total(Team party, Team hostile)
	{
		// Own party first, then hostile; _EOA_war_solo skips members whose animation is still
		// running and dead ones.
		for(Dummy solo: party.get_members())
		{
			_EOA_war_solo(solo);
		}
		
		for(Dummy solo: hostile.get_members())
		{
			_EOA_war_solo(solo);
		}
	}
	
	//end of animation: override dummy to the following anime
	private void _EOA_suite(Dummy solo)
	{
		Id_pak anime_info = null;
		Stapak stapak = null;
		
		// BROKEN dummies keep their finished animation; none of the follow-ups below apply to
		// them.
		switch(solo.get_cw_state())
		{
			case BROKEN:
				return;
			default:
				break;
		}
		
		// Follow-up chain keyed by the finished anime id: 4→24, 5→25, 16→22 and 17→23 go to
		// RECOVERING; 22 to 25 and 70 go to 52 in STDBING; 26 and 27 mark the dummy DEAD; 40, 56,
		// 72, 120 and 152 are kept; 52 rewinds its indicator and loops. For example, a dummy
		// ending 16 plays 22, then 52, then 52 again. Ids with no case fail the null check below
		// and stay unchanged.
		switch(solo.get_bat_SUMM().get_anime_id())
		{
		  case 4:
			  anime_info = new Id_pak(solo.get_STORE_id(),0,24);
			  stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.RECOVERING,"_EOA_suite");
			  break;
		  case 5:
			  anime_info = new Id_pak(solo.get_STORE_id(),0,25);
			  stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.RECOVERING,"_EOA_suite");
			  break;
		  case 16:
			  anime_info = new Id_pak(solo.get_STORE_id(),0,22);
			  stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.RECOVERING,"_EOA_suite");
			  break;
		  case 17:
			  anime_info = new Id_pak(solo.get_STORE_id(),0,23);
			  stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.RECOVERING,"_EOA_suite");
			  break;
	  	  case 22:
		  case 23:
		  case 24:
		  case 25:
		  case 70:
			  anime_info = new Id_pak(solo.get_STORE_id(),0,52);
			  stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.STDBING, "_EOA_suite");
			  break;
		  case 26:
		  case 27:
			  // Marking DEAD stops later follow-ups, since _EOA_war_solo skips DEAD dummies.
			  solo.set_VITAL(Persona_const.VITAL_sta.DEAD);
			  return;
		  case 40:
		  case 56:
		  case 72:
		  case 120:
		  case 152:
			  return;
		  case 52:
			  //reset index
			  solo.get_bat_SUMM().init_indicator();
			  return;
		  default:
			  break;
		}
		
		// Both values are set together in the override branches, so this passes for those and
		// fails for the default path.
		if(anime_info!=null&&stapak!=null)
		{
			_mana_dummy.override_SUMM_cwars_regular(solo,anime_info,stapak,"_EOA_suite");
		}
	}
	
	private void _EOA_special_CC(Dummy solo)
	{
		Id_pak anime_info;
		Stapak stapak;
		
		// Type-2 animations of a CC or STG fact return to anime 52 in STDBING with act JN; other
		// facts keep the finished animation.
		switch(solo.get_cw_fact())
		{
			case CC:
			case STG:
				anime_info = new Id_pak(solo.get_STORE_id(),0,52);
				stapak = new Stapak(null,Persona_const.CW_act.JN, Persona_const.CW_state.STDBING, "_EOA_special_CC");
				_mana_dummy.override_SUMM_cwars_regular(solo,anime_info,stapak,"_EOA_special_CC");
				break;
			default:
				break;
		}
	}
	
	private void _EOA_war_solo(Dummy solo)
	{
		// Dead dummies and animations still running are skipped. The anime type of the finished
		// summon picks the handler: types 0 and 1 follow the suite chain, type 2 the special CC
		// rule, other types nothing.
		if(solo.get_bpak().is_EOA()&&solo.get_VITAL()!=Persona_const.VITAL_sta.DEAD)
		{
			Id_pak anime_info = solo.get_bat_SUMM().get_anime_info();
			switch(anime_info.get_ANIME_TYP_id())
			{
				case 0:
				case 1:
					_EOA_suite(solo);
					break;
				case 2:
					_EOA_special_CC(solo);
					break;
				default:
					break;
			}
		}
	}
	
	/***********
	 * Gathers the indexes of the members whose CW_act is JN, per side.
	 */
	private TreeMap<Persona_const.Field_role,ArrayList<Integer>> gather_NEWB(Team party, Team ops_party)
	{
		// A TreeMap keyed by the Field_role enum, so OWN and FOE iterate in the enum's declaration
		// order. The lists hold member positions within get_members, not DUMMY ids.
		TreeMap<Persona_const.Field_role,ArrayList<Integer>> justin_tree = new TreeMap<Persona_const.Field_role,ArrayList<Integer>>();
		justin_tree.put(Persona_const.Field_role.OWN, gather_justin_solo(party));
		justin_tree.put(Persona_const.Field_role.FOE, gather_justin_solo(ops_party));
		
		return justin_tree;
	}
	
	private ArrayList<Integer> gather_justin_solo(Team party)
	{
		ArrayList<Integer> id_s = new ArrayList<Integer>();
		// ct tracks the position in get_members, so each gathered index matches that list's order.
		int ct=0;
		for(Dummy member: party.get_members())
		{
			if(member.get_cw_act()==Persona_const.CW_act.JN)
			{
				member.reset_cw_act(); //clear it so it is not gathered twice
				id_s.add(ct);
			}
			ct+=1;
		}
		
		return id_s;
	}
	
	/******************
	 * Special state machine of FEN (defender) and CRE (attacker) in THEATER mode.
	 */	
	public void special_FEN_CRE_SM(Dummy fen, Dummy cre)
	{
		// Three phases per call. First, order states such as FEN_SEARCH_ORDER and DASH_IN_MARKER
		// become playing states with their anime. Then the end-of-animation handlers of FEN and
		// CRE pick follow-ups. Last, the pair is animated, with holds that depend on CRE's state.
		Battle_pak bpak = cre.get_bpak();
		
		switch(fen.get_FACT())
		{
			case FEN_SPECIAL:
				switch(fen.get_STATE())
				{
					// FEN_SEARCH_ORDER starts type-2 anime 82 in FEN_SEARCHING and FEN_STAY_ORDER
					// starts type-2 anime 80 in FEN_STAY; _EOA_fen rebuilds the same pair when
					// they end, so each state loops.
					case FEN_SEARCH_ORDER:
						Id_pak anime_info_FEN = new Id_pak(fen.get_STORE_id(), 2, 82);
						override_summ_to_dummy(fen, anime_info_FEN, Persona_const.BATTLE_fact.FEN_SPECIAL, Persona_const.BATTLE_state.FEN_SEARCHING);
						break;
						
					case FEN_STAY_ORDER:
						Id_pak anime_info_FEN2 = new Id_pak(fen.get_STORE_id(), 2, 80);
						override_summ_to_dummy(fen, anime_info_FEN2, Persona_const.BATTLE_fact.FEN_SPECIAL, Persona_const.BATTLE_state.FEN_STAY);
						
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		
		switch(cre.get_FACT())
		{
			case CRE_SPECIAL:
				switch(cre.get_STATE())
				{
					case DASH_IN_MARKER:
						
						// The dash target is FEN's x, and FEN's y plus the y of the CSOS offset of
						// the onib at index 0 of CRE's kickout onia; e.g. FEN at (300, 200) with
						// an offset y of 20 gives (300, 220). CRE is first placed at (70, 400)
						// with dash speed 15, then start_move heads it to that point while anime
						// 41 plays in DASHING.
						Onia onia = bpak.get_onia(Anim_pak_const.ORI_ANIME_KICKOUT);
						Dual pos = onia.get_onib_at(0).get_CSOS();
						Dual pos1 = new Dual(fen.get_bat_x(),fen.get_bat_y()+pos.get_y());
						bpak.set_dgo_spd(15);
						bpak.set_bat_pos(new Dual(70,400));
						_mana_dummy.start_move(cre, pos1);

						Id_pak anime_info_CRE = new Id_pak(cre.get_STORE_id(), 0, 41);
						override_summ_to_dummy(cre, anime_info_CRE, Persona_const.BATTLE_fact.CRE_SPECIAL, Persona_const.BATTLE_state.DASHING);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		
		// Both end-of-animation handlers run before animating, FEN first; _EOA_cre also reacts to
		// DASH_OVER_ORDER and CRE_SHOT_ORDER without waiting for the end of an animation.
		_EOA_fen(fen);
		_EOA_cre(fen,cre);
		// While CRE is KICKING_OUT, the cre_freez counter grows by one per call and both dummies
		// animate until check_OVER reports the limit passed; after that neither is played, which
		// holds the pair on their current frames.
		if(cre.get_STATE()==Persona_const.BATTLE_state.KICKING_OUT)
		{
			cre.get_civ_pak().get_cre_freez().incre_x(1);
			if(!cre.get_civ_pak().get_cre_freez().check_OVER())
			{
				_mana_summ.auto_play_DUMMY(fen);
				_mana_summ.auto_play_DUMMY(cre);
			}
		}
		else if(cre.get_STATE()==Persona_const.BATTLE_state.CRE_SHOT)
		{
			_cre_STAY.incre_x(1);
			if(_cre_STAY.check_OVER())
			{
				_mana_summ.auto_play_DUMMY(fen);
				_mana_summ.auto_play_DUMMY(cre);
			}
			else{
				_mana_summ.auto_play_DUMMY(fen);
			}
		}
		else if(cre.get_STATE()==Persona_const.BATTLE_state.CRE_SHOT_AND_GROUNDED)
		{
			_mana_summ.auto_play_DUMMY(fen);
		}
		else{
			_mana_summ.auto_play_DUMMY(fen);
			_mana_summ.auto_play_DUMMY(cre);
		}
	}
	
	private Dual gen_pos_near_targ(Dummy tar, boolean to_left)
	{
		// Returns a point next to tar that keeps its x and moves y by 35: y minus 35 when to_left,
		// plus 35 otherwise; e.g. (100, 200) to the left gives (100, 165).
		Dual pos = tar.get_bpak().get_bat_pos();
		int y;
		if(to_left)
		{
			y = pos.get_y()-35;
		}
		else{
			y = pos.get_y()+35;
		}
		return new Dual(pos.get_x(), y);
	}

	/************
	 * End of animation of FEN: replay the current searching or staying anime.
	 */
	private void _EOA_fen(Dummy fen)
	{
		// The brace-less if governs the whole switch. At the end of the searching or staying anime
		// the same anime is rebuilt from the start, which makes both states loop.
		if(fen.get_bpak().is_EOA())
		switch(fen.get_STATE())
		{
			case FEN_SEARCHING:
				Id_pak anime_info_FEN = new Id_pak(fen.get_STORE_id(), 2, 82);
				override_summ_to_dummy(fen, anime_info_FEN, Persona_const.BATTLE_fact.FEN_SPECIAL, Persona_const.BATTLE_state.FEN_SEARCHING);
				break;
				
			case FEN_STAY:
				Id_pak anime_info_FEN2 = new Id_pak(fen.get_STORE_id(), 2, 80);
				override_summ_to_dummy(fen, anime_info_FEN2, Persona_const.BATTLE_fact.FEN_SPECIAL, Persona_const.BATTLE_state.FEN_STAY);
				break;
			default:
				break;
		}
	}
	
	private void _EOA_cre(Dummy fen,Dummy cre)
	{
		// Acts at the end of an animation, or at once for the two ORDER states, so those orders
		// take effect on the call that first sees them.
		if(cre.get_bpak().is_EOA()||cre.get_STATE()==Persona_const.BATTLE_state.DASH_OVER_ORDER||cre.get_STATE()==Persona_const.BATTLE_state.CRE_SHOT_ORDER)
		{
			Id_pak anime_info;
			switch(cre.get_STATE())
			{
				// DASHING rebuilds anime 41 at each end, so it loops until CRE's state changes.
				case DASHING:
					anime_info = new Id_pak(cre.get_STORE_id(), 0, 41);
					override_summ_to_dummy(cre, anime_info, Persona_const.BATTLE_fact.CRE_SPECIAL, Persona_const.BATTLE_state.DASHING);
					break;
				case DASH_OVER_ORDER:
					// DASH_OVER_ORDER snaps CRE onto FEN's battle position before starting anime
					// 58 in KICKING_OUT, the state that special_FEN_CRE_SM counts with cre_freez.
					cre.get_bpak().set_bat_pos(fen.get_bpak().get_bat_pos());
					anime_info = new Id_pak(cre.get_STORE_id(), 0, 58);
					override_summ_to_dummy(cre, anime_info, Persona_const.BATTLE_fact.CRE_SPECIAL, Persona_const.BATTLE_state.KICKING_OUT);
					break;
				case CRE_SHOT_ORDER:
					// CRE_SHOT_ORDER shifts CRE by the CSOS offset of its current summon's
					// onib_op, added through Pos_manager with COM_typ.NORM, so anime 27 in
					// CRE_SHOT starts from that shifted point.
					Dual inter_pos = _mana_pos.adding(cre.get_bpak().get_bat_pos(), cre.get_bat_SUMM().get_onib_op().get_CSOS(), Game_enums.COM_typ.NORM);
					
					cre.get_bpak().set_bat_pos(inter_pos);
					anime_info = new Id_pak(cre.get_STORE_id(), 0, 27);
					override_summ_to_dummy(cre, anime_info, Persona_const.BATTLE_fact.CRE_SPECIAL, Persona_const.BATTLE_state.CRE_SHOT);
					break;
				case CRE_SHOT:
					// When the shot anime ends, CRE changes state and nothing else;
					// special_FEN_CRE_SM stops animating CRE in CRE_SHOT_AND_GROUNDED, so CRE
					// stays on its last frame.
					cre.set_STATE(Persona_const.BATTLE_state.CRE_SHOT_AND_GROUNDED);
					break;
				default:
					break;
			}
		}
	}
	
	/**************
	 * Special state machine of NOVA: alternates between STAY and TWITTER.
	 */
	public void special_NOVA_SM(Dummy nova)
	{
		// The phase in civ_pak (STAY or TWIT) drives two counters. FACT must be NOVA_SPECIAL for
		// them to move; duper_team_SM sets it before each call, because the overrides below write
		// other facts.
		Civ_pak civ_pak = nova.get_civ_pak();
		
		switch(nova.get_FACT())
		{
			case NOVA_SPECIAL:
				switch(civ_pak.get_nova_spe_sta())
				{
					case STAY:
						// STAY grows its counter by one per call. When check_full reports the
						// limit reached, the phase flips to TWIT, the stay limit is renewed with a
						// fresh random offset, and the state becomes a marker for _EOA_nova:
						// NOVA_CANCEL_NO_GUN_STAY_MARKER when the soldier has no simple weapons,
						// NOVA_TWIT_PRE_ORDER otherwise.
						civ_pak.get_nova_stay().incre_x(1);
						if(civ_pak.get_nova_stay().check_full())
						{
							civ_pak.set_nova_spe_sta(Persona_const.NOVA_SPE_sta.TWIT);
							reset_NOVA_behav_limit(nova, Persona_const.NOVA_SPE_sta.STAY);
							if(nova.get_soldier_pak().get_simp_wp_s().isEmpty())
							{
								_t.echo_err(this, "CANCEL_NO_GUN_MARKER");
								nova.set_STATE(Persona_const.BATTLE_state.NOVA_CANCEL_NO_GUN_STAY_MARKER);
							}
							else{
								nova.set_STATE(Persona_const.BATTLE_state.NOVA_TWIT_PRE_ORDER);
							}
						}
						break;
				
					case TWIT:
						// On the first TWIT call (count 0) the count moves to 1 and type-2 anime 1
						// starts in NOVA_TWIT_PRE; the early return skips _EOA_nova and the play
						// step, so the new anime is not advanced on this call.
						if(civ_pak.get_nova_twit().get_x()==0)
						{
							civ_pak.get_nova_twit().incre_x(1);
							Id_pak anime_info_NONO = new Id_pak(nova.get_STORE_id(), 2, 1);
							override_summ_to_dummy(nova, anime_info_NONO, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.NOVA_TWIT_PRE);
							
							return;
						}
						
						// Later calls keep counting; at the limit the phase returns to STAY, the
						// twit limit is renewed and NOVA_TWIT_END_MARKER hands over to _EOA_nova.
						civ_pak.get_nova_twit().incre_x(1);
						if(civ_pak.get_nova_twit().check_full())
						{
							civ_pak.set_nova_spe_sta(Persona_const.NOVA_SPE_sta.STAY);
							reset_NOVA_behav_limit(nova, Persona_const.NOVA_SPE_sta.TWIT);
							nova.set_STATE(Persona_const.BATTLE_state.NOVA_TWIT_END_MARKER);
						}
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}

		_EOA_nova(nova);
		
		// NOVA_NO_GUN_STAY is held without animating; the other states play one step.
		if(nova.get_STATE()!=Persona_const.BATTLE_state.NOVA_NO_GUN_STAY)
		{
			_mana_summ.auto_play_DUMMY(nova);
		}
	}
	
	private void _EOA_nova(Dummy nova)
	{
		// Placeholder type -1 and id -128; the branches that override set the real type and id
		// first.
		Id_pak anime_info = new Id_pak(nova.get_STORE_id(),-1,-128);
		// The cancel marker is handled at once; the other states wait for the current animation to
		// end.
		if(nova.get_bpak().is_EOA()||nova.get_STATE()==Persona_const.BATTLE_state.NOVA_CANCEL_NO_GUN_STAY_MARKER)
		{
			switch(nova.get_STATE())
			{
				// TWIT and TWIT_PRE loop into TWIT (type 2, id 2); TWIT_PRE_ORDER and the cancel
				// marker start TWIT_PRE (type 2, id 1); the end marker starts TWIT_END (type 2, id
				// 3); a finished TWIT_END returns to a stay state.
				case NOVA_TWIT:
				case NOVA_TWIT_PRE:
					anime_info.set_ANIME_typ_and_id(2, 2);
					override_summ_to_dummy(nova, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.NOVA_TWIT);
					break;
				case NOVA_TWIT_PRE_ORDER:
				case NOVA_CANCEL_NO_GUN_STAY_MARKER:
					anime_info.set_ANIME_typ_and_id(2, 1);
					override_summ_to_dummy(nova, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.NOVA_TWIT_PRE);
					break;
				case NOVA_TWIT_END_MARKER:
					anime_info.set_ANIME_typ_and_id(2, 3);
					override_summ_to_dummy(nova, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.NOVA_TWIT_END);
					break;
				case NOVA_TWIT_END:
					//without any weapon NOVA stays without gun
					if(nova.get_soldier_pak().get_simp_wp_s().isEmpty())
					{
						anime_info.set_ANIME_typ_and_id(2, 1);
						override_summ_to_dummy(nova, anime_info, Persona_const.BATTLE_fact.NOVA_SPECIAL, Persona_const.BATTLE_state.NOVA_NO_GUN_STAY);
					}
					else{
						anime_info.set_ANIME_typ_and_id(0, 32);
						override_summ_to_dummy(nova, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.NOVA_STAY);						
					}
					reset_NOVA_behav_limit(nova, Persona_const.NOVA_SPE_sta.TWIT);
					break;
				default:
					break;
			}
		}
	}
	//**************************
	// ACTIONS: 
	// GEN DEBUGS
	//*************************
	
	/***********
	 * Prints the SM state of fighter and target when it changed.
	 * */	
	private void debug_SM(Dummy fighter, Dummy target)
	{
		// Echo and snapshot happen together, so a dummy that keeps one FACT/ACT/STATE triple is
		// echoed once until it changes.
		if(!compare_SM(fighter,_fig_prev_SM))
		{
			_t.echo(this, "FIG SM= "+fighter.debug_SM());
			_fig_prev_SM = new SM_pak(fighter.get_FACT(),fighter.get_old_ACT(),fighter.get_STATE());
		}
		
		if(!compare_SM(target,_tar_prev_SM))
		{
			_t.echo(this, "TAR SM= "+target.debug_SM());
			_tar_prev_SM = new SM_pak(target.get_FACT(),target.get_old_ACT(),target.get_STATE());
		}	
	}
	
	/***************************
	 * Runs the state machine of one fighter and its target.
	 * The fighter anime is run before the target anime.
	 ***************************/
	public void super_duper_OAI_run_the_SM(Dummy fighter, Dummy target, Persona_const.BATTLE_mode mode)
	{
		// The fighter's end-of-animation handling and play come first, so the target's handlers
		// see the fighter's updated state. The spank start below also tests the fighter's
		// end-of-animation flag after that play.
		run_FIGHTER_anime(fighter, target);
		run_TARGET_anime(fighter, target);
		
		// A target put in SPANK_FACT, for instance by locked_proc, makes the fighter start its
		// spank once its current animation has ended.
		if(target.get_FACT()==Persona_const.BATTLE_fact.SPANK_FACT&&fighter.get_bpak().is_EOA()==true)
		{
			init_SPANK(fighter, target);
		}
		
		// Mode handlers run for a fighter with a pending act: CC resolves impacts against the
		// target, STG runs the shooting states, and other modes do nothing here.
		if(fighter.get_old_ACT()!=null)
		{
			switch(mode)
			{
				case CC:
					dummy_SM_CC(fighter, target);
					break;
				case STG:
					dummy_SM_STG_ACT(fighter);
					break;
				default:
					break;
			}
		}
		
		// The target's defender machine runs whenever it has a pending act, whatever the mode.
		if(target.get_old_ACT()!=null)
			dummy_SM_DEF(target);
	}

	public void duper_team_SM(Team fighter_team, Team target_team, Persona_const.BATTLE_mode mode)
	{
		// Engaging members come from Team_mana; the store-id checks record whether store ids 18
		// and 66 are among them.
		ArrayList<Dummy> fighter_s = _mana_team.get_engaging_team(fighter_team);
		boolean found_nova = false;
		boolean found_fen = false;
		
		switch(mode)
		{
			default:
				for(Dummy fighter: fighter_s)
				{
					if(fighter.get_STORE_id()==18)
					{
						found_fen = true;
					}
					
					if(fighter.get_STORE_id()==66)
					{
						found_nova = true;
					}

					// Each engaging fighter is paired with its locked target in target_team and
					// runs the full per-fighter machine.
					super_duper_OAI_run_the_SM(fighter,_mana_team.get_locked_target(fighter, target_team),mode);					
				}
				
				// The condition reduces to found_nova. When no engaging fighter has store id 66,
				// members of fighter_team with that id get FACT NOVA_SPECIAL and one step of
				// special_NOVA_SM.
				if(found_nova&&found_fen||found_nova)
				{
					//NOVA is engaging, nothing special to run
				}
				else{
					for(Dummy fighter: fighter_team.get_members())
					{
						if(fighter.get_STORE_id()==66)
						{
							fighter.set_FACT(Persona_const.BATTLE_fact.NOVA_SPECIAL);
							special_NOVA_SM(fighter);
						}
					}
				}
				break;
			case THEATER:
				// THEATER skips engagement; target_team is passed as the defending team and
				// fighter_team as the attacking one.
				_duper_THEATER(target_team,fighter_team);
				
				break;
		}
	}
	
	private void _duper_THEATER(Team def_team, Team atk_team)
	{
		// FEN is store id 18 in the defending team and CRE is store id 30 in the attacking team.
		Dummy fen = _mana_team.find_people_in_team(def_team, 18);
		Dummy cre = _mana_team.find_people_in_team(atk_team, 30);
		
		// The first call finds FEN outside FEN_SPECIAL and seeds both dummies: FEN with
		// FEN_SEARCH_ORDER, CRE with DASH_IN_MARKER. Later calls skip this while FEN keeps
		// FEN_SPECIAL, which every FEN override in this class writes.
		if(fen.get_FACT()!=Persona_const.BATTLE_fact.FEN_SPECIAL)
		{
			fen.set_FACT(Persona_const.BATTLE_fact.FEN_SPECIAL);
			fen.set_STATE(Persona_const.BATTLE_state.FEN_SEARCH_ORDER);
			cre.set_FACT(Persona_const.BATTLE_fact.CRE_SPECIAL);
			cre.set_STATE(Persona_const.BATTLE_state.DASH_IN_MARKER);
		}
		
		special_FEN_CRE_SM(fen,cre);
	}
	
	/************
	 * While pausing (and the target is not AIR_BAG) the fighter anime is not played.
	 * */	
	private void run_FIGHTER_anime(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(fighter.get_bat_SUMM().get_anime_info());
		Battle_pak bpak = fighter.get_bpak();
		
		// A pausing fighter gets no end-of-animation handling or play while its pause counts down,
		// so it holds its current frame; against an AIR_BAG target the pause is ignored and the
		// fighter animates.
		if(fighter.get_bpak().is_pausing()&&target.get_FACT()!=Persona_const.BATTLE_fact.AIR_BAG)
		{
			pause_the_DUMMY(fighter);
		}
		else{
			_EOA_fighter(fighter,target);
			_mana_summ.auto_play_DUMMY(fighter);
		}

	}
	
	private void pause_the_DUMMY(Dummy fighter)
	{
		Battle_pak bpak = fighter.get_bpak();

		// A pause level of 0 ends the pause: the STATE saved by start_pause is restored and the
		// saved slot reset to NONO_STATE. Above 0, decre_pause runs and the fighter stays still
		// for this call.
		if(bpak.get_pause_lev()==0)
		{
			//time out
			_t.echo(this, "DEACTIVE PAUSE");
			bpak.set_pausing(false);
			fighter.set_STATE(bpak.get_ori_STATE());
			bpak.set_ori_STATE(Persona_const.BATTLE_state.NONO_STATE);
		}
		else{
			bpak.decre_pause();
		}
	}
	
	/*****************************
	 * Shooting state machine of the fighter (STG mode).
	 ******************************/
	public void dummy_SM_STG_ACT(Dummy fighter)
	{	
		Persona_const.BATTLE_act act = fighter.get_old_ACT();
		
		if(act==null)
			return;
		
		// STDB_DEF with CONFIRM_ACT goes to PRE_GUN; READY_SHOOT goes to SHOOTING on FIRE_ACT and
		// to HSTR_GUN on CANCEL_ACT; LETS_SHOOT, PRE_GUN and RELOAD refuse acts with a debug echo.
		switch(fighter.get_STATE())
		{
			case STDB_DEF:
				switch(act)
				{
					case CONFIRM_ACT:
						fighter.set_STATE(Persona_const.BATTLE_state.PRE_GUN);
						break;
					default:
						break;
				}
				break;
			case LETS_SHOOT:
				_t.echo(this, "DENIED: The first SHOOTING is not even fired.");
				break;
			case SHOOTING:
				//handle next event
				switch(act)
				{
					case FIRE_ACT:
						// Ammo is read from the operating weapon in the soldier pak; an empty
						// magazine sends the fighter to RELOAD, any ammo left to LETS_SHOOT for
						// the next shot.
						if(fighter.get_soldier_pak().get_wp_op().get_ammo_cur()==0)
						{
							fighter.set_STATE(Persona_const.BATTLE_state.RELOAD);
						}
						else{
							_t.echo(this,"PASSED: shoot another one");
							fighter.set_STATE(Persona_const.BATTLE_state.LETS_SHOOT);
						}
						break;
					default:
						break;
				}
				break;
			case READY_SHOOT:
				switch(act)
				{
					case CANCEL_ACT:
						fighter.set_STATE(Persona_const.BATTLE_state.HSTR_GUN);
						break;
					case FIRE_ACT:
						fighter.set_STATE(Persona_const.BATTLE_state.SHOOTING);
						break;
					default:
						break;
				}
				break;
			case PRE_GUN:
			case RELOAD:
				_t.echo(this, "DENIED: PRE or RELOAD");
				break;
			default:
				break;
		}
	}
	
	/**********************
	 * End of animation of the fighter: decides the following anime and state.
	 * */
	private void _EOA_fighter(Dummy fighter, Dummy target)
	{
		if(fighter.get_bpak().is_EOA())
		{
			// Placeholder ids; the branches set type and id before overriding. Two passes follow:
			// the first may change STATE, the second maps the resulting STATE to the next anime. A
			// state written in pass one, such as SPANK_END_NORM, is therefore handled by pass two
			// in the same call.
			Id_pak anime_info = new Id_pak(fighter.get_STORE_id(),-1,-128);
			
			switch(fighter.get_STATE())
			{
				case STDB_DEF:
				case STDB_CC:
					// A target leaving combat makes a standing fighter leave too; the return skips
					// pass two, so no standby anime is rebuilt.
					if(target.get_bpak().is_quit_COMBAT())
					{
						fighter.get_bpak().activ_quit_COMBAT();
						return;
					}
					break;
				case LETS_HIT:
					// LETS_HIT under SPANK_FACT arms the pre-spank. Otherwise, a CC fighter whose
					// target quits combat quits as well and skips pass two.
					if(fighter.get_FACT()==Persona_const.BATTLE_fact.SPANK_FACT)
					{
						fighter.get_bpak().activ_pre_SPANK();
					}
					else if(target.get_bpak().is_quit_COMBAT()&&fighter.get_bpak().is_CC())
					{
						fighter.get_bpak().activ_quit_COMBAT();
						return;
					}
					break;
				case PRE_SPANK:
					// PRE_SPANK ends into SPANK_STDB; pass two has no case for it, so the finished
					// anime is not replaced.
					fighter.get_bpak().activ_ready_SPANK();
					fighter.set_STATE(Persona_const.BATTLE_state.SPANK_STDB);
					break;
				case SPANK_END:
					// SPANK_END rebuilds the fighter's anime 52 in STDB_CC, clears the spank flags
					// on both sides and resets the target to NONO_FACT, NONO_ACT and STDB_DEF.
					// STATE then becomes SPANK_END_NORM, which pass two maps to anime 52 in
					// STDB_CC again, so the fighter ends in STDB_CC either way.
					anime_info.set_ANIME_typ_and_id(0, 52);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_CC);
					fighter.get_bpak().clear_SPANK();
					target.get_bpak().clear_SPANK();
					if(target.get_bpak().is_quit_COMBAT())
					{
						fighter.get_bpak().activ_quit_COMBAT();
					}
					target.set_FACT(Persona_const.BATTLE_fact.NONO_FACT);
					target.set_old_ACT(Persona_const.BATTLE_act.NONO_ACT);
					target.set_STATE(Persona_const.BATTLE_state.STDB_DEF);
					fighter.set_STATE(Persona_const.BATTLE_state.SPANK_END_NORM);
					break;
				case EOC_JUMP:
					// With spank-3 at zero, the fighter moves to EOC_PRE with anime 53 and
					// returns. Otherwise the spank override is armed and the fighter takes
					// SPANK_FACT with NONO_STATE, which pass two leaves without a new anime.
					if(fighter.get_bpak().is_SPANK_3_ZERO())
					{
						anime_info.set_ANIME_typ_and_id(0, 53);
						override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.EOC_PRE);
						return;
					}
					fighter.get_bpak().activ_SPANK_override();
					fighter.set_FACT(Persona_const.BATTLE_fact.SPANK_FACT);
					fighter.set_STATE(Persona_const.BATTLE_state.NONO_STATE);
					break;
				case EOC_PRE:
					// EOC_PRE ends in EOC_MARKER, which has no case in pass two.
					fighter.set_STATE(Persona_const.BATTLE_state.EOC_MARKER);
					break;
				default:
					break;
			}
			
			switch(fighter.get_STATE())
			{
				case STDB_DEF:
					// STDB_DEF loops type-0 anime 32; STDB_CC and the finished BRAKING,
					// END_KICKOUT and SPANK_END_NORM states go to anime 52 in STDB_CC.
					anime_info.set_ANIME_typ_and_id(0, 32);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_DEF);
					break;
				case STDB_CC:
				case BRAKING:
				case END_KICKOUT:
				case SPANK_END_NORM:
					anime_info.set_ANIME_typ_and_id(0, 52);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_CC);
					break;
				case DBACK_PRE:
					// The dash chain: DBACK_PRE starts 37 in DBACK_PLAYING, DGO_END_MARKER starts
					// 36 and DBACK_END_MARKER starts 38. When those end, DGO_END_PLAYING becomes
					// ORGI_GO and DBACK_END_PLAYING becomes ORGI_BACK, with no new anime.
					anime_info.set_ANIME_typ_and_id(0, 37);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.DASH_FACT, Persona_const.BATTLE_state.DBACK_PLAYING);
					break;
				case DGO_END_MARKER:
					_t.echo(this, "DGO END MARKER");
					anime_info.set_ANIME_typ_and_id(0, 36);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.DASH_FACT, Persona_const.BATTLE_state.DGO_END_PLAYING);
					break;
				case DBACK_END_MARKER:
					anime_info.set_ANIME_typ_and_id(0, 38);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.DASH_FACT, Persona_const.BATTLE_state.DBACK_END_PLAYING);
					break;
				case DGO_END_PLAYING:
					fighter.set_STATE(Persona_const.BATTLE_state.ORGI_GO);
					break;
				case DBACK_END_PLAYING:
					fighter.set_STATE(Persona_const.BATTLE_state.ORGI_BACK);
					break;
				case BRAKE_MARKER:
					// BRAKE_MARKER and KICKOUT_MARKER both start KICKING_OUT, with anime 44 and
					// 58. The kickout also puts the target in KICK_FACT and READY_TO_BE_KICKED,
					// the state kick_proc checks. A finished KICKING_OUT becomes END_KICKOUT,
					// which gets anime 52 on a later end-of-animation call.
					anime_info.set_ANIME_typ_and_id(0, 44);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.KICK_FACT, Persona_const.BATTLE_state.KICKING_OUT);
					break;
				case KICKOUT_MARKER:
					anime_info.set_ANIME_typ_and_id(0, 58);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.KICK_FACT, Persona_const.BATTLE_state.KICKING_OUT);
					target.set_FACT(Persona_const.BATTLE_fact.KICK_FACT);
					target.set_STATE(Persona_const.BATTLE_state.READY_TO_BE_KICKED);
					break;
				case KICKING_OUT:
					fighter.set_STATE(Persona_const.BATTLE_state.END_KICKOUT);
					break;
				case RUNNING:
					// RUNNING loops anime 41 under KICK_FACT.
					anime_info.set_ANIME_typ_and_id(0, 41);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.KICK_FACT, Persona_const.BATTLE_state.RUNNING);
					break;
				case LETS_HIT:
					// A finished LETS_HIT returns a CC fighter to anime 52 in STDB_CC; a non-CC
					// fighter moves to ORGI_END with no new anime.
					if(fighter.get_bpak().is_CC())
					{
						anime_info.set_ANIME_typ_and_id(0, 52);
						override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_CC);
					}
					else{
						fighter.set_STATE(Persona_const.BATTLE_state.ORGI_END);
					}
					break;
				default:
					break;
			}
		}
	}
	
	/***************
	 * mode CC: attack and hurt animation setting
	 * */
	public void dummy_SM_CC(Dummy fighter, Dummy target)
	{		
		// Dispatch by the fighter's FACT: HIT_FACT, SPANK_FACT and KICK_FACT each have an impact
		// handler, and other facts do nothing in CC.
		switch(fighter.get_FACT())
		{
			case HIT_FACT:
				hit_ACT_proc(fighter, target);
				break;
			case SPANK_FACT:
				spank_impact(fighter,target);
				break;
			case KICK_FACT:
				kick_proc(fighter,target);
				break;
			default:
				break;
		}
	}
	
	/*******************
	 * The fighter's attack touches the target.
	 * */
	private void impact_it_is(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),0,-128);
		// The roll is drawn on every call. A proxy-48 fighter with power index 0 misses on rolls 0
		// to 29, 30 of the 100 values, and the method then returns with nothing applied.
		int r_int = _r.nextInt(100);

		// proxy 48 with the lowest power misses 30% of the time
		if(fighter.get_civ_pak().get_proxy_id()==48)
		{
			switch(fighter.get_simpak().get_pow_given())
			{
				case 0:
					if(r_int<30)
					{
						return;
					}
					break;
				default:
					break;
			}
		}
		
		// The touched anime and STATE are chosen from the target's hurt zone before the override.
		// The override is called with a null state, so it keeps that STATE and just writes the
		// TOUCHED fact.
		get_TOUCHED_UP_DW_id(anime_info,target);
		override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.TOUCHED, null);
		// Restarts the target's shake and applies damage through hit_HIM_ultra, which reads the
		// touched STATE just set.
		hit_andor_shake(fighter,target,false,true,true);
		
		target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
		// Clearing the target's pending act leaves dummy_SM_DEF no block or dodge request after
		// the hit; the fighter then pauses with no added length.
		target.set_old_ACT(Persona_const.BATTLE_act.NONO_ACT);
		start_pause(fighter, 0);
	}
	
	/*****************
	 * HIT attacking process
	 * */	
	private void hit_ACT_proc(Dummy fighter, Dummy target)
	{
		
		switch(fighter.get_old_ACT())
		{
			case IMPACT_ACT:
				// These states take a clean hit, including LETS_DODGE and LETS_BLOCK before
				// run_TARGET_anime reaches their marker frame.
				switch(target.get_STATE())
				{
					case STDB_DEF:
					case TOUCHED_UP:
					case TOUCHED_DW:
					case RESTORE_UP:
					case RESTORE_DW:
					case DODGE_INVALID:
					case LETS_DODGE:
					case LETS_BLOCK:
						impact_it_is(fighter,target);
						break;
					case DODGING:
						// A DODGING target takes no damage; just the dodge effect is recorded.
						target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.DODGE_EFF);
						break;
					case BLOCKING:
						//no stamina left: the block does not hold
						if(target.get_civ_pak().get_stm_cur()==0)
						{
							impact_it_is(fighter, target);
						}
						else{
							// Otherwise the blocked hit restarts the shake at level 1 or more and
							// deals reduced damage through hit_HIM_ultra's BLOCKING case. A target
							// left DYING goes to its death plan instead of getting the blocked
							// effect and the longer pause of atk_pause plus BLOCK_PAUSE_CONST.
							hit_andor_shake(fighter,target,true,true,true);
							
							if(!trigger_DEATH_EXE(target))
							{
								target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.BLOCKED_EFF);
								start_pause(fighter,Persona_const.BLOCK_PAUSE_CONST);
							}
						}
						break;
					case LOCKED:
						// A LOCKED target takes a full hit with a shake restart, and the fighter
						// gets no pause.
						hit_andor_shake(fighter,target,false,true,true);
						target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
						break;
					default:
						break;
				}			
				break;
			default:
				hit_andor_shake(fighter, target,false,false,false);
				break;
		}
	}

	/*******************
	 * SPANK attacking process
	 */	
	private void spank_impact(Dummy fighter, Dummy target)
	{
		// The target's anime id comes from the last index of its 18-suite: 4 gives 9 and 5 gives
		// 13, still LOCKED under SPANK_FACT. reinit_spank_when_EOA maps 9 back to 4 and 13 back to
		// 5, so the two ids alternate while the spank lasts.
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),0,-128);
		
		switch(fighter.get_old_ACT())
		{
			case IMPACT_ACT:
				switch(target.get_STATE())
				{
					case LOCKED:
						// A DYING or DEAD target takes nothing and keeps its anime; an ALIVE one
						// takes a full hit and restarts its shake.
						switch(target.get_civ_pak().get_vital_status())
						{
							case ALIVE:
								hit_andor_shake(fighter,target,false,true,true);
								target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
								break;
							case DYING:
							case DEAD:
								return;
							default:
								break;
						}
						
						int last_index = target.get_bpak().get_18_suite_LAST_index();
						
						switch(last_index)
						{
							case 4:
								anime_info.set_ANIME_id(9);
								override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT, Persona_const.BATTLE_state.LOCKED);
								break;
							case 5:
								anime_info.set_ANIME_id(13);
								override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT, Persona_const.BATTLE_state.LOCKED);
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}			
				break;
			default:
				hit_andor_shake(fighter, target,false,false,false);
				break;
		}
	}
	
	/**********************************
	 * Applies the impact data and the shaking on the target.
	 * ************************/
	private void hit_andor_shake(Dummy fighter, Dummy target,boolean blocking, boolean init,boolean impact)
	{
		// With impact set, damage is applied through hit_HIM_ultra, which reads hurt zone and
		// ending mode from the target's own simpak; the damage figures come from the fighter's
		// simpak inside hit_target_HUBI.
		if(impact)
		{
			hit_HIM_ultra(fighter,target,target.get_simpak());
		}
		
		if(init)
		{
			// The restore comes first, so that start_shaking takes its origin from the undisplaced
			// position rather than from a shaken one.
			restore_from_shaking(target);
			start_shaking(target,blocking);
		}
		
		// The final step advances the shake by one whether or not it was restarted.
		compute_shaking(target);
	}
	
	private void shake_it(Dummy victim, boolean init_shake)
	{
		// Same restart order as hit_andor_shake, without the damage.
		if(init_shake)
		{
			restore_from_shaking(victim);
			start_shaking(victim,false);
		}
		
		compute_shaking(victim);
	}

	/**************
	 * Gets the attackers of one victim from the opposing team.
	 * */	
	private ArrayList<Dummy> exchange_ATKER(Dummy victim, Team party, Team hostile_party)
	{
		Team tempo_team = null;
		ArrayList<Dummy> atker_s = new ArrayList<Dummy>();

		// Attackers sit on the side opposite the victim and are looked up by the ids in the
		// victim's hostile list, in list order.
		switch(victim.get_wpak().get_fside())
		{
			case OWN:
				tempo_team = hostile_party;
				break;
			case FOE:
				tempo_team = party;
				break;
			default:
				break;
		}
		
		for(Integer hostile_id: victim.get_wpak().get_hostile_s())
		{
			atker_s.add(tempo_team.get_memeber_at(hostile_id));
		}
		
		return atker_s;
	}
	
	/***********************
	 * Changes the target's state on being hit and applies damage.
	 * ****************************/	
	public void hit_HIM_ultra(Dummy fighter, Dummy target, Simpak simpak)
	{
		switch(target.get_STATE())
		{
			// Clean-hit states take the hurt zone from simpak: UPPER gives TOUCHED_UP, LOWER gives
			// TOUCHED_DW, and other zones keep STATE. FACT becomes TOUCHED, and damage, stamina
			// loss and vital updates follow through hubi_HITHIT.
			case STDB_DEF:
			case TOUCHED_UP:
			case TOUCHED_DW:
			case DODGE_INVALID:
				switch(simpak.get_hurt())
				{
					case UPPER:
						target.set_STATE(Persona_const.BATTLE_state.TOUCHED_UP);
						break;
					case LOWER:
						target.set_STATE(Persona_const.BATTLE_state.TOUCHED_DW);
						break;
					default:
						break;
				}
				
				target.set_FACT(Persona_const.BATTLE_fact.TOUCHED);
				hubi_HITHIT(fighter, target, Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
				break;
			case BLOCKING:
				// The blocked effect is set before hit_target_HUBI, so the damage is divided by
				// BLOCK_DMG_RATE; hubi_impact false fixes the impact result at NORM, which rules
				// out a critical on a block.
				target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.BLOCKED_EFF);
				hit_target_HUBI(fighter,target,false);
				_mana_dummy.update_VITAL(target);
				_mana_dummy.update_HP_estimate(target);
				break;
			case LOCKED:
				// A LOCKED target takes a full hit without a STATE change.
				hubi_HITHIT(fighter, target, Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
				break;
			default:
				break;
		}
		
		// The death plan is refreshed on every call, including states with no case above.
		make_death_plan(target, simpak);
	}
	
	/**
	 * @param fighter ATKer
	 * @param target Defender
	 * @return the victim if it got knocked out, otherwise null
	 * */
	public Dummy hit_HIM_war(Dummy fighter, Dummy target, Simpak simpak)
	{
		// Standing or recovering targets become HURTING; a target in another war state keeps it
		// and still takes damage.
		switch(target.get_cw_state())
		{
			case STDBING:
			case RECOVERING:
				target.set_cw_state(Persona_const.CW_state.HURTING, "hit_HIM_war");
				break;
			default:
				break;
		}
		return hubi_war_HITHIT(fighter, target, Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
	}

	/********
	 * Damages the target with the fighter's given damage, without random.
	 * */
	public void hit_target_HUBI_NO_RANDOM(Dummy fighter, Dummy target, boolean hubi_impact)
	{
		// Damage is the table value for the fighter's power index, with no roll; e.g. index 3
		// removes 20 HP. A CRITICAL result is echoed but does not change the amount, and the
		// impact effect is not read, so a block does not reduce it.
		int given_DMG = translate_dmg_num(fighter.get_simpak().get_pow_given());
		
		//IMPACT_res is ignored when spanking
		if(hubi_impact&&target.get_FACT()!=Persona_const.BATTLE_fact.SPANK_FACT)
		{
			hubi_IMPACT_res(fighter);
		}
		else
			fighter.get_bpak().set_impact_res(Persona_const.IMPACT_res.NORM);
		
		switch(fighter.get_bpak().get_impact_res())
		{
			case CRITICAL:
				_t.echo(this, "Critical! NO VALUE CHANGING");
				break;
			default:
				break;
		}
		
		target.get_civ_pak().hp_decre(given_DMG);
		target.add_tempo_DMG(given_DMG);
	}
	
	/*********
	 * Decides how much the target is hit.
	 * */
	public void hit_target_HUBI(Dummy fighter, Dummy target, boolean hubi_impact)
	{
		int dmg = Persona_const.ERROR_DMG;
		int stami_dmg = 0;
		
		//IMPACT_res is ignored when spanking
		if(hubi_impact&&target.get_FACT()!=Persona_const.BATTLE_fact.SPANK_FACT)
		{
			hubi_IMPACT_res(fighter);
		}
		else
			fighter.get_bpak().set_impact_res(Persona_const.IMPACT_res.NORM);
		
		// The table value is randomised by get_random_dmg_HUBI. A CRITICAL then scales it by
		// CRITICAL_RATE percent with integer division; e.g. a rate of 150 turns 7 into 10.
		int given_DMG = translate_dmg_num(fighter.get_simpak().get_pow_given());
		dmg = _mana_simp_WP.get_random_dmg_HUBI(given_DMG);
		_t.echo_err(this, "dmg:"+dmg);
		
		switch(fighter.get_bpak().get_impact_res())
		{
			case CRITICAL:
				int dmg_critical = Persona_const.CRITICAL_RATE*dmg/100;
				_t.echo(this, "Critical! "+dmg+"->"+dmg_critical);
				dmg = dmg_critical;
				break;
			default:
				break;
		}
		
		switch(target.get_impact_EFF())
		{
			case BLOCKED_EFF:
				// Blocked hits split the rolled damage: stamina loses dmg/STAMINA_DMG_RATE and HP
				// loses dmg/BLOCK_DMG_RATE, each floored by integer division and then raised to 1
				// if zero. With a rate of 4, 10 becomes 2 and 3 becomes 1. Unblocked hits leave
				// stami_dmg at 0.
				stami_dmg = dmg/Persona_const.STAMINA_DMG_RATE;
				
				dmg = dmg/Persona_const.BLOCK_DMG_RATE; //int return value
				if(dmg==0)
				{
					dmg=1;
				}
				if(stami_dmg==0)
				{
					stami_dmg = 1;
				}
				break;
			default:
				break;
		}
		
		target.get_civ_pak().hp_decre(dmg);
		target.get_civ_pak().stami_decre_SIMPLE(stami_dmg);

		target.add_tempo_DMG(dmg);		
	}
	
	/*********
	 * Decides how much the target is hit in war.
	 * */
	private void hit_target_WAR(Dummy fighter, Dummy target)
	{
		int dmg = Persona_const.ERROR_DMG;
		int stami_dmg = 0;

		// Same arithmetic as hit_target_HUBI, except that the impact result is rolled on every war
		// hit with no spank exception.
		hubi_IMPACT_res(fighter);
		int given_DMG = translate_dmg_num(fighter.get_simpak().get_pow_given());
		dmg = _mana_simp_WP.get_random_dmg_HUBI(given_DMG);
		
		// From here on the victim holds the attacker's simpak.
		target.set_simpak(fighter.get_simpak());
		
		switch(fighter.get_bpak().get_impact_res())
		{
			case CRITICAL:
				int dmg_critical = Persona_const.CRITICAL_RATE*dmg/100;
				_t.echo(this, "Critical! "+dmg+"->"+dmg_critical);
				dmg = dmg_critical;
				break;
			default:
				break;
		}
		
		switch(target.get_impact_EFF())
		{
			case BLOCKED_EFF:
				stami_dmg = dmg/Persona_const.STAMINA_DMG_RATE;
				
				dmg = dmg/Persona_const.BLOCK_DMG_RATE; //int return value
				if(dmg==0)
				{
					dmg=1;
				}
				if(stami_dmg==0)
				{
					stami_dmg = 1;
				}
				break;
			default:
				break;
		}
		target.get_civ_pak().hp_decre(dmg);
		target.get_civ_pak().stami_decre_SIMPLE(stami_dmg);

		target.add_tempo_DMG(dmg);
	}
	
	/******************************
	 * Decides the impact result: CRITICAL or NORM.
	 * ****************************/
	public void hubi_IMPACT_res(Dummy fighter)
	{
		int hit_chance = _r.nextInt(100);
		Persona_const.IMPACT_res impact_res = Persona_const.IMPACT_res.NONO_IMPACT;
		
		if(hit_chance>95)
		{
			impact_res = Persona_const.IMPACT_res.MISS;
		}//TEMPO miss, overridden below
		
		// hit_chance lies in 0..99, so CRITICAL covers 36 to 39, 4 of the 100 values, and the else
		// replaces the MISS set just above.
		if(hit_chance>35&&hit_chance<40)
		{
			impact_res = Persona_const.IMPACT_res.CRITICAL;
		}
		else
		{
			impact_res = Persona_const.IMPACT_res.NORM;
		}
		
		fighter.get_bpak().set_impact_res(impact_res);
	}
	
	//translate from cons to raw given DMG
	private int translate_dmg_num(int dmg_index)
	{
		int pure_dmg;
		
		// Power index to raw damage: 0→3, 1→5, 2→10, 3→20, 4→30, 5→50, 6→100, 7→200, 8→150, 9→300.
		// Index 8 yields less than 7, and other indexes, negatives included, give 0.
		switch(dmg_index)
		{
			case 0:
				pure_dmg = 3;
				break;
			case 1:
				pure_dmg = 5;
				break;
			case 2:
				pure_dmg = 10;
				break;
			case 3:
				pure_dmg = 20;
				break;
			case 4:
				pure_dmg = 30;
				break;
			case 5:
				pure_dmg = 50;
				break;
			case 6:
				pure_dmg = 100;
				break;
			case 7:
				pure_dmg = 200;
				break;
			case 8:
				pure_dmg = 150;
				break;
			case 9:
				pure_dmg = 300;
				break;
			default:
				pure_dmg = 0;
				break;
		}
		
		return pure_dmg;
	}
	
	private int translate_STA_num_HUBI(int sta_index)
	{
		// 0 stays 0; 1 to 5 are multiplied by STAMINA_MULTI_RATE, e.g. 3 with a rate of 2 gives 6;
		// other values, negatives included, come back unchanged.
		switch(sta_index)
		{
			case 0:
				sta_index = 0;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				sta_index = sta_index*Persona_const.STAMINA_MULTI_RATE;
				break;
			default:
				break;
		}
		return sta_index;
	}

	/****************
	 * Starts the SPANK of the fighter.
	 * */
	private void init_SPANK(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(fighter.get_STORE_id(),0,-128);
		
		// An armed pre-spank returns early, so repeated calls while the target stays in SPANK_FACT
		// do not rebuild the PRE_SPANK anime.
		if(fighter.get_bpak().is_pre_SPANK())
			return;
		
		// A LETS_HIT fighter switches to anime 62 in PRE_SPANK; _EOA_fighter turns that into
		// SPANK_STDB when it ends.
		switch(fighter.get_STATE())
		{
			case LETS_HIT:
				anime_info.set_ANIME_id(62);
				override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.SPANK_FACT, Persona_const.BATTLE_state.PRE_SPANK);
				fighter.get_bpak().activ_pre_SPANK();
				break;
			default:
				break;
		}
	}
	
	/*********
	 * Runs the target animation.
	 * ****************************/
	private void run_TARGET_anime(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_bat_SUMM().get_anime_info());
		if(target.get_STATE()!=Persona_const.BATTLE_state.LOCKED)
		{
			// LETS_DODGE and LETS_BLOCK advance until the original indicator equals the MARKER
			// that override_summ_to_dummy took from the suite. At that frame the state becomes
			// DODGING or BLOCKING and the method returns, so the target holds the frame. DODGING,
			// DODGE_INVALID and BLOCKING return at once, with no end-of-animation handling or
			// play.
			switch(target.get_STATE())
			{
				//skip motion
				case DODGING:
				case DODGE_INVALID:
				case BLOCKING:
					return;
				case LETS_DODGE:
					if(target.get_bat_SUMM().get_indicator_ORI()==target.get_bpak().get_MARKER())
					{
						target.set_STATE(Persona_const.BATTLE_state.DODGING);
						return;
					}
					break;
				case LETS_BLOCK:
					if(target.get_bat_SUMM().get_indicator_ORI()==target.get_bpak().get_MARKER())
					{
						target.set_STATE(Persona_const.BATTLE_state.BLOCKING);
						return;
					}
					break;
				default:
					break;
			}
		}
		else{
			// A LOCKED target gets its FACT-specific end-of-animation handling first, then the
			// common handling below.
			locked_proc(fighter, target);
		}
		
		_EOA_target(fighter,target);
		_mana_summ.auto_play_DUMMY(target);
	}
	
	/**************************
	 * End of animation of a LOCKED target.
	 * */
	private void locked_proc(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_bat_SUMM().get_anime_info());
		
		if(target.get_bpak().is_EOA())
		{
			switch(target.get_FACT())
			{
				case DEAD_FACT:
					// A dead target leaves combat once; a STAY death show replays the death anime
					// and sets the target DEAD.
					if(target.get_VITAL()==Persona_const.VITAL_sta.DEAD&&!target.get_bpak().is_quit_COMBAT())
					{
						target.get_bpak().activ_quit_COMBAT();
					}
					switch(target.get_bpak().get_death_show())
					{
						case STAY:
							exe_death_plan(target);
							target.set_VITAL(Persona_const.VITAL_sta.DEAD);
							break;
						default:
							break;
					}
					
					break;//DEAD_FACT
				case AIR_BAG:
					Id_pak anime_info_TEMPO = new Id_pak(target.get_STORE_id(),0,-128);
					// The last 18-suite index decides the air-bag follow-up. With 4 or 5, the
					// target is re-locked under SPANK_FACT while stami_barrier is false and it is
					// ALIVE; otherwise an ALIVE target gets up with anime 24 (GET_UP_CRAWL) or 25
					// (GET_UP_LAIN). With 16 or 17 it replays in RESTORE_UP or RESTORE_DW. Targets
					// not ALIVE keep their anime.
					int last_index = target.get_bpak().get_18_suite_LAST_index();
					
					switch(last_index)
					{
						case 4:
							if(!target.get_civ_pak().stami_barrier()&&target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								override_FACT(target, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.LOCKED);
							}
							else if(target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								anime_info_TEMPO.set_ANIME_id(24);
								override_summ_to_dummy(target, anime_info_TEMPO, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.GET_UP_CRAWL);
							}
							break;
						case 5:
							if(!target.get_civ_pak().stami_barrier()&&target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								override_FACT(target, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.LOCKED);
							}
							else if(target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								anime_info_TEMPO.set_ANIME_id(25);
								override_summ_to_dummy(target, anime_info_TEMPO, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.GET_UP_LAIN);
							}
							break;
						case 16:
							if(target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								anime_info_TEMPO.set_ANIME_id(16);
								override_summ_to_dummy(target, anime_info_TEMPO, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.RESTORE_UP);
							}
							break;
						case 17:
							if(target.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
							{
								anime_info_TEMPO.set_ANIME_id(17);
								override_summ_to_dummy(target, anime_info_TEMPO, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.RESTORE_DW);
							}
							break;
						default:
							break;
					}//switch
					break;//switch FACT
					
				case DODGE:
					// Dodges and blocks cancelled into LOCKED by cancel_STATE_proc return to anime
					// 32 in STDB_DEF when the animation ends.
					anime_info.set_ANIME_id(32);
					override_summ_to_dummy(target,anime_info,Persona_const.BATTLE_fact.NONO_FACT,Persona_const.BATTLE_state.STDB_DEF);
					break;
				case BLOCK:
					anime_info.set_ANIME_id(32);
					override_summ_to_dummy(target,anime_info,Persona_const.BATTLE_fact.NONO_FACT,Persona_const.BATTLE_state.STDB_DEF);
					break;
					
				case SPANK_FACT:
					// While the target lies at suite index 4 or 5, each finished loop restores
					// stamina. A COM target gains one pulse when the AI decides to revive; a
					// PLAYER target gains STAMINA_TAP_RES_RATE once per reviving request, which is
					// then cleared.
					switch(target.get_bpak().get_18_suite_LAST_index())
					{
						case 4:
						case 5:
							switch(target.get_CMODE()) //heal some STA
							{
								case COM:
									if(_mana_AI.gen_REVIVE_act(target))
									{
										target.get_civ_pak().stami_incre_PULSE(1);
									}
									break;
								case PLAYER:
									if(target.get_civ_pak().is_reviving())
									{
										target.get_civ_pak().stami_incre_SIMPLE(Persona_const.STAMINA_TAP_RES_RATE);
										target.get_civ_pak().shut_reviving();
									}
									break;
								default:
									break;
							}
							break;
						default:
							break;
					}

					// reinit_spank_when_EOA runs at each SPANK_FACT end of animation, whatever the
					// suite index.
					reinit_spank_when_EOA(fighter, target);
					break;
				case KICK_FACT:
					switch(target.get_STATE())
					{
						// A finished kick in KICKED_END_MARKER returns to STDB_DEF with anime 22
						// under NONO_FACT.
						case KICKED_END_MARKER:
							_t.echo(this, "SHOULD END KICKED STATE");
							anime_info.set_ANIME_id(22);
							override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_DEF);
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
		}//if is EOA
	}
	
	/**************
	 * Re-initializes the SPANK of fighter and target at the end of the target's animation.
	 * @param fighter the one who spanks
	 * @param target the one being spanked
	 * */
	private void reinit_spank_when_EOA(Dummy fighter, Dummy target)
	{
		// anime_info is one object reused for several overrides below, with its type and id
		// rewritten before each.
		Id_pak anime_info = new Id_pak(target.get_bat_SUMM().get_anime_info());
		boolean full_stamina = false;
		
		switch(target.get_civ_pak().get_vital_status())
		{
			// A DYING target ends the spank from the fighter's side: the fighter gets anime 61 in
			// SPANK_END and its spank flags are cleared, while the target's anime is left to the
			// death handling.
			case DYING:
				anime_info.set_ANIME_typ_and_id(0,61);
				override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT,Persona_const.BATTLE_state.SPANK_END);
				fighter.get_bpak().clear_SPANK();
				break;

			default:
				// With the spank override armed, a target at suite index 4 or 5 is released into
				// get-up anime 24 or 25 in SPANK_END, the fighter into 61 in SPANK_END, and the
				// method returns; other indexes return with no change.
				if(fighter.get_bpak().is_SPANK_override())
				{					
					switch(target.get_bpak().get_18_suite_LAST_index())
					{
						case 4:
							anime_info.set_ANIME_typ_and_id(0,24);
							override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							anime_info.set_ANIME_typ_and_id(0,61);
							override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							fighter.get_bpak().clear_SPANK();
							return;
						case 5:
							anime_info.set_ANIME_typ_and_id(0,25);
							override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							anime_info.set_ANIME_typ_and_id(0,61);
							override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							fighter.get_bpak().clear_SPANK();
							return;
						default:
							return;
					}
				}
				
				//looping anime while locked
				switch(target.get_bat_SUMM().get_anime_id())
				{
					case 9:
						anime_info.set_ANIME_id(4);
						override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.LOCKED);
						break;
					case 13:
						anime_info.set_ANIME_id(5);
						override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.LOCKED);
						break;
					default:
						break;
				}
				
				//enough stamina to stand up
				if(target.get_civ_pak().get_stm_cur()>Persona_const.STAND_UP_MIN-1)
				{
					full_stamina = true;
					switch(target.get_bpak().get_18_suite_LAST_index())
					{
						case 4:
							anime_info.set_ANIME_typ_and_id(0,24);
							override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							anime_info.set_ANIME_typ_and_id(0,61);
							override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							fighter.get_bpak().clear_SPANK();
							break;
						case 5:
							anime_info.set_ANIME_typ_and_id(0,25);
							override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							anime_info.set_ANIME_typ_and_id(0,61);
							override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.SPANK_FACT,Persona_const.BATTLE_state.SPANK_END);
							
							fighter.get_bpak().clear_SPANK();
							break;
						default:
							break;
					}
				}
				break;
		}
		
		// When stamina sufficed and the fighter's anime 61 has already ended, the fighter goes
		// straight to 52 in STDB_CC.
		if(fighter.get_bpak().is_EOA()&&full_stamina)
		{
			switch(fighter.get_ANIME_id())
			{
				case 61:
					anime_info.set_ANIME_id(52);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.NONO_FACT, Persona_const.BATTLE_state.STDB_CC);
					_t.echo(this, "SPANK END, DETECTED FROM ATKER");
					break;
				default:
					break;
			}
		}
	}

	private void override_FACT(Dummy dummy, Persona_const.BATTLE_fact fact, Persona_const.BATTLE_state state)
	{
		dummy.set_FACT(fact);
		dummy.set_STATE(state);
	}
	
	/*********
	 * Sets the death show and death plan of the target according to the simpak's ending mode.
	 * */
	private void make_death_plan(Dummy target, Simpak simpak)
	{
		_t.echo(this, "making death plan with Ening_mode="+simpak.get_ending_mod()+" when CW_state="+target.get_cw_state());
		
		// HOLD sets the STAY show and keeps the previous death plan; LET_S_COMPUTE sets STAY with
		// a computed plan; DEATH_FLY, DEATH_BITEN and DEATH_CUTOFF become the plan with
		// GO_AS_PLANNED. Other ending modes leave show and plan unchanged.
		switch(simpak.get_ending_mod())
		{
			case HOLD:
				target.set_DEATH_show(Persona_const.DEATH_show.STAY);
				break;
			
			case LET_S_COMPUTE:
				target.set_DEATH_show(Persona_const.DEATH_show.STAY);
				target.get_bpak().set_death_plan(Crys_Pak_Const.ENDING_mod.LET_S_COMPUTE);
				break;
				
			case DEATH_FLY:
			case DEATH_BITEN:
			case DEATH_CUTOFF:
				target.get_bpak().set_death_plan(simpak.get_ending_mod());
				target.set_DEATH_show(Persona_const.DEATH_show.GO_AS_PLANNED);
				break;
			default:
				break;
		}//ENDING_mod
	}
	
	private void hubi_HITHIT(Dummy fighter, Dummy target, Persona_const.IMPACT_EFFECT_typ eff_typ)
	{
		// The effect is set first because hit_target_HUBI reads it to decide on the blocked split.
		target.set_impact_EFF(eff_typ);
		hit_target_HUBI(fighter, target, true);
		// A blocking target has already lost stamina in the blocked split, so the extra stamina
		// hit is skipped for it.
		if(target.get_STATE()!=Persona_const.BATTLE_state.BLOCKING)
			stamina_target_HUBI(fighter, target);
		// Vital status and HP estimate are refreshed after the damage, so a later DYING check sees
		// this hit.
		_mana_dummy.update_VITAL(target);
		_mana_dummy.update_HP_estimate(target);
	}
	
	/**********************
	 * @return null if the victim is alive or stays, otherwise the victim
	 */
	private Dummy hubi_war_HITHIT(Dummy atker, Dummy victim ,Persona_const.IMPACT_EFFECT_typ eff_type)
	{
		victim.set_impact_EFF(eff_type);
		hit_target_WAR(atker, victim);
		stamina_target_HUBI(atker, victim);
		_mana_dummy.update_VITAL(victim);
		_mana_dummy.update_HP_estimate(victim);

		// An ALIVE victim gives null. Otherwise the death plan comes from the attacker's simpak:
		// GO_AS_PLANNED clears the attacker's target id and returns the victim for a death anime,
		// STAY gives null, and NONO is echoed as an error and the victim returned.
		if(victim.get_VITAL()==Persona_const.VITAL_sta.ALIVE)
		{
			victim = null;
		}
		else{
			make_death_plan(victim, atker.get_simpak());
			switch(victim.get_bpak().get_death_show())
			{
				case GO_AS_PLANNED:
					atker.get_aipk().get_actpak().reset_target_id();
					break;
				case STAY:
					victim = null;
					break;
				case NONO:
					_t.echo_err(this, "Damn Bram, how the fuck do we have this NONO after making death_plan?");
					break;
				default:
					break;
			}
		}//if -> alive
		

		return victim;
	}
	
	public void stamina_target_HUBI(Dummy fighter, Dummy target)
	{
		// The stamina index goes through translate_STA_num_HUBI; unlike damage, the tempo value is
		// set rather than added, so it holds the latest hit's stamina loss.
		int dmg_sta = translate_STA_num_HUBI(fighter.get_simpak().get_stm_given());
		target.get_civ_pak().stami_decre_SIMPLE(dmg_sta);
		target.set_tempo_STA(dmg_sta);
	}
	
	/********************
	 * @param one the dummy using the weapon
	 * @param target
	 * @param wp_store_id weapon used
	 *****************/
	public void hit_target_solo(Dummy one, Dummy target, int wp_store_id)
	{
		int dmg = Persona_const.ERROR_DMG;
		// The damage formula depends on the firing weapon's store id: 0, 42 and 55 use gen_dmg_BHD
		// with the soldier's atk, and 40, 43 and 56 use gen_dmg_GUN with its stg, both against the
		// target's def. Other ids, or no firing weapon found, keep ERROR_DMG.
		Simp_WP_pak wp = _mana_simp_WP.find_FIRING_weapon(wp_store_id, one.get_soldier_pak());
		
		if(wp!=null)
		switch(wp.get_STORE_id())
		{
			case 0:
			case 42:
			case 55:
				dmg = _mana_simp_WP.gen_dmg_BHD(one.get_soldier_pak().get_atk(), target.get_civ_pak().get_def(), wp);
				break;
			case 40:
			case 43:
			case 56:
				dmg = _mana_simp_WP.gen_dmg_GUN(one.get_soldier_pak().get_stg(), target.get_civ_pak().get_def(), wp);
				break;
			default:
				break;
		}
		
		switch(target.get_impact_EFF())
		{
			case BLOCKED_EFF:
				// A blocking target takes dmg/BLOCK_DMG_RATE, raised to 1 when the division gives
				// 0.
				dmg = dmg/Persona_const.BLOCK_DMG_RATE; //int return value
				if(dmg==0)
				{
					dmg = 1;
				}
				break;
			default:
				break;
		}
		
		target.get_civ_pak().hp_decre(dmg);
		target.add_tempo_DMG(dmg);
	}
	
	/*********
	 * @return true if the death plan is executed
	 */
	private boolean trigger_DEATH_EXE(Dummy target)
	{
		boolean z = false;
		// A DYING target is switched to DEAD_FACT and its death anime started; when a death plan
		// is set, exe_death_plan's override replaces the STDB_DEF written here with LOCKED.
		switch(target.get_VITAL())
		{
			case DYING:
				target.set_impact_EFF(Persona_const.IMPACT_EFFECT_typ.HIT_EFF);
				override_FACT(target, Persona_const.BATTLE_fact.DEAD_FACT, Persona_const.BATTLE_state.STDB_DEF);
				exe_death_plan(target);
				z = true;
				break;
			default:
				z = false;
				break;
		}
		
		return z;
	}
	
	private void get_TOUCHED_UP_DW_id(Id_pak anime_info, Dummy target)
	{
		// The hurt zone picks the touched anime id, 16 for UPPER and 17 for LOWER; the ground
		// zones just echo and leave anime_info as it was.
		switch(target.get_simpak().get_hurt())
		{
		    case UPPER:
		    	anime_info.set_ANIME_id(16);
		    	target.set_STATE(Persona_const.BATTLE_state.TOUCHED_UP);
		    	break;
		    case LOWER:
		    	anime_info.set_ANIME_id(17);
		    	target.set_STATE(Persona_const.BATTLE_state.TOUCHED_UP);
		    	break;
		    case CRAWL_GR:
		    case LAIN_GR:
		    	_t.echo_err(this, "BRAM told me that I don't need to consider CRAWL and LAIN GR in Crystalides. Ask him.");
		    	break;
		    default:
		    	break;
		}
	}
	
	/*********
	 * Starts the attack pause of the fighter.
	 * @param fighter ATKER
	 * @param addon additional pause length
	 */
	private void start_pause(Dummy fighter, int addon)
	{
		Simpak simpak = fighter.get_simpak();
		Battle_pak bpak = fighter.get_bpak();
		
		// An attack with no pause clears a pause that is still running. Otherwise the fighter
		// pauses for atk_pause plus addon and its STATE is saved for pause_the_DUMMY to restore;
		// e.g. atk_pause 3 with addon 0 sets level 3.
		if(simpak.get_atk_pause()==0)
		{
			if(bpak.is_pausing())
				bpak.clear_PAUSE();
		}
		else{
			bpak.set_pausing(true);
			bpak.set_pause_lev(simpak.get_atk_pause()+addon);
			bpak.set_ori_STATE(fighter.get_STATE());
		}		
	}
	
	/*****************
	 * KICK attacking process
	 * */
	private void kick_proc(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),0,-128);
		
		// An impact on an ALIVE target locks it under KICK_FACT with anime 16 and a full hit, and
		// a target not ALIVE is left alone; both branches return, so the IMPACT case does not fall
		// into the default.
		switch(fighter.get_old_ACT())
		{
		case IMPACT_ACT:
			switch(target.get_civ_pak().get_vital_status())
			{
				case ALIVE:
					_t.echo(this, "KICK IMPACT!!");
					anime_info.set_ANIME_id(16);
					override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.KICK_FACT, Persona_const.BATTLE_state.LOCKED);
					hit_andor_shake(fighter,target,false,true,true);
					return;
				default:
					return;
			}
			
		default:
			// Other acts step the shake of a target that _EOA_fighter's KICKOUT_MARKER case put in
			// READY_TO_BE_KICKED.
			if(target.get_STATE()==Persona_const.BATTLE_state.READY_TO_BE_KICKED)
			{
				hit_andor_shake(fighter,target,false,false,false);
			}
			break;
		}

	}
	
	/*******************
	 * CANCEL: dodging and blocking are locked, ready shooting holsters the gun.
	 * */
	private void cancel_STATE_proc(Dummy dummy)
	{
		Simp_WP_pak op_wp = dummy.get_soldier_pak().get_wp_op();
		
		Id_pak anime_info = new Id_pak(dummy.get_STORE_id(),1,-128);
		// Dodge and block states are cancelled into LOCKED with a DODGE or BLOCK fact, which
		// locked_proc turns into anime 32 in STDB_DEF when the animation ends.
		switch(dummy.get_STATE())
		{
			case DODGING:
			case DODGE_INVALID:
				dummy.set_STATE(Persona_const.BATTLE_state.LOCKED);
				dummy.set_FACT(Persona_const.BATTLE_fact.DODGE);
				break;
			case BLOCKING:
				dummy.set_STATE(Persona_const.BATTLE_state.LOCKED);
				dummy.set_FACT(Persona_const.BATTLE_fact.BLOCK);
				break;
				
			case READY_SHOOT:
				// READY_SHOOT swaps in the operating weapon's holster anime (type 1), started at
				// the current battle play index; STATE stays READY_SHOOT here.
				anime_info.set_ANIME_id(get_GUN_anime_id(op_wp.get_WP_id(),Persona_const.BATTLE_state.HSTR_GUN));
				
				Summon gen_summ = gen_summon_all_in_one(dummy, anime_info,dummy.get_bpak().get_cur_BATTLE_play_index());
				dummy.set_bat_SUMM(gen_summ);

				break;
			default:
			break;
		}
	}

	private void dodge_FACT_poc(Dummy target)
	{
		handle_BLK_DDG_HIT_STG_hit_it(target);
	}
	
	/*********
	 * Starts the block or the dodge requested by the target's old ACT.
	 */
	private void handle_BLK_DDG_HIT_STG_hit_it(Dummy target)
	{

		Id_pak anime_info = new Id_pak(target.get_STORE_id(),0,-128);
		boolean random_bool = _r.nextBoolean();

		// A pre-block request starts anime 19 in LETS_BLOCK; a pre-dodge starts 20 or 21 on a coin
		// flip and costs STAMINA_DODGING_CONSUMING stamina. Both then clear the act and set FACT
		// back to NONO_FACT, over the BLOCK or DODGE the override wrote.
		switch(target.get_old_ACT())
		{
			case NONO_IM_PRE_BLOCKING_ACT:
				anime_info.set_ANIME_id(19);
				override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.BLOCK, Persona_const.BATTLE_state.LETS_BLOCK);
				target.set_old_ACT(Persona_const.BATTLE_act.NONO_ACT);
				target.set_FACT(Persona_const.BATTLE_fact.NONO_FACT);
				break;
			case NONO_IM_PRE_DODGING_ACT:
				if(random_bool)
					anime_info.set_ANIME_id(20);
				else
					anime_info.set_ANIME_id(21);
				target.get_civ_pak().stami_decre_SIMPLE(Persona_const.STAMINA_DODGING_CONSUMING);
				override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.DODGE, Persona_const.BATTLE_state.LETS_DODGE);
				target.set_old_ACT(Persona_const.BATTLE_act.NONO_ACT);
				target.set_FACT(Persona_const.BATTLE_fact.NONO_FACT);
				break;
			default:
				break;
		}
				
		// A LETS_BLOCK whose original indicator is still below MARKER-1 becomes BLOCKING at once.
		// With MARKER 5, indicators up to 3 switch here, and later ones wait for
		// run_TARGET_anime's marker check.
		switch(target.get_STATE())	
		{	case LETS_BLOCK:
				if(target.get_STATE()==Persona_const.BATTLE_state.LETS_BLOCK&&
					target.get_bpak().get_bat_summon().get_indicator_ORI()<target.get_bpak().get_MARKER()-1)
				{
					target.set_FACT(Persona_const.BATTLE_fact.BLOCK);
					target.set_STATE(Persona_const.BATTLE_state.BLOCKING);
				}
				break;
			default:
				break;
		}
	}
	
	/******************
	 * Shaking of hit dummies, driven by the shake level.
	 * */
	private void compute_shaking(Dummy dummy)
	{
		Battle_pak bpak = dummy.get_bpak();

		// Levels -1 and -2 do nothing; 0 restores the dummy to its shake origin; 2 takes one big
		// or small step depending on super_shake; other positive levels take one small step. Each
		// step lowers the level by one, so a start at 3 steps at 3, 2 and 1 and restores on the
		// call that finds 0.
		switch(bpak.get_shake_lev())
		{
			case -2:
			case -1:
				break;
			case 0:
				restore_from_shaking(dummy);
				break;
			case 2:
				if(bpak.is_super_shake())
				{
					simple_shake(dummy,Persona_const.SHAKE_BIG,true);
				}
				else{
					simple_shake(dummy,Persona_const.SHAKE_SML,true);
				}

				break;
			default:
				if(bpak.get_shake_lev()>0)
				{
					simple_shake(dummy,Persona_const.SHAKE_SML,true);
				}
				break;
		}
	}
	
	/***************
	 * Toggles the dummy between its original position and the shaken one.
	 */
	private void simple_shake(Dummy dummy, Dual shake_wave, boolean decre)
	{
		Battle_pak bpak = dummy.get_bpak();

		// Alternate calls move the dummy to its origin plus shake_wave and back to the origin, so
		// it jitters between two points.
		if(bpak.is_shake_down())
		{
			bpak.shake_back();
			bpak.set_bat_pos(bpak.get_ori_SHAKE_pos());
		}
		else{
			bpak.shake_down();
			bpak.set_bat_pos(_mana_pos.adding(bpak.get_ori_SHAKE_pos(), shake_wave, Game_enums.COM_typ.NORM));				
		}
		if(decre)
			bpak.decre_shaking(1);
	}
	
	/*********
	 * Starts shaking with the level given by the dummy's simpak.
	 * @param blocking a blocking dummy shakes at least at level 1
	 * */
	private void start_shaking(Dummy dummy, boolean blocking)
	{
		Battle_pak bpak = dummy.get_bpak();
		Simpak simpak = dummy.get_simpak();
		
		// The level comes from the dummy's own simpak response value. A level of 0 starts no shake
		// unless blocking, which forces level 1; level 2 turns on the big shake. The current
		// position is saved as the origin that steps and restores return to.
		bpak.set_shake_lev(simpak.get_enemy_respones().get_val());
		
		if(bpak.get_shake_lev()==0)
		{
			if(!blocking)
				return;
			else{
				bpak.set_shake_lev(1);
			}
		}
		
		if(bpak.get_shake_lev()==2)
		{
			bpak.set_super_shake(true);
		}
		
		bpak.set_ori_SHAKE_pos(bpak.get_bat_pos());
		bpak.activ_shaking();
	}
	
	/**********
	 * It's safe to call this on a non-shaking Battle pak.
	 */
	private void restore_from_shaking(Dummy dummy)
	{
		Battle_pak bpak = dummy.get_bpak();
		
		if(bpak.is_shaking()&&bpak.is_shaking())
		{
			// A dummy caught in its displaced half is put back at the origin and the big shake
			// cleared before shaking stops.
			if(bpak.is_shake_down())
			{
				bpak.set_bat_pos(bpak.get_ori_SHAKE_pos());
				bpak.shake_back();
				bpak.set_super_shake(false);
			}
			
			bpak.shut_shaking();
		}
	}
	
	/**********************
	 * End of animation of the target.
	 * */
	private void _EOA_target(Dummy fighter, Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),0,-128);
		if(target.get_bpak().is_EOA())
		{
			// The finished anime comes first: standing, restore, get-up, DODGE_INVALID and
			// SPANK_END states fall back to anime 32 in STDB_DEF, while TOUCHED_UP and TOUCHED_DW
			// move on to restore anime 22 and 23.
			switch(target.get_STATE())
			{
				case STDB_DEF:
				case RESTORE_UP:
				case RESTORE_DW:
				case GET_UP_CRAWL:
				case GET_UP_LAIN:
				case DODGE_INVALID:
				case SPANK_END:
					anime_info.set_ANIME_typ_and_id(0, 32);
					override_summ_to_dummy(target,anime_info,Persona_const.BATTLE_fact.NONO_FACT,Persona_const.BATTLE_state.STDB_DEF);
					break;
				case TOUCHED_UP:
					anime_info.set_ANIME_id(22);
					override_summ_to_dummy(target,anime_info,Persona_const.BATTLE_fact.TOUCHED,Persona_const.BATTLE_state.RESTORE_UP);
					break;
				case TOUCHED_DW:
					anime_info.set_ANIME_id(23);
					override_summ_to_dummy(target,anime_info,Persona_const.BATTLE_fact.TOUCHED,Persona_const.BATTLE_state.RESTORE_DW);
					break;
				default:
					break;
			}
			
			// Then the vital status: a DYING target runs its death plan and becomes DEAD for
			// either death show; a DEAD one leaves combat and, with the STAY show, replays its
			// death anime.
			switch(target.get_civ_pak().get_vital_status())
			{
				case DYING:
					switch(target.get_bpak().get_death_show())
					{
						case GO_AS_PLANNED:
							exe_death_plan(target);
							target.set_VITAL(Persona_const.VITAL_sta.DEAD);
							break;
						case STAY:
							_t.echo(this, "CALLED STAY ONCE");
							exe_death_plan(target);
							target.set_VITAL(Persona_const.VITAL_sta.DEAD);
							break;
						default:
							break;
					}
					break;
				case DEAD:
					target.get_bpak().activ_quit_COMBAT();
					switch(target.get_bpak().get_death_show())
					{
						case STAY:
							exe_death_plan(target);
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}	
		}// if is EOA
		
	}//_EOA_target
	
	/***************************
	 * Plays the death anime of the target's death plan.
	 **************************/
	private void exe_death_plan(Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),-1,-128);
		
		// LET_S_COMPUTE reuses the target's last 18-suite index as the death anime id, while
		// DEATH_FLY, DEATH_BITEN and DEATH_CUTOFF use 27, 26 and 30. The second switch applies the
		// override for these four plans alone, locking the target under DEAD_FACT; other plans
		// keep the current anime.
		switch(target.get_bpak().get_death_plan())
		{
			case LET_S_COMPUTE:
				anime_info.set_ANIME_typ_and_id(0, target.get_bpak().get_18_suite_LAST_index());
				break;
			case DEATH_FLY:
				anime_info.set_ANIME_typ_and_id(0, 27);
				break;
			case DEATH_BITEN:
				anime_info.set_ANIME_typ_and_id(0, 26);
				break;
			case DEATH_CUTOFF:
				anime_info.set_ANIME_typ_and_id(0, 30);
				break;
			default:
				break;
		}
		
		switch(target.get_bpak().get_death_plan())
		{
			case LET_S_COMPUTE:
			case DEATH_FLY:
			case DEATH_BITEN:
			case DEATH_CUTOFF:
				override_summ_to_dummy(target, anime_info, Persona_const.BATTLE_fact.DEAD_FACT, Persona_const.BATTLE_state.LOCKED);
				break;
			default:
				break;
		}
	}
	
	/***************************
	 * Plays the death anime of the target's death plan in war.
	 **************************/
	private void exe_death_plan_WAR(Dummy target)
	{
		Id_pak anime_info = new Id_pak(target.get_STORE_id(),-1,-128);
		
		// In war, LET_S_COMPUTE just echoes; the three fixed plans start anime 27, 26 or 30
		// through Dummy_mana with cw_state DYING.
		switch(target.get_bpak().get_death_plan())
		{
			case LET_S_COMPUTE:
				_t.echo_err(this, "HUH? Bram didn't tell me that I should do anthing about DEATH plan computing");
				break;
			case DEATH_FLY:
				anime_info.set_ANIME_typ_and_id(0, 27);
				break;
			case DEATH_BITEN:
				anime_info.set_ANIME_typ_and_id(0, 26);
				break;
			case DEATH_CUTOFF:
				anime_info.set_ANIME_typ_and_id(0, 30);
				break;
			default:
				break;
		}
		
		switch(target.get_bpak().get_death_plan())
		{
			case DEATH_FLY:
			case DEATH_BITEN:
			case DEATH_CUTOFF:
				_mana_dummy.override_SUMM_cwars_regular(target, anime_info,
						new Stapak(null,null,Persona_const.CW_state.DYING,"exe_death_plan_WAR"),
						"exe_death_plan_WAR");
				break;
			default:
				break;
		}
	}
	
	/*********
	 * @return true if the death plan of a dying target is executed
	 * */
	private boolean checking_sudden_death(Dummy fighter, Dummy target)
	{
		boolean z = false;

		// Runs the death plan of a DYING target whose show is GO_AS_PLANNED and reports true; a
		// STAY show or a target that is not DYING gives false with no change.
		switch(target.get_civ_pak().get_vital_status())
		{
			case DYING:
				switch(target.get_bpak().get_death_show())
				{
					case GO_AS_PLANNED:
						exe_death_plan(target);
						target.set_VITAL(Persona_const.VITAL_sta.DEAD);
						z = true;
						break;						
					default:
						break;
				}
				break;
			default:
				break;
		}
	
		return z;
	}
	
	/**
	 * Builds a new summon from anime_info and puts it on the dummy.
	 * @param state not changed when null
	 * */
	public void override_summ_to_dummy(Dummy dummy, Id_pak anime_info, 
			Persona_const.BATTLE_fact fact, Persona_const.BATTLE_state state)
	{
		
		// Builds a new summon from the dummy's onia for anime_info, with the indicator reset and
		// the real size taken from the suite.
		Summon gen_summ = new Summon();
		
		Onia onia = dummy.get_onia(anime_info);

		gen_summ.set_onia(onia);
		gen_summ.init_indicator();
		gen_summ.set_anime_info(anime_info);
		gen_summ.set_real_size(onia.get_SUITE_real_size());

		int marker_index = onia.get_SUITE_marker_index();
		// MARKER is the frame that run_TARGET_anime and the punch and melee combo checks compare
		// against, so each new anime carries its own.
		dummy.get_bpak().set_MARKER(marker_index);
		
		// The end-of-animation flag is reset, so the handlers treat the new summon as running
		// until it finishes.
		dummy.get_bpak().reset_EOA();
		dummy.set_bat_SUMM(gen_summ);
		
		dummy.set_FACT(fact);
		
		if(state!=null)
		dummy.set_STATE(state);
	}
	
	/*******************
	 * Defender state machine.
	 * */
	public void dummy_SM_DEF(Dummy target)
	{
		//counting, for showing only
		switch(target.get_old_ACT())
		{
			case BLOCK_ACT:
			case DODGE_ACT:
			case NONO_IM_PRE_BLOCKING_ACT:
			case NONO_IM_PRE_DODGING_ACT:
				_AI_act_ct.incre_y(1);
				break;
			case NONO_IM_TOO_STUPID_ACT:
			case NONO_IM_LAZY_ACT:
			case NONO_IM_IN_AIR_ACT:
			case NONO_IM_BEATEN_ACT:
			case NONO_ACT:
				_AI_act_ct.incre_x(1);
				break;
			default:
				break;
		}
		
		// NONO_FACT and BLOCK share the block handler, which acts on LETS_BLOCK alone; DODGE calls
		// the block/dodge starter directly, and CANCEL the cancel handler.
		switch(target.get_FACT())
		{
			case NONO_FACT:
			case BLOCK:
				block_FACT_poc(target);
				break;
			case DODGE:
				dodge_FACT_poc(target);
				break;
			case CANCEL:
				cancel_STATE_proc(target);
				break;
			default:
				break;
		}
		
		// Stamina drifts after the handlers: one regeneration pulse in STDB_DEF, one drain pulse
		// while dodging.
		switch(target.get_STATE())
		{
			case STDB_DEF:
				target.get_civ_pak().stami_incre_PULSE(1);
				break;
			case DODGING:
			case DODGE_INVALID:
				target.get_civ_pak().stami_decre_PULSE(1);
				break;
			default:
				break;
		}
	}
	
	private void block_FACT_poc(Dummy target)
	{
		switch(target.get_STATE())
		{
			case LETS_BLOCK:
				handle_BLK_DDG_HIT_STG_hit_it(target);
				break;
			default:
				break;
		}
	}
	
	public Summon gen_summon_all_in_one(Dummy fighter, Id_pak anime_info, int cur_global_index)
	{
		// Unlike override_summ_to_dummy, the onia comes from the battle pak and a start index is
		// set, while MARKER, real size and the end-of-animation flag are not touched; the caller
		// installs the summon.
		Summon summ = new Summon();
		summ.set_onia(fighter.get_bpak().get_onia(anime_info));
		summ.set_anime_info(anime_info);
		summ.set_start_index(cur_global_index);
		summ.init_indicator();
		return summ;
	}
	
	/*********
	 * @return the gun anime id of the weapon for the state, -128 if none
	 * */
	public int get_GUN_anime_id(int wp_store_id, Persona_const.BATTLE_state state)
	{
		int anime_id = -128;
		// Store ids 40, 43 and 56 map the four gun states to anime ids; e.g. 43 with RELOAD gives
		// 58. Other weapons or states give -128.
		switch(wp_store_id)
		{
			case 40:
				switch(state)
				{
					case SHOOTING:
						anime_id = 153;
						break;
					case PRE_GUN:
						anime_id = 152;
						break;
					case HSTR_GUN:
						anime_id = 155;
						break;
					case RELOAD:
						anime_id = 154;
						break;
					default:
						break;
				}
				break;
			case 43:
				switch(state)
				{
					case SHOOTING:
						anime_id = 57;
						break;
					case PRE_GUN:
						anime_id = 56;
						break;
					case HSTR_GUN:
						anime_id = 59;
						break;
					case RELOAD:
						anime_id = 58;
						break;
					default:
						break;
				}
				break;
			case 56:
				switch(state)
				{
					case SHOOTING:
						anime_id = 121;
						break;
					case PRE_GUN:
						anime_id = 120;
						break;
					case HSTR_GUN:
						anime_id = 123;
						break;
					case RELOAD:
						anime_id = 122;
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		return anime_id;
	}
	
	/*********
	 * Switches a valid punch to its beta or gamma anime.
	 * @return true if the anime was overridden
	 * */
	private boolean pack_PUNCH(Dummy fighter)
	{
		Soldier_pak sodpak = fighter.get_soldier_pak();
		Battle_pak batpak = fighter.get_bpak();
		Id_pak anime_info = new Id_pak(fighter.get_bat_SUMM().get_anime_info());
		
		// CAN_BETA switches anime 66 to 67 with execution PUNCH_BETA; CAN_GAMA can also switch 67
		// to 68 with PUNCH_GAMMA. Either needs a validated beta and an original indicator exactly
		// one past MARKER, e.g. frame 5 when MARKER is 4.
		switch(sodpak.get_punch_ABG())
		{
			case CAN_BETA:
				if(batpak.is_BETA_valid()&&batpak.get_bat_summon().get_indicator_ORI()==batpak.get_MARKER()+1
						&&fighter.get_bat_SUMM().get_anime_info().get_ANIME_id()==66)
				{
					anime_info.set_ANIME_typ_and_id(0, 67);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.HIT_FACT, Persona_const.BATTLE_state.NONO_STATE);
					batpak.clear_hit_record();
					batpak.set_ABG_execution(Persona_const.ABG_execu.PUNCH_BETA);
					batpak.activ_override_summ();
					return true;
				}
				break;
			case CAN_GAMA:
				if(batpak.is_BETA_valid()&&batpak.get_bat_summon().get_indicator_ORI()==batpak.get_MARKER()+1)
				{
					_t.echo_err(this, "DUAL hit valid, now I need to change the animation !");
					if(fighter.get_bat_SUMM().get_anime_info().get_ANIME_id()==66)
					{
						anime_info.set_ANIME_typ_and_id(0, 67);
						override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.HIT_FACT, Persona_const.BATTLE_state.NONO_STATE);
						batpak.clear_hit_record();
						batpak.set_ABG_execution(Persona_const.ABG_execu.PUNCH_BETA);
						batpak.activ_override_summ();
						return true;
					}
					if(fighter.get_bat_SUMM().get_anime_info().get_ANIME_id()==67)
					{
						anime_info.set_ANIME_typ_and_id(0, 68);
						override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.HIT_FACT, Persona_const.BATTLE_state.NONO_STATE);
						batpak.clear_hit_record();
						batpak.set_ABG_execution(Persona_const.ABG_execu.PUNCH_GAMMA);
						batpak.activ_override_summ();
						return true;
					}
				}
				break;
			default:
				break;
		}
		
		//past the marker: the combo chance is gone
		if(batpak.get_bat_summon().get_indicator_ORI()>batpak.get_MARKER()+1)
		{
			batpak.clear_hit_record();
			batpak.reset_ABG_execution();
		}
		return false;
	}
	
	private void check_Beta_Gamma_valid(Dummy fighter)
	{
		Battle_pak batpak = fighter.get_bpak();
		// Two recorded hits validate the beta, unless MARKER is -2.
		if(batpak.is_hit_ONCE()&&batpak.is_hit_TWICE()&&batpak.get_MARKER()!=-2)
		{
			batpak.valid_BETA();
			_t.echo_err(this, "should fucking valide, WTF? EXEC="+fighter.get_bpak().get_ABG_execution()+"; ACT="+fighter.get_old_ACT());
		}
	}
	
	private void pack_ABG_new_anime(Dummy fighter)
	{
		switch(fighter.get_bpak().get_ABG_execution())
		{
			case PUNCH:
				pack_PUNCH(fighter);
				break;
			case MELEE:
				pack_MELEE(fighter);
				break;
			default:
				break;
		}
	}
	
	/*********
	 * Switches a valid melee to its beta anime.
	 * @return true if the anime was overridden
	 * */
	private boolean pack_MELEE(Dummy fighter)
	{
		boolean z = false;
		Soldier_pak sodpak = fighter.get_soldier_pak();
		Battle_pak batpak = fighter.get_bpak();
		Id_pak anime_info = new Id_pak(fighter.get_bat_SUMM().get_anime_info());
		
		switch(sodpak.get_melee_ABG())
		{
			// CAN_BETA at the frame after MARKER on anime 63 switches to 64 in LETS_HIT and ends
			// the execution. If that check fails, control falls into the default, which resets the
			// record once the indicator has passed that frame.
			case CAN_BETA:
				if(batpak.is_BETA_valid()&&batpak.get_bat_summon().get_indicator_ORI()==batpak.get_MARKER()+1
						&&fighter.get_bat_SUMM().get_anime_info().get_ANIME_id()==63)
				{
					anime_info.set_ANIME_typ_and_id(0, 64);
					override_summ_to_dummy(fighter, anime_info, Persona_const.BATTLE_fact.HIT_FACT, Persona_const.BATTLE_state.LETS_HIT);
					batpak.clear_hit_record();
					batpak.reset_ABG_execution();
					z = true;
					break;
				}
				//no beta: falls through
			default:
				if(batpak.get_bat_summon().get_indicator_ORI()>batpak.get_MARKER()+1)
				{
					batpak.clear_hit_record();
					batpak.reset_ABG_execution();
				}
				break;
		}
		return z;
	}
	
	public void override_special_summ(Dummy dummy, Summon gen_summ)
	{
		// Installs a summon built by the caller, for instance by gen_summon_all_in_one, after
		// resetting its indicator and real size and clearing the end-of-animation flag; MARKER,
		// FACT and STATE are left as they were.
		gen_summ.init_indicator();
		gen_summ.set_real_size(gen_summ.get_onia().get_SUITE_real_size());
		dummy.get_bpak().reset_EOA();
		dummy.set_bat_SUMM(gen_summ);
	}
	
}//class
