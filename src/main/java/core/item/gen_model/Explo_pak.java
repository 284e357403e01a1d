/*
 * Plain holder of integer settings for an explosion: a range, an effect id and duration, an
 * animation id and three doll ids. Each value has its own getter and setter, and nothing checks or
 * links them.
 */
package core.item.gen_model;

public class Explo_pak {

	/**
	 * All fields start at zero until their setters are called.
	 */
	private int _explo_range;
	private int _effectDuration;
	private int _effectId;
	private int _animId, _doll_id, _doll_rote_id, _doll_thr_id;

	public int get_animId() {
		return _animId;
	}

	/**
	 * The range is read and written under the dmgRange name, but both methods use the _explo_range
	 * field.
	 */
	public int get_dmgRange() {
		return _explo_range;
	}

	public int get_effectDuration() {
		return _effectDuration;
	}

	public int get_effectId() {
		return _effectId;
	}

	public void set_animId(int _animId) {
		this._animId = _animId;
	}

	public void set_dmgRange(int _dmgRange) {
		this._explo_range = _dmgRange;
	}

	public void set_effectDuration(int _effectDuration) {
		this._effectDuration = _effectDuration;
	}

	public void set_effectId(int _effectId) {
		this._effectId = _effectId;
	}

	public int get_doll_id() {
		return _doll_id;
	}

	public void set_doll_id(int _doll_id) {
		this._doll_id = _doll_id;
	}

	public int get_doll_rote_id() {
		return _doll_rote_id;
	}

	public void set_doll_rote_id(int _doll_rote_id) {
		this._doll_rote_id = _doll_rote_id;
	}

	public int get_doll_thr_id() {
		return _doll_thr_id;
	}

	public void set_doll_thr_id(int _doll_thr_id) {
		this._doll_thr_id = _doll_thr_id;
	}

}
