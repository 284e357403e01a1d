/*
 * Represents an equippable weapon item. Its combat stats (power, stability, critical and superkill
 * rates, skill, dodge) live in a Wp_pak, and the matching accessors here only forward to it, while
 * animation, ammo and cooldown data sit in plain fields. Stats arrive in bulk through push_data
 * from a Wp_data record or one by one through setters, and clone assembles a copy from the same
 * accessors. Cooldown is driven from outside: a level becomes a time, each cycle call adds to a
 * counter, and the ready flag flips once the counter passes that time.
 */
package core.item.model;

import core.anime.util.Img_store;
import core.item.gen_model.Wp_pak;

import obnolia.Image;

import model.Wp_data;

public class Eq_Weapon extends Item {
	private int _prepa_id, _fire_id, _reload_id;
	public int _portability;
	public Ammo _ammo;
	public boolean _cc_neutra;
	public int _taca_Weight, _level;
	private int _disarm_id;
	public Wp_pak _pack_wp;
	public Acc[] _tacaccs;
	public int _maxi_tac_slots, _defRange, _maxi_hp, _curr_hp;
	public int _speedAddOn, _shtSpeed, _ammoCount, _skillId;
	/**
	 * bullet capacity for single mag
	 */
	private int _ammoCapa;
	/**
	 * 子彈動畫
	 */
	private int _blt_anim_id;
	/**
	 * 子彈動畫類型
	 */
	private int _blt_anim_type;

	private int _blt_smk_id;
	private int _spd;
	/**
	 * doll id, defaults to -1
	 */
	private int _doll_id = -1;
	/**
	 * 泛型子類型
	 */
	private int _wp_real_type;
	/**
	 * Cooldown state: the time is normally derived as level times 7, the counter grows by 50 per
	 * cycle, and the ready flag is set once the counter exceeds the time.
	 */
	private int _cool_down_level, _cool_down_time, _cooling_counter;
	private boolean _ready_to_FIRE;
	/**
	 * 槍型
	 */
	private int _wp_type;

	/**
	 * 槍類型類別
	 */
	private int _wp_summ_type;

	/**
	 * The Wp_pak must exist before any stat setter runs, since those setters write into it;
	 * init_wp_pack also gives three empty tactical accessory slots.
	 */
	public Eq_Weapon() {
		this.init_wp_pack();
		_tacaccs = new Acc[3];
		_fusion_id = 0;
		
	}

	/**
	 * Calling this again replaces the pack and accessory array, discarding every stat and
	 * accessory already stored there.
	 */
	public void init_wp_pack() {
		_pack_wp = new Wp_pak();
		_tacaccs = new Acc[3];
	}

	/**
	 * Copies name, intro, id and the pack stats from the record; the type read here goes into the
	 * _wp_type field, not into the pack's own weapon type.
	 */
	public void push_data(final Wp_data data) {
		_name = data.get_name();
		super.set_intro(data.get_intro());
		set_id(data.get_id());
		set_power(data.get_pow());
		set_stability(data.get_stb());
		_ammoCapa = data.get_capa();
		_spd = data.get_spd();
		set_crit_rate(data.get_critical_rate());
		set_superkill_rate(data.get_superkill_rate());
		_wp_type = data.get_wp_type();
	}

	public void set_cooldown_parameters() {

	}

	/**
	 * Copies the pack-backed stats except skill and dodge, which clone copies separately, and
	 * returns the same object it was given so calls can be chained.
	 */
	public Eq_Weapon clone_GUN_DATA(final Eq_Weapon weapon_solo) {
		weapon_solo.set_power(get_power());
		weapon_solo.set_crit_rate(get_crit_rate());
		weapon_solo.set_superkill_rate(get_superkill_rate());
		weapon_solo.set_stability(get_stability());
		weapon_solo.set_wp_type(get_wp_type());
		return weapon_solo;
	}

	/**
	 * Copies the inherited identity and text fields into the given weapon and returns it.
	 */
	public Eq_Weapon clone_super_attris(final Eq_Weapon weapon_solo) {
		weapon_solo.set_id(get_id());
		weapon_solo._name = _name;
		weapon_solo.set_s_info(_s_info);
		weapon_solo.set_intro(_intro);
		weapon_solo._fusion_id = _fusion_id;
		weapon_solo._imgId = _imgId;
		return weapon_solo;
	}

