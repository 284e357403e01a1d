/*
 * Builds teams of dummies for war, test and scripted set-ups, moves a team cell by cell along a
 * map path, and keeps the per-round battle bookkeeping for two opposing teams. Each team builder
 * reads or creates its dummies, prepares their suites and grid cells, and ends in gen_team, which
 * installs the lead and that lead's chessman animations. During a battle round the trees are
 * filled in a fixed order: encap_whole_tree, then gather_impact_dummy_s, then gather_vic_dummy_s,
 * then optionally encap_newbi_death, and finally gather_regu_keepers, which subtracts the earlier
 * trees from the whole tree. The trees map each Field_role to member ids and live in shared
 * fields, so each step reads what the previous one stored.
 */
package core.persona.util;

import constants.Pos_const;
import constants.Pos_const.NINE_GRID;

import core.AI.gen_model.Stapak;
import core.CC.cons.Button_Const.BUTT_data;
import core.CC.cons.Cutpad_Const.CUTPAD_TYP;
import core.anime.cons.Anime_Const;
import core.anime.cons.Anime_Const.CM_ANIME;
import core.anime.model.Crys_anime;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Anime_Fac;
import core.anime.util.Crysanime_Fac;
import core.anime.util.Render_mana;
import core.general.cons.Compute_cons;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.map.cons.Map_const;
import core.persona.cons.Combo_const;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.CTRL_mode;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.NOVA_SPE_sta;
import core.persona.cons.Team_const;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Combo_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import model.map.Case_crys;

import war.gen_model.War_perso_data;

/**
 * Team_mana: builds teams, moves them on the map and keeps the
 * battle bookkeeping trees (impact, victim, death, whole).
 * Implemented as SINGLETON.
 * Call get_instance() to create ONLY one instance.
 * 
 * @see 	Team
 */
public class Team_mana {

	/**
	 * Created lazily by get_instance; the private constructor runs init_tools, so the helper
	 * fields below are set before any builder can use them.
	 */
	private static Team_mana _instance = null;
	/**
	 * Temp dummy ids read by __extra_gen_team, one per entry of that method's grid list and in the
	 * same order; the first entry becomes the lead.
	 */
	private final static int[] DUMMY_ID_S = new int[] {9, 2, 1, 8, 0, 3};
	/**
	 * Dummy factory and dummy manager, both fetched once in init_tools; every builder reads or
	 * configures dummies through them.
	 */
	private Dummy_Factory _fac_dummy;
	private Dummy_mana _mana_dummy;
	private Random _r;
	private Debug_tracker _t;

	// field_role -> member ids
	TreeMap<Field_role, ArrayList<Integer>> _whole_t = null;
	/**
	 * Alive victim ids per side, rebuilt by encap_VIC_tree; sorted ascending with no duplicates.
	 */
	TreeMap<Field_role, ArrayList<Integer>> _victim_t = null;
	/**
	 * Attacker ids per side, rebuilt by encap_IMPACT_t after the chrono duel has removed the
	 * broken attacker.
	 */
	TreeMap<Field_role, ArrayList<Integer>> _impact_t = null;
	/**
	 * Ids of dummies that just died, set by encap_newbi_death; it may still be null, which
	 * encap_regular_KEEPER_t accepts.
	 */
	TreeMap<Field_role, ArrayList<Integer>> _death_t = null;

	/**
	 * Instance getter
	 * 
	 * @return instance
	 */
	public static Team_mana get_instance() {
		// Only the first call constructs; later calls return the same object.
		if (_instance == null) {
			_instance = new Team_mana();
		}
		return _instance;
	}

