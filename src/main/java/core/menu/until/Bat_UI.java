/*
 * Drives the two battle panels: list 1 of _tree_menu is the top panel and list 0 the bottom panel,
 * both read once from Menu_Factory when the singleton is built. Each integer constant is a
 * position that Menu_Common uses to find one element in its list. update_ui and the two dummy
 * setters copy a Dummy's civ and soldier packs into those elements as bar heights, images,
 * strings, fonts and visibility. paint then draws a panel only while a dummy is set for it.
 * lock_update freezes those updates, and release frees the images and drops the singleton.
 */
package core.menu.until;

import core.CC.cons.Combat_const;
import core.display.util.Letter_Printer;
import core.display.util.Letter_Printer.FONT;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.item.gen_model.Simp_WP_pak;
import core.menu.Menu_const;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.model.Dummy;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

import obnolia.Graphics;

import model.anime.Rect;

public class Bat_UI
{
	/**
	 * Number of weapon slots set_bottom_dummy walks; slots beyond the dummy's weapon list are
	 * hidden.
	 */
	public static final int WP_COUNT = 2;
	/**
	 * Added to civ_pak.get_org() to get the image id for the ORG elements; an org of 3 gives image
	 * 5.
	 */
	public static final int ORG_IMG_START = 2;
	/**
	 * Created by get_instance on first use and cleared by release.
	 */
	private static Bat_UI _instance;
	private Debug_tracker _t;
	private Menu_Common _t_menu_com;
	/**
	 * Key 1 holds the top panel's elements and key 0 the bottom panel's; every position constant
	 * indexes one of these two lists.
	 */
	private TreeMap<Integer, ArrayList<MenuItem>> _tree_menu;

	/**
	 * Only DEFAULT makes set_top_dummy refresh the top panel; every other value stores the dummy
	 * without touching its elements.
	 */
	private BAT_UI_STATE _state = BAT_UI_STATE.DEFAULT;

	/**
	 * Besides supplying the data, a non-null value is what lets paint draw the matching panel.
	 */
	private Dummy _top_dummy;
	private Dummy _bottom_dummy;
	/**
	 * Set through lock_update; while true the three update methods return before changing
	 * anything.
	 */
	private boolean _locked;

	/**
	 * Given to the bar elements by init_rect; the HP, EN and STM rectangles share their last two
	 * values with the bottom ones and differ only in the first two.
	 */
	private final static Rect RECT_TOP_HP = new Rect(420, 420, 13, 139);
	private final static Rect RECT_TOP_EN = new Rect(447, 403, 7, 224);
	private final static Rect RECT_TOP_STM = new Rect(464, 455, 7, 180);
	private final static Rect RECT_CHRONO = new Rect(392, 125, 10, 190);

	private final static Rect RECT_BOTTOM_HP = new Rect(46, 244, 13, 139);
	private final static Rect RECT_BOTTOM_EN = new Rect(27, 174, 7, 224);
	private final static Rect RECT_BOTTOM_STM = new Rect(10, 165, 7, 180);

	/**
	 * Fill colours for the bar elements, shared by both panels.
	 */
	private static final int COLOR_HP = 0xFF00FF18;
	private static final int COLOR_EN = 0xFF00F0FF;
	private static final int COLOR_STM = 0xFFFFFFCC;
	private static final int COLOR_CHRONO = 0xFFFFC000;

	/**
	 * Positions in the top list (key 1).
	 */
	private static final int TOP_HP_VAL = 21;
	private static final int TOP_NAME = 20;
	private static final int TOP_HP = 9;
	private static final int TOP_EN = 23;
	private static final int TOP_STM = 28;
	private static final int TOP_CHRONO = 50;
	private static final int TOP_AVT = 46;
	private static final int TOP_ORG = 48;

	/**
	 * Positions 37 to 44 form one run, so the constructor can hide both top weapon blocks with a
	 * single loop.
	 */
	private static final int TOP_WP1_ICO = 37;
	private static final int TOP_WP1_AMMO_CT = 38;
	private static final int TOP_WP1_AMMO_SLIPT = 39;
	private static final int TOP_WP1_AMMO_MAX = 40;

