/*
 * A menu item without an image that maps action keys to target ids through parallel arrays, and it
 * is the type other items take as their parent.
 */
package core.menu.model;

public class MenuFrame extends MenuItem {
	public int[] _act_key_s;
	private int[] _target_s;
	

	public MenuFrame(int id, boolean visible, byte type, int[] associate_s,
					 int[] key_s, int[] targ_s){
		super(id, visible, type);
		set_associate_s(associate_s);
		_act_key_s = key_s;
		_target_s = targ_s;
	}
	
	public int getTargetByKeyVal(int val){
		// The first matching key wins, and -1 comes back when the key is absent or no keys are
		// set.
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
}
