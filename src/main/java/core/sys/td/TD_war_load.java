/*
 * Prepares a war on a dedicated thread. Each pass blocks on Catch_box for a dummy ID and signals
 * the handler with what -1. For ID 1 it builds sim dummies for every entry of three War data
 * tables, each with second argument 0, and then loads the war with teams built from WAR_FEN_T_DATA
 * and WAR_FOE_T_DATA. Any other ID loads nothing, and in every case the handler then receives what
 * 4.
 */
package core.sys.td;

import android.os.Handler;
import android.os.Message;

import core.persona.util.Team_mana;
import core.sys.model.Catch_box;

import java.lang.ref.WeakReference;
import java.util.Collection;

import war.cons.Sim_card_const;
import war.cons.War_const;
import war.gen_model.War_perso_data;
import war.util.Sim_mana;
import war.util.War_Mana;

public class TD_war_load extends Thread {
	private Team_mana _mana_team;
	private Handler _handler;
	private Sim_mana _mana_sim;
	private WeakReference<War_Mana> _ref_mana_war;
	private Catch_box _catchy;

	public TD_war_load(Handler handler) {
		setName(this.getClass().getSimpleName());
		init_tools();
		_handler = handler;
	}

	private void init_tools() {
		_mana_team = Team_mana.get_instance();
		// Holds null until run replaces it at the start of the first pass.
		_ref_mana_war = new WeakReference<War_Mana>(null);
		_catchy = Catch_box.get_instance();
		_mana_sim = Sim_mana.get_instance();
	}

	@Override
	public void run() {
		while (!this.isInterrupted()) {
			int dummy_id = _catchy.get_war_dummy_ID();
			Message msg = new Message();
			msg.what = -1;
			_handler.sendMessage(msg);
			// Refreshed on each pass so that the get() below works on the War_Mana instance
			// current for this load.
			_ref_mana_war = new WeakReference<War_Mana>(War_Mana.get_instance());
			switch (dummy_id) {
			// set dummy team into war mana
			case 1: {
				Collection<War_perso_data> war_perso_s = Sim_card_const.TREE_SIM_DUMMY.values();
				for (War_perso_data data : war_perso_s) {
					_mana_sim.gen_sim_dummy(data, 0);
				}
				for (War_perso_data data : War_const.TREE_TURRET_AND_MINE.values()) {
					_mana_sim.gen_sim_dummy(data, 0);
				}
				for (War_perso_data data : War_const.WAR_FOE_REINFORCE_DATA) {
					_mana_sim.gen_sim_dummy(data, 0);
				}
				// Runs only after all three dummy loops, so the dummies exist before load_war
				// receives the two generated teams.
				_ref_mana_war
						.get()
						.load_war(_mana_team.gen_war_team(War_const.WAR_FEN_T_DATA),
								_mana_team.gen_war_team(War_const.WAR_FOE_T_DATA));
				break;
			}
			default: {

			}
			}
			// Sent for every ID, including ones that load nothing, so each what -1 is paired with
			// a what 4.
			Message msg1 = new Message();
			msg1.what = 4;
			_handler.sendMessage(msg1);
		}
	}
}
