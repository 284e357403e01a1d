/*
 * Describes one combo as a record of ids, a minimum level, key and need arrays, a name and an
 * intro, paired with its own Cell_data. The constructor runs init first, so the Cell_data exists
 * before any field is assigned. It then copies every argument except the owner id, which stays 0
 * until set_owner_id is called. Arrays are stored by reference.
 */
package model.structure;

public class Combo {
	private Cell_data _cell;
	private int _owner_id;
	private int _id;
	private int _min_lv;
	private int _spe_coop_liv_id;
	private int[] _combo_keys;
	private int _ori_anim_id;
	private int _fail_anim_id;
	private int[] _hpNeeds;
	private int[] _enNeeds;
	private int[] _stmNeeds;
	private int _chnNeeds;
	private int _smNeeds;
	private String _name;
	private String _intro;

	
	
	public Combo(int _id, int _min_lv, int _spe_coop_liv_id, int[] _combo_keys,
			int _ori_anim_id, int _fail_anim_id, int[] _hpNeeds,
			int[] _enNeeds, int[] _stmNeeds, int _chnNeeds, int _smNeeds,
			String _name, String _intro) {
		init();
		this._id = _id;
		this._min_lv = _min_lv;
		this._spe_coop_liv_id = _spe_coop_liv_id;
		this._combo_keys = _combo_keys;
		this._ori_anim_id = _ori_anim_id;
		this._fail_anim_id = _fail_anim_id;
		this._hpNeeds = _hpNeeds;
		this._enNeeds = _enNeeds;
		this._stmNeeds = _stmNeeds;
		this._chnNeeds = _chnNeeds;
		this._smNeeds = _smNeeds;
		this._name = _name;
		this._intro = _intro;
	}

	/**
	 * Replaces _cell with a fresh Cell_data; calling it again after construction discards the
	 * previous one.
	 */
	public void init(){
		_cell = new Cell_data();
	}
	
	/**
	 * Overwrites the id given at construction; nothing here checks for duplicate ids between
	 * combos.
	 */
	public void set_id(int id){
		_id = id;
	}

	public void set_owner_id(int _owner_id) {
		this._owner_id = _owner_id;
	}

	public void set_ori_anim_id(int _ori_anim_id) {
		this._ori_anim_id = _ori_anim_id;
	}

	public void set_fail_anim_id(int _fail_anim_id) {
		this._fail_anim_id = _fail_anim_id;
	}

	public void set_combo_keys(int[] _combo_keys) {
		this._combo_keys = _combo_keys;
	}

	public void set_spe_coop_liv_id(int _coop_liv_id) {
		this._spe_coop_liv_id = _coop_liv_id;
	}

	public void set_name(String _name) {
		this._name = _name;
	}
	
	public void set_intro(String _intro) {
		this._intro = _intro;
	}

	public void set_min_lv(int _required_lv) {
		this._min_lv = _required_lv;
	}

	public int get_owner_id() {
		return _owner_id;
	}

	public int get_id() {
		return _id;
	}

	public int get_ori_anim_id(){
		return _ori_anim_id;
	}

	public int get_fail_anim_id() {
		return _fail_anim_id;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this combo's keys.
	 */
	public int[] get_combo_keys() {
		return _combo_keys;
	}

	public int get_spe_coop_liv_id() {
		return _spe_coop_liv_id;
	}

	public String get_name() {
		return _name;
	}
	
	public String get_intro() {
		return _intro;
	}

	public int get_min_lv() {
		return _min_lv;
	}

	public int[] get_hpNeeds() {
		return _hpNeeds;
	}

	public void set_hpNeeds(int[] _hpNeeds) {
		this._hpNeeds = _hpNeeds;
	}

	public int[] get_enNeeds() {
		return _enNeeds;
	}

	public void set_enNeeds(int[] _enNeeds) {
		this._enNeeds = _enNeeds;
	}

	public int[] get_stmNeeds() {
		return _stmNeeds;
	}

	public void set_stmNeeds(int[] _stmNeeds) {
		this._stmNeeds = _stmNeeds;
	}

	public int get_chnNeeds() {
		return _chnNeeds;
	}

	public void set_chnNeeds(int _chnNeeds) {
		this._chnNeeds = _chnNeeds;
	}

	public int get_smNeeds() {
		return _smNeeds;
	}

	public void set_smNeeds(int _smNeeds) {
		this._smNeeds = _smNeeds;
	}
	
	/**
	 * Builds one field per line, each ending in a carriage return and line feed. The int arrays
	 * are concatenated directly, so they print as Java's default array text (type code and hash)
	 * rather than their elements.
	 */
	public String toString(){
		String val = "";
		
		val+= "id: " + _id + "\r\n";
		val+= "owId: " + _owner_id + "\r\n";
		val+= "lv: " + _min_lv + "\r\n";
		val+= "coopId: " + _spe_coop_liv_id + "\r\n";
		val+= "keys: " + _combo_keys + "\r\n";
		val+= "ori: " + _ori_anim_id + "\r\n";
		val+= "fail: " + _fail_anim_id + "\r\n";
		val+= "hps: " + _hpNeeds + "\r\n";
		val+= "ens: " + _enNeeds + "\r\n";
		val+= "stms: " + _stmNeeds + "\r\n";
		val+= "chn: " + _chnNeeds + "\r\n";
		val+= "sm: " + _smNeeds + "\r\n";
		val+= "name: " + _name + "\r\n";
		val+= "intro: " + _intro + "\r\n";
		return val;
	}
	
}
