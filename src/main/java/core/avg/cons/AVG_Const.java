/*
 * Holds constants for the scripted scenes: two enums of ids and step kinds, integer ids for
 * backgrounds, popups and frame slots, one image root folder and one message string. IMG_PATH_S
 * maps each background and popup id to an image path built from AVG_ROOT, so callers look up an
 * image by its integer id instead of building file names.
 */
package core.avg.cons;

import java.util.TreeMap;

public class AVG_Const {

	// ---------------------------------------------------------------------------
	// Event Id
	// ---------------------------------------------------------------------------

	public enum AVG_id {
		EID_FIRST_MISSION, EID_NOVA_JOIN, 
		EID_AFTER_BEAT_ZMB1, EID_SWEETIE, EID_KNIFE_FRAGILE, EID_KNIFE_BREAK, EID_CRE_APPEAR, EID_AFTER_MOTO_BOOM, 
		EID_GIVE_ME_THE_WEAPON, EID_NOVA_PRECISION_SHOOT, EID_HE_HAS_MIRAGE, 
		EID_ULTRA_IMPORTANT, EID_INTERFERE, EID_FEN_ANGRY_PRE, EID_FEN_ANGRY, 
		EID_INTRO, EID_NOVA_LEAVE, EID_EXTRA
	};

	// ---------------------------------------------------------------------------
	// ID
	// ---------------------------------------------------------------------------

	public enum AVG_TYPE {
		CHG_DIALOG_BG, DIALOG, COMIC, POPUP, CLOSE_DIALOG_FRAME, MSG
	};

	/**
	 * Has no entry in IMG_PATH_S, so TreeMap.get with -1 returns null. The value also stays
	 * outside both the 0–4 background run and the 100–107 popup run.
	 */
	public final static int BG_NONO = -1;
	public final static int BG_TOY_SHOP = 0;
	public final static int BG_ZMB_S = 1;
	public final static int BG_ZMB_SOLO = 2;
	public final static int BG_CRE = 3;
	public final static int BG_MOJITO = 4;

	/**
	 * Popup ids start at 100 so they can share IMG_PATH_S with the background ids 0–4 without
	 * clashing. A popup id equal to a background id would make the later put replace the earlier
	 * path.
	 */
	public final static int POPUP_DUGGER = 100;
	public final static int POPUP_ZAGU = 101;
	public final static int POPUP_DUGGER_BRK = 102;
	public final static int POPUP_BEOWULF = 103;
	public final static int POPUP_BULLET = 104;
	public final static int POPUP_CHAINSAW = 105;
	public final static int POPUP_CONSOLE = 106;
	public final static int POPUP_BG_3 = 107;

	public final static int FRAME_INDEX_TOP = 0;
	public final static int FRAME_INDEX_BOTTOM = 1;

	// ---------------------------------------------------------------------------
	// Comic
	// ---------------------------------------------------------------------------

	public final static String AVG_ROOT = "/assets/img/avg/";

	// ---------------------------------------------------------------------------
	// Comic Resource Path
	// ---------------------------------------------------------------------------

	public static final TreeMap<Integer, String> IMG_PATH_S = new TreeMap<Integer, String>() {
		{
			// Comic
			put(BG_TOY_SHOP, AVG_ROOT + "bg_0.png");
			put(BG_ZMB_S, AVG_ROOT + "bg_1.png");
			put(BG_ZMB_SOLO, AVG_ROOT + "bg_2.png");
			put(BG_CRE, AVG_ROOT + "bg_3.png");

			// TreeMap keeps its keys sorted, so iteration yields backgrounds 0–4 first, then
			// popups 100–107. BG_MOJITO (4) falls in the first group even though it is put last.
			put(POPUP_DUGGER, AVG_ROOT + "popup_0.png");
			put(POPUP_ZAGU, AVG_ROOT + "popup_1.png");
			put(POPUP_DUGGER_BRK, AVG_ROOT + "popup_2.png");
			put(POPUP_BEOWULF, AVG_ROOT + "popup_3.png");
			put(POPUP_BULLET, AVG_ROOT + "popup_4.png");
			put(POPUP_CHAINSAW, AVG_ROOT + "popup_5.png");
			put(POPUP_CONSOLE, AVG_ROOT + "popup_6.png");
			// Points at the same file as BG_CRE, so two different keys resolve to one image path.
			put(POPUP_BG_3, AVG_ROOT + "bg_3.png");

			// Comic/Misc
			put(BG_MOJITO, AVG_ROOT + "bg_4.png");
		}
	};

	// ---------------------------------------------------------------------------
	// I18N
	// ---------------------------------------------------------------------------

	public static final String MSG_27_MINUTES_AGO = "27 minutes ago...";
}
