/*
 * Dummy bundles one character's data packs and exposes them through flat getters and setters, most
 * of which forward to the civilian, battle or war pack. Only the battle pack is created by the
 * constructor. The civilian, level, soldier, AI and war packs stay null until their setters run,
 * so any method that reads through one of them must come after its setter. Battle fact, act and
 * state live in the battle pack, while the war-time fact, act and state live in the war pack's
 * status pack, and the debug and toString methods render both as text. Dummies sort by dummy id,
 * then member id, proxy id and grid slot.
 */
package core.persona.model;

import constants.Pos_const;

import core.AI.gen_model.AI_pak;
import core.CC.gen_model.Simpak;
import core.anime.model.Onia;
import core.anime.model.Summon;
import core.general.model.Id_pak;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Combo_pak;
import core.persona.gen_model.Lev_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.War_pak;

import java.util.ArrayList;

public class Dummy implements Comparable<Dummy>{

	private Civ_pak _civ_pak;
	/* LV and Attribute pak */
	private Lev_pak _level_pak;
	/**
	 * Created in the constructor, so battle getters and setters work on a fresh Dummy without any
	 * other setup.
	 */
	private Battle_pak _bat_pak;
	/* Calculate AI Action-Pak */
	private AI_pak _apak;
	/* during war */
	private War_pak _wpak;
	/* Soldier's info pak */
	private Soldier_pak _soldier_pak;
	
	///////////////////////////////////////////////////////////////////////////

	public Dummy(){
		init_RT_pak();
	}
	
	private void init_RT_pak(){
		_bat_pak = new Battle_pak();
	}
	
	///////////////////////////////////////////////////////////////////////////

	public Civ_pak get_civ_pak(){
		return this._civ_pak;
	}
	
	public Soldier_pak get_soldier_pak(){
		return this._soldier_pak;
	}
	
	public Lev_pak get_level_pak(){
		return this._level_pak;
	}
	
	public String get_name(){
		// Reads through the civilian pack, so set_civ_pak must have been called first or this
		// throws NullPointerException.
		return this._civ_pak.get_name();
	}
	
	public String debug_name(){
		return "["+this._civ_pak.get_name()+"]";
	}
	
	public Battle_pak get_bpak(){
		return this._bat_pak;
	}
	
	public Persona_const.IMPACT_EFFECT_typ get_impact_EFF(){
		return this._bat_pak.get_impact_EFF();
	}
	
	public Persona_const.VITAL_sta get_VITAL(){
		return this._civ_pak.get_vital_status();
	}
	
	public ArrayList<Combo_pak> get_combo_s(){
		return this._bat_pak.get_combo_s();
	}
	
	public int get_bat_x(){
		return this._bat_pak.get_bat_pos().get_x();
	}
	
	public int get_bat_y(){
		return this._bat_pak.get_bat_pos().get_y();
	}
	
	public Simpak get_simpak(){
		return this._bat_pak.get_tempo_simpak();
	}
	
	public int get_STORE_id(){
		return this._civ_pak.get_STORE_id();
	}
	
	public AI_pak get_aipk(){
		return this._apak;
	}
	
	public Pos_const.NINE_GRID get_NINESOME(){
		return this.get_bpak().get_ninesome();
	}
	

	public int get_tempo_DMG(){
		return this._bat_pak.get_tempo_DMG();
	}
	
	public int get_tempo_STA(){
		return this._bat_pak.get_tempo_STA();
	}
	
	public Persona_const.BATTLE_state get_STATE(){
		return this._bat_pak.get_BATTLE_state();
	}
	
	public Persona_const.BATTLE_fact get_FACT(){
		return this._bat_pak.get_bat_fact();
	}
	
	public Persona_const.BATTLE_act get_old_ACT(){
		return this._bat_pak.get_bat_act();
	}
	
	public int get_ANIME_id(){
		// Chains through the battle summon's anime info, so a summon must have been set with
		// set_bat_SUMM before this is called.
		return this._bat_pak.get_bat_summon().get_anime_info().get_ANIME_id();
	}
	
	public Onia get_onia(Id_pak anime_info){
		return this.get_bpak().get_onia(anime_info);
	}
	
	public Summon get_bat_SUMM(){
		return this._bat_pak.get_bat_summon();
	}
	
