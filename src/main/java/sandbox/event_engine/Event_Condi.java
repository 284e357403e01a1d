/*
 * Holds an event condition's type code and integer value, exposed only through getters.
 */
package sandbox.event_engine;

public class Event_Condi {
	private byte _type;
	private int _value;

	public byte get_type() {
		return _type;
	}

	public int get_value() {
		return _value;
	}
}
