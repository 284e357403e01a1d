/*
 * Exercises the close-combat singleton CC_Mana the way the game thread drives it. Each test builds
 * an own team and a foe team through Team_mana and starts a combat. It then feeds taps as
 * on_down/on_release pairs at screen points and advances the fight one data_update(false) call at
 * a time. frames_until is the shared loop: it returns as soon as a condition holds or after a
 * bounded number of frames, so tests assert that a state is reached without pinning the exact
 * frame. Before each test, start sets scene 0 ahead of any start_combat. The last test repeats
 * that order after release.
 */
package core.CC.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.persona.cons.Persona_const.BATTLE_fact;
import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.cons.Persona_const.BATTLE_state;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Team_mana;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// the combat's rules, driven frame by frame as the game thread drives them
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CC_Mana_Test {
	/**
	 * The singleton's fight state carries from call to call within a test; only release followed
	 * by a new get_instance gives a fresh one.
	 */
	private CC_Mana _cc;
	private Team _left, _right;

	@Before
	public void start() {
		// Members are later found by their DUMMY id, not by their position in the team.
		_left = Team_mana.get_instance().__extra_gen_team();
		_right = Team_mana.get_instance().__extra_gen_FOE();
		_cc = CC_Mana.get_instance();
		// The scene id is set here, before any start_combat call in a test body.
		_cc.set_scene_id(0);
	}

	/**
	 * Press and release come at the same point with no frame between them, so all handling happens
	 * inside the two calls.
	 */
	private void tap(int x, int y) {
		_cc.on_down(x, y);
		_cc.on_release(x, y);
	}

	/**
	 * Stops early once the condition holds, then checks it once more, so true means it held within
	 * 0 to max frames; passing () -> false turns it into a fixed count of frames.
	 */
	private boolean frames_until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			_cc.data_update(false);
		return condition.getAsBoolean();
	}

	/**
	 * Linear search by DUMMY id; returns null when no member has that id, so a caller
	 * dereferencing the result would throw.
	 */
	private Dummy member(Team team, int dummy_id) {
		for (Dummy d : team.get_members())
			if (d.get_civ_pak().get_DUMMY_id() == dummy_id)
				return d;
		return null;
	}

	/**
	 * A side counts as engaged when Team_mana reports at least one of its members engaging.
	 */
	private boolean any_engaged(Team team) {
		return !Team_mana.get_instance().get_engaging_team(team).isEmpty();
	}

	@Test
	public void the_picked_attacker_dashes_to_the_picked_target_hits_it_comes_back_and_the_foes_take_their_turn() {
		// The true here gives the first turn to the left team; the test that passes false sees the
		// foes move first.
		_cc.start_combat(_left, _right, true, BATTLE_mode.CC);
		// Dummy 8 on the own side is the attacker and dummy 5 on the foe's side is the target.
		Dummy mgk = member(_left, 8), cre = member(_right, 5);
		// Both values are captured before any tap, so later checks compare against the pre-attack
		// position and hp.
		int home_y = mgk.get_bat_y(), hp = cre.get_civ_pak().get_hp_cur();
		assertEquals("the MGK, which the war shares, keeps its own avatar", 7, mgk.get_civ_pak().get_avatar_self_id());
		tap(175, 12); // START
		tap(260, 620); // own A1: MGK
		tap(200, 680); // foe B2: CRE
		assertTrue("engaged on the CRE", mgk.get_bpak().is_engaged());
		// The dash counts once the attacker is more than 100 below home_y, within 20 frames.
		assertTrue("dashes in", frames_until(() -> mgk.get_bat_y() > home_y + 100, 20));
		assertTrue("its CQC hurts the CRE", frames_until(() -> cre.get_civ_pak().get_hp_cur() < hp, 60));
		assertTrue("comes back home", frames_until(() -> !mgk.get_bpak().is_engaged(), 100));
		// The return must land on the exact starting y, not merely near it.
		assertEquals(home_y, mgk.get_bat_y());
		// Within 5 frames after the attacker disengages, the turn passes to a foe.
		assertTrue("a foe attacks next", frames_until(() -> any_engaged(_right), 5));
	}

	@Test
	public void picks_need_start_a_member_in_the_cell_and_back_cancels() {
		_cc.start_combat(_left, _right, true, BATTLE_mode.CC);
		tap(260, 620);
		tap(200, 680);
		// Three frames give a pick made before START the chance to engage if it were accepted.
		frames_until(() -> false, 3);
		assertFalse("no pick before START", any_engaged(_left));
		tap(175, 12);
		tap(260, 680); // own A2 is empty
		tap(140, 620); // C1: empty on our side, a zombie on theirs
		assertFalse("an empty cell picks no attacker", any_engaged(_left));
		tap(260, 620);
		tap(175, 12); // BACK
		tap(200, 680);
		assertFalse("back drops the attacker", any_engaged(_left));
		// Killing the attacker and then repeating START, own cell and foe cell checks that a dead
		// member cannot be picked.
		member(_left, 8).set_VITAL(VITAL_sta.DEAD);
		tap(175, 12);
		tap(260, 620);
		tap(200, 680);
		assertFalse("a dead member picks no attacker", any_engaged(_left));
	}

	@Test
	public void foes_start_when_they_attack_first() {
		// With false the foes hold the first turn, and a single frame is enough for one of them to
		// engage.
		_cc.start_combat(_left, _right, false, BATTLE_mode.CC);
		_cc.data_update(false);
		assertTrue(any_engaged(_right));
		assertFalse(any_engaged(_left));
	}

	@Test
	public void the_chrono_ends_the_fight_with_no_callback_and_waits_during_an_avg() {
		_cc.start_combat(_left, _right, true, BATTLE_mode.CC);
		// With a chrono of 2, the data_update(true) call does not count down; the next two calls
		// do, and the second of them reports the end.
		_cc.set_chrono(2);
		assertFalse(_cc.data_update(true));
		assertFalse(_cc.data_update(false));
		assertTrue(_cc.data_update(false));
		assertNull(_cc.get_combat_callback());
		assertTrue("stays ended", _cc.data_update(false));
	}

	@Test
	public void the_fight_ends_when_a_side_is_down_and_a_new_one_starts_afresh() {
		_cc.start_combat(_left, _right, true, BATTLE_mode.CC);
		for (Dummy d : _right.get_members())
			d.set_VITAL(VITAL_sta.DEAD);
		assertFalse("not before the death anime locks them, as Map's is_all_dead wants", _cc.data_update(false));
		for (Dummy d : _right.get_members()) {
			d.set_FACT(BATTLE_fact.DEAD_FACT);
			d.set_STATE(BATTLE_state.LOCKED);
		}
		// Once every foe carries DEAD_FACT and LOCKED, as after its death anime, the next frame
		// reports the end.
		assertTrue(_cc.data_update(false));
		// After release, the next get_instance is set up again and the new fight against a new foe
		// team must not start out ended.
		_cc.release();
		CC_Mana cc = CC_Mana.get_instance();
		cc.set_scene_id(0);
		cc.start_combat(_left, Team_mana.get_instance().__extra_gen_FOE(), true, BATTLE_mode.CC);
		assertFalse(cc.data_update(false));
	}
}