	private static final int TOP_WP2_ICO = 41;
	private static final int TOP_WP2_AMMO_CT = 42;
	private static final int TOP_WP2_AMMO_SLIPT = 43;
	private static final int TOP_WP2_AMMO_MAX = 44;

	/**
	 * Positions in the bottom list (key 0); some equal top positions but point into a different
	 * list.
	 */
	private static final int BOTTOM_HP_VAL = 23;
	private static final int BOTTOM_NAME = 22;
	private static final int BOTTOM_HP = 11;
	private static final int BOTTOM_EN = 27;
	private static final int BOTTOM_STM = 32;
	private static final int BOTTOM_AVT = 25;
	private static final int BOTTOM_ORG = 9;

	/**
	 * Positions 41 to 48 form one run, hidden together by the constructor.
	 */
	private static final int BOTTOM_WP1_ICO = 41;
	private static final int BOTTOM_WP1_AMMO_CT = 42;
	private static final int BOTTOM_WP1_AMMO_SLIPT = 43;
	private static final int BOTTOM_WP1_AMMO_MAX = 44;

	private static final int BOTTOM_WP2_ICO = 45;
	private static final int BOTTOM_WP2_AMMO_CT = 46;
	private static final int BOTTOM_WP2_AMMO_SLIPT = 47;
	private static final int BOTTOM_WP2_AMMO_MAX = 48;

	/**
	 * Three item slots filled in order by set_bottom_dummy.
	 */
	private static final int BOTTOM_ITM1_ICO = 49;
	private static final int BOTTOM_ITM1_COUNT = 50;

	private static final int BOTTOM_ITM2_ICO = 51;
	private static final int BOTTOM_ITM2_COUNT = 52;

	private static final int BOTTOM_ITM3_ICO = 53;
	private static final int BOTTOM_ITM3_COUNT = 54;

	public enum BAT_UI_STATE
	{
		DEFAULT,
		SIMPLE,
		L_SHOOT,
		R_SHOOT,
		L_BARRAGE,
		R_BARRAGE
	}

	/**
	 * Builds the instance on the first call, or on the first call after release. Later calls
	 * return the same object.
	 */
	public static Bat_UI get_instance()
	{
		if (_instance == null)
			_instance = new Bat_UI();
		return _instance;
	}

	private Bat_UI()
	{
		// Must run first, because init_rect, init_font and the hiding loops below all go through
		// _t_menu_com.
		this.init_tools();

		Menu_Factory fac = Menu_Factory.get_instance();
		_tree_menu = new TreeMap<Integer, ArrayList<MenuItem>>();
		_tree_menu.put(0, fac.read_menu_IO(0));
		_tree_menu.put(1, fac.read_menu_IO(1));

		init_rect();
		init_font();

		ArrayList<MenuItem> item_s;
		int i;
		// Hide weapon element
		item_s = _tree_menu.get(1);
		// The loop bound is inclusive, so it covers all eight top weapon elements; they stay
		// hidden until a dummy with weapons is set.
		for (i = TOP_WP1_ICO; i < TOP_WP2_AMMO_MAX + 1; i++)
			_t_menu_com.get_msi(i, item_s).set_visible(false);

		item_s = _tree_menu.get(0);
		for (i = BOTTOM_WP1_ICO; i < BOTTOM_WP2_AMMO_MAX + 1; i++)
			_t_menu_com.get_msi(i, item_s).set_visible(false);
	}

