/*
 * One comic frame: the image fragments that paint draws together, in list order.
 */
package core.comic.model;

import core.anime.model.Frag;

import java.util.ArrayList;

public class Comic_Frame {
	private ArrayList<Frag> _frag_s;

	public ArrayList<Frag> get_frag_s() {
		return _frag_s;
	}

	public Comic_Frame(ArrayList<Frag> frags) {
		_frag_s = frags;
	}
	
	public int get_length() {
		return _frag_s.size();
	}
}
