/*
 * Draws images, filled rectangles and menu items onto a Graphics target through one lazily created
 * shared instance. Images come from the image store by group id and image id, and text goes to the
 * letter printer; init_tools fetches both when the instance is built.
 */
package core.display.util;

import android.graphics.Paint;

import core.anime.util.Img_store;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.menu.Menu_const;
import core.menu.model.MenuSimpleItem;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

public class Display_engine {
	//singleton
	private static Display_engine _instance=null;
	public static  Display_engine getInstance(){
		// The first call creates the instance; later calls return the same one.
		if(_instance==null){_instance = new Display_engine();}
		return _instance;
	}
	private Display_engine(){
		// Field initializers run before this body, so the null given to _img_store is replaced
		// here, not the reverse.
		init_tools();
	}

	private Img_store _img_store = null;
	private Letter_Printer _letter_printer;
	private Debug_tracker _t = Debug_tracker.get_instance();
	
	public void init_tools(){
		_img_store = Img_store.get_instance();
		_letter_printer = Letter_Printer.get_instance();
	}

	// ---------------------------------displaying
	public void g_display_image(Graphics g, int store_id, int self_id,Dual point,int trans_type) {
		Image img = _img_store.get_image(store_id, self_id);
		g.drawRegion(img, point.get_x(), point.get_y(),	trans_type,null);
	}
	
	public void g_display_image(Graphics g, int grp_id, int img_id, int x, int y, int trans, Paint paint) {
		Image img = _img_store.get_image(grp_id, img_id);
		g.drawRegion(img, x, y, trans,paint);
	}
	
	public void g_display_image_simple(Graphics g,Image img,Dual pos) {
		g.drawImage(img, pos.get_x(), pos.get_y());
	}

	public void gen_display_image(Graphics g, Image img, int x, int y,int trans) {
		g.drawRegion(img, x, y, trans,null);
	}
	

	// -------------------refactor----------------------
	public void g_fill_screen(Graphics g,int color) {
		g.setColor(color);
		// Covers the whole screen from the origin, using the midlet's screen size.
		g.fillRect(0, 0, Game_Midlet.SCREEN_WIDTH , Game_Midlet.SCREEN_HEIGHT);
	}
	
	
	//---------------------------game menu-------------------------
	public void draw_menu_simple(Graphics g,MenuSimpleItem msi,Dual dis,Paint paint){
		Menu_const.MENU_ELM_TYPE type = msi.get_type();
		int x = msi.get_x();
		int y = msi.get_y();
		
		// A null offset draws the item at its own position; an item at (10,20) with offset (5,-3)
		// draws at (15,17).
		if(dis!=null){
			x+= dis.get_x();
			y += dis.get_y();
		}
		try{

			switch (type) {
			case PORTRAIT:
	            int grp_id = msi.get_img_grp_id();
	            int img_id = msi.get_img_id();
	            // A negative group id or image id means there is no image, so nothing is drawn.
	            if(grp_id>-1&&img_id>-1){
                    g.drawImage_anchor(_img_store.get_image(grp_id, img_id),
                    		x,y,Graphics.ANCHOR.values()[msi.get_anthor()],
                    		msi.get_trans(),paint);
	            }
				break;
			case LETTER:	            
	            // The anchor is read as a Paint.Align ordinal. LEFT uses the plain draw_str call,
	            // and other values pass the alignment explicitly.
	            if(msi.get_anthor()==Paint.Align.LEFT.ordinal()){
	            	_letter_printer.draw_str(g, msi.get_str(), x, y, msi.get_font());
	            }else{
	            	_letter_printer.draw_str(g, msi.get_str(), x,y,
	            			msi.get_font(), Paint.Align.values()[msi.get_anthor()]);
	            }
				break;
			case RECT:
				g.setColor(msi.get_color());
				g.fillRect(msi.get_rect());
				break;
			default:
				break;
			}
		}catch(Exception e){
			// Any failure, such as an anchor ordinal outside the enum's range, is logged with the
			// item id and drawing goes on.
			_t.echo_err(this, "simple item err:"+msi.get_id());
			e.printStackTrace();
		}
		
	}
	
	public void draw_img(Graphics g,int grp_id,int img_id,int x,int y,Graphics.ANCHOR anchor){
		// Draws with transform 0 and no paint.
		g.drawImage_anchor(_img_store.get_image(grp_id, img_id),
        		x,y,anchor,
        		0,null);
	}
	
}
