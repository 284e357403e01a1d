/*
 * Team holds a list of Dummy members, a separately stored lead, attack and defence counters, and a
 * Map_pak that owns the map position, layer, action points, field role, state and animation type.
 * Many of its methods forward to that Map_pak. The lead is matched to members by dummy id, so
 * setup_lead must run before is_lead, is_lead_simple or remove_member. set_state couples the team
 * state to its animation type.
 */
package core.persona.model;

import constants.Pos_const;

import core.anime.cons.Anime_Const;
import core.anime.model.Summon;
import core.general.model.Dual;
import core.persona.cons.Persona_const;
import core.persona.cons.Team_const;
import core.persona.gen_model.Map_pak;

import java.util.ArrayList;
import java.util.Iterator;

public class Team
{
	private int _id;
	private int _atk_count; 
	private int _def_count;
	private int _import_turn; 
	private int _money_war;
	
	private Map_pak _mapak;  
	
	/**
	 * Null until setup_lead. It need not be in _members, and get_lead_index returns -1 when it is
	 * not.
	 */
	private Dummy _lead;
	private ArrayList<Dummy> _members;
	
	///////////////////////////////////////////////////////////////////////////

	public Team(){
		init_paks();
	}
	
	///////////////////////////////////////////////////////////////////////////

	public void add_member(Dummy dummy)
	{
		_members.add(dummy);
	}
	
	public int get_ap()
	{
		return this._mapak.get_ap();
	}
	
	public int get_atk_count()
	{
		return this._atk_count; 
	}
	
	public int get_cc_count()
	{
		return this._atk_count + this._def_count;
	}
	
	public int get_def_count()
	{
		return this._def_count;
	}
	
	public Persona_const.Field_role get_field_role()
	{
		return this._mapak.get_field_role();
	}
	
	public int get_id()
	{
		return this._id;
	}
	
	public int get_import_turn()
	{
		return this._import_turn;
	}
	
	public int get_layer()
	{
		return this._mapak.get_layer();
	}
	
	public Dummy get_lead()
	{
		return _lead;
	}
	
	public int get_lead_index()
	{
		return this._members.indexOf(this._lead);
	}

	public Dual get_map_pos()
	{
		return this._mapak.get_map_pos();
	}
	
	public Map_pak get_mapak()
	{
		return _mapak;
	}
	
	public Dummy get_member(Pos_const.NINE_GRID ninesome)
	{
		// A null slot returns null at once; otherwise the first member whose grid slot matches is
		// returned, or null when none does.
		if(ninesome!=null)
		{
			for(Iterator<Dummy> iter=this._members.iterator();iter.hasNext();)
			{
				Dummy dummy = iter.next();
				if(dummy.get_NINESOME()==ninesome){
					return dummy;
				}
			}
		}
		return null;
	}
	
	public int get_member_count()
	{
		return this._members.size();
	}
	
	public ArrayList<Dummy> get_members()
	{
		return this._members;
	}
	
	public Dummy get_memeber_at(int index)
	{
		// Out-of-range indexes give null instead of throwing: with 3 members, index 3 or -1 yields
		// null.
		return ((index>-1) && (index<_members.size()))?_members.get(index):null;
	}
	
	public int get_money_war()
	{
		return this._money_war;
	}
	
	public Team_const.TEAM_state get_state()
	{
		return this._mapak.get_state();
	}
	
	///////////////////////////////////////////////////////////////////////////

	
	public void incrc_ap(int v)
	{
		_mapak.set_ap(_mapak.get_ap()+v);
	}
	
	public void incre_atk_count()
	{
		this._atk_count++;
		// The map pack's atked is also called on each attack, whereas incre_def_count touches only
		// the local counter.
		this._mapak.atked();
	}
	
	public void incre_def_count()
	{
		this._def_count++;
	}
	
	///////////////////////////////////////////////////////////////////////////

	private void init_paks()
	{
		// The map pack starts with a new Dual as its position and the member list starts empty,
		// while the lead stays null.
		this._mapak = new Map_pak(new Dual());
		this._members = new ArrayList<Dummy>();
	}
	
