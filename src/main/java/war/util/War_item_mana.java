package war.util;

import core.CC.cons.Button_Const;
import core.persona.model.Dummy;

import war.cons.War_const;
import war.model.War_Item;

public class War_item_mana {

	private static War_item_mana _instance;

	/*-------------------------------------------------------- Constructor --------------------------------------------------------*/
	public static War_item_mana get_instance() {
		if (_instance == null)
			_instance = new War_item_mana();
		return _instance;
	}

	private War_item_mana() {}

	/*-------------------------------------------------------- use_item --------------------------------------------------------*/
	/** itemを使用する */
	public void use_item(War_Item item, Dummy targ) {

	}

	/** このアイテムが使用後targ選択が必要か判定 */
	public boolean need_set_targ(War_Item item) {
		boolean need_set_targ = false;
		switch (item.get_id()) {
			/*-- target選択不要系item一覧 --*/
			case 1: // ＦＩＲＥ
			case 2: // ＣＥＲＯ
			case 4: // ＩＣＥ
			case 6: // ＧＵＮＳ
			case 9: // 剣（ソード）
			case 10: // 剣（ナイフ）
			case 11: // 剣（アックス）
			case 12: // 剣（マヌーフ）
			case 16: // フレイム  
			case 17: // プロジェクト  
			case 18: // ボルケーノ
			case 19: // グレネード
			case 20: // カッターシートBB
			case 21: // ゴーレムシートLL
				need_set_targ = false;
				break;
			/*-- target選択必要系item一覧 --*/
			case 0: // 装備解除
			case 3: // 灯護力
			case 5: // 投護希
			case 7: // フィンガー
			case 8: // 包丁 
			case 13: // 廻復丸  
			case 15: // SK回復丸M
			case 22: // 救心  ( 	１ターン敵狙わない)
			case 23: // 使徒の糧( 	１ターン敵狙わない)
				need_set_targ = true;
				break;
		}
		return need_set_targ;
	}

	/*-------------------------------------------------------- gette & setter --------------------------------------------------------*/
	/** 当該アイテムのターゲットタイプ（ANY、GRID、DUMMY）を返す */
	public War_const.ITEM_targ_typ item_targ_type(War_Item item) {
		War_const.ITEM_targ_typ typ = null;
		int id = item.get_id();
		switch (id) {
			// 自由指定
			case 8:// 包丁 
				typ = War_const.ITEM_targ_typ.ANY;
				break;
			// 限定なし
			case 0://装備解除
				typ = War_const.ITEM_targ_typ.ANY;
				break;
			// 境のみ
			case 22: // 救心
				typ = War_const.ITEM_targ_typ.GRID;
				break;
			case 23://使徒の糧
				typ = War_const.ITEM_targ_typ.GRID;
				break;
			case 1://Fire
			case 2://Cero
			case 4://Ice
				typ = War_const.ITEM_targ_typ.GRID;
				break;
			// dummyのみ対象
			case 3:// 灯護力
			case 5:// 投護希
			case 7:// フィンガー
			case 9:// 剣（ソード）
			case 11:// 剣（アックス）
			case 12:// 剣（マヌーフ）
			case 13:// 廻復丸  
			case 15:// SK回復丸M
				typ = War_const.ITEM_targ_typ.DUMMY;
				break;
			// 不明
			case 14:// 全快丸
			case 20:// カッターシートBB
			case 19:// グレネード
			case 21:// ゴーレムシートLL
			case 18:// ボルケーノ
			case 10:// 剣（ナイフ）
			case 16:// フレイム  
			case 17:// プロジェクト  
			case 6: // ＧＵＮＳ
				break;
		}
		return typ;
	}

	/** 当該buttを押下した場合のitemのindexを返す */
	public int get_item_index(Button_Const.BUTT_data type) {
		int index = -1;
		switch (type) {
			case WAR_FAST_ITEM_0:
				index = 0;
				break;
			case WAR_FAST_ITEM_1:
				index = 1;
				break;
			case WAR_FAST_ITEM_2:
				index = 2;
				break;
			default:
				break;
		}
		return index;
	}
}
