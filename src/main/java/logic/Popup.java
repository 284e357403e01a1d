/*
 * Builds and drives a modal text popup (a plain message or a list of selectable commands) whose
 * frame is kept as a list of D_Item draw records. A show method fills the text, and showPopup
 * reloads the style images only when the style changes. show_init then sizes and centres the box,
 * and gen_DItem rebuilds the frame list from that box. Layout is done in a logical space that
 * getRealX/getRealY turn onto the screen, mirroring logical y into screen x. keypressed then pages
 * the highlight in blocks of 12 rows and sets the state the caller polls through get_state.
 */
package logic;

import constants.Popup_const.POPUP_STATE;
import constants.Popup_const.POPUP_STYLE;

import core.anime.util.Img_store;
import core.display.util.Display_engine;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;
import model.structure.D_Item;
import model.structure.OniVector;

/**
 * Shared through getInstance, which creates the instance on first use; all layout state lives in
 * fields that each show call overwrites.
 */
public class Popup{
	private static Popup instance;
	/**
	 * Highlighted row within the current page, 0..11; BUBBLE sets it to -1 because that style has
	 * nothing to select.
	 */
	private int _index;
	private String[] _items;
	private boolean _show_select;
	//pop style;
	private POPUP_STYLE _style;
	/**
	 * Taken from the frame image's width; used as the thickness of the frame edge when placing the
	 * bottom and right edges.
	 */
	private int _frameWidth;
	private Image _imgSelect, _imgSelectL, _imgSelectR;
	private Image _imgTail;
	//state
	private POPUP_STATE _state;
	//style,frame 索引
	private int _cornerInd;
	/**
	 * Slots in image group 0 for the corner and edge images of the current style, passed to each
	 * D_Item.
	 */
	private int _frameInd;
	//frame 高度.
	private int _frame_height;
	/**
	 * Absolute index of the first item on the visible page; the paging code keeps it a multiple of
	 * 12.
	 */
	private int _start_ind;
	private int _selectCount;
	//row count
	private int _row_count;
	//rect
	private Rect _rect;
	/**
	 * Its x/y hold the style's offset of the corner image from the box corner, and its w/h hold
	 * the corner image size.
	 */
	private Rect _cornerRect;
	/**
	 * Set by show_init and by each move of the highlight, and cleared by print.
	 */
	private boolean _repaint;
	//虛擬.
	private int _logic_screen_height, _logic_screen_width;
	//d_item
	private OniVector _frameItem;
	//d_engine;
	private Display_engine _d_engine;
	public static Popup getInstance() {
		if (instance == null) {
			instance = new Popup();
		}
		return instance;
	}

	/**
	 * The logical height takes the screen width and the logical width takes the screen height,
	 * because logical space is drawn rotated.
	 */
	public Popup() {
		_cornerRect = new Rect(5, 1, 0, 0);
		_rect = new Rect();
		_logic_screen_height = Game_Midlet.SCREEN_WIDTH;
		_logic_screen_width = Game_Midlet.SCREEN_HEIGHT;
		_d_engine = Display_engine.getInstance();
	}

	/**
	 * Tail cases 0 and 1 sit one pixel into the bottom edge, at twice the tail's extent in from
	 * the left or right side. Cases 2 and 3 do the same on the top edge.
	 */
	private void addTail(int tailPos) {
		int x = 0, y = 0;
		int h = _imgTail.getWidth();
		int w = _imgTail.getHeight();
		int trans = 0, anchor = 0;
		switch (tailPos) {
		case 0:
			x = _rect.get_x() + (w << 1);
			y = _rect.get_y() + _rect.get_h() - 1;
			trans = 0;
			anchor = 10;
			break;
		case 1:
			x = _rect.get_x() + _rect.get_w() - (w << 1);
			y = _rect.get_y() + _rect.get_h() - 1;
			trans = 2;
			anchor = 24;
			break;
		case 2:
			x = _rect.get_x() + (w << 1);
			y = _rect.get_y() - h + 1;
			trans = 1;
			anchor = 24;
			break;
		case 3:
			x = _rect.get_x() + _rect.get_w() - (w << 1);
			y = _rect.get_y() - h + 1;
			trans = 3;
			anchor = 24;
			break;
		}
		_frameItem.add(new D_Item(0, 6, getRealX(y), getRealY(x), trans, anchor));
	}

