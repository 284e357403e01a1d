/*
 * Maps each scene id to a freshly built, ordered list of AVG_CMD steps, which AVG_Mana consumes
 * from the front. Every gen_avg method builds a new ArrayList on each call, so removing items
 * during a run does not affect later runs. An id with no matching case leaves the result null. The
 * order of steps decides what chains: frame and background steps run straight into the next step,
 * and the other types wait for a tap.
 */
package core.avg.until;

import core.avg.cons.AVG_Const.AVG_TYPE;
import core.avg.cons.AVG_Const.AVG_id;
import core.avg.model.AVG_CMD;

import java.util.ArrayList;

public class Avg_Fac {

	private static Avg_Fac _instance;

	/**
	 * Created on the first call and reused afterwards; the factory keeps no other state.
	 */
	public static Avg_Fac get_instance() {
		if (_instance == null) {
			_instance = new Avg_Fac();
		}
		return _instance;
	}

	private Avg_Fac() {
	}

	/**
	 * arg: dialogID,imgID,frameSide
	 */
	public ArrayList<AVG_CMD> gen_avg_cmd_s(AVG_id avg_id) {
		// Method numbers do not follow case order; for example, EID_FEN_ANGRY_PRE uses gen_avg_17
		// and EID_FEN_ANGRY uses gen_avg_13.
		ArrayList<AVG_CMD> cmd_s = null;
		switch (avg_id) {
		case EID_FIRST_MISSION:
			cmd_s = gen_avg_0();
			break;
		case EID_NOVA_JOIN:
			cmd_s = gen_avg_1();
			break;
		case EID_AFTER_BEAT_ZMB1:
			cmd_s = gen_avg_2();
			break;
		case EID_SWEETIE:
			cmd_s = gen_avg_3();
			break;
		case EID_KNIFE_FRAGILE:
			cmd_s = gen_avg_4();
			break;
		case EID_KNIFE_BREAK:
			cmd_s = gen_avg_5();
			break;
		case EID_CRE_APPEAR:
			cmd_s = gen_avg_6();
			break;
		case EID_AFTER_MOTO_BOOM:
			cmd_s = gen_avg_7();
			break;
		case EID_GIVE_ME_THE_WEAPON:
			cmd_s = gen_avg_8();
			break;
		case EID_NOVA_PRECISION_SHOOT:
			cmd_s = gen_avg_9();
			break;
		case EID_HE_HAS_MIRAGE:
			cmd_s = gen_avg_10();
			break;
		case EID_ULTRA_IMPORTANT:
			cmd_s = gen_avg_11();
			break;
		case EID_INTERFERE:
			cmd_s = gen_avg_12();
			break;
		case EID_FEN_ANGRY_PRE:
			cmd_s = gen_avg_17();
			break;
		case EID_FEN_ANGRY:
			cmd_s = gen_avg_13();
			break;
		case EID_INTRO:
			cmd_s = gen_avg_15();
			break;
		case EID_NOVA_LEAVE:
			cmd_s = gen_avg_16();
			break;
		}
		return cmd_s;
	}
	
	/**
	 * The background change applies at once and chains into dialog 23. The four COMIC steps then
	 * each wait for the comic manager's tap, in the order 7, 10, 8, 9.
	 */
	private ArrayList<AVG_CMD> gen_avg_16() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 4));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 23));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 7));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 10));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 8));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 9));
		return cmd_s;
	}
	

	/**
	 * A single POPUP step, so the scene reports done on the tap that closes the popup.
	 */
	private ArrayList<AVG_CMD> gen_avg_15() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 4));
		return cmd_s;
	}
	

	/**
	 * Opens with a MSG screen. On the tap that clears it, CHG_DIALOG_BG 0 applies and chains into
	 * DIALOG 0 within the same next_cmd call.
	 */
	private ArrayList<AVG_CMD> gen_avg_0() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.MSG, "27 minutes ago..."));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 0));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 0));
		// CLOSE_DIALOG_FRAME with 0 passes true to close_dialog_frame, and 1 passes false. Both
		// chain, so background 1 and dialog 1 follow without a tap.
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 0));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 0));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 2));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 0));

		// This frame step chains into POPUP 100, so the popup opens right after dialog 2 ends.
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 100));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 3));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 1));

		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 101));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 4));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 2));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 5));

		// Six COMIC steps in a row, each loaded once the comic manager's on_down returns true;
		// applying COMIC hides the dialog layer first.
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 2));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 3));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 4));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 5));
		cmd_s.add(new AVG_CMD(AVG_TYPE.COMIC, 6));

		// Both trailing frame steps chain and empty the list, so next_cmd returns false and the
		// tap that ends comic 6 reports the scene done.
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 0));
		return cmd_s;
	}

	/**
	 * Like the other one-step scenes below, this holds a single DIALOG, so the scene reports done
	 * on the tap that ends it.
	 */
	private ArrayList<AVG_CMD> gen_avg_1() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 6));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_2() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 7));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_3() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 8));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_4() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 9));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_5() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		// The popup comes first while the dialog layer is off. The first tap closes it and opens
		// dialog 10, and dialog 11 follows in the same layer.
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 102));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 10));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 11));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_6() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 12));
		// After dialog 12, this step chains into POPUP 107 while _show_dialog stays true. The
		// popup wins tap priority, and its closing tap applies background 3 and opens dialog 13.
		cmd_s.add(new AVG_CMD(AVG_TYPE.CLOSE_DIALOG_FRAME, 1));
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 107));
		cmd_s.add(new AVG_CMD(AVG_TYPE.CHG_DIALOG_BG, 3));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 13));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_7() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 14));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_8() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 15));
		// Ends on a popup drawn over the finished dialog; closing it returns done.
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 105));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_9() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 16));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_10() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 17));
		// Dialogs and popups alternate, and each step waits for its own tap.
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 103));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 18));
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 104));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 19));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_11() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 20));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_12() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 21));
		return cmd_s;
	}

	private ArrayList<AVG_CMD> gen_avg_13() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		// The popup comes before the dialog, as in gen_avg_5.
		cmd_s.add(new AVG_CMD(AVG_TYPE.POPUP, 106));
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 22));
		return cmd_s;
	}
	

	private ArrayList<AVG_CMD> gen_avg_17() {
		ArrayList<AVG_CMD> cmd_s = new ArrayList<>();
		// Used for EID_FEN_ANGRY_PRE.
		cmd_s.add(new AVG_CMD(AVG_TYPE.DIALOG, 24));
		return cmd_s;
	}

}
