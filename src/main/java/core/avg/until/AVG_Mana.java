/*
 * Runs a scripted scene. init fetches an ordered command list from Avg_Fac and starts it. Each tap
 * through on_down handles the current step and advances, and paint draws whichever layers are
 * flagged. CHG_DIALOG_BG and CLOSE_DIALOG_FRAME steps apply at once and chain to the next command,
 * while COMIC, DIALOG, MSG and POPUP steps stop and wait for a tap. A MSG step blanks the screen
 * and takes precedence over the comic, dialog and popup layers.
 */
package core.avg.until;

import android.graphics.Paint.Align;

import core.avg.cons.AVG_Const.AVG_TYPE;
import core.avg.cons.AVG_Const.AVG_id;
import core.avg.model.AVG_CMD;
import core.comic.until.Comic_Manager;
import core.display.util.Letter_Printer;
import core.display.util.Letter_Printer.FONT;
import core.general.util.Debug_tracker;

import demo.Demo_Canvas;

import lorbevo.Image_Test;

import factories.Image_factory;

import java.util.ArrayList;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;

public class AVG_Mana {

    /**
     * Overwritten on every get_instance call.
     */
    private static AVG_Mana _instance;

    /**
     * cmd list
     */
    private AVG_id _avg_id;
    private ArrayList<AVG_CMD> _cmd_list;

    /**
     * res
     */
    private Image_factory _fac_img;
    private Image _img_skip, _img_popup;

    /**
     * show
     */
    private boolean _show_popup, _show_comic, _show_dialog;

    /**
     * tool
     */
    private Debug_tracker _t;
    private Letter_Printer _t_letter_printer;
    private Avg_Fac _fac_avg;
    private Dialog_Mana _mana_dialog;
    private Comic_Manager _mana_comic;
    private String _msg;
    /**
     * Creates a new manager on every call, so each caller starts with cleared flags and the
     * helpers fetched again.
     */
    public static AVG_Mana get_instance(){
        _instance = new AVG_Mana();
        return _instance;
    }
    private AVG_Mana(){
        init_tools();
    }
    private void init_tools() {
        _mana_dialog = Dialog_Mana.get_instance();
        _mana_comic = Comic_Manager.get_instance();
        _fac_avg = Avg_Fac.get_instance();
        _t = Debug_tracker.get_instance();
        _t_letter_printer = Letter_Printer.get_instance();
        _fac_img = Image_factory.get_instance();
    }
    /**
     * avg_id must be non-null because its name is logged. Running next_cmd here applies steps up
     * to the first one that waits, so the scene is ready on the first paint.
     */
    public void init(AVG_id avg_id) {
        _avg_id = avg_id;
        _cmd_list = _fac_avg.gen_avg_cmd_s(avg_id);
        _t.echo(this, "[RAM] start avg:" + avg_id.name(), 5);
        next_cmd();
    }

    public void paint(Graphics g) {
		// A pending message fills the whole screen, and no other layer is drawn until a tap clears
		// _msg.
		if (_msg != null) {
			g.setColor(0xff000000);
			g.fillRect(0, 0, Game_Midlet.SCREEN_WIDTH, Game_Midlet.SCREEN_HEIGHT);
			_t_letter_printer.draw_str(g, _msg, Game_Midlet.SCREEN_WIDTH / 2, Game_Midlet.SCREEN_HEIGHT / 2,
					FONT.STD_BLU, Align.CENTER);
		} else {
			if (_show_comic) {
				_mana_comic.paint(g);
			}
			if (_show_dialog) {
				_mana_dialog.paint(g);
			}
			if (_show_popup) {
				// Shifting right by 1 halves the leftover space to centre the popup; for example,
				// a width of 480 and an image of 200 gives x = 140.
				g.drawImage(_img_popup, (Game_Midlet.SCREEN_WIDTH - _img_popup.getWidth()) >> 1, (Game_Midlet.SCREEN_HEIGHT - _img_popup.getHeight()) >> 1);
			}
		}
    }
    /**
     * Only the comic layer is ticked here; the dialog and popup layers get no per-frame update
     * from this class.
     */
    public void data_update() {
        if (_show_comic) {
            _mana_comic.data_update();
        }
    }

