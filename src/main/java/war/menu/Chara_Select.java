/*
 * Drives a character selection screen as a lazily built singleton. Construction fetches the shared
 * tool singletons, loads menu layout 11 and labels its slots. It then builds a confirm button and
 * one avatar button per selectable id, selects id 1 and loads a card list. Selecting an id caches
 * its Dummy, attaches a new Summon and refreshes the bust image, attribute texts, wid slots and
 * item slots. paint draws the screen, on_down handles a press and data_update advances the chosen
 * dummy's animation. release frees images and clears the singleton, so the next get_instance
 * builds a new screen.
 */
package war.menu;

import core.CC.cons.Button_Const;
import core.CC.gen_model.Oni_Button;
import core.CC.util.Oni_Button_Mana;
import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.display.util.Letter_Printer;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.item.gen_model.Simp_WP_pak;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.menu.until.Menu_Common;
import core.menu.until.Menu_Factory;
import core.persona.model.Dummy;
import core.persona.util.Dummy_Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import obnolia.Graphics;

import war.cons.Chara_Sele_Const;
import war.cons.Sim_card_const;
import war.cons.War_const;
import war.model.Sim_card;
import war.model.War_Item;
import war.util.Sim_mana;

public class Chara_Select 
{
	/********************************屬性********************************/
	//工具
	private Menu_Common _t_mene_com;
	private Menu_Factory _fac_men;
	private Oni_Button_Mana _mana_butt;
	private Dummy_Factory _fac_dummy;
	private Summon_mana _mana_summ;
	private Render_mana _mana_render;
	private Debug_tracker _t;
	
	private ArrayList<MenuItem> _item_s;
	//按鈕相關
	private ArrayList<Oni_Button> _butt_check_s; 
	private HashMap<Oni_Button, Integer> _tree_butt;
	
	private Dummy _select_dummy;
	private TreeMap<Integer, Dummy> _tree_dummy;
	
	private ArrayList<Sim_card> _sim_card_s;
	
	private static final int WP_COUNT = 2;
	/********************************屬性********************************/
	
	/********************************函數********************************/
	private static Chara_Select _instance;
	public static Chara_Select get_instance()
	{
		if(_instance == null) {_instance = new Chara_Select();}
		return _instance;
	}
	/******************* I/O *******************/
	private Chara_Select()
	{	
		// init_tools must run first, because init_data uses the menu factory, button manager and
		// other tools that it fetches.
		init_tools();
		init_data();		
	}
	
	private void init_data() 
	{
		_item_s = _fac_men.read_menu_IO(11);
		
		String[] tar = Chara_Sele_Const.STR_ATTR_NAME_S;
		MenuSimpleItem msi;
		
		// Each attribute name i gets a label slot i + 11 and an emptied data slot i + 18; for
		// example, i = 0 uses slots 11 and 18. init_dummy_attr_s later writes the data slots from
		// 18 up.
		for(int i = 0; i < tar.length; i++)
		{
			//label
			msi = _t_mene_com.get_msi(i + 11, _item_s);
			msi.set_font(Letter_Printer.FONT.STD_BLU);
			msi.set_str(tar[i]);
			//data
			msi = _t_mene_com.get_msi(i + 18, _item_s);
			msi.set_font(Letter_Printer.FONT.STD_BLU);
			msi.set_str("");
		}
		
		tar = Chara_Sele_Const.STR_SUB_TITLE_S;
		for(int i = 0; i < tar.length; i++)
		{
			msi = _t_mene_com.get_msi(i + 33, _item_s);
			msi.set_font(Letter_Printer.FONT.SUBT_GRN);
			msi.set_str(tar[i]);
		}
		
		//Title
		msi = _t_mene_com.get_msi(38, _item_s);
		msi.set_font(Letter_Printer.FONT.EXPO_WHT);
		msi.set_str("YOUR HERO");
		
		// Slot 3 is a placeholder that init_dummy_attr_s overwrites with the chosen dummy's name.
		msi = _t_mene_com.get_msi(3, _item_s);
		msi.set_font(Letter_Printer.FONT.EXPO_WHT);
		msi.set_str("YOUR HERO");
		
		//Weapon & fast item slots start hidden
		for(int i = 0; i < 8; i++)
		{
			msi = _t_mene_com.get_msi(i + 25, _item_s);
			msi.set_visible(false);
		}
		
		//按鈕
		_butt_check_s = new ArrayList<Oni_Button>();
		Oni_Button butt = _mana_butt.gen_button(Button_Const.BUTT_data.WAR_COF);
		butt = _mana_butt.grow_rect(butt, 100, Graphics.ANCHOR.TOP_RIGHT);
		// The confirm button goes first in the hit-test list, ahead of the avatar buttons.
		_butt_check_s.add(butt);
		_tree_butt = new HashMap<>();
		// Avatar i is placed at x 370, y 12 + i * 88 (i = 2 gives y 188) and mapped to
		// SEL_DUMMY_ID_S[i]. AVT_BRAND_ID_S is read at the same index, so it must be at least as
		// long.
		for(int i = 0; i < Chara_Sele_Const.SEL_DUMMY_ID_S.length; i++)
		{
			butt = _mana_butt.gen_button(Button_Const.BUTT_data.WAR_AVT, 15, Chara_Sele_Const.AVT_BRAND_ID_S[i]);
			butt.set_draw_pos(new Dual(370, 12 + i * 88));
			_butt_check_s.add(butt);
			_tree_butt.put(butt, Chara_Sele_Const.SEL_DUMMY_ID_S[i]);
		}
		
		//人物
		_tree_dummy = new TreeMap<Integer, Dummy>();
		// Runs after _tree_butt is filled and _tree_dummy exists, because selecting marks buttons
		// and caches the dummy.
		set_select_dummy(1);
		
		_sim_card_s = Sim_mana.get_instance().init_sim_card_s(46);
	}
	
