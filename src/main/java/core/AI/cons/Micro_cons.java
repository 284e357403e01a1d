/*
 * Defines initial weights, a list of three predefined berserk Micro entries built from them, and
 * the enums for micro actions, micro types and berserk sub-modes.
 */
package core.AI.cons;

import core.AI.gen_model.Micro;

import java.util.ArrayList;

public class Micro_cons {
    public static int SEIZER_INIT= 2;
    public static int SUMMON_INIT = 1;
    public static int TANK_INIT= 0;

    public static int LAMBDA_DFT_PORTION= 8;


    /**
     * Filled once at class load by an anonymous ArrayList subclass; each entry pairs a sub-mode
     * with its weight, e.g. S_SEIZER gets weight 2 and, through the Micro constructor,
     * predef_index 0.
     */
    public static final ArrayList<Micro> BERSERK_MICRO_S = new ArrayList<Micro>(){{
            add(new Micro(MICRO_typ.BERZ, SEIZER_INIT, BERZ_mirco.S_SEIZER));
            add(new Micro(MICRO_typ.BERZ, SUMMON_INIT, BERZ_mirco.SUMMONER));
            add(new Micro(MICRO_typ.BERZ, TANK_INIT, BERZ_mirco.S_TANK));
        }};

    public enum MICRO_act {
        MOV,
        LOCK,
        ATK,
    }

    public enum MICRO_typ{
        NONO,
        NORM,
        BERZ,
    }

    /**
     * These index values become Micro's predef_index; OFF is the sub-mode every Micro holds by
     * default.
     */
    public enum BERZ_mirco{
        S_SEIZER(0),
        S_TANK(1),
        SUMMONER(2),

        ON(-1),
        OFF(-32),

        TOTAL(5),
        ;
        private int _index;

        BERZ_mirco(int index){
            _index = index;
        }

        public int get_index(){return _index;}
    }

    public enum LAMBDA_typ{
    }
}
