/*
 * Mutable holder pairing a Graphics with a TD_const.DATA_typ tag; the constructor and setters
 * store the values as given, without checks.
 */
package core.sys.model;

import core.sys.cons.TD_const;

import obnolia.Graphics;

public class Drawpak {
	private Graphics _gra;
	private TD_const.DATA_typ _data_typ;

	public Drawpak(Graphics g, TD_const.DATA_typ data_typ) {
		super();
		_gra = g;
		_data_typ = data_typ;
	}

	public Graphics get_g() {
		return _gra;
	}

	public TD_const.DATA_typ get_data_typ() {
		return _data_typ;
	}

	public void set_g(Graphics g) {
		this._gra = g;
	}

	public void set_data_typ(TD_const.DATA_typ _data_typ) {
		this._data_typ = _data_typ;
	}
}
