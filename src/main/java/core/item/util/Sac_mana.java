/*
 * Routes item additions and removals for a Sac_dos to one of its five pockets according to the
 * item's main type. The count and index bookkeeping is handed to Pocket_mana, and Item objects are
 * fetched from ItemFactory by id. Collaborators are looked up once in init, which the constructor
 * calls.
 */
package core.item.util;

import core.general.util.Debug_tracker;
import core.item.model.Item;
import core.item.model.Pocket;
import core.item.model.Sac_dos;
import core.persona.model.Dummy;

import factories.ItemFactory;

public class Sac_mana 
{
	/**
	 * Created on the first get_instance call and reused on every later call.
	 */
	public static Sac_mana _instance = null;
	
	private Debug_tracker _t;
	private Pocket_mana _mana_pocket;
	private ItemFactory _fact_item;
	
	public static Sac_mana get_instance()
	{
		if(_instance==null) _instance = new Sac_mana();
		return _instance;
	}
	public Sac_mana()
	{
		init();
	}
	public void init()
	{
		this._t = Debug_tracker.get_instance();
		// Pocket_mana is also obtained through get_instance, so this class and other callers of
		// get_instance share one pocket manager.
		this._mana_pocket = Pocket_mana.get_instance();
		this._fact_item = ItemFactory.getInstance();
	}
	/*********************************/
	/*******      GETTER     *********/

	public Pocket get_pocket(Dummy liv_solo,int pocket_type)
	{
		return null;

	}
	/*********************************/
	/*******MANIPULATE ITEM**********/
	
	/* Routes the item to the pocket matching its main type */
	public void push_item(Item item_myth,Sac_dos sac_solo,int ct)
	{
		int item_type = item_myth.get_main_type();
		// Types 101 to 105 map, in order, to the g, acc, trap, tacti and ammo pockets. Any other
		// type matches no case, and the item is not stored anywhere.
		switch(item_type)
		{
		case 101:
			this._mana_pocket.push_item(item_myth,sac_solo.get_g_pocket(), ct);
			break;
		case 102:
			this._mana_pocket.push_item(item_myth,sac_solo.get_acc_pocket(), ct);
			break;
		case 103:
			this._mana_pocket.push_item(item_myth,sac_solo.get_trap_pocket(), ct);
			break;
		case 104:
			this._mana_pocket.push_item(item_myth,sac_solo.get_tacti_pocket(), ct);
			break;
		case 105:
			this._mana_pocket.push_item(item_myth,sac_solo.get_ammo_pocket(), ct);
			break;
		}
	}

	public Item get_item_advance_from(Dummy liv,int index,int type,int number)
	{
		Pocket pocket_solo = null;
		int item_id = pocket_solo.get_item_id(index);
		this._mana_pocket.del_item(index, pocket_solo, number);
		return this._fact_item.getItem(item_id);
	}
	public int get_item_count_advance(Dummy liv,int item_id,int pocket_type)
	{
		Pocket pocket_solo = this.get_pocket(liv, pocket_type);
		int ct = _mana_pocket.get_item_ct(item_id, pocket_solo);
		return ct;
	}

	public void del_item_advance(int item_id, Dummy liv, int ct)
	{
		_fact_item.getItem(item_id);
		return;
	}
	
	public void del_item(Item item_myth,Sac_dos sac_solo,int ct)
	{
		int item_type = item_myth.get_main_type();
		// Uses the same type-to-pocket mapping as push_item but removes by id, so Pocket_mana
		// looks up the index. Types outside 101 to 105 remove nothing.
		switch(item_type)
		{
		case 101:
			this._mana_pocket.del_item_by_id(item_myth.get_id(),sac_solo.get_g_pocket(), ct);
			break;
		case 102:
			this._mana_pocket.del_item_by_id(item_myth.get_id(),sac_solo.get_acc_pocket(), ct);
			break;
		case 103:
			this._mana_pocket.del_item_by_id(item_myth.get_id(),sac_solo.get_trap_pocket(), ct);
			break;
		case 104:
			this._mana_pocket.del_item_by_id(item_myth.get_id(),sac_solo.get_tacti_pocket(), ct);
			break;
		case 105:
			this._mana_pocket.del_item_by_id(item_myth.get_id(),sac_solo.get_ammo_pocket(), ct);
			break;
		}
	}
	public Item _GREEDO_GAIN_item(int item_id)
	{
		// Returns whatever the factory gives for the id and touches no pocket.
		return this._fact_item.getItem(item_id);
	}
	
	public Item _GAIN_item_advance(Dummy liv,int pocket_type,int index)
	{
		return null;
	}
}
