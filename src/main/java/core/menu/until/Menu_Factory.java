/*
 * Builds a menu's item list from a binary resource named by the menu id. read_menu_IO reads an
 * item count, then for each item a type byte that selects read_frame, read_element or read_simple.
 * Each reader uses the item's list index as its id and links a parent that must already be in the
 * list. read_table_s reads the optional short tables for associates, keys and targets.
 */
package core.menu.until;

import core.menu.Menu_const;
import core.menu.model.MenuElement;
import core.menu.model.MenuFrame;
import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Menu_Factory {
	private static Menu_Factory _instance;

	public static Menu_Factory get_instance() {
		if (_instance == null) {
			_instance = new Menu_Factory();
		}
		return _instance;
	}

	private Menu_Factory() {
	}

	/**
	 * Layout: an int count, then per item a type byte and that type's fields. On an IOException
	 * the items read so far are returned, or null if the count itself could not be read.
	 */
	public ArrayList<MenuItem> read_menu_IO(int id) {
		ArrayList<MenuItem> item_s = null;
		String path = "/assets/data/menu/" + id;
		DataInputStream dis = new DataInputStream(
				getClass().getResourceAsStream(path));
		

		try {
			int s = dis.readInt();
			item_s = new ArrayList<MenuItem>(s);

			for (int i = 0; i < s; i++) {
				// The byte is used as an ordinal, so stored values must follow the declaration
				// order of MENU_IMPORT_TYPE.
				Menu_const.MENU_IMPORT_TYPE m_type = Menu_const.MENU_IMPORT_TYPE
						.values()[dis.readByte()];

				Object box;

				switch (m_type) {

				case TYPE_FRAME:
					box = read_frame(i, dis, item_s);
					item_s.add((MenuFrame) box);
					break;
				case TYPE_ELEMENT:
					box = read_element(i, dis, item_s);
					item_s.add((MenuElement) box);
					break;

				case TYPE_SIMPLE:
					box = read_simple(i, dis, item_s);
					item_s.add((MenuSimpleItem) box);
					break;

				default:
					break;
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}finally
		{
			try {
				// The stream is closed whether reading ends normally or by an IOException.
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return item_s;

	}

	/**
	 * Fields in order: visible flag, parent byte, subtype byte, then x, y, w, h, ancho and
	 * char_flag as signed shorts.
	 */
	private MenuSimpleItem read_simple(int id, DataInputStream dis,
			ArrayList<MenuItem> item_s) throws IOException {

		boolean visi = dis.readBoolean();

		byte parent_id = dis.readByte();
		byte s_type = dis.readByte();

		int x = dis.readShort();
		int y = dis.readShort();
		int w = dis.readShort();
		int h = dis.readShort();

		int ancho = dis.readShort();
		int char_flag = dis.readShort();

		MenuSimpleItem msi = new MenuSimpleItem(id, visi, s_type, x, y, w, h,
				ancho, char_flag);

		// A parent byte of 0 means no parent, so item 0 can never be a parent; a positive id must
		// index an earlier MenuFrame, or get or the cast throws.
		if (parent_id > 0) {
			msi.set_parent((MenuFrame) item_s.get(parent_id));
		}
		return msi;
	}

	private MenuElement read_element(int id, DataInputStream dis,
			ArrayList<MenuItem> item_s) throws IOException {

		boolean visi = dis.readBoolean();

		byte parent_id = dis.readByte();
		byte sub_type = dis.readByte();

		int x = dis.readShort();
		int y = dis.readShort();

		// A transform byte, then the group and image ids, follow the position.
		byte trans = dis.readByte();
		int grp_id = dis.readShort();
		int img_id = dis.readShort();

		// The three tables are read in a fixed order (associates, keys, targets), and each may
		// come back null.
		int[] associate_s = read_table_s(dis);
		int[] keys_s = read_table_s(dis);
		int[] targets_s = read_table_s(dis);

		MenuElement me = new MenuElement(id, visi, sub_type, grp_id, img_id, x,
				y, trans, associate_s, keys_s, targets_s);

		if (parent_id > 0) {
			me.set_parent((MenuFrame) item_s.get(parent_id));
		}
		return me;
	}

	private MenuFrame read_frame(int id, DataInputStream dis,
			ArrayList<MenuItem> item_s) throws IOException {

		boolean visi = dis.readBoolean();

		byte parent_id = dis.readByte();
		byte sub_type = dis.readByte();

		int[] associate_s = read_table_s(dis);
		int[] keys_s = read_table_s(dis);
		int[] targets_s = read_table_s(dis);

		MenuFrame mf = new MenuFrame(id, visi, sub_type, associate_s, keys_s,
				targets_s);
		if (parent_id > 0) {
			mf.set_parent((MenuFrame) item_s.get(parent_id));
		}
		return mf;
	}

	/**
	 * Reads a signed short count, then that many shorts. A count of 2 followed by 4 and 7 gives
	 * {4, 7}, while a count of 0 or less yields null rather than an empty array.
	 */
	private int[] read_table_s(DataInputStream dis) {
		int[] ass_s = null;
		try {
			int s = dis.readShort();

			if (s >= 1) {

				ass_s = new int[s];

				for (int i = 0; i < ass_s.length; i++) {
					ass_s[i] = dis.readShort();
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return ass_s;
	}
}
