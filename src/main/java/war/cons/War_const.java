/*
 * Static configuration for the war screen: screen coordinates and spacings, timing and limit
 * values, result codes, preset unit data, and enums for grid, mode, state, dummy and item-target
 * kinds. It has no methods. Every collection is built once when the class loads, through anonymous
 * subclasses whose initializer blocks fill them. The integer-keyed maps tie numeric ids to combo
 * lists, avatar numbers, drop money and a drug combo, and several of them share the same keys.
 */
package war.cons;

import constants.Pos_const.NINE_GRID;

import core.AI.cons.AI_cons.WAR_behav;
import core.general.model.Dual;
import core.persona.cons.Crys_Pak_Const;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.CW_fact;
import core.persona.cons.Persona_const.Field_role;

import java.util.ArrayList;
import java.util.TreeMap;

import model.anime.Rect;

import war.gen_model.Combo_data;
import war.gen_model.War_perso_data;
import war.model.Sim_card;

public class War_const {
	
	/**
	 * Four consecutive index values, 0 to 3, one for each named unit.
	 */
	public final static int ZMB_INDEX = 0;
	public final static int CRE_INDEX = 1;
	public final static int LUPO_INDEX = 2;
	public final static int HISHI_INDEX = 3;
	public final static int PLAYER_MOVE_CD = 1;
	public final static int FOE_MOVE_CD = 80;
	public final static int DFT_WP_ICON_WAR = 2;
	public final static int DEFAULT_COMBO_LIMIT = 72;
	public final static int DEFAULT_THREAD_CYCLE = 70;
	public final static int SIM_SP_Y = 92, SIM_START_X = 432, SIM_START_Y = 5,
			SIM_COST_OFF_X = -2, SIM_COST_OFF_Y = 8;
	public final static int DEFAULT_PAUSE_REMAIN = 3, TUTORIAL_MAX = 5;
	/**
	 * Private, so outside code only sees it through the spacings: each step is 30 plus a 5 gap,
	 * giving 35.
	 */
	private final static int GRID_SIZE = 30;
	public final static int POS_GRID_X = 126, POS_GRID_Y = 102, POS_GRID_SPX = GRID_SIZE+5,
			POS_GRID_SPY = GRID_SIZE+5, POS_DUMMY_OFFSET_X = 13;
	public final static int COMBO_MONEY_VALUE = 20;

	/**
	 * RESULT_NONE is -1 so that "no result yet" stays apart from win (0) and fail (1).
	 */
	public final static int RESULT_NONE = -1, RESULT_WIN=0, RESULT_FAIL= 1;
	
	public final static int DEFAULT_WAR_SCALE = 2;
	
	/**
	 * The size arguments are 3 spacings and 6 spacings, so 3*35 = 105 and 6*35 = 210, anchored at
	 * x 51 and the grid's y of 102.
	 */
	public static final Rect GRID_RECT = new Rect(51, POS_GRID_Y,
			3*POS_GRID_SPX, 6*POS_GRID_SPY);

	/**
	 * There are 18 entries, 3 times 6, matching the rectangle's three-by-six span. They alternate
	 * in runs of three, OWN then FOE, for three runs of each role.
	 */
	public final static Persona_const.Field_role DEFAULT_SQA_FIELD[]={
		Persona_const.Field_role.OWN, Persona_const.Field_role.OWN, Persona_const.Field_role.OWN,
		Persona_const.Field_role.FOE, Persona_const.Field_role.FOE, Persona_const.Field_role.FOE,
		Persona_const.Field_role.OWN, Persona_const.Field_role.OWN, Persona_const.Field_role.OWN,
		Persona_const.Field_role.FOE, Persona_const.Field_role.FOE, Persona_const.Field_role.FOE,
		Persona_const.Field_role.OWN, Persona_const.Field_role.OWN, Persona_const.Field_role.OWN,
		Persona_const.Field_role.FOE, Persona_const.Field_role.FOE, Persona_const.Field_role.FOE	};

