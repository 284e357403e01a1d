/*
 * One dialog step of an event: a talking head image and a list of echo messages shown one at a
 * time, placed in a top or bottom frame chosen by a position code. After init_dia_comp, each
 * get_echo_msg(true) moves to the next message and sets the end flag once all have been given out.
 * Event reads that flag and is_shown to decide when to drop the step. The frame, head position and
 * rects stay null until the setup methods run with code 31 or 32.
 */
package model.event;

import constants.Dialog_const;
import constants.Event_const;

import core.general.model.Dual;
import core.menu.model.MenuItem;

import obnolia.Image;

import model.anime.Rect;
import model.structure.OniVector;

public class Light_event {
	private String _echo_msg;
	private String _echo_msg_SOLO;// 當前顯示迴音
	private Image _talking_head;
	private Dual _pos_head;
	private String _head_name;
	private int _echo_counter = 0;
	private boolean _dial_echo_end = false;
	private boolean _shown = false;
	private int _dial_pos;
	private Image _dial_imgs[];
	private MenuItem _dial_frame[];
	private Rect _dial_rect[];
	private Event_const.Event_Type _light_e_type;
	private OniVector _echo_msg_list;// 包含所有迴音

	public Light_event(Event_const.Event_Type light_event_type) {
		_light_e_type = light_event_type;
	}

	// for one-msg
	public void init_dia_light(Image talking_head, String msg, int dia_pos) {
		set_talking_head(talking_head);
		_echo_msg = msg;
		_dial_pos = dia_pos;
	}

	// for dialog complex
	public void init_dia_comp(Image talking_head, OniVector echo_msg_list,
			int dial_pos) {

		_echo_msg_list = echo_msg_list;
		// 指定dialog frame 位置 (drama_pos)
		_dial_pos = dial_pos;
		_talking_head = talking_head;
		// Preloads the first message so get_echo_msg(false) has text before any step is taken; the
		// list must not be empty.
		_echo_msg_SOLO = (String) echo_msg_list.firstElement();
	}

	// 自動遞除迴音
	public String get_echo_msg(boolean next) {
		// Example with two messages, counter 0 and the first message preloaded: a call with next
		// returns message 0 again and sets the counter to 1. The next call returns message 1; the
		// counter reaches 2, which equals size, so the end flag is set. Every later call returns
		// message 1.
		int size = _echo_msg_list.size();
		if (next && !_dial_echo_end) {
			_echo_msg_SOLO = (String) _echo_msg_list.get(_echo_counter);
			_echo_counter++;
		}
		if (_echo_counter == size) {
			_dial_echo_end = true;

		}
		_shown = true;
		return _echo_msg_SOLO;
	}

	public void setup_dial_frame(MenuItem[] top_dial_frame,
			MenuItem[] bottom_dial_frame) {
		// Any code other than 31 or 32 leaves the frame and head position as they were.
		switch (_dial_pos) {
		case 31:// top
			_dial_frame = top_dial_frame;
			_pos_head = Dialog_const.TALKING_HEAD_POS_TOP;
			break;

		case 32:// bottom
			_dial_frame = bottom_dial_frame;
			_pos_head = Dialog_const.TALKING_HEAD_POS_BOTTOM;
			break;
		}
	}

	public void setup_dial_rect(Rect[] top_rect, Rect[] bottom_rect) {
		switch (_dial_pos) {
		case 31:// top
			_dial_rect = top_rect;
			break;
		case 32:// bottom
			_dial_rect = bottom_rect;
			break;
		}
	}

	public void set_light_e_type(Event_const.Event_Type _light_e_type) {
		this._light_e_type = _light_e_type;
	}

	public Event_const.Event_Type get_light_e_type() {
		return _light_e_type;
	}

	public void set_echo_msg_list(OniVector _echo_msg_list) {
		this._echo_msg_list = _echo_msg_list;
	}

	public OniVector get_echo_msg_list() {
		return _echo_msg_list;
	}

	public Rect[] get_dial_rect() {
		return _dial_rect;
	}

	public void set_dial_imgs(Image[] _dial_imgs) {
		this._dial_imgs = _dial_imgs;
	}

	public Image[] get_dial_imgs() {
		return _dial_imgs;
	}

	public MenuItem[] get_dial_frame() {
		return _dial_frame;
	}

	public void set_talking_head(Image _talking_head) {
		this._talking_head = _talking_head;
	}

	public Image get_talking_head() {
		return _talking_head;
	}

	public Dual get_pos_head() {
		return _pos_head;
	}

	public void set_head_name(String _head_name) {
		this._head_name = _head_name;
	}

	public String get_head_name() {
		return _head_name;
	}

	public void set_echo_counter(int _echo_counter) {
		this._echo_counter = _echo_counter;
	}

	public int get_echo_counter() {
		return _echo_counter;
	}

	public boolean is_dial_echo_end() {
		return _dial_echo_end;
	}

	public boolean is_shown() {
		return _shown;
	}

}
