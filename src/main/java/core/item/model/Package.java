/*
 * Package keeps an inventory in two forms: weapons, whose ids are below 30, are stored as separate
 * objects in a vector, while other items are kept as parallel id and count lists. Counts change
 * through updateItemCount, and getItems builds filtered views by asking the item factory for each
 * stored id and matching its main type.
 */
package core.item.model;

import core.general.util.Debug_tracker;

import factories.ItemFactory;

import model.structure.IntList;
import model.structure.OniVector;

public class Package {
	private IntList _itemIds = new IntList(5);
	private IntList _itemCounts = new IntList(5);
	public OniVector _weapons = new OniVector(5);

	// ------------------- DEBUG ----------------------------------------
	private Debug_tracker _t = Debug_tracker.get_instance();

	// ====================================================== CONSTRUCTOR =======

	public Package() {
		init();
	}

	// =================================================== METHODES ===========

	private void init() {
		// Replacing the lists here lets initPackage discard earlier contents before it loads new
		// ids.
		_itemIds = new IntList(5);
		_itemCounts = new IntList(5);
		_weapons = new OniVector(5);
	}

	// ------------------------------------------------------------- get
	// ------ category
	public OniVector getItems(int category) {
		// Category 3 returns the live weapon vector, categories 0, 1, 2, 4 and 5 return a newly
		// built vector, and any other value returns null; types 53 and 56 fall in both 0 and 5.
		OniVector vec = null;
		switch (category) {
		case 0:
			vec = getItemVector(new int[] { 50, 51, 52, 53, 56 });
			break;
		case 1:
			vec = getItemVector(new int[] { 58 });
			break;
		case 2:
			vec = getItemVector(new int[] { 55 });
			break;
		case 3:
			vec = _weapons;
			break;
		case 4:
			vec = getItemVector(new int[] { 57 });
			break;
		case 5:
			vec = getItemVector(new int[] { 53, 56 });
			break;
		default:
			break;
		}

		return vec;
	}

	private ItemFactory _fact_item = ItemFactory.getInstance();

	public OniVector getItemVector(int[] types) {
		OniVector vec = new OniVector();
		Item item_solo;
		int length = _itemIds.size();
		int id, item_type;
		int typeCount = types.length;
		for (int i = 0; i < length; i++) {
			id = _itemIds.get(i);
			// Each stored id is fetched from the factory, given the count at the same list
			// position, and added once if its main type matches any entry of types; the break
			// stops a second match.
			if(id >=0){
			item_solo = _fact_item.getItem(id);
			if (item_solo != null) {
				item_solo._count = _itemCounts.get(i);
				item_type = item_solo.get_main_type();
				for (int j = 0; j < typeCount; j++) {
					if (item_type == types[j]) {
						item_solo._count = _itemCounts.get(i);
						vec.add(item_solo);
						break;
					}
				}
			}
			}
		}
		return vec;
	}

	public void updateItemCount(int id, int count) {
		if(id>=0){
		Eq_Weapon weapon;
		Item item;
		// ---------------------------
		int index = _itemIds.contains(id);
		// ---------------------------
		if (index < 0) {
			// A new weapon id with count 3 adds three clones, each with count 1, so every copy is
			// its own vector entry; other new ids enter the lists only if the factory returns an
			// item.
			if (count >= 1) {
				if (id < 30) {
					weapon = ((Eq_Weapon) _fact_item.getItem(id));
					if (weapon != null) {
						weapon._count = 1;
						for (int i = 0; i < count; i++) {
							addWeapon((Eq_Weapon) weapon.clone());
						}
					}
				} else {
					item = _fact_item.getItem(id);
					if (item != null) {
						_itemIds.add(id);
						_itemCounts.add(count);
					}
				}
			}
		} else {
			if (id < 30) {
				weapon = ((Eq_Weapon) _fact_item.getItem(id));
				removeWeapon(weapon);
			} else {
				// When plus reports false, the id and its count are dropped together so both lists
				// keep matching positions.
				if (!_itemCounts.plus(index, count)) {
					_itemIds.remove(index);
					_itemCounts.remove(index);
				}
			}
		}
		}
	}

	public void updateItemCount(Item item, int count) {
		if (item.get_id() < 30) {
			// A negative count removes that many equal weapons, so -2 removes the first two
			// matches; the size check skips removal when the vector is empty.
			if (count < 0) {
				int size = _weapons.size();
				if (size >= 1) {
					removeWeapons(item, -count, size);
				}
			} else {
				for (int i = 0; i < count; i++) {
					_weapons.add(item);
				}
			}

		} else {
			updateItemCount(item.get_id(), count);
		}
	}

	private void removeWeapons(Item item, int count, int size) {
		int rCount = 0;
		for (int ind = 0; ind < size; ind++) {
			if (item.equals(_weapons.get(ind))) {
				_weapons.removeElementAt(ind);
				// the following elements shifted down by one
				ind--;
				// Shrinking size with the vector keeps the loop bound valid after each removal.
				size--;
				rCount++;
				if (rCount >= count) {
					return;
				}
			}
		}
	}

	public void addWeapon(Eq_Weapon weapon) {
		_weapons.add(weapon);
	}

	public void removeWeapon(Eq_Weapon weapon) {
		_weapons.removeElement(weapon);
	}

	public int contains(int id) { // ---------- NE TRAITE PAS LES WEAPONS DU TOUT
		return _itemIds.contains(id);
	}

	public void initPackage(int[] ids, int[] counts) {
		init();
		int length = ids.length;
		for (int i = 0; i < length; i++) {
			updateItemCount(ids[i], counts[i]);
		}
	}

	public IntList get_itemIds() {
		return _itemIds;
	}

	public IntList get_itemCounts() {
		return _itemCounts;
	}

	public void removeWeapon(int itemInd) {
		_weapons.removeElementAt(itemInd);

	}

	@Override
	public String toString() {
		String val = "\r\n";
		Item item;
		int count;
		int length = _weapons.size();
		for (int i = 0; i < length; i++) {
			item = (Item) _weapons.get(i);
			val += item._name;
			val += "\r\n";
		}
		length = _itemIds.size();
		for (int i = 0; i < length; i++) {
			item = _fact_item.getItem(_itemIds.get(i));
			count = _itemCounts.get(i);
			val += item._name + " * " + count;
			val += "\r\n";
		}
		return val;
	}
}