	public Persona_const.CTRL_mode get_CMODE(){
		return this._civ_pak.get_ctrl_mode();
	}
	
	public War_pak get_wpak(){
		return this._wpak;
	}
	
	public Persona_const.CW_act get_cw_act(){
		// The war-time getters and setters read the war pack's status pack and need set_wpak to
		// have run.
		return this._wpak.get_stapak().get_act();
	}
	
	public Persona_const.CW_fact get_cw_fact(){
		return this._wpak.get_stapak().get_fact();
	}

	public Persona_const.CW_state get_cw_state(){
		return this._wpak.get_stapak().get_state();
	}
	
	public int get_vic_id(){
		// The victim id is the target id held in the AI pack's action pack, so set_apak must have
		// been called first.
		return this._apak.get_actpak().get_target_id();
	}
	
	public int get_MEMBER_id(){
		return this._wpak.get_member_id();
	}

	///////////////////////////////////////////////////////////////////////////

	public void set_apak(AI_pak apak){
		this._apak = apak;
	}
	
	public void set_simpak(Simpak pak){
		this._bat_pak.set_tempo_simpak(pak);
	}
	
	public void set_civ_pak(Civ_pak pak){
		this._civ_pak = pak;
	}
	
	public void set_soldier_pak(Soldier_pak pak){
		this._soldier_pak = pak;
	}
	
	public void set_level_pak(Lev_pak pak){
		this._level_pak = pak;
	}
	
	public void set_NINESOME(Pos_const.NINE_GRID ninesome){
		this.get_bpak().set_ninesome(ninesome);;
	}
	
	public void add_tempo_DMG(int tempo_dmg){
		this._bat_pak.add_tempo_DMG(tempo_dmg);
	}
	
	public void set_tempo_STA(int tempo_sta){
		this._bat_pak.set_tempo_STA(tempo_sta);
	}
	
	public void init_battle_STATE(){
		// STDB_DEF is the state a battle starts from; set_STATE can replace it later.
		this._bat_pak.set_cc_state(Persona_const.BATTLE_state.STDB_DEF);
	}
	
	public void set_STATE(Persona_const.BATTLE_state state){
		this._bat_pak.set_cc_state(state);
	}
	
	public void set_FACT(Persona_const.BATTLE_fact fact){
		this._bat_pak.set_bat_fact(fact);
	}
	
	public void set_impact_EFF(Persona_const.IMPACT_EFFECT_typ type){
		this._bat_pak.set_impact_EFF(type);
	}
	
	public void set_bat_SUMM(Summon bat_summ){
		this._bat_pak.set_bat_summon(bat_summ);;
	}
	
	public void set_old_ACT(Persona_const.BATTLE_act act){
		this._bat_pak.set_bat_ACT(act);
	}
	
	public void set_DEATH_show(Persona_const.DEATH_show death_show){
		this._bat_pak.set_death_show(death_show);
	}
	
	public void set_VITAL(Persona_const.VITAL_sta vital){
		this._civ_pak.set_vital_status(vital);
	}
	
	public void set_wpak(War_pak wpak){
		this._wpak = wpak;
	}

	public void set_bat_x(int x){
		this._bat_pak.set_bat_X(x);
	}
	
	public void set_bat_y(int y){
		this._bat_pak.set_bat_Y(y);
	}
	
	public void set_cw_act(Persona_const.CW_act act){
		this._wpak.get_stapak().set_act(act);
	}
	
	public void reset_cw_act(){
		this._wpak.get_stapak().set_act(Persona_const.CW_act.NA);
	}
	
	public void set_cw_fact(Persona_const.CW_fact fact){
		this._wpak.get_stapak().set_fact(fact);
	}
	
	public void set_cw_state(Persona_const.CW_state state, String tag){
		// Appends this method's name to the caller's trace tag before passing it on, so tag "move"
		// is forwarded as "move->set_cw_state"; a null tag becomes "null->set_cw_state" under Java
		// string concatenation.
		tag += "->" +"set_cw_state";
		this._wpak.get_stapak().set_state(state, tag);
	}
	
	public void set_FACT_ACT_STATE(Persona_const.BATTLE_fact fact, Persona_const.BATTLE_act act, Persona_const.BATTLE_state state){
		// The fact is always written, even when null, but a null act or state leaves the current
		// value in place, so set_FACT_ACT_STATE(f, null, null) changes only the fact.
		this.set_FACT(fact);
		if(act!=null){
			this.set_old_ACT(act);
		}
		if(state!=null){
			this.set_STATE(state);
		}
	}	
	
