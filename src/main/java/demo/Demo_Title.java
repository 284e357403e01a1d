/*
 * Drives a title screen as a five-state machine: a logo that fades in from black and back out, a
 * title image that fades in, a main menu and a credits page. set_state loads each state's image
 * through the image factory, and data_update steps the fade value by ALPHA_SKIP per call. paint
 * draws the current image, adding an alpha overlay in the fading states, and on_down moves between
 * states on touch. One shared instance is kept by get_instance.
 */
package demo;

import factories.Image_factory;

import java.util.ArrayList;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;

//assets/img/title
public class Demo_Title {
	public static final int	INDEX_CWAR_START	= 0;
	public static final int	INDEX_EXTRA	= 2;
	public static final int	INDEX_STORY	= 3;

	private static final Rect	RECT_CREDITS_BACK	= new Rect(0, 657, 64, 143);

	private static final String	NAME_CREDITS	= "3.png";

	private static final int	STA_LOGO_IN	= 0;

	private static final String	NAME_TITLE	= "1.png";

	private static final int	STA_LOGO_OUT	= 1;

	/**
	 * Menu hit areas, tested in list order so the first containing rect wins. A rect's position is
	 * the index on_down returns, matching the INDEX_ constants. The credits entry is the same Rect
	 * that acts as the back button on the credits page.
	 */
	private static final ArrayList<Rect>	TOUCH_RECT_S	= new ArrayList<Rect>() {

		{
			add(new Rect(306, 67, 91, 668));
			add(RECT_CREDITS_BACK);
			add(new Rect(90, 67, 91, 668));
			add(new Rect(400, 67, 64, 668));
		}
	};

	private static final int	INDEX_CREDITS	= 1;

	private static final int	MAX_COLOR_ALPHA	= 255;
	private static final int	ALPHA_SKIP	= 10;
	private static final String	NAME_ONIPUNKS	= "0.png";
	private static final int	STA_CREDITS	= 4;
	private static final int	STA_TITLE	= 2;

	private static final int	STA_MAINMENU	= 3;
	private static final String	NAME_MAINMENU	= "2.png";

	private static Demo_Title	_instance;

	public static Demo_Title get_instance() {
		if (_instance == null) {
			_instance = new Demo_Title();
		}
		return _instance;
	}

	private Image_factory	_fac_img;

	private Image	_img_title;
	/**
	 * Starts at the maximum, so the first logo frame is drawn under a full-strength overlay.
	 */
	private int	_alpha	= Demo_Title.MAX_COLOR_ALPHA;

	private int	_state	= Demo_Title.STA_LOGO_IN;

	private Demo_Title() {
		// init_tools must run first, because set_state calls load_img_by_path on _fac_img, which
		// would otherwise still be null.
		init_tools();
		set_state(Demo_Title.STA_LOGO_IN);
	}

	private void init_tools() {
		_fac_img = Image_factory.get_instance();
	}

	public void paint(Graphics g) {
		switch (_state) {
		case Demo_Title.STA_LOGO_IN:
		case Demo_Title.STA_LOGO_OUT:
		case Demo_Title.STA_TITLE:
			g.drawImage(_img_title, 0, 0);
			// Overlay drawn with _alpha as its alpha and zero colour components; only the fading
			// states draw it.
			g.draw_argb(_alpha, 0, 0, 0);
			break;
		case Demo_Title.STA_MAINMENU:
			g.drawImage(_img_title, 0, 0);
			break;
		case Demo_Title.STA_CREDITS:
			g.drawImage(_img_title, 0, 0);
		default:
			break;
		}
	}

	public void data_update() {
		switch (_state) {
		case Demo_Title.STA_LOGO_IN:
			// Starting from 255 in steps of 10, alpha reaches 5 after 25 updates. The 26th update
			// gives -5, which is clamped to 0 and starts the fade back.
			_alpha -= Demo_Title.ALPHA_SKIP;
			if (_alpha < 0) {
				_alpha = 0;
				set_state(Demo_Title.STA_LOGO_OUT);
			}
			break;
		case Demo_Title.STA_LOGO_OUT:
			// Climbs from 0 until it passes 255 on the 26th update (260), then is clamped and the
			// title state begins.
			_alpha += Demo_Title.ALPHA_SKIP;
			if (_alpha > Demo_Title.MAX_COLOR_ALPHA) {
				_alpha = Demo_Title.MAX_COLOR_ALPHA;
				set_state(Demo_Title.STA_TITLE);
			}
			break;
		case Demo_Title.STA_TITLE:
			_alpha -= Demo_Title.ALPHA_SKIP;
			if (_alpha < 0) {
				_alpha = 0;
			}
			break;
		default:
			break;
		}
	}

	// returns the touched main menu index to act on, or -1
	public int on_down(float x, float y) {
		int result = -1;
		switch (_state) {
		// Any touch here, even mid-fade, opens the main menu; touches during the logo states are
		// ignored.
		case Demo_Title.STA_TITLE:
			set_state(Demo_Title.STA_MAINMENU);
			break;
		case Demo_Title.STA_MAINMENU:
			Rect rect;
			result = -1;
			for (int i = 0; i < Demo_Title.TOUCH_RECT_S.size(); i++) {
				rect = Demo_Title.TOUCH_RECT_S.get(i);
				if (rect.contains((int) x, (int) y)) {
					result = i;
					break;
				}
			}
			// Credits are handled here and reported as -1, so callers only see the other indexes;
			// a touch outside every rect also gives -1.
			if (result > -1) {
				switch (result) {
				case Demo_Title.INDEX_CREDITS:
					set_state(Demo_Title.STA_CREDITS);
					result = -1;
					break;
				default:
					break;
				}
			}
			break;
		case Demo_Title.STA_CREDITS:
			if (Demo_Title.RECT_CREDITS_BACK.contains((int) x, (int) y)) {
				set_state(Demo_Title.STA_MAINMENU);
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Reloads the image on every call, even for the current state. An unknown value is stored but
	 * keeps the previous image.
	 */
	public void set_state(int p_stae) {
		_state = p_stae;
		String path;
		switch (_state) {
		case Demo_Title.STA_LOGO_IN:
		case Demo_Title.STA_LOGO_OUT:
			path = "/assets/img/title/" + Demo_Title.NAME_ONIPUNKS;
			_img_title = _fac_img.load_img_by_path(path);
			break;
		case Demo_Title.STA_TITLE:
			path = "/assets/img/title/" + Demo_Title.NAME_TITLE;
			_img_title = _fac_img.load_img_by_path(path);
			break;
		case Demo_Title.STA_MAINMENU:
			path = "/assets/img/title/" + Demo_Title.NAME_MAINMENU;
			_img_title = _fac_img.load_img_by_path(path);
			break;
		case Demo_Title.STA_CREDITS:
			path = "/assets/img/title/" + Demo_Title.NAME_CREDITS;
			_img_title = _fac_img.load_img_by_path(path);
			break;
		default:
			break;
		}
	}
}
