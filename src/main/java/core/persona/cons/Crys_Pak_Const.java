/*
 * Constant tables for combat: int icon and combo ids, enums that classify attacks, impacts,
 * endings, enemy reactions and combo types and levels, and per-family Combo_data lists built once
 * when the class loads. Each list entry pairs an id from its family's int constants with a
 * COMBO_typ and a COMBO_lv, so an id has meaning only within its own family, since values repeat
 * across families. The lists are mutable ArrayLists behind final references, so anything that
 * changes one changes it for every reader.
 */
package core.persona.cons;

import java.util.ArrayList;

import war.gen_model.Combo_data;

public class Crys_Pak_Const {
				/**
				 * Icon ids are distinct ints from 4 to 11, declared out of numeric order.
				 */
				public static final int ICON_CQC_5_BLADE_HUBI = 5;
			public static final int ICON_CQC_SG_STG_HUBI = 4;
				public static final int ICON_CQC_FEN_TBF_HONOR = 6;
			public static final int ICON_CQC_ART_XYLOGRAPHY = 7;
	
			public static final int ICON_CQC_HG_HUBI = 8;
				public static final int ICON_CQC_HUA_SNIPE = 9;
			public static final int ICON_CQC_AMY_RESTO = 10;
		public static final int ICON_CQC_SHIELD = 11;
	

	public enum ATK_TYP{BLUNT, CUT, BULLET,PROPERTY, EXPLO}
	public enum IMPACT_mod{NORM, AIR, GLU, THROW}
	public enum ENDING_mod{HOLD, LET_S_COMPUTE,DEATH_FLY,DEATH_BITEN,DEATH_CUTOFF, NONO}
	/**
	 * Each constant carries its own int, read through get_val, which differs from ordinal():
	 * SHAKE_TWICE is declared third but get_val returns -1, and SLUGGISH returns -2.
	 */
	public enum ENEMY_RESPONSE{
		SHAKE_ONCE(1),
			SHAKE_NONE(2),
		SHAKE_TWICE(-1),
		SHAKE_ALL(0),
		SLUGGISH(-2),;
	private int _val;	ENEMY_RESPONSE(int v){_val = v;;}	public int get_val() {return _val;}}
	
