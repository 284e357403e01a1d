/*
 * Holds one Dummy's combat state: hit points and stamina as current/limit pairs, nova counters,
 * status enums, ids, and lists of damage and item records. HP and stamina changes always clamp the
 * current value into the range 0 to limit. Stamina can change at once, or through a pulse counter
 * that lets a change through only when the pulse fills. PULSE calls do nothing until set_stm_pulse
 * has supplied a counter. Lists are handed out and stored by reference, so callers share them with
 * this object.
 */
package core.persona.gen_model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.persona.cons.Persona_const;

import java.util.ArrayList;

//a Dummy's civil stats; Dual: x = current, y = limit
public class Civ_pak {

	private int _DUMMY_id;
	private int _proxy_id;
	private int _STORE_id;
	private String _name = "";
	private int _avatar_self_id;
	private int _def;
	private int _ap;
	private byte _org;
	private int _blood_typ;

	private Persona_const.CTRL_mode _ctrl_mode = Persona_const.CTRL_mode.NONO;
	private Persona_const.VITAL_sta _vital_status = Persona_const.VITAL_sta.ALIVE;
	private Persona_const.HURT_sta _hurt_status = Persona_const.HURT_sta.NONO;
	private Persona_const.NOVA_SPE_sta _nova_spe_sta = Persona_const.NOVA_SPE_sta.NONO_NOT_NOVA;
	/**
	 * The three nova counters start at zero against their limits from Persona_const.
	 */
	private Dual _nova_stay = new Dual(0, Persona_const.NOVA_STAY_LIMIT);
	private Dual _nova_twit = new Dual(0, Persona_const.NOVA_TWITTER_LIMIT);
	private Dual _cre_freez = new Dual(0, Persona_const.CRE_FREEZ_LIMIT);

	/**
	 * A default-built object has one hit point out of one until set_hp is called.
	 */
	private Dual _hp = new Dual(1, 1);
	/**
	 * Stamina starts full, with current and limit both at STAND_UP_MIN.
	 */
	private Dual _stm = new Dual(Persona_const.STAND_UP_MIN, Persona_const.STAND_UP_MIN);
	/**
	 * Stays null until set_stm_pulse, and while null the PULSE methods change nothing.
	 */
	private Dual _stm_pulse;
	/**
	 * Starts false; this class only reads and clears it.
	 */
	private boolean _reviving;

	private ArrayList<Stat_pak> _dummy_DMG_s = new ArrayList<>();
	private ArrayList<Stat_pak> _dummy_PUREBRAND_s = new ArrayList<>();
	private ArrayList<Integer> _hubi_item_id_s = new ArrayList<>();
	/**
	 * Both tempo lists stay null until their setters are called.
	 */
	private ArrayList<Id_pak> _tempo_dmg_IDP;
	private ArrayList<Id_pak> _tempo_purebr_IDP;

	public Civ_pak() {
	}

	public Civ_pak(int def, int ap, int hp_max, byte org, int avatar, String name) {
		_def = def;
		_ap = ap;
		_org = org;
		_avatar_self_id = avatar;
		_name = name;
		// A new Dummy starts at full health.
		set_hp(hp_max, hp_max);
	}

	// '' hp
	public void set_hp(int cur, int max) {
		// No clamping here, so a cur above max is stored as given.
		_hp = new Dual(cur, max);
	}

	public void hp_decre(int dmg) {
		// Floors at zero, e.g. 5 HP taking 8 damage gives max(0, -3) = 0.
		_hp.set_x(Math.max(0, _hp.get_x() - dmg));
	}

	public void hp_incre(int resto) {
		// Caps at the limit, e.g. 8 of 10 HP restored by 7 gives min(10, 15) = 10.
		_hp.set_x(Math.min(_hp.get_y(), _hp.get_x() + resto));
	}

	public int get_hp_cur() {
		return _hp.get_x();
	}

	public int get_hp_maxi() {
		return _hp.get_y();
	}

	// '' stamina
	public int get_stm() {
		return _stm.get_x();
	}

	/**
	 * Same value as get_stm.
	 */
	public int get_stm_cur() {
		return _stm.get_x();
	}

	public int get_stm_max() {
		return _stm.get_y();
	}

	public void stami_decre_SIMPLE(int value) {
		_stm.set_x(Math.max(0, _stm.get_x() - value));
	}

	public void stami_incre_SIMPLE(int value) {
		_stm.set_x(Math.min(_stm.get_y(), _stm.get_x() + value));
	}

	public void stami_full() {
		_stm.set_x(_stm.get_y());
	}

	public void set_stm_pulse(Dual stm_pulse) {
		_stm_pulse = stm_pulse;
	}

	// one step of the pulse; the stamina changes when the pulse is full
	private boolean pulse() {
		if (_stm_pulse == null)
			return false;
		_stm_pulse.incre_x(1);
		if (!_stm_pulse.check_full_or_over())
			return false;
		// Clearing the counter after it fills starts a new cycle, so the stamina moves once per
		// full cycle rather than on every later call.
		_stm_pulse.set_x(0);
		return true;
	}

