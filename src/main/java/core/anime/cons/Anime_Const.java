/*
 * Defines the integer ids for animations, grouped as map-piece moves, special moves, combat suites
 * and weapon strike effects, along with three enums and three prebuilt lists of suite ids. Every
 * member is static, and all but the lists are compile-time constants. The lists are filled once,
 * by instance initializers, when the class is initialized. Several int groups are kept numerically
 * equal to enum ordinals, so reordering an enum or renumbering its constants breaks the pairing.
 * Ranges of different groups overlap, so an id means something only together with its group.
 */
package core.anime.cons;

import core.general.model.Id_pak;

import java.util.ArrayList;

/**
 * Holds only static members and nested enums, so no member needs an instance of the class.
 */
@SuppressWarnings("SameReturnValue")
public class Anime_Const {


// ///////////////////////////////////////////////////////// CHESSMAN
    public final static int CM_STAND = 0;
    /**
     * CM_STAND at 0 through CM_DEAD at 6 follow the declaration order of CM_ANIME, so each value
     * equals the ordinal of the matching enum constant; for example, CM_LEFT is 3 and
     * CM_ANIME.MV_LEFT.ordinal() is also 3.
     */
    public final static int CM_UP = 1;
    public final static int CM_DOWN = 2;
    public final static int CM_LEFT = 3;
    public final static int CM_RIGHT = 4;
    public final static int CM_END = 5;
    /**
     * A new piece state added after 6 needs a constant at the same position in CM_ANIME to keep
     * both forms in step.
     */
    public final static int CM_DEAD = 6;
// ///////////////////////////////////////////////////////// SPECIAL
    /**
     * Nova
     */
    public final static int SPE_NOVA_TWIT_PRE = 1;
    /**
     * The Nova ids run 1 to 4, with three TWIT ids named pre, plain and end followed by the
     * precision id; they sit well apart from the 80 to 82 block below, so the two blocks cannot
     * collide.
     */
    public final static int SPE_NOVA_TWIT = 2;
    public final static int SPE_NOVA_TWIT_END = 3;
    public final static int SPE_NOVA_PRECISION = 4;

    /**
     * 芬扩展
     */
    public final static int SPE_FEN_HAPPY_TOY = 80;
    /**
     * These continue from 80 after SPE_FEN_HAPPY_TOY, so no special id uses the numbers 5 to 79.
     */
    public final static int SPE_FEN_MIRAGE = 81;
    public final static int SPE_FEN_SEARCH = 82;

// ///////////////////////////////////////////////////////// SUITE

    /**
     * CC 组
     */
    public final static int SUITE_CC_BURST = 55;
    /**
     * The CC suite ids take the contiguous range 55 to 69. Together with the ETC and ITEM groups
     * below, the suite ids fill 0 to 76 with each number used exactly once, so the next free suite
     * id is 77.
     */
    public final static int SUITE_CC_CNT = 56;
    public final static int SUITE_CC_CNT_RUB = 57;
    public final static int SUITE_CC_KICKOUT = 58;
    public final static int SUITE_CC_KICKOUT_SPE = 59;
    public final static int SUITE_CC_GR_ATK = 60;
    public final static int SUITE_CC_GR_END = 61;
    public final static int SUITE_CC_GR_PRE = 62;
    /**
     * Melee and punch each use three consecutive ids named alpha, beta and gamma, 63 to 65 and 66
     * to 68, so a stage is the alpha id plus 0, 1 or 2.
     */
    public final static int SUITE_CC_MELEE_ALPHA = 63;
    public final static int SUITE_CC_MELEE_BETA = 64;
    public final static int SUITE_CC_MELEE_GAMMA = 65;
    public final static int SUITE_CC_PUNCH_ALPHA = 66;
    public final static int SUITE_CC_PUNCH_BETA = 67;
    public final static int SUITE_CC_PUNCH_GAMMA = 68;
    public final static int SUITE_CC_TAC_JUMP = 69;

