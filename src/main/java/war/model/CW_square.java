/*
 * Holds one battlefield grid cell: its nine-grid position, owning field role, grid coordinates,
 * current state and an optional effect. Its image id is derived from field and state together in
 * set_state through the TREE_GRID_IMG_ID table, so the constructor assigns _field before calling
 * set_state.
 */
package war.model;

import constants.Pos_const.NINE_GRID;

import core.anime.model.Summon;
import core.general.model.Dual;
import core.persona.cons.Persona_const.Field_role;

import war.cons.War_const.GRID_state;

import static war.cons.War_const.TREE_GRID_IMG_ID;

/**
 * 战场格
 */

public class CW_square {// class_war_square
	private Summon _effect;
	private int _img_id;
	private GRID_state _state;
	private NINE_GRID _grid;
	private Field_role _field;
	private Dual _grid_pos;

	public CW_square(NINE_GRID grid, Field_role field, Dual pos) {
		_grid = grid;
		_field = field;
		_grid_pos = pos;
		set_state(GRID_state.DEFAULT);
	}

	public NINE_GRID get_grid() {
		return _grid;
	}

	public Field_role get_field() {
		return _field;
	}

	public GRID_state get_state() {
		return _state;
	}

	public Dual get_grid_pos() {
		return _grid_pos;
	}

	public int get_img_id() {
		return _img_id;
	}

	public Summon get_effect() {
		return _effect;
	}

	public void set_field(Field_role field) {
		_field = field;
	}

	/**
	 * Picks this field's image array from the table and indexes it by the state's ordinal.
	 * set_field does not refresh _img_id, so call set_state after changing the field.
	 */
	public void set_state(GRID_state state) {
		int[] img_index_s = TREE_GRID_IMG_ID.get(_field);
		_img_id = img_index_s[state.ordinal()];
		_state = state;
	}

	public void set_effect(Summon effect) {
		_effect = effect;
	}

}
