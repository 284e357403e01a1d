/*
 * Holds static lookup tables for combo input and has no methods: each table is built once in a
 * double-brace initializer when the class loads, and callers read the fields directly. The central
 * table nests an outer integer key over an inner integer key, ending in an ordered list of cutpad
 * types. Other tables map keys to six-slot light-hit lists, keys to CQC button lists, CQC buttons
 * to Id_pak values, and integers to integers. Static fields initialize top to bottom, so a table
 * that refers to another must be declared after it. Some lists are shared by several keys, and
 * every map and list stays mutable even though the fields are final.
 */
package core.persona.cons;

import core.CC.cons.Button_Const;
import core.CC.cons.Cutpad_Const;
import core.general.model.Id_pak;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

public class Combo_const {
    /**
     * Six positions 0 to 5, the same range as the six-entry lists in LIGHT_HIT_TREE below.
     */
    public final static int PUNCH_ALPHA_INDEX = 0, PUNCH_BETA_INDEX = 1, PUNCH_GAMMA_INDEX = 2;
    public final static int MELEE_ALPHA_INDEX = 3, MELEE_BETA_INDEX = 4, MELEE_GAMMA_INDEX = 5;

    /**
     * Key 1 lists six of the eight keys of FEN_COMBO, in ascending order; keys 3 and 10 of
     * FEN_COMBO are not in this array.
     */
    public static final HashMap<Integer, int[]> TREE_COMBO_BEGIN = new HashMap<Integer, int[]>() {
        {
            put(1, new int[]{1, 2, 5, 8, 11, 13});
        }
    };