    /**
     * ETC
     */
    public final static int SUITE_ETC_VICT = 51;
    /**
     * The ETC ids are declared out of numeric order: 51 to 53 come first, then 19 to 32, 35 to 50,
     * 16 and 17, 0 to 15, and finally 54 and 18. Scanning the source therefore does not show which
     * numbers are free; 33 and 34 belong to the ITEM group.
     */
    public final static int SUITE_ETC_WITDR = 53;
    /**
     * This is a separate id, 52, from SUITE_ETC_STDB at 32; CC_SUITE_S uses this one and
     * DEF_SUITE_S uses the plain one.
     */
    public final static int SUITE_ETC_STDB_CC = 52;
    public final static int SUITE_ETC_BLK = 19;
    public final static int SUITE_ETC_DODGE_IN = 20;
    public final static int SUITE_ETC_DODGE_OUT = 21;
    public final static int SUITE_ETC_RESTORE_UP = 22;
    public final static int SUITE_ETC_RESTORE_DW = 23;
    public final static int SUITE_ETC_GETUP_CRAWL = 24;
    public final static int SUITE_ETC_GETUP_LAIN = 25;
    /**
     * The five DEAD ids 26 to 30 are consecutive; only BITEN at 26 and THROW at 27 are placed in
     * DEF_SUITE_S.
     */
    public final static int SUITE_ETC_DEAD_BITEN = 26;
    public final static int SUITE_ETC_DEAD_THROW = 27;
    public final static int SUITE_ETC_DEAD_ARMBRK = 28;
    public final static int SUITE_ETC_DEAD_LEGBRK = 29;
    public final static int SUITE_ETC_DEAD_HEADSHOT = 30;
    public final static int SUITE_ETC_ESCAPE_JUMP_GR = 31;
    public final static int SUITE_ETC_STDB = 32;
    /**
     * DGO and DBACK each have an END id directly after them, 35 and 36, 37 and 38, and all four
     * are added to CC_SUITE_S in that order.
     */
    public final static int SUITE_ETC_DGO = 35;
    public final static int SUITE_ETC_DGO_END = 36;
    public final static int SUITE_ETC_DBACK = 37;
    public final static int SUITE_ETC_DBACK_END = 38;
    public final static int SUITE_ETC_RUN_BLK = 39;
    public final static int SUITE_ETC_RUN_PRE = 40;
    public final static int SUITE_ETC_RUN = 41;
    public final static int SUITE_ETC_RUN_UP = 42;
    public final static int SUITE_ETC_RUN_DW = 43;
    public final static int SUITE_ETC_RUN_BRAKE = 44;
    /**
     * The five SPE run ids 45 to 49 repeat the order of the plain run ids 40 to 44, so each SPE
     * variant is its plain counterpart plus 5; for example, SUITE_ETC_RUN_BRAKE is 44 and
     * SUITE_ETC_RUN_BRAKE_SPE is 49.
     */
    public final static int SUITE_ETC_RUN_PRE_SPE = 45;
    public final static int SUITE_ETC_RUN_SPE = 46;
    public final static int SUITE_ETC_RUN_UP_SPE = 47;
    public final static int SUITE_ETC_RUN_DW_SPE = 48;
    public final static int SUITE_ETC_RUN_BRAKE_SPE = 49;
    public final static int SUITE_ETC_PROVOK = 50;
    public final static int SUITE_ETC_TOUCHED_UP = 16;
    public final static int SUITE_ETC_TOUCHED_DW = 17;
    /**
     * The ids 0 to 15 are the lowest suite numbers. SUITE_ETC_LANDING_LAIN is declared after the
     * two lain ground-leap ids, yet it holds 11, between SUITE_ETC_DROP_LAIN at 10 and the leap
     * ids at 12 and 13.
     */
    public final static int SUITE_ETC_THROW_VERT = 0;
    public final static int SUITE_ETC_THROW_ANTI_CI = 1;
    public final static int SUITE_ETC_AIR_OMEGA = 2;
    public final static int SUITE_ETC_AIR_CHUTE = 3;
    public final static int SUITE_ETC_GR_CRAWL = 4;
    public final static int SUITE_ETC_GR_LAIN = 5;
    public final static int SUITE_ETC_DROP_CRAWL = 6;
    public final static int SUITE_ETC_LANDING_CRAWL = 7;
    public final static int SUITE_ETC_GR_LEAP_CRAWL_OMEGA = 8;
    public final static int SUITE_ETC_GR_LEAP_CRAWL_V = 9;
    public final static int SUITE_ETC_DROP_LAIN = 10;
    public final static int SUITE_ETC_GR_LEAP_LAIN_OMEGA = 12;
    public final static int SUITE_ETC_GR_LEAP_LAIN_V = 13;
    public final static int SUITE_ETC_LANDING_LAIN = 11;
    public final static int SUITE_ETC_WALL_LEAP_CI = 14;
    public final static int SUITE_ETC_WALL_LEAP_CI_MID = 15;