    public boolean on_down() {
        return check_tap_act();
    }
    // returns true once the command list is used up
    private boolean check_tap_act() {
        // Taps are routed by priority: message, then popup, then dialog, then comic, and only the
        // first matching layer handles the tap. done turns true when next_cmd finds no waiting
        // step, including a list that ends in chained frame steps.
        boolean done = false;
		if (_msg != null) {
			// Cleared here as well because next_cmd does nothing on an empty list, and the message
			// would otherwise stay on screen.
			_msg = null;
			if (next_cmd()) {
			} else {
				done = true;
			}
		} else if (_show_popup) {
			_t.echo_info(this, Image_Test.get_instance().debug_release_val(_img_popup));
			// The popup image is recycled and nulled before advancing, because the next POPUP step
			// loads into the same field.
			_img_popup.recycle();
			_img_popup = null;
			set_show_popup(false);
			if (next_cmd()) {
			} else {
				done = true;
			}
		} else if (_show_dialog) {
            // The scene advances only when the dialog manager's own on_down returns true;
            // otherwise the tap stays inside the dialog.
            if (_mana_dialog.on_down()) {
                if (next_cmd()) {
                } else {
                    done = true;
                }
            }
        } else if (_show_comic) {
            // comic
            if (_mana_comic.on_down(0, 0)) {
                // Reached only when the comic manager reports true. The log line below runs
                // whether or not the list is used up.
                if (next_cmd()) {
                } else {
                    done = true;
                }
                _t.echo_info(this, "next comic");
            }
        }
        return done;
    }
    /**
     * Pops the head command, applies it through set_cmd, and returns true if a step that waits for
     * a tap is now showing. Frame and background steps recurse, so a run of them is applied in one
     * call. An empty list returns false.
     */
    private boolean next_cmd() {
        boolean done = false;
        if (_cmd_list.size() >= 1) {
            // Removing from the front keeps the script order.
            AVG_CMD cmd = _cmd_list.remove(0);
            set_cmd(cmd);
            // auto run
            switch (cmd.get_type()) {
            case CHG_DIALOG_BG:
            case CLOSE_DIALOG_FRAME:
                done = next_cmd();
                break;
            case COMIC:
            case DIALOG:
            case MSG:
            case POPUP:
                done = true;
                break;
            }
        }
        return done;
    }
    private void set_cmd(AVG_CMD cmd) {
        AVG_TYPE type = cmd.get_type();
        int arg = cmd.get_arg();
        // Every command clears the message first, so a MSG stays only until the next command is
        // applied.
        _msg = null;
        switch (type) {
		case MSG:
			_msg = cmd.get_msg();
			break;
		case CHG_DIALOG_BG:
            _mana_dialog.set_img_bg(_fac_img.load_avg_img(arg));
            break;
        case CLOSE_DIALOG_FRAME:
            // An arg of 0 passes true; any other arg passes false.
            _mana_dialog.close_dialog_frame(arg != 0 ? false : true);
            break;
        case COMIC:
            // show comic
            set_show_dialog(false);
            _mana_comic.load_comic(arg);
            set_show_comic(true);
            break;
        case DIALOG:
            // show dialog
            _mana_dialog.init_dialog(arg);
            set_show_dialog(true);
            break;
        case POPUP:
            // show popup
            _img_popup = _fac_img.load_avg_img(arg);
            set_show_popup(true);
            break;
        }
    }
    /**
     * release
     */
    public void release_all() {
        // Clears the three layer flags and drops the command list; init must run again before the
        // scene can advance.
        _show_comic = _show_dialog = _show_popup = false;
        _cmd_list = null;
        if (_img_popup != null) {
			_t.echo_info(this, Image_Test.get_instance().debug_release_val(_img_popup));
			_img_popup.recycle();
            _img_popup = null;
        }
        if (_img_skip != null) {
			_t.echo_info(this, Image_Test.get_instance().debug_release_val(_img_skip));
			_img_skip.recycle();
            _img_skip = null;
        }
        _mana_dialog.release();
        _mana_comic.release_res();
    }
    public void set_show_popup(boolean flag) {
        if (flag) {
            // Turning a layer on passes a per-layer value to Demo_Canvas.chg_thread_sleep: 200 for
            // popup and dialog, 17 for comic.
            Demo_Canvas.chg_thread_sleep(200);
        }
        _show_popup = flag;
    }
    public void set_show_dialog(boolean flag) {
        if (flag) {
            Demo_Canvas.chg_thread_sleep(200);
        } else {

            // Releases the dialog and replaces the field with whatever Dialog_Mana.get_instance
            // returns, so the next DIALOG step starts from that object.
            _mana_dialog.release();
            _mana_dialog = Dialog_Mana.get_instance();

        }
        _show_dialog = flag;
    }
    public void set_show_comic(boolean flag) {
        if (flag) {
            Demo_Canvas.chg_thread_sleep(17);
        } else {
            // Turning the comic off releases its resources.
            _mana_comic.release_res();
        }
        _show_comic = flag;
    }
}
