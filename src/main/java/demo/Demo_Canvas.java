/*
 * Runs one game screen thread that switches between title, loading, story, map battle, extra
 * combat and war modes by setting boolean flags. Loader threads are given the shared handler and
 * post LOAD_* codes to it; the handler turns on the next mode, sets the frame time and clears the
 * loading flag. Touch callbacks, data_update and paint test the flags with loading first, so while
 * loading, input is ignored and only the loading animation is drawn. run updates then repaints
 * each cycle, and when a frame runs late it runs extra updates without painting. A mode's manager
 * is taken from its singleton when the mode starts and released and nulled when it is shut.
 */
package demo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;

import core.CC.util.CC_Mana;
import core.anime.model.Summon;
import core.anime.util.Img_store;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.avg.cons.AVG_Const;
import core.avg.until.AVG_Mana;
import core.display.util.Letter_Printer;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.map.until.Map_Mana;
import core.persona.model.Dummy;
import core.persona.util.Mis_fac;
import core.script.until.Script_Fac;
import core.sys.model.Catch_box;
import core.sys.td.TD_comic_LOAD;
import core.sys.td.TD_mis_LOAD;
import core.sys.td.TD_war_load;

import lorbevo.Fps_Pak;

import logic.Game_Midlet;

import obnolia.Crys_Thread;
import obnolia.Graphics;

import war.cons.War_const;
import war.menu.Chara_Select;
import war.util.War_Mana;

public class Demo_Canvas extends Crys_Thread {
	/**
	 * Message codes matched against msg.what in the handler; LOAD_START starts the loading screen
	 * and the others end it after switching mode.
	 */
	static public final int LOAD_START = -1;
	static public final int LOAD_DONE_COMIC = 0;
	static public final int LOAD_DONE_MIS_PRE = 1;
	static public final int LOAD_DONE_MIS_1 = 2;
	static public final int LOAD_DONE_EXTRA = 3;
	static public final int LOAD_DONE_WAR = 4;

	/**
	 * Frame periods in milliseconds; run subtracts the time spent on update and repaint from the
	 * current one.
	 */
	static public final int DEFAULT_CYCLE_TIME = 50;
	static public final int MAP_CYCLE_TIME = 50;
	static public final int CC_CYCLE_TIME = 70;

	/**
	 * Static, so any caller of chg_thread_sleep changes the period of the running loop.
	 */
	static private int _thread_sleep_time = DEFAULT_CYCLE_TIME;

	static public void chg_thread_sleep(int sleep_time) {
		_thread_sleep_time = sleep_time;
	}

	static private Demo_Canvas _instance;

	/**
	 * Lazily creates the single instance; later calls ignore their holder and context and return
	 * the first instance.
	 */
	static public Demo_Canvas get_instance(SurfaceHolder holder, Context context) {
		if (_instance == null) {
			_instance = new Demo_Canvas(holder, context);
		}
		return _instance;
	}

	private Debug_tracker tracker;

	private boolean _on_title, _on_loading = false;
	private AVG_Const.AVG_id _avg_id;
	private boolean _on_avg;
	private boolean _on_battle;
	private boolean _on_extra;

	private boolean _on_war;

	/**
	 * Turns an enum ordinal back into an AVG_id, so an ordinal outside the enum throws
	 * ArrayIndexOutOfBoundsException. For the first-mission and leave scenes it closes the map,
	 * frees every stored image and reloads the letter images before the scene's init runs.
	 */
	private void activ_avg(int avg_id_ori) {
		_mana_avg = AVG_Mana.get_instance();
		AVG_Const.AVG_id avg_id = AVG_Const.AVG_id.values()[avg_id_ori];

		switch (avg_id) {
		case EID_FIRST_MISSION:
			shut_map();

			_img_store.release_all_img();
			_t_letter.reload_img_s();

			break;
		case EID_NOVA_LEAVE:
			shut_map();

			_img_store.release_all_img();
			_t_letter.reload_img_s();

			break;
		default:
			break;
		}

		_mana_avg.init(avg_id);
		_on_avg = true;
		_avg_id = avg_id;
	}

