/*
 * Stores an integer pair that is used as a coordinate or as a width-by-height size, plus two extra
 * ints, _dist and _gen_pos. The copy constructor, clone and equals use only _x and _y, so a copied
 * Dual always starts with _dist and _gen_pos at zero.
 */
package core.general.model;

/**
 * 雙座標的Class
 *
 */
public class Dual {

	/**
	 * 座標 x
	 */
	private int _x = 0;
	/**
	 * 座標 y
	 */
	private int _y = 0;

	private int _dist;
	private int _gen_pos;

	public Dual() {
		this._x = 0;
		this._y = 0;
	}

	/**
	 * 初始化此Dual
	 * @param x 座標x
	 * @param y 座標y
	 */
	public Dual(int x, int y) {
		this._x = x;
		this._y = y;
	}

	/**
	 * 根據另一個Dual物件複製一個新的Dual instance
	 * @param pos source Dual
	 */
	public Dual(Dual pos) {
		this._x = pos.get_x();
		this._y = pos.get_y();
	}

	/**
	 * Casts truncate toward zero and only the first two elements are read, so {3.9f, -2.7f} gives
	 * (3,-2); a shorter array throws.
	 */
	public Dual(float[] pts) {
		// 原點
		this._x = (int) pts[0];
		this._y = (int) pts[1];
	}

	/**
	 *
	 * @param src_d 此物件位置的
	 * @param dis_d 距離
	 */
	public Dual(Dual src_d, Dual dis_d) {
		// 原點
		this._x = src_d.get_x() + dis_d.get_x();
		// Adds per axis without changing either argument: (2,5) plus (3,-1) gives (5,4).
		this._y = src_d.get_y() + dis_d.get_y();
	}

	/**
	 * 依差值i_x 遞增_x
	 * @param i_x 遞增值
	 */
	public void incre_x(int i_x) {
		this._x += i_x;
	}

	/**
	 * Never takes _x from zero to negative: with _x 3 and value 5 the result -2 is clamped to 0,
	 * and an _x of 0 returns before subtracting.
	 */
	public void decre_x(int value) {
		if (_x == 0) {
			return;
		}
		_x -= value;
		if (_x < 0) {
			_x = 0;
		}
		return;
	}

	/**
	 * 依差值i_y 遞增_y
	 * @param i_y 遞增值
	 */
	public void incre_y(int i_y) {
		this._y += i_y;
	}

	public int get_x() {
		return _x;
	}

	public int get_y() {
		return _y;
	}

	public void set_x(int _x) {
		this._x = _x;
	}

	public void set_y(int _y) {
		this._y = _y;
	}

	/**
	 * Compares only _x and _y, so _dist and _gen_pos do not affect equality.
	 */
	@Override
	public boolean equals(Object o) {

		if (o instanceof Dual) {
			Dual two = (Dual) o;
			if (_x == two.get_x() && _y == two.get_y())
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "(" + _x + "," + _y + ")";
	}
	public String toString_size() {
		return _x + "*" + _y;
	}

	@Override
	public Dual clone() {
		return new Dual(_x, _y);
	}

	public int get_dist() {
		return _dist;
	}

	public int get_gen_pos() {
		return _gen_pos;
	}

	public void set_dist(int _dist) {
		this._dist = _dist;
	}

	public void set_gen_pos(int _gen_pos) {
		this._gen_pos = _gen_pos;
	}

	public void set_gen_pos(Dual one) {
		this._gen_pos = one.get_gen_pos();
	}

	/**
	 * Height and width read _y and _x, the same order toString_size prints, e.g. "4*3" for width 4
	 * and height 3.
	 */
	public int get_ORI_H() {
		return _y;
	}

	public int get_ORI_W() {
		return _x;
	}

	public void incre_XY(int incX, int incY) {
		_x += incX;
		_y += incY;
	}

	/**
	 * Treats _y as a limit for _x: (4,4) is full, (5,4) is over, and (3,4) is neither.
	 */
	public boolean check_full() {
		return _x == _y;
	}

	public boolean check_OVER() {
		return _x > _y;
	}

	public boolean check_full_or_over() {
		return check_full() || check_OVER();
	}

}
