/*
 * Holds a two-value direction enum, LEFT or RIGHT, for compute methods.
 */
package core.general.cons;

public class Compute_cons {
	/**
	 * Compute等方法中的方向型別..
	 *
	 */
	public enum DIR_typ {
		LEFT,
		RIGHT;
	};
}
