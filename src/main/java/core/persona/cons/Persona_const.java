/*
 * Gathers the constants and enum types shared by persona combat code: paired DID_ and PRO_ ids,
 * tuning numbers for stamina, blocking, HP, cooldowns and randomness, two maps keyed by DID_ id,
 * and enums naming battle modes, states, actions, facts, body parts and brands. The only logic is
 * in the enum constructors and accessors, the two map initializers and BODY_part.find_by_id. Most
 * tuning numbers are public static but not final, so an assignment anywhere changes the value
 * every later reader sees. The DID_ and PRO_ ids and both map references are final.
 */
package core.persona.cons;

import core.general.model.Dual;

import java.util.TreeMap;

public class Persona_const {
    public static int STAND_UP_MIN = 100;

    public static int DFT_PLAY_TEAM_ID = 0;
    public static int DFT_FOE_TEAM_ID = 1;

    /**
     * Each line pairs a DID_ id with the PRO_ id of the same suffix. DID_ values run from 0 to 20
     * with no gaps, while PRO_ values follow no order, so neither can be computed from the other.
     */
    public static final int DID_SPC_DLD = 0; public static final int PRO_SPC_DLD = 45;
    public static final int DID_TB_FEN = 1; public static final int PRO_TB_FEN = 46;
    public static final int DID_SPC_VAL = 2;public static final int PRO_SPC_VAL = 47;
    public static final int DID_SPC_HUA = 3; public static final int PRO_SPC_HUA = 44;
    public static final int DID_ZMB_F = 4; public static final int PRO_ZMB_F = 49;
    public static final int DID_CRE_F = 5; public static final int PRO_CRE_F = 50;
    public static final int DID_DUM_APC = 6; public static final int PRO_DUM_APC = 61;
    public static final int DID_DUM_CLD = 7; public static final int PRO_DUM_CLD = 64;
    public static final int DID_SPC_MGK = 8; public static final int PRO_SPC_MGK = 65;
    public static final int DID_ACE_NOVA = 9; public static final int PRO_ACE_NOVA = 48;
    public static final int DID_CRES_F = 10; public static final int PRO_CRES_F = 80;
    public static final int DID_TB_EDO = 11; public static final int PRO_TB_EDO = 81;
    public static final int DID_SDX_TYR = 12; public static final int PRO_SDX_TYR = 82;
    public static final int DID_MNE_BANAPL = 13; public static final int PRO_MNE_BANAPL = 84;
    public static final int DID_MNE_HNTR = 14; public static final int PRO_MNE_HNTR = 85;
    public static final int DID_MNE_CLYMR = 15; public static final int PRO_MNE_CLYMR = 86;
    public static final int DID_TUR_SNG = 16; public static final int PRO_TUR_SNG = 87;
    public static final int DID_TUR_SAGL = 17; public static final int PRO_TUR_SAGL = 88;
    public static final int DID_OSP_LUPO = 18; public static final int PRO_OSP_LUPO = 89;
    public static final int DID_OSP_HISHI = 19;public static final int PRO_OSP_HISHI = 90;
    public static final int DID_LDF_F = 20; public static final int PRO_LDF_F = 91;
    /**
     * PRO_TAU_FEN stands alone, with no DID_ partner.
     */
    public static final int PRO_TAU_FEN = 18;



    /**
     * SHUT_DOWN (0) and ACTIVATE (1) are plain int flags, and SHUT_DOWN also fills the second slot
     * of both shake pairs below.
     */
    public static final int SHUT_DOWN = 0;
    public static final int ACTIVATE = 1;

    public static final int PROXY_ID_GEN = 255;

    public static int INIT_VICTIM_ID = -32;

    public static int BLOCK_PAUSE_CONST = 2;
    public static int BLOCK_DMG_RATE = 2;
    public static int STAMINA_DMG_RATE = 4;
    public static int STAMINA_MULTI_RATE = 8;
    public static int STAMINA_TAP_RES_RATE = 3;
    public static int STAMINA_STAND_RES_RATE = 1;
    public static int STAMINA_DODGING_CONSUMING = 5;
    /**
     * Both shake pairs carry SHUT_DOWN as their second value and differ only in the first: -1 for
     * the small shake and -2 for the big one. The fields are not final, so either can be replaced
     * with another Dual.
     */
    public static Dual SHAKE_SML = new Dual(-1,SHUT_DOWN);
    public static Dual SHAKE_BIG = new Dual(-2,SHUT_DOWN);

    public static int GOD_ZOMBIE_HP = 800;
    public static int SUPER_CREATURE_HP = 4000;

