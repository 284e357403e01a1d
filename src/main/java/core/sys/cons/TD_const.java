/*
 * Enum constants telling newest data apart from old data.
 */
package core.sys.cons;

public class TD_const {

	public enum DATA_typ{
		NEWEST,
		OLD;
	};

}
