/*
 * Single-slot blocking hand-offs between threads: a producer pushes an ID or a Graphics into one
 * of four lists and calls notify, and a consumer waits on that same list while it is empty and
 * then removes the head. Each list is its own monitor, so activity on one box never blocks the
 * others. The int pushers add only into an empty box and silently drop the value otherwise, while
 * push_G always replaces the content. A consumer that calls before any push sleeps until the
 * matching push arrives.
 */
package core.sys.model;

import core.general.util.Debug_tracker;

import java.util.ArrayList;

import obnolia.Graphics;

/** Single-slot blocking hand-off boxes shared between the loader threads. */
public class Catch_box {
	/**
	 * Created lazily on the first get_instance call and shared by every loader thread.
	 */
	private static Catch_box _instance = null;
	private ArrayList<Integer> _comic_LOAD_box;
	private ArrayList<Integer> _mis_LOAD_box;
	private ArrayList<Graphics> _g_box;
	private ArrayList<Integer> _war_dummy_id_box;
	private Debug_tracker _t;

	private Catch_box() {
		_t = Debug_tracker.get_instance();
		init_boxes();
	}

	public static Catch_box get_instance() {
		if (_instance == null) {
			_instance = new Catch_box();
		}
		return _instance;
	}

	private void init_boxes() {
		_comic_LOAD_box = new ArrayList<Integer>();
		_mis_LOAD_box = new ArrayList<Integer>();
		_g_box = new ArrayList<Graphics>();
		_war_dummy_id_box = new ArrayList<Integer>();
	}

	public int get_comic_ID() {
		int comic_id;
		// The list itself is the lock that set_comic_id notifies on, so wait and notify must use
		// this same object.
		synchronized (_comic_LOAD_box) {
			if (_comic_LOAD_box.isEmpty()) {
				try {
					_comic_LOAD_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Takes the head; because set_comic_id adds only into an empty box, the box holds at
			// most one ID here.
			comic_id = _comic_LOAD_box.remove(0);
		}
		_t.echo(this, "TD: GONNA return comic ID=" + comic_id);
		return comic_id;
	}
	
	public int get_war_dummy_ID() {
		int dummy_id;
		synchronized (_war_dummy_id_box) {
			if (_war_dummy_id_box.isEmpty()) {
				try {
					_war_dummy_id_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			dummy_id = _war_dummy_id_box.remove(0);
		}
		_t.echo(this, "TD: GONNA return comic ID=" + dummy_id);
		return dummy_id;
	}

	public void set_comic_id(int id) {
		synchronized (_comic_LOAD_box) {
			// An ID pushed while an earlier one is still unclaimed is dropped: set_comic_id(3)
			// then set_comic_id(4) before the loader wakes leaves only 3.
			if (_comic_LOAD_box.isEmpty()) {
				_comic_LOAD_box.add(id);
				_t.echo(this, "TD: GONNA notify _comic_box");
				_comic_LOAD_box.notify();
			}
		}
	}
	
	public void push_war_dummy_id(int id) {
		synchronized (_war_dummy_id_box) {
			// Same single-slot rule as set_comic_id: a second ID pushed before the loader takes
			// the first is lost.
			if (_war_dummy_id_box.isEmpty()) {
				_war_dummy_id_box.add(id);
				_war_dummy_id_box.notify();
			}
		}
	}

	/** Waits for a pushed Graphics only when the box is empty; otherwise returns null. */
	public Graphics get_drawpak() {
		synchronized (_g_box) {
			Graphics d = null;
			if (_g_box.isEmpty()) {
				try {
					_g_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Only reached after waiting, so it takes the Graphics that push_G just injected.
				d = _g_box.remove(0);
				if (d != null) {
					_t.echo(this, "TD: I'm really NOT NULL");
				}
				_g_box.clear();
			}
			return d;
		}
	}

	public void push_G(Graphics g) {
		synchronized (_g_box) {
			// Clearing first keeps at most one Graphics in the box, so a newer one replaces an
			// unconsumed older one.
			_g_box.clear();
			_g_box.add(g);
			// notify wakes at most one waiting thread.
			_g_box.notify();
			_t.echo(this, "TD: G, injected");
		}
	}
	
	public int get_miss_LOAD_ID(){
		synchronized (_mis_LOAD_box) {
			if (_mis_LOAD_box.isEmpty()) {
				try {
					_mis_LOAD_box.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int mis_id=_mis_LOAD_box.remove(0);
			return mis_id;
		}
	}

	public void push_mis_LOAD_ID(int id) {
		synchronized (_mis_LOAD_box) {
			// An ID pushed while the box is still full is discarded.
			if (_mis_LOAD_box.isEmpty()) {
				_mis_LOAD_box.add(id);
				_mis_LOAD_box.notify();
			}
		}
	}
}
