/*
 * Runs the dialog overlay as a lazily created singleton. init_dialog copies a clip list from
 * Dialog_Const.TREE_DIALOG and shows the first clip. Each on_down shows the next clip, until none
 * remain. A clip with avatar -1 is drawn as a centred message on a black screen. Other clips fill
 * the top or bottom menu frame with an avatar and text. paint layers background, message, frames
 * and popup, and release frees the images and drops the instance.
 */
package core.avg.until;

import android.graphics.Paint;

import core.anime.util.Img_store;
import core.avg.cons.AVG_Const;
import core.avg.cons.Dialog_Const;
import core.avg.model.AVG_CMD;
import core.avg.model.Dialog_Clip;
import core.display.util.Display_engine;
import core.display.util.Letter_Printer;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.menu.model.MenuItem;
import core.menu.until.Menu_Common;
import core.menu.until.Menu_Factory;

import lorbevo.Image_Test;

import factories.Image_factory;

import java.util.ArrayList;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

public class Dialog_Mana {
	private static Dialog_Mana _instance;
	/**
	 * After release() sets _instance to null, the next call builds a fresh manager, which re-reads
	 * both frame menus.
	 */
	public static Dialog_Mana get_instance() {
		if (_instance == null) {
			_instance = new Dialog_Mana();
		}
		return _instance;
	}
	
	/**
	 * Each index names an item inside its own frame's menu list, so equal values such as top org
	 * and bottom avatar (both 10) address different items.
	 */
	private final static int INDEX_TOP_ORG = 10;
	private final static int INDEX_BOTTOM_ORG = 9;
	private final static int INDEX_TOP_AVATAR = 8;
	private final static int INDEX_BOTTOM_AVATAR = 10;
	private final static int INDEX_CONTENT = 20;
	private final static int INDEX_SHADOW_MASK = 21;
	
	
	private Image _img_bg;
	private Image _img_popup;
	/**
	 * These are the dialog clips still waiting to be shown, taken from the front; it is null
	 * before any dialog and after release.
	 */
	private ArrayList<Dialog_Clip> _clip_s;
	 
	private Debug_tracker _t;
	private Display_engine _dsp_eng;
	private Letter_Printer _t_letter_printer;
	private Menu_Common _t_menu_com;
	private Image_factory _fac_img;
	private Avg_Fac _fac_avg;
	private Menu_Factory _fac_menu;
	private Img_store _img_store;
	
	private ArrayList<MenuItem> _top_item_s;
	private ArrayList<MenuItem> _bottom_item_s;
	
	private boolean _show_top;
	private boolean _show_bottom;
	private boolean _show_msg;
	private String _msg;
	
	private ArrayList<AVG_CMD> _cmd_list;
	
	private Dialog_Mana() {
		// init_tools must run first because the lines below use _fac_menu and _t_menu_com.
		init_tools();
		//这个地方的图片引用和ID还是要改改的把，不同的avatar应该就是不同的ID偏移罢了没有什么额外的东东
		_top_item_s  = _fac_menu.read_menu_IO(3);
		_t_menu_com.set_simp_font(INDEX_CONTENT, Letter_Printer.FONT.STD_BLU, _top_item_s);
		_t_menu_com.set_simp_img(INDEX_TOP_ORG, 80, 2, _top_item_s);
		_bottom_item_s  = _fac_menu.read_menu_IO(2);
		_t_menu_com.set_simp_font(INDEX_CONTENT, Letter_Printer.FONT.STD_BLU, _bottom_item_s);
		_t_menu_com.set_simp_img(INDEX_BOTTOM_ORG, 80, 2, _bottom_item_s);
	}
	
