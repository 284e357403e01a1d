/*
 * Checks Civ_pak's bounded HP and stamina, the stamina barrier, pulsed stamina changes, and the
 * state of a new Civ_pak. Each test builds its own instance, so no state is shared between them.
 */
package core.persona.gen_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.general.model.Dual;
import core.persona.cons.Persona_const;

import org.junit.Test;

public class Civ_pak_Test {

	@Test
	public void hp_stays_within_zero_and_max() {
		// Only the third argument, 40, is checked here, as both the current and the maximum HP.
		Civ_pak civ = new Civ_pak(5, 3, 40, (byte) 1, 2, "fen");
		assertEquals("starts at max", 40, civ.get_hp_cur());
		// 40 - 15 = 25; adding 100 then stops at 40, and taking 100 stops at 0 instead of going
		// negative.
		civ.hp_decre(15);
		assertEquals(25, civ.get_hp_cur());
		civ.hp_incre(100);
		assertEquals(40, civ.get_hp_cur());
		civ.hp_decre(100);
		assertEquals(0, civ.get_hp_cur());
		// The second argument sets the maximum HP.
		civ.set_hp(10, 60);
		assertEquals(60, civ.get_hp_maxi());
	}

	@Test
	public void stamina_stays_within_bounds_and_holds_the_barrier() {
		Civ_pak civ = new Civ_pak();
		int max = civ.get_stm_max();
		assertEquals(max, civ.get_stm_cur());
		civ.stami_incre_SIMPLE(5);
		// Stamina already at max stays at max.
		assertEquals(max, civ.get_stm());
		// Taking max - 1 leaves 1, and the barrier holds while any stamina is left.
		civ.stami_decre_SIMPLE(max - 1);
		assertTrue(civ.stami_barrier());
		civ.stami_decre_SIMPLE(5);
		assertEquals(0, civ.get_stm_cur());
		assertFalse("no stamina: the barrier breaks", civ.stami_barrier());
		civ.stami_full();
		assertEquals(max, civ.get_stm_cur());
	}

	@Test
	public void stamina_pulse_changes_it_once_per_full_pulse() {
		Civ_pak civ = new Civ_pak();
		civ.stami_decre_PULSE(1);
		civ.stami_incre_PULSE(1);
		assertEquals("no pulse: no change", civ.get_stm_max(), civ.get_stm_cur());
		civ.set_stm_pulse(new Dual(0, 3));
		// Five calls give one drop of 2, and the sixth call a second drop.
		for (int i = 0; i < 5; i++)
			civ.stami_decre_PULSE(2);
		assertEquals(civ.get_stm_max() - 2, civ.get_stm_cur());
		civ.stami_decre_PULSE(2);
		assertEquals(civ.get_stm_max() - 4, civ.get_stm_cur());
	}

	@Test
	public void defaults_before_anything_is_set() {
		Civ_pak civ = new Civ_pak();
		assertEquals(Persona_const.VITAL_sta.ALIVE, civ.get_vital_status());
		assertEquals(Persona_const.HURT_sta.NONO, civ.get_hurt_status());
		assertEquals(Persona_const.NOVA_SPE_sta.NONO_NOT_NOVA, civ.get_nova_spe_sta());
		assertNotNull(civ.get_ctrl_mode());
		assertTrue(civ.get_hp_maxi() > 0);
		assertTrue(civ.get_dummy_DMG_s().isEmpty() && civ.get_dummy_PUREBRAND_s().isEmpty()
				&& civ.get_hubi_item_id_s().isEmpty());
		assertNull(civ.get_tempo_dmg_IDP());
		// Filling the freeze counter to CRE_FREEZ_LIMIT makes check_full true.
		civ.get_cre_freez().incre_x(Persona_const.CRE_FREEZ_LIMIT);
		assertTrue(civ.get_cre_freez().check_full());
		civ.get_nova_stay().incre_x(4);
		// Resetting for STAY sets the stay counter back to 0.
		civ.reset_nova_ct_modi(Persona_const.NOVA_SPE_sta.STAY);
		assertEquals(0, civ.get_nova_stay().get_x());
	}
}
