/*
 * Describes a simple weapon: its power and super-rate pairs, a display name, ammo counts, a state,
 * a position type and an icon id. The store and brand ids live in an Id_pak, which the getters
 * read from. Ammo is kept as a Dual, with the current count in x and the maximum in y. Callers
 * read that count and change it through decre_ammo_cur and set_ammo_CUR.
 */
package core.item.gen_model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.item.cons.Wp_const;

public class Simp_WP_pak {
	private Wp_const.WEAP_sta _wp_state;
	private Wp_const.POS_typ _pos_typ = Wp_const.POS_typ.NONO;
	private Dual _power, _super_rate;
	/**
	 * Stays -1 until set_hubi_WP_icon_id is called.
	 */
	private int _hubi_WP_icon_id = -1;
	private String _name;
	private Id_pak _id_pak;
	private Dual _ammo;

	public Simp_WP_pak(int store_id, int brand_id, Dual BASIC__basic_dmg,
			Dual BASIC_super_dmg, String name) {
		// Each pair is built as a new Dual from the argument, so these fields are not the objects
		// the caller passed in.
		this._power = new Dual(BASIC__basic_dmg);
		this._super_rate = new Dual(BASIC_super_dmg);
		this._name = name;
		// The store id goes into the parent slot and the brand id into the proxy slot; the two
		// getters below read them back from those slots.
		this._id_pak = new Id_pak();
		this._id_pak.set_parent_id(store_id);
		this._id_pak.set_proxy_id(brand_id);
		// The state field, by contrast, stays null until set_wp_state is called.
		_ammo = new Dual();
	}

	public Id_pak get_id_pak() {
		return this._id_pak;
	}

	public int get_BRAND_id() {
		return _id_pak.get_proxy_id();
	}

	public int get_STORE_id() {
		return _id_pak.get_parent_id();
	}

	/**
	 * Returns the parent id, which is the same value get_STORE_id returns.
	 */
	public int get_WP_id() {
		return _id_pak.get_parent_id();
	}

	public Wp_const.WEAP_sta get_wp_state() {
		return this._wp_state;
	}

	public Dual get_ammo() {
		return _ammo;
	}

	public int get_ammo_cur() {
		return _ammo.get_x();
	}

	public int get_ammo_maxi() {
		return _ammo.get_y();
	}

	public Wp_const.POS_typ get_pos_typ() {
		return _pos_typ;
	}

	public int get_basic_dmg() {
		return _power.get_x();
	}

	public int get_dmg_range() {
		// This is the gap between the two power values: a power pair of (10, 15) gives a basic
		// damage of 10 and a range of 5.
		return _power.get_y() - _power.get_x();
	}

	public String get_name() {
		return _name;
	}

	public int get_hubi_WP_icon_id() {
		return _hubi_WP_icon_id;
	}

	/******************************
	 * SETTERS
	 *******************************/
	public void set_id_pak(Id_pak id_pak) {
		this._id_pak = id_pak;
	}

	public void set_pos_typ(Wp_const.POS_typ pos_typ) {
		this._pos_typ = pos_typ;
	}

	public void set_wp_state(Wp_const.WEAP_sta wp_state) {
		this._wp_state = wp_state;
	}

	/**
	 * Replaces the ammo pair itself, so later decrements change the passed object; get_ammo hands
	 * out this same object too.
	 */
	public void set_ammo(Dual ammo) {
		this._ammo = ammo;
	}

	/**
	 * Lowers the current count by one with no lower bound, so calls made at zero leave it
	 * negative.
	 */
	public void decre_ammo_cur() {
		_ammo.set_x(_ammo.get_x() - 1);
	}

	public void set_ammo_CUR(int number) {
		this._ammo.set_x(number);
	}

	public void set_hubi_WP_icon_id(int _hubi_WP_icon_id) {
		this._hubi_WP_icon_id = _hubi_WP_icon_id;
	}

}
