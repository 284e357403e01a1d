/*
 * Handles per-character (Dummy) logic that the battle, AI and rendering code call into. It builds
 * and caches id lists that match a character's damage, pure-brand and weapon parts against an
 * animation frame's dolls. It loads the character's animation suites into render data and works
 * out geometry and direction on the nine-position board. It is a lazily created singleton that
 * keeps references to the helper managers it hands work to. Most methods read or change the
 * Dummy's sub-packs (civ, soldier, battle, war, AI) in place, and the board logic turns direction
 * around by the war pack's side (OWN or FOE). Stepped movement needs start_move before the
 * dummy_move calls, and the id caches are filled on first load and then reused.
 */
package core.persona.util;

import constants.Pos_const;
import constants.general.model.Game_enums;

import core.AI.cons.AI_cons;
import core.AI.cons.Micro_cons;
import core.AI.gen_model.Actpak;
import core.AI.gen_model.Micro;
import core.AI.gen_model.Stapak;
import core.anime.cons.Anime_Const;
import core.anime.cons.Render_const;
import core.anime.model.Crys_anime;
import core.anime.model.Doll_Pak;
import core.anime.model.Frame;
import core.anime.model.Onia;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Crysanime_Fac;
import core.anime.util.Doll_mana;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.cons.Compute_cons;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.item.gen_model.Simp_WP_pak;
import core.item.util.Simp_WP_mana;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.Stat_pak;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import war.cons.War_const;
import war.gen_model.Combo_data;

public class Dummy_mana {
	/**
	 * Stays null until the first get_instance call creates the instance.
	 */
	private static Dummy_mana _instance = null;

	private Debug_tracker _t;

	private Simp_WP_mana _mana_simp_WP;

	private Doll_mana _mana_doll;

	private Summon_mana _mana_summ;

	private Render_mana _mana_render;

	private Crysanime_Fac _fac_crysanime;

	private Pos_manager _mana_pos;

	/**
	 * Creates the single instance on first call, and later calls return the same object. The
	 * constructor fetches each helper manager's own instance, so those managers must be obtainable
	 * the first time this runs.
	 */
	public static Dummy_mana get_instance() {
		if (_instance == null) {
			_instance = new Dummy_mana();
		}
		return _instance;
	}

	private Dummy_mana() {
		init_tools();
	}

	/**
	 * Fetches the helper managers once into fields; every other method uses these fields instead
	 * of fetching them again.
	 */
	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_mana_simp_WP = Simp_WP_mana.get_instance();
		_mana_doll = Doll_mana.get_instance();
		_mana_summ = Summon_mana.get_instance();
		_mana_render = Render_mana.get_instance();
		_fac_crysanime = Crysanime_Fac.get_instance();
		_mana_pos = Pos_manager.get_instance();
	}

	/**
	 * Adds the weapon pack straight to the dummy's soldier pack, so the dummy must already have
	 * one.
	 */
	public void insert_simple_weapon_PLUG(Simp_WP_pak wpak, Dummy dummy) {
		dummy.get_soldier_pak().kickin_simp_wp(wpak);
	}

	/**
	 * Builds one Id_pak per damage or pure-brand stat entry: store id from the dummy, proxy id
	 * from the entry's part id and self id from the matching brand id. Example: a damage entry on
	 * part 3 with brand 7, on a dummy with store id 12, yields Id_pak(12) with proxy 3 and self 7.
	 * WP_IDP returns null; load_IDP_Dummy builds weapon ids from the weapon list instead.
	 */
	private ArrayList<Id_pak> collect_IDP_from_Dummy(Dummy dummy, Persona_const.IDP_typ idp) {
		ArrayList<Id_pak> res = new ArrayList<>();
		ArrayList<Stat_pak> stat_s = null;
		int store_id = -1;
		int part_id = -1;
		int brand_id = -1;

		switch (idp) {
		case DMG_IDP:
			stat_s = dummy.get_civ_pak().get_dummy_DMG_s();
			break;
		case WP_IDP:
			return null;
		case PUREBRAND_IDP:
			stat_s = dummy.get_civ_pak().get_dummy_PUREBRAND_s();
			break;
		default:
			break;
		}

		// The same type switch picks which brand getter is read per entry; the store id is the
		// same for every entry.
		for (Stat_pak solo : stat_s) {
			switch (idp) {
			case DMG_IDP:
				store_id = dummy.get_STORE_id();
				part_id = solo.get_part_id();
				brand_id = solo.get_dmg_brand_id();
				break;
			case PUREBRAND_IDP:
				store_id = dummy.get_STORE_id();
				part_id = solo.get_part_id();
				brand_id = solo.get_purebrand_id();
				break;
			default:
				break;
			}

			Id_pak idp_solo = new Id_pak(store_id);
			idp_solo.set_proxy_id(part_id);
			idp_solo.set_self_id(brand_id);
			res.add(idp_solo);
		}

		return res;
	}

//	DOLL part
	private ArrayList<Id_pak> load_IDP_Dummy(Dummy dummy, Persona_const.IDP_typ typ) {
		// Returns the cached id list for the type, building and storing it when the cache is null
		// or empty. Because an empty list counts as missing, a dummy with no entries rebuilds its
		// list on every call. A dummy without a soldier pack gets a fresh empty list for WP_IDP,
		// and nothing is cached.
		ArrayList<Id_pak> tempo_idp_s = null;
		ArrayList<Id_pak> idp_s = null;
		switch (typ) {
		case DMG_IDP:
			tempo_idp_s = dummy.get_civ_pak().get_tempo_dmg_IDP();
			break;
		case WP_IDP:
			Soldier_pak soldier_pak = dummy.get_soldier_pak();
			if (soldier_pak == null) {
				return new ArrayList<>();
			}
			tempo_idp_s = soldier_pak.get_tempo_wp_IDP();
			break;
		case PUREBRAND_IDP:
			tempo_idp_s = dummy.get_civ_pak().get_tempo_purebr_IDP();
			break;
		default:
			break;
		}

		// Cache miss: build the list, then store it back in the owning pack so the next call
		// reuses it.
		if ((tempo_idp_s == null) || tempo_idp_s.isEmpty()) {
			idp_s = collect_IDP_from_Dummy(dummy, typ);
			switch (typ) {
			case DMG_IDP:
				dummy.get_civ_pak().set_tempo_dmg_IDP(idp_s);
				break;
			case WP_IDP:
				// For weapons, the collected result (null) is replaced by ids generated from the
				// soldier's weapon list.
				idp_s = _mana_simp_WP.gen_IDP(dummy.get_soldier_pak().get_simp_wp_s());
				dummy.get_soldier_pak().set_tempo_WP_IDP(idp_s);
				break;
			case PUREBRAND_IDP:
				dummy.get_civ_pak().set_tempo_purebr_IDP(idp_s);
				break;
			default:
				break;
			}
		} else {
			// Cache hit: the list is read again from the same getter that filled tempo_idp_s.
			switch (typ) {
			case DMG_IDP:
				idp_s = dummy.get_civ_pak().get_tempo_dmg_IDP();
				break;
			case WP_IDP:
				idp_s = dummy.get_soldier_pak().get_tempo_wp_IDP();
				break;
			case PUREBRAND_IDP:
				idp_s = dummy.get_civ_pak().get_tempo_purebr_IDP();
				break;
			default:
				break;
			}
		}

		return idp_s;
	}

