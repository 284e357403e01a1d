/*
 * Shared helpers, held in one lazily created instance, that act on a menu given as a list of
 * MenuItem indexed by position. The setters look up the MenuSimpleItem at a position and change
 * its text, image, font or height. paint draws visible elements through the display engine.
 * set_item_visible spreads visibility along associate links, and release_image frees the image
 * groups the menu refers to.
 */
package core.menu.until;

import android.graphics.Paint;

import core.anime.model.Frag;
import core.anime.util.Img_store;
import core.display.util.Display_engine;
import core.display.util.Letter_Printer.FONT;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.menu.model.MenuElement;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;

import java.util.ArrayList;

import obnolia.Graphics;

public class Menu_Common
{
	private static Menu_Common _instance;
	private Display_engine _dsp_eng;
	private Debug_tracker _t;

	/**
	 * The first call builds the instance, which then keeps the display engine and debug tracker it
	 * fetched for all later calls.
	 */
	public static Menu_Common get_instance()
	{
		if (_instance == null)
		{
			_instance = new Menu_Common();
		}
		return _instance;
	}

	private Menu_Common()
	{
		_dsp_eng = Display_engine.getInstance();
		_t = Debug_tracker.get_instance();
	}

	/**
	 * Returns the item at pos_id only when it is a MenuSimpleItem, otherwise null; an index
	 * outside the list throws from ArrayList.get.
	 */
	public MenuSimpleItem get_msi(int pos_id, ArrayList<MenuItem> item_s)
	{
		MenuItem mi = item_s.get(pos_id);
		if (mi instanceof MenuSimpleItem)
		{
			mi = (MenuSimpleItem) mi;
		}
		else
		{
			mi = null;
		}
		return (MenuSimpleItem) mi;
	}

	/**
	 * Like the other set_simp_ helpers, pos_id must hold a MenuSimpleItem, as the item from
	 * get_msi is dereferenced directly; the changed item is returned so calls can chain.
	 */
	public MenuSimpleItem set_simp_string(int pos_id, String str, ArrayList<MenuItem> item_s)
	{
		MenuSimpleItem msi = get_msi(pos_id, item_s);
		msi.set_str(str);
		return msi;
	}

	public MenuSimpleItem set_simp_img(int pos_id, int grp_id, int img_id, ArrayList<MenuItem> item_s)
	{

		MenuSimpleItem msi = get_msi(pos_id, item_s);
		msi.set_img_info(grp_id, img_id);
		return msi;
	}

	public MenuSimpleItem set_simp_font(int pos_id, FONT font_id, ArrayList<MenuItem> item_s)
	{
		MenuSimpleItem ms = get_msi(pos_id, item_s);
		ms.set_font(font_id);
		return ms;
	}

	/**
	 * Picks a font from c_val as a percentage of m_val, using integer division: above 60 gives
	 * green, above 30 gives yellow, else red. For c_val 3 and m_val 5, fac is 300/5 = 60, which is
	 * not above 60, so the result is yellow.
	 */
	public FONT gen_the_font(int c_val, int m_val)
	{
		FONT f_id = FONT.DGI_GRN;

		// With m_val zero or negative the division is skipped and green is kept.
		if (m_val > 0)
		{
			int fac = (c_val * 100) / m_val;
			if (fac > 60)
			{
				f_id = FONT.DGI_GRN;
			}
			else if (fac > 30)
			{
				f_id = FONT.DGI_YEL;
			}
			else
			{
				f_id = FONT.DGI_RED;
			}
		}

		return f_id;
	}

	public void paint(Graphics g, ArrayList<MenuItem> item_s)
	{
		paint(g, item_s, null, null);
	}

	/**
	 * Visible items are drawn in list order; items that are neither MenuElement nor MenuSimpleItem
	 * draw nothing here.
	 */
	public void paint(Graphics g, ArrayList<MenuItem> item_s, Dual paint_base, Paint paint_otps)
	{
		// A null base is replaced by a new Dual so the offset sums below can read it.
		if (paint_base == null)
		{
			paint_base = new Dual();
		}

		for (MenuItem t_mi : item_s)
		{
			if (t_mi.is_visible())
			{
				if (t_mi instanceof MenuElement)
				{
					MenuElement me = (MenuElement) t_mi;

					Frag t_f = me.get_frag();

					Dual dis = t_f.get_dis();
					// The position is the frag displacement plus the base offset, so a
					// displacement of (10, 20) with a base of (5, 5) draws at (15, 25).
					int x = dis.get_x() + paint_base.get_x();
					int y = dis.get_y() + paint_base.get_y();

					_dsp_eng.g_display_image(g, t_f.get_FUS_id(), t_f.get_IMG_id(), x, y, t_f.get_trans(), paint_otps);
				}
				else if (t_mi instanceof MenuSimpleItem)
				{
					MenuSimpleItem msi = (MenuSimpleItem) t_mi;
					_dsp_eng.draw_menu_simple(g, msi, paint_base, paint_otps);
				}
			}
		}
	}

	public void debug_out_all_simp(String tag, ArrayList<MenuItem> item_s)
	{
		for (MenuItem t_mi : item_s)
		{
			if (t_mi instanceof MenuSimpleItem)
			{
				_t.echo(this, tag + " menu simp:", t_mi);
			}
		}
	}

	public void update_rect_height(int pos_id, ArrayList<MenuItem> item_s, int c_val, int m_val)
	{
		MenuSimpleItem msi = get_msi(pos_id, item_s);
		msi.update_height(c_val, m_val);
	}

	/**
	 * Sets visibility at pos, then recurses into each id in its associate list, so linked items
	 * and their own associates show or hide together; a null associate list ends that branch.
	 */
	public void set_item_visible(int pos, boolean visi, ArrayList<MenuItem> item_s)
	{

		MenuItem t_mi = item_s.get(pos);
		t_mi.set_visible(visi);

		int[] ass_ids = t_mi.get_associate_s();

		if (ass_ids != null)
		{
			for (int ass_id : ass_ids)
			{
				set_item_visible(ass_id, visi, item_s);
			}
		}
	}

	/**
	 * Collects each distinct image group id the menu uses, then asks the image store to remove
	 * each group once.
	 */
	public void release_image(ArrayList<MenuItem> item_s)
	{
		Img_store t_img_store = Img_store.get_instance();
		ArrayList<Integer> related_id_s = new ArrayList<Integer>();

		for (MenuItem t_mi : item_s)
		{
			if (t_mi instanceof MenuElement)
			{
				MenuElement t_me = (MenuElement) t_mi;
				Frag t_f = t_me.get_frag();
				int f_id = t_f.get_FUS_id();
				if (!related_id_s.contains(f_id))
					related_id_s.add(f_id);
			}
			else if (t_mi instanceof MenuSimpleItem)
			{
				MenuSimpleItem t_msi = (MenuSimpleItem) t_mi;
				Dual t_img_d = t_msi.get_img_info();
				if (t_img_d != null)
				{
					// For a simple item, the x of its image info is taken as the group id.
					int f_id = t_img_d.get_x();
					if (!related_id_s.contains(t_img_d.get_x()))
						related_id_s.add(f_id);
				}
			}
		}

		// exclude system sig
		related_id_s.remove(Integer.valueOf(81));

		// Group 81 was removed above by value, since Integer.valueOf selects remove(Object) rather
		// than remove(int index); every other collected group is released.
		for (Integer img_d : related_id_s)
		{
			t_img_store.remove_img_group(img_d.intValue());
		}

	}

}