	/**
	 * Turns the HP, EN and STM bars of both panels and the top timer into RECT elements with a
	 * fixed colour and rectangle; update_rect_height later scales their height.
	 */
	private void init_rect()
	{
		MenuSimpleItem msi;
		ArrayList<MenuItem> item_s = _tree_menu.get(1);
		msi = _t_menu_com.get_msi(TOP_HP, item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_HP);
		msi.set_rect(RECT_TOP_HP);
		_t.echo(this, RECT_TOP_HP);

		msi = _t_menu_com.get_msi(TOP_EN, item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_EN);
		msi.set_rect(RECT_TOP_EN);

		msi = _t_menu_com.get_msi(TOP_STM, item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_STM);
		msi.set_rect(RECT_TOP_STM);

		msi = _t_menu_com.get_msi(TOP_CHRONO, item_s);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_CHRONO);
		msi.set_rect(RECT_CHRONO);

		ArrayList<MenuItem> item_s1 = _tree_menu.get(0);
		msi = _t_menu_com.get_msi(BOTTOM_HP, item_s1);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_HP);
		msi.set_rect(RECT_BOTTOM_HP);

		msi = _t_menu_com.get_msi(BOTTOM_EN, item_s1);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_EN);
		msi.set_rect(RECT_BOTTOM_EN);

		msi = _t_menu_com.get_msi(BOTTOM_STM, item_s1);
		msi.set_type(Menu_const.MENU_ELM_TYPE.RECT);
		msi.set_color(COLOR_STM);
		msi.set_rect(RECT_BOTTOM_STM);
	}

	private void init_tools()
	{
		_t = Debug_tracker.get_instance();
		_t_menu_com = Menu_Common.get_instance();
	}

	private void init_font()
	{
		_t_menu_com.set_simp_font(TOP_NAME, Letter_Printer.FONT.STD_BLU, _tree_menu.get(1));

		_t_menu_com.set_simp_font(BOTTOM_NAME, Letter_Printer.FONT.STD_BLU, _tree_menu.get(0));
	}

	/**
	 * In the ORGI_SELE_ATKER and ORGI_SELE_CQC states the top panel is skipped. The bottom panel
	 * is drawn in every state while a bottom dummy is set. With both dummies null nothing is
	 * drawn.
	 */
	public void paint(Graphics g, Combat_const.COMBAT_state state)
	{
		switch (state)
		{
		case ORGI_SELE_ATKER:
		case ORGI_SELE_CQC:
			break;
		default:
			if (_top_dummy != null)
				_t_menu_com.paint(g, _tree_menu.get(1));
			break;
		}
		if (_bottom_dummy != null)
			_t_menu_com.paint(g, _tree_menu.get(0));
	}

	/**
	 * chrono_dual must be non-null; its x and y go to the timer bar as current and maximum values.
	 * The timer is refreshed even when both dummies are null.
	 */
	public void update_ui(Dummy top_dummy, Dummy bottom_dummy, Dual chrono_dual)
	{
		if (_locked)
			return;
		// update target info
		set_top_dummy(top_dummy);
		set_bottom_dummy(bottom_dummy);

		// update timer
		_t_menu_com.update_rect_height(TOP_CHRONO, _tree_menu.get(1), chrono_dual.get_x(),
				chrono_dual.get_y());

	}

	/**
	 * A null dummy stops the top panel from being painted but leaves its elements holding the
	 * previous values.
	 */
	public void set_top_dummy(Dummy dummy)
	{
		if (_locked)
			return;
		_top_dummy = dummy;
		if (dummy == null)
			return;
		switch (_state)
		{
		case DEFAULT:
			update_default_sta(dummy);
			break;

		default:
			break;
		}
	}

	/**
	 * Refreshes the whole top panel from the dummy. The HP number gets a font from
	 * gen_the_font(current, max), so its look follows the HP ratio.
	 */
	private void update_default_sta(Dummy dummy)
	{
		Civ_pak civ_pak = dummy.get_civ_pak();
		Soldier_pak soldier_pak = dummy.get_soldier_pak();
		ArrayList<Simp_WP_pak> simp_wp_s = soldier_pak.get_simp_wp_s();

		MenuSimpleItem item1 = null;
		FONT the_font;
		// Update Basic information
		ArrayList<MenuItem> item_s = _tree_menu.get(1);
		item1 = _t_menu_com.set_simp_img(TOP_AVT, 63, civ_pak.get_avatar_self_id(), item_s);
		item1 = _t_menu_com.set_simp_img(TOP_ORG, 80, ORG_IMG_START + civ_pak.get_org(), item_s);

		the_font = _t_menu_com.gen_the_font(civ_pak.get_hp_cur(), civ_pak.get_hp_maxi());
		item1 = _t_menu_com.set_simp_string(TOP_HP_VAL, civ_pak.get_hp_cur() + "", item_s);
		item1.set_font(the_font);

		_t_menu_com.set_simp_string(TOP_NAME, civ_pak.get_name(), item_s);
		_t_menu_com.update_rect_height(TOP_HP, item_s, civ_pak.get_hp_cur(), civ_pak.get_hp_maxi());

		_t_menu_com.update_rect_height(TOP_EN, item_s, soldier_pak.get_en(), soldier_pak.get_en_max());

		_t_menu_com.update_rect_height(TOP_STM, item_s, civ_pak.get_stm(), civ_pak.get_stm_max());
		// Both icons are hidden first so that a dummy with fewer weapons does not keep the
		// previous dummy's icons.
		_t_menu_com.get_msi(TOP_WP1_ICO, item_s).set_visible(false);
		_t_menu_com.get_msi(TOP_WP2_ICO, item_s).set_visible(false);

		// counter maps the first weapon to slot 1 and the second to slot 2; a third or later
		// weapon matches no case and is skipped.
		int counter = 1;
		for (Simp_WP_pak wp : dummy.get_soldier_pak().get_simp_wp_s())
		{
			switch (counter)
			{
			case 1:
				// item1 still holds the element returned by the previous set_simp_string or
				// set_simp_img call; only when that is null is the slot left hidden.
				if (item1 == null)
				{
					item1 = _t_menu_com.get_msi(TOP_WP1_ICO, item_s);
					item1.set_visible(false);
					break;
				}
				item1 = _t_menu_com.set_simp_img(TOP_WP1_ICO, 65, wp.get_hubi_WP_icon_id(), item_s);
				item1.set_visible(true);
				// Writes this weapon's ammo count, maximum and separator into the top panel, but
				// leaves all three hidden.
				setup_font_UP(wp, dummy, counter);
				break;
			case 2:
				if (item1 == null)
				{
					item1 = _t_menu_com.get_msi(TOP_WP2_ICO, item_s);
					item1.set_visible(false);
					break;
				}

				item1 = _t_menu_com.set_simp_img(TOP_WP2_ICO, 65, wp.get_hubi_WP_icon_id(), item_s);
				item1.set_visible(true);
				setup_font_UP(wp, dummy, counter);
				break;
			}
			counter++;
		}

	}

	/** Change font and set invisible */
	private FONT setup_font(Simp_WP_pak wp, Dummy dummy, int type)
	{
		// Bottom-panel counterpart of setup_font_UP. A type of 1 or 2 picks the weapon slot; any
		// other type changes nothing and returns null. One font from gen_the_font(ammo current,
		// ammo max) is shared by the count, the maximum and the "/" string, and all three stay
		// hidden.
		FONT the_font = null;
		MenuSimpleItem item1;
		ArrayList<MenuItem> item_s;
		item_s = _tree_menu.get(0);
		switch (type)
		{
		case 1:
			the_font = _t_menu_com.gen_the_font(wp.get_ammo_cur(), wp.get_ammo_maxi());
			item1 = _t_menu_com.set_simp_string(BOTTOM_WP1_AMMO_CT, wp.get_ammo_cur() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(BOTTOM_WP1_AMMO_MAX, wp.get_ammo_maxi() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(BOTTOM_WP1_AMMO_SLIPT, "/", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);
			break;
		case 2:
			the_font = _t_menu_com.gen_the_font(wp.get_ammo_cur(), wp.get_ammo_maxi());
			item1 = _t_menu_com.set_simp_string(BOTTOM_WP2_AMMO_CT, wp.get_ammo_cur() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(BOTTOM_WP2_AMMO_MAX, wp.get_ammo_maxi() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(BOTTOM_WP2_AMMO_SLIPT, "/", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);
			break;
		}
		return the_font;
	}

	/** Change font and set invisible */
	private FONT setup_font_UP(Simp_WP_pak wp, Dummy dummy, int type)
	{
		// Top-panel version: it writes positions 38 to 40 or 42 to 44 of list 1, with the same
		// font rule and hidden state as setup_font.
		FONT the_font = null;
		MenuSimpleItem item1;
		ArrayList<MenuItem> item_s;
		item_s = _tree_menu.get(1);
		switch (type)
		{
		case 1:
			the_font = _t_menu_com.gen_the_font(wp.get_ammo_cur(), wp.get_ammo_maxi());
			item1 = _t_menu_com.set_simp_string(TOP_WP1_AMMO_CT, wp.get_ammo_cur() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(TOP_WP1_AMMO_MAX, wp.get_ammo_maxi() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(TOP_WP1_AMMO_SLIPT, "/", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);
			break;
		case 2:
			the_font = _t_menu_com.gen_the_font(wp.get_ammo_cur(), wp.get_ammo_maxi());
			item1 = _t_menu_com.set_simp_string(TOP_WP2_AMMO_CT, wp.get_ammo_cur() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(TOP_WP2_AMMO_MAX, wp.get_ammo_maxi() + "", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			item1 = _t_menu_com.set_simp_string(TOP_WP2_AMMO_SLIPT, "/", item_s);
			item1.set_visible(false);
			item1.set_font(the_font);

			break;
		}
		return the_font;
	}

	/**
	 * Writes the bars, avatar, org image, HP number and name into _tree_menu.get(0), whatever list
	 * is passed in, and returns the HP number element.
	 */
	private MenuSimpleItem setup_bottom_basic_info(ArrayList<MenuItem> item_s, Dummy dummy)
	{
		// #set up HP rect
		Civ_pak civ = dummy.get_civ_pak();
		Soldier_pak soldier = dummy.get_soldier_pak();

		ArrayList<MenuItem> item_s1 = _tree_menu.get(0);

		_t_menu_com.update_rect_height(BOTTOM_HP, item_s1, civ.get_hp_cur(), civ.get_hp_maxi());

		_t_menu_com.update_rect_height(BOTTOM_EN, item_s1, soldier.get_en(), soldier.get_en_max());

		_t_menu_com.update_rect_height(BOTTOM_STM, item_s1, civ.get_stm(), civ.get_stm_max());

		_t_menu_com.set_simp_img(BOTTOM_AVT, 63, civ.get_avatar_self_id(), item_s1);

		_t_menu_com.set_simp_img(BOTTOM_ORG, 80, ORG_IMG_START + civ.get_org(), item_s1);

		FONT the_font = _t_menu_com.gen_the_font(civ.get_hp_cur(), civ.get_hp_maxi());
		MenuSimpleItem item1 = _t_menu_com.set_simp_string(BOTTOM_HP_VAL, dummy.get_civ_pak().get_hp_cur() + "",
				item_s1);
		item1.set_font(the_font);

		_t_menu_com.set_simp_string(BOTTOM_NAME, civ.get_name(), item_s1);
		return item1;
	}

	/**
	 * Refreshes the bottom panel: basic info, then up to WP_COUNT weapon slots, then up to three
	 * item icons. A null dummy is stored and stops bottom painting, but the elements are left as
	 * they were.
	 */
	public void set_bottom_dummy(Dummy dummy)
	{
		if (_locked)
			return;

		_bottom_dummy = dummy;
		if (dummy == null)
			return;
		MenuSimpleItem item1 = null;

		ArrayList<MenuItem> item_s = _tree_menu.get(0);

		setup_bottom_basic_info(item_s, dummy);

		/********* Set up Weapon system **********************/

		ArrayList<Simp_WP_pak> wp_s = dummy.get_soldier_pak().get_simp_wp_s();
		Simp_WP_pak wp1;
		for (int i = 0; i < WP_COUNT; i++)
		{
			// A null or short weapon list counts as an empty slot. For example, with one weapon
			// slot 1 is filled and slot 2 is hidden.
			if (wp_s == null || i >= wp_s.size())
				wp1 = null;
			else
				wp1 = wp_s.get(i);

			switch (i)
			{
			case 0:
				item1 = _t_menu_com.get_msi(BOTTOM_WP1_ICO, item_s);
				if (wp1 == null)
				{
					item1.set_visible(false);
					break;
				}
				// Updates the existing icon element in place with the same first value (65) that
				// the top panel passes to set_simp_img.
				item1.set_img_info(65, wp1.get_hubi_WP_icon_id());
				item1.set_visible(true);
				setup_font(wp1, dummy, i + 1);

				break;
			case 1:
				item1 = _t_menu_com.get_msi(BOTTOM_WP2_ICO, item_s);
				if (wp1 == null)
				{
					item1.set_visible(false);
					break;
				}

				item1.set_img_info(65, wp1.get_hubi_WP_icon_id());
				item1.set_visible(true);
				setup_font(wp1, dummy, i + 1);

				break;
			}
		}

		/********* Set up Item system **********************/
		_t_menu_com.get_msi(BOTTOM_ITM1_ICO, item_s).set_visible(false);
		_t_menu_com.get_msi(BOTTOM_ITM2_ICO, item_s).set_visible(false);
		_t_menu_com.get_msi(BOTTOM_ITM3_ICO, item_s).set_visible(false);
		int counter = 1;
		// With no items, all three icons stay hidden.
		if (dummy.get_civ_pak().get_hubi_item_id_s().isEmpty())
			return;
		for (Integer item_id : dummy.get_civ_pak().get_hubi_item_id_s())
		{
			// Only the first three item ids get a slot; later ones fall to default and are
			// ignored.
			switch (counter)
			{
			case 1:
				item1 = _t_menu_com.set_simp_img(BOTTOM_ITM1_ICO, 65, item_id, item_s);
				item1.set_visible(true);
				item1 = _t_menu_com.set_simp_string(BOTTOM_ITM1_COUNT, 1 + "", item_s);
				item1.set_visible(false);
				break;
			case 2:
				item1 = _t_menu_com.set_simp_img(BOTTOM_ITM2_ICO, 65, item_id, item_s);
				item1.set_visible(true);
				item1 = _t_menu_com.set_simp_string(BOTTOM_ITM2_COUNT, 1 + "", item_s);
				item1.set_visible(false);
				break;
			case 3:
				item1 = _t_menu_com.set_simp_img(BOTTOM_ITM3_ICO, 65, item_id, item_s);
				item1.set_visible(true);
				item1 = _t_menu_com.set_simp_string(BOTTOM_ITM3_COUNT, 1 + "", item_s);
				item1.set_visible(false);
				break;
			default:
				break;
			}
			counter++;
		}

	}

	/**
	 * Scales a height by cur/max with integer arithmetic: 139 * 50 / 100 gives 69, the fraction
	 * being dropped. A max of 0 or below divides by 1, and the product is an int, so ori_height *
	 * cur_val must fit in an int.
	 */
	private int gen_val_height(int ori_height, int cur_val, int max_val)
	{
		int h = ori_height * cur_val / Math.max(1, max_val);
		return h;
	}

	/**
	 * While true, update_ui, set_top_dummy and set_bottom_dummy return at once, but paint still
	 * draws the values last written.
	 */
	public void lock_update(boolean b)
	{
		_locked = b;

	}

	/**
	 * Releases the images held by both panel lists, then drops the lists and dummies.
	 */
	public void release()
	{
		Set<Integer> keySet = _tree_menu.keySet();
		for (Integer key : keySet)
			_t_menu_com.release_image(_tree_menu.get(key));
		_tree_menu = null;
		_bottom_dummy = null;
		_top_dummy = null;
		// Clearing the singleton makes the next get_instance build a new object that rereads both
		// menus.
		_instance = null;
	}
}
