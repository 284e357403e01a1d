/*
 * Plays one comic at a time as a shared instance. load_comic reads the comic and loads the image
 * set named by its first fragment. Each data_update advances one frame until it reaches a frame
 * listed as an interrupt, and on_down then resumes playback. on_down also reports a skip or the
 * end of the comic. paint clears the screen and draws the current frame's fragments, using the
 * fragment's image index into _image_s.
 */
package core.comic.until;

import core.anime.model.Frag;
import core.comic.model.Comic;
import core.comic.model.Comic_Frame;
import core.display.util.Display_engine;
import core.general.util.Debug_tracker;

import lorbevo.Image_Test;

import factories.Image_factory;

import java.util.ArrayList;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;

public class Comic_Manager {
	private static Comic_Manager _instance;
	private static final Rect RECT_CONTINUE = new Rect(0, 0, 40, 40); 
	/**
	 * The skip area is a 40 by 40 square in the bottom-left corner.
	 */
	private static final Rect RECT_SKIP = new Rect(0, Game_Midlet.SCREEN_HEIGHT - 40, 40, 40); 
	public static Comic_Manager get_instance() {
		if(_instance == null) {
			_instance = new Comic_Manager();
		}
		return _instance;
	}
	
	private Display_engine _d_engine;
	private Image_factory _fac_img;
	private Comic_Factory _fac_comic;
	private Debug_tracker _t;
	
	private boolean _init;
	
	private int _frame_index;
	private int _frame_count;
	
	private Comic _comic;
	private Image[] _image_s;
	
	private boolean _interrupt;
	
	private Comic_Manager() {
		init_tools();
	}
	
	private void init_tools() {
		_d_engine = Display_engine.getInstance();
		_fac_img = Image_factory.get_instance();
		_t = Debug_tracker.get_instance();
		_fac_comic = Comic_Factory.get_instance();
	}
	
	//should re const some var to make them readable
	public void load_comic(int id) {
		if(_comic != null) {
			release_res();
		}
		_frame_index = 0;
		
		_comic = _fac_comic.read_comic_IO(id);
		int fus_id = _comic.get_frame(0).get_frag_s().get(0).get_FUS_id();
		_image_s = _fac_img.load_images(fus_id);
		_frame_count = _comic.getSize();
		_interrupt = false;
		_init = true;
	}
	
	private boolean next_frame() {
		_frame_index++;
		return check_EOC();
	}
	
	/**
	 * Past the end, the index is clamped and playback pauses. With 5 frames, index 5 becomes 4,
	 * the interrupt is set, and the method returns true.
	 */
	private boolean check_EOC() {
		boolean is_end = false;
		if (_frame_index > _frame_count - 1) {
			is_end = true;
			_frame_index = _frame_count - 1;
			set_interrupt(true);
		}
		return is_end;
	}
	
	public void paint(Graphics g) {
		if(_init) {
			g.setColor(0xFF000000);
			g.fillRect(0, 0, Game_Midlet.SCREEN_WIDTH, Game_Midlet.SCREEN_HEIGHT);
			Comic_Frame frame = _comic.get_frame(_frame_index);
			
			ArrayList<Frag> frag_s = frame.get_frag_s();
			for(Frag frag : frag_s) {
				_d_engine.gen_display_image(g, _image_s[frag.get_IMG_id()], frag.get_dis_x(), frag.get_dis_y(), frag.get_trans());
			}
		}
	}
	
	private void set_interrupt(boolean val) {
		_interrupt = val;
	}
	
	@Deprecated
	public int get_comic_id() {
		return _comic.get_id();
	}
	
	/**
	 * Advances a frame only while not paused, then pauses if the new index is in the interrupt
	 * list.
	 */
	public void data_update() {
		if(_init)  {
			if(!_interrupt){
				next_frame();
				if (_comic.get_interrupts().contains(Integer.valueOf(_frame_index))) {
					set_interrupt(true);
				}
			}
		}
	}
	
	/**
	 * A touch in the skip area always returns true. Other touches are ignored while playing. When
	 * paused, a touch moves one frame on and resumes playback unless that frame is itself an
	 * interrupt, and it returns true at the end of the comic.
	 */
	public boolean on_down(int x, int y) {
		boolean is_end = false;
		
		if (RECT_SKIP.contains(x, y)) {
			is_end = true;
		} else {
			if (_interrupt) {
				//continue
				is_end = next_frame();
				if (_comic.get_interrupts().contains(Integer.valueOf(_frame_index))) {
					set_interrupt(true);
				} else {
					set_interrupt(false);
				}
			} 
		}
		return is_end;
	}

	/**
	 * Clears _init first, so paint and data_update do nothing until the next load_comic.
	 */
	public void release_res() {
		_init = false;
		if(_image_s != null && _image_s.length > 0) {
			_t.echo_info(this, "[RAM] relesase:" + Image_Test.get_instance().debug_val(_image_s));
			 for (Image img : _image_s) {
				 img.recycle();
			 }
			 _image_s = null;
		}
		_comic = null;
		_frame_index = 0;
	}
}
