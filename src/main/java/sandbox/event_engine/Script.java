/*
 * Pairs a byte type code with an OniVector of arguments, both public and also reachable through
 * getters and setters.
 */
package sandbox.event_engine;

import model.structure.OniVector;

public class Script {

	public byte _type;
	public OniVector _args;
	
	public byte get_type() {
		return _type;
	}

	public void set_type(byte type) {
		_type = type;
	}

	public OniVector get_args() {
		return _args;
	}

	public void set_args(OniVector args) {
		_args = args;
	}
	
	
}
