/*
 * Builds Scene objects from binary resource files named by scene id. create_Scene reads a width
 * and a layer count, then calls read_layer_solo once per layer, in file order. Each layer's type
 * byte decides whether it gets an image fragment or an animation loaded through the animation
 * factory held by the single shared instance.
 */
package core.scene.util;

import core.anime.model.Frag;
import core.anime.util.Anime_Fac;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.scene.model.Scene;
import core.scene.model.Scene_Layer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * scene factory
 */
public class Scene_Factory {
	// ==================VARIABLE===================
	private static final int TYPE_IMAGE = 0;
	private static Scene_Factory instance = null;
	private Anime_Fac _fac_anime = Anime_Fac.get_instance();

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static Scene_Factory getInstance() {
		if (instance == null)
			instance = new Scene_Factory();
		return instance;
	}

	private Scene_Factory() {
	}

	// ====================UTIL===================
	
	public Scene create_Scene(int id) {
		Scene scene = null;
		DataInputStream dis = new DataInputStream(
				getClass().getResourceAsStream("/assets/data/scene/" + id));
		try {
			// Each short is read as a signed big-endian 16-bit value.
			int width = dis.readShort();
			int length = dis.readShort();
			Scene_Layer[] layer_s = new Scene_Layer[length];
			for (int i = 0; i < length; i++) {
				layer_s[i] = read_layer_solo(dis);
			}
			scene = new Scene("", width, layer_s);
			scene.set_id(id);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return scene;
	}// func end

	private Scene_Layer read_layer_solo(DataInputStream dis) throws IOException {
		Scene_Layer layer;
		byte type = dis.readByte();
		int x = dis.readShort();
		int y = dis.readShort();
		int speed = dis.readShort();
		int circle_length = dis.readShort();
		// Type 0 reads two shorts and a byte. Any other value reads three bytes instead, so the
		// reads must follow the file's layout exactly.
		if (type == TYPE_IMAGE) {
			int img_grp = dis.readShort();
			int img_id = dis.readShort();
			byte trans = dis.readByte();
			layer = new Scene_Layer(x, y, speed, circle_length);
			layer.set_frag(new Frag(img_grp, img_id, new Dual(), trans));
		} else {
			int store_id = dis.readByte();
			int anime_type = dis.readByte();
			int self_id = dis.readByte();
			Id_pak info = new Id_pak(store_id, self_id, anime_type);
			layer = new Scene_Layer(x, y, speed, circle_length);
			layer.set_anime(_fac_anime.load_anime(info));
		}

		return layer;
	}

}
