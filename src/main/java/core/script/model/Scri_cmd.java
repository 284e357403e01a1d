/*
 * Holds one script command as a kind from SCRI_cmd_type plus its raw int arguments, with a
 * readable form for logging.
 */
package core.script.model;

import core.script.cons.Script_const;

import java.util.Arrays;

public class Scri_cmd {
	private Script_const.SCRI_cmd_type _type;
	private int[] _args;

	public Scri_cmd(Script_const.SCRI_cmd_type type, int[] args) {
		_type = type;
		// The array is stored as given, so later changes by the caller also show through get_args.
		_args = args;
	}

	public Script_const.SCRI_cmd_type get_type() {
		return _type;
	}

	public int[] get_args() {
		return _args;
	}

	@Override
	public String toString() {
		return "type:" + _type + " args:" + Arrays.toString(_args);
	}
}
//End of file