	/**
	 * The four reinforcements share position C_SIX, faction CC and role FOE. They differ in id (4,
	 * 5, 18, 19), behaviour and the three trailing numbers.
	 */
	public static final ArrayList<War_perso_data> WAR_FOE_REINFORCE_DATA = 
			new ArrayList<War_perso_data>(){{
			add(new War_perso_data(4, NINE_GRID.C_SIX, CW_fact.CC, Field_role.FOE, 
					WAR_behav.SOLDIER, 30, -32, 14));
			add(new War_perso_data(5, NINE_GRID.C_SIX, CW_fact.CC, Field_role.FOE, 
					WAR_behav.TANK, 31, -32, 30));
			add(new War_perso_data(18, NINE_GRID.C_SIX, CW_fact.CC, Field_role.FOE, 
					WAR_behav.SOLDIER, 90, -32, 30));
			add(new War_perso_data(19, NINE_GRID.C_SIX, CW_fact.CC, Field_role.FOE, 
					WAR_behav.SOLDIER, 80, -32, 10));
		}};

	/**
	 * Each sample wave holds three integers. The first value rises 0, 1, 2, 3 across the four
	 * waves, and only wave four has a non-zero second value.
	 */
	public final static ArrayList<Integer> SAMPLE_WAVE_ONE=new ArrayList<Integer>(){{
			add(0); add(0); add(0);
	}};
	public final static ArrayList<Integer> SAMPLE_WAVE_TWO=new ArrayList<Integer>(){{
			add(1); add(0); add(0);
	}};
	public final static ArrayList<Integer> SAMPLE_WAVE_THREE=new ArrayList<Integer>(){{
			add(2); add(0); add(0);
	}};
	public final static ArrayList<Integer> SAMPLE_WAVE_FOUR=new ArrayList<Integer>(){{
			add(3); add(1); add(0);
	}};
	
	public static final ArrayList<War_perso_data> WAR_FOE_T_DATA= 
			new ArrayList<War_perso_data>(){{
			add(new War_perso_data(12, NINE_GRID.B_SIX, CW_fact.CC, Field_role.FOE, 
					WAR_behav.TANK, 70, -32, 20));
		}};
	public static final ArrayList<War_perso_data> WAR_FEN_T_DATA= 
			new ArrayList<War_perso_data>(){{
			add(new War_perso_data(1, NINE_GRID.B_ONE, CW_fact.CC, Field_role.OWN, 
					WAR_behav.TANK, 60, 10, 20));
		}};
		
	/**
	 * The TreeMap orders its keys, so it iterates 1, 2, 4, 22, 23 whatever the put order. Unlike
	 * the lists above, every value here passes null instead of a NINE_GRID position.
	 */
	public static final TreeMap<Integer,War_perso_data> TREE_TURRET_AND_MINE = 
			new TreeMap<Integer,War_perso_data>(){{
			put(23, new War_perso_data(16, null, CW_fact.STG, Field_role.OWN,
				WAR_behav.SHOOTER, -32, -32, 30));
			put(22, new War_perso_data(17,null, CW_fact.STG, Field_role.OWN, 
				WAR_behav.SHOOTER, -32, -32, 30));
			put(1, new War_perso_data(13,null, CW_fact.CC, Field_role.OWN, 
				WAR_behav.ASSASIN, -32, -32, 30));
			put(2, new War_perso_data(15,null, CW_fact.CC, Field_role.OWN, 
				WAR_behav.ASSASIN, -32, -32, 30));
			put(4, new War_perso_data(14,null, CW_fact.CC, Field_role.OWN, 
				WAR_behav.ASSASIN, -32, -32, 30));
		}};
		
	public enum GRID_state{
		DEFAULT, HIGH_LIGHT, SELECT
	}
	
	public enum War_mode{
		DUMMY_SELECT, WAR
	}

	/**
	 * Three preset cards plus one built with type EMPTY and -1 fields, so the array always has
	 * four slots.
	 */
	public static final Sim_card FEN_CARD_S[]={
		Sim_card_const.SIM_CARD_CC_TBF, Sim_card_const.SIM_CARD_STG_MGK,
		Sim_card_const.SIM_CARD_SR_HUA, new Sim_card(-1, Sim_card_const.SIM_type.EMPTY, -1,0)
	};


	public static final int CHEST_SECTION_Y[]={10, 20, 40, 60, 60};
	public final static int CHEST_SCALE=3;
	/**
	 * 5 - 1 = 4, the last valid index into CHEST_SECTION_Y.
	 */
	public final static int CHEST_MAX_LV = CHEST_SECTION_Y.length-1;
	public static final Dual CHEST_POS = new Dual(14, 128);
	public static final Dual CHEST_ITEM0_POS = new Dual(40, 350);
	public static final Dual CHEST_ITEM1_POS = new Dual(40, 427);
	public final static int CHEST_ITEM_COUNT = 2;
	/**
	 * Two offsets, one per chest item, matching CHEST_ITEM_COUNT of 2. The first uses the
	 * no-argument Dual constructor.
	 */
	public final static Dual OFFSET_ITEM_BUTT[] ={new Dual(), new Dual(5,7)}; 

