/*
 * Describes one drawable entry: either an image, identified by a store id and an image index, or a
 * plain rectangle. It carries a draw point, anchor, _trans value, size and colour, plus optional
 * links to a Projectile, a Bullet_smoke and a target id. Constructors choose the kind through the
 * D_ITEM_TYPE they set. set_wh records an explicit size and clears the flag that need_init_wh
 * reports.
 */
package model.structure;

import constants.Layer_const;

import core.general.model.Dual;
import core.stg.model.Projectile;

import model.anime.Bullet_smoke;

@Deprecated
public class D_Item {
	private Bullet_smoke _blt_smk;
	private int _ex_layer_rnum;

	private Projectile _pro;

	public Dual _shake_point;
	private int _targ_indiv_id;

	private Layer_const.D_ITEM_TYPE _type;

	public int _trans = 0;
	/**
	 * True until set_wh stores a width and height; no constructor clears it, not even those given
	 * a size.
	 */
	private boolean _init_wh = true; // default to need w/h

	// IMG
	public int _img_store_id;
	public int _img_self_id;

	public int _anchor;
	public Dual _d_point;
	public int _w, _h, _color;

	/**
	 * Sets only the type; _d_point stays null, so getX and getY throw until set_dpoint or set_pos
	 * supplies a point.
	 */
	public D_Item(Layer_const.D_ITEM_TYPE type) {
		set_type(type);
	}

	// img
	public D_Item(int fusionId, int imgInd, int _x, int _y, int _trans, int _anchor) {
		this(fusionId, imgInd, _x, _y, -1, -1, _anchor, _trans, -1);
		set_type(Layer_const.D_ITEM_TYPE.IMG);
	}

	/**
	 * Leaves _type null; the delegating constructors call set_type afterwards, but direct callers
	 * must do so themselves.
	 */
	public D_Item(int fusionId, int imgInd, int _x, int _y, int _w, int _h,
			int _anchor, int _trans, int _color) {
		_img_store_id = fusionId;
		_img_self_id = imgInd;
		this._anchor = _anchor;
		_d_point = new Dual(_x, _y);
		this._w = _w;
		this._h = _h;
		this._trans = _trans;
		this._color = _color;
	}

	/**
	 * Stores start_pos itself rather than a copy, so the item shares that Dual with the caller
	 * until set_pos swaps in a new one.
	 */
	public D_Item(int fusionId, int imgInd, Dual start_pos, int trans, int anchor,
			Layer_const.D_ITEM_TYPE type) {
		_img_store_id = fusionId;
		_img_self_id = imgInd;
		_d_point = start_pos;
		_anchor = anchor;
		set_type(type);
		_trans = trans;
	}
	
	// just rect
	public D_Item(int _x, int _y, int _w, int _h, int _color) {
		// Image ids, anchor and _trans are passed as -1 to the nine-argument constructor, and the
		// type then becomes RECT.
		this(-1, -1, _x, _y, _w, _h, -1, -1, _color);
		set_type(Layer_const.D_ITEM_TYPE.RECT);
	}

	public Dual get_dpoint() {
		return _d_point;
	}

	public int get_ex_layer_rnum() {
		return _ex_layer_rnum;
	}

	public Projectile get_pro() {
		return _pro;
	}

	public Dual get_shake_point() {
		return _shake_point;
	}

	public int get_targ_indiv_id() {
		return _targ_indiv_id;
	}

	public Layer_const.D_ITEM_TYPE get_type() {
		return _type;
	}

	public int getX() {
		return _d_point.get_x();
	}

	public int getY() {
		return _d_point.get_y();
	}

	public boolean need_init_wh() {
		return _init_wh;
	}

	public void set_anchor(int g_anchor) {
		this._anchor = g_anchor;
	}

	public void set_dpoint(Dual dpoint) {
		this._d_point = dpoint;
	}

	public void set_ex_layer_rnum(int _ex_layer_rnum) {
		this._ex_layer_rnum = _ex_layer_rnum;
	}

	public void set_pro(Projectile _pro) {
		this._pro = _pro;
	}

	public void set_shake_point(Dual _shake_point) {
		this._shake_point = _shake_point;
	}

	public void set_targ_indiv_id(int _targ_indiv_id) {
		this._targ_indiv_id = _targ_indiv_id;
	}

	public void set_trans(int trans) {
		_trans = trans;
	}

	public void set_wh(int w, int h) {
		_w = w;
		_h = h;
		_init_wh = false;
	}

	@Override
	public String toString() {
		String s="";
		s += this.get_type().name() + "; ";
		s += "IND_ID: " + this.get_targ_indiv_id() + ", ";
		s += "GEN: ";
		
		s += ", ";
		
		return s;
	}

	public void set_pos(int x, int y) {
		this._d_point = new Dual(x, y);
	}

	public Bullet_smoke get_blt_smk() {
		return _blt_smk;
	}

	public void set_blt_smk(Bullet_smoke _blt_smk) {
		this._blt_smk = _blt_smk;
	}

	public void set_type(Layer_const.D_ITEM_TYPE _type) {
		this._type = _type;
	}
	
	
	
}
