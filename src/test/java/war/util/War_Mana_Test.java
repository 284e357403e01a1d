/*
 * Drives the War_Mana singleton with touches and frames issued directly from the test thread, on a
 * war loaded from the WAR_FEN_T_DATA and WAR_FOE_T_DATA teams. Before each test, load_war loads
 * the war and seeds the private _r with Random(7) so random choices repeat. It then paints once
 * onto a 480 x 800 bitmap and taps four times at 200,100 until the state is DEFAULT; release runs
 * after each test. get and set reach private fields by name, and cards, fast_items and combo_score
 * build on them. Tests then compare money, member counts, NINE_GRID squares and CW states after a
 * fixed or bounded number of data_update frames.
 */
package war.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import constants.Pos_const.NINE_GRID;

import core.CC.gen_model.Simpak;
import core.persona.cons.Crys_Pak_Const.ENDING_mod;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.cons.Persona_const.WAR_zone;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.sys.util.SM_mana;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import obnolia.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import war.cons.War_Item_const.ITEM_type;
import war.cons.War_const;
import war.cons.War_const.WAR_DUMMY_type;
import war.cons.War_const.WAR_state;
import war.model.Score_pak;
import war.model.Sim_card;
import war.model.War_Item;

// the war's rules on a war loaded as TD_war_load loads it, driven through War_Mana's own
// on_down / on_scroll / on_release / data_update from the test thread; reflection reads or sets state only
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class War_Mana_Test {
	// screen points: squares (columns A/B/C at x 280/210/140, rows 1-6 at y 240..590), cards, fast items, chest
	private static final int A = 280, B = 210, C = 140;
	/**
	 * The y of two card rows: CARD_TBF costs 100, and CARD_HUA is one that the starting 300 cannot
	 * pay.
	 */
	private static final int CARD_TBF = 23, CARD_HUA = 207;
	/**
	 * Set by load_war, so after a reload within a test the helpers act on the newly loaded war.
	 */
	private War_Mana _war;
	/**
	 * Assigned inside load_war's call to load_war on the war, so a reload refreshes both teams.
	 */
	private Team _ply, _foe;

	@Before
	public void load() {
		_war = load_war();
	}

	@After
	public void release() {
		_war.release();
	}

	private War_Mana load_war() {
		Team_mana teams = Team_mana.get_instance();
		War_Mana war = War_Mana.get_instance();
		war.load_war(_ply = teams.gen_war_team(War_const.WAR_FEN_T_DATA), _foe = teams.gen_war_team(War_const.WAR_FOE_T_DATA));
		// _war must point at the new war before set writes _r into it.
		_war = war;
		set("_r", new Random(7));
		war.paint(new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
		// Four taps at 200,100 page through what precedes play; the assertion that follows fails
		// the setup if the war has not reached DEFAULT.
		for (int page = 0; page < 4; page++)
			tap(200, 100);
		assertEquals(WAR_state.DEFAULT, get("_state"));
		return war;
	}

	/**
	 * Reflective read of a private War_Mana field on the current _war; reflection failures become
	 * AssertionError.
	 */
	private Object get(String name) {
		try {
			Field f = War_Mana.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(_war);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Reflective write into the current _war, with the same error handling as get.
	 */
	private void set(String name, Object value) {
		try {
			Field f = War_Mana.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(_war, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Row n in screen y: row 1 is at 240 and each row is 70 lower, so row 6 is 240 + 350 = 590.
	 */
	private static int row(int n) {
		return 240 + 70 * (n - 1);
	}

	private void tap(int x, int y) {
		_war.on_down(x, y);
		_war.on_release(x, y);
	}

	/**
	 * A drag is a press, a single scroll to the end point and a release there, with no frame in
	 * between.
	 */
	private void drag(int x0, int y0, int x1, int y1) {
		_war.on_down(x0, y0);
		_war.on_scroll(x1, y1);
		_war.on_release(x1, y1);
	}

	/**
	 * Same bounded loop as in the close-combat tests: true when the condition held within max
	 * data_update frames.
	 */
	private boolean frames_until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			_war.data_update();
		return condition.getAsBoolean();
	}

	private void frames(int n) {
		frames_until(() -> false, n);
	}

	private int money() {
		return _ply.get_money_war();
	}

	/**
	 * Returns the war's own list object, not a copy, so later reads see its changes.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<Sim_card> cards() {
		return (ArrayList<Sim_card>) get("_list_card");
	}

	@SuppressWarnings("unchecked")
	private ArrayList<War_Item> fast_items() {
		return (ArrayList<War_Item>) get("_fast_item_s");
	}

	/**
	 * The first member standing on grid, or null when the square is empty.
	 */
	private Dummy at(Team team, NINE_GRID grid) {
		for (Dummy d : team.get_members())
			if (d.get_NINESOME() == grid)
				return d;
		return null;
	}

	// a card tapped, its unit dropped on the square at x,y
	private void summon(int card_y, int x, int y) {
		// The card column lies at x 455; the frame after the drop lets the summon take effect.
		tap(455, card_y);
		tap(x, y);
		frames(1);
	}

	@Test
	public void own_units_move_in_their_ring_swap_with_a_rested_own_unit_and_not_out_of_it() {
		Dummy lead = _ply.get_lead();
		// B6 holds the foe lead and A1 is empty at the start; neither tap should pick anything.
		tap(B, row(6));
		tap(A, row(1));
		assertEquals("a foe's or an empty square picks nothing", WAR_state.DEFAULT, get("_state"));
		drag(B, row(1), B, row(4));
		assertEquals("B4 is out of the ring: no move", NINE_GRID.B_ONE, lead.get_NINESOME());
		// move_cooldown true marks a unit rested enough to move, as the swap checks below rely on;
		// this waits until the lead both stands and is rested.
		assertTrue(frames_until(() -> lead.get_cw_state() == CW_state.STDBING && lead.get_wpak().move_cooldown(), 100));
		drag(B, row(1), B, row(2));
		assertEquals(NINE_GRID.B_TWO, lead.get_NINESOME());
		assertEquals(CW_state.MOVING, lead.get_cw_state());
		assertEquals(WAR_state.DEFAULT, get("_state"));
		assertTrue("walks to its square", frames_until(() -> lead.get_cw_state() == CW_state.STDBING, 100));
		// The zone is recomputed by hand before it is read.
		Dummy_mana.get_instance().update_WAR_zone(lead);
		assertEquals("B2 lies in the own base", WAR_zone.BASE, lead.get_wpak().get_wzone());
		summon(CARD_TBF, B, row(1));
		Dummy unit = at(_ply, NINE_GRID.B_ONE);
		assertNotNull(unit);
		// A freshly summoned unit starts resting, so it cannot take part in a swap yet.
		assertFalse(unit.get_wpak().move_cooldown());
		drag(B, row(2), B, row(1));
		assertEquals("no swap with a unit still resting", NINE_GRID.B_TWO, lead.get_NINESOME());
		// Up to 400 frames for the new unit to rest and the lead to stand.
		assertTrue(frames_until(() -> unit.get_wpak().move_cooldown() && lead.get_cw_state() == CW_state.STDBING, 400));
		drag(B, row(2), B, row(1));
		assertEquals("swapped", NINE_GRID.B_ONE, lead.get_NINESOME());
		assertEquals(NINE_GRID.B_TWO, unit.get_NINESOME());
		assertTrue(frames_until(() -> unit.get_cw_state() == CW_state.STDBING && unit.get_wpak().move_cooldown(), 400));
		// DYING is set by hand; the drag that follows must leave the unit on B2.
		unit.set_VITAL(VITAL_sta.DYING);
		drag(B, row(2), C, row(2));
		assertEquals("a dying unit is not moved", NINE_GRID.B_TWO, unit.get_NINESOME());
	}

	@Test
	public void cards_cost_money_a_card_too_dear_or_dropped_off_the_own_side_summons_nothing() {
		assertEquals(300, money());
		List<Boolean> enable = new ArrayList<>();
		// is_enable is read per card in list order; only the first three are checked against the
		// starting money.
		for (Sim_card card : cards())
			enable.add(card.is_enable());
		assertEquals("100 and 300 within the 300 to start, 500 not", Arrays.asList(true, true, false), enable.subList(0, 3));
		tap(455, CARD_HUA);
		assertEquals("too dear", WAR_state.DEFAULT, get("_state"));
		assertNull(get("_pre_summ_dummy"));
		tap(455, CARD_TBF);
		assertEquals(WAR_state.PRE_SUMMON_DUMMY, get("_state"));
		// B5 lies on the foe's side, so a frame later the pick is dropped without any charge.
		tap(B, row(5));
		frames(1);
		assertEquals("dropped on the foe's side: cancelled", WAR_state.DEFAULT, get("_state"));
		assertEquals(300, money());
		assertEquals(1, _ply.get_member_count());
		summon(CARD_TBF, A, row(2));
		// One TBF summon takes 100, leaving 200, which disables the 300 card.
		assertEquals(200, money());
		assertEquals(2, _ply.get_member_count());
		assertEquals(WAR_DUMMY_type.NORM, at(_ply, NINE_GRID.A_TWO).get_wpak().get_war_dummy_type());
		assertFalse("300 now too dear", cards().get(1).is_enable());
		tap(A, row(1));
		tap(455, CARD_TBF);
		// The drop on A2, where the unit just summoned stands, is refused: no charge and no new
		// member.
		tap(A, row(2));
		frames(1);
		assertEquals("an occupied square takes no unit", 200, money());
		assertEquals(2, _ply.get_member_count());
		tap(455, CARD_TBF);
		// The A2 unit dies while a card is held; after a frame, the drop on C1 must still place a
		// unit.
		at(_ply, NINE_GRID.A_TWO).set_VITAL(VITAL_sta.DEAD);
		frames(1);
		tap(C, row(1));
		frames(1);
		assertNotNull("a death while placing leaves the free squares to place on", at(_ply, NINE_GRID.C_ONE));
	}

	@Test
	public void fast_items_a_turret_a_mine_in_front_of_the_lead_if_free_and_a_heal() {
		ArrayList<War_Item> items = fast_items();
		// Slot 0 is the turret, slot 1 the ATK item used as the mine, and slot 2 the restore.
		assertEquals(Arrays.asList(ITEM_type.TUR, ITEM_type.ATK, ITEM_type.RESTO),
				Arrays.asList(items.get(0).get_type(), items.get(1).get_type(), items.get(2).get_type()));
		tap(455, CARD_TBF);
		tap(B, row(5)); // a card refused first
		// The turret slot at 30,620 puts the war into the same placing state that a card does.
		tap(30, 620);
		assertEquals(WAR_state.PRE_SUMMON_DUMMY, get("_state"));
		tap(C, row(1));
		frames(1);
		assertEquals("the turret costs no money", 300, money());
		// A used slot becomes null while the list keeps its size, so the other slots keep their
		// indexes.
		assertNull("its slot emptied", items.get(0));
		assertEquals(WAR_DUMMY_type.TURRET, at(_ply, NINE_GRID.C_ONE).get_wpak().get_war_dummy_type());
		// This unit on B2 blocks the square in front of the lead on B1, so the mine at 30,695
		// finds no place.
		summon(CARD_TBF, B, row(2));
		War_Item mine = items.get(1);
		tap(30, 695);
		frames(1);
		assertSame("B2 taken: the mine has no square and stays", mine, items.get(1));
		assertTrue(frames_until(() -> _ply.get_lead().get_wpak().move_cooldown() && _ply.get_lead().get_cw_state() == CW_state.STDBING, 100));
		// The lead moves to A1, which makes A2 the square in front of it; A2 is free.
		drag(B, row(1), A, row(1));
		assertTrue(frames_until(() -> _ply.get_lead().get_cw_state() == CW_state.STDBING, 100));
		tap(30, 695);
		frames(1);
		assertNull(items.get(1));
		Dummy set = at(_ply, NINE_GRID.A_TWO);
		assertEquals("laid in front of the lead, unseen", WAR_DUMMY_type.MINE, set.get_wpak().get_war_dummy_type());
		assertFalse(set.get_wpak().is_visible());
		Dummy lead = _ply.get_lead();
		int max = lead.get_civ_pak().get_hp_maxi();
		// The lead is set 300 below its maximum; the heal at 30,765 brings it to 50 below, a gain
		// of 250.
		lead.get_civ_pak().set_hp(max - 300, max);
		tap(30, 765);
		assertNull(items.get(2));
		assertTrue("the heal gives back 250", frames_until(() -> lead.get_civ_pak().get_hp_cur() == max - 50, 200));
	}

	@Test
	public void combo_scores_fill_the_chest_by_levels_its_surplus_pays_and_opening_it_gives_items_or_money() throws Exception {
		// A score of 25 passes the thresholds 10 and 20, so the chest reaches level 2 while
		// _chest_val keeps the full 25 in its x.
		combo_score(25);
		assertEquals("10 then 20 passed: level 2", 2, get("_chest_lv"));
		assertEquals(25, ((core.general.model.Dual) get("_chest_val")).get_x());
		// The chest at 60,405 is tapped with every fast-item slot full, so its 2 levels pay 100
		// each: 300 + 200 = 500.
		tap(60, 405);
		assertEquals("fast items full: the chest pays 100 a level", 500, money());
		assertEquals(0, get("_chest_lv"));
		// 125 reaches CHEST_MAX_LV; the 65 points past 60 pay 20 each, so money becomes 500 +
		// 1300.
		combo_score(125);
		assertEquals("the top level", War_const.CHEST_MAX_LV, get("_chest_lv"));
		assertEquals("past its 60 each point pays 20", 500 + 65 * 20, money());
		tap(30, 695); // the mine frees a slot
		frames(1);
		// With a slot free, the chest opens instead of paying; the item tapped at 70,380 fills
		// slot 1, and the chest closes at level 0.
		tap(60, 405);
		assertTrue(get("_chest_is_open") == Boolean.TRUE);
		tap(70, 380);
		assertEquals("the top chest's turret into the freed slot", 22, fast_items().get(1).get_id());
		assertEquals(Boolean.FALSE, get("_chest_is_open"));
		assertEquals(0, get("_chest_lv"));
	}

	/**
	 * Adds the score straight into the war's Score_pak and raises the private combo flag. It then
	 * waits up to 200 frames for the flag to fall, after which the chest can be read.
	 */
	private void combo_score(int score) {
		((Score_pak) get("_score_pak")).incre_score(score);
		set("_start_combo_count", true);
		assertTrue("the count ends when its time runs out", frames_until(() -> get("_start_combo_count") == Boolean.FALSE, 200));
	}

	@Test
	public void the_foe_lead_once_rested_moves_to_a_square_of_its_ring() {
		Dummy lead = _foe.get_lead();
		// The squares the foe lead may reach from B6.
		List<NINE_GRID> ring = Arrays.asList(NINE_GRID.A_SIX, NINE_GRID.C_SIX, NINE_GRID.A_FIVE, NINE_GRID.B_FIVE, NINE_GRID.C_FIVE);
		assertTrue("moves once rested", frames_until(() -> {
			// Before each frame the move cooldown's x is set to its y, keeping the lead rested,
			// until it leaves B6 or 50 frames pass.
			lead.get_wpak().get_move_cd().set_x(lead.get_wpak().get_move_cd().get_y());
			return lead.get_NINESOME() != NINE_GRID.B_SIX;
		}, 50));
		// The message names the square reached if it lies outside the ring.
		assertTrue("" + lead.get_NINESOME(), ring.contains(lead.get_NINESOME()));
	}

	@Test
	public void hits_hurt_a_held_ending_keeps_the_victim_a_death_ending_plans_its_death() {
		SM_mana sm = SM_mana.get_instance();
		// hit_HIM_war is called directly, with fen carrying the same Simpak of power 2 through
		// set_simpak.
		Dummy fen = _ply.get_lead(), foe = _foe.get_lead();
		Simpak hit = new Simpak();
		hit.set_pow_given(2);
		hit.set_ending_mod(ENDING_mod.HOLD);
		fen.set_simpak(hit);
		int hp = foe.get_civ_pak().get_hp_cur();
		// A null return means no victim is handed over to the caller.
		assertNull("it lives", sm.hit_HIM_war(fen, foe, hit));
		assertTrue("hurt", foe.get_civ_pak().get_hp_cur() < hp);
		assertEquals(CW_state.HURTING, foe.get_cw_state());
		// At 1 hp, a HOLD hit leaves the foe DYING and still returns null.
		foe.get_civ_pak().set_hp(1, foe.get_civ_pak().get_hp_maxi());
		assertNull("held: it stays", sm.hit_HIM_war(fen, foe, hit));
		assertEquals(VITAL_sta.DYING, foe.get_VITAL());
		// The foe lead is read again after the two hits; the DEATH_FLY hit must return that same
		// dummy and record DEATH_FLY as the foe's death plan.
		Dummy other = _foe.get_lead();
		foe.set_VITAL(VITAL_sta.ALIVE);
		foe.get_civ_pak().set_hp(1, foe.get_civ_pak().get_hp_maxi());
		hit.set_ending_mod(ENDING_mod.DEATH_FLY);
		assertSame("a death ending hands the victim over", other, sm.hit_HIM_war(fen, foe, hit));
		assertEquals(ENDING_mod.DEATH_FLY, foe.get_bpak().get_death_plan());
	}

	@Test
	public void the_foe_leads_death_wins_the_own_leads_loses_after_the_ending() {
		// Money before the death, compared afterwards to see the fallen foe's drop.
		int money = money();
		_foe.get_lead().set_VITAL(VITAL_sta.DEAD);
		// The first frame after the death returns -1, meaning no result yet, and empties the foe
		// team.
		assertEquals(-1, _war.data_update());
		assertEquals(0, _foe.get_member_count());
		assertEquals("victory once its anime ends", War_const.RESULT_WIN, result(300));
		assertTrue("the fallen foe drops money", money() > money);
		// Releasing and reloading reassigns _war, _ply and _foe, so the lead killed next belongs
		// to the new war.
		_war.release();
		load_war();
		_ply.get_lead().set_VITAL(VITAL_sta.DEAD);
		assertEquals("defeat", War_const.RESULT_FAIL, result(300));
	}

	// the first result data_update hands back, -1 if none within max frames
	private int result(int max) {
		// Starts at -1 and stops at the first frame that returns anything else.
		int result = -1;
		for (int i = 0; i < max && result == -1; i++)
			result = _war.data_update();
		return result;
	}
}