	/**
	 * Generate a WAR party from perso data
	 * 
	 * @param perso_data_s
	 * @return team
	 */
	public Team gen_war_team(ArrayList<War_perso_data> perso_data_s) {
		Random random = new Random();
		// Member index for set_all_ids, counted in list order, so the first perso entry gets index
		// 0.
		int ct = 0;
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		for (War_perso_data perso_data : perso_data_s) {
			Dummy dummy = _fac_dummy.read_war_dummy(perso_data);
			_mana_dummy.war_pre_render_combos(dummy);
			_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.LEFT); // default suite
			dummy.set_NINESOME(perso_data.get_ninesome());
			dummy.get_wpak().set_fside(perso_data.get_fside());
			// Own-side dummies move every tick and join the player team id; foe dummies join the
			// foe team id with a random cooldown; any other side gets no ids or cooldown here.
			switch (perso_data.get_fside()) {
			case OWN:
				dummy.get_wpak().set_all_ids(Persona_const.DFT_PLAY_TEAM_ID, ct);
				dummy.get_wpak().set_move_cd_max(1);
				break;
			case FOE:
				dummy.get_wpak().set_all_ids(Persona_const.DFT_FOE_TEAM_ID, ct);
				// nextInt(40) gives 0..39, so the cooldown maximum lands in 40..79; for example a
				// draw of 12 gives 12 + 80 - 40 = 52.
				dummy.get_wpak().set_move_cd_max(random.nextInt(40) + 80
						- 40);
				break;
			default:
				break;
			}
			dummy.set_cw_fact(perso_data.get_init_ATK_fact());
			members.add(dummy);
			ct++;
		}
		// The first entry is the lead and decides the team's field role, so the list must not be
		// empty or get(0) throws IndexOutOfBoundsException.
		Team team = this.gen_team(members, members.get(0));
		team.set_field_role(members.get(0).get_wpak().get_fside());
		return team;
	}

	/**
	 * Generate a single WAR dummy from perso data
	 * @param perso_data
	 * @return
	 */
	public Dummy gen_war_DUMMY(War_perso_data perso_data) {
		Random random = new Random();
		// ct is never incremented here, so the single dummy always gets member index 0.
		int ct = 0;
		Dummy dummy = _fac_dummy.read_war_dummy(perso_data);
		_mana_dummy.war_pre_render_combos(dummy);
		_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.LEFT);
		dummy.set_NINESOME(perso_data.get_ninesome());
		dummy.get_wpak().set_fside(perso_data.get_fside());
		switch (perso_data.get_fside()) {
		case OWN:
			dummy.get_wpak().set_all_ids(Persona_const.DFT_PLAY_TEAM_ID, ct);
			dummy.get_wpak().set_move_cd_max(1);
			break;
		case FOE:
			dummy.get_wpak().set_all_ids(Persona_const.DFT_FOE_TEAM_ID, ct);
			dummy.get_wpak().set_move_cd_max(random.nextInt(40) + 80
					- 40);
			break;
		default:
			break;
		}
		dummy.set_cw_fact(perso_data.get_init_ATK_fact());
		return dummy;
	}

	/**
	 * Builds a fixed five-member foe team; dummies with the same temp id share one OnIA tree taken
	 * from the first of their kind.
	 */
	public Team __extra_gen_FOE() { // DEBUG
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		TreeMap<Integer, Battle_pak> foe_bpak = new TreeMap<Integer, Battle_pak>();
		int hostile_team_id = Persona_const.DFT_FOE_TEAM_ID;

		// Parallel arrays: entry i of foe_ID_S is placed on grid cell nine[i], so both must keep
		// the same length.
		int[] foe_ID_S = new int[] { 4, 4, 5, 4, 4 };
		Pos_const.NINE_GRID[] nine = new Pos_const.NINE_GRID[] { Pos_const.NINE_GRID.A_ONE, Pos_const.NINE_GRID.A_THREE, Pos_const.NINE_GRID.B_TWO,
				Pos_const.NINE_GRID.C_ONE, Pos_const.NINE_GRID.C_THREE };

		for (int i = 0; i < foe_ID_S.length; i++) {
			Dummy dummy = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(foe_ID_S[i], 2);
			int foe_tempo_id = foe_ID_S[i];
			// dummies of the same kind share the OnIA of the first one
			if (foe_bpak.containsKey(foe_tempo_id)) {
				Battle_pak bpak_solo = foe_bpak.get(foe_tempo_id);
				dummy.get_bpak().set_onia_t(bpak_solo.get_onia_t());
			} else {
				// Only the first dummy of each temp id runs setup_5_suites; with ids {4, 4, 5, 4,
				// 4}, indexes 0 and 2 are set up, and indexes 1, 3 and 4 reuse index 0's OnIA
				// tree.
				_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.LEFT);
				foe_bpak.put(foe_tempo_id, dummy.get_bpak());
			}
			dummy.set_NINESOME(nine[i]);
			extra_init_combo_s(dummy);
			dummy.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
			// The member index is the loop position, so it matches the dummy's place in the
			// members list.
			dummy.get_wpak().set_all_ids(hostile_team_id, i);
			members.add(dummy);
		}
		return this.gen_team(members, members.get(0));
	}

	/**
	 * generate a party read from TEMPO
	 * 
	 * @see 				#gen_team(ArrayList, Dummy)
	 * @return 			a team
	 */
	public Team __extra_gen_team() { // DEBUG
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		ArrayList<Pos_const.NINE_GRID> nine = new ArrayList<Pos_const.NINE_GRID>();
		nine.add(Pos_const.NINE_GRID.B_ONE);
		nine.add(Pos_const.NINE_GRID.A_THREE);
		nine.add(Pos_const.NINE_GRID.B_THREE);
		nine.add(Pos_const.NINE_GRID.A_ONE);
		nine.add(Pos_const.NINE_GRID.B_TWO);
		nine.add(Pos_const.NINE_GRID.C_TWO);

		// DUMMY_ID_S has six entries and nine holds six cells; nine.get(i) fails if the two lists
		// differ in length.
		for (int i = 0; i < DUMMY_ID_S.length; i++) {
			Dummy dummy;
			// The second argument passed to the factory depends on the temp id: 1 gets 6, 9 gets
			// 179, and every other id gets -1.
			switch (DUMMY_ID_S[i]) {
			case 1:
				dummy = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(DUMMY_ID_S[i], 6);
				break;
			case 9:
				dummy = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(DUMMY_ID_S[i], 179);
				break;
			default:
				dummy = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(DUMMY_ID_S[i], -1);
				break;
			}
			// Only temp id 2 gets its avatar replaced, with avatar id 41.
			switch (DUMMY_ID_S[i]) {
			case 2:
				dummy.get_civ_pak().set_avatar_self_id(41);
				break;
			default:
				break;
			}
			_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.LEFT); // DEBUG
			dummy.set_NINESOME(nine.get(i));
			extra_init_combo_s(dummy);
			// These dummies get no set_all_ids call, unlike the war builders.
			dummy.get_civ_pak().set_ctrl_mode(CTRL_mode.PLAYER);
			members.add(dummy);
		}
		return this.gen_team(members, members.get(0));
	}

	/**
	 * Change the lead dummy of party, then re-generate lead chessman OnIA
	 * 
	 * @param lead
	 * @param team
	 */
	private void chg_team_lead(Dummy lead, Team team) {
		// Releases and then rebuilds every chessman animation for the new lead, storing each one
		// under its CM_ANIME key on the team.
		Anime_Fac fac_anime = Anime_Fac.get_instance();
		Render_mana mana_render = Render_mana.get_instance();
		Dummy old_lead = team.get_lead();

		// release existing chessman OnIA before regenerating
		int chessman_anime_count = CM_ANIME.values().length;
		int i;
		// Releasing happens only when the team already has a lead; a freshly built team skips
		// straight to generation.
		if (old_lead != null) {
			for (i = 0; i < chessman_anime_count; i++) {
				// Each animation id is the lead's STORE id, the fixed group 3 and the CM_ANIME
				// ordinal i, so ordinal i always maps to the same slot.
				Id_pak info = new Id_pak(lead.get_STORE_id(), 3, i);
				fac_anime.release(info);
			}
		}

		for (i = 0; i < chessman_anime_count; i++) { // re-generate lead OnIA dummy
			Id_pak info = new Id_pak(lead.get_STORE_id(), 3, i);
			Summon summ = new Summon();
			summ.set_anime_info(info);
			summ = mana_render.gen_ONIA(null, summ);
			// A slot is stored only when gen_ONIA produced an OnIA, so some CM_ANIME keys can stay
			// empty on the team.
			if (summ.get_onia() != null) {
				team.put(CM_ANIME.values()[i], summ);
			}
		}
		// The STAND animation is selected before setup_lead installs the lead.
		team.set_anime_type(CM_ANIME.STAND); // default move
		team.setup_lead(lead);
	}

	/**
	 * Register tree combos and CQC extras of the dummy, then pre-render its own summons
	 * 
	 * @param dummy
	 */
	private void extra_init_combo_s(Dummy dummy) {
		// Registers the dummy's tree combos and extra CQC combos on its battle pack, sets the
		// kickout and CQC flags according to what exists, then pre-renders the summons of every
		// related crystal animation.
		ArrayList<Crys_anime> crys_list = new ArrayList<Crys_anime>();
		Crysanime_Fac fac_crys = Crysanime_Fac.get_instance();
		int dummy_id = dummy.get_civ_pak().get_DUMMY_id();
		int STORE_id = dummy.get_STORE_id();
		// Combo tables are keyed by the dummy id, while crystal animations and summons are keyed
		// by the STORE id.
		HashMap<Integer, ArrayList<CUTPAD_TYP>> combo_map = Combo_const.TREE_COMBO.get(dummy_id);

		Battle_pak bpak = dummy.get_bpak();
		if (combo_map != null) {
			Set<Integer> combo_key_s = combo_map.keySet();
			ArrayList<Combo_pak> combo_s = new ArrayList<Combo_pak>(combo_key_s.size());
			Integer crys_id;
			// The keys come from a HashMap, so the order of combo_s and crys_list is not
			// guaranteed.
			for (Iterator iterator = combo_key_s.iterator(); iterator.hasNext();) {
				crys_id = (Integer) iterator.next();
				combo_s.add(new Combo_pak(STORE_id, crys_id, combo_map.get(crys_id)));
				crys_list.add(fac_crys.get_CRYS_anime(STORE_id, crys_id));
			}
			bpak.set_combo_s(combo_s);
			// Kickout is enabled only when the dummy has a tree combo entry; otherwise it is
			// switched off.
			bpak.set_enable_kickout(true);
		} else {
			bpak.set_enable_kickout(false);
		}

		ArrayList<BUTT_data> cqc_list = Combo_const.TREE_DUMMY_CQC_EXTRA.get(dummy_id);
		if (cqc_list != null) {
			ArrayList<BUTT_data> destination = new ArrayList<BUTT_data>(cqc_list.size());
			for (BUTT_data butt_DATA : cqc_list) {
				destination.add(butt_DATA);
				// Each extra button must have an entry in TREE_CQC_COMBO, or get_self_id is called
				// on null and throws.
				crys_list.add(fac_crys.get_CRYS_anime(STORE_id, Combo_const.TREE_CQC_COMBO.get(butt_DATA).get_self_id()));
			}
			bpak.set_cqc_combo_s(destination);
			bpak.set_enable_cqc(true);
		} else {
			bpak.set_enable_cqc(false);
		}
		Render_mana _mana_render = Render_mana.get_instance();
		for (Crys_anime crys_anime : crys_list) {
			for (Screw screw : crys_anime.get_screw_s()) {
				for (Summon summ : screw.get_summon_s()) {
					// Only summons owned by this dummy's STORE id get an OnIA, so summons
					// belonging to other dummies in shared crystals are left alone.
					if (summ.get_anime_info().get_STORE() == dummy.get_STORE_id()) {
						_mana_render.gen_ONIA(dummy, summ);
					}
				}
			}
		}
	}

	/**
	 * Find a member by STORE id
	 * 
	 * @param team
	 * @param sid
	 * @return member or null if no such member
	 */
	public Dummy find_people_in_team(Team team, int sid) {
		// Returns the first member with a matching STORE id, or null when none matches or the team
		// is empty.
		for (Dummy solo : team.get_members()) {
			if (solo.get_STORE_id() == sid) {
				return solo;
			}
		}
		return null;
	}

	/**
	 * Generate a zombie clan, led by the zombie at B_TWO
	 * 
	 * @return team
	 */
	public Team gen_CLAN_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		// The lead zombie goes third in the list at B_TWO, but it is still passed to gen_team as
		// lead.
		Dummy lead_zombie = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		Dummy zombie_2 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		Dummy zombie_3 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		zombie_2.set_NINESOME(Pos_const.NINE_GRID.A_THREE);
		lead_zombie.set_NINESOME(Pos_const.NINE_GRID.B_TWO);
		zombie_3.set_NINESOME(Pos_const.NINE_GRID.C_THREE);

		members.add(zombie_1);
		members.add(zombie_2);
		members.add(lead_zombie);
		members.add(zombie_3);
		for (Dummy dummy : members) {
			_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.RIGHT);
		}

		return this.gen_team(members, lead_zombie);
	}

	/**
	 * Generate a team with ONLY single creature of randomized HP
	 * 
	 * @return team
	 */
	public Team gen_CREATURE_SOLO_team() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy creature_solo = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(5, -1);

		// The offset is drawn from 0 up to CRE_RANDOM_BASE minus one and then added or subtracted
		// with even odds; for example, an offset of 7 gives OVERRIDE_CRE_HP + 7 or OVERRIDE_CRE_HP
		// - 7.
		int cre_random_HP = _r.nextInt(Persona_const.CRE_RANDOM_BASE);
		boolean posi_nega = _r.nextBoolean();

		_mana_dummy.setup_5_suites(creature_solo, Compute_cons.DIR_typ.RIGHT);
		creature_solo.get_bpak().set_ninesome(Pos_const.NINE_GRID.A_TWO);
		if (posi_nega) {
			this.override_creature_HP(creature_solo, Persona_const.OVERRIDE_CRE_HP + cre_random_HP);
		} else {
			this.override_creature_HP(creature_solo, Persona_const.OVERRIDE_CRE_HP - cre_random_HP);
		}
		members.add(creature_solo);
		creature_solo.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);

		return this.gen_team(members, creature_solo);
	}

	/**
	 * Generate a mixed team, led by the creature
	 * 
	 * @return team
	 */
	public Team gen_CREATURE_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();

		Dummy creature_solo = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(5, -1);
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		Dummy zombie_2 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		Dummy zombie_3 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);

		_mana_dummy.setup_5_suites(creature_solo, Compute_cons.DIR_typ.RIGHT);
		_mana_dummy.setup_5_suites(zombie_1, Compute_cons.DIR_typ.RIGHT);
		_mana_dummy.setup_5_suites(zombie_2, Compute_cons.DIR_typ.RIGHT);
		_mana_dummy.setup_5_suites(zombie_3, Compute_cons.DIR_typ.RIGHT);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		zombie_2.set_NINESOME(Pos_const.NINE_GRID.A_THREE);
		zombie_3.set_NINESOME(Pos_const.NINE_GRID.C_THREE);
		creature_solo.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_TWO);

		creature_solo.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		zombie_1.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		zombie_2.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		zombie_3.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);

		members.add(zombie_1);
		members.add(zombie_2);
		members.add(creature_solo);
		members.add(zombie_3);

		return this.gen_team(members, creature_solo);
	}

	/**
	 * Generate a CLD team with a single member.
	 * 
	 * @return
	 */
	public Team gen_CLD_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();

		Dummy dum_cld = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(7, -1);
		_mana_dummy.setup_5_suites(dum_cld, Compute_cons.DIR_typ.LEFT);

		dum_cld.set_NINESOME(Pos_const.NINE_GRID.A_THREE);
		// This single member cannot be selected.
		dum_cld.get_bpak().set_enable_select(false);
		members.add(dum_cld);

		return this.gen_team(members, dum_cld);
	}

	/**
	 * Generate only Taub_FENRIR
	 * 
	 * @return team
	 */
	public Team gen_FENRIR_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy taub_Fenrir = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(1, -1);
		_mana_dummy.setup_5_suites(taub_Fenrir, Compute_cons.DIR_typ.LEFT);

		// When the dummy carries exactly two weapons, the second one is dropped from both the
		// weapon list and the temp weapon id list; any other count is left as it is.
		if (taub_Fenrir.get_soldier_pak().get_simp_wp_s().size() == 2) { // keep only the first weapon
			taub_Fenrir.get_soldier_pak().get_simp_wp_s().remove(1);
		}
		if (taub_Fenrir.get_soldier_pak().get_tempo_wp_IDP().size() == 2) {
			taub_Fenrir.get_soldier_pak().get_tempo_wp_IDP().remove(1);
		}

		// Current and maximum HP are both set to the same fixed value.
		override_creature_HP(taub_Fenrir, Persona_const.OVERRIDE_FEN_HP);
		taub_Fenrir.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_TWO);
		taub_Fenrir.get_civ_pak().set_ctrl_mode(CTRL_mode.PLAYER);
		taub_Fenrir.get_bpak().set_enable_cqc(true);
		taub_Fenrir.get_bpak().set_enable_kickout(false);
		members.add(taub_Fenrir);

		return this.gen_team(members, members.get(0));
	}

	/**
	 * Generate only Taub_FENRIR, with all tree combos and no CQC combos
	 * 
	 * @return team
	 */
	public Team gen_FENRIR_team_tempo_BEFORE() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		// Unlike gen_FENRIR_team_tempo, this reads the dummy with 6 as the second factory argument
		// and keeps kickout enabled.
		Dummy taub_Fenrir = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(1, 6);
		_mana_dummy.setup_5_suites(taub_Fenrir, Compute_cons.DIR_typ.LEFT);

		Battle_pak bpak = taub_Fenrir.get_bpak();
		bpak.set_ninesome(Pos_const.NINE_GRID.B_TWO);
		taub_Fenrir.get_civ_pak().set_ctrl_mode(CTRL_mode.PLAYER);
		bpak.set_enable_cqc(true);
		bpak.set_enable_kickout(true);

		// add the tree combos not owned yet
		HashMap<Integer, ArrayList<CUTPAD_TYP>> hashMap = Combo_const.TREE_COMBO.get(taub_Fenrir.get_civ_pak().get_DUMMY_id());
		// TREE_COMBO must hold an entry for this dummy id; if it does not, keySet is called on
		// null and throws.
		Set<Integer> crys_id_s = hashMap.keySet();
		ArrayList<Combo_pak> combo_s = bpak.get_combo_s();
		for (Integer cid : crys_id_s) {
			// Only crystal ids not already present are appended, so repeated calls do not
			// duplicate combos.
			if (!this.check_contain_cid(combo_s, cid)) {
				combo_s.add(new Combo_pak(taub_Fenrir.get_STORE_id(), cid, hashMap.get(cid)));
			}
		}
		// The CQC combo list is emptied even though the CQC flag stays on.
		bpak.clear_cqc_combo_s();

		members.add(taub_Fenrir);

		return this.gen_team(members, taub_Fenrir);
	}

	/**
	 * @param combo_s
	 * @param cid
	 * @return true if a combo with cid is in combo_s
	 */
	private boolean check_contain_cid(ArrayList<Combo_pak> combo_s, Integer cid) {
		// Linear scan that stops at the first combo whose cid equals cid.
		for (Combo_pak combo_pak : combo_s) {
			if (combo_pak.get_cid() == cid) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Generate only Taub_FENRIR and  Valkyrie
	 * 
	 * @return team
	 */
	public Team gen_VAL_FEN_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy taub_Fenrir = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(1, -1);
		Dummy spc_Valky = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(2, -1);
		_mana_dummy.setup_5_suites(taub_Fenrir, Compute_cons.DIR_typ.LEFT);
		_mana_dummy.setup_5_suites(spc_Valky, Compute_cons.DIR_typ.LEFT);

		override_creature_HP(taub_Fenrir, Persona_const.OVERRIDE_FEN_HP);
		taub_Fenrir.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_TWO);
		spc_Valky.get_bpak().set_ninesome(Pos_const.NINE_GRID.C_ONE);

		members.add(taub_Fenrir);
		members.add(spc_Valky);

		return this.gen_team(members, taub_Fenrir);
	}

	/**
	 * Generate only Taub_FENRIR and Ace_Nova
	 * 
	 * @return team
	 */
	public Team gen_FENRIR_NOV_team() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy taub_Fenrir = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(1, -1);
		Dummy ace_Nova = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(9, -1);

		_mana_dummy.setup_5_suites(taub_Fenrir, Compute_cons.DIR_typ.LEFT);
		taub_Fenrir.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_THREE);
		taub_Fenrir.get_civ_pak().set_ctrl_mode(CTRL_mode.PLAYER);
		override_creature_HP(taub_Fenrir, Persona_const.OVERRIDE_FEN_HP);
		taub_Fenrir.get_bpak().set_enable_cqc(true);
		taub_Fenrir.get_bpak().set_enable_kickout(true);

		_mana_dummy.setup_5_suites(ace_Nova, Compute_cons.DIR_typ.LEFT);
		ace_Nova.get_bpak().set_ninesome(Pos_const.NINE_GRID.A_ONE);
		ace_Nova.get_civ_pak().set_ctrl_mode(CTRL_mode.PLAYER);
		ace_Nova.get_bpak().set_enable_cqc(true);
		ace_Nova.get_bpak().set_enable_kickout(false);
		ace_Nova.get_civ_pak().set_nova_spe_sta(NOVA_SPE_sta.STAY);

		members.add(taub_Fenrir);
		members.add(ace_Nova);

		return this.gen_team(members, taub_Fenrir);
	}

	/**
	 * Generate only Ace_Nova
	 *
	 * @return team
	 */
	public Team gen_NOVA_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy ace_Nova = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(9, -1);
		_mana_dummy.setup_5_suites(ace_Nova, Compute_cons.DIR_typ.LEFT);

		ace_Nova.set_NINESOME(Pos_const.NINE_GRID.A_ONE);

		members.add(ace_Nova);
		return this.gen_team(members, ace_Nova);
	}

	/**
	 * Generate ONLY single HUA
	 * 
	 * @return team
	 */
	public Team gen_SPC_team_special() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();

		Dummy spc_Hua = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(3, -1);
		_mana_dummy.setup_5_suites(spc_Hua, Compute_cons.DIR_typ.LEFT);

		members.add(spc_Hua);
		return this.gen_team(members, spc_Hua);
	}

	/**
	 * Build a team of the given members with the given lead
	 * 
	 * @return team
	 */
	public Team gen_team(ArrayList<Dummy> dummy_s, Dummy lead) {
		// Members are set before the lead change, and the returned team already holds the lead's
		// chessman animations.
		Team team = new Team();
		team.set_members(dummy_s);
		this.chg_team_lead(lead, team);
		return team;
	}

	/**
	 * Generate valkyrie solo
	 * 
	 * @return team
	 */
	public Team gen_VALKY_team_tempo() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy spc_valky = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(2, -1);

		spc_valky.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_TWO);
		members.add(spc_valky);

		return this.gen_team(members, spc_valky);
	}


	/**
	 * Generate dark valkyrie
	 * 
	 * @return dummy
	 */
	public Dummy gen_DARK_VAL() {
		Dummy dark_valky = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(2, -1);
		// Same temp dummy as Valkyrie (id 2), with only its avatar id and display name replaced.
		dark_valky.get_civ_pak().set_avatar_self_id(38);
		dark_valky.get_civ_pak().set_name("???");
		return dark_valky;
	}

	/**
	 * Generate a single zombie team
	 *
	 * @return team
	 */
	public Team gen_ZOMBIE_SOLO_team() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_1, Compute_cons.DIR_typ.RIGHT);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		members.add(zombie_1);

		return this.gen_team(members, members.get(0));
	}

	/**
	 * Single zombie at half HP
	 * 
	 * @return team
	 */
	public Team gen_FEN_M1_ZMB_team_tempo_1() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_1, Compute_cons.DIR_typ.RIGHT);

		Civ_pak civ_pak = zombie_1.get_civ_pak();
		int hp_maxi = civ_pak.get_hp_maxi();
		// Integer division rounds down, so a maximum of 75 starts the zombie at 37 HP out of 75.
		civ_pak.set_hp(hp_maxi / 2, hp_maxi);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		members.add(zombie_1);

		return this.gen_team(members, members.get(0));
	}

	/**
	 * Two zombies
	 *
	 * @return team
	 */
	public Team gen_FEN_M1_ZMB_team_tempo_2() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_1, Compute_cons.DIR_typ.RIGHT);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		zombie_1.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		members.add(zombie_1);

		Dummy zombie_2 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_2, Compute_cons.DIR_typ.RIGHT);
		zombie_2.get_bpak().set_ninesome(Pos_const.NINE_GRID.B_TWO);
		zombie_2.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		members.add(zombie_2);

		return this.gen_team(members, members.get(0));
	}

	/**
	 * Multi zombie
	 *
	 * @return team
	 */
	public Team gen_FEN_M1_ZMB_team_tempo_3() {
		ArrayList<Dummy> members = new ArrayList<Dummy>();
		Dummy zombie_1 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_1, Compute_cons.DIR_typ.RIGHT);

		Dummy zombie_2 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_2, Compute_cons.DIR_typ.RIGHT);

		Dummy zombie_3 = _fac_dummy.read_TEMPO_dummy_with_weapon_AI(4, -1);
		_mana_dummy.setup_5_suites(zombie_3, Compute_cons.DIR_typ.RIGHT);

		zombie_1.set_NINESOME(Pos_const.NINE_GRID.A_ONE);
		zombie_2.set_NINESOME(Pos_const.NINE_GRID.B_ONE);
		zombie_3.set_NINESOME(Pos_const.NINE_GRID.A_TWO);

		zombie_1.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		zombie_2.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);
		zombie_3.get_civ_pak().set_ctrl_mode(CTRL_mode.COM);

		members.add(zombie_1);
		members.add(zombie_2);
		members.add(zombie_3);

		// The middle zombie at B_ONE, members index 1, is the lead rather than the first member.
		return this.gen_team(members, members.get(1));
	}

	/***
	 * Team getter
	 * 
	 * @param team
	 * @param nine_pos
	 * @return member at nine_pos or NULL if no such member
	 */
	public Dummy get_dummy_with_NINESOME(Team team, Pos_const.NINE_GRID nine_pos) {
		// Grid cells are compared by identity; the first member on the cell wins, and null is
		// returned when the cell is empty.
		for (Dummy solo : team.get_members()) {
			if (solo.get_NINESOME() == nine_pos) {
				return solo;
			}
		}
		return null;
	}

	/**
	 * @param fighter_team
	 * @return engaged members
	 */
	public ArrayList<Dummy> get_engaging_team(Team fighter_team) {
		ArrayList<Dummy> league = new ArrayList<Dummy>();
		for (Dummy fighter : fighter_team.get_members()) {
			// Keeps team order and includes only members whose battle pack reports them as
			// engaged.
			if (fighter.get_bpak().is_engaged()) {
				league.add(fighter);
			}
		}
		return league;
	}

	/**
	 * @param fighter
	 * @param target_team
	 * @return member at the fighter's locked position, or null
	 */
	public Dummy get_locked_target(Dummy fighter, Team target_team) {
		// Without a locked cell there is no target; otherwise the first opposing member on that
		// cell is returned.
		Pos_const.NINE_GRID locked_NINESOME = fighter.get_bpak().get_locked_NINESOME();
		if (locked_NINESOME != null) {
			for (Dummy solo : target_team.get_members()) {
				if (solo.get_NINESOME() == locked_NINESOME) {
					return solo;
				}
			}
		}
		return null;
	}

	private Team_mana() {
		this.init_tools();
	}

	/**
	 * Init tools
	 */
	private void init_tools() {
		// Called once from the constructor; the shared Random is used by gen_CREATURE_SOLO_team,
		// while the war builders make their own.
		_t = Debug_tracker.get_instance();
		_r = new Random();
		_fac_dummy = Dummy_Factory.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
	}

	/**
	 * Mark a field role OWN/FOE/others for team/dummy
	 * 
	 * @param team
	 * @param role
	 */
	public void mark_field_role(Team team, Field_role role) {
		// Sets the role on every member's battle pack as well as on the team, so both levels
		// agree.
		for (Dummy dummy : team.get_members()) {
			dummy.get_bpak().set_field_role(role);
		}
		team.set_field_role(role);
	}

	/**
	 * @param creature
	 * @param hp
	 */
	public void override_creature_HP(Dummy creature, int hp) {
		// Sets current and maximum HP to the same value, so the dummy starts at full health.
		creature.get_civ_pak().set_hp(hp, hp);
	}

	/**
	 * Restore stamina of alive members of both teams.
	 * 
	 * @param atk_team
	 * @param def_team
	 */
	public void restore_stamina(Team atk_team, Team def_team) {
		this.restore_stamina_solo(atk_team);
		this.restore_stamina_solo(def_team);
	}

	/**
	 * stamina full for alive members of a team
	 * 
	 * @param team
	 */
	private void restore_stamina_solo(Team team) {
		// A null team is ignored, null members are skipped, and only ALIVE members get full
		// stamina.
		if (team != null) {
			for (Dummy solo : team.get_members()) {
				if (solo == null) {
					continue;
				}
				switch (solo.get_VITAL()) {
				case ALIVE:
					solo.get_civ_pak().stami_full();
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Set up suites of all members facing dir
	 * 
	 * @param members
	 * @param dir
	 */
	private void setup_3_def_suite_team(ArrayList<Dummy> members, Compute_cons.DIR_typ dir) {
		for (Dummy dummy : members) {
			_mana_dummy.setup_5_suites(dummy, dir);
		}
	}

	/**
	 * Merge append_team to source_team
	 * 
	 * @param team
	 * @param append_team
	 */
	public Team team_merge(Team team, Team append_team) {
		// Adds append_team's members to team, keeping each grid cell when it is free and otherwise
		// moving the member to a free cell; the original lead is kept.
		Dummy leader = team.get_lead();
		ArrayList<Dummy> source_mem_s = team.get_members();
		Pos_const.NINE_GRID[] grid_s = Pos_const.NINE_GRID.values();
		ArrayList<Pos_const.NINE_GRID> empty_grid_s = new ArrayList<Pos_const.NINE_GRID>(grid_s.length);
		for (NINE_GRID nine_GRID : grid_s) {
			empty_grid_s.add(nine_GRID);
		}
		// Every cell already used by the source team is taken off the free list, so free cells are
		// the nine-grid values minus those occupied.
		for (Dummy dummy : source_mem_s) {
			empty_grid_s.remove(dummy.get_NINESOME());
		}

		ArrayList<Dummy> members = append_team.get_members();

		int index = 0;
		Dummy tmp_dummy;
		// The index advances only when nothing is removed, because removing shifts the next member
		// into the same index.
		while (index < members.size()) {
			tmp_dummy = members.get(index);
			if (empty_grid_s.contains(tmp_dummy.get_NINESOME())) {
				empty_grid_s.remove(tmp_dummy.get_NINESOME());
				source_mem_s.add(tmp_dummy);
				// Members are removed from append_team's own list, so that team loses the members
				// that were moved.
				members.remove(index);
			} else {
				index++;
			}
		}
		// place the remaining dummies on grids still free
		for (Dummy dummy : members) {
			// Leftover members take free cells in NINE_GRID order; there must be at least as many
			// free cells as leftovers, or remove(0) on an empty list throws.
			dummy.set_NINESOME(empty_grid_s.remove(0));
		}
		source_mem_s.addAll(members);

		team.set_members(source_mem_s);
		// The lead is re-applied after the member list changes.
		team.setup_lead(leader);
		return team;
	}

	/**
	 * Move a team along cell_s.
	 * 
	 * @param team
	 * @param cell_s
	 * @param cell_width
	 * @param cell_height
	 * @return true if has stopped, false if still moving
	 */
	public boolean team_move(Team team, ArrayList<Case_crys> cell_s, int cell_width, int cell_height) {
		// Advances the team one step per call along cell_s and removes each cell once it is
		// reached; it returns true only on a call that ends with the path empty.
		boolean move_done = false;

		if (cell_s.isEmpty()) {
			move_done = true;
		} else {
			move_done = move_to(team, cell_s, cell_width, cell_height, move_done);
		}
		// Any call that leaves cells in the path returns false; if the last cell is reached on
		// this call, the list becomes empty and the team settles in the same call.
		if (!move_done || cell_s.size() >= 1) {
			return false;
		}

		// With action points left the team waits in STANDBY; with zero or fewer it moves to END.
		if (team.get_ap() > 0) {
			team.set_state(Team_const.TEAM_state.STANDBY);
		} else {
			team.set_state(Team_const.TEAM_state.END);
		}
		team.get_mapak().reset_move_temp(); // clean after move is done
		return true;
	}

	/**
	 * Step the team towards the first cell of cell_s
	 * 
	 * @param team
	 * @param cell_s
	 * @param cell_width
	 * @param cell_height
	 * @param move_done
	 * @return true if the first cell was reached, else move_done
	 */
	private boolean move_to(Team team, ArrayList<Case_crys> cell_s, int cell_width, int cell_height, boolean move_done) {
		// Moves the team's sub-cell offset 5 units toward the first cell's arrow; when the offset
		// reaches a full cell, the map position shifts by one, the cell's AP is paid and the cell
		// is dropped.
		Case_crys cell = cell_s.get(0);
		Map_const.ARROW_DIR dir = cell.get_move();

		Dual move_temp = team.get_mapak().get_move_temp();
		int x = move_temp.get_x();
		int y = move_temp.get_y();

		boolean move_next = false;
		CM_ANIME cm_anime = null;
		Dual map_pos = team.get_map_pos();

		// x is the vertical offset paired with the map row and cell_height; y is the horizontal
		// offset paired with the map column and cell_width.
		switch (dir) {
		case ARW_S:
		case BAR_SE:
		case BAR_SW:
		case BAR_S:
			cm_anime = Anime_Const.CM_ANIME.MV_DOWN;
			// Going south, x falls by 5 each call; with cell_height 40 it reaches -40 on the
			// eighth call, wraps back to 0 and the map row grows by one.
			x -= 5;
			if (x <= -cell_height) {
				x = x + cell_height;
				map_pos.set_x(map_pos.get_x() + 1);
				move_next = true;
			}
			break;
		case ARW_W:
		case BAR_WN:
		case BAR_WS:
		case BAR_W:
			cm_anime = Anime_Const.CM_ANIME.MV_LEFT;
			y -= 5;
			if (y <= -cell_width) {
				y = y + cell_width;
				map_pos.set_y(map_pos.get_y() - 1);
				move_next = true;
			}
			break;
		case ARW_E:
		case BAR_ES:
		case BAR_EN:
		case BAR_E:
			cm_anime = Anime_Const.CM_ANIME.MV_RIGHT;
			y += 5;
			if (y >= cell_width) {
				y = y - cell_width;
				map_pos.set_y(map_pos.get_y() + 1);
				move_next = true;
			}
			break;
		case ARW_N:
		case BAR_NE:
		case BAR_NW:
		case BAR_N:
			cm_anime = Anime_Const.CM_ANIME.MV_UP;
			x += 5;
			if (x >= cell_height) {
				x = x - cell_height;
				map_pos.set_x(map_pos.get_x() - 1);
				move_next = true;
			}
			break;
		default:
			break;
		}
		// On corner arrows the offset across the turn is reset to 0, so the team leaves the cell
		// in line with the new direction.
		if (move_next) {
			switch (dir) {
			case BAR_NE:
			case BAR_NW:
			case BAR_SE:
			case BAR_SW:
				x = 0;
				break;
			case BAR_ES:
			case BAR_EN:
			case BAR_WN:
			case BAR_WS:
				y = 0;
				break;
			default:
				break;
			}
		}
		move_temp.set_x(x);
		move_temp.set_y(y);
		team.set_anime_type(cm_anime);
		// The AP cost is paid only on the call that completes the cell, so partial steps cost
		// nothing.
		if (move_next) { // cell reached: pay its AP and drop it
			team.incrc_ap(-cell.get_AP_consumm());
			cell_s.remove(0);
			move_done = true;
		}
		return move_done;
	}

	/**
	 * Projection from current distance towards targ_dis, one step per call.
	 * 
	 * @param cur_dis
	 * @param targ_dis
	 * @param indicator
	 * @return true if projection completed, else false
	 */
	public boolean team_project(Dual cur_dis, Dual targ_dis, Dual indicator) {
		// Each call moves indicator x up by one and sets cur_dis to that fraction of targ_dis;
		// once indicator reports full, cur_dis is set exactly to the target.
		boolean completed = true;
		int x = targ_dis.get_x();
		int y = targ_dis.get_y();
		indicator.incre_x(1);
		if (indicator.check_full()) {
			cur_dis.set_x(x);
			cur_dis.set_y(y);
		} else {
			// Integer interpolation: an indicator of (3, 10) with a target of (100, 50) gives (30,
			// 15); the result is truncated toward zero.
			cur_dis.set_x((indicator.get_x() * x) / indicator.get_y());
			cur_dis.set_y((indicator.get_x() * y) / indicator.get_y());
			completed = false;
		}
		return completed;
	}

	/**
	 * Reset impact results of all members of any team
	 * 
	 * @param any_party
	 */
	public void reset_impact_res_team(Team any_party) {
		// Applies reset_impact_res to every member's battle pack, whatever their state.
		for (Dummy solo : any_party.get_members()) {
			solo.get_bpak().reset_impact_res();
		}
	}

	/**
	 * @param party
	 */
	public void debug_team(Team party) {
		for (Dummy dummy : party.get_members()) {
			_t.echo(this, "TEAM MEMBER=" + dummy.debug_WAR());
		}
	}

	/**
	 * Build a tree dedicated to map impact_dummy_id-to-side. Attackers aiming each other are resolved by locate_chrono_duel() + chrono_duel().
	 * 
	 * @param party
	 * @param ops_party
	 */
	public void encap_IMPACT_t(Team party, Team ops_party) {
		// Collects the IMPACTING member indexes of each side, resolves the first mutual-attack
		// pair found, and stores the result as the shared impact tree.
		TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_t = new TreeMap<Field_role, ArrayList<Integer>>();
		impact_dummy_id_t.put(Field_role.OWN, gather_IMPACT_id_s(party));
		impact_dummy_id_t.put(Field_role.FOE, gather_IMPACT_id_s(ops_party));
		ArrayList<Dual> pair_s = locate_chrono_duel(impact_dummy_id_t, party, ops_party);
		if (pair_s != null) {
			for (Dual pair : pair_s) {
				this.debug_chrono_dual_pair(pair, party, ops_party);
			}
			this.chrono_duel(pair_s, party, ops_party, impact_dummy_id_t);
		}
		// The field is assigned only after the chrono duel, so it no longer contains the broken
		// attacker.
		_impact_t = impact_dummy_id_t;
	}

	/**
	 * @param pair
	 * @param party
	 * @param ops_party
	 */
	private void debug_chrono_dual_pair(Dual pair, Team party, Team ops_party) {
		Dummy party_fighter = party.get_memeber_at(pair.get_x());
		Dummy foe_fighter = ops_party.get_memeber_at(pair.get_y());
		_t.echo(this, "PAIR:" + party_fighter.debug_CW_state() + " Vs. " + foe_fighter.debug_CW_state());
	}

	/**
	 * @param atk_dummy_id_s
	 * @param party
	 * @param enemy_party
	 * @return pairs (party member id, foe member id) aiming each other, or null if none
	 */
	private ArrayList<Dual> locate_chrono_duel(TreeMap<Field_role, ArrayList<Integer>> atk_dummy_id_s, Team party, Team enemy_party) {

		// Both keys must be present in the tree; encap_IMPACT_t always fills both.
		ArrayList<Integer> impact_party_dmid_s = atk_dummy_id_s.get(Field_role.OWN);
		ArrayList<Integer> impact_foe_dmid_s = atk_dummy_id_s.get(Field_role.FOE);

		// When either side has no attacker, no pair is possible and null is returned.
		if (impact_party_dmid_s.isEmpty() || impact_foe_dmid_s.isEmpty()) {
			return null;
		}

		ArrayList<Dual> pair_s = new ArrayList<Dual>();
		Dummy party_dummy;
		Dummy ops_dummy;
		int target_tempo_id;
		for (Integer solo : impact_party_dmid_s) {
			party_dummy = party.get_memeber_at(solo);
			// The target id is read as an index into the opposing team and has to be among that
			// side's attackers before aiming_each_other is checked.
			target_tempo_id = party_dummy.get_aipk().get_actpak().get_target_id();
			if (impact_foe_dmid_s.contains(target_tempo_id)) {
				ops_dummy = enemy_party.get_memeber_at(target_tempo_id);
				if (_mana_dummy.aiming_each_other(party_dummy, ops_dummy)) {
					pair_s.add(new Dual(solo, target_tempo_id));
				}
			}
		}
		if (pair_s.isEmpty()) { // null when no pair
			pair_s = null;
		}
		return pair_s;
	}

	/**
	 * Determine the speediest atker of the first pair, break the other one's attack
	 * 
	 * @param pair_s
	 * @param party
	 * @param foe_party
	 * @param impact_dummy_id_s
	 */
	private void chrono_duel(ArrayList<Dual> pair_s, Team party, Team foe_party, TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_s) {
		Dummy player;
		Dummy foe;
		boolean speedy_player = false;
		Dual pair;
		Iterator<Dual> iterator = pair_s.iterator();
		// Only the first pair is resolved on each call; any other pairs stay in the impact tree.
		if (iterator.hasNext()) {
			pair = iterator.next();
			player = party.get_memeber_at(pair.get_x());
			foe = foe_party.get_memeber_at(pair.get_y());
			// is_speedy lets the party member win ties, so the foe's attack is the one broken when
			// speeds are equal.
			if (this.is_speedy(player, foe)) {
				speedy_player = true;
			}
			if (speedy_player) {
				_t.echo_err(this, "cw_debug:" + foe.get_name() + " atk BROKEN!");
				this.debug_duel(impact_dummy_id_s, foe, party, foe_party);
				_mana_dummy.record_aggressor(player, foe); // Build hostile relationship
				// The slower attacker's state is overwritten with BROKEN, and its index is removed
				// from its side's impact list so it does not strike this round.
				_mana_dummy.override_stapak(foe, new Stapak(null, null, CW_state.BROKEN, "chrono_duel"), "chrono_duel");
				this.special_remove(impact_dummy_id_s.get(Field_role.FOE), pair.get_y());
			} else {
				_t.echo_err(this, "cw_debug:" + player.get_name() + " atk BROKEN!");
				this.debug_duel(impact_dummy_id_s, player, party, foe_party);
				_mana_dummy.record_aggressor(foe, player); // Build hostile relationship
				_mana_dummy.override_stapak(player, new Stapak(null, null, CW_state.BROKEN, "chrono_duel"), "chrono_duel");
				this.special_remove(impact_dummy_id_s.get(Field_role.OWN), pair.get_x());
			}
		}
	}

	/**
	 * @param impact_dummy_id_s
	 * @param removal
	 * @param party
	 * @param ops_party
	 */
	private void debug_duel(TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_s, Dummy removal, Team party, Team ops_party) {
		// Logs every impact id on the losing dummy's side; the side decides which team the ids
		// index into.
		Field_role fside = removal.get_wpak().get_fside();
		Team the_party = null;
		ArrayList<Integer> local_id_s = impact_dummy_id_s.get(fside);
		switch (fside) {
		case OWN:
			the_party = party;
			break;
		case FOE:
			the_party = ops_party;
			break;
		default:
			break;
		}
		for (Integer id : local_id_s) {
			_t.echo(this, removal.get_wpak().get_fside() + ": name=" + the_party.get_memeber_at(id).get_name());
		}
	}

	/**
	 * @param list
	 * @param removal
	 */
	private void special_remove(ArrayList<Integer> list, int removal) {
		// The position is looked up first because List.remove(int) on a list of Integer removes by
		// position, not by value.
		if (list.contains(removal)) {
			int index = list.indexOf(removal);
			list.remove(index);
		}
	}

	/**
	 * @param party_atker
	 * @param foe_atker
	 * @return true if party_atker is at least as fast as foe_atker
	 */
	private boolean is_speedy(Dummy party_atker, Dummy foe_atker) {
		// For integer speeds, "greater than foe minus one" is the same as "at least equal", so 5
		// against 5 is true and 4 against 5 is false.
		return party_atker.get_soldier_pak().get_spd() > foe_atker.get_soldier_pak().get_spd() - 1;
	}

	/**
	 * gather indexes of IMPACTING members of any_party
	 * 
	 * @param any_party
	 * @return
	 */
	private ArrayList<Integer> gather_IMPACT_id_s(Team any_party) {
		// Ids are positions in the member list, counted for every member, so a result of [0, 2]
		// means the first and third members are IMPACTING.
		ArrayList<Integer> party_id_s = new ArrayList<Integer>();
		int ct = 0;
		for (Dummy solo : any_party.get_members()) {
			switch (solo.get_wpak().get_stapak().get_state()) {
			case IMPACTING:
				party_id_s.add(ct);
				break;
			default:
				break;
			}
			ct++;
		}
		return party_id_s;
	}

	/**
	 * Push atk_member_id into hostile_s of its target, for precondition of 'ATTACK_BACK'
	 * 
	 * @param party
	 * @param enemy_party
	 * @param impact_dummy_id_s
	 */
	private void push_atker_to_targ_hostile_list(Team party, Team enemy_party, TreeMap<Field_role, ArrayList<Integer>> impact_dummy_id_s) {
		// For each side, every attacker's index is pushed onto the hostile list of its target in
		// the other team, so the target later knows who hit it.
		Team atk_team = null;
		Team targ_team = null;
		Set<Persona_const.Field_role> keySet = impact_dummy_id_s.keySet();
		for (Field_role field_role : keySet) {
			ArrayList<Integer> impact_list = impact_dummy_id_s.get(field_role);
			switch (field_role) {
			case OWN:
				atk_team = party;
				targ_team = enemy_party;
				break;
			case FOE:
				atk_team = enemy_party;
				targ_team = party;
				break;
			default:
				break;
			}
			Dummy atk;
			Dummy targ;
			for (Integer mid : impact_list) {
				atk = atk_team.get_memeber_at(mid);
				// A target id with no member is skipped through the null check.
				targ = targ_team.get_memeber_at(atk.get_aipk().get_actpak().get_target_id());
				if (targ != null) {
					targ.get_wpak().push_hostile_id(mid);
				}
			}
		}
	}

	/**
	 * @param any_dmid_tree
	 * @param party
	 * @param enemy_party
	 * @return dummies for the member ids of any_dmid_tree
	 */
	public ArrayList<Dummy> exchange_dummy(TreeMap<Field_role, ArrayList<Integer>> any_dmid_tree, Team party, Team enemy_party) {

		ArrayList<Dummy> dummy_s = new ArrayList<Dummy>();
		ArrayList<Integer> any_dmid_s;

		dummy_s = new ArrayList<Dummy>();
		// Sides are visited in the TreeMap key order of Field_role; OWN ids index into party and
		// FOE ids into enemy_party, and any other key is ignored.
		for (Field_role side : any_dmid_tree.keySet()) {
			any_dmid_s = any_dmid_tree.get(side);
			switch (side) {
			case OWN:
				for (Integer player_dmid : any_dmid_s) {
					dummy_s.add(party.get_memeber_at(player_dmid));
				}
				break;
			case FOE:
				for (Integer player_dmid : any_dmid_s) {
					dummy_s.add(enemy_party.get_memeber_at(player_dmid));
				}
				break;
			default:
				break;
			}
		}
		return dummy_s;
	}

	/**
	 * Generate a tree of alive victims
	 * 
	 * @param impact_s
	 * @param party
	 * @param enemy_party
	 */
	private void encap_VIC_tree(ArrayList<Dummy> impact_s, Team party, Team enemy_party) {
		// Builds the victim tree from the targets of the given attackers, keeping only ALIVE
		// targets with a valid non-negative id.
		TreeMap<Field_role, ArrayList<Integer>> target_dmid_tree = new TreeMap<Field_role, ArrayList<Integer>>();
		// keyed trees drop duplicated victim ids
		TreeMap<Integer, Integer> singleton_target_tree_player = new TreeMap<Integer, Integer>();
		TreeMap<Integer, Integer> singleton_target_tree_foe = new TreeMap<Integer, Integer>();
		int target_id;
		Dummy target;
		for (Dummy solo : impact_s) {
			target_id = solo.get_aipk().get_actpak().get_target_id();
			// Targets equal to the initial victim id or below zero are ignored.
			if ((target_id != Persona_const.INIT_VICTIM_ID) && target_id >= 0) {
				switch (solo.get_wpak().get_fside()) {
				case OWN: // foe mem
					target = enemy_party.get_memeber_at(target_id);
					if (target != null) {
						switch (target.get_VITAL()) {
						case ALIVE:
							// Only the key matters; the stored value is never read, and repeated
							// targets collapse to one key.
							singleton_target_tree_foe.put(target_id, -128);
							break;
						default:
							break;
						}
					}
					break;
				case FOE: // player mem
					target = party.get_memeber_at(target_id);
					if (target != null) {
						switch (target.get_VITAL()) {
						case ALIVE:
							singleton_target_tree_player.put(target_id, -64);
							break;
						default:
							break;
						}
					}
					break;
				default:
					break;
				}
			}
		}
		// Own attackers hit foe members, so their targets go under FOE, and foe attackers' targets
		// go under OWN; each list is in ascending id order.
		target_dmid_tree.put(Field_role.OWN, this.convert_KEY_tree(singleton_target_tree_player));
		target_dmid_tree.put(Field_role.FOE, this.convert_KEY_tree(singleton_target_tree_foe));
		_victim_t = target_dmid_tree;
	}

	/**
	 * Exchange key<Integer, Integer> into list<Integer>
	 * 
	 * @param key_tree
	 * @return
	 */
	private ArrayList<Integer> convert_KEY_tree(TreeMap<Integer, Integer> key_tree) {
		// Copies the keys in ascending order; the values are dropped.
		ArrayList<Integer> key_s = new ArrayList<Integer>();
		Set<Integer> keySet = key_tree.keySet();
		for (Integer solo : keySet) {
			key_s.add(solo);
		}
		return key_s;
	}

	/**
	 * @param party
	 * @param ops_party
	 * @param impact_s
	 * @return
	 */
	public ArrayList<Dummy> gather_vic_dummy_s(Team party, Team ops_party, ArrayList<Dummy> impact_s) {
		// This must run after gather_impact_dummy_s, whose returned attackers are passed in, and
		// it replaces the shared victim tree.
		this.encap_VIC_tree(impact_s, party, ops_party);
		return this.exchange_dummy(_victim_t, party, ops_party);
	}

	/**
	 * @param party
	 * @param ops_party
	 * @return
	 */
	public ArrayList<Dummy> gather_impact_dummy_s(Team party, Team ops_party) {
		this.encap_IMPACT_t(party, ops_party); // impact_t encasings
		this.push_atker_to_targ_hostile_list(party, ops_party, _impact_t); // push atker to target hostile list for later ATK_BACK
		// Built after the chrono duel and the hostile push, so the returned attackers exclude the
		// one whose attack was broken.
		ArrayList<Dummy> impact_s = this.exchange_dummy(_impact_t, party, ops_party);
		return impact_s;
	}

	/**
	 * @param party
	 * @param ops_party
	 * @param newbi_death_s 
	 * @return
	 */
	public ArrayList<Dummy> gather_regu_keepers(Team party, Team ops_party, ArrayList<Dummy> newbi_death_s) {
		// Reads the shared trees, so encap_whole_tree, gather_impact_dummy_s and
		// gather_vic_dummy_s must run first this round; the death tree may be absent.
		TreeMap<Field_role, ArrayList<Integer>> regu_keeper_t = this.encap_regular_KEEPER_t(_impact_t, _victim_t, _death_t, _whole_t);
		return this.exchange_dummy(regu_keeper_t, party, ops_party);
	}

	/**
	 * @param party
	 * @param enemy_party
	 */
	public void encap_whole_tree(Team party, Team enemy_party) {
		// Stores every member's member id for each side; this tree is the base from which keepers
		// are subtracted.
		TreeMap<Field_role, ArrayList<Integer>> whole_tree = new TreeMap<Field_role, ArrayList<Integer>>();
		ArrayList<Integer> tempo_list = new ArrayList<Integer>();
		for (Dummy solo : party.get_members()) {
			tempo_list.add(solo.get_wpak().get_member_id());
		}
		whole_tree.put(Field_role.OWN, tempo_list);
		tempo_list = new ArrayList<Integer>();
		for (Dummy solo : enemy_party.get_members()) {
			tempo_list.add(solo.get_wpak().get_member_id());
		}
		whole_tree.put(Field_role.FOE, tempo_list);
		_whole_t = whole_tree;
	}

	/**
	 * Encasing a tree of fighter-newbe-death
	 * @param party
	 * @param ops_party
	 * @param newbi_death
	 */
	public void encap_newbi_death(Team party, Team ops_party, ArrayList<Dummy> newbi_death) {
		TreeMap<Field_role, ArrayList<Integer>> death_t = new TreeMap<Field_role, ArrayList<Integer>>();
		// Deaths are split by field side into two lists keyed by member id; deaths with another
		// side are not recorded.
		ArrayList<Integer> foe_death_id_s = new ArrayList<Integer>(), player_death_id_s = new ArrayList<Integer>();
		for (Dummy death : newbi_death) {
			switch (death.get_wpak().get_fside()) {
			case OWN:
				player_death_id_s.add(death.get_MEMBER_id());
				break;
			case FOE:
				foe_death_id_s.add(death.get_MEMBER_id());
				break;
			default:
				break;
			}
		}
		death_t.put(Field_role.FOE, foe_death_id_s);
		death_t.put(Field_role.OWN, player_death_id_s);
		_death_t = death_t;
	}

	/**
	 * Regular keeper hostiles = tree(whole_tree - impact_t - victim_t - death_tree).
	 * 
	 * @param impact_tree
	 * @param victim_tree
	 * @param death_tree may be null
	 * @param whole_tree
	 * @return
	 */
	public TreeMap<Field_role, ArrayList<Integer>> encap_regular_KEEPER_t(TreeMap<Field_role, ArrayList<Integer>> impact_tree,
			TreeMap<Field_role, ArrayList<Integer>> victim_tree, TreeMap<Field_role, ArrayList<Integer>> death_tree, TreeMap<Field_role, ArrayList<Integer>> whole_tree) {

		// For each side of whole_tree, keeps the ids that are not in the impact, victim or death
		// lists; for example, whole [0, 1, 2, 3], impact [1], victim [2] and death [] give keepers
		// [0, 3].
		TreeMap<Field_role, ArrayList<Integer>> keeper_tree = new TreeMap<Field_role, ArrayList<Integer>>();
		ArrayList<Integer> keeper_s;
		Set<Field_role> keySet = whole_tree.keySet();
		for (Field_role side : keySet) {
			keeper_s = new ArrayList<Integer>();
			ArrayList<Integer> any_party_id_s = whole_tree.get(side);
			for (Integer id : any_party_id_s) {
				ArrayList<Integer> impact_s = impact_tree.get(side);
				ArrayList<Integer> new_victim_s = victim_tree.get(side);
				ArrayList<Integer> death_s;
				// A null death tree counts as no deaths, but impact_tree and victim_tree must hold
				// a list for every side in whole_tree.
				if (death_tree == null) {
					death_s = new ArrayList<Integer>();
				} else {
					death_s = death_tree.get(side);
				}
				if (!impact_s.contains(id) && !new_victim_s.contains(id) && !death_s.contains(id)) {
					keeper_s.add(id);
				}
			}
			keeper_tree.put(side, keeper_s);
		}
		return keeper_tree;
	}

	/**
	 * Return the left/right foe around the given ai_dummy
	 * 
	 * @param targ_s
	 * @param ai_dummy
	 * 
	 * @return foe or null if none
	 */
	public Dummy find_leftright_foe(ArrayList<Dummy> targ_s, Dummy ai_dummy) {
		// Looks for a target in the same grid row (equal x) that is not behind ai_dummy and can be
		// engaged.
		Dual npos = ai_dummy.get_NINESOME().get_nine_pos();
		for (Dummy targ : targ_s) {
			Dual tnine = targ.get_NINESOME().get_nine_pos();
			if (tnine.get_x() == npos.get_x() && !_mana_dummy.check_backward_foe(ai_dummy, tnine) && _mana_dummy.check_dummy_can_engaged(targ)) {
				switch (ai_dummy.get_wpak().get_fside()) {
				case OWN:
					// An own-side dummy looks one column up and a foe looks one column down; for
					// example, an own dummy at (1, 0) matches a target at (1, 1).
					if (tnine.get_y() == npos.get_y() + 1) {
						return targ;
					}
					break;
				case FOE:
					if (tnine.get_y() == npos.get_y() - 1) {
						return targ;
					}
					break;
				default:
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Find hostile targeting me
	 * 
	 * @param ai_dummy
	 * @param ops_team
	 * @return
	 */
	public boolean find_targeting_me(Dummy ai_dummy, Team ops_team) {
		// Scans only the opposing members that are IMPACTING at this moment.
		int self_mem_id = ai_dummy.get_wpak().get_member_id();
		ArrayList<Integer> impact_s = this.gather_IMPACT_id_s(ops_team);
		Dummy foe;
		for (Integer mem_id : impact_s) {
			foe = ops_team.get_memeber_at(mem_id);
			// A match means that attacker's victim id equals this dummy's member id.
			if (foe.get_vic_id() == self_mem_id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determine if leader
	 * 
	 * @param dummy 
	 * @return
	 */
	public boolean is_leader(Dummy dummy) {
		// Member id 0 is treated as the leader; in gen_war_team that is the first entry, which
		// also becomes the team lead.
		return dummy.get_wpak().get_member_id() == 0;
	}

	/**
	 * Return target of any ai_dummy
	 * 
	 * @return target_dummy or null if no target
	 */
	public Dummy get_target_dummy(Dummy fighter, Team ops_party) {
		int target_id = fighter.get_aipk().get_actpak().get_target_id();
		Dummy target;
		// A negative target id means no target; any other id is looked up as a member index in the
		// opposing party.
		if (target_id < 0) {
			target = null;
		} else {
			target = ops_party.get_memeber_at(target_id);
		}
		return target;
	}
}
