/*
 * Holds a script's id, commands and conditions; commands start as an empty list, while conditions
 * stay null until first added or set. Conditions leave in two steps: remove_condi flags the first
 * one of a type with pre_remove, then clear_condi drops each one whose need_remove is true.
 */
package core.script.model;

import core.script.cons.Script_const;

import java.util.ArrayList;
import java.util.Arrays;

public class Script {
	/**
	 * May still be null, so get_condi_s can return null.
	 */
	private ArrayList<Scri_condi> _condi_s;
	private int _id;
	private ArrayList<Scri_cmd> _cmd_s = new ArrayList<Scri_cmd>();

	public ArrayList<Scri_cmd> get_cmd_s() {
		return _cmd_s;
	}

	public void set_cmd_s(ArrayList<Scri_cmd> cmd_s) {
		_cmd_s = cmd_s;
	}

	public void add_cmd(Scri_cmd nsc) {
		_cmd_s.add(nsc);
	}

	public void add_condi(Scri_condi nsc) {
		if (_condi_s == null) {
			_condi_s = new ArrayList<Scri_condi>();
		}
		_condi_s.add(nsc);
	}

	public ArrayList<Scri_condi> get_condi_s() {
		return _condi_s;
	}

	public void set_condi_s(ArrayList<Scri_condi> condi_s) {
		_condi_s = condi_s;
	}

	@Override
	public String toString() {
		String str = "id:" + _id;
		str += " cmds:";
		if (_cmd_s != null) {
			str += Arrays.toString(_cmd_s.toArray());
		} else {
			str += "null";
		}
		str += " condi:";
		if (_condi_s != null) {
			str += Arrays.toString(_condi_s.toArray());
		} else {
			str += "null";
		}
		return str;
	}

	public boolean contains_condi_type(Script_const.SCRI_condi_type condi_type) {
		if (_condi_s == null) {
			return false;
		}
		for (Scri_condi sc : _condi_s) {
			if (sc.get_type() == condi_type) {
				return true;
			}
		}
		return false;
	}

	public void clear_condi() {
		if(_condi_s == null || _condi_s.size() <= 0){
			return ;
		}
		
		// The index advances only when nothing was removed, because remove shifts later entries
		// down into the same slot.
		for(int iz = 0 ; iz < _condi_s.size() ; ){
			if(_condi_s.get(iz).need_remove()){
				_condi_s.remove(iz);
			}else{
				iz++;
			}
		}
	}

	public void set_id(int id) {
		_id = id;
	}

	public int get_id() {
		return _id;
	}

	public void remove_condi(Script_const.SCRI_condi_type type) {
		if (_condi_s == null) {
			return;
		}
		// Only the first match is flagged, and the break ends the loop before clear_condi alters
		// the list.
		for (Scri_condi sc : _condi_s) {
			if (sc.get_type() == type) {
				sc.pre_remove();
				break;
			}
		}
		clear_condi();		
	}

}
//End of file
