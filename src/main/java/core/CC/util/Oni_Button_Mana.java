/*
 * Builds clickable buttons from button descriptors and hit-tests screen points against them. Each
 * builder makes a standard and a selected Summon through the render manager, measures a Rect from
 * one summon through the summon manager, and wraps them with a draw position in an Oni_Button.
 * check_butt_s and check_but_solo offset that Rect by the draw position to find the button under a
 * point, and grow_rect widens a button's Rect in place. One shared instance, made on the first
 * get_instance call, holds both managers.
 */
package core.CC.util;

import core.CC.cons.Button_Const;
import core.CC.gen_model.Oni_Button;
import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;

import java.util.Collection;
import java.util.Iterator;

import obnolia.Graphics;

import model.anime.Rect;

public class Oni_Button_Mana {
	private static Oni_Button_Mana _instance;
	
	private Render_mana _mana_render = Render_mana.get_instance();
	private Summon_mana _mana_summ = Summon_mana.get_instance();
	
	//GETTER=========================================================================================================
	public static Oni_Button_Mana get_instance(){
		if (_instance == null)
			_instance = new Oni_Button_Mana();
		return _instance;
	}
	
	//PRIVATE========================================================================================================
	private Oni_Button_Mana(){
	}
	
	//==============================================================================================================
	public Oni_Button gen_button(Button_Const.BUTT_data type){
		Summon std_summ = new Summon();
		Id_pak anime_info = new Id_pak(type.get_store_id(), 2, type.get_std_index());
		std_summ.set_anime_info(anime_info);
		std_summ = _mana_render.gen_ONIA(null, std_summ);
		
		// Only the standard image is measured, so the selected image shares its hit area.
		Rect rect = _mana_summ.gen_summ_size(std_summ);
		
		//Selected
		Summon sele_summ = new Summon();
		Id_pak anime_info1 = new Id_pak(type.get_store_id(), 2, type.get_sele_index());
		sele_summ.set_anime_info(anime_info1);
		sele_summ = _mana_render.gen_ONIA(null, sele_summ);
		
		return new Oni_Button(type, std_summ, sele_summ, rect, type.get_pos());
	}
	public Oni_Button gen_button_by_img(Button_Const.BUTT_data type, int[] img_grp_s, int[] img_index_s, Dual[] offset_s){
		Summon summon = _mana_render.gen_summ_by_img(img_grp_s, img_index_s, offset_s);
		Rect rect = _mana_summ.gen_summ_size(summon);
		// The same summon serves as both the standard and the selected look, and no draw position
		// is set.
		return new Oni_Button(type, summon, summon, rect, null);
	}
	
	/**
	 * Returns the first button in iteration order whose area holds the point, or null when none
	 * does or the collection is empty.
	 */
	public Oni_Button check_butt_s(Collection<Oni_Button> butt_s, int x, int y){
		Oni_Button butt;
		Iterator<Oni_Button> iterator = butt_s.iterator();
		while(iterator.hasNext())
		{
			butt = iterator.next();
			if (check_but_solo(butt, x, y))
				return butt;
		}
		return null;
	}
	public boolean check_but_solo(Oni_Button butt, int x, int y){
		Dual draw_pos = butt.get_draw_pos();
		Rect butt_rect = butt.get_rect();
		// The Rect is relative to the draw position: draw position (100, 50) with rect (-10, -5,
		// 40, 20) tests the area (90, 45, 40, 20).
		int butt_x = draw_pos.get_x() + butt_rect.get_x();
		int butt_y = draw_pos.get_y() + butt_rect.get_y();
		
		Rect rect =  new Rect(butt_x, butt_y,
							 butt_rect.get_w(), 
							 butt_rect.get_h());
		return rect.contains(x, y);
	}
	
	public Oni_Button gen_button(Button_Const.BUTT_data butt_data, int part_id, int brand_id){
		Id_pak anime_info = new Id_pak(butt_data.get_store_id(), 2, butt_data.get_std_index());
		Summon std_summ = _mana_render.gen_cutpad_summon(anime_info, part_id, brand_id);
		Rect rect = _mana_summ.gen_summ_size(std_summ);
		//Selected
		Id_pak anime_info1 = new Id_pak(butt_data.get_store_id(), 2, butt_data.get_sele_index());
		Summon sele_summ = _mana_render.gen_cutpad_summon(anime_info1, part_id, brand_id);
		
		return new Oni_Button(butt_data, std_summ, sele_summ, rect, new Dual());
	}
	
	public Oni_Button gen_simp_butt_solo(Button_Const.BUTT_data data, Dual pos){
		int[] img_grp_s = new int[]{data.get_store_id()};
		int[] img_index_s = new int[]{data.get_std_index()};
		Dual[] dual_s = new Dual[]{new Dual()};
		Summon std_summ = _mana_render.gen_summ_by_img(img_grp_s, 
																img_index_s, 
																dual_s);
		
		img_grp_s = new int[]{data.get_store_id()};
		img_index_s = new int[]{data.get_sele_index()};
		dual_s = new Dual[]{new Dual()};
		Summon sel_summ = _mana_render.gen_summ_by_img(img_grp_s, 
				img_index_s, 
				dual_s);
		
		Rect rect = _mana_summ.gen_summ_size(std_summ);
		Dual draw_pos;
		// A null pos falls back to the descriptor's own position object, while a given pos is
		// wrapped in a new Dual rather than kept.
		if (pos == null)
			draw_pos = data.get_pos();
		else
			draw_pos = new Dual(pos);
		
		return new Oni_Button(data, std_summ, sel_summ, rect, draw_pos);
	}
	public Oni_Button grow_rect(Oni_Button button, int size, Graphics.ANCHOR anchor){
		Rect rect = button.get_rect();
	
		int x = rect.get_x();
		int y = rect.get_y();
		
		int w = rect.get_w();
		int h = rect.get_h();
		
		w += size;
		h += size;
		
		// Width and height always grow by size, and the anchor decides which edges move: TOP_LEFT
		// keeps the right and bottom edges, so (10, 10, 20, 20) grown by 4 becomes (6, 6, 24, 24);
		// anchors without a case act like BOTTOM_RIGHT.
		switch (anchor){
			case TOP_LEFT:
				x -= size;
				y -= size;
				break;
			case TOP_RIGHT:
				y -= size;
				break;
			case BOTTOM_LEFT:
				x -= size;
				break;
			case BOTTOM_RIGHT:
				break;
				
		}
		// The button passed in is changed and returned, not copied.
		button.set_rect(new Rect(x, y, w, h));
		return button;
	}
}