    /**
     * These two fill numbers the blocks above skip: 54 sits just past SUITE_ETC_WITDR at 53, and
     * 18 just past SUITE_ETC_TOUCHED_DW at 17.
     */
    public final static int SUITE_ETC_ESCAPE_JUMP_AIR = 54;
    public final static int SUITE_ETC_BE_CNTED = 18;

    /**
     *   ITEM
     */
    public final static int SUITE_ITM_GND_CC = 72;
    /**
     * The ITEM ids take 70 to 76 plus 33 and 34. The two DF ids at 33 and 34 are the ones added to
     * DEF_SUITE_S, and the rest occupy the block right after the CC range.
     */
    public final static int SUITE_ITM_MINE_CC = 75;
    public final static int SUITE_ITM_DRUG_CC = 70;
    public final static int SUITE_ITM_MINE_SPE_CC = 76;
    public final static int SUITE_ITM_GND_SPE_CC = 74;
    public final static int SUITE_ITM_MINE_DF = 34;
    public final static int SUITE_ITM_GND_FAR = 71;
    public final static int SUITE_ITM_DRUG_DF= 33;
    public final static int SUITE_ITM_GND_NG_CC = 73;

// ///////////////////////////////////////////////////////// STG
    public static final int STG_LC_PRE = 0x0;
    /**
     * Each weapon group owns eight consecutive ids starting at a multiple of 8, with the phase as
     * the offset: PRE 0, STG 1, RL 2, HSTR 3, CHR 4, STG_BIG 5, HSTR_BIG 6 and WEAKEN 7. Dividing
     * an id by 8 gives the group's position and the remainder gives the phase. LC is group 0, so
     * its ids equal their offsets.
     */
    public static final int STG_LC_STG = 0x1;
    public static final int STG_LC_RL = 0x2;
    public static final int STG_LC_HSTR = 0x3;
    public static final int STG_LC_CHR = 0x4;
    public static final int STG_LC_STG_BIG = 0x5;
    public static final int STG_LC_HSTR_BIG = 0x6;
    public static final int STG_LC_WEAKEN = 0x7;

    /**
     * CN is group 1 with base 0x8; for example, STG_CN_HSTR is 8 + 3 = 0xB.
     */
    public static final int STG_CN_PRE = 0x8;
    public static final int STG_CN_STG = 0x9;
    public static final int STG_CN_RL = 0xA;
    public static final int STG_CN_HSTR = 0xB;
    public static final int STG_CN_CHR = 0xC;
    public static final int STG_CN_STG_BIG = 0xD;
    public static final int STG_CN_HSTR_BIG = 0xE;
    public static final int STG_CN_WEAKEN = 0xF;

    public static final int STG_DDGR_PRE = 0x10;
    public static final int STG_DDGR_STG = 0x11;
    public static final int STG_DDGR_RL = 0x12;
    public static final int STG_DDGR_HSTR = 0x13;
    public static final int STG_DDGR_CHR = 0x14;
    public static final int STG_DDGR_STG_BIG = 0x15;
    public static final int STG_DDGR_HSTR_BIG = 0x16;
    public static final int STG_DDGR_WEAKEN = 0x17;

