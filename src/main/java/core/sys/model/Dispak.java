/*
 * Plain holder pairing an Image with a Dual and a byte _trans value, set at construction and
 * replaceable through setters, with no checks or logic.
 */
package core.sys.model;

import core.general.model.Dual;

import obnolia.Image;

public class Dispak {
	private Image _img;
	private Dual _dis;
	private byte _trans;

	public Dispak(Image img, Dual dis, byte trans) {
		super();
		_img = img;
		_dis = dis;
		_trans = trans;
	}

	public Image get_img() {
		return _img;
	}

	public Dual get_dis() {
		return _dis;
	}

	public byte get_trans() {
		return _trans;
	}

	public void set_img(Image _img) {
		this._img = _img;
	}

	public void set_dis(Dual _dis) {
		this._dis = _dis;
	}

	public void set_trans(byte _trans) {
		this._trans = _trans;
	}

}