	///////////////////////////////////////////////////////////////////////////

	public String debug_civ(){
		String msg = "";
		msg += this._civ_pak.get_name() + ", ";
		msg += this._civ_pak.get_STORE_id();
		return msg;
	}
	
	public String debug_war(){
		String msg = "";
		msg += this._civ_pak.get_name() + ", ";
		msg += this._civ_pak.get_CIV_info() + ", ";
		msg += "Fact=" + this.get_cw_fact() + ", " + "Act=" + this.get_cw_act() + ", " + "State=" + this.get_cw_state();
		return msg;
	}
	
	public String debug_SM(){
		String msg = "";
		msg += "FACT="+get_FACT()+"; ";
		msg += "ACT="+get_old_ACT()+"; ";
		msg += "STATE="+get_STATE();
		// The NOVA_SPE part is added only when the status differs from NONO_NOT_NOVA, so the usual
		// line shows just fact, act and state.
		if(this._civ_pak.get_nova_spe_sta()!=Persona_const.NOVA_SPE_sta.NONO_NOT_NOVA){
			msg += "; NOVA_SPE="+this._civ_pak.get_nova_spe_sta();
		}
		return msg;
	}
	
	public String debug_PIXEL(){
		String msg = "";
		
		msg += "BPOS="+ this.get_bpak().get_bat_pos() +"; ";
		msg += "ONIB_CSOS="+ this.get_bat_SUMM().get_onib_op().get_CSOS() +"; ";
		
		return msg;
	}
	
	public String debug_DEATH(){
		String msg = "";
		msg += "VITAL="+this.get_VITAL()+"; ";
		msg += "PLAN="+this._bat_pak.get_death_plan()+"; ";
		msg += "SHOW="+this._bat_pak.get_death_show();
		return msg;
	}
	
	public String debug_WAR(){
		String msg = "";
		msg += this._civ_pak.get_name() + "; ";
		msg += "anime_id="+this.get_bat_SUMM().get_anime_id()+"; ";
		msg += "indicator="+this.get_bat_SUMM().get_indicator();;
		return msg;
	}
	
	public String debug_CW_state(){
		String msg = "";
		msg += this.get_name() + ".[" + this.get_cw_state() + "]";
		return msg;
	}

	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public String toString(){
		String msg = "";
		// Gives a semicolon-separated name, war fact, act, state and current HP; it reads the war
		// pack, so printing a Dummy before set_wpak throws.
		msg += this._civ_pak.get_name() + ";" + 
				this.get_cw_fact() + ";" + 
				this.get_cw_act() + ";" + 
				this.get_cw_state() + ";" +
				"HP=" + this._civ_pak.get_hp_cur();
		return msg;
	}
	
	///////////////////////////////////////////////////////////////////////////

	public boolean is_really_dead(){
		boolean is = false;
		
		// Only DEAD counts; every other vital status falls to the empty default and leaves the
		// result false.
		switch(this._civ_pak.get_vital_status()){
			case DEAD:
				is = true;
			break;
			default:
		}
		
		return is;
	}
	
	///////////////////////////////////////////////////////////////////////////

	@Override
	public int compareTo(Dummy other) {
		
		// Each tie falls through to the next key: DUMMY ids 4 and 4 tie, then member ids 2 and 5
		// give 2 - 5 = -3, so the first sorts earlier; proxy id and then the grid slot break
		// further ties.
		int compare = this.get_civ_pak().get_DUMMY_id() - other.get_civ_pak().get_DUMMY_id();
		
		if(compare==0){
			compare = this.get_wpak().get_member_id() - other.get_wpak().get_member_id();
		}
		
		if(compare==0){
			compare = this.get_civ_pak().get_proxy_id() - other.get_civ_pak().get_proxy_id();
		}
		
		if(compare==0){
			// The last key is the declaration order of the nine-grid slots, so a result of 0 needs
			// all four keys to match.
			compare = this.get_NINESOME().ordinal() - other.get_NINESOME().ordinal();
		}
		
		return compare;
	}
	
	///////////////////////////////////////////////////////////////////////////
}


//========================================================================================