    public static final int STG_BLD_PRE = 0x18;
    public static final int STG_BLD_STG = 0x19;
    public static final int STG_BLD_RL = 0x1A;
    public static final int STG_BLD_HSTR = 0x1B;
    public static final int STG_BLD_CHR = 0x1C;
    public static final int STG_BLD_STG_BIG = 0x1D;
    public static final int STG_BLD_HSTR_BIG = 0x1E;
    public static final int STG_BLD_WEAKEN = 0x1F;

    public static final int STG_RKT_PRE = 0x20;
    public static final int STG_RKT_STG = 0x21;
    public static final int STG_RKT_RL = 0x22;
    public static final int STG_RKT_HSTR = 0x23;
    public static final int STG_RKT_CHR = 0x24;
    public static final int STG_RKT_STG_BIG = 0x25;
    public static final int STG_RKT_HSTR_BIG = 0x26;
    public static final int STG_RKT_WEAKEN = 0x27;

    public static final int STG_SMG_PRE = 0x28;
    public static final int STG_SMG_STG = 0x29;
    public static final int STG_SMG_RL = 0x2A;
    public static final int STG_SMG_HSTR = 0x2B;
    public static final int STG_SMG_CHR = 0x2C;
    public static final int STG_SMG_STG_BIG = 0x2D;
    public static final int STG_SMG_HSTR_BIG = 0x2E;
    public static final int STG_SMG_WEAKEN = 0x2F;

    public static final int STG_CML_PRE = 0x30;
    public static final int STG_CML_STG = 0x31;
    public static final int STG_CML_RL = 0x32;
    public static final int STG_CML_HSTR = 0x33;
    public static final int STG_CML_CHR = 0x34;
    public static final int STG_CML_STG_BIG = 0x35;
    public static final int STG_CML_HSTR_BIG = 0x36;
    public static final int STG_CML_WEAKEN = 0x37;

    /**
     * HG is group 7, so STG_HG_CHR is 7 * 8 + 4 = 60 = 0x3C. Dividing 60 by 8 gives 7 with
     * remainder 4, which maps back to HG and the CHR phase.
     */
    public static final int STG_HG_PRE = 0x38;
    public static final int STG_HG_STG = 0x39;
    public static final int STG_HG_RL = 0x3A;
    public static final int STG_HG_HSTR = 0x3B;
    public static final int STG_HG_CHR = 0x3C;
    public static final int STG_HG_STG_BIG = 0x3D;
    public static final int STG_HG_HSTR_BIG = 0x3E;
    public static final int STG_HG_WEAKEN = 0x3F;

    public static final int STG_HC_PRE = 0x40;
    public static final int STG_HC_STG = 0x41;
    public static final int STG_HC_RL = 0x42;
    public static final int STG_HC_HSTR = 0x43;
    public static final int STG_HC_CHR = 0x44;
    public static final int STG_HC_STG_BIG = 0x45;
    public static final int STG_HC_HSTR_BIG = 0x46;
    public static final int STG_HC_WEAKEN = 0x47;

    public static final int STG_SG_PRE = 0x48;
    public static final int STG_SG_STG = 0x49;
    public static final int STG_SG_RL = 0x4A;
    public static final int STG_SG_HSTR = 0x4B;
    public static final int STG_SG_CHR = 0x4C;
    public static final int STG_SG_STG_BIG = 0x4D;
    public static final int STG_SG_HSTR_BIG = 0x4E;
    public static final int STG_SG_WEAKEN = 0x4F;

    public static final int STG_ROBLD_PRE = 0x50;
    public static final int STG_ROBLD_STG = 0x51;
    public static final int STG_ROBLD_RL = 0x52;
    public static final int STG_ROBLD_HSTR = 0x53;
    public static final int STG_ROBLD_CHR = 0x54;
    public static final int STG_ROBLD_STG_BIG = 0x55;
    public static final int STG_ROBLD_HSTR_BIG = 0x56;
    public static final int STG_ROBLD_WEAKEN = 0x57;

