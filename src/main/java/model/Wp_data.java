/*
 * Plain data record for one weapon: an id, a name, intro text, and integer stats for attack,
 * defence, gauge capacity, speed, critical rate, superkill rate and a weapon type code. It can be
 * built in one call or left empty and filled field by field through the setters. Nothing here
 * checks ranges or derives one stat from another.
 */
package model;

public class Wp_data {
		/*
		 * 其攻撃力  	 { POW }
         * 防御力    	 { STB }
         * 行动条容量    { CAPA }
         * 速度值        { SPD }
         * 武器属性  	 { WP_TYPE }
        */
	private int _id;
	private String _name, _intro;
	private int _pow, _stb, _capa, _spd, _critical_rate, _superkill_rate;
	private int _wp_type;

	/**
	 * With this constructor every int starts at 0 and both strings start at null until the setters
	 * run.
	 */
	public Wp_data() {

	}

	/**
	 * The eight int parameters after the two strings are positional, so swapping a pair such as
	 * stb and capa still compiles.
	 */
	public Wp_data(int id, String name, String intro, int pow, int stb,
			int capa, int spd, int critical_rate, int superkill_rate, int wp_type) {
		super();
		this._id = id;
		this._name = name;
		this._intro = intro;
		this._pow = pow;
		this._stb = stb;
		this._capa = capa;
		this._spd = spd;
		this._critical_rate = critical_rate;
		this._superkill_rate = superkill_rate;
		this._wp_type = wp_type;
	}

	public String get_name() {
		return _name;
	}

	public String get_intro() {
		return _intro;
	}

	public int get_pow() {
		return _pow;
	}

	public int get_stb() {
		return _stb;
	}

	public int get_capa() {
		return _capa;
	}

	public int get_spd() {
		return _spd;
	}

	public int get_wp_type() {
		return _wp_type;
	}

	public int get_critical_rate() {
		return _critical_rate;
	}

	public int get_superkill_rate() {
		return _superkill_rate;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_intro(String _intro) {
		this._intro = _intro;
	}

	public void set_pow(int _pow) {
		this._pow = _pow;
	}

	public void set_stb(int _stb) {
		this._stb = _stb;
	}

	public void set_capa(int _capa) {
		this._capa = _capa;
	}

	public void set_spd(int _spd) {
		this._spd = _spd;
	}

	public void set_wp_type(int _wp_type) {
		this._wp_type = _wp_type;
	}

	public void set_superkill_rate(int _superkill_rate) {
		this._superkill_rate = _superkill_rate;
	}

	public void set_critical_rate(int _critical_rate) {
		this._critical_rate = _critical_rate;
	}

}
