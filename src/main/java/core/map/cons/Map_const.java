/*
 * Holds the map module's shared constants: terrain and AP-cost numbers, frame indices into the
 * map's image group, attack ranges, zoom limits and label strings. It also declares enums for
 * neighbour and move directions, path-arrow sprites, cell terrain and the map screen's states.
 * There is no mutable state, only static final fields and enum getters. Map_Factory turns the
 * terrain bytes of a map file into terrain values by CELL_TYPE's declaration order, and CELL_TYPE
 * takes CONSUME_AP_BLOCK as the cost of cells that cannot be entered.
 */
package core.map.cons;

import core.CC.cons.Button_Const;

import model.Mission;

/**
 * 地图配置文件
 */
public class Map_const {

    public static final String BLOCK = "Block";
    public static final int BLOCK_TYPE_OTHERS = -1;//地形类型，特殊地形，不可通过
    public static final int LAYER_TEAM_LOW = 4;//层次处于部队下层
    public static final int LAYER_GRID = 4;
    /**
     * BUILDING, TRAIN and GATE take this value as their AP cost, so 100 acts as the marker for a
     * cell that cannot be crossed rather than as a real step cost.
     */
    public static final int CONSUME_AP_BLOCK = 100;//无法通过
    public static final int ILLEGAL_AP_CONSUMM = 100;
    public static final int MAPID_UNDER = 0;

    //跟组帧索引
    public static final int IMGIND_NUM_START = 0;//数字序列开始
    /**
     * Several frame indices share a value (IMGIND_AHEAD and IMGIND_END are both 20), so these
     * constants cannot all be used as distinct case labels in one switch.
     */
    public static final int IMGIND_BOTTOM_FRAME_START = 33;//底部菜单框
    public static final int IMGIND_SIDE_SIGN_START = 63;//侧边标识开始
    public static final int IMGIND_FRAME = 15;//标准框
    public static final int IMGIND_AHEAD = 20;//正面图标
    public static final int IMGIND_ABODY = 21;//侧面图标
    public static final int IMGIND_ACORNER = 22;//转角图标
    public static final int IMGIND_TURRET = 42;//炮台
    public static final int IMGIND_MINE = 41;//矿山
    public static final int IMGIND_HPBAR = 55;//血条
    public static final int IMGIND_SMALLMINE = 9;
    public static final int IMGIND_SMALLTURRET = 10;
    public static final int IMGIND_MV = 11;
    public static final int IMGIND_SV = 12;
    public static final int IMGIND_RV = 13;
    public static final int IMGIND_CURSOR = 18;//鼠标位置
    public static final int IMGIND_END = 20;//结束索引

    public static final int IMGIND_SHADOW = 23;//阴影
    public static final int IMGIND_SHADOW_SML = 24;
    public static final int IMGIND_GRID = 19;//格子
    public static final int IMGIND_CHESSBOARD = 54;//棋盘

    public static final int IMGIND_GIRD_RED = 17;//红色格
    public static final int IMGIND_GIRD_WHITE = 58;//白格
    public static final int IMGIND_FRAME_BIG = 53;//无底边大框

    public static final int IMGIND_ZERO = 71;//0
    public static final int IMGIND_SUBTRACTION = 72;//减号

    public static final int PROJECT_MOV_FRAME = 40;
    public static final float PROJECT_MOV_SPD = 6f;//移动速度
    public static final int IMGIND_POST = 25;// 建筑
    public static final int IMGIND_APFRAME = 24;// AP图标
    public static final int CELLINFOIND = 36;//地图格子信息
    public static final int IMGIND_GIRD_BLUE = 23;//蓝色格子
    public static final int CELLTYPE_NAME_LABEL = 37;//地图格子类型文字

    public static final String AP2 = "% AP-";

    public static final String CONSUME_AP_UNKNOWN = "-";

    /**
     * Commands offered for a selected team, in array order: move, then attack.
     */
    public static final Button_Const.BUTT_data[] TEAM_CMD_S = new Button_Const.BUTT_data[]{Button_Const.BUTT_data.MAP_MOVE, Button_Const.BUTT_data.MAP_ATK};

    public static final int CONSUME_AP_SHOOT = 1;//使用炮台，占用1点行动力

