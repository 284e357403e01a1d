/*
 * Defines button constants for the map and combat screens. Each BUTT_data entry binds a button to
 * a BUTT_group and, where given, a store id, a normal index, a selected index and a screen
 * position. TREE_CQC attaches an integer to each CQC-group entry, and get_butt_s gathers the
 * entries of one group for the caller.
 */
package core.CC.cons;

import core.general.model.Dual;

import java.util.ArrayList;
import java.util.TreeMap;

import model.anime.Rect;

public class Button_Const {

    //***---> CQC
    public static final int FUS_ID_CQC = 79;

    //---> CQC RECT
    public static final Rect RECT_OF_CQC_BUTT = new Rect(0, 0, 36, 309);

    /**
     * Keys are enum constants, so the map iterates in BUTT_data declaration order, starting with
     * CQC_ART_OF_XYLO, not in insertion or value order. The values are 0 and 10 to 21, with 17
     * absent.
     */
    public static final TreeMap<BUTT_data, Integer> TREE_CQC = new TreeMap<BUTT_data, Integer>(){
        {
            put(BUTT_data.CQC_ARM_OMEGA, 0);
            put(BUTT_data.CQC_ARM_BLADE, 10);
            put(BUTT_data.CQC_ART_OF_XYLO, 11);
            put(BUTT_data.CQC_BC_BONSAI, 12);
            put(BUTT_data.CQC_RB_HONOR, 13);
            put(BUTT_data.CQC_B_BURST, 14);
            put(BUTT_data.CQC_BURST, 15);
            put(BUTT_data.CQC_CIV_BURST, 16);
            put(BUTT_data.CQC_LANCE, 18);
            put(BUTT_data.CQC_PRECISION, 19);
            put(BUTT_data.CQC_STUN_GUN, 20);
            put(BUTT_data.CQC_SWALLOW_CUT, 21);
        }
    };

    /**
     * Groups buttons by screen phase; get_butt_s filters BUTT_data on this value.
     */
    public enum BUTT_group{
        MAP,
        /* BATTLE 시작 전 단계 */
        BATTLE, //---> 기습. 전투시작, 정지, 회피, 저지
        CQC,
        /* BATTLE 시작 후 단계 */
        WAR,
        WAR_CHEST,
        WAR_COMBO, //---> 콤보명령
        WAR_ITEM, //---> 빠르기 아이템
    }

    /**
     * Entries built with the group-only constructor carry -1 for the store id and both indices,
     * and a null position. The four-argument form also leaves the position null, so a caller of
     * get_pos must handle null.
     */
    public enum BUTT_data{
        /* 맵(필드) 범주 */
        MAP_MOVE(BUTT_group.MAP, 59, 0, 1),
        MAP_ATK(BUTT_group.MAP, 59, 2, 3),
        MAP_STG(BUTT_group.MAP, 59, 4, 5),
        MAP_PREV(BUTT_group.MAP, 59, 6, 7, new Dual(435, 662)),
        MAP_NEXT(BUTT_group.MAP, 59, 8, 9, new Dual(435, 738)),
        MAP_TAC_ECHO(BUTT_group.MAP, 59, 10, 11, new Dual(440, 514)),
        MAP_PHASE(BUTT_group.MAP, 59, 14, 15, new Dual(100, 580)),
        MAP_TITLE(BUTT_group.MAP, 59, 16, 17, new Dual(60, 580)),
        /**
         * MAP_OPTION is declared last in the MAP group although its indices 12 and 13 come before
         * MAP_PHASE's, so group order follows declaration, not index.
         */
        MAP_OPTION(BUTT_group.MAP, 59, 12, 13, new Dual(0, 738)),

