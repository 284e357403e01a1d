/*
 * Renders text as vertical columns of glyph images. A lazily created single instance loads a
 * per-font table mapping characters to image indices from a binary resource, plus the glyph image
 * group. Each drawing or layout call maps characters through that table, stacks glyphs downward
 * and starts a new column further left on each newline. The aligned draw_str first measures the
 * tallest column to shift its start y. gen_frag_s computes the same layout as Frag objects
 * relative to the origin instead of drawing.
 */
package core.display.util;

import android.graphics.Paint;

import core.anime.model.Frag;
import core.anime.util.Img_store;
import core.general.model.Dual;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import obnolia.Graphics;
import obnolia.Image;

public class Letter_Printer {
	// store the letter map structure

	public enum FONT {
		BATNUM_BLU(14), DGI_BLU(12), STD_BLU(22), WRD_BLU(19), 
		BATNUM_GRN(14),DGI_GRN(12),STD_GRN(22),SUBT_GRN(14,-3),
		BIG_ITA(24), CYB_MID(23), 
		BATNUM_RED(14),	DGI_RED(12), STD_RED(22), 
		EXPO_WHT(20),STD_WHT(22), 
		BATNUM_YEL(14), DGI_YEL(12), STD_YEL(22);
		
		private int _height;
		/**
		 * Defaults to 0 with the one-argument constructor; it is added to every glyph height as
		 * spacing, so SUBT_GRN's -3 packs glyphs tighter.
		 */
		private int _fix_h;

		FONT(int height) {
			this._height = height;
		}
		FONT(int height, int fix_h) {
			this._height = height;
			this._fix_h = fix_h;
		}
		public int get_height() {
			return _height;
		}
		public int get_fix_h() {
			return _fix_h;
		}
	}

	private static Letter_Printer _instance = null;
	private HashMap<FONT, HashMap<Character, Short>> _letter_map;
	private Image[] _img_s;
	/**
	 * Kept distinct from -1, which find_img_index returns for unmapped characters, so callers can
	 * tell a newline from a character to skip.
	 */
	private final static int LINE_CHG = -2;

	/**
	 * Characters outside printable ASCII share these image indices across all fonts.
	 */
	private final static HashMap<Character, Byte> SPEC_LETTER_MAP = new HashMap<Character, Byte>() {
		{
			put('\n', (byte) LINE_CHG);
			put('·', (byte) 0);
			put('♥', (byte) 1);
			put('∀', (byte) 2);
		}
	};

	public static Letter_Printer get_instance() {
		if (_instance == null) {
			_instance = new Letter_Printer();
		}
		return _instance;
	}

	private Letter_Printer() {
		init_map();
		// Indices stored in _letter_map point into this array; gen_frag_s tags each Frag with the
		// same group 81.
		_img_s = Img_store.get_instance().load_img_group(81);
	}

	public void reload_img_s(){
		_img_s = Img_store.get_instance().load_img_group(81);
	}
	
	// font_lib: a -1 marker followed by the font ordinal starts a font, then (char, image index) pairs
	private void init_map() {
		HashMap<Character, Short> sub_tree = null;
		_letter_map = new HashMap<FONT, HashMap<Character, Short>>();
		DataInputStream dis = new DataInputStream(getClass()
				.getResourceAsStream("/assets/data/font_lib"));
		try {
			int val;
			// After a -1 marker, the next short is the font ordinal. The new map is stored right
			// away, so the pairs read after it fill the stored map.
			while (dis.available() > 0) {
				val = dis.readShort();
				if (val == -1) {
					val = dis.readShort();
					sub_tree = new HashMap<Character, Short>();
				} else {
					sub_tree.put((char) val, dis.readShort());
					continue;
				}
				// The ordinal indexes FONT.values(), so the resource's ordinals depend on the
				// enum's declaration order.
				_letter_map.put(FONT.values()[val], sub_tree);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void draw_str(Graphics g, String context, int x, int y, FONT font,Paint.Align align) {
		if (align != Paint.Align.LEFT) {
			// modify y
			int height = get_str_height(context, font);
			switch (align) {
			case CENTER:
				// The shift is applied to y, so alignment is vertical: a 40 px tall column moves
				// up 20 px for CENTER and 40 px for RIGHT.
				y -=  (height >>1);
				break;
			case RIGHT:
				y -= height;
				break;
			default:
				break;
			}

		}
		draw_str(g, context, x, y, font);
	}

	// x,y - draw from right up corner
	public void draw_str(Graphics g, String context, int x, int y, FONT font) {
		//save original y 
		char[] char_s = context.toCharArray();
		HashMap<Character, Short> map = _letter_map.get(font);
		Image img;
		int tmp_y = y;
		int fix_h = font.get_fix_h();
		for (char ch : char_s) {
			int index = find_img_index(map, ch);
			if(index>-1){				
				img = _img_s[index];
				// x is the right edge, so each glyph is drawn ending at x.
				g.drawImage(img, x - img.getWidth(), tmp_y);
				tmp_y += img.getHeight() + fix_h;
			}else if(index==LINE_CHG){
				tmp_y = y;
				// Each new column steps left by the font height, for example 22 px for STD_BLU.
				x -= font.get_height();
			}
		}
	}

	//find index for image_s
	private int find_img_index(HashMap<Character, Short> map, char ch) {
		int index;
		// Printable ASCII from space to tilde uses the font's own map; everything else goes
		// through SPEC_LETTER_MAP, and an unknown character yields -1.
		if (ch >= ' ' && ch <= '~') {
			index = map.get(ch);
		} else {
			Byte spec = SPEC_LETTER_MAP.get(ch);
			index = spec == null ? -1 : spec;
		}
		return index;
	}

	private int get_str_height(String context, FONT font) {
		char[] char_s = context.toCharArray();
		HashMap<Character, Short> map = _letter_map.get(font);
		Image img;
		int max_h = 0, tmp_h = 0;
		int fix_h = font.get_fix_h();
		for (char ch : char_s) {
			int index = find_img_index(map, ch);
			if(index>-1){
				img = _img_s[index];
				tmp_h += img.getHeight() + fix_h;
			}else if(index==LINE_CHG){
				max_h = Math.max(max_h, tmp_h);
				tmp_h = 0;
			}
		}
		// The last column has no trailing newline, so it is compared here.
		return Math.max(max_h, tmp_h);
	}

	public ArrayList<Frag> gen_frag_s(String context, FONT font) {
		char[] char_s = context.toCharArray();
		// gen_x is always decrease, gen_y is always increase
		int gen_x = 0, gen_y = 0;
		Image _img;
		ArrayList<Frag> frag_s = new ArrayList<Frag>(char_s.length);
		Frag _frag;
		HashMap<Character, Short> map = _letter_map.get(font);
		for (char ch : char_s) {
			int index = find_img_index(map, ch);
			if(index>-1){
				_img = _img_s[index];
				// Unlike draw_str, this layout adds no fix_h between glyphs.
				_frag = new Frag(81, index, new Dual(gen_x - _img.getWidth(),
						gen_y), (byte) 0);
				frag_s.add(_frag);
				gen_y += _img.getHeight();
			}else if(index==LINE_CHG){
				gen_x -= font.get_height();
				gen_y = 0;
			}
		}
		return frag_s;
	}
}
