/*
 * Holds a comic's id, its frames, and the zero-based frame indices at which playback waits for
 * user input.
 */
package core.comic.model;

import java.util.ArrayList;

/**
 * interrupts means the frames that interrupts user input. interrupts start from 0
 */
public class Comic {
	private ArrayList<Comic_Frame> _frame_s;
	private int _id;
	private ArrayList<Integer> _interrupts;
	
	public Comic(int id, ArrayList<Comic_Frame> frames, ArrayList<Integer> key_interrupts) {
		this.set_id(id);
		_frame_s = frames;
		set_interrupts(key_interrupts);
	}
	
	public int getSize() {
		return _frame_s.size();
	}
	
	public Comic_Frame get_frame(int ind) {
		// Returns null when there are no frames or the index is past the end.
		return (_frame_s != null && ind < _frame_s .size()) ? _frame_s.get(ind) : null;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public ArrayList<Integer> get_interrupts() {
		return _interrupts;
	}

	public void set_interrupts(ArrayList<Integer> _interrupts) {
		this._interrupts = _interrupts;
	}
}
