/*
 * A menu item drawn from one image fragment, built from an image group, an image id, a position
 * and a transform; it also maps action keys to target ids through two parallel arrays.
 */
package core.menu.model;

import core.anime.model.Frag;
import core.general.model.Dual;

public class MenuElement extends MenuItem{
	public int[] _act_key_s;
	public int[] _target_s;
	private Frag _frag;
	
	public MenuElement(int id, boolean visible, byte type, int img_group_id,
					  int img_id, int x, int y, byte trans, int[] associate_s,
					  int[] key_s, int[] targ_s) {
		super(id, visible, type);
		_frag = new Frag(img_group_id, img_id, new Dual(x, y), trans);
		set_associate_s(associate_s);
		_act_key_s = key_s;
		_target_s = targ_s;
	}
	
	public int get_target(int index){
		// Returns -1 when no targets are set or when index is past the end.
		return _target_s != null && index < _target_s.length ? _target_s[index] : -1;
	}
	
	public int getTargetByKeyVal(int val){
		// The target is read at the key's position, so the target array must be at least as long
		// as the key array; keys {5, 7} with targets {2, 3} give 3 for val 7.
		int index = indexOfActionKey(val);
		return index > -1 ? _target_s[index] : -1;
	}
	
	// index of val in the action keys, or -1 if absent
	private int indexOfActionKey(int val){
		if(_act_key_s != null){
			final int length = _act_key_s.length;
			for(int i = 0; i < length; i++){
				if(val == _act_key_s[i])
					return i;
			}
			return -1;
		}
		return -1;
	}

	public void set_actionKeys(int[] _actionKeys) {
		this._act_key_s = _actionKeys;
	}

	public void set_targets(int[] targets) {
		this._target_s = targets;
	}
	
	public Frag get_frag(){
		return _frag;
	}

	@Override
	public String toString(){
		String val = "";
		val = val + "grp_id:" + _frag.get_FUS_id();
		val = val + " id:" + _frag.get_IMG_id();
		val = val + " x:" +_frag.get_abs_x();
		val = val + " y:" + _frag.get_abs_y();
		return val;
	}
	
}
