/*
 * Defines integer ids for twenty-four items in five groups: attack, buff, restore, supply and
 * turret. ITEM_type gives each group a background index, icon group and start id. CHEST_ITEM_S
 * lists item ids in fixed rows. Two TreeMaps map every item id to a target range (TAR_range) and a
 * target side (TAR_field), so both lookups use the same integer keys.
 */
package war.cons;

import java.util.TreeMap;

public class War_Item_const {

	/**
	 * The ids run contiguously from 0 to 23 in group order, and both TreeMaps below hold an entry
	 * for each of them.
	 */
	public static final int ID_ATK_AST = 0;
	public static final int ID_ATK_BANAPL = 1;
	public static final int ID_ATK_CLYMRE = 2;
	public static final int ID_ATK_FRG = 3;
	public static final int ID_ATK_HUNTER = 4;
	public static final int ID_ATK_HEG = 5;
	public static final int ID_ATK_REMOTE_CTRL = 6;
	public static final int ID_ATK_TOM = 7;
	public static final int ID_ATK_R_BOMB = 8;
	
	public static final int ID_BUF_BIGBULL	= 9;
	public static final int ID_BUF_DBC	= 10;
	public static final int ID_BUF_P_KILLER	= 11;
	public static final int ID_BUF_STIMULANT	= 12;
	
	public static final int ID_RESTO_BAND	= 13;
	public static final int ID_RESTO_HYSP	= 14;
	public static final int ID_RESTO_MRAY	= 15;
	
	public static final int ID_SUPPLY_AMMB	= 16;
	public static final int ID_SUPPLY_C_BATTERY	= 17;
	public static final int ID_SUPPLY_ENERPAK	= 18;
	public static final int ID_SUPPLY_FUSBUTT = 19;
	public static final int ID_SUPPLY_HGM	= 20;
	public static final int ID_SUPPLY_SGS	= 21;

	public static final int ID_TUR_SAGL	= 22;
	public static final int ID_TUR_SNG	= 23;


	
	
	
	/**
	 * 道具类型：
	 */
	public enum ITEM_type{
		/**
		 * Each constant passes three ints to the constructor in order: background index, icon
		 * group and start id. The start ids are multiples of 20 but do not follow declaration
		 * order: TUR has 60 and SUPPLY has 80. EMPTY takes -1 for icon group and start id and
		 * shares background index 4 with SUPPLY.
		 */
		ATK(2,68,0),//0
		BUF(0,70,20),//1
		RESTO(1,71,40),//2
		SUPPLY(4,72,80),//3
		TUR(3,73,60),//4
		EMPTY(4,-1,-1);//5
		
		private int _bg_index;
		private int _icon_grp;
		private int _start_id;
		
		/**
		 * Enum constructors may only be private, and each constant runs this once when the enum
		 * class is initialised.
		 */
		private ITEM_type(int bg_index,int icon_grp,int sta_id){
			_bg_index = bg_index;
			_icon_grp = icon_grp;
			_start_id = sta_id;
		}

		public int get_bg_index() {
			return _bg_index;
		}

		public int get_icon_grp() {
			return _icon_grp;
		}

		public int get_start_id() {
			return _start_id;
		}
	}
	
	
	/**
	 * 置物配置
	 */
	public static final int[][] CHEST_ITEM_S = new int[][]{
			{ID_ATK_BANAPL,ID_RESTO_MRAY,ID_ATK_HUNTER},
			{ID_ATK_CLYMRE,ID_RESTO_MRAY},
			{ID_TUR_SNG,ID_RESTO_HYSP},
			{ID_TUR_SAGL}
	};