	/**
	 * Number of catch-up updates run in the last late frame; reset on every frame that is not
	 * loading.
	 */
	private int _skip_frame_count;

	private CC_Mana _mana_combat;
	private Map_Mana _mana_map;
	private War_Mana _mana_war;
	private AVG_Mana _mana_avg;
	private Catch_box _catchy;
	/**
	 * Frame period saved when a map callback opens a story scene and restored by shut_avg, so the
	 * battle keeps its own speed after the scene.
	 */
	private int _thread_sleep_buff = DEFAULT_CYCLE_TIME;

	private Script_Fac _fac_scri;
	private Mis_fac _fac_mis;

	private TD_mis_LOAD _td_mis_LOAD;
	private TD_war_load _td_war_load;

	private Letter_Printer _t_letter;

	private TD_comic_LOAD _td_comic_LOAD;
	private Img_store _img_store;
	private Img_store _t_img_store;

	private War_const.War_mode _war_mode;

	private Summon_mana _mana_summ;

	private Render_mana _mana_render;

	private Summon _summ_loading;
	private Fps_Pak _fps_pak;
	/**
	 * Frame counter for the loading screen: the animation advances only on frames where x is 0,
	 * and x goes back to 0 once check_full reports the pair full.
	 */
	private Dual _loading_delay = new Dual(0, 2);

	/**
	 * Fetches the map manager again because shut_map nulls it when the previous battle ends.
	 */
	private void activ_battle() {
		_on_battle = true;
		_mana_map = Map_Mana.get_instance();
		debug_switch();
	}

	/**
	 * Frees the character selection screen before switching the war mode from selection to battle
	 * at the slower combat period.
	 */
	private void activ_war() {
		shut_war_select();
		chg_thread_sleep(CC_CYCLE_TIME);
		_mana_war = War_Mana.get_instance();
		_war_mode = War_const.War_mode.WAR;

	}

	/**
	 * Starts war mode on the selection screen; the WAR mode is only set later, when LOAD_DONE_WAR
	 * arrives.
	 */
	private void activ_war_select() {
		_on_war = true;
		_t_war_sele = Chara_Select.get_instance();
		_war_mode = War_const.War_mode.DUMMY_SELECT;
	}

	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds this canvas, and messages run there while run reads the same flags on the game
	 * thread.
	 */
	private Handler _game_handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			tracker.echo(this, "handle:" + msg);

			switch (msg.what) {
			case LOAD_START:
				call_loading();
				break;
			case LOAD_DONE_COMIC:
				tracker.echo_err(this, "TD: MSG: Comic loaded");
				// Needs a story scene to be active, because _mana_avg is null after shut_avg.
				_mana_avg.set_show_dialog(false);
				_mana_avg.set_show_comic(true);
				shut_loading();
				break;
			case LOAD_DONE_EXTRA:
				// Fetched again here because shut_extra nulls the combat manager.
				_mana_combat = CC_Mana.get_instance();
				shut_loading();
				_on_extra = true;
				break;
			case LOAD_DONE_MIS_PRE:

				tracker.echo_err(this, "TD: MSG: MIS PROLOG loaded");
				activ_battle();
				chg_thread_sleep(MAP_CYCLE_TIME);

				shut_loading();

				break;
			case LOAD_DONE_MIS_1:

				tracker.echo_err(this, "TD: MSG: MIS ONE loaded");
				activ_battle();
				chg_thread_sleep(MAP_CYCLE_TIME);

				shut_loading();
				break;
			case LOAD_DONE_WAR:

				activ_war();
				shut_loading();
				break;
			}

