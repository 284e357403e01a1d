/*
 * Grenade is an Item whose main type is fixed to 51 and whose doll ids are kept in an explosion
 * pack, created together with a weapon pack. The packs must exist before any doll setter or getter
 * runs, and both constructors make sure of this.
 */
package core.item.model;

import core.item.gen_model.Explo_pak;
import core.item.gen_model.Wp_pak;

public class Grenade extends Item {

	public Wp_pak _pack_wp;
	public Explo_pak _pack_explo;

	public Grenade() {
		init_packs();
		_fusion_id = 0;
		set_main_type(51);
	}

	public Grenade(int id, String name, String info, String intro) {
		this();
		set_id(id);
		this._name = name;
		super.set_s_info(info);
		super.set_intro(intro);
	}

	/**
	 * Writes all three doll ids into the explosion pack, where the getters below read them back.
	 */
	public void set_doll_info(int dollId, int dollRoteId, int dollThrowId) {
		_pack_explo.set_doll_id(dollId);
		_pack_explo.set_doll_rote_id(dollRoteId);
		_pack_explo.set_doll_thr_id(dollThrowId);
	}

	// _________________________________________________________ Doll Access ____

	public int get_gnd_doll_rote_id() {
		return _pack_explo.get_doll_rote_id();
	}

	public int get_gnd_doll_id() {
		return _pack_explo.get_doll_id();
	}

	// _________________________________________________________ Initialization ___
	public void init_packs() {
		_pack_wp = new Wp_pak();
		_pack_explo = new Explo_pak();
	}

}
