/*
 * Holds fixed combat-scene numbers: zoom, speeds, grid sizes, screen-shake tables and positions.
 * Its enums tie each combat state to a system and a scale, and map store and animation ids to
 * spark, blood and shadow kinds. The match methods scan their enum's constants in order and return
 * the first hit or null, and SHADOW_type.match_shadow picks a shadow image by width. Several
 * values derive from the Game_Midlet screen size and are fixed once this class initialises.
 */
package core.CC.cons;

import constants.Pos_const;

import core.general.model.Dual;

import java.util.ArrayList;
import java.util.TreeMap;

import logic.Game_Midlet;

public class Combat_const {
    //----> zoom
    public static final float CC_ZOOM = 1.5f;
    public static final int CHRONO_PAUSE = 4;
    public static final int CMR_MOVE_DIS = 575;
    public static final int DEFAULT_ANIME_SCALE = 2;

    public static final int DEFAULT_SPD_MOVE = 47;
    public static final int DEFAULT_CHRONO = 100;
    public static final int DIS_SINGLE_CC_DEF_ATK = 35;
    public static final int  DMG_NUM_1BIT = 0;
    public static final int  DMG_NUM_2BIT = 1;
    public static final int  DMG_NUM_3BIT = 2;

    public static final int FRAME_SKIP_DYING = 15;

    public static final int NINE = 9;
    public static final int NINE_GRID_SPD_FAC = 5;
    /**
     * Lists the nine grid cells row by row, A before B before C, with columns one to three in each
     * row.
     */
    public static final Pos_const.NINE_GRID[] HUBI_GRID_S = new Pos_const.NINE_GRID[]{
            Pos_const.NINE_GRID.A_ONE,
            Pos_const.NINE_GRID.A_TWO,
            Pos_const.NINE_GRID.A_THREE,
            Pos_const.NINE_GRID.B_ONE,
            Pos_const.NINE_GRID.B_TWO,
            Pos_const.NINE_GRID.B_THREE,
            Pos_const.NINE_GRID.C_ONE,
            Pos_const.NINE_GRID.C_TWO,
            Pos_const.NINE_GRID.C_THREE,
    };
    //---> CQC
    public static final int POS_CQC_START_X = 300;
    public static final int POS_CQC_Y = 470;
    public static final int POS_CQC_SP_X = 50;
    public static final int SNIPER_SKIP_FRAME = 10;
    //---> STAND_PARA
    public static final int STAND_DEFAULT_X = 105;
    /**
     * Shift binds looser than minus, so this is ((SCREEN_HEIGHT >> 1) - 92) >> 1. A height of 800
     * would give (400 - 92) >> 1 = 154.
     */
    public static final int STAND_DEFAULT_Y = (Game_Midlet.SCREEN_HEIGHT >> 1) - 70 - 22 >> 1;
    public static final int STAND_GRID_H = 22;
    public static final int STAND_GRID_W = 29;
    public static final int STAND_GRID_SP_W = 20;
    public static final int STAND_GRID_SP_H = 35;
    public static final int STAND_OFFSET = 20;

    /**
     * Shifting right by three gives one eighth of the screen height, rounded down for a
     * non-negative height.
     */
    public static final int X3_OFFSET = Game_Midlet.SCREEN_HEIGHT >> 3;
    public static final int X3_TRANS_SCALE = 6;
    //----> 그림자
    private static final int SHADOW_START = 95;

    /**
     * Places the combo name at the right screen edge, with x equal to SCREEN_WIDTH and y 0.
     */
    public static final Dual COMBO_NAME_POS = new Dual(Game_Midlet.SCREEN_WIDTH, 0);
    public static final Dual POS_ANTI_CSOS = new Dual(-111, -80);
    public static final Dual POS_CSOS = new Dual(129, 80);
    public static final Dual POS_START_DASH_TIP = new Dual(309, 605);