    public static final int STG_GL_PRE = 0x58;
    public static final int STG_GL_STG = 0x59;
    public static final int STG_GL_RL = 0x5A;
    public static final int STG_GL_HSTR = 0x5B;
    public static final int STG_GL_CHR = 0x5C;
    public static final int STG_GL_STG_BIG = 0x5D;
    public static final int STG_GL_HSTR_BIG = 0x5E;
    public static final int STG_GL_WEAKEN = 0x5F;

    /**
     * RL names a group here as well as a phase, so STG_RL_RL is group 12 at base 0x60 plus the RL
     * offset 2, giving 0x62.
     */
    public static final int STG_RL_PRE = 0x60;
    public static final int STG_RL_STG = 0x61;
    public static final int STG_RL_RL = 0x62;
    public static final int STG_RL_HSTR = 0x63;
    public static final int STG_RL_CHR = 0x64;
    public static final int STG_RL_STG_BIG = 0x65;
    public static final int STG_RL_HSTR_BIG = 0x66;
    public static final int STG_RL_WEAKEN = 0x67;

    public static final int STG_EXPOD_PRE = 0x68;
    public static final int STG_EXPOD_STG = 0x69;
    public static final int STG_EXPOD_RL = 0x6A;
    public static final int STG_EXPOD_HSTR = 0x6B;
    public static final int STG_EXPOD_CHR = 0x6C;
    public static final int STG_EXPOD_STG_BIG = 0x6D;
    public static final int STG_EXPOD_HSTR_BIG = 0x6E;
    public static final int STG_EXPOD_WEAKEN = 0x6F;

    public static final int STG_SSR_PRE = 0x70;
    public static final int STG_SSR_STG = 0x71;
    public static final int STG_SSR_RL = 0x72;
    public static final int STG_SSR_HSTR = 0x73;
    public static final int STG_SSR_CHR = 0x74;
    public static final int STG_SSR_STG_BIG = 0x75;
    public static final int STG_SSR_HSTR_BIG = 0x76;
    public static final int STG_SSR_WEAKEN = 0x77;

    public static final int STG_SR_PRE = 0x78;
    public static final int STG_SR_STG = 0x79;
    public static final int STG_SR_RL = 0x7A;
    public static final int STG_SR_HSTR = 0x7B;
    public static final int STG_SR_CHR = 0x7C;
    public static final int STG_SR_STG_BIG = 0x7D;
    public static final int STG_SR_HSTR_BIG = 0x7E;
    public static final int STG_SR_WEAKEN = 0x7F;

    public static final int STG_SHLD_PRE = 0x80;
    public static final int STG_SHLD_STG = 0x81;
    public static final int STG_SHLD_RL = 0x82;
    public static final int STG_SHLD_HSTR = 0x83;
    public static final int STG_SHLD_CHR = 0x84;
    public static final int STG_SHLD_STG_BIG = 0x85;
    public static final int STG_SHLD_HSTR_BIG = 0x86;
    public static final int STG_SHLD_WEAKEN = 0x87;

    public static final int STG_SPR_PRE = 0x88;
    public static final int STG_SPR_STG = 0x89;
    public static final int STG_SPR_RL = 0x8A;
    public static final int STG_SPR_HSTR = 0x8B;
    public static final int STG_SPR_CHR = 0x8C;
    public static final int STG_SPR_STG_BIG = 0x8D;
    public static final int STG_SPR_HSTR_BIG = 0x8E;
    public static final int STG_SPR_WEAKEN = 0x8F;

    public static final int STG_KNIF_PRE = 0x90;
    public static final int STG_KNIF_STG = 0x91;
    public static final int STG_KNIF_RL = 0x92;
    public static final int STG_KNIF_HSTR = 0x93;
    public static final int STG_KNIF_CHR = 0x94;
    public static final int STG_KNIF_STG_BIG = 0x95;
    public static final int STG_KNIF_HSTR_BIG = 0x96;
    public static final int STG_KNIF_WEAKEN = 0x97;

    public static final int STG_AR_PRE = 0x98;
    public static final int STG_AR_STG = 0x99;
    public static final int STG_AR_RL = 0x9A;
    public static final int STG_AR_HSTR = 0x9B;
    public static final int STG_AR_CHR = 0x9C;
    public static final int STG_AR_STG_BIG = 0x9D;
    public static final int STG_AR_HSTR_BIG = 0x9E;
    public static final int STG_AR_WEAKEN = 0x9F;

