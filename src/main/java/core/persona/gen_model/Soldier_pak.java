/*
 * Holds one combatant's attack, speed, strength, skill and armor numbers, an energy pair (x is
 * current, y is maximum), the punch and melee ABG types, and a weapon-pack list with an index
 * choosing the weapon in use. The constructor builds the pair and lists before any setter runs.
 * The ABG types stay null until set.
 */
package core.persona.gen_model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.item.gen_model.Simp_WP_pak;
import core.persona.cons.Persona_const;

import java.util.ArrayList;

public class Soldier_pak {

	private ArrayList<Simp_WP_pak> _simp_wp_s = null;

	private int _atk;
	private int _spd;
	private int _stg;
	private int _skl;
	private Dual _en;
	private int _armor;

	private Persona_const.ABG_typ _punch_ABG;
	private Persona_const.ABG_typ _melee_ABG;

	private ArrayList<Id_pak> _tempo_wp_IDP = null;
	private int _op_WP_index = 0;

	/**
	 * The sht argument is stored as strength (get_stg), which toString labels "_sht"; en_max sets
	 * both current and maximum energy.
	 */
	public Soldier_pak(int atk, int spd, int sht, int skl, int amr, int en_max) {
		init_dual();
		init_wp_paks();

		set_atk(atk);
		set_spd(spd);
		set_stg(sht);
		set_skl(skl);
		set_amr(amr);

		set_en(en_max);
	}

	private void init_dual() {
		_en = new Dual();
	}

	private void init_wp_paks() {
		_simp_wp_s = new ArrayList<>();
		// The initial capacity only presizes the list and does not cap how many IDs it holds.
		_tempo_wp_IDP = new ArrayList<>(Persona_const.WP_EQUIP_MAXI);
	}

	// '' setter
	public void kickin_simp_wp(Simp_WP_pak simp_wpak) {
		_simp_wp_s.add(simp_wpak);
	}

	/**
	 * The old list is cleared before the new one replaces it, so a list taken earlier from
	 * get_simp_wp_s ends up empty and sees no later additions.
	 */
	public void clear_weapon_s() {
		_simp_wp_s.clear();
		_simp_wp_s = null;
		_simp_wp_s = new ArrayList<>();
	}

	public ArrayList<Simp_WP_pak> get_simp_wp_s() {
		return _simp_wp_s;
	}

	public int get_en() {
		return _en.get_x();
	}

	public int get_en_max() {
		return _en.get_y();
	}

	public int get_amr() {
		return _armor;
	}

	public int get_stg() {
		return _stg;
	}

	public int get_spd() {
		return _spd;
	}

	public int get_atk() {
		return _atk;
	}

	public int get_skl() {
		return _skl;
	}

	public ArrayList<Id_pak> get_tempo_wp_IDP() {
		return _tempo_wp_IDP;
	}

	public int get_op_WP_index() {
		return _op_WP_index;
	}

	/**
	 * ArrayList.get throws IndexOutOfBoundsException unless the index is below the weapon count,
	 * so any index fails on an empty list.
	 */
	public Simp_WP_pak get_wp_op() {
		return _simp_wp_s.get(_op_WP_index);
	}

	public Persona_const.ABG_typ get_punch_ABG() {
		return _punch_ABG;
	}

	public Persona_const.ABG_typ get_melee_ABG() {
		return _melee_ABG;
	}

	// '' setter

	public void set_en(int en) {
		// Replaces the whole pair, e.g. set_en(30) gives current 30 and maximum 30.
		_en = new Dual(en, en);
	}

	public void set_en_cur(int en) {
		_en.set_x(en);
	}

	public void set_en_max(int en_max) {
		_en.set_y(en_max);;
	}

	public void set_amr(int _amr) {
		this._armor = _amr;
	}

	public void set_skl(int _skl) {
		this._skl = _skl;
	}

	public void set_stg(int stg) {
		_stg = stg;
	}

	public void set_spd(int _spd) {
		this._spd = _spd;
	}

	public void set_atk(int atk) {
		_atk = atk;
	}

	public void set_tempo_WP_IDP(ArrayList<Id_pak> _tempo_wp_IDP) {
		// Keeps the caller's list object itself, so later changes by either side are shared.
		this._tempo_wp_IDP = _tempo_wp_IDP;
	}

	public void set_op_WP_index(int _op_WP_index) {
		this._op_WP_index = _op_WP_index;
	}

	public void set_punch_ABG(Persona_const.ABG_typ punch_ABG) {
		_punch_ABG = punch_ABG;
	}

	public void set_melee_ABG(Persona_const.ABG_typ melee_ABG) {
		_melee_ABG = melee_ABG;
	}

	// '' function

	@Override
	public String toString() {
		String val = "";

		val = val + "_atk:" + _atk + " ";
		val = val + "_spd:" + _spd + " ";
		val = val + "_sht:" + _stg + " ";
		val = val + "_skl:" + _skl + " ";
		val = val + "_armor:" + _armor + " ";
		val = val + "_en:" + _en;

		return val;
	}
}
