/*
 * Holds an ordered list of D_Item entries together with a layer type, a real layer number and a
 * reversal flag. Lookups by individual id search only LIVING layers, while the delete check looks
 * only at BULLET layers, through each item's projectile. Items keep insertion order, and
 * find_ditem_list splits that order at an index. The item list is reachable through a public field
 * and a getter, so callers share the same list object.
 */
package model.structure;

import constants.Layer_const;
import constants.Snip_const;

import core.general.util.Generic_algo;
import core.persona.model.Dummy;
import core.stg.model.Projectile;

public class D_Layer {
	private boolean _reversal = false; // default to false...
	public OniVector _ditems = null;

	private Layer_const.D_LAYER_TYPE _type;

	private int _real_layer_number;

	public D_Layer() {
		_ditems = new OniVector();
	}

	public D_Layer(int layer_number) {
		_ditems = new OniVector();
		// The real layer number is ten times the given number, so layer 3 gets rnum 30.
		set_rnum(layer_number * 10);
	}

	public D_Layer(OniVector ditems, Layer_const.D_LAYER_TYPE layer_type, int rnum) {
		_ditems = ditems;
		_type = layer_type;
		_real_layer_number = rnum;
	}

	public void add_ditem(D_Item ditem, Generic_algo algo) {
		_ditems.add(ditem);
	}

	public void add_Ditem(D_Item d_item) {
		_ditems.add(d_item);
	}

	/**
	 * Non-LIVING layers always answer false without looking at their items.
	 */
	public boolean exist_indiv_id(int indiv_id) {
		if (_type == Layer_const.D_LAYER_TYPE.LIVING) {
			for (int i = 0; i < _ditems.size(); i++) {
				D_Item item = (D_Item) _ditems.get(i);
				if (item.get_targ_indiv_id() == indiv_id) return true;
			}

			return false;
		}
		return false;
	}

	public int find_ditem_index(D_Item ditem) {
		return _ditems.indexOf(ditem);
	}

	/**
	 * Keeps items by position: with five items and index 2, INCLU_LEFT keeps positions 0 to 2 and
	 * INCLU_RIGHT keeps 2 to 4. Any other type leaves add false, so the result is empty.
	 */
	public OniVector find_ditem_list(int seperation_index, Snip_const.PROJ_TYPE left_right) {
		boolean add = false;
		OniVector res = new OniVector();
		for (int i = 0; i < _ditems.size(); i++) {
			D_Item ditem_solo = (D_Item) _ditems.get(i);
			switch (left_right) {
			case INCLU_LEFT:
				if (i <= seperation_index) {
					add = true;
				} else {
					add = false;
				}
				break;

			case INCLU_RIGHT:
				if (i >= seperation_index) {
					add = true;
				} else {
					add = false;
				}
				break;

			default:
				break;
			}
			if (add)
				res.add(ditem_solo);
		}
		return res;
	}

	public D_Item get_Ditem(int index) {
		return (D_Item) _ditems.get(index);
	}

	/**
	 * Returns the first item whose target id matches. It returns null when nothing matches or the
	 * layer is not LIVING.
	 */
	public D_Item get_ditem_indiv_id(int indiv_id) {

		if (_type == Layer_const.D_LAYER_TYPE.LIVING) {
			for (int i = 0; i < _ditems.size(); i++) {
				D_Item ditem_solo = (D_Item) _ditems.get(i);
				int id = ditem_solo.get_targ_indiv_id();
				if (id == indiv_id) {
					return ditem_solo;
				}
				;
			}
			return null;
		}
		return null;
	}

	public OniVector get_ditems() {
		return _ditems;
	}

	/**
	 * Reads only position 0, so the layer is expected to hold at least one item.
	 */
	public int get_first_ditem_ex_layer_rnum() {
		D_Item ditem = (D_Item) _ditems.get(0);
		return ditem.get_ex_layer_rnum();
	}

	public Layer_const.D_LAYER_TYPE get_layer_type() {
		return _type;
	}

	public Dummy get_living_indiv_id(int indiv_id) {
		get_ditem_indiv_id(indiv_id);
		return null;
	}

	public int get_rnum() {
		return _real_layer_number;
	}

	public boolean is_reversal() {
		return _reversal;
	}

	/**
	 * One ended projectile is enough to mark the whole bullet layer for deletion, even if the
	 * others are still running.
	 */
	public boolean is_to_delete() {
		boolean res = false;
		if (_type == Layer_const.D_LAYER_TYPE.BULLET) {

			for (int i = 0; i < _ditems.size(); i++) {
				D_Item ditem_solo = (D_Item) _ditems.get(i);
				Projectile pro_solo = ditem_solo.get_pro();
				if (pro_solo.is_end())
					res = true;
			}
			return res;
		}
		// only bullet layers are checked
		return false;
	}

	public boolean isEmpty() {
		return (_ditems.size() == 0);
	}

	public void remove_ditem(D_Item ditem) {
		_ditems.removeElement(ditem);
	}

	public String s_label() {
		return "@D_layer: ";
	}

	public void set_Ditems(OniVector ditems) {
		_ditems = ditems;
	}

	public void set_layer_type(Layer_const.D_LAYER_TYPE _type) {
		this._type = _type;
	}

	public void set_reversal(boolean _change_back) {
		this._reversal = _change_back;
	}

	public void set_rnum(int _real_layer_number) {
		this._real_layer_number = _real_layer_number;
	}

	@Override
	public String toString() {
		// Builds text such as "BULLET; IRREVER; , rnum=30, _ditems=2".
		String s="";
		s+= this._type.name();
		if (this.is_reversal()) s+="; "+"REVERS"+"; ";
		else s+="; "+"IRREVER"+"; ";
		s+= ", "+"rnum="+this._real_layer_number;
		s+= ", "+"_ditems="+this._ditems.size();
		return s;
	}
 
}