    /**
     * From here the hex literals use lowercase digits, which Java reads the same way; BHD is group
     * 20, and 20 * 8 = 160 = 0xa0.
     */
    public static final int STG_BHD_PRE = 0xa0;
    public static final int STG_BHD_STG = 0xa1;
    public static final int STG_BHD_RL = 0xa2;
    public static final int STG_BHD_HSTR = 0xa3;
    public static final int STG_BHD_CHR = 0xa4;
    public static final int STG_BHD_STG_BIG = 0xa5;
    public static final int STG_BHD_HSTR_BIG = 0xa6;
    public static final int STG_BHD_WEAKEN = 0xa7;

    public static final int STG_LMG_PRE = 0xa8;
    public static final int STG_LMG_STG = 0xa9;
    public static final int STG_LMG_RL = 0xaa;
    public static final int STG_LMG_HSTR = 0xab;
    public static final int STG_LMG_CHR = 0xac;
    public static final int STG_LMG_STG_BIG = 0xad;
    public static final int STG_LMG_HSTR_BIG = 0xae;
    public static final int STG_LMG_WEAKEN = 0xaf;

    public static final int STG_HMG_PRE = 0xb0;
    public static final int STG_HMG_STG = 0xb1;
    public static final int STG_HMG_RL = 0xb2;
    public static final int STG_HMG_HSTR = 0xb3;
    public static final int STG_HMG_CHR = 0xb4;
    public static final int STG_HMG_STG_BIG = 0xb5;
    public static final int STG_HMG_HSTR_BIG = 0xb6;
    public static final int STG_HMG_WEAKEN = 0xb7;

    /**
     * SOUL is the 24th and last group, with base 23 * 8 = 184 = 0xb8, so the STG ids end at 0xbf =
     * 191 and a new group would start at 0xc0. This range overlaps the suite range 0 to 76, so an
     * STG id and a suite id can be equal.
     */
    public static final int STG_SOUL_PRE = 0xb8;
    public static final int STG_SOUL_STG = 0xb9;
    public static final int STG_SOUL_RL = 0xba;
    public static final int STG_SOUL_HSTR = 0xbb;
    public static final int STG_SOUL_CHR = 0xbc;
    public static final int STG_SOUL_STG_BIG = 0xbd;
    public static final int STG_SOUL_HSTR_BIG = 0xbe;
    public static final int STG_SOUL_WEAKEN = 0xbf;
// ///////////////////////////////////////////////////////// TYPE
    public final static int ANIME_TYPE_SUITE = 0;
    /**
     * ANIME_TYPE_SUITE to ANIME_TYPE_CHESSMAN run 0 to 3 in the order of ANIME_typ, so each
     * constant equals the ordinal of the enum value with the same name.
     */
    public final static int ANIME_TYPE_STG = 1;
    public final static int ANIME_TYPE_SPECIAL = 2;
    public final static int ANIME_TYPE_CHESSMAN = 3;

    /**
     * 动画类型
     */
    public enum ANIME_typ{
        /**
         * Declaration order fixes the ordinals 0 to 3 that the ANIME_TYPE_ constants mirror and
         * the lists below pass as numbers; SUITE is 0 and STG is 1.
         */
        SUITE,         //  战斗动作套装动画
        STG,           //  攻击特效动画
        SPECIAL,       //  特殊动作
        CHESSMAN       //  大地图用棋子动画
    }