	/**
	 * Builds a fresh weapon with its own Wp_pak, so stat changes on the copy do not reach the
	 * original; the copy is unequipped with a count of 1 whatever the source holds.
	 */
	@Override
	public Eq_Weapon clone() {
		Eq_Weapon weapon = new Eq_Weapon();
		weapon = this.clone_super_attris(weapon);
		weapon = this.clone_GUN_DATA(weapon);
		weapon._level = _level;
		// Array clone copies only the slot references, so both weapons point at the same Acc
		// objects.
		weapon._tacaccs = this._tacaccs == null ? null : this._tacaccs.clone();
		weapon._maxi_tac_slots = _maxi_tac_slots;
		weapon._taca_Weight = _taca_Weight;
		weapon._wp_type = _wp_type;
		weapon._speedAddOn = _speedAddOn;
		weapon._maxi_hp = _maxi_hp;
		weapon._curr_hp = _curr_hp;
		weapon._defRange = _defRange;
		weapon._cc_neutra = _cc_neutra;
		weapon._shtSpeed = _shtSpeed;
		weapon._ammoCapa = _ammoCapa;
		// The Ammo object is shared, not duplicated.
		weapon.set_ammo(_ammo);
		weapon._ammoCount = _ammoCount;
		weapon._skillId = _skillId;
		weapon._portability = _portability;
		weapon.set_main_type(get_main_type());
		weapon._main_value = _main_value;
		weapon._rarity = _rarity;
		weapon._short_name = _short_name;
		weapon._isEquiped = false;
		weapon._count = 1;
		weapon._blt_anim_id = _blt_anim_id;
		weapon._blt_anim_type = _blt_anim_type;
		weapon._spd = _spd;
		weapon._doll_id = _doll_id;
		weapon._wp_real_type = _wp_real_type;
		weapon._cool_down_level = _cool_down_level;
		weapon._cool_down_time = _cool_down_time;
		weapon._cooling_counter = _cooling_counter;
		weapon._ready_to_FIRE = _ready_to_FIRE;
		weapon._blt_smk_id = _blt_smk_id;
		weapon._fire_id = _fire_id;
		weapon._reload_id = _reload_id;
		weapon._prepa_id = _prepa_id;
		weapon._disarm_id = _disarm_id;
		// Skill and dodge are read straight from the pack because this class has no getters for
		// them.
		weapon.set_skl(_pack_wp.get_skill());
		weapon.set_dodge(_pack_wp.get_dodge());
		return weapon;
	}

	/**
	 * For example, level 10 gives a time of 70.
	 */
	public void convert_cool_down_level_to_time(final int cool) {
		_cool_down_time = cool * 7;
	}

	/**
	 * With time 70 the counter reads 50 then 100, so the flag is set on the second call; the
	 * strict test means even time 0 needs one call. The counter keeps growing and the flag stays
	 * set until reset_cooldown.
	 */
	public void incre_cooldown_by_cycle() {
		_cooling_counter += 50;
		if (_cooling_counter > _cool_down_time) this.active_READY_FIRE();
	}

	public void reset_cooldown() {
		_cooling_counter = 0;
		_ready_to_FIRE = false;
	}

	/**
	 * Puts the weapon straight into the ready state with the counter at 100, without waiting for
	 * cycles.
	 */
	public void cooldown_FIRE() {
		_cooling_counter = 100;
		_ready_to_FIRE = true;
	}

	public int get_wp_summ_type() {
		return _wp_summ_type;
	}

	/**
	 * Builds the multi-line stat summary by _wp_summ_type: 1 shows gun power and stability, 2
	 * shows defence from power, 3 shows damage, skill and dodge; any other value gives an empty
	 * string.
	 */
	public String gen_short_info() {
		String s = "";
		switch (this.get_wp_summ_type()) {

			case 1:
				s += "GUN+" + _pack_wp.get_pow() + "\n";
				s += "STB+" + this.get_stability();
				break;
			case 2:
				s += "DEF+" + _pack_wp.get_pow() + "\n";
				switch (2) {
				case 8:
					s += "EN.";
					break;
			}
				break;
			case 3:
				s += "DMG+" + _pack_wp.get_pow() + "\n";
				s += "SKL+" + _pack_wp.get_skill() + "\n";
				s += "DODGE+" + _pack_wp.get_dodge() + "\n";
				break;
			default:
				break;
		}
		return s;
	}

	@Override
	public String get_intro() {
		return super.get_intro();
	}

	public String get_short_info() {
		return super.get_s_info();
	}

	public int get_stability() {
		return _pack_wp.get_stab();
	}

	/**
	 * Returns the _wp_type field used by push_data, clone_GUN_DATA and toString, which is separate
	 * from the pack's type read by get_weapon_type.
	 */
	public int get_wp_type() {
		return _wp_type;
	}

	public Image getBigImage() {
		return Img_store.get_instance().get_image(0, _imgId);
	}

	public void set_intro_info(final String intro) {
		super.set_intro(intro);
	}

	/**
	 * Regenerates the short info from current stats, so it must run after the stats are set to
	 * reflect them.
	 */
	public void set_short_info() {
		final String s = this.gen_short_info();
		super.set_s_info(s);
	}

	public void set_Short_Intro(final String intro) {
		this.set_short_info();
		this.set_intro(intro);
	}

	public void set_stability(final int stb) {
		_pack_wp.set_stab(stb);
	}

