/*
 * Holds a weapon's combat stats: power, skill, dodge, critical rate, stability, super-kill rate
 * and a type number, along with a list of holder ids. Each value has a plain getter and setter,
 * and none of them checks its input.
 */
package core.item.gen_model;

import java.util.Vector;

public class Wp_pak {

	protected int _power;
	protected int _skill;
	/**
	 * This field is public, so it can be changed without going through set_dodge.
	 */
	public int _dodge;
	protected int _critRate;
	private int _stability; //stab
	protected int _supKillRate;
	private int _wp_type;
	/**
	 * A raw Vector, null until set_holderIds; the getter returns the stored reference, not a copy.
	 */
	private Vector _holderIds;
	 

	public int get_critRate() {
		return _critRate;
	}
	
	public Vector get_holderIds(){
		return _holderIds;
	}
	
	public int get_pow() {
		return _power;
	}

	public void set_critRate(int _critRate) {
		this._critRate = _critRate;
	}
	
	public void set_holderIds(Vector _holderIds) {
		this._holderIds = _holderIds;
	}

	/**
	 * Despite the parameter's name, the value is stored as power and read back by get_pow.
	 */
	public void set_pow(int _dmg) {
		this._power = _dmg;
	}

	public void set_stab(int _stability) {
		this._stability = _stability;
	}

	public int get_stab() {
		return _stability;
	}

	public void set_skill(int skl) {
		this._skill = skl;
	}

	public int get_skill() {
		return _skill;
	}

	public void set_dodge(int dg) {
		this._dodge = dg;
	}

	public int get_dodge() {
		return _dodge;
	}
	
	public int get_superkill() {
		return _supKillRate;
	}

	public void set_superkill(int superkill_rate) {
		_supKillRate = superkill_rate;
	}

	public void set_wp_type(int type){
		_wp_type=type;
	}
	
	public int get_wp_type(){
		return _wp_type;
	}
}
