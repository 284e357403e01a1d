/*
 * Constants for the pre-battle character selection screen: member index positions, coordinates, a
 * scale factor, display strings and resource ids. Index blocks are laid out back to back by the
 * sizes of the string arrays.
 */
package war.cons;

import core.general.model.Dual;

import java.util.TreeMap;

/**
 * 战前准备界面 常量
 */
public class Chara_Sele_Const {

	/**
	 * 人物选择 成员序号定义
	 */
	public static final int INDEX_BUST = 1;
	public static final int INDEX_CHAR_NAME = 3;
	/**
	 * 属性值
	 */
	public static final int INDEX_ATTR_NAME_START = 11;
	/**
	 * The seven STR_ATTR_NAME_S names take 11 to 17, so the values take 18 to 24, ending just
	 * before INDEX_WP1 at 25.
	 */
	public static final int INDEX_ATTR_VALUE_START = 18;
	/**
	 * 装备
	 */
	public static final int INDEX_WP1 = 25;
	public static final int INDEX_WP2 = 26;
	public static final int INDEX_ACC1 = 27;
	public static final int INDEX_ACC2 = 28;
	public static final int INDEX_ACC3 = 29;
	public static final int INDEX_ITEM1 = 30;
	public static final int INDEX_ITEM2 = 31;
	/**
	 * The five STR_SUB_TITLE_S entries take 33 to 37 from INDEX_SUB_TITLE_START, which leaves 38
	 * for INDEX_TITLE.
	 */
	public static final int INDEX_ITEM3 = 32;
	/**
	 * 副标题
	 */
	public static final int INDEX_SUB_TITLE_START = 33;
	/**
	 * 标题
	 */
	public static final int INDEX_TITLE = 38;
	
	/**
	 * 图标坐标 与 大小
	 */
	public static final Dual POS_CHARA_SUMM = new Dual(13,4);
	
	
	/**
	 * 坐标系
	 */
	public static final int POS_AVT_X = 370;
	public static final int POS_AVT_Y = 12;
	public static final Dual POS_CARD = new Dual(60,285);
	
	
	/**
	 * 小雏形缩放系数
	 */
	public static final int SUMM_SCALE_FAC = 3;
	/**
	 * 标题字
	 */
	public static final String STR_TITLE = "YOUR HERO";
	/**
	 * 属性
	 */
	public static final String[] STR_ATTR_NAME_S = {
			"HP",
			"ATK",
			"DEF",
			"SHT",
			"SPD",
			"SKL",
			"LV"
	};
	/**
	 * 副标题
	 */
	public static final String[] STR_SUB_TITLE_S = {
			"STATUS",
			"WEAPON",
			"EQUIPMENT",
			"ITEM",
			"SUPPORT"
	};

	
	/**
	 * 资
	 */
	public static final int SP_AVAT = 88;
	public static final int SP_CARD = 40;

	/**
	 * 雏形
	 */
	public static final int[] AVT_BRAND_ID_S ={0,1};//0清空
	public static final int[] SEL_DUMMY_ID_S ={1};
	/**
	 * An anonymous TreeMap subclass fills the map in its instance initializer, mapping key 1 to 0
	 * and key 2 to 1.
	 */
	public static final TreeMap<Integer,Integer> TREE_BUST_ID = new TreeMap<Integer,Integer>(){
		{
			put(1,0);
			put(2,1);
		}
	};
	
}
