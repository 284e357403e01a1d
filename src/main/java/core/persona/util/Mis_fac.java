/*
 * Builds the list of teams placed on the field for a given mission, using the team manager
 * singleton to generate each team and mark its field role. load_mission_team switches on the
 * mission indicator. For FEN_M1 it returns three OWN teams followed by four FOE teams. For
 * FEN_M1_BEFORE it returns one OWN team and one FOE team. Any other value returns an empty list.
 * Every helper is fetched once in the private constructor, which runs on the first get_instance
 * call.
 */
package core.persona.util;

import core.general.util.Debug_tracker;
import core.persona.cons.Mis_const;
import core.persona.cons.Persona_const;
import core.persona.model.Team;

import java.util.ArrayList;

public class Mis_fac {
	// =============VARIABLE============
	private static Mis_fac _instance = null;
	private Dummy_Factory _fac_dummy;
	private Mis_mana _mana_mis;
	private Team_mana _mana_team;
	private Debug_tracker _t;

	// =============INIT============
	public static Mis_fac get_instance() {
		// Created on first use and reused by every later call.
		if (_instance == null)
			_instance = new Mis_fac();
		return _instance;
	}

	private Mis_fac() {
		init_tools();
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_mana_mis = Mis_mana.get_instance();
		_fac_dummy = Dummy_Factory.get_instance();
		_mana_team = Team_mana.get_instance();
	}

	// =============UTIL============

	public ArrayList<Team> load_mission_team(Mis_const.MISSION_indi mis) {
		ArrayList<Team> mis_teams = new ArrayList<Team>();
		Team fen_team, nova_team, cld_team;
		switch (mis) {
		case FEN_M1:
			fen_team = _mana_team.gen_FENRIR_team_tempo();
			fen_team.set_pos(Mis_const.FEN_M1_FEN_POS);
			// Caps the FENRIR team at 4 action points for this mission.
			fen_team.get_mapak().set_ap_max(4);
			_mana_team.mark_field_role(fen_team, Persona_const.Field_role.OWN);
			mis_teams.add(fen_team);
			fen_team.set_id(0);
			nova_team = _mana_team.gen_NOVA_team_tempo();
			nova_team.set_pos(Mis_const.FEN_M1_NOVA_POS);
			_mana_team.mark_field_role(nova_team, Persona_const.Field_role.OWN);
			mis_teams.add(nova_team);
			nova_team.set_id(1);
			cld_team = _mana_team.gen_CLD_team_tempo();
			cld_team.set_pos(Mis_const.FEN_M1_CLD_POS);
			_mana_team.mark_field_role(cld_team, Persona_const.Field_role.OWN);
			// The CLD team counts as OWN but has no action points, a zero cap and combat switched
			// off.
			cld_team.get_mapak().set_ap(0);
			cld_team.get_mapak().set_ap_max(0);
			cld_team.get_mapak().set_enable_combat(false);
			mis_teams.add(cld_team);
			cld_team.set_id(2);
			Team z_a_team = _mana_team.gen_FEN_M1_ZMB_team_tempo_1();
			z_a_team.set_pos(Mis_const.FEN_M1_Z_A_POS);
			_mana_team.mark_field_role(z_a_team, Persona_const.Field_role.FOE);
			mis_teams.add(z_a_team);
			// Ids restart at 0 on the FOE side, so an id is unique only within one field role:
			// here OWN uses 0 to 2 and FOE uses 0 to 3.
			z_a_team.set_id(0);
			Team z_b_team = _mana_team.gen_FEN_M1_ZMB_team_tempo_2();
			z_b_team.set_pos(Mis_const.FEN_M1_Z_B_POS);
			_mana_team.mark_field_role(z_b_team, Persona_const.Field_role.FOE);
			mis_teams.add(z_b_team);
			z_b_team.set_id(1);
			Team z_c_team = _mana_team.gen_FEN_M1_ZMB_team_tempo_3();
			z_c_team.set_pos(Mis_const.FEN_M1_Z_C_POS);
			// This team and the creature team get an import turn of -1, unlike the other two FOE
			// teams, and this team is also set to hold.
			z_c_team.set_import_turn(-1);
			_mana_team.mark_field_role(z_c_team, Persona_const.Field_role.FOE);
			z_c_team.get_mapak().set_hold(true);
			mis_teams.add(z_c_team);
			z_c_team.set_id(2);
			Team c_a_team = _mana_team.gen_CREATURE_SOLO_team();
			c_a_team.set_pos(Mis_const.FEN_M1_C_A_POS);
			c_a_team.set_import_turn(-1);
			_mana_team.mark_field_role(c_a_team, Persona_const.Field_role.FOE);
			mis_teams.add(c_a_team);
			c_a_team.set_id(3);
			break;
		case FEN_M1_BEFORE:
			fen_team = _mana_team.gen_FENRIR_team_tempo_BEFORE();
			// The earlier variant uses the BEFORE team, calls bounds_once_atk on its pack, and
			// places both teams at the HUBI positions.
			fen_team.get_mapak().bounds_once_atk();
			fen_team.set_pos(Mis_const.FEN_M1_FEN_POS_HUBI);
			fen_team.get_mapak().set_ap_max(4);
			_mana_team.mark_field_role(fen_team, Persona_const.Field_role.OWN);
			mis_teams.add(fen_team);
			fen_team.set_id(0);
			c_a_team = _mana_team.gen_CREATURE_SOLO_team();
			c_a_team.set_pos(Mis_const.FEN_M1_C_A_POS_HUBI);
			_mana_team.mark_field_role(c_a_team, Persona_const.Field_role.FOE);
			mis_teams.add(c_a_team);
			c_a_team.set_id(0);
			break;
		// Unknown missions give an empty list, not null.
		default:
			break;
		}

		return mis_teams;
	}

}
