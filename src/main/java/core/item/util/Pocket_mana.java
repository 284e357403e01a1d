/*
 * Keeps a Pocket's counts, id list and id-to-index table in step. Adding an unknown item appends
 * it, sorts the pocket and rebuilds the table, while adding a known item only raises its count.
 * Removal lowers a count and drops the entry once decre_ct_by_number reports that it should not be
 * kept.
 */
package core.item.util;

import core.general.util.Debug_tracker;
import core.general.util.Generic_algo;
import core.item.model.Item;
import core.item.model.Pocket;

import factories.ItemFactory;

import model.structure.IntList;
import model.structure.OniHashtable;

public class Pocket_mana 
{
	public  static Pocket_mana _instance = null;	
	
	public Generic_algo _t_algo;
	public Debug_tracker _t;
	public ItemFactory _fact_item;
	
	public static Pocket_mana get_instance()
	{
		if(_instance==null) _instance = new Pocket_mana();
		return _instance;
	}
	public void init_tools()
	{
		this._t_algo = Generic_algo.get_instance();
		this._t = Debug_tracker.get_instance();
		this._fact_item = ItemFactory.getInstance();
		return;
	}
	public Pocket_mana()
	{
		// The tool references are fetched in the constructor, so they are set before any other
		// method can run.
		init_tools();
	}
	public int get_item_ct(int item_id,Pocket pocket_solo)
	{
		int index = pocket_solo.get_item_index(item_id);
		int ct = pocket_solo.get_item_ct(index);
		return ct;
	}
	
	/*********************************/
	/*******MANIPULATE ITEM**********/
	
	public void push_item(Item item,Pocket pocket_solo,int number)
	{
		int item_id = item.get_id();
	
		if(pocket_solo.has_item(item_id))
		{
			// A known id keeps its slot, so no re-sort or table rebuild is needed.
			int item_index = pocket_solo.get_item_index(item_id);
			pocket_solo.item_incre(item_index,number);
		}
		else
		{
			pocket_solo.add_new_item(item,number);
			// Sorting must come before the rebuild below, because sorting moves ids to new
			// positions that the table has to reflect.
			this.sort_pocket(pocket_solo);
			/* Rebuild the id -> index table after sorting */
			this.reset_Total_Index(pocket_solo);
		}	
	}
	
	public void del_item(int index, Pocket pocket_solo, int number)
	{
		boolean is_keeping = pocket_solo.decre_ct_by_number(index, number);
		// A false return means the count is used up, so the entry is removed from the pocket
		// altogether.
		if(!is_keeping) pocket_solo.kickout_item(index);
	}
	
	public void del_item_by_id(int item_id, Pocket pocket_solo, int number)
	{
		int item_index = pocket_solo.get_item_index(item_id);
		del_item(item_index,pocket_solo,number);
	}
	
	public Item get_item(int index,Pocket pocket_solo)
	{
		int item_id = pocket_solo.get_item_id(index);
		return this._fact_item.getItem(item_id);
	}
	public void sort_pocket(Pocket pocket_solo)
	{
		this._t_algo.bubble_sort_pocket(pocket_solo.get_id_list(),pocket_solo.get_ct_list(),true);
		return;
	}
	
	public void reset_Total_Index(Pocket pocket_solo)
	{
		IntList id_list = pocket_solo.get_id_list();
		
		OniHashtable total_index = pocket_solo.get_total_index();
		// Maps each id to its current position: for ids [7, 3] the table gets 7 to 0 and 3 to 1.
		for(int i=0;i<id_list.size();i++)
		{
			int id = id_list.get(i);
			int index = i;
			total_index.put(id, index);
		}
		return;
	}
	
	
}