//	REFINE

	private ArrayList<Id_pak> refine_frame_typ_IDP(ArrayList<Id_pak> frame_A_doll_IDP, ArrayList<Id_pak> dummy_A_typ_IDP) {
		// Keeps, in input order, only the dummy ids that the doll manager matches against the
		// frame's doll ids; the frame list is only read.
		ArrayList<Id_pak> refined = new ArrayList<>();
		for (Id_pak dummy_solo : dummy_A_typ_IDP) {
			if (_mana_doll.identify_DOLL(dummy_solo, frame_A_doll_IDP)) {
				refined.add(dummy_solo);
			}
		}
		return refined;
	}

	private ArrayList<Id_pak> refine_frame_WP_IDP(ArrayList<Id_pak> frame_A_doll_IDP, ArrayList<Id_pak> dummy_A_typ_IDP) {
		// Same filter as refine_frame_typ_IDP but with the weapon-specific doll match; it also
		// logs the kept count through the error channel.
		ArrayList<Id_pak> refined = new ArrayList<>();
		for (Id_pak dummy_solo : dummy_A_typ_IDP) {
			if (_mana_doll.identify_DOLL_WP(dummy_solo, frame_A_doll_IDP)) {
				refined.add(dummy_solo);
			}
		}

		_t.echo_err(this, "REFINED WP DOLL=" + refined.size());
		return refined;
	}

	private ArrayList<Id_pak> collect_ALL_valide_IDP(ArrayList<Id_pak> frame_A_doll_IDP, Dummy dummy) {
		// Loads (or reuses from cache) the damage, pure-brand and weapon id lists, then joins
		// their frame-matched subsets in that order; duplicates across types are kept.
		ArrayList<Id_pak> dmg_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.DMG_IDP);
		ArrayList<Id_pak> purebrand_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.PUREBRAND_IDP);
		ArrayList<Id_pak> wp_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.WP_IDP);
		ArrayList<Id_pak> res = new ArrayList<>();

		res.addAll(refine_frame_typ_IDP(frame_A_doll_IDP, dmg_idp));
		res.addAll(refine_frame_typ_IDP(frame_A_doll_IDP, purebrand_idp));
//		WP refine
		res.addAll(refine_frame_WP_IDP(frame_A_doll_IDP, wp_idp));

		return res;
	}

	/**
	 * Pushes the dummy's three cached id lists into the frame's doll packs, with one replace call
	 * per type. Because the lists come from the cache, later stat changes only show once that
	 * cache is empty or is replaced.
	 */
	public void refresh_Dummy_frame(Dummy dummy, Frame frame) {
		ArrayList<Id_pak> dmg_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.DMG_IDP);
		ArrayList<Id_pak> purebrand_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.PUREBRAND_IDP);
		ArrayList<Id_pak> wp_idp = load_IDP_Dummy(dummy, Persona_const.IDP_typ.WP_IDP);
		ArrayList<Doll_Pak> dpaks = _mana_doll.gather_dpak_s(frame);

		_mana_doll.replace_Dpaks(dpaks, dmg_idp, Persona_const.IDP_typ.DMG_IDP);
		_mana_doll.replace_Dpaks(dpaks, purebrand_idp, Persona_const.IDP_typ.PUREBRAND_IDP);
		_mana_doll.replace_Dpaks(dpaks, wp_idp, Persona_const.IDP_typ.WP_IDP);
	}

	/**
	 * Returns the part ids of damage entries whose part appears in the frame's part list; a part
	 * hit by several entries appears once per entry.
	 */
	private ArrayList<Integer> filter_DMG_part(ArrayList<Integer> parts_in_frame, ArrayList<Id_pak> dmg_idp_s) {
		ArrayList<Integer> dmg_part_VISIBLE = new ArrayList<>();
		// The TreeMap serves as a lookup set here; its values are never read.
		TreeMap<Integer, Integer> tempo = convert_array_to_tree(parts_in_frame);

		for (Id_pak solo : dmg_idp_s) {
			if (tempo.containsKey(solo.get_proxy_id())) {
				dmg_part_VISIBLE.add(solo.get_proxy_id());
			}
		}

		return dmg_part_VISIBLE;
	}

	/**
	 * Keys are the list values, so duplicates collapse into one; a null element makes put throw,
	 * because TreeMap compares its keys.
	 */
	private TreeMap<Integer, Integer> convert_array_to_tree(ArrayList<Integer> list) {
		TreeMap<Integer, Integer> tempo = new TreeMap<>();
		for (Integer solo : list) {
			tempo.put(solo, null);
		}

		return tempo;
	}

	/**
	 * Appends a new damage stat for one part to the civ pack; this method does not clear the
	 * cached damage id list.
	 */
	private void push_DMG(Dummy dummy, int part_id, Persona_const.DUMMY_dmg the_DMG_proxy) {
		Stat_pak dmg_solo = new Stat_pak();
		dmg_solo.set_dmg(the_DMG_proxy);
		dmg_solo.set_part_id(part_id);
		dummy.get_civ_pak().kickin_dmg(dmg_solo);
	}

	private void debug_dmg(Dummy dummy) {
		for (Stat_pak dmg : dummy.get_civ_pak().get_dummy_DMG_s()) {
			_t.echo(this, "DMG = " + dmg.debug_light());
		}
	}

	private void debug_Doll_IDP_WP(ArrayList<Id_pak> idp_s) {
		for (Id_pak idp : idp_s) {
			_t.echo(this, "STORE_ID=" + idp.get_STORE() + ", WP_BRAND=" + idp.get_WP_BRAND());
		}
	}

	private void debug_Doll_IDP_PURE(ArrayList<Id_pak> idp_s) {
		for (Id_pak idp : idp_s) {
			_t.echo(this, "STORE_ID=" + idp.get_STORE() + ", PUREBRAND=" + idp.get_WP_BRAND());
		}
	}

	/**
	 * True only when the dummy has a soldier pack and that pack's weapon list is non-null; an
	 * empty list still counts as a combatant.
	 */
	private boolean check_combatant(Dummy dummy) {
		return (!(dummy.get_soldier_pak() == null)) && (!(dummy.get_soldier_pak().get_simp_wp_s() == null));
	}

	/**
	 * Linear search for the first weapon with the given store id, returning null when none
	 * matches. Needs a soldier pack with a non-null weapon list, which check_combatant tests.
	 */
	private Simp_WP_pak get_THE_weapon(Dummy dummy, int wp_store_id) {
		Simp_WP_pak wpak;
		for (Iterator<Simp_WP_pak> iterator = dummy.get_soldier_pak().get_simp_wp_s().iterator(); iterator.hasNext();) {
			wpak = iterator.next();
			if (wpak.get_STORE_id() == wp_store_id) {
				return wpak;
			}

		}

		return null;
	}

	/**
	 * Picks the animation id for a bag index and returns a summon that pairs it with its Onia.
	 * When the animation has not ended, the id is first set to bag_index + 1 and fetched; then
	 * indices 4 and 5 reset it to the index itself, and 16 and 17 set it to 26. Example: bag_index
	 * 16 mid-animation sets 17, then 26, and the summon carries 26. Other indices keep bag_index +
	 * 1, or the caller's id if end_of_anime.
	 */
	private Summon the_DEATH_of_18_suite_process(Battle_pak bpak, boolean end_of_anime, int bag_index, Id_pak anime_info) {
		if (!end_of_anime) {
			anime_info.set_ANIME_id(bag_index + 1);
			bpak.get_onia(anime_info);
		}

		switch (bag_index) {
		case 4:
		case 5:
			anime_info.set_ANIME_id(bag_index);
			break;
		case 16:
		case 17:
			anime_info.set_ANIME_id(26);
			break;
		default:
			break;
		}

		// anime_info is the caller's object, changed in place and stored in the summon as it is.
		Onia onia = bpak.get_onia(anime_info);
		return pack_summ(anime_info, onia);

	}

	/**
	 * Wraps the id and Onia in a new Summon with no further setup, unlike gen_SUITE_summ.
	 */
	private Summon pack_summ(Id_pak anim_info, Onia onia) {
		Summon summ = new Summon();
		summ.set_anime_info(anim_info);
		summ.set_onia(onia);
		return summ;
	}

	public void update_VITAL(Dummy dummy) {
		Civ_pak civpak = dummy.get_civ_pak();

		// Only moves ALIVE to DYING once current HP falls below 1; every other status stays, so
		// repeated calls change nothing further.
		if (civpak.get_hp_cur() < 1) {
			switch (civpak.get_vital_status()) {
			case ALIVE:
				civpak.set_vital_status(Persona_const.VITAL_sta.DYING);
				break;
			default:
				break;
			}
		}
	}

	public void update_HP_estimate(Dummy dummy) {
		Civ_pak civpak = dummy.get_civ_pak();
		War_pak wpak = dummy.get_wpak();
		AI_cons.HP_estim estim = AI_cons.HP_estim.NONO_INFO;

		// Integer percentage, truncated; maximum HP must be non-zero. Example: 170 of 200 gives
		// 85, which is not above 85 and so maps to MID; 50 or below maps to LOW.
		int hp_percent = civpak.get_hp_cur() * 100 / civpak.get_hp_maxi();

		if (hp_percent > 85) {
			estim = AI_cons.HP_estim.HIGH;
		} //
		else if (hp_percent > 50) {
			estim = AI_cons.HP_estim.MID;
		} //
		else {
			estim = AI_cons.HP_estim.LOW;
		}

		wpak.set_hp_estim(estim);

	}

