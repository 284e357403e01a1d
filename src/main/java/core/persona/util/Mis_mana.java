/*
 * Lazily created singleton whose only state is the debug tracker fetched in its private
 * constructor; it shows no other behaviour.
 */
package core.persona.util;

import core.general.util.Debug_tracker;

/**
 * Mission manager
 */
public class Mis_mana {
	// =============VARIABLE========
	private static Mis_mana _instance = null;
	private Debug_tracker _t;

	// ===============INI==================
	public static Mis_mana get_instance() {
		if (_instance == null)
			_instance = new Mis_mana();
		return _instance;
	}

	private Mis_mana() {
		init_tools();
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
	}

}
