/*
 * Answers item rules for a shared, lazily created manager: whether an item can be given a shortcut
 * or can be used, both decided by the item's main type. The private constructor gets the debug
 * tracker, item factory and Sac_mana singletons before any other method can run.
 */
package logic;

import core.general.util.Debug_tracker;
import core.item.model.Ammo;
import core.item.model.Eq_Weapon;
import core.item.model.Item;
import core.item.util.Sac_mana;
import core.persona.model.Dummy;

import factories.ItemFactory;

public class Item_Manager {

	private static Item_Manager _instance;

	private Debug_tracker _t;
	private ItemFactory _fact_item;
	private Sac_mana _mana_sac;

	public static Item_Manager getInstance() {
		if (_instance == null)
			_instance = new Item_Manager();
		return _instance;
	}
	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_fact_item = ItemFactory.getInstance();
		_mana_sac = Sac_mana.get_instance();
	}

	/**
	 * The constructor is private, so getInstance is the only way to get the manager.
	 */
	private Item_Manager() {
		init_tools();
	}
	/**hiện luôn trả về true
	 */
	private boolean checkEnable(Eq_Weapon wp, Ammo ammo) {
	return true;
	}

	private Item getItemByPosition(Dummy living, int position) {
		Item item = null;
		int itemId = -1;
		if( itemId > -1)
			item = _fact_item.getItem(itemId);
		return item;
	}

	/**item loại 50 và 51 có thể gán phím tắt*/
	public boolean checkCanBeShortcut(Item item) {
		// item must be non-null, and any type other than 50 or 51 keeps the default false.
		boolean reval = false;
		int type = item.get_main_type();
		switch (type) {
		case 50:
		case 51:
			reval = true;
			break;
		}
		return reval;
	}
	/**chỉ item loại 50 sử dụng được*/
	public boolean checkCanUse(Item item) {
		// Usable is a narrower rule than shortcut-capable: type 51 can take a shortcut but returns
		// false here.
		boolean reval = false;
		int type = item.get_main_type();
		switch (type) {
		case 50:
			reval = true;
			break;
		}
		return reval;
	}
	private void updateLivingProp(Dummy living, Eq_Weapon wp) {
	}
	private void updateWpProp(Eq_Weapon wp, Ammo ammo, boolean type) {
	}

}
