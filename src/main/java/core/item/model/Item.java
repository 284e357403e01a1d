/*
 * Item holds the state shared by every carried object: an id, main and sub type, a value, a fusion
 * id and image id that together fetch its picture, display texts, a stack count, an equip flag and
 * trap links. Constructors chain from fewer to more arguments, and each adds its fields on top of
 * those set by the previous one.
 */
package core.item.model;

import core.anime.util.Img_store;

import obnolia.Image;

public class Item {
	private int _id;
	private int _main_type;
	private int _sub_type;
	public int _main_value;
	public int _fusion_id;
	public int _imgId;
	public int _rarity;
	public String _name, _short_name, _intro = "", _s_info = "";

	public int _count ;
	public boolean _isEquiped = false;

	// ------- piege
	private int _trap_id = -1;

	// ------- bombe gerer comme un piege
	private int _trap_bomb_id = -1;
	private boolean _is_special = false;

	public Item() {
	}

	public Item(int id) {
		this._id = id;
	}

	public Item(int id, int m_id) {
		this._id = id;
		this._fusion_id = m_id;
	}

	public Item(int id, String name, String sInfo, String info) {
		this(id);
		this._name = name;
		this._intro = info;
		_s_info = sInfo;
	}

	public Item(int id, String name, String sInfo, String intro, int f_id) {
		this(id, name, sInfo, intro);
		_fusion_id = f_id;
	}

	/**
	 * The full constructor goes through the five-argument one, so id, texts and fusion id are set
	 * before image, main type and value.
	 */
	public Item(int id, String name, String sInfo, String info, int f_id,
			int img_id, int type, int value) {
		this(id, name, sInfo, info, f_id);
		this._imgId = img_id;
		this.set_main_type(type);
		this._main_value = value;
	}

	/**
	 * Looks the image up in the shared image store by fusion id, then image id, so both must be
	 * set first.
	 */
	public Image getImage() {
		return Img_store.get_instance().get_image(_fusion_id, _imgId);
	}

	public String get_intro() {
		return _intro;
	}

	public String get_s_info() {
		return _s_info;
	}

	public void set_s_info(String s) {
		_s_info = s;
	}

	public void set_intro(String intro) {
		_intro = intro;
	}

	/**
	 * Besides setting the main type, this overwrites the main value with -101 and discards any
	 * value given at construction.
	 */
	public void set_general_item_type(int general_type) {
		this.set_main_type(general_type);
		this._main_value = -101;
	}

	@Override
	public String toString() {
		return "id: " + this._id + "   name: " + this._name + "  count: "
				+ this._count;
	}

	// ----- piege

	public int get_trap_id() {
		return _trap_id;
	}

	public void set_trap_id(int _trap_id) {
		this._trap_id = _trap_id;
	}

	// bombe special
	public boolean is_special() {
		return _is_special;
	}

	public void set_is_special(boolean _is_special) {
		this._is_special = _is_special;
	}

	public int get_trap_bomb_id() {
		return _trap_bomb_id;
	}

	public void set_trap_bomb_id(int _trap_bomb_id) {
		this._trap_bomb_id = _trap_bomb_id;
	}

	public void set_imgId(int imgId) {
		this._imgId = imgId;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void set_main_type(int _main_type) {
		this._main_type = _main_type;
	}

	public int get_main_type() {
		return _main_type;
	}

	public void set_sub_type(int _sub_type) {
		this._sub_type = _sub_type;
	}

	public int get_sub_type() {
		return _sub_type;
	}

}
