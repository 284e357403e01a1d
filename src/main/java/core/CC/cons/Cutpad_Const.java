/*
 * Holds fixed cut pad settings: integer position and offset values, small index codes, nine-slot
 * tables of CUTPAD_TYP entries, and the enums those tables use. The tables are filled once by
 * static initializers when the class loads, and other code reads them by index or key.
 */
package core.CC.cons;

import java.util.ArrayList;
import java.util.TreeMap;

public class Cutpad_Const
{

    public static final int						CUTPAD_LEFT	   = 300;
    public static final int						CUTPAD_TOP	   = 30;

    public static final int						CUTPAD_OFFSET_Y = 100;
    public static final int						CUTPAD_OFFSET_X = -80;

    public static final int						CUTPAD_BIG_IN_X = 10;
    public static final int						CUTPAD_BIG_IN_Y = 10;
    public static final int						CUTPAD_SMALL_IN_X = 8;
    public static final int						CUTPAD_SMALL_IN_Y = 8;

    public static final int						CUTPAD_BIG_X_OFFSET = 18;
    public static final int						CUTPAD_BIG_Y_OFFSET = 25;

    public static final int						MAX_IDENTIFY_SIZE = 8;
    public static final int						SCHEMA_MATCH_SIZE = 5;

	public static final int						AID_SHAKE_MID = 0;
    public static final int						AID_SHAKE_SML = 1;
    public static final int						AID_STDB_SML  = 2;
    public static final int						AID_STDB_MID  = 3;
    public static final int						AID_STDB_BIG  = 4;
    public static final int						AID_SHAKE_BIG = 5;


    /**
     * Index positions into the nine-entry lists below: the one-based names map to zero-based
     * slots, so NINESOME_NINE is slot 8, the last.
     */
    public static final int 					NINESOME_ONE = 0;
    public static final int						NINESOME_THREE = 2;
    public static final int						NINESOME_SEVEN = 6;
    public static final int 					NINESOME_NINE = 8;

    public static final int						VIB_VAL 	  = 20;

    /**
     * All nine slots are null except index 5, which holds JUDGE_GR. final fixes only the
     * reference, so the contents can still be changed, and every reader shares them.
     */
    public static final ArrayList<CUTPAD_TYP>	CUTPAD_GR	   = new ArrayList<CUTPAD_TYP>(){{
		this.add(null);
		this.add(null);
		this.add(null);
		this.add(null);
		this.add(null);
		this.add(CUTPAD_TYP.JUDGE_GR);
		this.add(null);
		this.add(null);
		this.add(null); }};
	/**
	 * Holds keys 1, 2, 3 and 9 only, each mapped to nine slots; get() on any other key returns
	 * null, and a null slot marks an empty position. Keys 3 and 9 have equal contents but separate
	 * list objects.
	 */
	public static final TreeMap<Integer, ArrayList<CUTPAD_TYP>> TREE_CUTPAD_SET =
		new TreeMap<Integer, ArrayList<CUTPAD_TYP>>(){{
			put(1, new ArrayList<CUTPAD_TYP>(){{
				add(CUTPAD_TYP.JUDGE_BLADE); add(CUTPAD_TYP.ELM_SPD); 	add(CUTPAD_TYP.JUDGE_HIT); 	add(CUTPAD_TYP.ELM_HIT); 
				add(CUTPAD_TYP.ELM_MECH); 	 add(CUTPAD_TYP.ELM_FLY);	add(CUTPAD_TYP.ELM_HIT); 	add(null); 
				add(CUTPAD_TYP.ELM_BLADE); }});
			put(2, new ArrayList<CUTPAD_TYP>(){{
				add(CUTPAD_TYP.JUDGE_BLADE); add(CUTPAD_TYP.ELM_FLY);	add(CUTPAD_TYP.JUDGE_HIT); 	add(CUTPAD_TYP.ELM_MECH);
				add(CUTPAD_TYP.ELM_FLY);	 add(CUTPAD_TYP.ELM_MECH);	add(null); 					add(CUTPAD_TYP.ELM_FLY);	
				add(null); }});

			put(3, new ArrayList<CUTPAD_TYP>(){{
				add(null); add(null); 			add(CUTPAD_TYP.JUDGE_HIT); 	add(CUTPAD_TYP.ELM_BLADE);
				add(null); add(CUTPAD_TYP.ELM_MECH);add(null); 				add(CUTPAD_TYP.ELM_FLY);	
				add(null); }});

			put(9, new ArrayList<CUTPAD_TYP>(){{
				add(null); add(null); 			add(CUTPAD_TYP.JUDGE_HIT); 	add(CUTPAD_TYP.ELM_BLADE);
				add(null); add(CUTPAD_TYP.ELM_MECH);add(null); 				add(CUTPAD_TYP.ELM_FLY);	
				add(null); }});
		}};

	public static enum H_DIR
	{
		NONE,
		LEFT,
		RIGHT
	}

	public static enum V_DIR
	{
		NONE,
		UP,
		DOWN
	}

	/**
	 * brand_id is not unique, because JUDGE_* and ELM_* both use 0 to 4, so a lookup by id must
	 * also test is_end, which is true for every JUDGE_* and false for every ELM_*. The ids also
	 * differ from ordinal(): JUDGE_GR is declared fifth but has id 2.
	 */
	public static enum CUTPAD_TYP
	{
		JUDGE_HIT(0, true),
		JUDGE_BLADE(1, true),
		JUDGE_SCIENCE(3, true),
		JUDGE_SOUL(4, true),
		JUDGE_GR(2, true),
		ELM_HIT(0, false),
		ELM_BLADE(1, false),
		ELM_CRYS(2, false),
		ELM_DARK(3, false),
		ELM_FLY(4, false),
		ELM_LIGHT(5, false),
		ELM_MECH(6, false),
		ELM_SPD(7, false);

		private int			_brand_id;
		private boolean		_is_end;

		private CUTPAD_TYP(int val, boolean is_end)
		{
			_brand_id = val;
			_is_end = is_end;
		}

		public int get_brand_id()
		{
			return _brand_id;
		}

		public boolean is_end()
		{
			return _is_end;
		}

	}

	public static enum CUTPAD_CTRL_TYPE
	{
		DEFAULT,
		GR
	}
}
