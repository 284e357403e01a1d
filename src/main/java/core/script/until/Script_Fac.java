/*
 * Builds, per mission, the list of event scripts that run story scenes, combats, team changes and
 * map moves. Each Script holds Scri_condi conditions and an ordered run of Scri_cmd commands, each
 * taking an integer argument array. gen_script chooses a builder sequence by mission and then
 * numbers the scripts by their list position. CALL_SCRIPT commands pass those numbers to link one
 * script to the next. The factory keeps no per-mission state, so every gen_script call returns new
 * Script objects.
 */
package core.script.until;

import core.CC.cons.Button_Const.BUTT_data;
import core.avg.cons.AVG_Const.AVG_id;
import core.general.util.Debug_tracker;
import core.persona.cons.Mis_const.MISSION_indi;
import core.script.cons.Script_const.SCRI_cmd_type;
import core.script.cons.Script_const.SCRI_condi_type;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;

import java.util.ArrayList;

public class Script_Fac {
	private static Script_Fac _instance = null;
	private Debug_tracker _t = Debug_tracker.get_instance();

	// --script ids used as CALL_SCRIPT targets
	private static final int GET_WOLF = 11;
	/**
	 * Each of these values must equal the position of the matching builder in gen_script's add
	 * sequence. For example, MOTO_PROJ is 7 because gen_script_fen_m1_7 is the eighth add, so
	 * reordering the adds changes which script a CALL_SCRIPT reaches.
	 */
	private static final int MOTO_PROJ = 7;
	private static final int MOTO_PROJ_END = 8;
	private static final int FEN_CRE_REVIVE = 19;
	private static final int CALL_INTERFERE = 21;
	private static final int START_SNIP = 23;
	private static final int CRE_SNIPED = 24;
	private static final int SNIP_END_BACK = 25;
	private static final int RETURN_TITLE = 26;
	
	/**
	 * Creates the factory on the first call and returns that same object on every later call.
	 */
	public static Script_Fac get_instance() {
		if (_instance == null)
			_instance = new Script_Fac();
		return _instance;
	}

	/**
	 * Private, so get_instance is the only way to obtain a factory.
	 */
	private Script_Fac() {
	}

	/**
	 * Builds the scripts of a mission; each script's id is its index in the list.
	 */
	public ArrayList<Script> gen_script(MISSION_indi miss_indi) {
		// A new list is built on each call, so a caller changing one result does not affect later
		// calls.
		ArrayList<Script> _scris = new ArrayList<Script>();
		switch (miss_indi) {
		// Adds 27 scripts, indices 0 to 26. The id comes from the order of these adds, not from
		// where each builder sits in the source; builders 20 and 22 are defined among the lower
		// numbers.
		case FEN_M1:
			_scris.add(gen_script_fen_m1_0());
			_scris.add(gen_script_fen_m1_1());
			_scris.add(gen_script_fen_m1_2());
			_scris.add(gen_script_fen_m1_3());
			_scris.add(gen_script_fen_m1_4());
			_scris.add(gen_script_fen_m1_5());
			_scris.add(gen_script_fen_m1_6());
			_scris.add(gen_script_fen_m1_7());
			_scris.add(gen_script_fen_m1_8());
			_scris.add(gen_script_fen_m1_9());
			_scris.add(gen_script_fen_m1_10());
			_scris.add(gen_script_fen_m1_11());
			_scris.add(gen_script_fen_m1_12());
			_scris.add(gen_script_fen_m1_13());
			_scris.add(gen_script_fen_m1_14());
			_scris.add(gen_script_fen_m1_15());
			_scris.add(gen_script_fen_m1_16());
			_scris.add(gen_script_fen_m1_17());
			_scris.add(gen_script_fen_m1_18());
			_scris.add(gen_script_fen_m1_19());
			_scris.add(gen_script_fen_m1_20());
			_scris.add(gen_script_fen_m1_21());
			_scris.add(gen_script_fen_m1_22());
			_scris.add(gen_script_fen_m1_23());
			_scris.add(gen_script_fen_m1_24());
			_scris.add(gen_script_fen_m1_25());
			_scris.add(gen_script_fen_m1_26());
			// Ids are assigned only after every add, so each id equals the final index. A
			// CALL_SCRIPT argument such as 15 in script 5 therefore resolves to
			// gen_script_fen_m1_15.
			for (int i = 0; i < _scris.size(); i++) {
				_scris.get(i).set_id(i);
			}
			break;
		// Three scripts chained 0 to 1 to 2 by CALL_SCRIPT. Their ids start again at 0 because
		// this list is separate from the FEN_M1 list.
		case FEN_M1_BEFORE:
			_scris.add(gen_script_fen_m1_b0());
			_scris.add(gen_script_fen_m1_b1());
			_scris.add(gen_script_fen_m1_b2());
			for (int i = 0; i < _scris.size(); i++) {
				_scris.get(i).set_id(i);
			}
			break;
		// Any other mission yields an empty list, not null.
		default:
			break;
		}
		return _scris;
	}