    /**
     * Built by double-brace initialization: an anonymous ArrayList subclass whose instance
     * initializer calls add, filling the list once, in written order. The field is final, but the
     * list itself is not wrapped, so callers can still add or remove entries. Each entry passes -1
     * first and ANIME_tag.CC.ordinal(), which is 0, second, followed by a suite id.
     */
    public static final ArrayList<Id_pak> CC_SUITE_S = new ArrayList<Id_pak>()
    {
        {
            // The list holds 18 entries in all: punch 66 to 68, melee 63 and 64 without the gamma
            // id 65, SUITE_ETC_STDB_CC, three ground ids, three run ids, the kickout, the four DGO
            // and DBACK ids, and SUITE_ETC_WITDR.
            add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_PUNCH_ALPHA));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_PUNCH_BETA));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_PUNCH_GAMMA));
            //cc
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_MELEE_ALPHA));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_MELEE_BETA));
            //cc
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_STDB_CC));

           // The ground ids are added as PRE, ATK, END, which is 62, 60, 61 in numbers, so list
           // position rather than id value carries that sequence.
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_GR_PRE));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_GR_ATK));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_GR_END));

           // Only the plain run ids 41, 40 and 44 are listed; neither the up and down run ids nor
           // the SPE run ids 45 to 49 appear.
           add(new Id_pak(-1, ANIME_tag.CC.ordinal(), SUITE_ETC_RUN));
           add(new Id_pak(-1, ANIME_tag.CC.ordinal(), SUITE_ETC_RUN_PRE));
           add(new Id_pak(-1, ANIME_tag.CC.ordinal(), SUITE_ETC_RUN_BRAKE));
            //cc
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_CC_KICKOUT));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_DGO));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_DGO_END));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_DBACK));
           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_DBACK_END));

           add( new Id_pak(-1,ANIME_tag.CC.ordinal(),SUITE_ETC_WITDR));
        }
    };
    /**
     * Four entries pair the kickout and CNT ids 58, 59, 56 and 57 with ANIME_typ.STG.ordinal(),
     * which is 1. The third arguments are suite ids, not values from the STG_ weapon range.
     */
    public static final ArrayList<Id_pak> STG_SUITE_S = new ArrayList<Id_pak>()
    {
        {
            add( new Id_pak(-1,ANIME_typ.STG.ordinal(),SUITE_CC_KICKOUT));
            add( new Id_pak(-1,ANIME_typ.STG.ordinal(),SUITE_CC_KICKOUT_SPE));
            add( new Id_pak(-1,ANIME_typ.STG.ordinal(),SUITE_CC_CNT));
            add( new Id_pak(-1,ANIME_typ.STG.ordinal(),SUITE_CC_CNT_RUB));
        }
    };
    /**
     * Fourteen entries, each with ANIME_typ.SUITE.ordinal(), which is 0, as the second argument.
     * They are ETC and ITEM suite ids, including the two DF item ids 33 and 34, and SUITE_ETC_DGO
     * at 35 is the one id shared with CC_SUITE_S.
     */
    public static final ArrayList<Id_pak> DEF_SUITE_S = new ArrayList<Id_pak>()
    {
        {
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_DEAD_BITEN));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_DEAD_THROW));

            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_STDB));
            /**
             * ETC
             */
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_BLK));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_ESCAPE_JUMP_GR));

            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_GETUP_CRAWL));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_GETUP_LAIN));


            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_RESTORE_UP));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_RESTORE_DW));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_DODGE_IN));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_DODGE_OUT));

            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ITM_DRUG_DF));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ITM_MINE_DF));
            add( new Id_pak(-1,ANIME_typ.SUITE.ordinal(),SUITE_ETC_DGO));
        }
    };



    /**
     * Declaration order fixes the ordinals: CC 0, DEF 1, STG 2 and SUITE_18 3. In this class only
     * CC is read, in CC_SUITE_S. The same name can give a different number than in ANIME_typ:
     * ANIME_tag.STG is 2, while ANIME_typ.STG is 1.
     */
    public enum ANIME_tag{
        CC,
        DEF,
        STG,
        SUITE_18
    }
    /**
     * The seven values follow the order of CM_STAND to CM_DEAD. CM_ANIME.values()[c] turns an int
     * constant c from 0 to 6 into the enum, and ordinal() turns it back; an index outside 0 to 6
     * throws ArrayIndexOutOfBoundsException.
     */
    public enum CM_ANIME
    {
        STAND,
        MV_UP,
        MV_DOWN,
        MV_LEFT,
        MV_RIGHT,
        END,
        DEAD
    }
}