        BAT_BACK(BUTT_group.BATTLE, 62, 0, 1, new Dual(163, 0)),
        BAT_START_KICKOUT(BUTT_group.BATTLE, 62, 2, 3, new Dual(350, 470)),  // 기습 발동 버튼
        BAT_START_CC(BUTT_group.BATTLE, 62, 4, 5, new Dual(163, 0)),  // 전투 발동 버튼
        BAT_PAUSE(BUTT_group.BATTLE, 62, 6, 7, new Dual(350, 515)),  // 정지 버튼
        // => 전투 피해 버튼들
        BAT_BLOCK(BUTT_group.BATTLE, 53, 6, 8, new Dual(270, 700)),
        BAT_DODGE(BUTT_group.BATTLE, 53, 7, 9, new Dual(270, 0)),
        BAT_REVIVE(BUTT_group.BATTLE, 53, 13, 14, new Dual(270, 700)),
        BAT_FIRE(BUTT_group.BATTLE, 53, 15, 16, new Dual(185, 34)),
        CQC_ART_OF_XYLO(BUTT_group.CQC),
        CQC_RB_HONOR(BUTT_group.CQC),
        CQC_CIV_BURST(BUTT_group.CQC),
        CQC_PRECISION(BUTT_group.CQC),
        CQC_BC_BONSAI(BUTT_group.CQC),
        CQC_SWALLOW_CUT(BUTT_group.CQC),
        CQC_BURST(BUTT_group.CQC),
        CQC_STUN_GUN(BUTT_group.CQC),
        CQC_ARM_BLADE(BUTT_group.CQC),
        CQC_B_BURST(BUTT_group.CQC),
        CQC_LANCE(BUTT_group.CQC),
        CQC_ARM_OMEGA(BUTT_group.CQC),


        //---> WAR
        WAR_COF(BUTT_group.WAR, 82, 1, 1, new Dual(0, 701)),
        WAR_AVT(BUTT_group.WAR, 84, 0, 1),
        //---> WAR_ITEM (아이템 바로쓰기)
        WAR_FAST_ITEM_0(BUTT_group.WAR_ITEM),
        WAR_FAST_ITEM_1(BUTT_group.WAR_ITEM),
        WAR_FAST_ITEM_2(BUTT_group.WAR_ITEM),
        //---> WAR_Chest
        WAR_CHEST(BUTT_group.WAR_CHEST),
        WAR_CHEST_ITEM_0(BUTT_group.WAR_CHEST),
        WAR_CHEST_ITEM_1(BUTT_group.WAR_CHEST),
        //---> WAR_BLOCK
        WAR_BLOCK(BUTT_group.WAR, 51, 0, 2, new Dual(184, 0)),
        WAR_DODGE(BUTT_group.WAR, 51, 1, 2, new Dual(272, 0)),
        //---> WAR_COMBO_0~3, WAR_CQC
        WAR_COMBO_0(BUTT_group.WAR_COMBO, 51, 4, 3),
        WAR_COMBO_1(BUTT_group.WAR_COMBO, 51, 5, 3),
        WAR_COMBO_2(BUTT_group.WAR_COMBO, 51, 6, 3),
        WAR_COMBO_3(BUTT_group.WAR_COMBO, 51, 7, 3),
        WAR_CQC(BUTT_group.WAR_COMBO);

        private BUTT_group _grp;

        private int _store_id;
        private int _std_index, _sele_index;
        private Dual _pos;

        BUTT_data(BUTT_group grp){
            _grp = grp;
            _store_id = -1;
            _std_index = -1;
            _sele_index = -1;
        }

        BUTT_data(BUTT_group grp, int store_id, int std_index, int sele_index){
            _grp = grp;
            _store_id = store_id;
            _std_index = std_index;
            _sele_index = sele_index;
        }

        BUTT_data(BUTT_group grp, int store_id, int std_index, int sele_index, Dual pos){
            _grp = grp;
            _store_id = store_id;
            _std_index = std_index;
            _sele_index = sele_index;
            _pos = pos;
        }

        public int get_std_index(){
            return _std_index;
        }

        public int get_sele_index(){
            return _sele_index;
        }

        public int get_store_id(){
            return _store_id;
        }

        public BUTT_group get_grp(){
            return _grp;
        }

        public Dual get_pos(){
            return _pos;
        }


        // 해당 범주에 있는 버튼들을 반환한다.
        public static ArrayList<BUTT_data> get_butt_s(BUTT_group grp){
            BUTT_data[] values = values();
            ArrayList<BUTT_data> butt_s = new ArrayList<>();
            for (BUTT_data butt_DATA : values) {
                if (butt_DATA._grp == grp)
                    butt_s.add(butt_DATA);
            }
            return butt_s;
        }
    }
}
