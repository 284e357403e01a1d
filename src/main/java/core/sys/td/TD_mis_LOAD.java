/*
 * Runs as a background thread that loops forever, taking a mission id from the shared Catch_box
 * each pass, building that mission's state and then posting a Message to the given Handler. Ids 0
 * and 1 reset map 0, add the teams loaded for that mission, attach its generated scripts and clear
 * the map's initing flag. Id 2 builds a local and a foe team and starts a combat on scene 0.
 * Messages 1, 2 and 3 mark which load finished, and a failed load is logged without ending the
 * loop.
 */
package core.sys.td;

import android.os.Handler;
import android.os.Message;

import core.CC.util.CC_Mana;
import core.general.util.Debug_tracker;
import core.map.until.Map_Mana;
import core.persona.cons.Mis_const;
import core.persona.cons.Persona_const;
import core.persona.model.Team;
import core.persona.util.Mis_fac;
import core.persona.util.Team_mana;
import core.script.model.Script;
import core.script.until.Script_Fac;
import core.sys.model.Catch_box;

import java.util.ArrayList;

public class TD_mis_LOAD extends Thread {
	private Handler _handler;
	private Catch_box _catchy;
	private Map_Mana _mana_map;
	private Debug_tracker _t;
	private Script_Fac _fac_scrip;
	private Mis_fac _fac_mis;
	private CC_Mana _mana_combat;
	private Team_mana _mana_team;

	/**
	 * init_tools must run before the log call, because _t is null until init_tools assigns it.
	 */
	public TD_mis_LOAD(Handler handler) {
		setName(this.getClass().getSimpleName());
		init_tools();
		_handler = handler;
		_t.echo_err(this, "TD: TD_mis_LOAD started");
	}

	private void init_tools() {
		_catchy = Catch_box.get_instance();
		_t = Debug_tracker.get_instance();
		_fac_mis = Mis_fac.get_instance();
		_mana_map = Map_Mana.get_instance();
		_fac_scrip = Script_Fac.get_instance();

		_mana_combat = CC_Mana.get_instance();
		_mana_team = Team_mana.get_instance();
	}

	private void load_mission(int mis_id) {
		// A new Message is made for each call, and its what field tells the handler which branch
		// completed.
		Message msg = new Message();
		switch (mis_id) {
		case 0:
			_mana_map.init_map(0);
			ArrayList<Team> team_s = _fac_mis.load_mission_team(Mis_const.MISSION_indi.FEN_M1_BEFORE);
			for (Team team : team_s) {
				_mana_map.add_team(team);
			}
			ArrayList<Script> script_s = _fac_scrip.gen_script(Mis_const.MISSION_indi.FEN_M1_BEFORE);
			_mana_map.set_script_s(script_s);
			// The initing flag is cleared only after the teams and scripts are set on the map,
			// before the handler is told.
			_mana_map.set_initing(false);

			msg.what = 1;
			_handler.sendMessage(msg);
			break;
		case 1:
			_mana_map.init_map(0);
			team_s = _fac_mis.load_mission_team(Mis_const.MISSION_indi.FEN_M1);
			for (Team team : team_s) {
				_mana_map.add_team(team);
			}
			script_s = _fac_scrip.gen_script(Mis_const.MISSION_indi.FEN_M1);
			_mana_map.set_script_s(script_s);
			_mana_map.set_initing(false);

			msg.what = 2;
			_handler.sendMessage(msg);
			break;
		case 2:
/* *********************************************************************** */
/* Step.01 LOCAL TEAM */
/* *********************************************************************** */
			Team l_team = _mana_team.__extra_gen_team();
/* *********************************************************************** */
/* Step.02 FOE TEAM */
/* *********************************************************************** */
			Team r_team = _mana_team.__extra_gen_FOE();
			_t.echo_err(this, "extra team init done");
/* *********************************************************************** */
/* Step.03 scene */
/* *********************************************************************** */
			_mana_combat = CC_Mana.get_instance();
			_mana_combat.set_scene_id(0);
			_t.echo_err(this, "extra scene init done");
/* *********************************************************************** */
/* Step.04 COMBAT */
/* *********************************************************************** */
			_mana_combat.start_combat(l_team, r_team, true, Persona_const.BATTLE_mode.CC);
			_t.echo_err(this, "extra combat init done");
			
			_mana_combat.set_chrono(400);	
			_t.echo_err(this, "extra done");
			msg.what = 3;
			_handler.sendMessage(msg);
			break;
		// Unknown ids send no message, so the handler gets no signal for them.
		default:
			break;
		}

	}

	@Override
	public void run() {
		try {
			while (true) {
				int mis_id = _catchy.get_miss_LOAD_ID();
				// This inner catch keeps the loop alive after one failed load; only an exception
				// outside it reaches the outer catch, which ends the thread without logging.
				try {
					load_mission(mis_id);
				} catch (Exception e) {
					_t.echo_err(this, "TD: mission load failed: " + e);
				}
			}
		} catch (Exception e) {
		}
	}
}
