/*
 * Holds one event as a byte type code, an int argument array, a condition array and a script id.
 * Each field is public and also has a getter and setter.
 */
package sandbox.event_engine;

public class New_Event {

	public byte _type;
	public int[] _args;
	public Event_Condi[] _condis;
	public int _script_id;

	/**
	 * The constructor sets only the type and args, so _condis stays null and _script_id stays 0
	 * until their setters run.
	 */
	public New_Event(byte type, int[] args) {
		_type = type;
		_args = args;
	}

	public byte get_type() {
		return _type;
	}

	public void set_type(byte type) {
		_type = type;
	}

	/**
	 * Returns the same array the event holds, so a caller's changes show in this event.
	 */
	public int[] get_args() {
		return _args;
	}

	public void set_args(int[] args) {
		_args = args;
	}

	public Event_Condi[] get_condis() {
		return _condis;
	}

	public void set_condis(Event_Condi[] condis) {
		_condis = condis;
	}

	public int get_script_id() {
		return _script_id;
	}

	public void set_script_id(int script_id) {
		_script_id = script_id;
	}

}