//	groups

	public ArrayList<Dummy> get_line_foe_s(Team enemy_party, Pos_const.NINE_LINE line) {
		// Collects members whose nine-board line equals the given one, in team order.
		ArrayList<Dummy> dummy_s = new ArrayList<>();
		ArrayList<Dummy> mem_s = enemy_party.get_members();
		for (int i = 0; i < mem_s.size(); i++) {
			Dummy foe = mem_s.get(i);
			if (foe.get_NINESOME().get_line() == line) {
				dummy_s.add(foe);
			}
		}

		return dummy_s;
	}

	public boolean check_same_line_hostile(Dummy ai_dummy, Team hostile_party) {
		boolean res = false;
		// A victim id of -32 skips the lookup and leaves the result false; otherwise the victim is
		// fetched from the hostile team by that id.
		if (ai_dummy.get_vic_id() != -32) {
			Dummy hostile = hostile_party.get_memeber_at(ai_dummy.get_vic_id());
			if (hostile != null) {
				if (ai_dummy.get_NINESOME().get_line() == hostile.get_NINESOME().get_line()) {
					// A hostile on the same line counts only if check_backward_foe says it is not
					// behind the AI dummy.
					res = !check_backward_foe(ai_dummy, hostile.get_NINESOME().get_nine_pos());
				}

			}
		}

		return res;
	}

	/**
	 * True when the target lies behind the dummy along y for its side. An OWN dummy at y 5 sees a
	 * target at y 3 as behind, while a FOE dummy treats larger y as behind. Equal y is never
	 * behind, and sides other than OWN and FOE give false.
	 */
	public boolean check_backward_foe(Dummy ai_dummy, Dual targ_nine) {
		boolean z = true;
		switch (ai_dummy.get_wpak().get_fside()) {
		case OWN:
			if (ai_dummy.get_NINESOME().get_nine_pos().get_y() <= targ_nine.get_y()) {
				z = false;
			}

			break;
		case FOE:
			if (ai_dummy.get_NINESOME().get_nine_pos().get_y() >= targ_nine.get_y()) {
				z = false;
			}

			break;
		default:
			z = false;
			break;
		}

		return z;
	}

	/**
	 * Member positions in team order; gather_dummy_in_ringed relies on this order matching the
	 * get_memeber_at indices.
	 */
	private ArrayList<Dual> get_all_mem_pos(Team any_party) {
		ArrayList<Dual> pos_s = new ArrayList<>();
		for (Dummy dummy : any_party.get_members()) {
			pos_s.add(dummy.get_NINESOME().get_nine_pos());
		}
		return pos_s;
	}

	/**
	 * Returns the positions of members that are not in the given ring list, in member order;
	 * contains relies on Dual.equals.
	 */
	private ArrayList<Dual> refine_empty_dual(ArrayList<Dummy> mem_s, ArrayList<Dual> ringed_nine_s) {
		ArrayList<Dual> empty_pos_s = new ArrayList<>();
		for (Dummy dummy : mem_s) {
			Dual dummy_pos = dummy.get_NINESOME().get_nine_pos();
			if (!ringed_nine_s.contains(dummy_pos)) {
				empty_pos_s.add(dummy_pos);
			}
		}

		return empty_pos_s;
	}

	public ArrayList<Dummy> gather_dummy_in_ringed(Team any_party, ArrayList<Dual> ringed_nine_s) {
		ArrayList<Dummy> targ_s = new ArrayList<>();
		// For each ring cell, finds the member index whose position equals it and takes that
		// member. Results follow ring order, cells with no member are skipped, and if two members
		// share a position only the first is found.
		ArrayList<Dual> pos_s = get_all_mem_pos(any_party);

		for (Dual dual : ringed_nine_s) {
			int index = pos_s.indexOf(dual);
			if (index != -1) {
				Dummy mem = any_party.get_memeber_at(index);
				targ_s.add(mem);
			}
		}

		return targ_s;
	}

	/**
	 * True when any member of the opposing team stands on the AI dummy's line.
	 */
	public boolean detect_line(Dummy ai_dummy, Team ops_party) {
		ArrayList<Dummy> lined_s = get_line_foe_s(ops_party, ai_dummy.get_NINESOME().get_line());
		return !(lined_s.isEmpty());
	}

	private Dual get_ringed_line(Dummy ai_dummy) {
		// Returns the x neighbours (x-1, x+1). On line A the lower end, and on line C the upper
		// end, is replaced by the invalid marker, which convert_any_GRID reads as a clipped
		// two-cell range.
		int line = ai_dummy.get_NINESOME().get_nine_pos().get_x();
		Dual upper_lower = new Dual(line - 1, line + 1);
		switch (ai_dummy.get_NINESOME().get_line()) {
		case A:
			upper_lower.set_x(AI_cons.MARKER_NINESOME_INVA);
			break;
		case C:
			upper_lower.set_y(AI_cons.MARKER_NINESOME_INVA);
			break;
		default:
			break;
		}

		return upper_lower;
	}

	private Dual get_ringed_col(Dummy ai_dummy) {
		// Same idea as get_ringed_line but for y, and the clipping depends on the y value itself:
		// at y 1 the lower neighbour, and at y 9 the upper one, becomes the marker.
		Dual nine_pos = ai_dummy.get_NINESOME().get_nine_pos(), left_right = new Dual();

		left_right = new Dual(nine_pos.get_y() - 1, nine_pos.get_y() + 1);

		switch (nine_pos.get_y()) {
		case 1:
			left_right.set_x(AI_cons.MARKER_NINESOME_INVA);
			break;
		case 9:
			left_right.set_y(AI_cons.MARKER_NINESOME_INVA);
			break;
		default:
			break;
		}

		return left_right;
	}

	public ArrayList<Dual> gen_ringed_nine(Dummy ai_dummy) {
		// Builds the block of cells around the dummy, its own cell included, as the product of an
		// x range and a y range. upper_lower here holds the y pair and left_right the x pair.
		// Example: at (2,5) off lines A and C it gives x 1..3 by y 4..6, nine cells; at y 9 the y
		// range becomes 8..9, giving six cells.
		Dual upper_lower = get_ringed_col(ai_dummy);
		Dual left_right = get_ringed_line(ai_dummy);
		ArrayList<Dual> ringed_nine_s = new ArrayList<>();
		ArrayList<Integer> col_s = new ArrayList<>();
		ArrayList<Integer> line_s = new ArrayList<>();
		col_s = convert_any_GRID(left_right);
		line_s = convert_any_GRID(upper_lower);
		// x is the outer loop, so cells come out grouped by x, each group with ascending y.
		for (Integer x : col_s) {
			for (Integer y : line_s) {
				ringed_nine_s.add(new Dual(x, y));
			}
		}

		return ringed_nine_s;
	}

	private ArrayList<Integer> convert_any_GRID(Dual any_grid) {
		// Expands a neighbour pair (p-1, p+1) into a range. A marker in x gives p and p+1, a
		// marker in y gives p-1 and p, and otherwise the range is p-1, p and p+1. The marker value
		// must differ from any real coordinate for this test to hold.
		ArrayList<Integer> any_grid_s = new ArrayList<>();
		if (any_grid.get_x() == AI_cons.MARKER_NINESOME_INVA) {
			any_grid_s.add(any_grid.get_y() - 1);
			any_grid_s.add(any_grid.get_y());
		} //
		else if (any_grid.get_y() == AI_cons.MARKER_NINESOME_INVA) {
			any_grid_s.add(any_grid.get_x());
			any_grid_s.add(any_grid.get_x() + 1);
		} //
		else {
			for (int i = 0; i < 3; i++) {
				any_grid_s.add(any_grid.get_x() + i);
			}
		}

		return any_grid_s;
	}

	/**
	 * Maps suite animation ids 16, 17, 22 and 23 to hurt or restore states; any other id leaves
	 * the status as it is. get_hurt_restor_summon plays 22 or 23 when leaving a hurt state, which
	 * matches this table.
	 */
	public void update_hurt_status(Dummy dummy, int all_suite_anime_id) {
		Civ_pak civ = dummy.get_civ_pak();
		switch (all_suite_anime_id) {
		case 16:
			civ.set_hurt_status(Persona_const.HURT_sta.HURT_UP);
			break;
		case 17:
			civ.set_hurt_status(Persona_const.HURT_sta.HURT_DW);
			break;
		case 22:
			civ.set_hurt_status(Persona_const.HURT_sta.RESTORE_UP);
			break;
		case 23:
			civ.set_hurt_status(Persona_const.HURT_sta.RESTORE_DW);
			break;
		default:
			break;
		}

	}

	public void war_pre_render_combos(Dummy dummy) {
		// Looks up a crystal animation for each of the dummy's combos, then renders only the parts
		// of each that carry the dummy's store id. All lookups finish before any rendering starts.
		int sid = dummy.get_STORE_id();
		ArrayList<Crys_anime> crys_s = new ArrayList<>();
		ArrayList<Combo_data> combo_s = gen_all_war_combo_s(dummy);
		for (Combo_data cdada : combo_s) {
			crys_s.add(_fac_crysanime.get_CRYS_anime(sid, cdada.get_cid()));
		}

		for (Crys_anime crys : crys_s) {
			render_crysanime_dummy(dummy, crys);
		}
	}

	/**
	 * Joins AI combos, command combos and the per-store entry from TREE_DRUG_COMBO, skipping null
	 * sources. The same combo may appear more than once and is then rendered again.
	 */
	private ArrayList<Combo_data> gen_all_war_combo_s(Dummy dummy) {
		ArrayList<Combo_data> combo_s = new ArrayList<>();
		ArrayList<Combo_data> temp_combo_s = dummy.get_wpak().get_AI_combo_s();

		if (temp_combo_s != null) {
			combo_s.addAll(temp_combo_s);
		}

		temp_combo_s = dummy.get_wpak().get_cmd_combo_s();
		if (temp_combo_s != null) {
			combo_s.addAll(temp_combo_s);
		}

		Combo_data data = War_const.TREE_DRUG_COMBO.get(dummy.get_STORE_id());
		if (data != null) {
			combo_s.add(data);
		}

		return combo_s;
	}

	/**
	 * Summons whose store id differs from the dummy's, which belong to other characters in the
	 * same crystal animation, are skipped.
	 */
	private void render_crysanime_dummy(Dummy dummy, Crys_anime crys) {
		for (Screw screw : crys.get_screw_s()) {
			for (Summon summ : screw.get_summon_s()) {
				if (summ.get_anime_info().get_STORE() == dummy.get_STORE_id()) {
					_mana_render.gen_ONIA(dummy, summ);
				}
			}
		}
	}

	/**
	 * Moves the hurt cycle one step and returns the Onia for that step. HURT_UP becomes RESTORE_UP
	 * with suite 22, and HURT_DW becomes RESTORE_DW with 23. A restore state, or anything else,
	 * becomes NONO with 32. The new status is written to the civ pack before the Onia is fetched
	 * from the battle pack.
	 */
	public Onia get_hurt_restor_summon(Dummy dummy) {
		Civ_pak civ = dummy.get_civ_pak();
		Battle_pak batt = dummy.get_bpak();
		Persona_const.HURT_sta restore_sta = Persona_const.HURT_sta.NONO;
		Persona_const.HURT_sta hurt_status = civ.get_hurt_status();
		int suit_id;
		// Starts with suite type 0 and no animation id; only the animation id is set below.
		Id_pak anime_info = new Id_pak(dummy.get_STORE_id(), 0, Render_const.NO_ANIME_ID);

		switch (hurt_status) {
		case HURT_UP:
			restore_sta = Persona_const.HURT_sta.RESTORE_UP;
			civ.set_hurt_status(restore_sta);
			suit_id = 22;
			break;
		case HURT_DW:
			restore_sta = Persona_const.HURT_sta.RESTORE_DW;
			suit_id = 23;
			break;
		case RESTORE_UP:
		case RESTORE_DW:
			restore_sta = Persona_const.HURT_sta.NONO;
			suit_id = 32;
			break;
		default:
			// Unexpected states are logged, then handled like the end of a restore.
			_t.echo(this, "not found case = " + hurt_status);
			restore_sta = Persona_const.HURT_sta.NONO;
			suit_id = 32;
			break;
		}

		anime_info.set_ANIME_id(suit_id);
		civ.set_hurt_status(restore_sta);
		return batt.get_onia(anime_info);
	}

	private void debug_missing_anime(Anime_Const.ANIME_tag tag, String dummy_name, TreeMap<Integer, Integer> missing_anime_id_t) {
		// Logs missing animation ids by tag. CC and STG go through the normal channel. DEF reports
		// only ids 26 and 27, and any 18-suite gap is reported, both through the error channel.
		// Other tags log nothing.
		String tag_string = null;

		switch (tag) {
		case CC:
			tag_string = "CC";
			break;
		case DEF:
			tag_string = "DEF";
			break;
		case STG:
			tag_string = "STG";
			break;
		case SUITE_18:
			tag_string = "18_SUITE";
			break;
		default:
			break;
		}

		for (Integer anime_id : missing_anime_id_t.keySet()) {
			switch (tag) {
			case CC:
			case STG:
				_t.echo(this, dummy_name + " doesn't have " + tag_string + " anime ID=" + anime_id);
				break;
			case DEF:
				switch (anime_id) {
				case 26:
				case 27:
					_t.echo_err(this, dummy_name + " doesn't have " + tag_string + " anime ID=" + anime_id);
					break;

				}
				break;
			case SUITE_18:
				_t.echo_err(this, dummy_name + " doesn't have " + tag_string + " anime ID=" + anime_id);
				break;
			default:
				break;

			}
		}
	}

	private void kickin_animation(Dummy dummy, Anime_Const.ANIME_tag tag) {
		// Loads one animation group (DEF, CC or STG): each predefined id is stamped with the
		// dummy's store id, turned into a summon and rendered. Ids that yield no summon are
		// gathered and reported at the end.
		ArrayList<Summon> summ_list = new ArrayList<>();
		TreeMap<Integer, Integer> missing_anime_id_t = new TreeMap<>();
		int store_id = dummy.get_STORE_id();
		ArrayList<Id_pak> info_s = null;
		Summon summ_solo;

		switch (tag) {
		case CC:
			info_s = Anime_Const.CC_SUITE_S;
			break;
		case DEF:
			info_s = Anime_Const.DEF_SUITE_S;
			break;
		case STG:
			info_s = Anime_Const.STG_SUITE_S;
			break;
		default:
			break;
		}

		for (Id_pak anime_info : info_s) {
			// This writes into the Id_pak objects of the shared constant list, so each call
			// restamps them with the current dummy's store id.
			anime_info.set_STORE(store_id);
			summ_solo = _mana_summ.gen_SUITE_solo_summon(anime_info);
			if (summ_solo == null) {
				// The TreeMap keeps missing ids sorted and unique; the stored value is never read.
				missing_anime_id_t.put(anime_info.get_ANIME_id(), -128);
				continue;
			}

			summ_list.add(summ_solo);
		}

		// Rendering starts only after all summons were generated, so a missing id does not stop
		// the others.
		for (Summon summ : summ_list) {
			_mana_render.gen_ONIA(dummy, summ);
		}

		debug_missing_anime(tag, dummy.get_name(), missing_anime_id_t);
	}

	private void kickin_SPE_animation(Dummy dummy_SPE) {
		// Adds special animations for store ids 18 and 66 only, each with suite type 2; any other
		// store returns at once.
		Summon summ_solo;
		TreeMap<Integer, Summon> cc_summ_tree = new TreeMap<>();
		ArrayList<Id_pak> info_s = new ArrayList<>();
		int store_id = dummy_SPE.get_STORE_id();
		int suite_type = 2;

		switch (dummy_SPE.get_STORE_id()) {
		case 18:
			info_s.add(new Id_pak(store_id, suite_type, 80));
			info_s.add(new Id_pak(store_id, suite_type, 81));
			info_s.add(new Id_pak(store_id, suite_type, 82));
			break;
		case 66:
			info_s.add(new Id_pak(store_id, suite_type, 4));
			info_s.add(new Id_pak(store_id, suite_type, 1));
			info_s.add(new Id_pak(store_id, suite_type, 2));
			info_s.add(new Id_pak(store_id, suite_type, 3));
			break;
		default:
			return;
		}

//		load SUM
		for (Id_pak anime_info : info_s) {
			summ_solo = _mana_summ.gen_SUITE_solo_summon(anime_info);
			if (summ_solo == null) {
				_t.echo(this, dummy_SPE.get_name() + " doesn't have SPECIAL anime number=" + anime_info.get_ANIME_id());
				continue;
			}
			// Keyed by animation id, so rendering below goes in ascending id order, not insertion
			// order: for store 66, ids added as 4, 1, 2, 3 render as 1, 2, 3, 4. Missing ids are
			// only logged.
			cc_summ_tree.put(anime_info.get_ANIME_id(), summ_solo);

		}

//		render them into dummy
		for (Integer key : cc_summ_tree.keySet()) {
			_mana_render.gen_ONIA(dummy_SPE, cc_summ_tree.get(key));
		}

	}

	private void kickin_18_suite(Dummy dummy, Compute_cons.DIR_typ dir) {
		// Renders each non-null summon of the per-store 18 suite for the given direction. ct
		// counts list positions, nulls included, so the missing map holds zero-based positions
		// rather than animation ids.
		Summon solo;
		int ct = 0;
		ArrayList<Summon> the_18_suite = _mana_summ.gen_18_SUITE_per_store(dummy.get_STORE_id(), dir);
		TreeMap<Integer, Integer> missing_anime_id_t = new TreeMap<>();

		for (Iterator<Summon> iterator = the_18_suite.iterator(); iterator.hasNext();) {
			solo = iterator.next();
			if (solo == null) {
				missing_anime_id_t.put(ct, -128);
				ct++;
				continue;
			}

			_mana_render.gen_ONIA(dummy, solo);
			ct++;
		}

		debug_missing_anime(Anime_Const.ANIME_tag.SUITE_18, dummy.get_name(), missing_anime_id_t);
	}