			super.handleMessage(msg);
		};
	};
	private Demo_Title _t_title;
	private Chara_Select _t_war_sele;

	/**
	 * Sets the period straight to the default, without saving the old one in _thread_sleep_buff.
	 */
	public void call_loading() {
		_thread_sleep_time = DEFAULT_CYCLE_TIME;
		_on_loading = true;
	}

	private Demo_Canvas(SurfaceHolder holder, Context context) {
		super(holder, context, "Demo_Canvas");

		// init tools and loading threads
		init_tools();
		// Must follow init_tools, because init_thread logs through tracker.
		init_thread();

		// loading animation
		_summ_loading = new Summon();
		// Built once and reused for every loading screen.
		_summ_loading.set_anime_info(new Id_pak(75, 0x2, 0x0));
		_mana_render.gen_ONIA(null, _summ_loading);

		_fps_pak = new Fps_Pak();
		_fps_pak.start();

		// start with the title screen
		active_title();
	}

	private void active_title() {
		_t_title = Demo_Title.get_instance();
		_on_title = true;
	}

	private Dual get_point(MotionEvent e) {
		return new Dual((int) e.getX(), (int) e.getY());
	}

	private void init_thread() {
		tracker.echo_err(this, "INIT THDs!");

		// init catch box
		_catchy = Catch_box.get_instance();

		// comic loading thread
		_td_comic_LOAD = new TD_comic_LOAD(_game_handler);
		_td_comic_LOAD.start();

		// mission loading thread
		_td_mis_LOAD = new TD_mis_LOAD(_game_handler);
		_td_mis_LOAD.start();

		_td_war_load = new TD_war_load(_game_handler);
		_td_war_load.start();
	}

	private void init_tools() {
		tracker = Debug_tracker.get_instance();

		_mana_map = Map_Mana.get_instance();
		_catchy = Catch_box.get_instance();

		_mana_render = Render_mana.get_instance();
		_mana_summ = Summon_mana.get_instance();
		_mana_combat = CC_Mana.get_instance();

		_img_store = Img_store.get_instance();
		_t_letter = Letter_Printer.get_instance();
	}

	/**
	 * Only interrupts the loader threads; it does not wait for them to end.
	 */
	public void kill_threads() {
		_td_comic_LOAD.interrupt();
		_td_mis_LOAD.interrupt();

		_td_war_load.interrupt();
	}

	@Override
	protected void on_release(float x, float y) {
		if (_on_loading) {

		} else {
			if (_on_battle) {
				// Map and combat get canvas-relative coordinates, while war gets the raw
				// coordinates cast to int.
				_mana_map.on_release(x - get_canvas_x(), y - get_canvas_y());
			} else if (_on_extra) {
				_mana_combat.on_release(x - get_canvas_x(), y
						- get_canvas_y());
			} else if (_on_war) {
				switch (_war_mode) {
				case WAR:
					_mana_war.on_release((int) x, (int) y);
					break;
				}
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (_on_loading) {

		} else {
			if (_on_title) {
				int index = _t_title
						.on_down(e.getX() - get_canvas_x(), e.getY()
								- get_canvas_y());

				// Index 0 opens war selection at once: call_loading and shut_loading run in the
				// same call, so the loading screen is never drawn. Extra queues mission load id 2
				// for a loader, and story starts the intro scene without loading.
				switch (index) {
				case 0:
					shut_title();

					call_loading();
					chg_thread_sleep(CC_CYCLE_TIME);
					activ_war_select();

					shut_loading();

					break;
				case Demo_Title.INDEX_EXTRA:
					shut_title();
					call_loading();
					_catchy.push_mis_LOAD_ID(2);
					break;
				case Demo_Title.INDEX_STORY:
					shut_title();
					activ_avg(AVG_Const.AVG_id.EID_INTRO.ordinal());
					break;
				}

			} else {
				if (_on_avg) {
					// on_down reports that the scene has finished; the scene id then picks the
					// next step, queueing mission 1 after the first mission, mission 0 after the
					// intro, and going back to the title after the leave scene.
					if (_mana_avg.on_down()) {

						switch (_avg_id) {
						case EID_FIRST_MISSION:
							call_loading();

							shut_avg();
							_catchy.push_mis_LOAD_ID(1);

							break;
						case EID_INTRO:
							call_loading();

							shut_avg();

							_catchy.push_mis_LOAD_ID(0);
							break;
						case EID_NOVA_LEAVE:
							shut_avg();
							active_title();

							break;
						default:
							shut_avg();

						}
					}
				} else if (_on_battle) {
					// The map gets raw screen coordinates here, unlike the canvas-relative ones
					// passed to combat.
					_mana_map.on_down(e.getX(), e.getY());
				} else if (_on_extra) {
					_mana_combat.on_down((int) e.getX() - get_canvas_x(),
							(int) e.getY() - get_canvas_y());
				} else if (_on_war) {
					switch (_war_mode) {
					case DUMMY_SELECT:
						if (_t_war_sele.on_down((int) e.getX(), (int) e.getY())) {

							// The chosen character's id is pushed into the catch box for a later
							// war load; this branch does not change mode itself.
							Dummy dummy = _t_war_sele.get_select_dummy();
							_catchy.push_war_dummy_id(dummy.get_civ_pak()
									.get_DUMMY_id());

							tracker.echo(this, "push into catchy");
						}
						break;
					case WAR:
						_mana_war.on_down((int) e.getX(), (int) e.getY());
						break;

					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (_on_loading) {

		} else {
			if (_on_avg) {

			} else {
				if (_on_battle) {
					// Pinch zoom only affects the map battle; every other mode ignores it.
					_mana_map.on_scale(detector.getScaleFactor(),
							detector.getFocusX() - get_canvas_x(),
							detector.getFocusY() - get_canvas_y());
				} else {

				}

			}
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if (_on_loading) {

		} else {
			if (_on_avg) {

			} else {
				if (_on_battle) {
					_mana_map.on_scale_end(
							detector.getFocusX() - get_canvas_x(),
							detector.getFocusY() - get_canvas_y());
				} else {

				}

			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		if (_on_loading) {

		} else {
			if (_on_avg) {

			} else if (_on_battle) {
				_mana_map.on_scroll(get_point(e2), distanceX, distanceY);
			} else if (_on_extra) {
				_mana_combat.on_scroll(get_point(e2), distanceX,
						distanceY);

			} else if (_on_war) {
				switch (_war_mode) {
				case WAR:
					_mana_war.on_scroll((int) e2.getX(), (int) e2.getY());
					break;
				}
			}

		}
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (_on_loading) {

		} else {
			if (_on_avg) {

			} else {

				if (_on_battle) {

					_mana_map.on_single_tap_up(e.getX(), e.getY());
				} else {
				}
			}
		}

		return true;
	}

	private void shut_extra() {
		_on_extra = false;

		_t_img_store = Img_store.get_instance();
		_t_img_store.release_all_img();
		_t_letter = Letter_Printer.get_instance();
		_t_letter.reload_img_s();

		_mana_combat.release();
		_mana_combat = null;
	}

	private void shut_war_select() {
		_t_war_sele.release();
		_t_war_sele = null;
	}

	@Override
	protected void paint(Graphics g) {
		if (_on_loading) {
			if (_loading_delay.get_x() == 0) {
				screen_blackout(g);

				// The loading animation is drawn on every frame, but auto_play advances it only on
				// frames where the counter is 0, and its indicator is reset when auto_play returns
				// true.
				_mana_render.render_onib_without_update(_summ_loading, g,
						new Dual(0, Game_Midlet.SCREEN_HEIGHT));
				if (_mana_summ.auto_play(_summ_loading)) {
					_summ_loading.init_indicator();
				}
			} else {
				screen_blackout(g);

				_mana_render.render_onib_without_update(_summ_loading, g,
						new Dual(0, Game_Midlet.SCREEN_HEIGHT));
			}
			_loading_delay.incre_x(1);
			if (_loading_delay.check_full()) {
				_loading_delay.set_x(0);
			}
		} else {

			if (_on_title) {
				screen_blackout(g);
				_t_title.paint(g);

			} else {
				screen_blackout(g);

				if (_on_war) {
					switch (_war_mode) {
					case DUMMY_SELECT:
						_t_war_sele.paint(g);
						break;
					case WAR:
						_mana_war.paint(g);
						break;
					}
				} else if (_on_extra) {
					_mana_combat.paint(g);

				} else if (_on_battle) {
					_mana_map.paint(g);
				}
				if (_on_avg) {
					_mana_avg.paint(g);
				}

			}
		}
	}

	@Override
	public void run() {
		while (_thread_run) {

			long time = System.currentTimeMillis();

			data_update();
			repaint();

			// For example, with a 50 ms period and a frame that took 120 ms, sleep_time is -70;
			// the catch-up loop adds 50 twice to reach 30, running two extra updates, then sleeps
			// 30 ms.
			long sleep_time = _thread_sleep_time - (System.currentTimeMillis() - time);

			if (_on_loading) {
				// Clamped because Thread.sleep throws IllegalArgumentException for a negative
				// time; while loading, a late frame is not made up.
				sleep_time = Math.max(sleep_time, 0);

			} else {
				// catch up on missed frames without repainting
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
		g.setColor(0xFF000000);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
	}

	@Override
	protected void data_update() {
		if (_on_loading) {
		} else {
			_fps_pak.update();

			if (_on_title) {

				_t_title.data_update();

			} else {
				if (_on_avg) {
					_mana_avg.data_update();
				}
				if (_on_battle) {

					// A callback with x equal to -2 goes back to the title; any other callback
					// gives the story scene's ordinal in y, and the current period is saved before
					// the scene starts.
					if (_mana_map.data_update(_on_avg)) {
						Dual callback = _mana_map.get_map_callback();
						if (callback != null) {
							if (callback.get_x() == -2) {
								active_title();
								shut_map();
							} else {
								_thread_sleep_buff = _thread_sleep_time;
								_mana_map.clear_callback();
								activ_avg(callback.get_y());
							}
						}
					}
				} else if (_on_extra) {
					// A true result from the combat update ends extra mode and returns to the
					// title.
					if (_mana_combat.data_update(_on_avg)) {
						shut_extra();
						active_title();
					}
				} else if (_on_war) {
					switch (_war_mode) {
					case DUMMY_SELECT:
						_t_war_sele.data_update();
						break;
					case WAR:
						// -1 means the war is still going; any other value ends it and returns to
						// the title.
						if (_mana_war.data_update() != -1) {
							active_title();
							shut_war();
						}
						break;

					}
				}
			}
		}
	}

	private void shut_avg() {
		_on_avg = false;
		// Restores the saved period; a scene started from the title restores whatever was last
		// saved, which is DEFAULT_CYCLE_TIME if no map callback has run.
		chg_thread_sleep(_thread_sleep_buff);
		_mana_avg.release_all();
		_mana_avg = null;
	}

	public void shut_loading() {
		_on_loading = false;
	}

	private void shut_map() {
		_on_battle = false;

		// Checks for null because activ_avg can call this after the map has already been released.
		if (_mana_map != null) {
			_mana_map.release();
			_mana_map = null;
		}

	}

	private void shut_title() {
		_on_title = false;
		_t_title = null;
	}

	private void shut_war() {
		_on_war = false;
		// Images are freed and letters reloaded only if a war battle was created, not when leaving
		// from the selection screen.
		if (_mana_war != null) {
			_mana_war.release();

			_t_img_store = Img_store.get_instance();
			_t_img_store.release_all_img();
			_t_letter = Letter_Printer.get_instance();
			_t_letter.reload_img_s();

			_mana_war = null;
		}
	}

	/**
	 * Logs every mode flag, so states where several flags are set at once can be seen.
	 */
	private void debug_switch() {
		tracker.echo(this, "on_avg:" + _on_avg);
		tracker.echo(this, "on_battle:" + _on_battle);
		tracker.echo(this, "on_extra:" + _on_extra);
		tracker.echo(this, "on_loading:" + _on_loading);
		tracker.echo(this, "on_title:" + _on_title);
		tracker.echo(this, "on_war:" + _on_war);
	}

}
