/*
 * Pocket tracks item ids and counts in parallel lists that share one index, and a table maps each
 * item id to its position for lookups and for size. Indexes from get_item_index are the ones the
 * count and id accessors expect.
 */
package core.item.model;

import constants.item.Sac_const;

import model.structure.IntList;
import model.structure.OniHashtable;

public class Pocket {

	private OniHashtable _total_index;

	private IntList _id_list;
	private IntList _ct_list;

	public Pocket(){
		init_pocket();
	}

	public void init_pocket(){
		this._id_list = new IntList();
		this._ct_list = new IntList();
		_total_index = new OniHashtable(Sac_const.INIT_POCKET_NUMBER);
	}

	public boolean has_item(int item_id){
		return this._total_index.contain_key_int(item_id);
	}

	public int get_item_index(int item_id){
		return (Integer) this._total_index.get(item_id);
	}

	public void item_incre(int index, int number){
		this._ct_list.plus(index, number);
	}

	public void item_decre(int index, int number){
		this._ct_list.plus(index, -number);
	}

	public int get_item_ct(int index){
		return this._ct_list.get(index);
	}

	public int size(){
		return this._total_index.size();
	}

	public int get_item_id(int index){
		return this._id_list.get(index);
	}

	public IntList get_id_list(){
		return this._id_list;
	}

	public IntList get_ct_list(){
		return this._ct_list;
	}

	/**
	 * Returns false when the last unit goes, after setting the count to 0, and true otherwise; the
	 * entry stays until kickout_item removes it.
	 */
	public boolean decre_ct(int index){
		boolean z = false;
		int ct = this._ct_list.get(index);

		if(ct == 1){
			_ct_list.set(0, index);
		}else{
			ct--;
			_ct_list.set(ct, index);
			z = true;
		}
		
		return z;
	}
	
	public boolean decre_ct_by_number(int index, int number){
		boolean z = false;
		int ct = this._ct_list.get(index);
		ct -= number;

		// With count 5 and number 7, ct becomes -2, so the count is set to 0 and false is
		// returned.
		if(ct < 1){
			_ct_list.set(0, index);
		}else{
			_ct_list.set(ct, index);
			z = true;
		}
		
		return z;
	}

	public void kickout_item(int index){
		this._ct_list.remove(index);

		// The id is read after the count is removed, but from the id list, which has not yet
		// shifted at that index.
		int item_id = this._id_list.get(index);
		this._id_list.remove(index);
		this._total_index.remove(item_id);
	}

	public OniHashtable get_total_index(){
		return _total_index;
	}
	
	// add une entree de plus dans la structure
	public void add_new_item(Item item_solo, int ct){
		_id_list.add(item_solo.get_id());
		_ct_list.add(ct);
	}

	public int next_index(int index){
		// Wraps to the start: with three entries, index 2 gives 0.
		if(++index == this._id_list.size()) index = 0;
		return index;
	}

	@Override
	public String toString(){
		String s = "";

		return s + "total_index=" + _total_index.size() + "  ";
	}
}
