/*
 * Runs a game loop thread that switches between a title screen, a loading animation and a war
 * section made of a character-select mode and a battle mode. The flags _on_loading, _on_title and
 * _on_war decide which screen receives updates, paints and touches. Loading is checked first, so
 * it blocks the rest. A loader thread started in init_tools reports back through a Handler: what
 * -1 turns loading on and what 4 starts the battle. When the battle's update returns anything but
 * -1, the title returns and war resources are released.
 */
package demo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import core.anime.model.Summon;
import core.anime.util.Img_store;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.display.util.Letter_Printer;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.model.Dummy;
import core.sys.model.Catch_box;
import core.sys.td.TD_war_load;

import logic.Game_Midlet;

import obnolia.Crys_Thread;
import obnolia.Graphics;

import war.cons.War_const;
import war.menu.Chara_Select;
import war.util.War_Mana;

public class Demo_cwars extends Crys_Thread {

	private static final int	DEFAULT_CYCLE_TIME	= 50;

	private Render_mana	_mana_render;

	private Debug_tracker	_t;
	private War_const.War_mode	_war_mode;

	private Chara_Select	_t_war_sele;
	private War_Mana	_mana_war;

	private boolean	_on_title;
	private Demo_Title	_t_title;

	private TD_war_load	_td_war_load;

	private boolean	_on_war;

	/**
	 * Handler() binds to the Looper of the thread that constructs this object, so handleMessage
	 * runs there rather than on the loop thread.
	 */
	private Handler	_game_handler;

	private Catch_box	_catchy;

	private Letter_Printer	_t_letter;

	private Img_store	_t_img_store;

	private Summon_mana	_mana_summ;

	/**
	 * Paint-frame counter for the loading animation. x counts up from 0 and is reset when
	 * check_full is true; the animation advances only on frames where x is 0.
	 */
	private Dual	_loading_delay;
	private int	_thread_sleep_time;

	private boolean	_on_loading;

	private Summon	_summ_loading;

	private int	_skip_frame_count;

