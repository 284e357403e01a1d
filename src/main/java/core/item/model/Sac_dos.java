/*
 * Holds five Pocket objects, one per item category, which the constructor creates empty and the
 * setters can replace. push_item_solo keeps a count per item id in any OniHashtable it is given.
 * count_item adds up what size() reports for each of the five pockets.
 */
package core.item.model;

import model.structure.OniHashtable;

public class Sac_dos {

	private Pocket _general_pocket;
	private Pocket _tactical_pocket;
	private Pocket _trap_pocket;
	private Pocket _acc_pocket;
	private Pocket _ammo_pocket;

	/**
	 * Filling every field here means the getters and count_item start with real pockets rather
	 * than null.
	 */
	public Sac_dos(){
		this._general_pocket = new Pocket();
		this._tactical_pocket = new Pocket();
		this._trap_pocket = new Pocket();
		this._acc_pocket = new Pocket();
		this._ammo_pocket = new Pocket();
	}


	public void push_item_solo(Item item, OniHashtable pocket){
		int id = item.get_id();
		int count = 1;
		// With no entry for the id, the count stays 1. If the stored value is 3, then 4 is written
		// back. The cast expects the stored value to be an Integer.
		if(pocket.contain_key_int(id)){
			Integer temp = (Integer) pocket.get(id);
			count = temp.intValue() + 1;
		}
		pocket.replace_shell(id, count);
	}

	public int count_item(){
		int size = 0;

		size += this._general_pocket.size();
		size += this._tactical_pocket.size();
		size += this._trap_pocket.size();
		size += this._acc_pocket.size();
		size += this._ammo_pocket.size();

		return size;
	}

	/**
	 * Integer is immutable, so only the local copy is incremented and the caller's object is
	 * unchanged. For example, 5 returns 6, and a null argument throws NullPointerException when it
	 * is unboxed.
	 */
	public Integer integer_pp(Integer solo){
		solo++;

		return solo;
	}

	//  ----------- access to inner pocket ------------

	public void set_g_pocket(Pocket p){
		this._general_pocket = p;
	}

	public void set_tacti_pocket(Pocket p){
		this._tactical_pocket = p;
	}

	public void set_trap_pocket(Pocket p){
		this._trap_pocket = p;
	}

	public void set_acc_pocket(Pocket p){
		this._acc_pocket = p;
	}

	public void set_ammo_pocket(Pocket p){
		this._ammo_pocket = p;
	}

	public Pocket get_tacti_pocket(){
		return this._tactical_pocket;
	}

	public Pocket get_g_pocket(){
		return this._general_pocket;
	}

	public Pocket get_trap_pocket(){
		return this._trap_pocket;
	}

	public Pocket get_acc_pocket(){
		return this._acc_pocket;
	}

	public Pocket get_ammo_pocket(){
		return this._ammo_pocket;
	}
}