    //force overwrite all hp
    public static int OVERRIDE_CRE_HP = 700;
    public static int OVERRIDE_ZOMBIE_HP = 50;
    public static int OVERRIDE_FEN_HP = 9999;

    public enum IMPACT_res{
        NORM,
        CRITICAL,
        MISS,
        NONO_IMPACT,
    }


    //ダメージ計算係数
    public static int CRITICAL_RATE = 180;

    public static int CRE_RANDOM_BASE = 100;
    public static int CRE_DEATH_STAY_LIMIT = 2;
    public static  int DFT_MEDIC_INCRE = 1;
    public static int DFT_ATKER_INCRE = 1;

    public enum PERS_BIG_attri
    {
        ATK,
        DEF,
        SPD,
        SHOOT,
        SKILL
    }

    public static int MAXI_BIG_BOOST = 5;

    /**
     * Used only for DID_TB_FEN in the speed map below, giving it 47.
     */
    private static final int DEFAULT_SPD_MOVE = 47;
    /**
     * Maps a DID_ id to a speed value through a double-brace initializer, which builds an
     * anonymous TreeMap subclass and fills it once when the class is initialized. Only ids 0 to 9
     * have entries, and three of them are 0 (DID_DUM_APC, DID_DUM_CLD, DID_ACE_NOVA). get returns
     * null for the rest, for example get(DID_CRES_F), that is get(10). The field is final, but the
     * map itself still accepts put and remove.
     */
    public static final TreeMap<Integer,Integer> TREE_DGO_SPD = new TreeMap<>(){{
        put(DID_SPC_DLD,35);
        put(DID_TB_FEN,DEFAULT_SPD_MOVE);
        put(DID_SPC_VAL,55);
        put(DID_SPC_HUA,35);
        put(DID_ZMB_F,25);
        put(DID_CRE_F,30);
        put(DID_DUM_APC,0);
        put(DID_DUM_CLD,0);
        put(DID_SPC_MGK,35);
        put(DID_ACE_NOVA,0);
    }};



    public static int ERROR_DMG = -128;


    public static int NOVA_TWITTER_LIMIT = 80;
    public static int NOVA_STAY_LIMIT = 60;
    public static int NOVA_STA_RANDOM_BASE = 20;

    public static int CRE_FREEZ_LIMIT = 2;



    public static int SM_DFT_MAXI = 100;

    public static int STG_NORM_VALUE = 70;

    public static int CAP_CRISIS_ATK_CD = 5;

    public static int WP_EQUIP_MAXI = 4;
    public static int CAP_CRISIS_MOVE_CD = 10;
    /**
     * Maps a DID_ id to a number through the same double-brace pattern. It holds eight ids: 0 to
     * 5, 8 and 9. DID_DUM_APC (6), DID_DUM_CLD (7) and every id from 10 up are absent, so get
     * returns null for them. Iteration follows ascending keys, not the order of the put calls.
     */
    public static final TreeMap<Integer,Integer> TREE_CC_SML_AVAT = new TreeMap<>(){{
       put(DID_SPC_DLD,23);
       put(DID_TB_FEN,24);
       put(DID_SPC_VAL,32);
       put(DID_SPC_HUA,27);
       put(DID_ZMB_F,33);
       put(DID_CRE_F,22);
       put(DID_ACE_NOVA,29);
       put(DID_SPC_MGK,28);
    }};
    public static int ATK_NORM_VALUE = 70;



    public enum BOOST_amp
    {
        HUGE,
        BIG,
        MID,
        SMALL
    }




  public enum BATTLE_mode{
      CC,
      DUEL_DEF,
      DUEL_ATK,
      STG,
      SNIP,
      THEATER,
      ORGI_DEF,

      NONO_MODE
  }

  public enum Dummy_typ{
      CIV,//平民A
      SOLDIER,//兵士A
      MECHA,//機甲
      CLAN,//部族
  }

  public enum CW_fact {
      //普段の戦闘
      CC,
      //射撃戦
      STG,
  }

  public enum CW_act{
      JN,//Join Next Round
      NA
  }

  public enum CW_state{
      //攻撃モーション
      ATKING,
      //防御
      BLKING,
      //回避
      DODGING,
      //攻撃を食らう
      HURTING,
      //基本
      STDBING,
      //攻撃後の震え
      RECOVERING,
      //攻撃を食らう（大）
      IMPACTING,
      //食らって行動停止
      BROKEN,
      //体力0
      DYING,
      MOVING,
      //召喚か撤退している
      SUMM_IN_OUT,
  }

