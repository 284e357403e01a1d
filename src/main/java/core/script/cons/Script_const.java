/*
 * Holds the scripting constants: the table that links a mission to its list of script commands,
 * plus the enums that name the kinds of script conditions and commands. Scri_cmd and Scri_condi
 * objects carry one of these enum values together with their int arguments.
 */
package core.script.cons;

import core.persona.cons.Mis_const;
import core.script.model.Scri_cmd;

import java.util.ArrayList;
import java.util.TreeMap;

public class Script_const {
	public static final int SCRID_0 = 0;

	/**
	 * An empty command list; the anonymous subclass adds no behaviour, so FEN_M1 currently maps to
	 * no commands.
	 */
	private final static ArrayList<Scri_cmd> SCR_0 = new ArrayList<Scri_cmd>() {
	};

	/**
	 * Because TreeMap orders enum keys by their ordinal, iteration follows the declaration order
	 * of MISSION_indi, not the order of put calls.
	 */
	public final static TreeMap<Mis_const.MISSION_indi, ArrayList<Scri_cmd>> TREE_SCRI =
		new TreeMap<Mis_const.MISSION_indi, ArrayList<Scri_cmd>>() {
			{
				put(Mis_const.MISSION_indi.FEN_M1, SCR_0);
			}
		};

	public enum SCRI_condi_type {
		AFTER_COMBAT,
		AFTER_COMBAT_WITH,
		CHRONO,
		COMBO_USED,
		IN_COBMAT,
		NOVA_SELE,
		ATK_START,
		GO_END,
		WAIT_CALL,
		FIELD_ALL_DOWN,
		BACK_END,
		WAIT_CALL_IN_COMBAT,
		COMBAT_WITH,
		GO_START,
		TEAM_FALL,
		SPEC_ANIM_END,
		VAL_SNIPED
	}

	public enum SCRI_cmd_type {
		START_AVG,
		CALL_SCRIPT,
		REINFORCE,
		START_COMBAT,
		MAP_MOVE,
		MAP_MOVE_STRAIGHT,
		TEAM_MERGE,
		ACTION_END,
		SELECT_ENABLE,
		BACK_BUTT_ENABLE,
		START_ANIME,
		SELE_TO_ATK,
		COMBO_CHG,
		ENABLE_KICKOUT,
		ENABLE_CQC,
		RETURN_MAP,
		RESET_COMBAT,
		REPLACE_EQUPEMT,
		THEATER_MODE,
		ADD_SPD_LINE,
		SLOW_ON,
		TEAM_SPLIT,
		TEAM_REVIVE,
		START_BACK,
		VAL_SNIP,
		RESET_SINGLE_COMBAT,
		CUTPAD_CHG,
		RETURN_TITLE
	}

}
//End of file
