/*
 * Loads comics on a dedicated thread. Each pass blocks on Catch_box for the next comic ID, tells
 * the handler that loading began (what -1), loads it through Comic_Manager, then reports
 * completion (what 0). The loop stops when the thread is interrupted between passes or when any
 * exception escapes, which the outer catch swallows.
 */
package core.sys.td;

import android.os.Handler;
import android.os.Message;

import core.comic.until.Comic_Manager;
import core.general.util.Debug_tracker;
import core.sys.model.Catch_box;

public class TD_comic_LOAD extends Thread {
	private Debug_tracker _t;
	private Catch_box _catchy;
	private Comic_Manager _mana_comic;
	private Handler _handler;

	public TD_comic_LOAD(Handler game_handler) {
		setName(this.getClass().getSimpleName());
		init_tools();
		_handler = game_handler;
		_t.echo_err(this, "TD: TD_COMIC started.");
	}

	private void init_tools() {
		_mana_comic = Comic_Manager.get_instance();
		_catchy = Catch_box.get_instance();
		_t = Debug_tracker.get_instance();
	}

	@Override
	public void run() {
		try {
			while (!this.isInterrupted()) {
				_t.echo_err(this, "TD: ITERATION THREAD");
				int comic_id = _catchy.get_comic_ID();
				// -1: comic loading started
				Message msg = new Message();
				msg.what = -1;
				// Sent before load_comic so that the handler's thread learns of the start while
				// this thread does the slow load.
				_handler.sendMessage(msg);
				_mana_comic.load_comic(comic_id);
				// 0: comic loading finished
				Message msg1 = new Message();
				msg1.what = 0;
				_handler.sendMessage(msg1);
			}
		} catch (Exception e) {
		}
	}
}