	private void init_tools() 
	{
		_t_mene_com = Menu_Common.get_instance();
		_fac_men = Menu_Factory.get_instance();
		_mana_butt = Oni_Button_Mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_fac_dummy = Dummy_Factory.get_instance();
		_t = Debug_tracker.get_instance();
		_mana_summ = Summon_mana.get_instance();
	}

	private void set_select_dummy(int select_id) 
	{
		Dummy dummy;
		// A dummy is read once per id and reused on later selections of the same id.
		if(!_tree_dummy.containsKey(select_id))
		{
			dummy = _fac_dummy.read_war_dummy(War_const.WAR_FEN_T_DATA.get(0));
			_tree_dummy.put(select_id, dummy);
		}
		else {dummy = _tree_dummy.get(select_id);}
		
		//Summon
		Summon summ = new Summon();
		Id_pak idp = new Id_pak(dummy.get_STORE_id(), 0, 52);
		summ.set_anime_info(idp);
		summ = _mana_render.gen_ONIA(dummy, summ);
		dummy.set_bat_SUMM(summ);
		
		//Style & Attribute開幕設定 & Header
		for(Oni_Button butt1 : _tree_butt.keySet())
		{
			// Exactly the buttons mapped to select_id become selected, and all others are cleared.
			butt1.set_is_select(_tree_butt.get(butt1) == select_id);
		}
		
		// The map value is unboxed to int, so a selectable id with no TREE_BUST_ID entry throws
		// here.
		int bust_id = Chara_Sele_Const.TREE_BUST_ID.get(select_id);
		
		_t_mene_com.set_simp_img(
				1, 
				61, 
				bust_id, 
				_item_s);
		
		init_dummy_attr_s(dummy);
		
		init_wp_s(dummy);
		
		init_fast_item_s(dummy);

		this._select_dummy = dummy;
	}

	private void init_fast_item_s(Dummy dummy)
	{
		ArrayList<War_Item> item_s = dummy.get_wpak().get_war_item_s();
		_t.echo_info(this, "item" + Arrays.toString(item_s.toArray()));
		
		// Item i goes to slot i + 30, and a null entry hides its slot rather than keeping an older
		// icon.
		for(int i = 0; i < item_s.size(); i++)
		{
			War_Item item = item_s.get(i);
			
			MenuSimpleItem msi = _t_mene_com.get_msi(i + 30, _item_s);
			
			if(item != null)
			{
				msi.set_visible(true);
				msi.set_img_info(item.get_icon_grp(), item.get_icon_id());
			}
			else {msi.set_visible(false);}
		}
	}