    //fen combo schemas
    private static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_DENTAL_DRILL_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                // Every schema in this class keeps its order and ends with exactly one JUDGE_
                // entry, preceded by zero to two ELM_ entries.
                add(Cutpad_Const.CUTPAD_TYP.ELM_HIT);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_BLADE);
            }};
    private static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_HERCU_BOULAN_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_SPD);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_BLADE);
            }};
    private static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_PARA_DIE_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_FLY);
                add(Cutpad_Const.CUTPAD_TYP.ELM_MECH);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};
    private static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_PUNCH_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_MELEE_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_BLADE);
            }};
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_SOUL_FLAME_EMPEROR =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_MECH);
                add(Cutpad_Const.CUTPAD_TYP.ELM_SPD);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_BLADE);
            }};

    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> FEN_BUTCHER_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_BLADE);
                add(Cutpad_Const.CUTPAD_TYP.ELM_FLY);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};
    /**
     * One instance serves both FEN_COMBO key 13 and VAL_COMBO key 12, so changing it changes both
     * lookups. It must stay declared above both maps, or they would store null.
     */
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> GR_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_GR);
            }};
    /**
     * Insertion order does not matter for a HashMap; iteration order is unspecified. Putting an
     * existing key again replaces its schema silently.
     */
    private static final HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>
            FEN_COMBO = new HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>() {
        {
            //mapping butt to schema
            put(1, FEN_DENTAL_DRILL_SCHEMA);
            put(2, FEN_HERCU_BOULAN_SCHEMA);
            put(5, FEN_PUNCH_SCHEMA);
            put(8, FEN_MELEE_SCHEMA);
            put(3, FEN_PARA_DIE_SCHEMA);
            put(11, FEN_BUTCHER_SCHEMA);
            put(10, FEN_SOUL_FLAME_EMPEROR);
            put(13, GR_SCHEMA);
        }
    };

    //val combo map
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> VAL_BAMBOO_CP_BONZAI_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_FLY);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> VAL_BLACK_WIDOW_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_FLY);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_BLADE);
            }};
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> VAL_UZI_RAINBOW_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_MECH);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};

    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> VAL_BIG_BEN_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.ELM_MECH);
                // Duplicates are kept, so this schema has three entries, two of them ELM_MECH.
                add(Cutpad_Const.CUTPAD_TYP.ELM_MECH);
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};


    /**
     * Key 0 is valid here, and key 12 reuses the shared GR_SCHEMA.
     */
    protected static final HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>
            VAL_COMBO = new HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>() {
        {
            put(2, VAL_BAMBOO_CP_BONZAI_SCHEMA);
            put(3, VAL_BLACK_WIDOW_SCHEMA);
            put(5, VAL_UZI_RAINBOW_SCHEMA);
            put(0, VAL_BIG_BEN_SCHEMA);
            put(12, GR_SCHEMA);
        }
    };

    /**
     * It has the same single JUDGE_HIT shape as FEN_PUNCH_SCHEMA but is a separate list instance.
     */
    protected static final ArrayList<Cutpad_Const.CUTPAD_TYP> NOVA_BURST_SCHEMA =
            new ArrayList<Cutpad_Const.CUTPAD_TYP>() {{
                add(Cutpad_Const.CUTPAD_TYP.JUDGE_HIT);
            }};
    protected static final HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>
            NOVA_COMBO = new HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>() {
        {
            put(1, NOVA_BURST_SCHEMA);
        }
    };

    // declared after the combo maps so they are already initialized here
    public static final HashMap<Integer, HashMap<Integer,
            ArrayList<Cutpad_Const.CUTPAD_TYP>>> TREE_COMBO =
            new HashMap<Integer, HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>>>() {
                {
                    // Lookup is two-step: TREE_COMBO.get(1).get(3) gives [ELM_FLY, ELM_MECH,
                    // JUDGE_HIT]. A missing inner key yields null, while a missing outer key makes
                    // the chained get throw NullPointerException.
                    put(1, FEN_COMBO);
                    put(2, VAL_COMBO);
                }};


    //light hit
    private static final ArrayList<Integer> FEN_LIGHT_HIT_S =
            new ArrayList<Integer>(Arrays.asList(5, 4, 6, 8, 9, null));

    /**
     * Copying Arrays.asList into a new ArrayList makes the list resizable. The sixth slot holds
     * null in all three lists, so readers must handle null per slot.
     */
    private static final ArrayList<Integer> VAL_LIGHT_HIT_S =
            new ArrayList<Integer>(Arrays.asList(5, 4, 6, 8, 9, null));

    private static final ArrayList<Integer> NONE_LIGHT_HIT_S =
            new ArrayList<Integer>(Arrays.asList(null, null, null, null, null, null));

    /**
     * As a TreeMap it iterates keys in ascending order 1, 2, 4, 5, 9. Keys 2 and 9 share one list,
     * and keys 4 and 5 share the all-null list.
     */
    public static final TreeMap<Integer, ArrayList<Integer>> LIGHT_HIT_TREE =
            new TreeMap<Integer, ArrayList<Integer>>() {{
                put(1, FEN_LIGHT_HIT_S);
                put(2, VAL_LIGHT_HIT_S);
                put(9, VAL_LIGHT_HIT_S);
                put(5, NONE_LIGHT_HIT_S);
                put(4, NONE_LIGHT_HIT_S);
            }};


    //dummy CQC
    public static final TreeMap<Integer, ArrayList<Button_Const.BUTT_data>> TREE_DUMMY_CQC =
            new TreeMap<Integer, ArrayList<Button_Const.BUTT_data>>() {
                {
                    // Each key maps to its own list instance, unlike LIGHT_HIT_TREE. Keys iterate
                    // as 0, 1, 2, 3, 8, 9.
                    put(1, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_RB_HONOR);
                    }});
                    put(9, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_CIV_BURST);
                    }});
                    put(2, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_BC_BONSAI);
                        add(Button_Const.BUTT_data.CQC_SWALLOW_CUT);

                    }});
                    put(3, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_OMEGA);
                        add(Button_Const.BUTT_data.CQC_B_BURST);

                    }});
                    put(0, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_BLADE);
                        add(Button_Const.BUTT_data.CQC_BURST);
                        add(Button_Const.BUTT_data.CQC_STUN_GUN);
                    }});
                    put(8, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_BLADE);
                        add(Button_Const.BUTT_data.CQC_BURST);
                    }});
                }
            };

    //dummy CQC extra
    public static final TreeMap<Integer, ArrayList<Button_Const.BUTT_data>> TREE_DUMMY_CQC_EXTRA =
            new TreeMap<Integer, ArrayList<Button_Const.BUTT_data>>() {
                {
                    // This has the same six keys as TREE_DUMMY_CQC. Keys 1, 9 and 3 gain one extra
                    // button each, key 0 drops CQC_BURST, and keys 2 and 8 are unchanged.
                    put(1, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_RB_HONOR);
                        add(Button_Const.BUTT_data.CQC_ART_OF_XYLO);
                    }});
                    put(9, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_CIV_BURST);
                        add(Button_Const.BUTT_data.CQC_PRECISION);
                    }});
                    put(2, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_BC_BONSAI);
                        add(Button_Const.BUTT_data.CQC_SWALLOW_CUT);

                    }});
                    put(3, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_OMEGA);
                        add(Button_Const.BUTT_data.CQC_B_BURST);
                        add(Button_Const.BUTT_data.CQC_LANCE);

                    }});
                    put(0, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_BLADE);
                        add(Button_Const.BUTT_data.CQC_STUN_GUN);
                    }});
                    put(8, new ArrayList<Button_Const.BUTT_data>() {{
                        add(Button_Const.BUTT_data.CQC_ARM_BLADE);
                        add(Button_Const.BUTT_data.CQC_BURST);
                    }});
                }
            };

    //CQC button to its Id_pak
    public static final TreeMap<Button_Const.BUTT_data, Id_pak> TREE_CQC_COMBO =
            new TreeMap<Button_Const.BUTT_data, Id_pak>() {
                {
                    // Each of the twelve buttons used in the two CQC tables above has an entry
                    // here, so looking them up never returns null. The second Id_pak argument is 0
                    // in every entry. Pairs of first and third argument are all distinct, for
                    // example (26, 5) for CQC_BURST against (26, 4) for CQC_STUN_GUN. Enum keys in
                    // a TreeMap sort by declaration order in Button_Const.
                    put(Button_Const.BUTT_data.CQC_RB_HONOR, new Id_pak(18, 0, 7));
                    put(Button_Const.BUTT_data.CQC_ART_OF_XYLO, new Id_pak(18, 0, 0));
                    put(Button_Const.BUTT_data.CQC_CIV_BURST, new Id_pak(66, 0, 1));
                    put(Button_Const.BUTT_data.CQC_PRECISION, new Id_pak(66, 0, 0));
                    put(Button_Const.BUTT_data.CQC_BC_BONSAI, new Id_pak(19, 0, 2));
                    put(Button_Const.BUTT_data.CQC_SWALLOW_CUT, new Id_pak(19, 0, 4));
                    put(Button_Const.BUTT_data.CQC_B_BURST, new Id_pak(26, 0, 3));
                    put(Button_Const.BUTT_data.CQC_LANCE, new Id_pak(26, 0, 2));
                    put(Button_Const.BUTT_data.CQC_ARM_OMEGA, new Id_pak(26, 0, 0));
                    put(Button_Const.BUTT_data.CQC_BURST, new Id_pak(26, 0, 5));
                    put(Button_Const.BUTT_data.CQC_STUN_GUN, new Id_pak(26, 0, 4));
                    put(Button_Const.BUTT_data.CQC_ARM_BLADE, new Id_pak(26, 0, 6));
                }
            };


    /**
     * get on any key other than 18, 19 or 30 returns null, which throws NullPointerException if
     * unboxed into an int. Example: get(19) returns 11.
     */
    public static final TreeMap<Integer, Integer> TREE_KICK_COMBO =
            new TreeMap<Integer, Integer>() {


                {
                    put(18, 15);
                    put(19, 11);
                    put(30, 3);
                }
            };

}