//	### SETUP honey	
	public void setup_5_suites(Dummy dummy, Compute_cons.DIR_typ dir) {

		// Loads the five groups in a fixed order: DEF, CC, STG, the directional 18 suite, then
		// store-specific specials. Each group is rendered into the dummy as it is loaded.
		kickin_animation(dummy, Anime_Const.ANIME_tag.DEF);
		kickin_animation(dummy, Anime_Const.ANIME_tag.CC);
		kickin_animation(dummy, Anime_Const.ANIME_tag.STG);
		kickin_18_suite(dummy, dir);
		kickin_SPE_animation(dummy);
	}

	private Simp_WP_pak check_weapon(Dummy dummy, int wp_store_id) {
		// Like get_THE_weapon, returns the first weapon with the store id or null. It also flags
		// the battle pack for reload when that weapon's current ammo is zero or below, and still
		// returns the weapon.
		for (Iterator<Simp_WP_pak> iterator = dummy.get_soldier_pak().get_simp_wp_s().iterator(); iterator.hasNext();) {
			Simp_WP_pak wp_solo = iterator.next();
			if (wp_solo.get_STORE_id() == wp_store_id) {
				if (wp_solo.get_ammo_cur() <= 0) {
					dummy.get_bpak().activ_need_reload();
				}
				return wp_solo;
			}
		}

		return null;
	}

	/**
	 * Sets both the type and the id on the caller's Id_pak in place.
	 */
	public void pack_TYP_ANIME_ID(Id_pak anime_info, int anime_typ, int anime_id) {
		anime_info.set_ANIME_TYP_id(anime_typ);
		anime_info.set_ANIME_id(anime_id);
	}

	private void pack_FACT_ACT_STATE(Dummy dummy, Persona_const.BATTLE_fact fact, Persona_const.BATTLE_act act, Persona_const.BATTLE_state state) {
		// Fact and state are always written; a null act keeps the previous old act.
		dummy.set_FACT(fact);
		dummy.set_STATE(state);
		if (act != null) {
			dummy.set_old_ACT(act);
		}
	}

	private void hit_DOUBLE_HIT_detection(Dummy dummy) {
		// Tracks a two-hit sequence for punch and melee. The first HIT_FACT marks one hit; the
		// second marks two and clears the fact to NONO_FACT, and while hit_TWICE is set the method
		// does nothing. Switching between punch and melee since the last recorded execution clears
		// the record and counts the new act as its first hit. Example: a punch hit then a melee
		// hit leaves one melee hit, not two.
		Battle_pak batpak = dummy.get_bpak();
		if ( //
		((dummy.get_old_ACT() == Persona_const.BATTLE_act.PUNCH_ACT) || (dummy.get_old_ACT() == Persona_const.BATTLE_act.MELEE_ACT)) //
				&& (!dummy.get_bpak().is_hit_TWICE())//
		) {
			switch (dummy.get_FACT()) {
			case HIT_FACT:
				if (!batpak.is_hit_ONCE()) {
					batpak.activ_hit_ONCE();
					batpak.shut_hit_twice();
				} //
				else {
					batpak.activ_hit_TWICE();
					dummy.set_FACT(Persona_const.BATTLE_fact.NONO_FACT);
				}

				switch (dummy.get_old_ACT()) {
				case PUNCH_ACT:
					if (dummy.get_bpak().get_ABG_execution() == Persona_const.ABG_execu.MELEE) {
						batpak.clear_hit_record();
						batpak.activ_hit_ONCE();
					}
					batpak.set_ABG_execution(Persona_const.ABG_execu.PUNCH);
					break;
				case MELEE_ACT:
					if (dummy.get_bpak().get_ABG_execution() == Persona_const.ABG_execu.PUNCH) {
						batpak.clear_hit_record();
						batpak.activ_hit_ONCE();
					}
					batpak.set_ABG_execution(Persona_const.ABG_execu.MELEE);
					break;
				default:
					break;
				}

				break;
			default:
				break;
			}
		}
	}

	public void update_WAR_zone(Dummy dummy) {
		// Sets the war zone from y and side. OWN uses 3 as its front row, with below as BASE and
		// above as OVER. FOE uses 4, reversed, with above as BASE and below as OVER. Other sides
		// get NONO_ZONE.
		Persona_const.WAR_zone war_zone = Persona_const.WAR_zone.NONO_ZONE;
		War_pak wpak = dummy.get_wpak();
		Dual nine_pos = dummy.get_NINESOME().get_nine_pos();

		switch (wpak.get_fside()) {
		case OWN:
			if (nine_pos.get_y() < 3) {
				war_zone = Persona_const.WAR_zone.BASE;
			} //
			else if (nine_pos.get_y() == 3) {
				war_zone = Persona_const.WAR_zone.FRONT;
			} //
			else if (nine_pos.get_y() > 3) {
				war_zone = Persona_const.WAR_zone.OVER;
			}

			break;
		case FOE:
			if (nine_pos.get_y() > 4) {
				war_zone = Persona_const.WAR_zone.BASE;
			} //
			else if (nine_pos.get_y() == 4) {
				war_zone = Persona_const.WAR_zone.FRONT;
			} //
			else if (nine_pos.get_y() < 4) {
				war_zone = Persona_const.WAR_zone.OVER;
			}

			break;
		default:
			break;
		}
		wpak.set_wzone(war_zone);
	}

	/**
	 * Returns the first dummy whose position equals nine_pos by Dual.equals, or null.
	 */
	public Dummy get_dummy_from_ninepos(ArrayList<Dummy> dummy_s, Dual nine_pos) {
		Dummy solo;
		for (Iterator<Dummy> iterator = dummy_s.iterator(); iterator.hasNext();) {
			solo = iterator.next();
			if (nine_pos.equals(solo.get_NINESOME().get_nine_pos())) {
				return solo;
			}

		}

		return null;
	}

	public boolean act_cool_down(Dummy dummy) {
		// Returns true when there is no AI pack or its action pack is empty. Otherwise it adds to
		// the attack cooldown for melee or ranged decisions, or to the medic cooldown for medic
		// ones. It then asks the position manager whether the general cooldown is full; other
		// decisions add nothing but are still checked.
		boolean over = true;
		if ((dummy.get_aipk() != null) && (!dummy.get_aipk().check_empty_actpak())) {

			switch (dummy.get_aipk().get_actpak().get_decision()) {
			case LIGHT_MELEE:
			case MID_MELEE:
			case ANY_MELEE:
			case ANY_STG:
				dummy.get_wpak().incre_gen_CD(AI_cons.CD_typ.ATK);
				break;
			case ANY_MEDIC:
				dummy.get_wpak().incre_gen_CD(AI_cons.CD_typ.MEDIC);
				break;
			default:
				break;
			}

			over = _mana_pos.check_CD_full(dummy.get_wpak().get_gen_CD());
		}

		return over;
	}

	/**
	 * Compares y only. A view y greater than the dummy's is FRONT, equal is UP_DOWN and smaller is
	 * BACKWARD, with the sign turned around for FOE. Example: OWN at y 3 looking at y 5 gets
	 * FRONT, and a FOE at y 3 gets BACKWARD.
	 */
	public AI_cons.VIEW_zone compute_view_zone(Dummy ai_dummy, Dual view_dual) {
		int res;
		Dual nine_pos = ai_dummy.get_NINESOME().get_nine_pos();

		if (nine_pos.get_y() < view_dual.get_y()) {
			res = 1;
		} //
		else if (nine_pos.get_y() > view_dual.get_y()) {
			res = -1;
		} //
		else {
			res = 0;
		}

		switch (ai_dummy.get_wpak().get_fside()) {
		case FOE:
			res *= -1;
			break;
		default:
			break;
		}

		AI_cons.VIEW_zone view_zone;
		switch (res) {
		case -1:
			view_zone = AI_cons.VIEW_zone.BACKWARD;
			break;
		case 0:
			view_zone = AI_cons.VIEW_zone.UP_DOWN;
			break;
		case 1:
			view_zone = AI_cons.VIEW_zone.FRONT;
			break;
		default:
			view_zone = null;
			break;
		}

		return view_zone;
	}

	/**
	 * Keeps the dummies whose position falls in the requested view zone relative to ai_dummy, in
	 * input order.
	 */
	public ArrayList<Dummy> gather_special_vzone_from_dummy(ArrayList<Dummy> dummy_s, AI_cons.VIEW_zone spe_view, Dummy ai_dummy) {
		ArrayList<Dummy> dummy_spe_zone_s = new ArrayList<>();
		for (Dummy solo : dummy_s) {
			if (spe_view == compute_view_zone(ai_dummy, solo.get_NINESOME().get_nine_pos())) {
				dummy_spe_zone_s.add(solo);
			}
		}

		return dummy_spe_zone_s;
	}

	public ArrayList<Dual> gather_special_view_zone(ArrayList<Dual> ringed_nine, Dummy ai_dummy, AI_cons.VIEW_zone special_view) {
		// Filters ring cells by view zone; returns null instead of an empty list when nothing
		// matches, so callers must test for null.
		ArrayList<Dual> special_zone_s = new ArrayList<>();
		for (Dual ring_solo : ringed_nine) {
			if (compute_view_zone(ai_dummy, ring_solo) == special_view) {
				special_zone_s.add(ring_solo);
			}
		}

		if (special_zone_s.isEmpty()) {
			special_zone_s = null;
		}

		return special_zone_s;
	}

	/**
	 * Creates a Micro for the behaviour and sets its three group values: SOLDIER gets 1, 0, 2,
	 * while SHOOTER and TANK both get 2, 3, 3. Other behaviours keep what the constructor set.
	 */
	public Micro gen_micro(AI_cons.WAR_behav behav) {
		Micro micro = new Micro(behav);
		switch (behav) {
		case SOLDIER:
			micro.set_group_value(1, 0, 2);
			break;
		case SHOOTER:
			micro.set_group_value(2, 3, 3);
			break;
		case TANK:
			micro.set_group_value(2, 3, 3);
			break;
		default:
			break;
		}

		return micro;

	}

	/**
	 * Stores the attacker's member id on the victim's action pack; the victim needs an AI pack.
	 */
	public void record_aggressor(Dummy atker, Dummy victim) {
		Actpak vic_actpak = victim.get_aipk().get_actpak();
		vic_actpak.set_aggre_id(atker.get_MEMBER_id());
	}

	/**
	 * Replaces the battle summon with a fresh suite summon for anime_info. The battle marker is
	 * set from that Onia's suite marker index and EOA is reset before the stapak values are
	 * applied. The tag grows at each step to trace the call chain.
	 */
	public void override_SUMM_cwars_regular(Dummy dummy, Id_pak anime_info, Stapak stapak, String tag) {
		Summon summ = gen_SUITE_summ(dummy, anime_info);
		int marker_index = summ.get_onia().get_SUITE_marker_index();
		dummy.get_bpak().set_MARKER(marker_index);
		dummy.get_bpak().reset_EOA();
		dummy.set_bat_SUMM(summ);
		override_stapak(dummy, stapak,tag + "->override_SUMM_cwars_regular");

	}

	public void override_stapak(Dummy dummy, Stapak stapak, String tag) {
		// Applies only the non-null act, fact and state, so a partial stapak overrides just those
		// fields.
		if (stapak.get_act() != null) {
			dummy.set_cw_act(stapak.get_act());
		}

		if (stapak.get_fact() != null) {
			dummy.set_cw_fact(stapak.get_fact());
		}

		if (stapak.get_state() != null) {
			dummy.set_cw_state(stapak.get_state(), tag + "->override_stapak");
		}

	}

	/**
	 * True only when each dummy's action target id equals the other's member id; both dummies need
	 * AI packs.
	 */
	public boolean aiming_each_other(Dummy party_dummy, Dummy foe_dummy) {
		Actpak party_actpak = party_dummy.get_aipk().get_actpak(), foe_actpak = foe_dummy.get_aipk().get_actpak();
		return (party_actpak.get_target_id() == foe_dummy.get_MEMBER_id()) && (foe_actpak.get_target_id() == party_dummy.get_MEMBER_id());

	}

