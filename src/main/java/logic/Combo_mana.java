/*
 * Filters combo lists and reads one combo record from a bundled binary resource, through one
 * lazily created shared instance. pickup_combos and refine_combos_by_lv each build a new list from
 * the one they are given, so callers can chain them: first by owner, then by level.
 */
package logic;

import java.io.DataInputStream;
import java.io.IOException;

import model.structure.Combo;
import model.structure.OniVector;

public class Combo_mana {
	public static Combo_mana _instance = null; 

	private Combo_mana() {}
	/**
	 * The instance is created lazily with no locking, so the first caller builds it.
	 */
	public static Combo_mana get_instance() {
		if (_instance == null)
			_instance = new Combo_mana();
		return _instance;
	}

	/** lấy tổ hợp chiêu theo owner_id */
	public OniVector pickup_combos(OniVector combo_pool, int owner_id) {
		OniVector combo_s = new OniVector();
		for (int i = 0; i < combo_pool.size(); i++) {
			Combo combo_solo = (Combo)combo_pool.get(i);
			if (combo_solo.get_owner_id() == owner_id)
				combo_s.add(combo_solo);
		}
		return combo_s;
	}
	/** loại bỏ những combo mà lv min của combo lớn hơn hoặc bằng lv hiện tại */
	public OniVector refine_combos_by_lv(OniVector liv_combos, int lv) {
		OniVector combo_s = new OniVector();
		for (int i = 0; i < liv_combos.size(); i++) {
			Combo combo_solo = (Combo)liv_combos.get(i);
			// The comparison is strict, so a combo whose min lv equals lv is dropped: with lv 5,
			// min lv 4 stays and min lv 5 goes.
			if(lv > combo_solo.get_min_lv())
				combo_s.add(combo_solo);
		}
		return combo_s;
	}

	/**đọc dữ liệu chiêu thứ id từ file bin tài nguyên*/
	public Combo gen_combat(int id) {
		Combo combo = null;
		DataInputStream dis = new DataInputStream(getClass().getResourceAsStream("/assets/img/avt/"));

		try {
			// Each earlier record is passed over by reading an int byte count and then skipping
			// that many bytes.
			for(int i = 0; i < id; i++) {//bỏ qua chiêu ko cần đọc
				int size = dis.readInt();
				dis.skipBytes(size);
			}
			//đọc chiêu id
			int _owner_id = dis.readInt();
			int _min_lv = dis.readInt();
			int _CD = dis.readInt();
			int _levtime = dis.readInt();
			// The key list is an int count followed by that many ints.
			int size = dis.readInt();
			int[] _combo_keys = new int[size];
			for(int i = 0; i < size; i++)
				_combo_keys[i] = dis.readInt();
			int _hp_needed_per = dis.readInt();
			int _en_needed_per = dis.readInt();
			// One count sets the length of all three arrays: the hp, en and stm needs are each
			// that many ints, stored one array after another.
			size = dis.readInt();
			int[] _hpNeeds = new int[size];
			for(int i = 0; i < size; i++)
				_hpNeeds[i] = dis.readInt();
			int[] _enNeeds = new int[size];
			for(int i = 0; i < size; i++)
				_enNeeds[i] = dis.readInt();	
			int[] _stmNeeds = new int[size];
			for(int i = 0; i < size; i++)
				_stmNeeds[i] = dis.readInt();
			int _level = dis.readInt();
			int _max_level = dis.readInt();
			// The name and the intro are each an int count followed by that many chars, and
			// readChar takes two bytes per char.
			size = dis.readInt();
			char[] nameChars = new char[size];
			for(int i = 0; i < size; i++)
				nameChars[i] = dis.readChar();
			size = dis.readInt();
			char[] introChars = new char[size];
			for(int i = 0; i < size; i++)
				introChars[i] = dis.readChar();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally runs whether the reads finished or threw.
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return combo;
	}
}
