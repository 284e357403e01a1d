/*
 * Checks that scripts fire on combat events. A condition met by a tap queues its script,
 * data_update runs one ready script per frame and reports its callback, and a script called by
 * another runs on the frame after it.
 */
package core.CC.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.util.Team_mana;
import core.script.cons.Script_const.SCRI_cmd_type;
import core.script.cons.Script_const.SCRI_condi_type;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// the in-combat scripts: latched conditions, one script a frame, the callbacks Map_Mana reads
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CC_Mana_Script_Test {

	/**
	 * Every script gets IN_COBMAT, which check_ready treats as met on entry, plus one condition
	 * with null args, which matches any event of its type.
	 */
	private static Script script(int id, SCRI_condi_type condi, Scri_cmd... cmd_s) {
		Script scri = new Script();
		scri.set_id(id);
		scri.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, null));
		scri.add_condi(new Scri_condi(condi, null));
		for (Scri_cmd cmd : cmd_s)
			scri.add_cmd(cmd);
		return scri;
	}

	@Test
	public void picking_nova_opens_an_avg_then_the_called_script_returns_to_the_map_a_frame_later() {
		CC_Mana cc = CC_Mana.get_instance();
		cc.set_scene_id(0);
		cc.add_scripts(new ArrayList<>(List.of(
				script(3, SCRI_condi_type.NOVA_SELE, new Scri_cmd(SCRI_cmd_type.START_AVG, new int[] { 3 }),
						new Scri_cmd(SCRI_cmd_type.CALL_SCRIPT, new int[] { 7 })),
				script(7, SCRI_condi_type.WAIT_CALL_IN_COMBAT, new Scri_cmd(SCRI_cmd_type.RETURN_MAP, null)))));
		cc.start_combat(Team_mana.get_instance().__extra_gen_team(), Team_mana.get_instance().__extra_gen_FOE(), true, BATTLE_mode.CC);
		// Both scripts wait on NOVA_SELE or a call, so these frames only tick the chrono.
		for (int i = 0; i < 5; i++)
			assertFalse("nothing met yet", cc.data_update(false));
		cc.on_down(175, 12); // START
		cc.on_release(175, 12);
		cc.on_down(200, 620); // NOVA
		// The NOVA tap fired NOVA_SELE and moved script 3 to the run queue; this frame runs it,
		// which sets the START_AVG callback and unlocks script 7 through CALL_SCRIPT.
		assertTrue("its script runs on the next frame", cc.data_update(false));
		assertEquals("START_AVG", 0, cc.get_combat_callback().get_x());
		assertEquals(3, cc.get_combat_callback().get_y());
		cc.clear_callback();
		assertNull(cc.get_combat_callback());
		// on_avg true returns before any script runs.
		assertFalse("paused under the AVG", cc.data_update(true));
		// Script 7 runs now, one frame after script 3.
		assertTrue(cc.data_update(false));
		assertEquals("RETURN_MAP", -1, cc.get_combat_callback().get_x());
	}
}
