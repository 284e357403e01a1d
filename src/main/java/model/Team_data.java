/*
 * Mutable holder for one team's setup: a member id array, a leader id, an int array named gen_pos,
 * a crystal map case and the side the team plays on. It is either built with every value at once
 * or started empty and filled through the setters. Arrays and objects are stored and returned as
 * the same references, so a caller's later changes to them show through here.
 */
package model;

import core.persona.cons.Team_const;

import model.map.Case_crys;

public class Team_data {
	private int[] _members_id_list;
	private int _lead_id;
	private int[] _gen_pos;
	private Case_crys _map_case;// Crystal case on map
	private Team_const.TEAM_SIDE _game_side;// TEAM_SIDE constants

	public Team_data() {
		super();
	}

	public Team_data(int[] members_id_list, int lead_id, int[] gen_pos,
			Case_crys map_case, Team_const.TEAM_SIDE game_side) {
		super();
		this._members_id_list = members_id_list;
		this._lead_id = lead_id;
		this._gen_pos = gen_pos;
		this._map_case = map_case;
		this._game_side = game_side;
	}
	
	public int[] get_members_id() {
		return _members_id_list;
	}
	
	public int get_lead_id() {
		return _lead_id;
	}
	
	public int[] get_gen_pos() {
		return _gen_pos;
	}
	
	public Team_const.TEAM_SIDE get_game_side() {
		return _game_side;
	}
	
	public Case_crys get_map_case() {
		return _map_case;
	}

	public void set_members_id(int[] _members_id_list) {
		this._members_id_list = _members_id_list;
	}

	public void set_lead_id(int _lead_id) {
		this._lead_id = _lead_id;
	}

	public void set_gen_pos(int[] _gen_pos) {
		this._gen_pos = _gen_pos;
	}

	public void set_game_side(Team_const.TEAM_SIDE _game_side) {
		this._game_side = _game_side;
	}

	public void set_map_case(Case_crys _map_case) {
		this._map_case = _map_case;
	}

}