	/**
	 * "ab\ncd\n" splits into ["ab","cd"], since a trailing empty piece is not added. Leading or
	 * doubled newlines do give empty lines.
	 */
	public void show_Msg(int w, int h, String msg) {
		int sInd = 0;
		int eInd = msg.indexOf("\n");
		String[] vals;
		if (eInd > -1) {
			OniVector vec = new OniVector();
			while ((eInd = msg.indexOf("\n", sInd)) != -1) {
				vec.add(msg.substring(sInd, eInd));
				sInd = eInd + 1;
			}
			if (sInd < msg.length()) {
				vec.add(msg.substring(sInd));
			}

			int length = vec.size();
			vals = new String[length];
			for (int i = 0; i < length; i++) {
				vals[i] = (String) vec.get(i);
			}
		} else {
			vals = new String[] { msg };
		}
		showPopup(vals, POPUP_STYLE.DEFAULT, false);
		// The requested size replaces the text-based size from show_init, rounded down to whole
		// edge tiles and centred again before the frame is built. For example, w=100 with a tile
		// of 16 gives 96.
		_rect.set_w(_frame_height * (w / _frame_height));
		_rect.set_h(_frame_height * (h / _frame_height));
		_rect.set_x(_logic_screen_width - _rect.get_w() >> 1);
		_rect.set_y(_logic_screen_height - _rect.get_h() >> 1);
		gen_DItem(_style, -1);
	}

	public void show_Msg(String msg) {
		int sInd = 0;
		int eInd = msg.indexOf("\n");
		String[] vals;
		if (eInd > -1) {
			OniVector vec = new OniVector();
			while ((eInd = msg.indexOf("\n", sInd)) != -1) {
				vec.add(msg.substring(sInd, eInd));
				sInd = eInd + 1;
			}
			if (sInd < msg.length()) {
				vec.add(msg.substring(sInd));
			}

			int length = vec.size();
			vals = new String[length];
			for (int i = 0; i < length; i++) {
				vals[i] = (String) vec.get(i);
			}
		} else {
			vals = new String[] { msg };
		}
		showPopup(vals, POPUP_STYLE.DEFAULT, false);
		gen_DItem(_style, -1);
	}

	public void show_Select_Cmds(String[] msgs) {
		showPopup(msgs, POPUP_STYLE.DEFAULT, true);
		gen_DItem(_style, -1);
	}

	public void show_Select_Cmds(int x, int y, String[] msgs) {
		showPopup(msgs, POPUP_STYLE.DEFAULT, true);
		gen_DItem(_style, -1);
	}

	/**
	 * Corner and edge slots, corner offsets and the selection images depend on the style. The edge
	 * tile size and corner size are then read from whichever images were chosen.
	 */
	private void change_style() {
		Image imgCorner, imgFrame;
		Image[] imgs = Img_store.get_instance().load_img_group(0);
		switch (_style) {
		case DEFAULT:
			_cornerInd = 20;
			_frameInd = 15;
			_imgSelect = imgs[1];
			_imgSelectL = imgs[0];
			// The right end of the selection bar reuses the left end image with transform 3 rather
			// than loading a second image.
			_imgSelectR = Image.createImage(_imgSelectL, 0, 0, _imgSelectL
					.getWidth(), _imgSelectL.getHeight(), 3);
			_cornerRect.set_x(-2);
			_cornerRect.set_y(-2);
			_imgTail = null;
			break;
		case BUBBLE:
			_cornerInd = 4;
			_frameInd = 5;
			_imgTail = imgs[6];
			_cornerRect.set_x(0);
			_cornerRect.set_y(0);
			break;
		case BOLD:
			_cornerInd = 3;
			_frameInd = 2;
			_imgSelect = imgs[1];
			_imgSelectL = imgs[0];
			_imgSelectR = Image.createImage(_imgSelectL, 0, 0, _imgSelectL
					.getWidth(), _imgSelectL.getHeight(), 3);
			_cornerRect.set_x(-5);
			_cornerRect.set_y(-1);
			_imgTail = null;
			break;
		}
		imgCorner = imgs[_cornerInd];
		imgFrame = imgs[_frameInd];
		_frameWidth = imgFrame.getWidth();
		_frame_height = imgFrame.getHeight();
		_cornerRect.set_w(imgCorner.getWidth());
		_cornerRect.set_h(imgCorner.getHeight());

	}

	private void drawSelectFrame(Graphics g) {
		int x;
		int w, width, length, rx, ry;
		w = _imgSelect.getHeight();

		width = _rect.get_w() - (_imgSelectL.getHeight() + 13 << 1);
		length = width / w;

		if (width % w > 0) {
			++length;
		}
		width = (_imgSelectL.getHeight() << 1) + w * length;
		x = _rect.get_x() + (_rect.get_w() - width >> 1);
		ry = getRealY(getSelectX());
		rx = getRealY(x);
		rx += _imgSelectL.getHeight();
		for (int i = 0; i < length; i++, rx += w) {
		}
	}