	public enum WAR_state{
		DEFAULT, TACTICS_MOVE, PRE_SUMMON_DUMMY, ITEM_TARG_SELECT, TUTORIAL
	}
	
	public enum WAR_DUMMY_type{
		NORM, TURRET, MINE, BLOCK
	}
	
	/**
	 * Ten integer-to-integer pairs. They are not in key order in the source, but the TreeMap sorts
	 * them.
	 */
	public static final TreeMap<Integer, Integer>  TREE_DUMMY_AVT=
			new TreeMap<Integer, Integer>(){{
		put(5, 1);put(0, 2);put(1, 3);put(19, 4);put(3, 5);
		put(18, 10);put(8, 8); put(12, 13); put(2, 14); 
		put(4, 15);
	}};
	
	public enum ITEM_targ_typ{
		GRID, DUMMY, ANY
	}
		
	/**
	 * Enum keys sort by declaration order in a TreeMap. Each role maps to three image ids.
	 */
	public static final TreeMap<Field_role, int[]> TREE_GRID_IMG_ID=
			new TreeMap<Field_role, int[]>(){{
			put(Field_role.OWN, new int[]{0, 4,5});
			put(Field_role.FOE, new int[]{1,2,3});
	}};
	
	public static int POS_COMBO_START_X=299, POS_COMBO_START_Y= 674,
			POS_COMBO_SP_X=50;
	
	public final static TreeMap<Integer, ArrayList<Combo_data>> TREE_COMBO_CMD=
		new TreeMap<Integer, ArrayList<Combo_data>>(){{
			put(46, Crys_Pak_Const.CMD_FEN);
		}};

	/**
	 * Fourteen ids map to shared combo lists from Crys_Pak_Const, so the lists themselves are not
	 * copied per entry.
	 */
	public final static TreeMap<Integer, ArrayList<Combo_data>> TREE_COMBO_AI=
		new TreeMap<Integer, ArrayList<Combo_data>>(){{
			put(44, Crys_Pak_Const.HUA_COMBO_S);
			put(65, Crys_Pak_Const.MINGKI_COMBO_S);
			put(48, Crys_Pak_Const.NOVA_COMBO_S);
			put(81, Crys_Pak_Const.TBF_COMBO_S);
			put(50, Crys_Pak_Const.CRE_COMBO_S);
			put(49, Crys_Pak_Const.ZMB_COMBO_S);
			put(82, Crys_Pak_Const.SDX_TYR_COMBO_S);
			put(90, Crys_Pak_Const.OSP_HISHI_COMBO_S);
			put(89, Crys_Pak_Const.OSP_LUPO_COMBO_S);
			put(87, Crys_Pak_Const.SNG_COMBO_S);
			put(88, Crys_Pak_Const.SAGL_COMBO_S);
			put(84, Crys_Pak_Const.BANAPL_COMBO_S);
			put(86, Crys_Pak_Const.CLYMR_COMBO_S);
			put(85, Crys_Pak_Const.HNTR_COMBO_S);
	}};

	
	public final static int FAST_ITEM_START_X=1, FAST_ITEM_START_Y= 593, FAST_ITEM_SP_Y= 72;

	/**
	 * All five keys here (49, 50, 82, 90, 89) are also keys of TREE_COMBO_AI.
	 */
	public static final TreeMap<Integer, Integer> TREE_DROP_MONEY = new TreeMap<Integer, Integer>() {
		{
			put(49, 150);
			put(50, 400);
			put(82, 800);
			put(90, 700);
			put(89, 600);
		}
	};

	/**
	 * Declared as a boxed Integer, the same type as TREE_DROP_MONEY's values.
	 */
	public static final Integer DEFAULT_MONEY_DROPED=250;

	/**
	 * One entry: key 18 maps to a Combo_data built from 20, RSTO_SINGLE and LIGHT.
	 */
	public static final TreeMap<Integer, Combo_data> TREE_DRUG_COMBO=new TreeMap<Integer, Combo_data>(){{
		put(18, new Combo_data(20, 
				Crys_Pak_Const.COMBO_typ.RSTO_SINGLE, Crys_Pak_Const.COMBO_lv.LIGHT));
	}};
}