//	render honey
	private Summon gen_SUITE_summ(Dummy dummy, Id_pak anime_info) {
		// Builds a summon from the dummy's own Onia for the id, sets up its indicator and copies
		// the suite's real size; an Onia must exist for the id.
		Summon gen_summ = new Summon();
		Onia onia = dummy.get_onia(anime_info);
		gen_summ.set_onia(onia);
		gen_summ.init_indicator();
		gen_summ.set_anime_info(anime_info);
		gen_summ.set_real_size(onia.get_SUITE_real_size());
		return gen_summ;
	}

//	#### override AI tantrum
	public void reset_micro(Dummy dummy) {
		// Installs a fresh micro for the dummy's current war behaviour, so the group values return
		// to gen_micro's defaults.
		Micro micro = gen_micro(dummy.get_wpak().get_wbehav());
		dummy.get_aipk().set_micro(micro);
	}

//	#### dummy move
	public boolean dummy_move(Dummy dummy, int spd) {
		// Steps the battle y by spd toward the target and derives x along the straight line from
		// the origin: x = origin x + total x * moved y / total y. Example: origin (10,100), total
		// distance (20,40), current y 100 and spd 5 give y 105 and x 10 + 20*5/40 = 12. Total y
		// must not be zero. Returns true and snaps to the target once y reaches the target y.
		Dual targ_pos = dummy.get_bpak().get_targ_pos();
		Dual total_dis = dummy.get_bpak().get_mov_dis();
		int x, y, moved_dis_y, dx;
		boolean move_left, is_end;

		// A positive total y means moving toward larger y; otherwise the speed is negated.
		if (total_dis.get_y() > 0) {
			move_left = true;
		} //
		else {
			move_left = false;
		}

		if (!move_left) {
			spd *= -1;
		}

		x = dummy.get_bpak().get_ori_bat_pos().get_x();
		y = dummy.get_bat_y() + spd;

		moved_dis_y = y - dummy.get_bpak().get_ori_bat_pos().get_y();
		dx = (total_dis.get_x() * moved_dis_y) / total_dis.get_y();

		dummy.set_bat_x(x + dx);
		dummy.set_bat_y(y);

		if (y > targ_pos.get_y() - 1) {

		}

		// For integers, y > target - 1 means y >= target, and y < target + 1 means y <= target.
		if (move_left) {
			is_end = (y > targ_pos.get_y() - 1);
		} //
		else {
			is_end = (y < targ_pos.get_y() + 1);
		}

		if (is_end) {
			dummy.get_bpak().set_bat_pos(targ_pos);
		}

		return is_end;

	}

	/**
	 * Prepares a move by restoring the origin, setting the target and resetting the moved
	 * distance; call it before the dummy_move steps so they start from a consistent origin.
	 */
	public void start_move(Dummy dummy, Dual pos) {
		dummy.get_bpak().restore_ori_pos();
		dummy.get_bpak().set_targ_pos(pos);
		dummy.get_bpak().reset_mov_dis();
	}

	public boolean dummy_move(Dummy dummy, Dual indicator) {
		// Moves in equal fractions of the offset between origin and target. The indicator's x
		// counts steps and is raised first, and its y is the divisor. Example: offset (30,-60) at
		// step 1 of 3 gives (10,-20). Once check_OVER reports the end, the full offset is used, so
		// integer rounding cannot leave the dummy short. The position is origin plus current
		// distance.
		Battle_pak bpak = dummy.get_bpak();
		Dual targ_pos = bpak.get_targ_pos(), cur_dis = bpak.get_mov_dis(), ori_pos = bpak.get_ori_bat_pos(), targ_dis = _mana_pos.adding(targ_pos, ori_pos,
				Game_enums.COM_typ.NEGA);
		boolean move_end;
		int x = targ_dis.get_x(), y = targ_dis.get_y();

		indicator.incre_x(1);
		if (indicator.check_OVER()) {
			cur_dis.set_x(x);
			cur_dis.set_y(y);
			move_end = true;
		} else {
			cur_dis.set_x((indicator.get_x() * x) / indicator.get_y());
			cur_dis.set_y((indicator.get_x() * y) / indicator.get_y());
			move_end = false;
		}

		bpak.set_bat_pos(_mana_pos.adding(ori_pos, cur_dis, Game_enums.COM_typ.NORM));

		return move_end;
	}

	public boolean check_dummy_can_engaged(Dummy dummy) {
		// True only for a visible, ALIVE dummy whose current state is neither DYING nor MOVING.
		boolean z = false;

		if (dummy.get_wpak().is_visible()) {
			switch (dummy.get_VITAL()) {
			case ALIVE:
				switch (dummy.get_wpak().get_stapak().get_state()) {
				case DYING:
				case MOVING:
					break;
				default:
					z = true;
					break;
				}
				break;
			default:
				break;
			}
		}

		return z;
	}

