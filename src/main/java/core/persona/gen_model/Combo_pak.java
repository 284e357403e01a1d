/*
 * Pairs a combo's store id and cid with its sequence of cut-pad inputs, or stands only for an AI
 * marker.
 */
package core.persona.gen_model;

import core.AI.cons.AI_cons.AI_marker;
import core.CC.cons.Cutpad_Const.CUTPAD_TYP;

import java.util.ArrayList;

public class Combo_pak {

	private int _store_id;
	private int _cid;
	private ArrayList<CUTPAD_TYP> _schema;
	private AI_marker _marker = AI_marker.NONO_MARKER;

	public Combo_pak(int store_id, int cid, ArrayList<CUTPAD_TYP> schema) {
		_store_id = store_id;
		_cid = cid;
		_schema = schema;
	}

	public Combo_pak(AI_marker marker) {
		// A cid of -1 marks a marker-only combo, whose schema stays null.
		_cid = -1;
		_marker = marker;
	}

	public int get_cid() {
		return _cid;
	}

	public void set_cid(int cid) {
		_cid = cid;
	}

	public ArrayList<CUTPAD_TYP> get_schema() {
		return _schema;
	}

	public int get_combo_size() {
		// A null schema counts as length zero.
		return _schema == null ? 0 : _schema.size();
	}
}
