/*
 * Checks Map_pak's per-type chessman animations, its copied map position and move offset, and its
 * attack limit. Each test builds its own Map_pak.
 */
package core.persona.gen_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.anime.cons.Anime_Const.CM_ANIME;
import core.anime.model.Summon;
import core.general.model.Dual;

import org.junit.Test;

public class Map_pak_Test {

	@Test
	public void chessman_animation_is_the_stored_one_of_the_type() {
		Map_pak pak = new Map_pak(new Dual());
		Summon stand = new Summon(), up = new Summon();
		pak.put(CM_ANIME.STAND, stand);
		pak.put(CM_ANIME.MV_UP, up);
		// Animations are stored but none is current until set_anime_type.
		assertNull(pak.get_chessman_summ());
		pak.set_anime_type(CM_ANIME.MV_UP);
		assertSame(up, pak.get_chessman_summ());
		pak.set_anime_type(CM_ANIME.DEAD);
		assertSame("none stored for DEAD: the current one stays", up, pak.get_chessman_summ());
		pak.set_anime_type(CM_ANIME.STAND);
		assertSame(stand, pak.get_chessman_summ());
	}

	@Test
	public void map_pos_is_a_copy_and_move_temp_resets() {
		Dual shared = new Dual(2, 3);
		Map_pak pak = new Map_pak(shared);
		// Changing the Dual passed in doesn't move the pak, so the constructor keeps its own copy.
		shared.incre_x(5);
		assertEquals(new Dual(2, 3), pak.get_map_pos());
		// The offset is changed in place through the getter before it is reset.
		pak.get_move_temp().incre_XY(4, 4);
		pak.reset_move_temp();
		assertEquals(new Dual(0, 0), pak.get_move_temp());
	}

	@Test
	public void attacks_are_unbounded_until_bounded_once() {
		Map_pak pak = new Map_pak(new Dual());
		// With no bound set, attacks are unlimited.
		pak.atked();
		pak.atked();
		assertTrue(pak.can_atk());
		pak.reset_atk_limit();
		// The bound allows one attack and is lifted again by reset_atk_limit.
		pak.bounds_once_atk();
		assertTrue(pak.can_atk());
		pak.atked();
		assertFalse(pak.can_atk());
		pak.reset_atk_limit();
		assertTrue(pak.can_atk());
	}
}
