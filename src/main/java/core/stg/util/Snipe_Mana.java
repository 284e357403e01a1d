/*
 * Draws a sniper scope overlay that the player drags across the screen, and reports where its
 * crosshair sits. init_snipe must run before paint, get_pos or on_scroll, because it loads the
 * scope image, centres the visible rect and builds the magnification matrix. on_scroll moves that
 * rect and get_pos adds the scope's cross offset to it. release drops every reference including
 * the shared instance, so the next get_instance builds a fresh one.
 */
package core.stg.util;

import android.graphics.Matrix;

import core.anime.util.Img_store;
import core.display.util.Display_engine;
import core.general.model.Dual;
import core.stg.cons.Sniper_Const;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;

public class Snipe_Mana{

	private static Snipe_Mana _instance = null;

	public static Snipe_Mana get_instance(){
		if (_instance == null)
			_instance = new Snipe_Mana();
		return _instance;
	}

	private Matrix _matrix;
	private Sniper_Const.SNIPER_SCOPE _cur_scope;

	private Display_engine _dsp_engine;
	private Img_store _img_store;
	private Image _img_scope;

	private Rect _visi_rect;

	private Snipe_Mana(){
		init_tools();
		init_data();
	}

	private void init_data(){
		_visi_rect = new Rect();
	}

	private void init_tools(){
		_dsp_engine = Display_engine.getInstance();
		_img_store  = Img_store.get_instance();
	}

	public void init_snipe(Sniper_Const.SNIPER_SCOPE scope){
		set_cur_scope(scope);
	}

	public void paint(Graphics g){

		g.save();
		g.set_matrix(new Matrix());

		_dsp_engine.g_display_image_simple(
			g,
			_img_scope,
			new Dual(_visi_rect.get_x(),_visi_rect.get_y())
		);

		g.reset();
	}

	private void set_cur_scope(Sniper_Const.SNIPER_SCOPE scope){

		_cur_scope = scope;
		_img_scope = _img_store.get_image(53, _cur_scope.get_img_id());

		int w = _img_scope.getWidth();
		int h = _img_scope.getHeight();

		// Centring halves the leftover space with a right shift; a 200-wide image on an 800-wide
		// screen starts at x=300.
		_visi_rect.set(
			((Game_Midlet.SCREEN_WIDTH - w ) >> 1 ),
			((Game_Midlet.SCREEN_HEIGHT - h) >> 1 ),
			w,
			h
		);

		_matrix = new Matrix();
		// These are row-major 3x3 affine values: a uniform scale by the scope magnification, then
		// a fixed shift of -50 in x and -100 in y.
		float[] mat = new float[]{
			_cur_scope.get_mgnf(), 0.0f,  -50.0f,
			0.0f, _cur_scope.get_mgnf(),   -100.0f,
			0.0f, 0.0f,  1.0f
		};

		_matrix.setValues(mat);
	}// set_cur_scope

	public Rect get_visible_rect(){
		return _visi_rect;
	}

	public void on_scroll(Dual pt, int distanceX, int distanceY){

		//check in visible rect ?
		if (_visi_rect.contains(pt.get_x(),pt.get_y())){
			int x = _visi_rect.get_x() - distanceX;
			int y = _visi_rect.get_y() - distanceY;

			// The rect moves opposite to the scroll distance. It is clamped so x stays 105 pixels
			// clear of both screen edges and y keeps the whole rect on screen. Scrolls that start
			// outside the rect leave it where it is.
			x= Math.max(105, Math.min(Game_Midlet.SCREEN_WIDTH-105 - _visi_rect.get_w(), x));
			y= Math.max(0, Math.min(Game_Midlet.SCREEN_HEIGHT - _visi_rect.get_h(), y));

			_visi_rect.set_x(x);
			_visi_rect.set_y(y);
		}
	}

	public Matrix get_matrix(){
		return _matrix;
	}

	public float[] get_pos(){
		Dual cross_pos = _cur_scope.get_cross_pos();
		return new float[]{
			_visi_rect.get_x() + cross_pos.get_x(),
			_visi_rect.get_y() + cross_pos.get_y()
		};
	}

	public void release(){
		_cur_scope = null;

		_img_scope = null;
		_dsp_engine = null;
		_img_store = null;

		_matrix = null;
		_visi_rect = null;

		_instance = null;
	}


}//clz