	private void init_wp_s(Dummy dummy)
	{
		ArrayList<Simp_WP_pak> wp_s = dummy.get_soldier_pak().get_simp_wp_s();
		
		for(int i = 0; i < WP_COUNT; i++)
		{
			Simp_WP_pak simp_wp;
			
			// A null list, or one shorter than WP_COUNT, hides the remaining slots. For example, a
			// single entry shows slot 25 and hides 26.
			if(wp_s != null && i < wp_s.size())
			{
				simp_wp= wp_s.get(i);
			}
			else {simp_wp = null;}
			
			MenuSimpleItem msi = 
					_t_mene_com.get_msi(i + 25, _item_s);
			
			if(simp_wp == null) {msi.set_visible(false);}
			else
			{
				msi.set_visible(true);
				msi.set_img_info(65, simp_wp.get_hubi_WP_icon_id());
			}
			
		}		
	}

	/**
	 * Data slots fill in a fixed order from 18: max HP, ATK, DEF, STG, SPD, SKL, then level at 24.
	 * Each value sits at its label's slot plus 7.
	 */
	private void init_dummy_attr_s(Dummy dummy) 
	{
		MenuSimpleItem msi;
		int attr_index = 0;
		msi = _t_mene_com.get_msi(3, _item_s);
		msi.set_str(dummy.get_name());
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_civ_pak().get_hp_maxi() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_soldier_pak().get_atk() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_civ_pak().get_def() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_soldier_pak().get_stg() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_soldier_pak().get_spd() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_soldier_pak().get_skl() + "");
		attr_index += 1;
		
		msi = _t_mene_com.get_msi(18 + attr_index, _item_s);
		msi.set_str(dummy.get_level_pak().get_level() + "");
	}

	/******************* 業務 *******************/
	public void paint(Graphics g) 
	{
		_t_mene_com.paint(g, _item_s);
		
		for (Oni_Button butt : this._butt_check_s)
		{
			_mana_render.render_onib_without_update(butt.get_summ(), g, butt.get_draw_pos());
		}
		
		//展示人物
		g.save();
		// The dummy is drawn at scale 3 between save and reset, so the scale does not carry into
		// later drawing.
		g.scale(3F);
		_mana_render.render_onib_without_update(
				this._select_dummy.get_bat_SUMM(), g, Chara_Sele_Const.POS_CHARA_SUMM);
		g.reset();
		
		//牌組
		Dual pos = new Dual(Chara_Sele_Const.POS_CARD);
		for(int i = 0; i < _sim_card_s.size(); i++)
		{
			Sim_card card = _sim_card_s.get(i);
			// EMPTY cards are skipped without moving the position, so the drawn cards stack 40
			// apart with no gaps.
			if(card.get_type() == Sim_card_const.SIM_type.EMPTY) {continue;}
			
			_mana_render.render_onib_without_update(card.get_summon(), g, pos);
			pos.incre_y(40);
		}	
	}
	
	public boolean on_down(int mouseX, int mouseY) 
	{
		Oni_Button select_butt = _mana_butt.check_butt_s(_butt_check_s, mouseX, mouseY);
		
		if(select_butt == null) {return false;}

		Button_Const.BUTT_data type = select_butt.get_type();
		
		// Only the confirm button returns true, after marking itself selected. An avatar press
		// switches the dummy and returns false, as does a press that hits no button.
		switch (type)
		{
		case WAR_COF:
			select_butt.set_is_select(true);
			return true;
		case WAR_AVT:
			set_select_dummy(_tree_butt.get(select_butt));
			return false;
		default:
			return false;
		}
	}
	
	public Dummy get_select_dummy() {return _select_dummy;}

	public void data_update() 
	{
		// Only the selected dummy's summon is advanced, since the buttons are drawn without
		// update.
		_mana_summ.summon_play(this._select_dummy.get_bat_SUMM());
	}
	
	public void release() 
	{
		_t_mene_com.release_image(_item_s);
		this._t_mene_com = null;
		this._fac_men = null;
		this._mana_butt = null;
		this._fac_dummy = null;
		this._mana_summ = null;
		this._mana_render = null;
		this._t = null;
		this._item_s = null;
		this._sim_card_s = null;
		
		this._tree_dummy = null;
		this._tree_butt = null;
		this._select_dummy = null;
		// Clearing the singleton lets the next get_instance build a fresh screen; after release
		// this object's fields are null.
		Chara_Select._instance = null;
	}
	/********************************函數********************************/
}
