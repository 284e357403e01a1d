/*
 * Caches up to three scenes, makes one of them current, scrolls its layers and draws them.
 * init(id) reuses a cached scene with the same id; otherwise it loads the scene into the first
 * empty slot, or into slot 0 when all three are full. move(int) derives each layer's y from the
 * scroll offset. draw_scene tiles or places each layer through the display engine or the render
 * manager, shifted by the offsets. release drops every reference, including the singleton, so the
 * next get_instance builds a new manager.
 */
package core.scene.util;

import core.anime.model.Anime;
import core.anime.model.Frag;
import core.anime.util.Img_store;
import core.anime.util.Render_mana;
import core.display.util.Display_engine;
import core.general.util.Debug_tracker;
import core.scene.model.Scene;
import core.scene.model.Scene_Layer;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

/**
 * scene manager
 */
public class Scene_Mana {
	// ===============VARIABLE===============
	private static Scene_Mana _instance;
	private Display_engine _d_engine;
	private Debug_tracker _t;// service tool
	private Img_store _img_store;
	private Render_mana _mana_render;
	private Scene _cur_scene;
	private Scene[] _scenes;

	private int _frameInd;
	public boolean _is_move;
	private int _offx = 0, _offy = 0;

	// ===============INIT===================
	public static Scene_Mana get_instance() {
		if (_instance == null)
			_instance = new Scene_Mana();
		return _instance;
	}

	private Scene_Mana() {
		init_tools();
		_scenes = new Scene[3];
	}

	private void init_tools() {
		_d_engine = Display_engine.getInstance();
		_mana_render = Render_mana.get_instance();

		_t = Debug_tracker.get_instance();
		_img_store = Img_store.get_instance();
	}

	// ===============UTIL===================
	public void chg_Speed_Set(int speed) {
	}

	private void draw_scene(Graphics g) {
		Scene_Layer[] layers = _cur_scene.get_scene_layer_s();
		int length = layers.length;
		// Draws over a quarter more than the screen height; for example, a height of 320 gives
		// 400.
		int scr_height = Game_Midlet.SCREEN_HEIGHT + (Game_Midlet.SCREEN_HEIGHT >> 2);
		Scene_Layer layer;
		Image img;
		float y;
		int i, j;
		int count;
		int circle_len;
		for (i = 0; i < length; i++) {
			layer = layers[i];
			circle_len = layer.get_circle_length();
			// anime layers carry no frag, so they have no image
			img = (layer.get_frag() != null && layer.get_img_index() > -1) ? _img_store.get_image(
					layer.get_img_grp(), layer.get_img_index()) : null;
			y = layer.get_y();
			if (circle_len > 0) {
				// These two loops bring y into the range from minus circle_len to 0. Then count
				// grows until the tiles cover scr_height. For example, with circle 100, y 30 and
				// height 400, y becomes -70 and count becomes 5, so tiles are drawn at -70, 30,
				// 130, 230 and 330.
				while (y + circle_len < 0) {
					y += circle_len;
				}
				count = (int) ((scr_height / circle_len)) + 1;
				while (y > 0) {
					y -= circle_len;
				}
				count = (int) ((scr_height / circle_len)) + 1;
				while (y + circle_len * count < scr_height) {
					count++;
				}
				if (img != null) {
					for (j = 0; j < count; j++) {
						_d_engine.gen_display_image(g, img, _offx
								+ layer.get_src_x(),
								(int) (_offy + y + circle_len * j),
								layer.get_trans());
					}
				} else {
					for (j = 0; j < count; j++) {
					}
				}
			} else {
				// A non-tiled layer is drawn once, and only while y plus its circle length is at
				// least 0; with a length of 0 that means y is at least 0.
				if (y + circle_len >= 0) {
					if (img != null)
						_d_engine.gen_display_image(g, img, _offx
								+ layer.get_src_x(), (int) (y + _offy),
								layer.get_trans());
					else
						_mana_render.render_frame_RT(
								layer.get_anime().get_op_frame(), g,
								layer.get_src_x() + _offx, (int) (_offy + y));
				}
			}
		}
	}

	public int get_id() {
		return _cur_scene.get_id();
	}

	public void init(int id) {
		int ind = -1;
		Scene scene;
		// For example, if the slots hold ids 1 and 2 and the third is empty, init(3) loads id 3
		// into slot 2.
		for (int i = 0; i < 3; i++) {
			scene = _scenes[i];
			if (scene == null) {
				ind = i;
				break;
			} else {
				if (scene.get_id() == id) {
					set_cur_scene(scene);
					return;
				}
			}
		}
		if (ind == -1)
			ind = 0;
		init(id, ind);
	}

	public void init(int id, int ind) {
		// A null result from the factory makes set_cur_scene throw.
		set_cur_scene(Scene_Factory.getInstance().create_Scene(id));
		_scenes[ind] = _cur_scene;
		Scene_Layer layer;
		Anime anime;
		Scene_Layer[] layer_s = _cur_scene.get_scene_layer_s();
		Frag frag;
		for (int i = 0; i < layer_s.length; i++) {
			layer = layer_s[i];
			anime = layer.get_anime();
			if (anime != null) {
				frag = (Frag) anime.get_op_frame().get_frag_s().get(0);
			}
		}
		chg_Speed_Set(0);
		_is_move = true;
	}

	public void move() {
		// Only advances once init(id, ind) has set _is_move.
		if (_is_move) {
			_cur_scene.move();
			_frameInd++;
		}
	}

	public void paint(Graphics g) {
		try {
			draw_scene(g);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These offsets are added to every drawn x and y.
	 */
	public void setOffset(int x, int y) {
		_offx = x;
		_offy = y;
	}

	public void move(int off_y) {
		int d_spd = _cur_scene.get_default_spd();
		Scene_Layer[] layer_s = _cur_scene.get_scene_layer_s();
		for (Scene_Layer layer : layer_s) {
			// For example, a source y of 100, default speed 5, layer speed 10 and offset 20 give
			// (500 - 200) / 5 = 60. The integer division truncates, and a layer with speed 0 stays
			// at its source y.
			layer.set_y((layer.get_src_y() * d_spd - layer.get_speed() * off_y)
					/ d_spd);
		}
	}

	public void set_cur_scene(Scene scene) {
		_cur_scene = scene;
		// Every switch, including a reused cached scene, puts the layers back at their source y.
		_cur_scene.reset();
	}

	public void release() {
		_cur_scene = null;
		_d_engine = null;
		_img_store = null;
		_mana_render = null;
		_scenes = null;
		_t = null;
		_instance = null;
	}

}