	/**
	 * 道具作用目标范围
	 */
	public static final TreeMap<Integer,TAR_range> 
		TREE_TAR_RANGE = new TreeMap<Integer,TAR_range>(){
			{
				// The double-brace initializer makes an anonymous TreeMap subclass whose instance
				// block fills the map once, during class initialisation; keys stay sorted by id.
				// For example, ID_ATK_FRG (3) maps to CROSS.
				put(ID_ATK_AST,TAR_range.ALL);
				put(ID_ATK_BANAPL,TAR_range.ONE);
				put(ID_ATK_CLYMRE,TAR_range.ONE);
				put(ID_ATK_FRG,TAR_range.CROSS);
				put(ID_ATK_HUNTER,TAR_range.CROSS);
				put(ID_ATK_HEG,TAR_range.CROSS);
				put(ID_ATK_REMOTE_CTRL,TAR_range.NONE);
				put(ID_ATK_TOM,TAR_range.ONE);
				put(ID_ATK_R_BOMB,TAR_range.CROSS);
				
				put(ID_BUF_BIGBULL,TAR_range.ONE);
				put(ID_BUF_DBC,TAR_range.SELF);
				put(ID_BUF_P_KILLER,TAR_range.ONE);
				put(ID_BUF_STIMULANT,TAR_range.ONE);
				
				put(ID_RESTO_BAND,TAR_range.ONE);
				put(ID_RESTO_HYSP,TAR_range.ONE);
				put(ID_RESTO_MRAY,TAR_range.ONE);
				
				put(ID_SUPPLY_AMMB,TAR_range.SELF);
				put(ID_SUPPLY_C_BATTERY,TAR_range.SELF);
				put(ID_SUPPLY_ENERPAK,TAR_range.SELF);
				put(ID_SUPPLY_FUSBUTT,TAR_range.SELF);
				put(ID_SUPPLY_HGM,TAR_range.SELF);
				put(ID_SUPPLY_SGS,TAR_range.SELF);
				
				put(ID_TUR_SAGL,TAR_range.ONE);
				put(ID_TUR_SNG,TAR_range.ONE);
				
			}
	};

	/**
	 * 道具作用阵营：
	 */
	public static final TreeMap<Integer,TAR_field> 
	TREE_TAR_FIELD = new TreeMap<Integer,TAR_field>(){
		{
			// Built the same way as TREE_TAR_RANGE. Attack items get ANY or FOE, while every buff,
			// restore, supply and turret item gets OWN.
			put(ID_ATK_AST,TAR_field.ANY);
			put(ID_ATK_BANAPL,TAR_field.ANY);
			put(ID_ATK_CLYMRE,TAR_field.ANY);
			put(ID_ATK_FRG,TAR_field.FOE);
			put(ID_ATK_HUNTER,TAR_field.FOE);
			put(ID_ATK_HEG,TAR_field.FOE);
			put(ID_ATK_REMOTE_CTRL,TAR_field.ANY);
			put(ID_ATK_TOM,TAR_field.ANY);
			put(ID_ATK_R_BOMB,TAR_field.ANY);
			
			put(ID_BUF_BIGBULL,TAR_field.OWN);
			put(ID_BUF_DBC,TAR_field.OWN);
			put(ID_BUF_P_KILLER,TAR_field.OWN);
			put(ID_BUF_STIMULANT,TAR_field.OWN);
			
			put(ID_RESTO_BAND,TAR_field.OWN);
			put(ID_RESTO_HYSP,TAR_field.OWN);
			put(ID_RESTO_MRAY,TAR_field.OWN);
			
			put(ID_SUPPLY_AMMB,TAR_field.OWN);
			put(ID_SUPPLY_C_BATTERY,TAR_field.OWN);
			put(ID_SUPPLY_ENERPAK,TAR_field.OWN);
			put(ID_SUPPLY_FUSBUTT,TAR_field.OWN);
			put(ID_SUPPLY_HGM,TAR_field.OWN);
			put(ID_SUPPLY_SGS,TAR_field.OWN);
			
			put(ID_TUR_SAGL,TAR_field.OWN);
			put(ID_TUR_SNG,TAR_field.OWN);
			
		}
};

	/**
	 * 作用范围定义
	 */
	public enum TAR_range{
		/**
		 * Each item id in TREE_TAR_RANGE maps to one of these values.
		 */
		SELF,
		ONE,
		COL,
		ROW,
		CROSS,
		ALL,
		NONE
	}
	/**
	 * 作用阵营
	 */
	public enum TAR_field{
		/**
		 * Each item id in TREE_TAR_FIELD maps to one of these values.
		 */
		OWN,
		FOE,
		ANY
	}
}