    /**
     * All four positions share x 86 and differ only in y.
     */
    public static final TreeMap<DUMMY_SITUATION, Dual> SINGLE_CC_POS = new TreeMap<DUMMY_SITUATION, Dual>(){
        {
            put(DUMMY_SITUATION.LEFT_ATK, new Dual(86, 215));
            put(DUMMY_SITUATION.RIGHT_DEF, new Dual(86, 250));
            put(DUMMY_SITUATION.LEFT_DEF, new Dual(86, 128));
            put(DUMMY_SITUATION.RIGHT_ATK, new Dual(86, 163));
        }
    };
    /**
     * Maps shake levels 1 to 4 to lists of per-step x,y offsets. The lists grow from 4 to 11
     * steps, and each one ends at (0,0), so the screen is left at rest after the last step.
     */
    public static final TreeMap<Integer, ArrayList<Dual>> TREE_SCR_SHAKE = new TreeMap<Integer, ArrayList<Dual>>(){
        {
            put(1, new ArrayList<Dual>(){
                {
                    add(new Dual(-2, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-1, 0));
                    add(new Dual(0, 0));
                }
            });
            put(2, new ArrayList<Dual>(){
                {
                    add(new Dual(-8, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-4, 0));
                    add(new Dual(0, 0));
                    add(new Dual(-2, 0));
                    add(new Dual(0, 0));
                }
            });
            put(3, new ArrayList<Dual>(){
                {
                    add(new Dual(-16, 12));
                    add(new Dual(0, -9));
                    add(new Dual(-4, 0));
                    add(new Dual(9, 6));
                    add(new Dual(-3, -8));
                    add(new Dual(0, -4));
                    add(new Dual(-3, 0));
                    add(new Dual(0, 0));
                }
            });
            put(4, new ArrayList<Dual>(){
                {
                    add(new Dual(-45, -21));
                    add(new Dual(26, 16));
                    add(new Dual(-33, 70));
                    add(new Dual(-8, -38));
                    add(new Dual(8, 43));
                    add(new Dual(11, -6));
                    add(new Dual(-13, 18));
                    add(new Dual(-13, -10));
                    add(new Dual(5, 5));
                    add(new Dual(2, -6));
                    add(new Dual(0, 0));
                }
            });
        }
    };
    //---> 전투신과 연관된 열거형
    public enum COMBAT_state{
        /**
         * Every ORGI_ state uses the MULTI system and every DUEL_ state uses SINGLE. Only the four
         * ORGI_SELE_ states use scale X3; all the others use X2.
         */
        ORGI_DEFAULT(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_KICKOUT(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_SCR_BLACK(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X2),
        ORGI_SELE_DASH_TARGET(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_ATKER(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_CQC(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        ORGI_SELE_TARGET(COMBAT_System.MULTI, COMBAT_SCALE_FAC.X3),
        DUEL_DEFAULT(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2),
        DUEL_COMBO(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2),
        DUEL_SPANK(COMBAT_System.SINGLE, COMBAT_SCALE_FAC.X2);

        private COMBAT_System _system;
        private COMBAT_SCALE_FAC _scale_fac;
        COMBAT_state(COMBAT_System type, COMBAT_SCALE_FAC scale_fac){
            _system = type;
            _scale_fac = scale_fac;
        }

        public COMBAT_System get_system(){
            return _system;
        }

        public COMBAT_SCALE_FAC get_scale_fac(){
            return _scale_fac;
        }
    }

    public enum COMBAT_System{
        MULTI,
        SINGLE,
    }

    public enum COMBAT_SCALE_FAC{
        X2,
        X3
    }

    /**
     * The HIT entries use store id 37 and the CUT entries 38. Every entry has block id 2, and
     * MID_HIT has a negative original id.
     */
    public enum HIT_SPARK{
        BIG_HIT(37, 0, 2),
        SML_HIT(37, 1, 2),
        MID_HIT(37, -128, 2),
        SML_CUT_HOR(38, 1, 2),
        SML_CUT_45U(38, 2, 2),
        SML_CUT_45D(38, 3, 2),
        SML_CUT_VET(38, 4, 2),
        MID_CUT_HOR(38, 8, 2),
        MID_CUT_VET(38, 9, 2),
        MID_CUT_45D(38, 10, 2),
        MID_CUT_45U(38, 11, 2);

        private int _store_id;
        private int _ori_id;
        private int _blk_id;

        HIT_SPARK(int store_id, int ori_id, int blk_id){
            _store_id = store_id;
            _ori_id = ori_id;
            _blk_id = blk_id;
        }

        public int get_ori_id() {
            return _ori_id;
        }

        public int get_blk_id(){
            return _blk_id;
        }

        /**
         * A hit needs both ids to match. The store id has no getter, so this lookup is its only
         * use inside the enum. Returns null when no pair matches, for example (37, 5).
         */
        public static HIT_SPARK match(int store_id, int anime_id){
            HIT_SPARK[] values = values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                HIT_SPARK hit = values[i];
                if (hit._store_id == store_id && hit._ori_id == anime_id)
                    return hit;
            }
            return null;
        }
    }

    //---> 시뮬레이션 상황
    public enum DUMMY_SITUATION{
        LEFT_ATK,
        LEFT_DEF,
        RIGHT_ATK,
        RIGHT_DEF,
    }

    public enum EFT_BLOOD_type{
        SML_A(37, 7),
        SML_B(37, 8),
        SML_C(37, 9),
        MID_A(37, 13),
        MID_B(37, 14),
        COT(37, 15),
        BIG_A(37, 17),
        BIG_B(37, 18);

        private int _store_id;
        private int _anim_id;

        EFT_BLOOD_type(int store_id, int anim_id){
            _store_id = store_id;
            _anim_id = anim_id;
        }

        /**
         * Works the same way as HIT_SPARK.match: (37, 13) returns MID_A, and any pair outside the
         * eight entries returns null.
         */
        public static EFT_BLOOD_type match(int store_id, int anim_id){
            EFT_BLOOD_type[] values = values();
            for (EFT_BLOOD_type value : values) {
                if (value._store_id == store_id && value._anim_id == anim_id)
                    return value;
            }
            return null;
        }

        public int get_store_id() {
            return _store_id;
        }

        public int get_anim_id() {
            return _anim_id;
        }
    }

    /**
     * Widths rise steadily from SHADOW_0 to SHADOW_7 (32, 38, 44, 52, 58, 66, 81, 90), and this
     * ascending order lets match_shadow stop at the first wider entry.
     */
    public enum SHADOW_type{
        SHADOW_0(SHADOW_START + 0, 16 * 2, 9),
        SHADOW_1(SHADOW_START + 1, 38, 10),
        SHADOW_2(SHADOW_START + 2, 44, 10),
        SHADOW_3(SHADOW_START + 3, 52, 10),
        SHADOW_4(SHADOW_START + 4, 58, 11),
        SHADOW_5(SHADOW_START + 5, 33 * 2, 11),
        SHADOW_6(SHADOW_START + 6, 81, 12),
        SHADOW_7(SHADOW_START + 7, 45 * 2, 14),
        ;
        private int _img_id, _w, _h;

        SHADOW_type(int img_id, int w, int h){
            _img_id = img_id;
            _w = w;
            _h = h;
        }

        public int get_img_id(){
            return _img_id;
        }

        public int get_w(){
            return _w;
        }

        public int get_h(){
            return _h;
        }


        // 너비보다 큰 첫 그림자의 바로 앞 그림자, 없으면 가장 큰 그림자
        public static SHADOW_type match_shadow(int width){
            SHADOW_type[] values = values();
            int length = values.length;
            for (int i = 1; i < length - 1; i++) {
                if (width < values[i]._w)
                    return values[i - 1];
            }
            return values[length - 1];
        }
    }
}
