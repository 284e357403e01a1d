/*
 * Holds a scene's id, name, width, default speed and its layer array. reset sends every layer back
 * to its source y, and move does nothing here.
 */
package core.scene.model;

/**
 * battle scene model
 */
public class Scene {
	private int _id;
	private Scene_Layer[] _scene_layer_s;
	/**
	 * Scene_Mana.move(int) uses this as the divisor when turning a scroll offset into each layer's
	 * y.
	 */
	private int _default_spd = 5;// default spd = 5
	private String _name;
	private int _width;

	public Scene(String name, int width) {
		this._name = name;
		this._width = width;
	}

	public Scene(String name, int width, Scene_Layer[] layers) {
		this(name, width);
		this.set_scene_layer_s(layers);
	}

	/**
	 * scene layer move
	 */
	public void move() {
		/**
		 * shadow to derive
		 */
	}

	/**
	 * set scene resource
	 * 
	 * @param bg_res
	 */
	public void set_res(Scene_Layer[] bg_res) {
		set_scene_layer_s(bg_res);
	}

	/**
	 * reset calculation parameter
	 */
	public void reset() {
		// Needs the layer array to be set; a scene built with the two-argument constructor has
		// none, so reset would throw here.
		int length = get_scene_layer_s().length;
		for (int i = 0; i < length; i++) {
			get_scene_layer_s()[i].reset();
		}
	}

	// =============GET SET==============
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public Scene_Layer[] get_scene_layer_s() {
		return _scene_layer_s;
	}

	public void set_scene_layer_s(Scene_Layer[] _scene_layer_s) {
		this._scene_layer_s = _scene_layer_s;
	}

	public int get_default_spd() {
		return _default_spd;
	}

	public void set_default_spd(int _default_spd) {
		this._default_spd = _default_spd;
	}

}
