/*
 * Finds free grid cells on one side of the battlefield by checking squares against every unit on
 * every layer. gen_empty_area_FSIDE filters squares by field and passes each occupancy test to
 * check_grid_empty.
 */
package war.util;

import constants.Pos_const;

import core.persona.cons.Persona_const;
import core.persona.model.Dummy;

import java.util.ArrayList;
import java.util.TreeMap;

import war.model.CW_square;

public class Square_mana {

	private static Square_mana _instance;

	/*-------------------------------------------------------- Constructor --------------------------------------------------------*/
	public static Square_mana get_instance() {
		if (_instance == null)
			_instance = new Square_mana();
		return _instance;
	}

	/*-------------------------------------------------------- paint & update --------------------------------------------------------*/
	/**
	 * 指定fieldのうち、dummyのいない空きgridを集める
	 * @param field 対象のfield
	 */
	public ArrayList<Pos_const.NINE_GRID> gen_empty_area_FSIDE(Persona_const.Field_role field, TreeMap<Pos_const.NINE_GRID, CW_square> square_t, TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {

		// Results come out in the key order of square_t, because TreeMap.values() iterates by key.
		ArrayList<Pos_const.NINE_GRID> empty_area = new ArrayList<>();

		// Squreのエリア集め
		for (CW_square square : square_t.values())
			// 場所チェック
			if (field == square.get_field())
				// 空きチェック
				if (check_grid_empty(square.get_grid(), layer_dummy_t))
					empty_area.add(square.get_grid());
		return empty_area;
	}

	/** whether an area is empty or not*/
	public boolean check_grid_empty(Pos_const.NINE_GRID grid, TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {
		// Each call scans every unit on every layer, so a grid is free only if no dummy's NINESOME
		// equals it; an empty layer map makes every grid free.
		for (ArrayList<Dummy> list : layer_dummy_t.values())
			for (Dummy dummy : list)
				if (grid == dummy.get_NINESOME())
					return false;
		return true;
	}

}
