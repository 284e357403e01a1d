/*
 * Builds the battle screen's overlay menus as one shared instance. The constructor loads item
 * lists from Menu_Factory and styles their entries through Menu_Common, and paint draws every list
 * held in _all_item_s. Callers push game state through the update methods. These rewrite the
 * strings, images or bar heights of entries addressed by index within one list. The combo list is
 * painted only while update_combo_score has a nonzero score.
 */
package war.menu;

import core.display.util.Letter_Printer.FONT;
import core.general.model.Dual;
import core.menu.Menu_const.MENU_ELM_TYPE;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.menu.until.Menu_Common;
import core.menu.until.Menu_Factory;
import core.persona.model.Dummy;

import java.util.ArrayList;

import obnolia.Graphics;

import static war.cons.War_const.TREE_DUMMY_AVT;

public class War_UI {
	private static final String STR_REWARD = "REWARD";
	private static final String STR_ITEMS = "ITEMS";
	private static final String STR_WEAPONS = "WEAPONS";

	/**
	 * Indexes are positions within one particular item list. Equal values, such as the player
	 * energy bar and the first combo digit (both 2), do not clash because each is used only with
	 * its own list.
	 */
	private static final int INDEX_PLY_EN_RECT = 2;
	private static final int INDEX_PLY_HP_RECT = 1;
	private static final int INDEX_PLY_STM_RECT = 3;
	private static final int INDEX_FOE_HP_RECT = 4;
	private static final int INDEX_FOE_EN_RECT = 5;
	private static final int INDEX_FOE_STM_RECT = 6;
	private static final int INDEX_COMBO_BIT_0 = 2;
	private static final int INDEX_COMBO_BIT_1 = 3;
	private static final int INDEX_TAB_REWARD = 1;
	private static final int INDEX_REWARD_LV = 2;
	private static final int INDEX_REWARD_VAL_CUR = 4;
	private static final int INDEX_REWARD_VAL_MAX = 5;
	private static final int INDEX_PLY_NAME = 11;
	private static final int INDEX_PLY_AVT = 13;
	private static final int INDEX_FOE_NAME = 12;
	private static final int INDEX_FOE_AVT = 14;
	private static final int INDEX_MONEY_VAL = 11;
	private static final int INDEX_AMMO_CUR = 12;
	private static final int INDEX_AMMO_MAX = 13;
	private static final int INDEX_TAB_WP = 14;
	private static final int INDEX_TAB_ITM = 15;
	private static final int INDEX_WP_ICON = 16;
	private static War_UI _instance = null;
	private Menu_Common _t_menu_com;
	private ArrayList<MenuItem> _dummy_item_s, _equi_item_s, _reward_item_s,
			_sim_item_s, _combo_item_s;
	/**
	 * Lists that are painted, in insertion order: the dummy, equipment, reward and simple lists,
	 * plus the combo list while a combo is showing.
	 */
	private ArrayList<ArrayList<MenuItem>> _all_item_s;
	private Menu_Factory _fac_men;

	public static War_UI get_instance() {
		if (_instance == null) {
			_instance = new War_UI();
		}
		return _instance;
	}

	/**
	 * init_tools must run first, since init_item_s reads through _fac_men and styles through
	 * _t_menu_com, which would otherwise still be null.
	 */
	private War_UI() {
		init_tools();
		init_item_s();
	}