	/**
	 * CAUTION:auto cmd will be back to back
	 */
	private boolean set_cur_cmd(AVG_CMD cmd) {
		AVG_Const.AVG_TYPE type = cmd.get_type();
		int arg = cmd.get_arg();
		switch (type) {
			case CHG_DIALOG_BG:
				_img_bg = _fac_img.load_avg_img(arg);
				break;
			case DIALOG:
				init_dialog(arg);
				break;
			case POPUP:
				_img_popup = _fac_img.load_avg_img(arg);
				break;
			case CLOSE_DIALOG_FRAME:
				if (arg == 0) {
					_show_top = false;
				} else {
					_show_bottom = false;
				}
				break;
			default:
				break;
		}
		return cmd.is_auto_run();
	}
	
	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_t_menu_com = Menu_Common.get_instance();
		_dsp_eng = Display_engine.getInstance();
		_t_letter_printer = Letter_Printer.get_instance();
		_fac_img = Image_factory.get_instance();
		_fac_avg = Avg_Fac.get_instance();
		_img_store = Img_store.get_instance();
		_fac_menu = Menu_Factory.get_instance();
	}
	
	public void paint(Graphics g) {
		if(_img_bg != null) {
			_dsp_eng.g_display_image_simple(g, _img_bg, new Dual());
		}
		if (_show_msg) {
			// The black fill covers the background just drawn, so a message clip shows only its
			// text plus any frames and popup drawn after it.
			_dsp_eng.g_fill_screen(g, 0xff000000);
			_t_letter_printer.draw_str(g, _msg, Game_Midlet.SCREEN_WIDTH /2, Game_Midlet.SCREEN_HEIGHT /2, Letter_Printer.FONT.STD_BLU, Paint.Align.CENTER);
		}
		if (_show_top) {
			_t_menu_com.paint(g, _top_item_s);
		}
		if (_show_bottom) {
			_t_menu_com.paint(g, _bottom_item_s);
		}
		if(_img_popup != null) {
			// This centres the popup; for example, a 100-pixel-wide popup on a 240-pixel screen
			// gives x = (240 - 100) >> 1 = 70.
			_dsp_eng.g_display_image_simple(g, _img_popup, new Dual((Game_Midlet.SCREEN_WIDTH - _img_popup.getWidth()) >> 1, (Game_Midlet.SCREEN_HEIGHT - _img_popup.getHeight()) >> 1));
		}
	}
	
	
	public void data_update() {
		
	}
	
	/**
	 * Returns true once the queue is empty or no dialog is loaded; otherwise it shows the next
	 * clip and returns false.
	 */
	public boolean on_down() {
		boolean is_end = true;
		if (_clip_s != null && _clip_s.size() > 0) {
			is_end = false;
			set_clip(_clip_s.remove(0));
		}
		//TODO : add auto commamd process
		return is_end;
	}
	
	private void set_clip(Dialog_Clip clip) {
		if (clip.get_avatarInd() == -1) {
			_show_msg = true;
			_msg = clip.get_content();
		} else {
			_show_msg = false;
			// Showing one frame never hides the other, so both frames can stay up at once.
			if (clip.is_onTop() == true) {
				_show_top = true;
				_t_menu_com.set_simp_img(INDEX_TOP_AVATAR, 63, clip.get_avatarInd(), _top_item_s);
				_t_menu_com.set_simp_string(INDEX_CONTENT, clip.get_content(), _top_item_s);
			} else {
				_show_bottom = true;
				_t_menu_com.set_simp_img(INDEX_BOTTOM_AVATAR, 63, clip.get_avatarInd(), _bottom_item_s);
				_t_menu_com.set_simp_string(INDEX_CONTENT, clip.get_content(), _bottom_item_s);
			}
			// The shadow mask is shown on whichever frame the current clip does not use, dimming
			// the inactive speaker.
			_t_menu_com.set_item_visible(INDEX_SHADOW_MASK, !clip.is_onTop(), _top_item_s);
			_t_menu_com.set_item_visible(INDEX_SHADOW_MASK, clip.is_onTop(), _bottom_item_s);
		}
	}
	
	public void init_dialog(int dia_id) {
		ArrayList<Dialog_Clip> dia_s = Dialog_Const.TREE_DIALOG.get(dia_id);
		if (dia_s != null) {
			// The copy lets clips be removed without changing the shared list in TREE_DIALOG; an
			// unknown id leaves the current queue as it is.
			_clip_s = new ArrayList<Dialog_Clip>(dia_s.size());
			for (Dialog_Clip clip : dia_s) {
				_clip_s.add(clip);
			}
			if (_clip_s.size() > 0) {
				this.set_clip(_clip_s.remove(0));
			}
		}
	}
	
	public void set_img_bg(Image _img_bg) {
		this._img_bg = _img_bg;
	}
	
	public void close_dialog_frame(boolean top_close) {
		if (top_close) {
			_show_top = false;
		} else {
			_show_bottom = false;
		}
	}
	
	public void release() {
		if (_img_bg != null) {
			_t.echo_info(this, Image_Test.get_instance().debug_release_val(_img_bg));
			_img_bg.recycle();
			_img_bg = null;
		}
		// Image group 63 holds the avatar images set by set_clip, so they are freed here along
		// with the frame images.
		_img_store.remove_img_group(63);
		_clip_s = null;
		
		_show_top = false;
		_show_bottom = false;
		
		_t_menu_com.release_image(_bottom_item_s);
		_t_menu_com.release_image(_top_item_s);
		_clip_s = null;
		
		_cmd_list = null;
		_img_popup = null;
		_msg = "";
		_instance = null;
	}
}
