/*
 * Groups six OniHashtable references under one object, with a getter and a setter for each.
 * Nothing here creates a table: the constructor's init call stores nothing, so every getter
 * returns null until its matching setter has supplied one.
 */
package model.structure;

public class Cell_data {
	//cell str oni data
	private OniHashtable _type_oni;
	private OniHashtable _mode_oni;
	private OniHashtable _feedback_oni;
	private OniHashtable _wp_oni;
	private OniHashtable _termination_oni;
	private OniHashtable _location_oni;
	
	public Cell_data() {
		init();
	}
	
	
	public void init(){
	}
	
	public void push(int index, int value, int identifier_alter_ego){
	
	}

	public OniHashtable get_type_oni() {
		return _type_oni;
	}

	public OniHashtable get_mode_oni() {
		return _mode_oni;
	}

	public OniHashtable get_feedback_oni() {
		return _feedback_oni;
	}

	public OniHashtable get_wp_oni() {
		return _wp_oni;
	}

	public OniHashtable get_termination_oni() {
		return _termination_oni;
	}

	public OniHashtable get_location_oni() {
		return _location_oni;
	}

	/**
	 * Setters keep the caller's table by reference, so later changes made through either reference
	 * are seen by both.
	 */
	public void set_type_oni(OniHashtable _type_oni) {
		this._type_oni = _type_oni;
	}

	public void set_mode_oni(OniHashtable _mode_oni) {
		this._mode_oni = _mode_oni;
	}

	public void set_feedback_oni(OniHashtable _feed_back_oni) {
		this._feedback_oni = _feed_back_oni;
	}

	public void set_wp_oni(OniHashtable _wp_oni) {
		this._wp_oni = _wp_oni;
	}

	public void set_termination_oni(OniHashtable _termination_oni) {
		this._termination_oni = _termination_oni;
	}

	public void set_location_oni(OniHashtable _location_oni) {
		this._location_oni = _location_oni;
	}
	
	
}