	private void init_item_s() {
		// The dummy list holds both fighters' names, avatars and three bar entries per side. Each
		// bar entry is switched to the RECT type so update_rect_height can resize it later, and
		// both sides use the same colour for each stat.
		_dummy_item_s = _fac_men
				.read_menu_IO(12);

		_t_menu_com.set_simp_font(INDEX_FOE_NAME,
				FONT.STD_RED, _dummy_item_s);
		_t_menu_com.set_simp_font(INDEX_PLY_NAME,
				FONT.STD_BLU, _dummy_item_s);

		MenuSimpleItem msi = _t_menu_com.get_msi(
				INDEX_PLY_HP_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xff00ff18);
		msi = _t_menu_com.get_msi(
				INDEX_PLY_EN_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xff00f0ff);
		msi = _t_menu_com.get_msi(
				INDEX_PLY_STM_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xffffffcc);
		msi = _t_menu_com.get_msi(INDEX_FOE_HP_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xff00ff18);
		msi = _t_menu_com.get_msi(INDEX_FOE_EN_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xff00f0ff);
		msi = _t_menu_com.get_msi(INDEX_FOE_STM_RECT, _dummy_item_s);
		msi.set_type(MENU_ELM_TYPE.RECT);
		msi.set_color(0xffffffcc);

		_combo_item_s = _fac_men.read_menu_IO(13);
		// Both combo digits start blank, so nothing shows until update_combo_score writes real
		// digits.
		msi = _t_menu_com.get_msi(INDEX_COMBO_BIT_0, _combo_item_s);
		msi.set_font(FONT.BIG_ITA);
		msi.set_str("");
		msi = _t_menu_com.get_msi(INDEX_COMBO_BIT_1, _combo_item_s);
		msi.set_font(FONT.BIG_ITA);
		msi.set_str("");

		_equi_item_s = _fac_men
				.read_menu_IO(14);
		// set_simp_font returns the styled entry, so its starting text can be set in the same
		// statement. Here the ammo counters start at "0".
		_t_menu_com.set_simp_font(INDEX_AMMO_CUR, FONT.DGI_BLU, _equi_item_s)
				.set_str("0");
		_t_menu_com.set_simp_font(INDEX_AMMO_MAX, FONT.DGI_BLU, _equi_item_s)
				.set_str("0");
		_t_menu_com.set_simp_font(INDEX_TAB_WP, FONT.SUBT_GRN, _equi_item_s)
				.set_str(STR_WEAPONS);
		_t_menu_com.set_simp_font(INDEX_TAB_ITM, FONT.SUBT_GRN, _equi_item_s)
				.set_str(STR_ITEMS);
		_t_menu_com.set_simp_img(INDEX_WP_ICON,
				65, 32, _equi_item_s);

		_reward_item_s = _fac_men
				.read_menu_IO(15);
		_t_menu_com.set_simp_font(INDEX_TAB_REWARD, FONT.SUBT_GRN,
				_reward_item_s).set_str(STR_REWARD);
		_t_menu_com.set_simp_font(INDEX_REWARD_LV, FONT.CYB_MID, _reward_item_s)
				.set_str("0");
		_t_menu_com.set_simp_font(INDEX_REWARD_VAL_CUR, FONT.DGI_BLU,
				_reward_item_s);
		_t_menu_com.set_simp_font(INDEX_REWARD_VAL_MAX, FONT.DGI_BLU,
				_reward_item_s);

		_sim_item_s = _fac_men
				.read_menu_IO(16);
		_t_menu_com.set_simp_font(INDEX_MONEY_VAL, FONT.CYB_MID, _sim_item_s)
				.set_str("0");

		_all_item_s = new ArrayList<ArrayList<MenuItem>>();
		_all_item_s.add(_dummy_item_s);
		_all_item_s.add(_equi_item_s);
		_all_item_s.add(_reward_item_s);
		_all_item_s.add(_sim_item_s);
	}

	private void init_tools() {
		_t_menu_com = Menu_Common.get_instance();
		_fac_men = Menu_Factory.get_instance();
	}

	/**
	 * Lists are drawn in the order of _all_item_s, so the combo list, added last, is drawn after
	 * the others.
	 */
	public void paint(Graphics g) {
		for (ArrayList<MenuItem> item_s : _all_item_s) {
			_t_menu_com.paint(g, item_s);
		}
	}

