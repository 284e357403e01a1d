/*
 * Holds one mission's setup: its id, map id, intro text, an int array of ids and a vector of
 * teams, all set at construction and read back through getters.
 */
package model;

import model.structure.OniVector;

public class Mission {
	private int _id, _mapId;
	private String _missionIntro;
	private int[] _wp_set_ids;
	private OniVector _allTeams;

	public Mission(int _id, int _mapId, String _missionInfo,
			int[] _wp_set_ids, OniVector _allTeams) {
		super();
		this._id = _id;
		this._mapId = _mapId;
		this._missionIntro = _missionInfo;
		this._wp_set_ids = _wp_set_ids;
		this._allTeams = _allTeams;
	}
	
	public int get_mapId() {
		return _mapId;
	}

	public OniVector get_allTeams() {
		return _allTeams;
	}

	public int get_id() {
		return _id;
	}

	public String get_misssionIntro() {
		return _missionIntro;
	}

	
}