	/**
	 * Unlike b1 and b2, this script has no condition. After its scene it passes control to b1 by
	 * calling id 1.
	 */
	private Script gen_script_fen_m1_b0(){
		Script scri = new Script();
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[]{AVG_id.EID_FEN_ANGRY_PRE.ordinal()}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[]{1}));
		return scri;
	}
	
	private Script gen_script_fen_m1_b1(){
		Script scri = new Script();
		// Its WAIT_CALL pairs with b0's CALL_SCRIPT {1}. Combat start, the CQC switch and the call
		// to b2 then run in that order.
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_COMBAT, new int[]{0, 0, 1, 0, 0}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_CQC, new int[]{0, 1, 0}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[]{2}));
		return scri;
	}
	
	/**
	 * Requires both the call from b1 and AFTER_COMBAT. The AFTER_COMBAT arguments are null here,
	 * where FEN_M1 script 2 passes {0,0,0,0}.
	 */
	private Script gen_script_fen_m1_b2(){
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[]{AVG_id.EID_FIRST_MISSION.ordinal()}));
		return scri;
	}
	
	/**
	 * The only FEN_M1 script with no condition. It plays the join scene, merges teams with
	 * {0,0,1}, then calls script 1.
	 */
	private Script gen_script_fen_m1_0() {
		Script scri = new Script();
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_NOVA_JOIN.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.TEAM_MERGE, new int[] { 0, 0,
				1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 1 }));
		return scri;
	}

	/**
	 * Entered through script 0's CALL_SCRIPT. Its START_COMBAT arguments {0,0,1,0,0} differ from
	 * script 25's {0,0,1,3,0} only in the fourth value.
	 */
	private Script gen_script_fen_m1_1() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_COMBAT, new int[] { 0, 0,
				1, 0, 0 }));
		return scri;
	}

	private Script gen_script_fen_m1_2() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT,
				new int[] { 0, 0, 0, 0 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_AFTER_BEAT_ZMB1.ordinal() }));
		return scri;
	}

	/**
	 * IN_COBMAT {0,0,0,1} and NOVA_SELE together gate this scene. Scripts 4 and 13 use the same
	 * IN_COBMAT arguments.
	 */
	private Script gen_script_fen_m1_3() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, new int[] { 0,
				0, 0, 1 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.NOVA_SELE, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_SWEETIE.ordinal() }));
		return scri;
	}

	/**
	 * Uses the same COMBO_USED and BACK_END arguments as script 5. The two differ in their
	 * remaining conditions: IN_COBMAT plus CHRONO {90} here, against COMBAT_WITH {0,0,1,2} in
	 * script 5.
	 */
	private Script gen_script_fen_m1_4() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, new int[] { 0,
				0, 0, 1 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.CHRONO, new int[] { 90 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBO_USED, new int[] {1,
				11, 0,1,8,2 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.BACK_END,
				new int[] { 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_KNIFE_FRAGILE.ordinal() }));
		return scri;
	}

	/**
	 * Commands run in list order: CQC is switched with {0,1,1}, combat is reset, the scene plays,
	 * then script 15 is called. Script 15 has the same COMBAT_WITH arguments {0,0,1,2} and waits
	 * with WAIT_CALL_IN_COMBAT.
	 */
	private Script gen_script_fen_m1_5() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 2 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBO_USED, new int[] {1,
				11, 0,1,8,2 }));
		scri.add_condi(new Scri_condi(SCRI_condi_type.BACK_END,
				new int[] { 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_CQC,
				new int[] { 0, 1, 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.RESET_COMBAT,
				new int[] { 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_KNIFE_BREAK.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT,
				new int[] { 15}));
		return scri;
	}

	/**
	 * Chains the reinforcement into script 20, which leads on through 7 (MOTO_PROJ) and 8
	 * (MOTO_PROJ_END).
	 */
	private Script gen_script_fen_m1_6() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT_WITH,
				new int[] { 0, 0, 1, 2 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.REINFORCE, new int[] { 1, 0 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 20 }));
		return scri;
	}

	/**
	 * Defined here but added at index 20 by gen_script. It calls MOTO_PROJ, which is script 7.
	 */
	private Script gen_script_fen_m1_20() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
				new int[] { AVG_id.EID_CRE_APPEAR.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT,
				new int[] { MOTO_PROJ }));
		return scri;
	}

	private Script gen_script_fen_m1_7() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.MAP_MOVE_STRAIGHT, new int[] {
				0, 2, 1, 0, 0 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT,
				new int[] { MOTO_PROJ_END }));
		return scri;
	}

	/**
	 * Calls two scripts in sequence, 9 and then 22. Script 22 has no WAIT_CALL condition of its
	 * own, only COMBAT_WITH {0,0,1,3} and GO_END {1}.
	 */
	private Script gen_script_fen_m1_8() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.TEAM_MERGE, new int[] { 0, 0,
				2 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] {
				AVG_id.EID_AFTER_MOTO_BOOM.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 9 }));

		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 22 }));
		return scri;
	}

	private Script gen_script_fen_m1_9() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		// The last two COMBAT_WITH values are -1 here, where other scripts pass 1 and 2 or 1 and
		// 3.
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, -1, -1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { AVG_id.EID_GIVE_ME_THE_WEAPON
		.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[] { 0, 1, 0, BUTT_data.CQC_ART_OF_XYLO.ordinal(), 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.REPLACE_EQUPEMT, new int[] { 0, 1, 0,4}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_KICKOUT, new int[] { 0, 1, 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.BACK_BUTT_ENABLE, new int[] { 0 }));
		return scri;
	}
	
	/**
	 * Calls script 11 by a literal id, the same value held by GET_WOLF. Script 11 waits for it
	 * with WAIT_CALL_IN_COMBAT plus ATK_START {1}.
	 */
	private Script gen_script_fen_m1_10() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 3}));
		scri.add_condi(new Scri_condi(SCRI_condi_type.GO_START, new int[]{1}));
		// The two COMBO_CHG commands for slot 9 differ only in the button id and the last value: 1
		// for CQC_PRECISION and 0 for CQC_CIV_BURST.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[] { 0, 9, 0, BUTT_data.CQC_PRECISION.ordinal(), 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[] { 0, 9, 0, BUTT_data.CQC_CIV_BURST.ordinal(), 0 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.SELE_TO_ATK, new int[] {9}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { AVG_id.EID_NOVA_PRECISION_SHOOT
				.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.SLOW_ON, new int[] {2}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ADD_SPD_LINE, new int[] {37, 2, 25}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 11 }));
		return scri;
	}
	
	private Script gen_script_fen_m1_11() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 3}));
		// Reached from script 10, which passes GO_START {1}. This script adds ATK_START {1} under
		// the same COMBAT_WITH {0,0,1,3}.
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL_IN_COMBAT, null));
		scri.add_condi(new Scri_condi(SCRI_condi_type.ATK_START, new int[]{1}));
		
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_KICKOUT, new int[] { 0, 1, 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.SELECT_ENABLE, new int[] {0,9,0}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[] { 0, 1, 1, 3, 1 }));
		return scri;
	}
	
	private Script gen_script_fen_m1_22() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 3}));
		scri.add_condi(new Scri_condi(SCRI_condi_type.GO_END, new int[]{1}));
		// The array {0,1,2,0x51} also appears as the argument list of script 12's SPEC_ANIM_END
		// condition.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_ANIME, new int[] {0, 1, 2, 0x51}));
		return scri;
	}
	
	private Script gen_script_fen_m1_12() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 3}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_KICKOUT, new int[] { 0, 1, 0 }));
		// These arguments repeat script 22's START_ANIME array exactly.
		scri.add_condi(new Scri_condi(SCRI_condi_type.SPEC_ANIM_END, new int[]{0, 1, 2, 0x51}));
		// SLOW_ON takes -1 here and 2 in script 10.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.SLOW_ON, new int[]{-1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { AVG_id.EID_HE_HAS_MIRAGE
				.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_BACK, new int[] { 0, 1 }));
		
		// Sets the same equipment value 6 for slots 1 and 9, where script 9 set slot 1 to 4.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.REPLACE_EQUPEMT, new int[] { 0, 1, 0,6}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.REPLACE_EQUPEMT, new int[] { 0, 9, 0,6}));
		return scri;
	}
	
	
	private Script gen_script_fen_m1_13() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, new int[] { 0,
				0, 0, 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_KICKOUT, new int[] { 0, 1, 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.ENABLE_CQC, new int[] { 0, 1, 0 }));
		return scri;
	}
	
	private Script gen_script_fen_m1_14() {
		Script scri = new Script();
		// Reinforces with {1,0}, the same arguments as script 6, but FIELD_ALL_DOWN {1} triggers
		// it instead of a call.
		scri.add_condi(new Scri_condi(SCRI_condi_type.FIELD_ALL_DOWN, new int[] { 1 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.REINFORCE, new int[] { 1, 0 }));
		return scri;
	}
	
	private Script gen_script_fen_m1_15() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 2}));
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL_IN_COMBAT, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.RETURN_MAP, null));
		return scri;
	}
	
	private Script gen_script_fen_m1_16() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 2}));
		// Scripts 16 and 17 issue the same COMBO_CHG except for the last value: 0 under
		// COMBAT_WITH ending in 2, and 1 under COMBAT_WITH ending in 3.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[]{0,1,1, 5, 0}));
		return scri;
	}
	
	private Script gen_script_fen_m1_17() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.COMBAT_WITH, new int[] {
				0, 0, 1, 3}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.COMBO_CHG, new int[]{0,1,1, 5, 1}));
		return scri;
	}
	
	/**
	 * Starts the chain 18, 19, 21, 23 through FEN_CRE_REVIVE. The scene, TEAM_SPLIT and MAP_MOVE
	 * all run before that call, in the order listed.
	 */
	private Script gen_script_fen_m1_18() {
		Script scri = new Script();
		
		// TEAM_FALL {1,3} is the same pair that script 19 passes to TEAM_REVIVE.
		scri.add_condi(new Scri_condi(SCRI_condi_type.TEAM_FALL, new int[] {
				1, 3}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, 
				new int[] { AVG_id.EID_ULTRA_IMPORTANT
						.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.TEAM_SPLIT, new int[] {
				0, 0, 9, 1, -2 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.MAP_MOVE, new int[] {
				0, 0, 0, 2, 10}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] {
				FEN_CRE_REVIVE }));
		return scri;
	}
	
	private Script gen_script_fen_m1_19() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.TEAM_REVIVE, new int[] { 1, 3 }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { CALL_INTERFERE }));
		return scri;
	}
	
	private Script gen_script_fen_m1_21() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		
		// MAP_MOVE runs before the INTERFERE scene, then START_SNIP hands on to script 23.
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.MAP_MOVE, new int[] {
				1, 3, 0, 1, 10}));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { AVG_id.EID_INTERFERE
						.ordinal() }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { START_SNIP }));
		return scri;
	}
	
	/**
	 * Calls CRE_SNIPED (24) and SNIP_END_BACK (25) before issuing VAL_SNIP. Script 24 requires
	 * VAL_SNIPED and IN_COBMAT.
	 */
	private Script gen_script_fen_m1_23() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { CRE_SNIPED }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { SNIP_END_BACK }));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.VAL_SNIP, null));
		return scri;
	}
	
	private Script gen_script_fen_m1_24() {
		Script scri = new Script();
		scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		// IN_COBMAT takes null here, where scripts 3, 4 and 13 pass {0,0,0,1}.
		scri.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, null));
		scri.add_condi(new Scri_condi(SCRI_condi_type.VAL_SNIPED, null));
		scri.add_cmd(new Scri_cmd(SCRI_cmd_type.RETURN_MAP, null));
		return scri;
	}
	
	/**
	 * Reached from script 23 through SNIP_END_BACK. It passes control through RETURN_TITLE to 26,
	 * the last FEN_M1 index.
	 */
	private Script gen_script_fen_m1_25() {
			Script scri = new Script();
			scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
			scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG,
					new int[] { AVG_id.EID_FEN_ANGRY.ordinal() }));
			scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_COMBAT, new int[] { 0, 0, 1, 3, 0 }));
			scri.add_cmd(new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { RETURN_TITLE }));
			return scri;
	}
	
	/**
	 * Like b2, it waits for both the call and AFTER_COMBAT, with null arguments, before the
	 * closing scene.
	 */
	private Script gen_script_fen_m1_26() {
			Script scri = new Script();
			scri.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
			scri.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT, null));
			scri.add_cmd(new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { AVG_id.EID_NOVA_LEAVE
					.ordinal() }));;
			return scri;
	}
}
