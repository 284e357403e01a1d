/*
 * One scrolling layer of a scene. Its source position is fixed at construction, while the current
 * y is a float that Scene_Mana rewrites while scrolling and reset restores. A layer draws either a
 * static image described by a Frag or an Anime, and the factory sets only one of them. Speed
 * scales how far the layer moves per scroll unit, and a positive circle length makes the image
 * tile vertically.
 */
package core.scene.model;

import core.anime.model.Anime;
import core.anime.model.Frag;
import core.general.model.Dual;

/**
 * battle scene model layer (including resource, speed and default position &
 * position)
 * 
 */
public class Scene_Layer {
	private Anime _anime;
	private int _circle_length;
	private Frag _frag;
	private int _speed;
	private Dual _src_pos;
	/**
	 * The current y starts at the source y and is what the draw code reads.
	 */
	private float _y;

	public Scene_Layer(int x, int y, int speed, int circle_length) {
		this._src_pos = new Dual(x, y);
		_y = y;
		set_speed(speed);
		set_circle_length(circle_length);
	}

	public void reset() {
		_y = _src_pos.get_y();
	}

	// ==============OVERRIDE=============
	@Override
	public String toString() {
		return "src_pos = " + _src_pos + " speed = " + get_speed()
				+ " cir_len = " + get_circle_length();
	}

	// ==============GET SET=============
	public Anime get_anime() {
		return _anime;
	}

	public int get_speed() {
		return _speed;
	}

	public int get_circle_length() {
		return _circle_length;
	}

	public void set_speed(int _speed) {
		this._speed = _speed;
	}

	public void set_circle_length(int _circle_length) {
		this._circle_length = _circle_length;
	}

	public float get_y() {
		return _y;
	}

	public int get_src_x() {
		return _src_pos.get_x();
	}

	public int get_src_y() {
		return _src_pos.get_y();
	}

	public void set_y(int y) {
		this._y = y;
	}

	public Frag get_frag() {
		return _frag;
	}

	public void set_frag(Frag _frag) {
		this._frag = _frag;
	}

	public void set_anime(Anime _anime) {
		this._anime = _anime;
	}

	/**
	 * These three delegate to the frag, so they throw on an anime layer, whose frag is null.
	 */
	public int get_img_grp() {
		return _frag.get_FUS_id();
	}

	public int get_img_index() {
		return _frag.get_IMG_id();
	}

	public int get_trans() {
		return _frag.get_trans();
	}

}
