/*
 * Mineral is an Item that also records a magic type and energy points.
 */
package core.item.model;

public class Mineral extends Item {

	public int _magic_type;
	public int _engy_pt;

	public void set_type(int mineral_type, int magic_type, int engy_pt) {
		super.set_general_item_type(mineral_type);
		this._magic_type = magic_type;
		this._engy_pt = engy_pt;
	}
}