  public enum ABG_typ{
      //予備的判定：拳のHITか
      NONO_HIT,
      CAN_BETA,
      CAN_GAMA
  }

  public enum ABG_execu{
      //予備的：Nothing happen/Send another order
      NONO,
      PUNCH,
      MELEE,
      //DgoPreにて受ける連続攻撃命令は
      PUNCH_BETA,
      PUNCH_GAMMA,

      MELEE_BETA,
      MELEE_GAMMA;
  }

  public enum BATTLE_fact{
      NONO_FACT,
      DEAD_FACT,

      AIR_BAG,

      //動作の回数-1 [0] : 1, [4] : 5
      COUNT,
      DODGE,
      BLOCK,
      TOUCHED,
      HIT_FACT,
      SPEC_HIT,
      CANCEL,
      READY_TO_GO,



      //一回目の攻撃
      HIT_ALPHA,
      //追撃中
      HIT_BETA,

      //終わりの叩きつけ
      HIT_GAMA,

      SPANK_FACT,

      DASH_FACT,
      KICK_FACT,
      NOVA_SPECIAL,
      FEN_SPECIAL,
      CRE_SPECIAL,
      JUST_IN
  }


  public enum DUMMY_buff{
        GLOW,
        NONO,
  }

  /**
   * Each constant stores a brand id given to its constructor: 128 to 131 for the four damage kinds
   * and -1 for NONO. get_brand_id returns that id unchanged.
   */
  public enum DUMMY_dmg{
        OVERLOAD(128),
        HOLE(129),
        BROKEN(130),
        DECAP(131),
        NONO(-1);
        private final int _brand_id;


        public int get_brand_id(){
            return _brand_id;
        }

        DUMMY_dmg(int brand_manual_id){
            _brand_id = brand_manual_id;
        }
  }

  public enum NOVA_SPE_sta {
      //準備終了
      STAY,
      //撃った
      TWIT,
      NONO_NOT_NOVA
  }


   /**
    * Declaration order fixes each constant's ordinal(), so inserting a constant in the middle
    * shifts the ordinal of every constant after it.
    */
   public enum BATTLE_state{
       NONO_STATE,
       STDB_DEF,
       STDB_CC,
       HIT_PAUSE,
       DBACK_PRE,
       DGO_END_MARKER,
        //==DBACKTE_END，ダッシュの準備が終わったか
       DBACK_END_MARKER,
       //期限切れ制御用
        DGO_END_PLAYING,

        DGO_RUNNING,
        DASH_IN_MARKER,
        DASHING,
        DASH_OVER_ORDER,
        DBACK_END_PLAYING,
        DBACK_PLAYING,

        ORGI_GO,
        ORGI_END,         //撞き中
        ORGI_BACK,        //元位置に返す

        //以下の番兵はペルソナの蹴出し関連動作用
        RUN_PRE_MARKER,
        //== collider in distance
        BRAKE_MARKER,
        BRAKING,
        KICKOUT_MARKER,
        KICKING_OUT,
        END_KICKOUT,
        JUST_STAY,
        READY_TO_BE_KICKED,
        KICKED_END_MARKER,
        RUNNING,
        LET_ME_DIE,

        TOUCHED_UP,
        TOUCHED_DW,
        RESTORE_UP,
        RESTORE_DW,

        GET_UP_CRAWL,
        GET_UP_LAIN,

        SPEC_ON,

        LETS_HIT,
        DODGING,
        DODGE_INVALID,
        BLOCKING,
        COUNTERING,
        LETS_DODGE,

        LETS_BLOCK,


        //スパンク系の動作ステート
        //スパンクを命令出す
        PRE_SPANK,
        //スパンクしてきた
        SPANK_STDB,
        //綺麗に着地して戦闘再開
        SPANK_END,
        //普通に戦場から消えてフェードアウトする
        SPANK_END_NORM,


        //jump out of the picture
        EOC_JUMP,
        //sync to anim of mg action
        EOC_PRE,
        //normal pose with the motion
        EOC_MARKER,

        CANCEL_BLOCK,
        CANCEL_DODGE,
        LOCKED,
        LETS_SHOOT,
        SHOOTING,


        READY_SHOOT,
        PRE_GUN,
        HSTR_GUN,
        RELOAD,

        NOVA_STAY,

        //驟雨
        NOVA_TWIT,
        NOVA_TWIT_PRE_ORDER,
        NOVA_TWIT_PRE,
        NOVA_TWIT_END_MARKER,
        //発射する、ヒットさせる
        NOVA_TWIT_END,