	public void stami_incre_PULSE(int value) {
		// The step is taken on every call, but the stamina changes only on the call that completes
		// the pulse.
		if (pulse())
			stami_incre_SIMPLE(value);
	}

	public void stami_decre_PULSE(int value) {
		if (pulse())
			stami_decre_SIMPLE(value);
	}

	// stamina left to get up when knocked down
	public boolean stami_barrier() {
		// False once stamina reaches zero, which the decrement methods never go below.
		return _stm.get_x() > 0;
	}

	public boolean is_reviving() {
		return _reviving;
	}

	public void shut_reviving() {
		_reviving = false;
	}

	// '' nova
	public void reset_nova_ct_modi(Persona_const.NOVA_SPE_sta sta) {
		// Only STAY and TWIT have counters to clear; any other state, NONO_NOT_NOVA included,
		// changes nothing, and the freeze counter is never reset here.
		switch (sta) {
		case STAY:
			_nova_stay.set_x(0);
			break;
		case TWIT:
			_nova_twit.set_x(0);
			break;
		default:
			break;
		}
	}

	public Persona_const.NOVA_SPE_sta get_nova_spe_sta() {
		return _nova_spe_sta;
	}

	public void set_nova_spe_sta(Persona_const.NOVA_SPE_sta nova_spe_sta) {
		_nova_spe_sta = nova_spe_sta;
	}

	public Dual get_nova_stay() {
		return _nova_stay;
	}

	/**
	 * Replaces the Dual, so a Dual fetched earlier through get_nova_stay no longer affects this
	 * object.
	 */
	public void set_nova_stay(Dual nova_stay) {
		_nova_stay = nova_stay;
	}

	public Dual get_nova_twit() {
		return _nova_twit;
	}

	public void set_nova_twit(Dual nova_twit) {
		_nova_twit = nova_twit;
	}

	public Dual get_cre_freez() {
		return _cre_freez;
	}

	// '' lists
	public ArrayList<Stat_pak> get_dummy_DMG_s() {
		// The live list is returned, so a caller's changes to it show up here.
		return _dummy_DMG_s;
	}

	public void kickin_dmg(Stat_pak dmg) {
		// Appends in order, with duplicates allowed.
		_dummy_DMG_s.add(dmg);
	}

	public ArrayList<Stat_pak> get_dummy_PUREBRAND_s() {
		return _dummy_PUREBRAND_s;
	}

	public void set_dummy_PUREBRAND_s(ArrayList<Stat_pak> purebrand_s) {
		_dummy_PUREBRAND_s = purebrand_s;
	}

	public ArrayList<Integer> get_hubi_item_id_s() {
		return _hubi_item_id_s;
	}

	public void set_hubi_item(ArrayList<Integer> hubi_item_id_s) {
		_hubi_item_id_s = hubi_item_id_s;
	}

	public ArrayList<Id_pak> get_tempo_dmg_IDP() {
		return _tempo_dmg_IDP;
	}

	public void set_tempo_dmg_IDP(ArrayList<Id_pak> idp_s) {
		_tempo_dmg_IDP = idp_s;
	}

	public ArrayList<Id_pak> get_tempo_purebr_IDP() {
		return _tempo_purebr_IDP;
	}

	public void set_tempo_purebr_IDP(ArrayList<Id_pak> idp_s) {
		_tempo_purebr_IDP = idp_s;
	}

	// '' ids and status
	public int get_DUMMY_id() {
		return _DUMMY_id;
	}

	public void set_DUMMY_id(int dummy_id) {
		_DUMMY_id = dummy_id;
	}

	public int get_proxy_id() {
		return _proxy_id;
	}

	public void set_proxy_id(int proxy_id) {
		_proxy_id = proxy_id;
	}

	public int get_STORE_id() {
		return _STORE_id;
	}

	public void set_STORE_id(int store_id) {
		_STORE_id = store_id;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String name) {
		_name = name;
	}

	public int get_avatar_self_id() {
		return _avatar_self_id;
	}

	public void set_avatar_self_id(int avatar_self_id) {
		_avatar_self_id = avatar_self_id;
	}

	public Persona_const.CTRL_mode get_ctrl_mode() {
		return _ctrl_mode;
	}

	public void set_ctrl_mode(Persona_const.CTRL_mode ctrl_mode) {
		_ctrl_mode = ctrl_mode;
	}

	public Persona_const.VITAL_sta get_vital_status() {
		return _vital_status;
	}

	public void set_vital_status(Persona_const.VITAL_sta vital_status) {
		_vital_status = vital_status;
	}

	public Persona_const.HURT_sta get_hurt_status() {
		return _hurt_status;
	}

	public void set_hurt_status(Persona_const.HURT_sta hurt_status) {
		_hurt_status = hurt_status;
	}

	public int get_def() {
		return _def;
	}

	/**
	 * The stored byte widens to int with its sign kept.
	 */
	public int get_org() {
		return _org;
	}

	public void set_blood_typ(int blood_typ) {
		_blood_typ = blood_typ;
	}

	public String get_CIV_info() {
		// The HP and STM parts use Dual's own string form.
		return "def=" + _def + ", ap=" + _ap + ", org=" + _org + ", HP=" + _hp + ", STM=" + _stm;
	}
}
