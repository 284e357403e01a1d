/*
 * Gathers the AI's tuning numbers and the enums that AI code uses to label offense decisions,
 * roles, unit types, moods, health estimates and view zones. The int values are public static but
 * not final, so any class can reassign them at runtime and every later reader sees the change; the
 * enums that carry a number expose it through a getter.
 */
package core.AI.cons;

public class AI_cons {

    public static int CLAN_MOOD_BONUS = 10;
    public static int ZMB_MOOD_BONUS = 5;
    public static int CRES_MOOD_BONUS = 15;
    public static int CRES_ORGI_DEF_BONUS = 40;
    public static int ZMB_ACTION_TOKEN_MALUS = 4;
    public static int CRES_ACTION_TOKEN_MALUS = 28;
    public static int ZMB_REVIVE_BONUS = 30;
    public static int CRES_REVIVE_BONUS = 20;
    public static int MEGA_RATE = 3;

    public static int ZMB_FIELD_VIEW = 2;
    public static int CRE_FIELD_VIEW = 4;
    public static int MIND_CHANGING_RATE = 80;
    public static int MARKER_NINESOME_INVA = -64;

    public static int MIN_MEMBER_TRIGGER = 2;
    public static int MIN_BLOCK_TRIGGER = 5;

    public static int MAX_NO_EMPTY_LIMIT = 3;

    public enum AI_OFFENSE_decision{
        LIGHT_MELEE,
        MID_MELEE,
        ANY_MELEE,
        ANY_STG,
        ANY_MEDIC,
        CHARGE,
        /**
         * NONO is the decision a new Actpak starts with from its no-argument constructor.
         */
        NONO
    }

    public enum AI_marker{
        AI_KICKOUT_MARKER,
        NONO_MARKER
    }

    public enum CD_typ{
        ATK,
        MEDIC,
    }

    /**
     * Levels run from 3 for FULL down to 0 for LOW, so a higher level means more health; NONO_INFO
     * carries 512, which puts it above every real estimate in any comparison by level.
     */
    public enum HP_estim {
        FULL(3),
        HIGH(2),
        MID(1),
        LOW(0),
        NONO_INFO(512);

        private int _level;
        HP_estim(int level){
            _level = level;
        }

        public int get_lv(){return _level;}
    }

    public enum WAR_behav{
        SOLDIER,
        MILK_MAMMY,
        SHOOTER,
        TANK,
        SNIPER,
        ASSASIN,
        THE_ONE,
        WITCH,
        NONO_ROLE;
    }

    public enum AI_typ {
        LOW_CLAN,
        CLAN,
        CRYS,
        SOLDIER,
        ELITE,
        HERO,
    }

    public enum AI_mood{
        LAZY(5),
        HYPER(20),
        ;

        private int _pass_rate;
        AI_mood(int pass_rate){
            _pass_rate = pass_rate;
        }

        public int get_pass_rate(){return _pass_rate;}
    }


    public enum VIEW_zone{
        FRONT,
        UP_DOWN,
        BACKWARD
    }
}
