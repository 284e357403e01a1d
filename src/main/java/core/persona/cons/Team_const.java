/*
 * Holds team-level constants: a wave value, byte action codes for directional turret attacks,
 * appearing and falling back, and enums for team side, type and state.
 */
package core.persona.cons;

public class Team_const {


   public static final int WAVE_SPEC = 100;


   /**
    * The action codes are 2 to 5, 7 and 8; no code here takes 1 or 6.
    */
   public static final byte ACT_TURRET_ATK_LEFT = 2;
   public static final byte ACT_TURRET_ATK_RIGHT = 3;
   public static final byte ACT_TURRET_ATK_UP = 4;
   public static final byte ACT_TURRET_ATK_DOWN = 5;
   public static final byte ACT_APPEAR = 7;
   public static final byte ACT_FALLBACK = 8;

   public enum TEAM_SIDE{
        S7,
        CYRS,
        CYBER,
        S7_LDF
    }
    public enum TEAM_TYPE{
        DEFAULT,
        TURRET,
        LANDMINE,
        FORT,
        SPEC
    }
    public enum TEAM_state{
        STANDBY,
        MOVING,
        END,
       PROJECT,
       APPEAR,
       ATK,
       DISAPPEAR,
       PRE_DEAD,
        DEAD,
        FALLBACK
    }
}
