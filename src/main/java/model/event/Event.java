/*
 * Holds one scripted event: its type, its dialog actors, positions and messages or its animation
 * data, and a queue of Light_event steps consumed from the front. set_lit_event_list must run
 * before the get_lit methods, since they read the list without a null check. The caller keeps
 * taking the front step with get_first_lit_and_remove. Once the last step is dropped,
 * _end_of_event becomes true, and nothing here sets it back.
 */
package model.event;

import constants.Event_const;

import core.general.util.Debug_tracker;

import model.structure.IntList;
import model.structure.OniVector;

@SuppressWarnings("unused")
public class Event {
	private IntList _dial_pos_list;
	private OniVector _drama_actors;
	private OniVector _drama_animas;
	private OniVector _drama_sequences;
	private Event_const.Event_Type _e_type;
	private OniVector _full_msgs;
	private OniVector _lit_event_list;
	public boolean _end_of_event = false;
	private boolean loop = false;
	// For debug
	private Debug_tracker _t = Debug_tracker.get_instance();

	// /////////// To access _lit_event_list (return a light_event) //////
	public Light_event get_lit(int index) {
		// The element is cast to Light_event, so the list must hold only those.
		return (Light_event) _lit_event_list.get(index);
	}

	/**
	 * Returns null when the list is empty. If the front step has run through its echoes, or was
	 * shown and has a single echo, it is dropped and the new front step is returned. For example,
	 * with steps A and B, once A ends the call returns B; once B ends it returns B itself and
	 * marks the event ended. Otherwise the front step is returned untouched.
	 */
	public Light_event get_first_lit_and_remove() {
		Light_event lit_ev_solo = null;
		if (!_lit_event_list.isEmpty()) {
			lit_ev_solo = (Light_event) _lit_event_list.firstElement();
			if (lit_ev_solo.is_dial_echo_end()
					|| (lit_ev_solo.is_shown() && lit_ev_solo
							.get_echo_msg_list().size() == 1)) {

				_lit_event_list.removeElement(lit_ev_solo);
				if (_lit_event_list.isEmpty()) {
					_end_of_event = true;
					return lit_ev_solo;
				} else {
					lit_ev_solo = (Light_event) _lit_event_list.firstElement();
				}
			}
		}
		return lit_ev_solo;
	}

	public Light_event get_first_lit() {
		Light_event lit_ev_solo = null;
		if (!_lit_event_list.isEmpty()) {
			lit_ev_solo = (Light_event) _lit_event_list.firstElement();
		}
		return lit_ev_solo;
	}

	/**
	 * Marks the event as a dialog compound and stores its actors, dialog positions and messages.
	 * init_anim_event does the same for animation data.
	 */
	public void init_dial_event_comp(OniVector drama_actors,
			IntList dial_pos_list, OniVector full_msg_list) {

		set_e_type(Event_const.Event_Type.D_COMP);
		_drama_actors = drama_actors;
		_dial_pos_list = dial_pos_list;
		_full_msgs = full_msg_list;

	}

	public void init_anim_event(OniVector drama_animas, OniVector drama_sequence) {

		set_e_type(Event_const.Event_Type.ANIMA_COMP);
		_drama_animas = drama_animas;
		_drama_sequences = drama_sequence;
	}

	public void setup_dialog_complex(OniVector talking_actors,
			OniVector echo_msgs) {
		_drama_actors = talking_actors;
	}

	public void set_e_type(Event_const.Event_Type _e_type) {
		this._e_type = _e_type;
	}

	public void set_drama_actors(OniVector _drama_actors) {
		this._drama_actors = _drama_actors;
	}

	public Event_const.Event_Type get_e_type() {
		return _e_type;
	}

	public OniVector get_drama_actors() {
		return _drama_actors;
	}

	public void set_full_msgs(OniVector _full_msgs) {
		this._full_msgs = _full_msgs;
	}

	public OniVector get_full_msgs() {
		return _full_msgs;
	}

	public void set_dial_pos_list(IntList _dial_pos_list) {
		this._dial_pos_list = _dial_pos_list;
	}

	public IntList get_dial_pos_list() {
		return _dial_pos_list;
	}

	public void set_lit_event_list(OniVector _lit_event_list) {
		this._lit_event_list = _lit_event_list;
	}

	public OniVector get_lit_event_list() {
		return _lit_event_list;
	}

	public boolean is_end_of_ev() {
		return _end_of_event;
	}

	public String s_label() {
		return "@Event: ";
	}

	public void set_drama_animas(OniVector _drama_animas) {
		this._drama_animas = _drama_animas;
	}

	public OniVector get_drama_animas() {
		return _drama_animas;
	}

	public void set_drama_sequences(OniVector _drama_sequences) {
		this._drama_sequences = _drama_sequences;
	}

	public OniVector get_drama_sequences() {
		return _drama_sequences;
	}

	public void set_loop(boolean loop) {
		this.loop = loop;
	}

	public boolean is_loop() {
		return loop;
	}
}