    public static final int CONSUME_AP_TRAP = 1;//使用陷阱，占用1点行动点
    public static final int CONSUME_AP_COMBAT = 1;//战斗，占用1点行动点
    public static final int CONSUME_AP_BARRAGE = 1;//轰炸，占用1点行动点
    /**
     * A counter-attack costs 2 AP, twice the 1 AP of shooting, traps, combat or barrage.
     */
    public static final int CONSUME_AP_COUNTER = 2;//反击，占用2点行动点

    public static final int[] AP_CONSUMM = new int[0];

    /**
     * The four neighbours of a cell, declared in the same N, S, W, E order as MOVE_DIR, so the two
     * enums share ordinals.
     */
    public enum ADJACENT_CASE {
        CASE_N,
        CASE_S,
        CASE_W,
        CASE_E;
    }

    public enum MOVE_DIR {
        MOVE_N,//向北移动
        MOVE_S,//向南移动
        MOVE_W,//向西移动
        MOVE_E;//向东移动
    }

    //箭头及路径条的图像索引与变换类型
    public enum ARROW_DIR {
        /**
         * Arrow heads use IMGIND_AHEAD, straight bars IMGIND_ABODY and bends IMGIND_ACORNER. The
         * second value is a transform code that lets one frame serve several directions. For
         * example, BAR_SE and BAR_WN both use frame 22 with code 0, so the same bend is drawn
         * whichever end the path enters from.
         */
        ARW_S(IMGIND_AHEAD, 3),
        ARW_W(IMGIND_AHEAD, 6),
        ARW_E(IMGIND_AHEAD, 5),
        ARW_N(IMGIND_AHEAD, 0),
        BAR_SE(IMGIND_ACORNER, 0),
        BAR_WN(IMGIND_ACORNER, 0),
        BAR_WS(IMGIND_ACORNER, 5),
        BAR_NE(IMGIND_ACORNER, 5),
        BAR_NW(IMGIND_ACORNER, 3),
        BAR_ES(IMGIND_ACORNER, 3),
        BAR_EN(IMGIND_ACORNER, 6),
        BAR_SW(IMGIND_ACORNER, 6),
        BAR_E(IMGIND_ABODY, 5),
        BAR_W(IMGIND_ABODY, 5),
        BAR_S(IMGIND_ABODY, 0),
        BAR_N(IMGIND_ABODY, 0);

        /**
         * The frame index within the image group, and the transform code that the constructor
         * narrows to a byte.
         */
        private int _img_index;
        private byte _trans_type;

        /**
         * The transform arrives as an int so the constant list can use plain literals. The cast
         * keeps only the low 8 bits, which is enough for the values 0 to 6 used here.
         */
        ARROW_DIR(int _img_index, int _trans_type) {
            this._img_index = _img_index;
            this._trans_type = (byte) _trans_type;
        }

        public int get_img_index() {
            return _img_index;
        }

        public byte get_trans_type() {
            return _trans_type;
        }
    }

    public enum CELL_TYPE {

        /**
         * The arguments are defence bonus, skill bonus, HP restore, EN restore and AP cost. Map
         * files store each cell's terrain as an ordinal, so byte 1 becomes BUSH. Inserting or
         * reordering constants therefore changes the terrain of every loaded map.
         */
        DEFAULT(0, 0, 0, 0, 1),
        BUSH(10, 10, 0, 0, 2),
        GROUND(0, 0, 0, 0, 1),
        /**
         * Impassable: its cost is CONSUME_AP_BLOCK (100).
         */
        BUILDING(0, 0, 0, 0, CONSUME_AP_BLOCK),
        CRATER(0, 0, 0, 0, 1),
        GRASS(0, 0, 0, 0, 1),
        TRAIN(0, 0, 0, 0, CONSUME_AP_BLOCK),
        ORBIT(0, 0, 0, 0, 1),
        GROUND2(0, 0, 0, 0, 1),
        /**
         * WALL can be crossed but costs 4 AP, the highest finite cost in this table.
         */
        WALL(0, 0, 0, 0, 4),
        GATE(0, 0, 0, 0, CONSUME_AP_BLOCK),
        /**
         * CRYSTAL is the only terrain that restores EN (20), and no terrain restores HP.
         */
        CRYSTAL(10, 10, 0, 20, 2),
        /**
         * MOSS lowers the skill value by 5 instead of adding to it.
         */
        MOSS(0, -5, 0, 0, 1),
        ROAD(0, 0, 0, 0, 1),
        WRECKAGE(5, 5, 0, 0, 1),
        RUINS(15, 15, 0, 0, 2);