	public void set_wp_type(final int _wep_type) {
		this._wp_type = _wep_type;
	}

	public int get_wp_sub_type() {
		return _wp_real_type;
	}

	public void set_wp_sub_type(final int type) {
		_wp_real_type = type;
	}

	public int get_blt_anim_id() {
		return _blt_anim_id;
	}

	public void set_blt_anim_id(final int _blt_anim_id) {
		this._blt_anim_id = _blt_anim_id;
	}

	public int get_blt_anim_type() {
		return _blt_anim_type;
	}

	public void set_blt_anim_type(final int _blt_anim_type) {
		this._blt_anim_type = _blt_anim_type;
	}

	public void set_ammo_capa(final int capa) {
		_ammoCapa = capa;
	}

	public int get_ammo_capa() {
		return _ammoCapa;
	}

	public void set_prepa_id(final int _prepa_id) {
		this._prepa_id = _prepa_id;
	}

	/**
	 * 預備攻擊id
	 */
	public int get_prepa_id() {
		return _prepa_id;
	}

	public void set_fire_id(final int _fire_id) {
		this._fire_id = _fire_id;
	}

	/**
	 * 開火攻擊id
	 */
	public int get_fire_id() {
		return _fire_id;
	}

	public void set_disarm_id(final int _disarm_id) {
		this._disarm_id = _disarm_id;
	}

	public int get_disarm_id() {
		return _disarm_id;
	}

	public void set_reload_id(final int _reload_id) {
		this._reload_id = _reload_id;
	}

	/**
	 * 重裝子彈id
	 */
	public int get_reload_id() {
		return _reload_id;
	}

	public void set_spd(final int _spd) {
		this._spd = _spd;
	}

	public int get_spd() {
		return _spd;
	}

	public int get_doll_id() {
		return _doll_id;
	}

	public void set_doll_id(final int _doll_id) {
		this._doll_id = _doll_id;
	}

	public void set_cool_down_level(final int cool_down_level) {
		_cool_down_level = cool_down_level;
		this.convert_cool_down_level_to_time(_cool_down_level);
	}

	public int get_cool_down_level() {
		return _cool_down_level;
	}

	public void set_cool_down_time(final int cool_down_time) {
		_cool_down_time = cool_down_time;
	}

	public void active_READY_FIRE() {
		_ready_to_FIRE = true;
	}

	public int get_cool_down_time() {
		return _cool_down_time;
	}

	public boolean is_ready_to_FIRE() {
		return _ready_to_FIRE;
	}

	public void set_power(final int power) {
		_pack_wp.set_pow(power);
	}

	public int get_power() {
		return _pack_wp.get_pow();
	}

	public int get_blt_smk_id() {
		return _blt_smk_id;
	}

	public void set_crit_rate(final int critical_rate) {
		_pack_wp.set_critRate(critical_rate);
	}

	public int get_crit_rate() {
		return _pack_wp.get_critRate();
	}

	public void set_superkill_rate(final int superkill_rate) {
		_pack_wp.set_superkill(superkill_rate);

	}

	public int get_superkill_rate() {
		return _pack_wp.get_superkill();
	}

	public void set_blt_smk_id(final int _blt_smk_id) {
		this._blt_smk_id = _blt_smk_id;
	}

	public int get_weapon_type() {
		return _pack_wp.get_wp_type();
	}

	public void set_weapon_type(final int wp_type) {
		_pack_wp.set_wp_type(wp_type);
	}

	public void set_dodge(final int dodgeViblade) {
		_pack_wp.set_dodge(dodgeViblade);
	}

	public void set_skl(final int sklViblade) {
		_pack_wp.set_skill(sklViblade);
	}

	public void set_ammo(final Ammo _ammo) {
		this._ammo = _ammo;
	}

	public Ammo get_ammo() {
		return _ammo;
	}

	/**
	 * Labels the _wp_type field; codes without a case, such as 5, 8 and 9, fall through to the
	 * default text.
	 */
	@Override
	public String toString() {
		String s = "WP_TYP= ";
		switch (this.get_wp_type()) {
			case 0:
				s += "50_BW_GUN";
				break;
			case 1:
				s += "HAND_GUN";
				break;
			case 2:
				s += "ASSAULT_RIFLE";
				break;
			case 3:
				s += "SNIPER_RIFLE";
				break;
			case 4:
				s += "SMG";
				break;
			case 6:
				s += "BLADE";
				break;
			case 7:
				s += "RKT";
				break;
			case 10:
				s += "ENERGY_CANNON";
				break;
			case 11:
				s += "SHOTGUN";
				break;
			case 12:
				s += "RAIL_RIFLE";
				break;
			case 13:
				s += "CLAN_MELEE";
				break;
			case 14:
				s += "CLAN_RANGED";
				break;
			default:
				s += "not imported yet.";
				break;
		}

		return s;
	}

	public String s_label() {
		return "@Eq_weapon: ";
	}
}
