/*
 * Builds War_Item objects from binary resources stored one per id. It then adds target settings
 * and, for recovery items, a healing amount and a doll animation pack. The doll factory is a
 * shared instance fetched when this object is built.
 */
package war.util;

import core.anime.model.Doll_Pak;
import core.anime.util.Doll_Factory;
import core.general.model.Id_pak;

import java.io.DataInputStream;
import java.io.IOException;

import war.cons.War_Item_const;
import war.model.War_Item;

public class War_Item_fac {

	private static War_Item_fac _instance;

	private Doll_Factory _fac_doll = Doll_Factory.get_instance();

	/*-------------------------------------------------------- Constructor --------------------------------------------------------*/
	public static War_Item_fac get_instance() {
		if (_instance == null)
			_instance = new War_Item_fac();
		return _instance;
	}

	private War_Item_fac() {}

	/*-------------------------------------------------------- paint & update --------------------------------------------------------*/
	/** アイテムを生成する */
	public War_Item gen_item(int item_id) {
		War_Item item = null;

		// Record layout: an int id (read but not used), a one-byte name length, the name bytes, a
		// one-byte type index, then two ints for the icon group and self id.
		String path = "/assets/data/item/" + item_id;
		DataInputStream dis = new DataInputStream(this.getClass().getResourceAsStream(path));
		try {
			//自身のID
			@SuppressWarnings("unused")
			int self_id = dis.readInt();
			// アイテム名
			int name_length = dis.readByte();
			byte[] name_buff = new byte[name_length];
			dis.read(name_buff);
			// Decoded with the platform default charset.
			String name = new String(name_buff);
			// アイテム種別
			byte grp_index = dis.readByte();
			// アイコン情報
			int img_grp_id = dis.readInt();
			int img_self_id = dis.readInt();

			dis.close();

			// The type byte is used directly as an index into ITEM_type.values(), so it must fall
			// within that enum's range.
			item = new War_Item(item_id, name, War_Item_const.ITEM_type.values()[grp_index], new Id_pak(img_grp_id, 0, img_self_id));

		} catch (IOException e) {
			// On a read error item stays null, so null is returned and the target and recovery
			// setup below is skipped.
			e.printStackTrace();
		}

		// Target field and range are looked up in constant maps keyed by item id.
		if (item != null) {
			// ターゲットタイプ設定
			item.set_tar_field(War_Item_const.TREE_TAR_FIELD.get(item_id));
			// ターゲット範囲
			item.set_tar_range(War_Item_const.TREE_TAR_RANGE.get(item_id));
			// item属性細設定
			switch (item_id) {
				// 回復アイテム類
				case 13:// 廻復丸
					// Ids 13, 14 and 15 restore 50, 250 and 100 HP and load doll packs that differ
					// only in the third argument (0, 3, 4); any other id gets no recovery setup.
					item.set_restor_hp(50);
					// doll_momole_pakを読み込む
					Doll_Pak doll_pak = _fac_doll.load_dpak_molecular(96, 19, 0, 0);
					item.set_doll_pak(doll_pak);
					break;
				case 14:// 全快丸
					item.set_restor_hp(250);
					doll_pak = _fac_doll.load_dpak_molecular(96, 19, 3, 0);
					item.set_doll_pak(doll_pak);
					break;
				case 15:// SKL回復丸
					item.set_restor_hp(100);
					doll_pak = _fac_doll.load_dpak_molecular(96, 19, 4, 0);
					item.set_doll_pak(doll_pak);
					break;
				default:
					break;
			}
		}

		return item;
	}

}