	public enum COMBO_lv {MICRO, LIGHT, MID, HEAVY, SUPER, ULTRA}
	/**
	 * Each combo type fixes its METACOMBO_typ at construction, so STG_MULTI.get_meta() returns
	 * STG; no COMBO_typ maps to NONO.
	 */
	public enum COMBO_typ{MELEE_SINGLE(METACOMBO_typ.MELEE), MELEE_MULTI(METACOMBO_typ.MELEE), STG_SINGLE(METACOMBO_typ.STG), STG_MULTI(METACOMBO_typ.STG), RSTO_SINGLE(METACOMBO_typ.RSTO);
	private METACOMBO_typ _meta;	COMBO_typ(METACOMBO_typ meta) {_meta = meta;	}	public METACOMBO_typ get_meta() {return _meta;}}
	public enum METACOMBO_typ{MELEE, STG, RSTO, NONO}
	/**
	 * The anonymous subclass's initializer uses CID constants declared further down; they are
	 * compile-time constants, so their values are inlined and the list gets the right ids despite
	 * the order. If one became a non-constant expression, this initializer would read it as 0.
	 */
	public static final ArrayList<Combo_data> CRE_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_CRES_GR_ATK, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID));	}};
	/**
	 * CRES and CRE ids are separate numberings: CID_CRES_GR_ATK is 2 but CID_CRE_GR_ATK is 4, and
	 * 0 names both CID_CRES_TYPE_WRITER and CID_CRE_TEAR.
	 */
	public static final int CID_CRES_TYPE_WRITER = 0;		public static final int CID_CRES_GR_ATK = 2;	public static final int CID_CRES_SPINAL_SWD = 3;
	public static final int CID_CRE_TEAR = 0, CID_CRE_APE_METEOR = 1, CID_CRE_SLAP = 2, CID_CRE_KICKOUT = 3, CID_CRE_GR_ATK = 4;
	
	/**
	 * List position and id differ: index 0 is the HEAVY smash (id 2) and index 1 the LIGHT slap
	 * (id 1).
	 */
	public static final ArrayList<Combo_data> ZMB_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_ZMB_SMASH, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY));	add(new Combo_data(CID_ZMB_SLAP, COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT));}};
	public static final int  CID_ZMB_GR_ATK = 0, CID_ZMB_SLAP = 1, CID_ZMB_SMASH = 2, CID_ZMB_BITE = 3;

	public static final ArrayList<Combo_data> HUA_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_SPC_SR_SINGLE, COMBO_typ.STG_SINGLE, COMBO_lv.HEAVY));	}};
	public static final int CID_HISHI_GR_ATK = 0, CID_HISHI_WINDMILL = 1, CID_HISHI_WILD_GEESE = 2;
	
	public static final ArrayList<Combo_data> MINGKI_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_HISHI_WINDMILL, COMBO_typ.STG_SINGLE, COMBO_lv.MID));	}};
	
	public static final ArrayList<Combo_data> TBF_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_TBF_TBF_HONOR, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID));	}};
	public static final int CID_TBF_TBF_HONOR = 0;
	
	public static final int CID_PAT_C_KICK = 0;
	public static final int CID_TCM_FIELD_DOC = 0;
	
	/**
	 * Index 0 is CID_NOVA_CIV_BURST (1) as STG_MULTI at MICRO, and index 1 is CID_NOVA_PRECISION
	 * (0).
	 */
	public static final ArrayList<Combo_data> NOVA_COMBO_S = new ArrayList<Combo_data>(){
	{ add(new Combo_data(CID_NOVA_CIV_BURST, COMBO_typ.STG_MULTI, COMBO_lv.MICRO));	add(new Combo_data(CID_NOVA_PRECISION, COMBO_typ.STG_SINGLE, COMBO_lv.HEAVY));	}};
	public static final int CID_NOVA_PRECISION = 0, CID_NOVA_CIV_BURST = 1;
	

	public static final ArrayList<Combo_data> SDX_TYR_COMBO_S = new ArrayList<Combo_data>(){
	{ 	add(new Combo_data(CID_TYR_KANT_TRICUT,		COMBO_typ.MELEE_SINGLE, COMBO_lv.MID));
		add(new Combo_data(CID_TYR_KANT_TRONADCUT, 	COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY));	
		add(new Combo_data(CID_TYR_SPE_IAIKIRI, 	COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY));	}};
	public static final int CID_TYR_DRUG_CC = 0, CID_TYR_SPE_IAIKIRI = 2, CID_TYR_KANT_TRICUT = 3, CID_TYR_KANT_TRONADCUT = 4,CID_TYR_MINE_CC = 5;

	 public static final int CID_TUR_SAGL_SINGLE = 0,CID_TUR_SNG_BURST = 1;
	
	 
	public static final ArrayList<Combo_data> SNG_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_SPC_AR_BURST, COMBO_typ.STG_SINGLE, COMBO_lv.LIGHT));}};
	public static final ArrayList<Combo_data> SAGL_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_SPC_ARM_BLD_OMEGA, COMBO_typ.STG_SINGLE, COMBO_lv.MID));}};
	public static final ArrayList<Combo_data> BANAPL_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_SPC_BI_BURST, COMBO_typ.STG_SINGLE, COMBO_lv.MID));}};
	public static final ArrayList<Combo_data> CLYMR_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_SPC_LANCE, COMBO_typ.STG_SINGLE, COMBO_lv.MID));	}};
	public static final ArrayList<Combo_data> HNTR_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_MNE_HNTR_EPL, COMBO_typ.STG_SINGLE, COMBO_lv.MID));}};
	/**
	 * Values overlap between the SPC and MNE names: CID_MNE_CLYMR_EPL and CID_SPC_LANCE are both
	 * 2, CID_MNE_BANAPL_EFT and CID_SPC_BI_BURST both 3, and CID_MNE_HNTR_EPL and
	 * CID_SPC_ARM_BLD_OMEGA both 0.
	 */
	public static final int  	CID_SPC_ARM_BLD_OMEGA = 0, 	CID_SPC_AR_BURST= 1, CID_SPC_LANCE = 2, CID_SPC_BI_BURST = 3,
						CID_SPC_STUNGUN = 4, CID_SPC_BURST = 5, CID_SPC_ARM_BLD = 6, CID_SPC_SR_SINGLE = 7, 
						CID_MNE_CLYMR_EPL = 2, CID_MNE_BANAPL_EFT = 3 ,CID_MNE_HNTR_EPL = 0;;
	
	
	public static final ArrayList<Combo_data> OSP_HISHI_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_HISHI_WILD_GEESE, 	COMBO_typ.MELEE_SINGLE, COMBO_lv.MID));
		add(new Combo_data(CID_HISHI_WINDMILL, 	COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY));	}};
	
	public static final ArrayList<Combo_data> OSP_LUPO_COMBO_S = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_LUPO_SPEAR_WHIP, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID));add(new Combo_data(CID_LUPO_BAMBOO_DRAGONFLY, COMBO_typ.MELEE_SINGLE, COMBO_lv.HEAVY));	}};
	public static final int CID_LUPO_SPEAR_WHIP = 0, CID_LUPO_BAMBOO_DRAGONFLY= 1;

	
	/**
	 * These entries use Combo_data's six-argument constructor, and every argument other than the
	 * id and the enums is a literal, so changing an ICON constant above leaves them unchanged.
	 */
	public static final ArrayList<Combo_data> CMD_FEN = new ArrayList<Combo_data>(){
	{add(new Combo_data(CID_FEN_TBF_HONOR,	51, 	 6,COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT, 30));
		add(new Combo_data(CID_FEN_SHELL_RAIN, 51,  4,COMBO_typ.MELEE_SINGLE, COMBO_lv.LIGHT,100));
		add(new Combo_data(CID_FEN_ART_XYLOGRAPHY, 51, 7, COMBO_typ.MELEE_SINGLE, COMBO_lv.MID, 150));}};
	
	
	/**
	 * FEN ids run from 0 to 20 with no gaps or repeats, and CMD_FEN uses 7, 18 and 0 from them.
	 */
	public static final int    CID_FEN_ART_XYLOGRAPHY = 0, 	CID_FEN_DENTAL_DRILL = 1,  CID_FEN_HERCU_BOULAN = 2, 	CID_FEN_PARA_DIE = 3, 
			CID_FEN_PUNCH_BETA = 4,   CID_FEN_PUNCH_ALPHA = 5,  CID_FEN_PUNCH_GAMMA = 6,
			CID_FEN_TBF_HONOR = 7, 	CID_FEN_MELEE_ALPHA = 8,  	CID_FEN_MELEE_BETA = 9, CID_FEN_SOUL_MAG_ULTRA = 10, 
			CID_FEN_BUTCHER = 11,		CID_FEN_DRUNK_MONKEY = 12,  CID_FEN_GR_ATK = 13,  	      CID_FEN_GND_CC = 14,
			CID_FEN_KICKOUT = 15, 	CID_FEN_TOYBOX_HAPPY_SHAKE = 16, 		 CID_FEN_FST_SHOT = 17, CID_FEN_SHELL_RAIN = 18,
			CID_FEN_MINE_CC = 19 ,  	CID_FEN_DRUG_CC = 20;

	/**
	 * VAL ids run from 0 to 13 with no gaps or repeats, and no list in this class uses them.
	 */
	public static final int    CID_VAL_BIG_BEN = 0, 	CID_VAL_DRUG_CC = 1,  CID_VAL_BAMBOO_CP_BONZAI = 2, 	CID_VAL_BLACK_WIDOW = 3, 
			CID_VAL_SWA_CUT = 4,   CID_VAL_UZI_RAINBOW = 5,  CID_VAL_MELEE_ALPHA = 6,
			CID_VAL_MELEE_BETA = 7, 	CID_VAL_PUNCH_ALPHA = 8,  	CID_VAL_PUNCH_BETA = 9, CID_VAL_PUNCH_GAMMA = 10, 
			CID_VAL_KICKOUT = 11,		CID_VAL_GR_ATK = 12,  CID_VAL_S_BURST = 13;

	
	public enum  CUT_LOC{NONE, HEAD, HAND, LEG, HORI, VERT};
	public enum SCREW_CONDI_TYPE{
	INPUT, IMPAK_SUCCESS, IMPAK_FAIL,
	WEAPON_LMT, OPAL_LMT, COOP_LMT, LV_LMT
	}
	
	public enum  HURT_typ{UPPER, LOWER, CRAWL_GR, LAIN_GR};
	
	
}
