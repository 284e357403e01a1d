/*
 * Integer rectangle given by its top-left corner, width and height. It can be built from raw
 * values, an int array, a Dual start point, or another rect shifted by an offset.
 */
package model.anime;

import core.general.model.Dual;

public class Rect {
	private int _x;
	private int _y;
	private int _w;
	private int _h;

	public Rect() {

	}

	public Rect(int x, int y, int w, int h) {
		set_x(x);
		set_y(y);
		set_w(w);
		set_h(h);
	}

	/**
	 * The fifth value is accepted but not stored; only x, y, w and h are kept.
	 */
	public Rect(int x, int y, int w, int h, int type) {
		set_x(x);
		set_y(y);
		set_w(w);
		set_h(h);
	}

	/**
	 * The array needs at least five entries, because index 4 is read even though that value is
	 * then dropped.
	 */
	public Rect(int[] rect_data) {
		this(rect_data[0], rect_data[1], rect_data[2], rect_data[3],
				rect_data[4]);
	}

	public Rect(Dual start_point, int w, int h) {
		this(start_point.get_x(), start_point.get_y(), w, h);
	}

	public Rect(Rect rect, Dual adj) {
		this(rect.get_x() + adj.get_x(), rect.get_y() + adj.get_y(),
				rect.get_w(), rect.get_h());
	}

	/**
	 * Shifts this rect in place, unlike the Rect(Rect, Dual) constructor, which builds a new one.
	 */
	public void add_ADJ_ADDON_pos(Dual addon) {
		set_x(get_x() + addon.get_x());
		set_y(get_y() + addon.get_y());

	}

	public Dual get_start_point() {
		return new Dual(get_x(), get_y());
	}

	public void set_w_h(int w, int h) {
		set_w(w);
		set_h(h);
	}

	public String toString() {
		return (get_x() + "," + get_y() + ", " + (get_x() + get_w()) + ","
				+ (get_y() + get_h()) + ", " + get_w() + "x" + get_h() + "");
	}

	/**
	 * Both edges are inclusive, so x=10 with w=5 accepts x from 10 to 15, which is six columns.
	 */
	public boolean contains(int x, int y) {
		boolean isin = false;
		if (x >= get_x() && x <= get_x() + get_w()) {
			if (y >= get_y() && y <= get_y() + get_h())
				isin = true;
		}
		return isin;
	}

	public int get_x() {
		return _x;
	}

	public void set_x(int _x) {
		this._x = _x;
	}

	public int get_y() {
		return _y;
	}

	public void set_y(int _y) {
		this._y = _y;
	}

	public int get_w() {
		return _w;
	}

	public void set_w(int _w) {
		this._w = _w;
	}

	public int get_h() {
		return _h;
	}

	public void set_h(int _h) {
		this._h = _h;
	}

	public void set(int x, int y, int width, int height) {
		_x = x;
		_y = y;
		_w = width;
		_h = height;

	}
}