	/**
	 * Starts a fresh draw list, so calling it again replaces the old frame. BUBBLE insets its
	 * background by the corner size on each side.
	 */
	private void gen_DItem(POPUP_STYLE style, int tailPos) {
		_frameItem = new OniVector();
		D_Item background = null;
		switch (style) {
		case DEFAULT:
		case BOLD:
			background = new D_Item(_rect.get_y(), _rect.get_x(),
					_rect.get_h(), _rect.get_w(), 0);
			break;
		case BUBBLE:
			background = new D_Item(_rect.get_x() + _cornerRect.get_w(), _rect
					.get_y()
					+ _cornerRect.get_h(), _rect.get_w()
					- (_cornerRect.get_w() << 1), _rect.get_h()
					- (_cornerRect.get_h() << 1), 0xffffff);
			break;
		}

		_frameItem.add(background);
		int xx = 0, yy = 0, temp;
		int length;
		int width;
		int x, y;
		// top bootom
		temp = _cornerRect.get_w() + _cornerRect.get_x();
		width = _rect.get_w() - temp;
		// Edges are laid as whole tiles stepping _frame_height along logical x, with the top and
		// bottom pieces sharing each x. A remainder shorter than one tile is left uncovered.
		length = width / _frame_height;
		x = _rect.get_x() + temp;
		y = _rect.get_y() + _rect.get_h() - _frameWidth;
		for (int i = 0; i < length; i++) {
			D_Item topItem = new D_Item(0, _frameInd, getRealX(_rect.get_y()),
					getRealY(x), 0, 24);
			_frameItem.add(topItem);
			D_Item bootomItem = new D_Item(0, _frameInd, getRealX(y), getRealY(x),
					3, 24);
			_frameItem.add(bootomItem);
			x += _frame_height;
		}
		// right left
		if (_cornerRect.get_y() == 0)
			temp = _cornerRect.get_h();
		else
			temp = _cornerRect.get_h() + _cornerRect.get_y() - 5;
		width = _rect.get_h() - temp;
		length = width / _frame_height;
		x = _rect.get_x() + _rect.get_w() - _frameWidth;
		y = _rect.get_y() + temp;
		for (int i = 0; i < length; i++) {
			D_Item leftItem = new D_Item(0, _frameInd, getRealX(y),
					getRealY(_rect.get_x()), 6, 24);
			_frameItem.add(leftItem);
			D_Item rightItem = new D_Item(0, _frameInd, getRealX(y),
					getRealY(x),
					5, 24);
			_frameItem.add(rightItem);
			y += _frame_height;
		}
		// corner
		x = _rect.get_x() + _cornerRect.get_x();
		y = _rect.get_y() + _cornerRect.get_y();
		// The far corner uses the corner height along x and the corner width along y, because the
		// corner image is placed rotated.
		xx = _rect.get_x() - _cornerRect.get_x() + _rect.get_w()
				- _cornerRect.get_h();
		yy = _rect.get_y() - _cornerRect.get_y() + _rect.get_h()
				- _cornerRect.get_w();
		// left top
		D_Item item = new D_Item(0, _cornerInd, getRealX(y), getRealY(x), 0,
				24);
		_frameItem.add(item);
		// right top
		item = new D_Item(0, _cornerInd, getRealX(y), getRealY(xx), 1,
				24);
		_frameItem.add(item);
		// right bootom
		item = new D_Item(0, _cornerInd, getRealX(yy), getRealY(xx), 3,
				24);
		_frameItem.add(item);
		// left bootom
		item = new D_Item(0, _cornerInd, getRealX(yy), getRealY(x), 2, 24);
		_frameItem.add(item);
		// tail
		if (tailPos > -1)
			addTail(tailPos);

	}

	/**
	 * Absolute item index: page start plus row, e.g. page 12 row 3 gives item 15.
	 */
	public int get_index() {
		return _start_ind + _index;
	}

	// logical coordinates are rotated onto the screen
	private int getRealX(int y) {
		return _logic_screen_height - y;
	}

	private int getRealY(int x) {
		return x;
	}

	/**
	 * Returns a new Rect with x/y and w/h swapped into screen orientation, so callers cannot
	 * change _rect through it.
	 */
	public Rect getRect() {
		Rect rect = new Rect(_rect.get_y(), _rect.get_x(), _rect.get_h(),
				_rect.get_w());
		return rect;
	}