//	CAP SETUP

	public void exe_Crisis_alert(Dummy dummy, ArrayList<Integer> crisis_CD_s, boolean echo) {
		// Saves the normal cooldowns before the crisis values are pushed, so exe_UNDO_crisis can
		// restore them later.
		dummy.get_wpak().init_ori_CD_s();

		if (echo) {
			_t.echo(this, "Cap stored ori_mov_CD=" + dummy.get_wpak().get_ori_CD_s().get(Persona_const.PERSO_cd.MOV.get_index()));
		}

		dummy.get_wpak().push_crisis_CD_s(crisis_CD_s);

		if (echo) {
			_t.echo(this, "Cap cur mov_CD=" + dummy.get_wpak().get_move_cd().get_y());
		}

		// Berserk is switched on as the last step of the crisis setup.
		dummy.get_wpak().set_cur_BERZ(Micro_cons.BERZ_mirco.ON);
	}

	/**
	 * Reverses exe_Crisis_alert: restores the saved cooldowns, optionally logs the move cooldown,
	 * then resets the crisis alarm.
	 */
	public void exe_UNDO_crisis(Dummy dummy, boolean echo) {
		dummy.get_wpak().restore_norm_CD_s();

		if (echo) {
			_t.echo(this, "Cap restored mov_CD=" + dummy.get_wpak().get_move_cd().get_y());
		}

		dummy.get_wpak().reset_crisis_alarm();
	}

	private void reset_BOSS_BERZ_MICRO(Dummy cap) {
		// Overwrites each entry of the captain's berserk list at the template's predefined index.
		// Each new entry is a new Micro built from the template's type, weight and sub-berserk
		// value, so later changes to list entries leave the templates alone. The list must already
		// hold an entry at every predefined index, or set throws.
		ArrayList<Micro> captain_berz_s = cap.get_wpak().get_berz_s();

		for (Micro solo : Micro_cons.BERSERK_MICRO_S) {
			int predef_index = solo.get_predef_index();
			Micro cloned_micro = new Micro(solo.get_mtyp(), solo.get_weight(), solo.get_sub_berz());
			captain_berz_s.set(predef_index, cloned_micro);
		}

	}

}
