/*
 * Holds one battle-screen item. Identity, type and icon data come through the constructor, while
 * the doll pack, target field, target range and hit points restored are set afterwards through
 * setters. Part and brand ids are read from the doll pack, and icon ids from the Id_pak.
 */
package war.model;

import core.anime.model.Doll_Pak;
import core.general.model.Id_pak;

import war.cons.War_Item_const.ITEM_type;
import war.cons.War_Item_const.TAR_field;
import war.cons.War_Item_const.TAR_range;

/*
 * 战斗界面的道具
 */
public class War_Item {
	private int _id;
	private String _name;
	private ITEM_type _type;
	private Doll_Pak _doll_pak;
	private int _restor_hp;
	/**
	 * The icon's group is this pack's parent id and its icon id is the pack's self id, as read by
	 * get_icon_grp and get_icon_id.
	 */
	private Id_pak _icon_info;
	private TAR_field _tar_field;
	private TAR_range _tar_range;

	public War_Item(int id, String name, ITEM_type group, Id_pak icon_info) {
		_id = id;
		_name = name;
		_type = group;
		_icon_info = icon_info;
	}

	public int get_id() {
		return _id;
	}

	public String get_name() {
		return _name;
	}

	public ITEM_type get_type() {
		return _type;
	}

	public int get_icon_grp() {
		return _icon_info.get_parent_id();
	}

	public int get_icon_id() {
		return _icon_info.get_self_id();
	}

	public TAR_field get_tar_field() {
		return _tar_field;
	}

	public TAR_range get_tar_range() {
		return _tar_range;
	}

	public int get_restor_hp() {
		return _restor_hp;
	}

	/**
	 * Part and brand ids both read through _doll_pak, which stays null until set_doll_pak runs, so
	 * calling them earlier throws NullPointerException.
	 */
	public int get_part_id() {
		return _doll_pak.get_PART_id();
	}

	public int get_brand_id() {
		return _doll_pak.get_BRAND_id();
	}

	public Doll_Pak get_doll_pak() {
		return _doll_pak;
	}

	public void set_id(int id) {
		_id = id;
	}

	public void set_name(String name) {
		_name = name;
	}

	/**
	 * set_group writes the same _type field that get_type returns.
	 */
	public void set_group(ITEM_type group) {
		_type = group;
	}

	public void set_icon_info(Id_pak icon_info) {
		_icon_info = icon_info;
	}

	public void set_tar_field(TAR_field tar_field) {
		_tar_field = tar_field;
	}

	public void set_tar_range(TAR_range tar_range) {
		_tar_range = tar_range;
	}

	public void set_restor_hp(int restor_hp) {
		_restor_hp = restor_hp;
	}

	public void set_doll_pak(Doll_Pak doll_pak) {
		_doll_pak = doll_pak;
	}

	@Override
	public String toString() {
		return _id + ":" + _name + ":" + _type;
	}
}