        NOVA_NO_GUN_STAY,
        NOVA_CANCEL_NO_GUN_STAY_MARKER,

        //カメラ見て他のステート
        FEN_SEARCH_ORDER,
        FEN_SEARCHING,
        FEN_STAY_ORDER,
        FEN_STAY,
        CRE_SHOT_ORDER,
        CRE_SHOT,
        CRE_SHOT_AND_GROUNDED,

        DISAPPEAR,

        APPEAR,

        ATKING,
        //射撃命令
        STGING;

   }

    /**
     * get_index returns 0 for ATK and 1 for MOV, the same numbers as ordinal(). Nothing in this
     * enum reassigns the non-final _index after construction.
     */
    public enum PERSO_cd{
        ATK(0),
        MOV(1);
        private int _index;
        public int get_index(){return _index;}
        PERSO_cd(int index){
            _index = index;
        }
    }


    public enum CC_role {
        FIGHTER,
        TARGET
    }

    public enum CTRL_mode{
        COM,
        PLAYER,

        NONO
    }

    public enum BATTLE_act{
        PUNCH_ACT,
        MELEE_ACT,
        SPEC_ACT,

        BLOCK_ACT,
        DODGE_ACT,
        DGO_ACT,
        CANCEL_ACT,
        CONFIRM_ACT,
        AIRBAG_ACT,
        FIRE_ACT,
        CANCEL_BLOCK_ACT,
        CANCEL_DODGE_ACT,

        NONO_IM_TOO_STUPID_ACT,
        NONO_IM_LAZY_ACT,
        NONO_IM_IN_AIR_ACT,
        NONO_IM_BEATEN_ACT,
        NONO_IM_PRE_BLOCKING_ACT,
        NONO_IM_PRE_DODGING_ACT,

        NONO_ACT,
        IMPACT_ACT
    }

    public enum Field_role{
        OWN,
        FOE,

        //予約センチネル
        NEUTRE,
        THIRD
    }


    public enum IMPACT_EFFECT_typ{
        NONO_EFFECT,
        BLOCKED_EFF,

        HIT_EFF,

        BLADE_EFF,

        HG_EFF,

        DODGE_EFF
    }


    public enum HURT_sta{
        NONO,
        HURT_UP,
        HURT_DW,
        RESTORE_UP,
        RESTORE_DW
   }

   public enum DEATH_show{
       GO_AS_PLANNED,
       STAY,
       NONO
   }

   public enum ROLE_type{
       NORM,
       TURRET,
       LANDMINE,
   }

   public enum VITAL_sta{
       ALIVE,
       DYING,
       DEAD
   }

   public enum WAR_zone{
       FRONT,
       BASE,
       OVER,
       NONO_ZONE
   }

   public enum BLOOD_typ{
        RED,
        WHITE,
        RAINBOW
   }

   /**
    * Each part carries an id fixed at construction, from -1 for UNDEFINE up to 6 for WING. The ids
    * are unique, so find_by_id can match at most one constant.
    */
   public enum BODY_part{
        UNDEFINE(-1),
        BODY(0),
        HAND(1),
        FOOT(2),
        HEAD(3),
        SHODR(4),
        JETPAK(5),
        WING(6);
        private int _id;
        BODY_part(int id){
            _id = id;
        }
        public int get_id(){
            return _id;
        }
       /**
        * Scans values() in declaration order and returns the first constant whose id equals the
        * argument, else null. For example, find_by_id(3) returns HEAD, find_by_id(-1) returns
        * UNDEFINE rather than null, and find_by_id(7) returns null, so callers must treat null
        * separately from UNDEFINE.
        */
       public static BODY_part find_by_id(int id){
           for(BODY_part body_PART : BODY_part.values()){
               if(body_PART.get_id() == id){
                   return body_PART;
               }
           }
           return null;
       }
   }

   /**
    * Brand ids are -1 for NONO, 1 for RED and 2 for GRN. No constant uses 0, and the -1 for none
    * matches DUMMY_dmg.NONO.
    */
   public enum PURE_BRAND_typ{
        NONO(-1),
        RED(1),//補充？、HPヒール
        GRN(2);//無ダメージ

       private final int _brand_id;


       public int get_brand_id(){
           return _brand_id;
       }

       PURE_BRAND_typ(int brand_id){
           _brand_id = brand_id;
       }
   }

   public enum IDP_typ{
        DMG_IDP,
        WP_IDP,
        PUREBRAND_IDP,
       ITM_IDP
   }
}