        private int _def_addi;
        private int _skl_addi;
        private int _hp_restor;
        private int _en_restor;
        /**
         * Values of 100 come from CONSUME_AP_BLOCK; every other cost here is between 1 and 4.
         */
        private int _ap_consumm;//地图格子的行动力消耗

        CELL_TYPE(int _def_addi, int _skl_addi, int _hp_restor, int _en_restor, int _ap_consumm) {
            this._def_addi = _def_addi;
            this._skl_addi = _skl_addi;
            this._hp_restor = _hp_restor;
            this._en_restor = _en_restor;
            this._ap_consumm = _ap_consumm;
        }

        public int get_ap_consumm() {
            return _ap_consumm;
        }

        public int get_def_addi() {
            return _def_addi;
        }

        public int get_skl_addi() {
            return _skl_addi;
        }

        public int get_hp_restor() {
            return _hp_restor;
        }

        public int get_en_restor() {
            return _en_restor;
        }
    }

    /**
     * The enum holds names only, with no fields or transitions, so all ordering between states is
     * decided by the code that switches on them.
     */
    public enum MAP_state {
        DEFAULT,//默认状态
        SELEC_MOVE_POS,//选择移动位置
        SELEC_COMBAT_TARG,//选择战斗目标
        SELEC_SHOOT_TARG,//炮台目标
        PRE_COMBAT,//准备战斗
        MOVE,//移动
        SHOW_TEAM_CMDS,// to team commands 选择camp命令
        COMBAT,// 开始战斗
        PHASE_PLAY,//战斗动画
        PROJECT_ON,//投影
        TEAM_MERGE,//队伍叠加
        TEAM_APPEAR,//队伍出现
        SELEC_TRAP_TARG,//陷阱目标
        SELEC_TUTORIAL,//新手指导
        SPEC_TARG,//目标选择
        PRE_SHOOT,//准备轰炸
        BOMBER_MOVE,//轰炸移动
        SHOW_MAP_CMDS,//显示地图命令
        SHOW_TRAP,//显示陷阱
        SHOW_MISSION,//地图任务
        SHOW_ECHO_CMDS,
        SHOW_ATK_TYPE,//显示战斗方式
        SHOOT,//使用炮台
        TEAM_INFO,//队伍信息
        WIN,//战斗胜利
        FAIL,//战斗失败
        ACCOUNT,//结算
        INTERVAL,//战斗过渡
        SNIPER,//狙击手
        AVG_ON,
        HUBI_EV_VAL_SNIP,
    }

    //地图上攻击范围
    public static final int RANGE_ATK = 3;//战斗
    public static final int RANGE_STG = 4;

    public static final byte FIGHT_COM_DISTANCE = 1;//战斗距离
    public static final byte FIGHT_BARRAGE_DISTANCE = 2;//轰炸距离
    public static final int MOVING_SPEED = 5;//移动速度

    //box used on the map
    public static final byte
            DEF_IND = 0,
            DGE_IND = 1,
            HP_RES_IND = 2,
            EN_RES_IND = 3;
    /**
     * The four byte indices above run 0 to 3 in the same DEF, DGE, HP, EN order as these labels.
     */
    public final static String
            DEF = "DEF+",
            DGE = " DGE+",
            HP_RE = "% HpRe+",
            EN_RE = "% EnRe+";

    /**
     * SCALE_FAC_STA, which is 2, lies between the zoom bounds 1 and 5. The two DLTMAP codes (0
     * standard, 1 bag full) are a separate set that reuses the same small numbers.
     */
    public static final int

            SCALE_FAC_MIN = 1,//最小缩放范围
            SCALE_FAC_STA = 2,
            SCALE_FAC_MAX = 5,//最大缩放范围
            DLTMAP_MOJITO_NIT = 0,//标准状态
            DLTMAP_MOJITO_NIT_FULL = 1;//背包已满

    @Deprecated
    public static final int MAPID_ALP_NIT3 = 0;//第一个地图
    public static final int MPUNDER = 0;


    public static final Mission MPALPNIT = null;
}