	///////////////////////////////////////////////////////////////////////////
	
	public boolean is_all_dead()
	{
		int dead_count = 0;
		
		for(Iterator<Dummy> iter=_members.iterator();iter.hasNext();)
		{
			Dummy dummy = iter.next();
			// A member counts as dead only when its battle fact is DEAD_FACT and its state is
			// LOCKED; a dead fact that is not yet locked keeps the team alive.
			if(dummy.get_FACT()==Persona_const.BATTLE_fact.DEAD_FACT && dummy.get_STATE()==Persona_const.BATTLE_state.LOCKED)
			{
				dead_count++;
			}
		}
		
		// An empty team gives 0 == 0 and so counts as all dead.
		if(dead_count==_members.size()){
			return true;
		}
		return false;
	}
	
	public boolean is_lead(Dummy dummy)
	{
		// Compares dummy ids rather than references, so a different Dummy object with the lead's
		// id also matches.
		return dummy.get_civ_pak().get_DUMMY_id() == this._lead.get_civ_pak().get_DUMMY_id();
	}
	
	public boolean is_lead_simple(int _dummy_id)
	{
		return this._lead.get_civ_pak().get_DUMMY_id() == _dummy_id;
	}
	
	public void put(Anime_Const.CM_ANIME cm_anim_type, Summon summ)
	{
		this._mapak.put(cm_anim_type, summ);
	}
	
	public boolean remove_member(int _dummy_id)
	{
		for(Iterator<Dummy> iter=_members.iterator();iter.hasNext();)
		{
			Dummy dummy = iter.next();
			if(dummy.get_civ_pak().get_DUMMY_id()==_dummy_id)
			{
				// Removing from the list while the iterator is open works here only because the
				// loop ends right after, by return or break, before next is called again.
				this._members.remove(dummy);
				// Returns true only when the removed member was the lead, and _lead itself is left
				// unchanged; a missing id returns false.
				if(is_lead_simple(_dummy_id)){
					return true;
				}
				else{
					break;
				}
			}
		}
		return false;
	}
	
	public void reset_team()
	{
		this._mapak.reset_ap();
		this._mapak.reset_atk_limit();
	}
	
	///////////////////////////////////////////////////////////////////////////

	public void set_anime_type(Anime_Const.CM_ANIME cm_anim_type)
	{
		this._mapak.set_anime_type(cm_anim_type);
	}
	
	public void set_field_role(Persona_const.Field_role _field_role)
	{
		this._mapak.set_field_role(_field_role);
	}
	
	public void set_id(int _id)
	{
		this._id = _id;
	}
	
	public void set_import_turn(int _import_turn)
	{
		this._import_turn = _import_turn;
	}
	
	public void set_layer(int layer)
	{
		this._mapak.set_layer(layer);
	}
	
	public void set_mapak(Map_pak _mapak)
	{
		this._mapak = _mapak;
	}

	public void set_members(ArrayList<Dummy> _members)
	{
		this._members = _members;
	}
	
	public void set_money_war(int _money_war)
	{
		this._money_war = _money_war;
	}
	
	public void set_pos(Dual map_pos)
	{
		this._mapak.set_map_pos(map_pos);
	}
	
	public void setup_lead(Dummy _lead)
	{
		this._lead = _lead;
	}
	
	public void set_state(Team_const.TEAM_state _state)
	{
		// The state is stored first. STANDBY then sets the STAND animation and END sets the END
		// animation, while any other state leaves the animation type as it was.
		this._mapak.set_state(_state);
		switch (_state) {
			case STANDBY:
				set_anime_type(Anime_Const.CM_ANIME.STAND);
				break;
			case END:
				set_anime_type(Anime_Const.CM_ANIME.END);
				break;
			default:
				break;
		}
	}
	
	@Override
	public String toString(){
		String msg = "";
		msg += "state:" + get_state();
		msg += " mem:" + get_member_count();
		msg += " pos:" + this._mapak.get_map_pos();
		msg += " ap:" + this._mapak.get_ap();
		
		return msg;
	}
	
	///////////////////////////////////////////////////////////////////////////
}
//=============================================================================================================
