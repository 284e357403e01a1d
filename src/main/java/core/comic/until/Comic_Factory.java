/*
 * Builds a Comic from a binary resource named by its id. The resource holds big-endian ints: one
 * skipped header int, an image-set id, a frame count, and each frame's fragment records. Then come
 * an interrupt count and that many frame indices. Read errors are printed, and the method then
 * returns null.
 */
package core.comic.until;

import core.anime.model.Frag;
import core.comic.model.Comic;
import core.comic.model.Comic_Frame;
import core.general.model.Dual;
import core.general.util.Debug_tracker;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * create comic with infor stored in FUS
 */
public class Comic_Factory {
	private static Comic_Factory _instance;

	public static Comic_Factory get_instance() {
		if(_instance == null) _instance = new Comic_Factory();
		return _instance;
	}
	
	private Debug_tracker _t;
	
	private Comic_Factory() {
		_t = Debug_tracker.get_instance();
	}
	
	/**
	 * Example layout: header, 4, 2, then frame 0 with its count and records, then frame 1, then 1,
	 * 3. This gives two frames, image set 4, and one interrupt at frame 3.
	 */
	public Comic read_comic_IO(int comic_id) {
		Comic comic = null;
		DataInputStream stream = get_input_stream(comic_id);
		if (stream != null) {
			try {
				stream.readInt();
				// A single image-set id is shared by every fragment in the comic.
				int fus_id_order = stream.readInt();
				int len = stream.readInt();
				ArrayList<Comic_Frame> frame_s = new ArrayList<Comic_Frame>(len);
				for (int i = 0; i < len; i++) {
					Comic_Frame frame = read_comic_frame(stream, fus_id_order);
					frame_s.add(frame);
				}
				int interrupt_len = stream.readInt();
				ArrayList<Integer> key_s = new ArrayList<Integer>(interrupt_len);
				for (int i = 0; i < interrupt_len; i++) {
					key_s.add(stream.readInt());
				}
				comic = new Comic(comic_id, frame_s, key_s);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not parsing finished.
				try {
					_t.echo_info(this, "input stream close");
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return comic;
	}
	
	/**
	 * Each fragment is three ints: image index, x and y. The transform is always 0.
	 */
	private Comic_Frame read_comic_frame(DataInputStream stream, int fus_id_order) throws IOException {
		int len = stream.readInt();
		ArrayList<Frag> frag_s = new ArrayList<Frag>(len);
		for (int i = 0; i < len; i++) {
			int img_id = stream.readInt();
			int imgx = stream.readInt();
			int imgy = stream.readInt();
			Frag frag = new Frag(fus_id_order, img_id, new Dual(imgx, imgy), (byte) 0);
			frag_s.add(frag);
		}
		Comic_Frame frame = new Comic_Frame(frag_s);
		return frame;
	}
	
	
	private DataInputStream get_input_stream(int comic_id) {
		InputStream is = getClass().getResourceAsStream("/assets/data/comic/" + comic_id);
		return new DataInputStream(is);
	}
}
