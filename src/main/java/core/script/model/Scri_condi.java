/*
 * Holds one script condition as a kind from SCRI_condi_type plus its int arguments. It also
 * carries a removal flag that another part of the program can set and later check.
 */
package core.script.model;

import core.script.cons.Script_const;

import java.util.Arrays;

public class Scri_condi {
	private boolean _need_remove = false;
	private Script_const.SCRI_condi_type _type;
	private int[] _arg_s;

	public Scri_condi(Script_const.SCRI_condi_type type, int[] arg_s) {
		_type = type;
		_arg_s = arg_s;
	}

	public Script_const.SCRI_condi_type get_type() {
		return _type;
	}

	public int[] get_arg_s() {
		return _arg_s;
	}

	@Override
	public String toString() {
		return "type:" + _type + " arg_s:" + Arrays.toString(_arg_s);
	}

	/**
	 * Only sets a flag; the condition stays wherever it is held until a caller checks need_remove
	 * and removes it.
	 */
	public void pre_remove() {
		_need_remove = true;
	}

	public boolean need_remove() {
		return _need_remove ;
	}

}
//End of file
