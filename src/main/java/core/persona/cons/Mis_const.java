/*
 * Mission ids, fixed Dual pairs and a mission enum, all created once at class load and shared by
 * every reader.
 */
package core.persona.cons;

import core.general.model.Dual;

public class Mis_const {
	public static final int MIS_ID_FEN_MI = 1, MIS_ID_EXTRA = 2, MIS_ID_FEN_MI_BEFORE = 0;
	
	public static final int FEN_M1_FEN_AP_HUBI = 4;
	public static final Dual FEN_M1_FEN_POS = new Dual(2,5)  , FEN_M1_NOVA_POS = new Dual(2,6), FEN_M1_CLD_POS = new Dual(1,10),
			FEN_M1_Z_A_POS = new Dual(3,5)  , FEN_M1_Z_B_POS = new Dual(5,4) ,		FEN_M1_Z_C_POS = new Dual(6,7) ,
			FEN_M1_C_A_POS = new Dual(1,11), 
			FEN_M1_FEN_POS_HUBI = new Dual(1,10)  , FEN_M1_NOVA_POS_HUBI = new Dual(2,11) , FEN_M1_CLD_POS_HUBI = new Dual(4,8) ,
			FEN_M1_C_A_POS_HUBI = new Dual(1,11);
	
	/**
	 * Ordinals do not match the MIS_ID ints: FEN_M1 is 0 but MIS_ID_FEN_MI is 1.
	 */
	public enum MISSION_indi{FEN_M1, VAL_M1, FEN_M1_BEFORE}
}