	public Rect getSelectRect() {
		int w;
		int h;
		int width, length, rx, ry;
		int x;
		int rh;
		w = _imgSelect.getHeight();
		h = _imgSelectL.getHeight();
		// The bar spans the box minus two end caps and a 13-pixel margin per side, rounded up to
		// whole tiles and centred. For example, w=200, cap 10, tile 16 gives 200-46=154, which is
		// 10 tiles, so the bar is 180 wide at x+10.
		width = _rect.get_w() - (h + 13 << 1);
		length = width / w;
		if (width % w > 0) {
			++length;
		}
		width = (h << 1) + w * length;
		x = _rect.get_x() + (_rect.get_w() - width >> 1);
		ry = getRealY(x);
		rx = getSelectX() - _imgSelectL.getWidth();
		rh = (h << 1) + w * length;
		return new Rect(rx, ry, _imgSelectL.getWidth(), rh);
	}

	public String getSelectValue() {
		return _items[get_index()];
	}

	/**
	 * Row r sits at logical y = top + 12 + 16·r, mirrored into a screen x.
	 */
	public int getSelectX() {
		return getRealX(_rect.get_y() + 12 + _index * 16);
	}

	public void keypressed(int keyCode) {
		switch (keyCode) {
		case 42:
			_state = POPUP_STATE.ACCEPT;
			break;
		case 35:
			// Moving up past row 0 goes to the last row of the previous page, or wraps to the
			// final item. With 30 items that gives start 24 and index 5, which is item 29.
			_index--;
			if (_index < 0) {
				if (_start_ind > 0) {
					_start_ind -= 12;
					_index = 12 - 1;
				} else {
					_start_ind = ((_selectCount - 1) / 12)
							* 12;
					_index = _selectCount - _start_ind - 1;
				}
			}
			_repaint = true;
			break;
		case 55:
			_state = POPUP_STATE.CANCEL;
			break;
		case 48:
			// Moving down past the last item returns to item 0, and moving past row 11 opens the
			// next page at row 0.
			_index++;
			if (_index + _start_ind >= _selectCount) {
				_start_ind = 0;
				_index = 0;
			} else {
				if (_index >= 12) {
					_start_ind += 12;
					_index = 0;
				}
			}
			_repaint = true;
			break;
		}
	}

	public void print(Graphics g) {
		int x, y;
		if (_show_select)
			drawSelectFrame(g);
		x = _rect.get_x() + (_rect.get_w() >> 1);
		y = _rect.get_y() + 8 + 18;
		for (int row = 0; row < _row_count; row++) {
			int ind = row + _start_ind;
			if (ind >= _selectCount)
				break;
			if (_index != row || !_show_select)
				y += 16;
		}
		// Marks the current layout as drawn until show_init or a key press sets the flag again.
		_repaint = false;
	}

	/**
	 * Needs _frame_height set by change_style first, since it divides by it. The width is 8 per
	 * character plus 28, and the height is 16 per row (at most 12 rows) plus 26, each rounded down
	 * to whole tiles. For example, 10 characters and 3 rows with a tile of 16 give 108→96 by
	 * 74→64.
	 */
	private void show_init(String[] msgs) {
		int maxLength = 0;
		_items = msgs;
		_row_count = msgs.length;
		for (int i = 0; i < _row_count; i++) {
			int length = _items[i].length();
			maxLength = Math.max(maxLength, length);
		}

		if (_row_count >= 12) {
			_row_count = 12;
		}
		_rect.set_w(maxLength * 8 + (20 + 8));
		if (_rect.get_w() % _frame_height > 0) {
			_rect.set_w(_frame_height * (_rect.get_w() / _frame_height));
		}
		_rect.set_h(_row_count * 16 + (8 + 18));
		if (_rect.get_h() % _frame_height > 0) {
			_rect.set_h(_frame_height * (_rect.get_h() / _frame_height));
		}
		_repaint = true;

		_rect.set_x(_logic_screen_width - _rect.get_w() >> 1);
		_rect.set_y(_logic_screen_height - _rect.get_h() >> 1);

	}

	private void showPopup(String[] msgs, POPUP_STYLE style, boolean show_select) {
		_state = POPUP_STATE.DEFAULT;
		_show_select = show_select;
		// _style starts null, so the first call always loads images; later calls with the same
		// style keep the images already loaded.
		if (_style != style) {
			_style = style;
			change_style();
		}
		_start_ind = 0;
		switch (style) {
		case DEFAULT:
		case BOLD:
			_index = 0;
			_selectCount = msgs.length;
			break;
		case BUBBLE:
			_selectCount = 0;
			_index = -1;
			break;
		}

		show_init(msgs);

	}

	/**
	 * Only later layouts and coordinate conversions use the new size; the current box is not
	 * moved.
	 */
	public void set_screen_size(int w, int h) {
		_logic_screen_width = w;
		_logic_screen_height = h;
	}

	/**
	 * Stays DEFAULT after each show until the accept or cancel key is pressed.
	 */
	public POPUP_STATE get_state() {
		return _state;
	}
}