	public Demo_cwars(SurfaceHolder holder, Context context) {
		super(holder, context, "Demo cwars");
		// Created before init_tools, because init_tools gives this handler to TD_war_load.
		_game_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				_t.echo(this, "handle:" + msg);
				switch(msg.what) {
					case -1:
						call_loading();
						break;
					case 4:
						activ_war();
						shut_loading();
						break;
				}
				super.handleMessage(msg);
			}

		};

		_loading_delay = new Dual(0, 2);

		_thread_sleep_time = Demo_cwars.DEFAULT_CYCLE_TIME;

		init_tools();

		// Set up after init_tools, which assigns the _mana_render used by gen_ONIA.
		_summ_loading = new Summon();
		_summ_loading.set_anime_info(new Id_pak(75, 2, 0));
		_mana_render.gen_ONIA(null, _summ_loading);

		active_title();
	}

	/**
	 * Only valid after activ_war_select, since shut_war_select calls release on _t_war_sele
	 * without a null check.
	 */
	private void activ_war() {
		shut_war_select();
		chg_thread_sleep(70);
		_mana_war = War_Mana.get_instance();
		_war_mode = War_const.War_mode.WAR;
	}

	private void activ_war_select() {
		_on_war = true;
		_t_war_sele = Chara_Select.get_instance();
		_war_mode = War_const.War_mode.DUMMY_SELECT;
	}

	private void active_title() {
		_t_title = Demo_Title.get_instance();
		_on_title = true;
	}

	/**
	 * Must run before any loading frame is painted, because paint calls auto_play on _mana_summ.
	 */
	public void call_loading() {
		_thread_sleep_time = Demo_cwars.DEFAULT_CYCLE_TIME;
		_on_loading = true;
		_mana_summ = Summon_mana.get_instance();
	}

	public void chg_thread_sleep(int sleep_time) {
		_thread_sleep_time = sleep_time;
	}

	@Override
	protected void data_update() {
		if (!_on_loading) {
			if (_on_title) {
				_t_title.data_update();
			} else if (_on_war) {
				switch(_war_mode) {
					case WAR:
						if (_mana_war.data_update() != -1) {
							// Demo_Title is a singleton held in a static field, so the title
							// resumes in whatever state it was left in, normally the main menu.
							active_title();
							shut_war();
						}
						break;
					case DUMMY_SELECT:
						_t_war_sele.data_update();
						break;
				}
			}
		}
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_mana_render = Render_mana.get_instance();
		_catchy = Catch_box.get_instance();
		_td_war_load = new TD_war_load(_game_handler);
		_td_war_load.start();
	}

	@Override
	protected void on_release(float x, float y) {
		// Release and scroll events reach only the battle mode; the other modes ignore them.
		if (!_on_loading) {
			if (_on_war)
				switch(_war_mode) {
					case WAR:
						_mana_war.on_release((int) x, (int) y);
						break;
				}
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (!_on_loading) {
			if (_on_title) {
				// Title hit tests use coordinates relative to the canvas origin, while war touches
				// below use raw event coordinates.
				int index = _t_title.on_down(e.getX() - get_canvas_x(), e.getY() - get_canvas_y());
				switch(index) {
					case Demo_Title.INDEX_CWAR_START:
						shut_title();
						// call_loading resets the cycle to 50 ms, so the 70 ms change must come
						// after it; loading is cleared again before this method returns. Indexes
						// other than INDEX_CWAR_START fall to default and do nothing.
						call_loading();
						chg_thread_sleep(70);
						activ_war_select();
						shut_loading();
					default:
						break;
				}
			} else if (_on_war) {
				switch(_war_mode) {
					case WAR:
						_mana_war.on_down((int) e.getX(), (int) e.getY());
						break;
					case DUMMY_SELECT:
						// A true result means a character was chosen, and its dummy id is pushed
						// to the shared Catch_box.
						if (_t_war_sele.on_down((int) e.getX(), (int) e.getY())) {
							Dummy dummy = _t_war_sele.get_select_dummy();
							_catchy.push_war_dummy_id(dummy.get_civ_pak().get_DUMMY_id());
							_t.echo(this, "push into catchy");
						}
						break;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		if (!_on_loading && _on_war) {
			switch(_war_mode) {
				case WAR:
					_mana_war.on_scroll((int) e2.getX(), (int) e2.getY());
					break;
			}
		}
		return true;
	}

	@Override
	protected void paint(Graphics g) {
		screen_blackout(g);
		if (_on_loading) {
			if (_loading_delay.get_x() == 0) {
				_mana_render.render_onib_without_update(_summ_loading, g, new Dual(0, Game_Midlet.SCREEN_HEIGHT));
				// When auto_play returns true, init_indicator is called on the loading summon.
				if (_mana_summ.auto_play(_summ_loading)) {
					_summ_loading.init_indicator();
				}
			} else {
				screen_blackout(g);
				_mana_render.render_onib_without_update(_summ_loading, g, new Dual(0, Game_Midlet.SCREEN_HEIGHT));
			}
			_loading_delay.incre_x(1);
			if (_loading_delay.check_full()) {
				_loading_delay.set_x(0);
			}
		} else if (_on_title) {
			_t_title.paint(g);
		} else if (_on_war) {
			switch(_war_mode) {
				case WAR:
					_mana_war.paint(g);
					break;
				case DUMMY_SELECT:
					_t_war_sele.paint(g);
					break;
			}
		}
	}

	@Override
	public void run() {
		long time;
		long sleep_time;

		while (_thread_run) {
			time = System.currentTimeMillis();

			data_update();
			repaint();

			time = System.currentTimeMillis() - time;
			sleep_time = _thread_sleep_time - time;

			// Thread.sleep rejects negative values, so during loading sleep_time is clamped to 0
			// with no catch-up. Example outside loading: the cycle is 70 ms and the work took 150
			// ms, so sleep_time is -80. Two extra updates move it to -10 and then 60, so the
			// thread sleeps 60 ms and _skip_frame_count is 2.
			if (_on_loading) {
				sleep_time = Math.max(sleep_time, 0);
			} else {
				// catch up on missed frames by updating without repainting
				_skip_frame_count = 0;
				while (sleep_time < 0) {
					sleep_time += _thread_sleep_time;
					data_update();
					_skip_frame_count++;
				}

			}

			try {
				Thread.sleep(sleep_time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private void screen_blackout(Graphics g) {
		// Opaque black over the whole surface clears the previous frame before anything else is
		// drawn.
		g.setColor(0xFF000000);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void shut_loading() {
		_on_loading = false;
	}

	private void shut_title() {
		_on_title = false;
		_t_title = null;
	}

	private void shut_war() {
		_on_war = false;
		if (_mana_war != null) {
			_mana_war.release();
			// release_all_img empties the shared image store, and the letter printer's images are
			// loaded again after that.
			_t_img_store = Img_store.get_instance();
			_t_img_store.release_all_img();
			_t_letter = Letter_Printer.get_instance();
			_t_letter.reload_img_s();
			_mana_war = null;
		}
	}

	private void shut_war_select() {
		_t_war_sele.release();
		_t_war_sele = null;
	}

}
