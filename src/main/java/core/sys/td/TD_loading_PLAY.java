/*
 * Plays a looping loading animation on a worker thread. The constructor builds one Summon with
 * animation Id_pak(75, 2, 0) and prepares it through Render_mana. run loops forever, taking a
 * Graphics from Catch_box.get_drawpak, drawing the current frame at x 0, y SCREEN_HEIGHT,
 * advancing it with auto_play and rewinding it at the end, and then sleeping 200 ms.
 */
package core.sys.td;

import android.os.Handler;

import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.sys.model.Catch_box;

import logic.Game_Midlet;

import obnolia.Graphics;

public class TD_loading_PLAY extends Thread {
	private Summon_mana _mana_summ;
	private Render_mana _mana_render;
	private Summon _summ_loading = null;
	private Graphics _g = null;
	private Debug_tracker _t;
	private Catch_box _catchy;
	private Handler _handler;

	public TD_loading_PLAY(Handler game_handler) {
		setName(this.getClass().getSimpleName());
		_handler = game_handler;

		init_tools();
		init_anime();

		_t.echo_err(this, "TD: LOADING_play started");
	}

	private void init_tools() {
		_mana_summ = Summon_mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_t = Debug_tracker.get_instance();
		_catchy = Catch_box.get_instance();
	}

	private void init_anime() {
		_summ_loading = new Summon();
		_summ_loading.set_anime_info(new Id_pak(75, 2, 0));
		// Must run before run() starts, because render_onib_without_update draws this prepared
		// Summon.
		_mana_render.gen_ONIA(null, _summ_loading);
	}
	
	@Override
	public void run() {
		_t.echo(this, "TD: LOADING, running");
		// No exit condition: an interrupt during sleep is only printed and the loop goes on.
		while (true) {
			_g = _catchy.get_drawpak();
			// get_drawpak returns null when the box already held a Graphics on entry; the loop
			// retries at once, skipping the 200 ms sleep.
			if (_g == null) {
				_t.echo(this, "TD: _G is NULL");
				continue;
			}
			_mana_render.render_onib_without_update(_summ_loading, _g, new Dual(0, Game_Midlet.SCREEN_HEIGHT));
			// restart the animation once it has played to the end
			if (_mana_summ.auto_play(_summ_loading)) {
				_t.echo_err(this, "ANIME: LOADING, EOA");
				_summ_loading.init_indicator();
			}

			try {
				// Caps the animation at about five frames per second, plus the time spent
				// rendering.
				sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
