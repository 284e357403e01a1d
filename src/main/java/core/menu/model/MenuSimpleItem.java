/*
 * A rectangle-based menu item that holds drawing settings: an anchor, a transform, a colour, a
 * font, optional text and optional image ids. Its current height can be scaled below a remembered
 * maximum.
 */
package core.menu.model;

import core.display.util.Letter_Printer;
import core.general.model.Dual;

import model.anime.Rect;

public class MenuSimpleItem extends MenuItem {
	public Rect _item;
	private int _max_h;
	private int _anthor;
	private Letter_Printer.FONT _font;
	private int _trans;
	private int _color;
	private String _str;
	private Dual _img_info;
	
	public MenuSimpleItem(int id, boolean visible, byte type, int x, 
			  			  int y, int w, int h, int anthor, int trans){
		super(id, visible, type);
		_item  = new Rect(x, y, w, h);
		_max_h = h;
		_anthor = anthor;
		// Every item starts with this font until set_font changes it.
		_font = Letter_Printer.FONT.DGI_GRN;
		_trans = trans;
	}
	
	public int get_anthor(){
		return _anthor;
	}
	
	public int get_color(){
		return _color;
	}
	
	public Letter_Printer.FONT get_font(){
		return _font;
	}
	
	public int get_h(){
		return _item.get_h();
	}
	
	public int get_img_grp_id(){
		// This reads the Dual stored by set_img_info, with the group in x and the image in y, so
		// calling it earlier throws NullPointerException.
		return get_img_info().get_x();
	}
	
	public int get_img_id(){
		return get_img_info().get_y();
	}
	
	public Dual get_img_info(){
		return _img_info;
	}
	
	public int get_max_h(){
		return _max_h;
	}
	
	public Dual get_pos(){
		return new Dual(_item.get_x(), _item.get_y());
	}
	
	public Rect get_rect(){
		return _item;
	}
	
	public String get_str(){
		return _str;
	}
	
	public int get_trans(){
		return _trans;
	}
	
	public int get_w(){
		return _item.get_w();
	}
	
	public int get_x(){
		return _item.get_x();
	}
	
	public int get_y(){
		return _item.get_y();
	}
	
	public void set_color(int c){
		_color = c;
	}
	
	public void set_font(Letter_Printer.FONT _font){
		this._font = _font;
	}
	
	public void set_img_info(int grp_id, int img_id){
		_img_info = new Dual(grp_id, img_id);
	}
	
	public void set_rect(Rect rect){
		_item = new Rect(rect.get_x(), rect.get_y(), rect.get_w(), rect.get_h());
		// The rectangle is copied and its height becomes the new maximum, whereas setHeight
		// changes only the current height.
		_max_h = rect.get_h();
	}
	
	public void set_str(String str){
		_str = str;
	}
	
	public void setHeight(int h){
		_item.set_h(h);
	}
	
	public void update_height(int cur_val, int max_val){
		// The multiply comes before the divide so that integer division loses less: a max of 40
		// with 30 of 120 gives 1200 / 120 = 10, and a max_val of zero throws ArithmeticException.
		_item.set_h(_max_h * cur_val / max_val);
	}

}