	/**
	 * Refreshes the foe side of the dummy list. It sets the name, an avatar looked up in
	 * TREE_DUMMY_AVT by the dummy's id, and the energy, hit point and stamina bars, each given its
	 * current and maximum value.
	 */
	public void update_foe(Dummy dummy) {
		Integer avt_id = TREE_DUMMY_AVT.get(dummy.get_civ_pak().get_DUMMY_id());
		_t_menu_com.set_simp_string(INDEX_FOE_NAME, dummy.get_name(),
				_dummy_item_s);
		_t_menu_com.set_simp_img(INDEX_FOE_AVT,
				62, avt_id, _dummy_item_s);
		_t_menu_com.update_rect_height(INDEX_FOE_EN_RECT, _dummy_item_s, dummy
				.get_soldier_pak().get_en(), dummy.get_soldier_pak()
				.get_en_max());
		_t_menu_com.update_rect_height(INDEX_FOE_HP_RECT, _dummy_item_s, dummy
				.get_civ_pak().get_hp_cur(), dummy.get_civ_pak().get_hp_maxi());
		_t_menu_com.update_rect_height(INDEX_FOE_STM_RECT, _dummy_item_s, dummy
				.get_civ_pak().get_stm_cur(), dummy.get_civ_pak().get_stm_max());
	}

	/**
	 * Same steps as update_foe, but against the player's entries.
	 */
	public void update_ply(Dummy dummy) {
		Integer avt_id = TREE_DUMMY_AVT.get(dummy.get_civ_pak().get_DUMMY_id());
		_t_menu_com.set_simp_string(INDEX_PLY_NAME, dummy.get_name(),
				_dummy_item_s);
		_t_menu_com.set_simp_img(INDEX_PLY_AVT,
				62, avt_id, _dummy_item_s);
		_t_menu_com.update_rect_height(INDEX_PLY_EN_RECT, _dummy_item_s, dummy
				.get_soldier_pak().get_en(), dummy.get_soldier_pak()
				.get_en_max());
		_t_menu_com.update_rect_height(INDEX_PLY_HP_RECT, _dummy_item_s, dummy
				.get_civ_pak().get_hp_cur(), dummy.get_civ_pak().get_hp_maxi());
		_t_menu_com.update_rect_height(INDEX_PLY_STM_RECT, _dummy_item_s, dummy
				.get_civ_pak().get_stm_cur(), dummy.get_civ_pak().get_stm_max());
	}

	public void update_chest_lv(int new_lv) {
		_t_menu_com.set_simp_string(INDEX_REWARD_LV, "" + new_lv,
				_reward_item_s);
	}

	/**
	 * The Dual carries the chest's current value in x and its maximum in y, shown in two separate
	 * entries.
	 */
	public void update_chest_val(Dual chest_val) {
		_t_menu_com.set_simp_string(INDEX_REWARD_VAL_CUR, ""
				+ chest_val.get_x(), _reward_item_s);
		_t_menu_com.set_simp_string(INDEX_REWARD_VAL_MAX, ""
				+ chest_val.get_y(), _reward_item_s);
	}

	public void update_wp() {

	}

	public void update_money(int money) {
		_t_menu_com.set_simp_string(INDEX_MONEY_VAL, money + "", _sim_item_s);
	}

	/**
	 * A zero score hides the combo list by removing it from the painted lists. Otherwise the combo
	 * list is added only while fewer than five lists are held; with four base lists, this guard
	 * stops a second copy on repeated calls. The score is split into digits: 37 gives bit_0 = 7
	 * and bit_1 = 3.
	 */
	public void update_combo_score(int score) {
		if (score == 0) {
			_all_item_s.remove(_combo_item_s);
		} else {
			if (_all_item_s.size() < 5) {
				_all_item_s.add(_combo_item_s);
			}
			int bit_0 = score % 10;
			int bit_1 = score / 10;
			_t_menu_com.set_simp_string(INDEX_COMBO_BIT_0, "" + bit_0,
					_combo_item_s);
			_t_menu_com.set_simp_string(INDEX_COMBO_BIT_1, "" + bit_1,
					_combo_item_s);
		}

	}

}
