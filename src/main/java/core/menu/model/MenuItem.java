/*
 * Base state shared by every menu item: an id, visibility, an element kind, an optional parent
 * frame and an array of associated values.
 */
package core.menu.model;

import core.menu.Menu_const;

public abstract class MenuItem {
	private boolean _visible;
	private int _id;
	private Menu_const.MENU_ELM_TYPE _type;
	private MenuFrame _parent;
	private int[] _associate_s;	
	
	public MenuItem(int _id, boolean _visible, int _type){
		set_id(_id);
		set_visible(_visible);
		// The numeric type is an index into MENU_ELM_TYPE.values(), so 0 gives DECOR and any value
		// outside 0 to 7 throws ArrayIndexOutOfBoundsException.
		set_type(Menu_const.MENU_ELM_TYPE.values()[_type]);
	}

	public boolean isJumper(){
		// This depends on enum order, so JUMPER, CURSOR and RECT all count as jumpers.
		return get_type().ordinal() >= Menu_const.MENU_ELM_TYPE.JUMPER.ordinal();
	}

	@Override
	public String toString(){
		return "id: " + get_id() + " type: " + get_type();
	}
	
	//
	// getters & setters
	//
	public int[] get_associate_s(){
		return _associate_s;
	}

	public int get_id() {
		return _id;
	}

	public MenuFrame get_parent() {
		return _parent;
	}

	public Menu_const.MENU_ELM_TYPE get_type() {
		return _type;
	}

	public boolean is_visible() {
		return _visible;
	}
	public void set_associate_s(int[] _associate_s) {
		this._associate_s = _associate_s;
	}
	/**
	 * It has the same effect as set_associate_s, and the array reference is stored as given.
	 */
	public void set_associates(int[] ass) {
		set_associate_s(ass);
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public void set_parent(MenuFrame _parent) {
		this._parent = _parent;
	}
	public void set_type(Menu_const.MENU_ELM_TYPE _type) {
		this._type = _type;
	}
	public void set_visible(boolean _visible) {
		this._visible = _visible;
	}
	

}
