/*
 * Drives the Map_Mana singleton as the game thread would: screen taps through on_down and
 * on_release, button taps, and frames through data_update. It also covers the foe phase, the
 * scripts and zooming. load refills the singleton with a mission's teams and scripts, and the
 * varargs form then runs frames until the map is idle, so each test starts from DEFAULT. Private
 * state is read by reflection through get, and run_to steps frames until a state is reached. The
 * instance lives on between tests, so load has to re-init the map and close an option panel left
 * open by an earlier test.
 */
package core.map.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.avg.cons.AVG_Const.AVG_id;
import core.general.model.Dual;
import core.map.cons.Map_const.MAP_state;
import core.persona.cons.Mis_const.MISSION_indi;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Team_const.TEAM_state;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Mis_fac;
import core.script.cons.Script_const.SCRI_cmd_type;
import core.script.cons.Script_const.SCRI_condi_type;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;
import core.script.until.Script_Fac;

import android.graphics.Matrix;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import model.map.Case_crys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// the map's rules as the game thread drives them: taps, buttons, phases, the foe AI, the scripts
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Map_Mana_Test {
	/**
	 * Taken afresh in each load; every test must call load before anything else.
	 */
	private Map_Mana _map;

	// mission 1's teams (FEN 2,5; NOVA 2,6; the cleaner 1,10 without AP; zombies 3,5 and 5,4) with the given scripts
	private void load(MISSION_indi mis, ArrayList<Script> scri_s) {
		_map = Map_Mana.get_instance();
		// Teams and scripts are added after init_map, and set_initing(false) comes only once they
		// are all in.
		_map.init_map(0);
		for (Team team : Mis_fac.get_instance().load_mission_team(mis))
			_map.add_team(team);
		_map.set_script_s(scri_s);
		_map.set_initing(false);
	}

	private void load(Script... scri_s) {
		load(MISSION_indi.FEN_M1, new ArrayList<>(List.of(scri_s)));
		// Up to 600 frames, until the state is DEFAULT and _pre_run_script_s is empty, so scripts
		// without conditions have already run. The two-argument load skips this so a test can step
		// those scripts frame by frame.
		for (int i = 0; i < 600 && !(state() == MAP_state.DEFAULT && this.<ArrayList<Script>>get("_pre_run_script_s").isEmpty()); i++)
			_map.data_update(false);
		if (_map.is_show_option()) // the singleton keeps it from the last mission
			tap(15, 755);
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String name) {
		try {
			Field f = Map_Mana.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(_map);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private MAP_state state() {
		return get("_state");
	}

	/**
	 * Checks before each frame, so it returns true at once if the map is already in that state. It
	 * returns false after 600 frames without reaching it.
	 */
	private boolean run_to(MAP_state state) {
		for (int i = 0; i < 600; i++) {
			if (state() == state)
				return true;
			_map.data_update(false);
		}
		return state() == state;
	}

	// a cell's centre on screen at the first zoom
	private void tap_cell(int col, int row) {
		// The x axis runs mirrored, with column 7 on the left: (2,5) lands on (330,330), and the
		// command buttons sit 44 px left and right of that point.
		tap((7 - col) * 60 + 30, row * 60 + 30);
	}

	private void tap(int x, int y) {
		_map.on_down(x, y);
		_map.on_release(x, y);
	}

	/**
	 * Returns null when no team matches, which the reinforce and merge checks rely on.
	 */
	private Team team(Field_role field, int id) {
		for (Team team : _map.get_team_s())
			if (team.get_field_role() == field && team.get_id() == id)
				return team;
		return null;
	}

	/**
	 * A script with a single command and no conditions.
	 */
	private static Script script(SCRI_cmd_type type, int... args) {
		Script scri = new Script();
		scri.add_cmd(new Scri_cmd(type, args));
		return scri;
	}

	@Test
	public void a_tap_selects_an_own_team_with_ap_and_nothing_else() {
		load();
		assertEquals(Field_role.OWN, _map.get_cur_field());
		tap_cell(2, 5);
		assertEquals(MAP_state.SHOW_TEAM_CMDS, state());
		assertSame(team(Field_role.OWN, 0), get("_select_team"));
		assertEquals(new Dual(2, 5), _map.get_cursor());
		// The cursor still follows taps on empty cells.
		tap_cell(1, 10); // the cleaner has no AP
		assertEquals(MAP_state.DEFAULT, state());
		assertNull(get("_select_team"));
		tap_cell(3, 5); // a zombie
		assertEquals(MAP_state.DEFAULT, state());
		tap_cell(4, 8); // nobody
		assertEquals(MAP_state.DEFAULT, state());
		assertEquals(new Dual(4, 8), _map.get_cursor());
	}

	@Test
	public void move_shows_the_area_a_tap_in_it_makes_the_path_and_the_team_walks_it() {
		load();
		Team fen = team(Field_role.OWN, 0);
		int ap = fen.get_ap();
		tap_cell(2, 5);
		// MOVE sits 44 px left of the selected cell's centre.
		tap(330 - 44, 330); // MOVE
		assertEquals(MAP_state.SELEC_MOVE_POS, state());
		ArrayList<Case_crys> area = get("_move_area");
		for (Case_crys c : area) {
			// Manhattan distance from FEN's (2,5) within its AP.
			assertTrue(c + " within the AP", Math.abs(c.get_X() - 2) + Math.abs(c.get_Y() - 5) <= ap);
			// The zombie's (3,5) and NOVA's (2,6) are taken cells and stay out of the area.
			assertFalse(c + " taken", c.get_X() == 3 && c.get_Y() == 5 || c.get_X() == 2 && c.get_Y() == 6);
		}
		tap_cell(7, 13); // out of reach
		assertTrue(this.<ArrayList<Case_crys>>get("_path_s").isEmpty());
		// Two rows straight up from (2,5), so the path has 2 steps.
		tap_cell(2, 3);
		ArrayList<Case_crys> path = get("_path_s");
		assertEquals(2, path.size());
		// A single tap anywhere confirms the path once one exists.
		_map.on_single_tap_up(0, 0);
		assertEquals(MAP_state.MOVE, state());
		assertEquals(TEAM_state.MOVING, fen.get_state());
		assertTrue(run_to(MAP_state.DEFAULT));
		assertEquals(new Dual(2, 3), fen.get_map_pos());
		assertEquals("a step an AP", ap - 2, fen.get_ap());
		// a single tap without a path gives up the move
		tap_cell(2, 3);
		// FEN now stands at (2,3), whose centre is (330,210), so MOVE is at (286,210).
		tap(330 - 44, 210);
		assertEquals(MAP_state.SELEC_MOVE_POS, state());
		tap_cell(7, 13);
		_map.on_single_tap_up(0, 0);
		assertEquals(MAP_state.DEFAULT, state());
	}

	@Test
	public void attack_reaches_3_cells_a_foe_in_range_opens_the_combat_else_it_is_dropped() {
		load();
		tap_cell(2, 5);
		tap(330 + 44, 330); // ATK
		assertEquals(MAP_state.SELEC_COMBAT_TARG, state());
		ArrayList<Case_crys> area = get("_move_area");
		// The radius-3 diamond has 25 cells; only (-1,5) falls off the map, and FEN's own cell
		// stays in the 24.
		assertEquals("a diamond of 3 round 2,5 less the cell past column 0", 24, area.size());
		// (2,9) is 4 away, outside the area, so the tap is ignored and the attack stays open.
		tap_cell(2, 9); // out of range: nothing
		assertEquals(MAP_state.SELEC_COMBAT_TARG, state());
		tap_cell(2, 7); // in range, nobody
		assertEquals(MAP_state.DEFAULT, state());
		tap_cell(2, 5);
		tap(330 + 44, 330);
		// Its own cell is in range but holds no foe, so the attack is dropped.
		tap_cell(2, 5); // itself
		assertEquals(MAP_state.DEFAULT, state());
		tap_cell(2, 5);
		tap(330 + 44, 330);
		// |5-2| + |4-5| = 4, one more than the reach.
		tap_cell(5, 4); // the far zombie, 4 away
		assertEquals(MAP_state.SELEC_COMBAT_TARG, state());
		// The adjacent zombie starts the combat and adds one to each side's counter.
		tap_cell(3, 5);
		assertEquals(MAP_state.COMBAT, state());
		assertSame(team(Field_role.FOE, 0), get("_target_team"));
		assertEquals(1, team(Field_role.OWN, 0).get_atk_count());
		assertEquals(1, team(Field_role.FOE, 0).get_def_count());
	}

	@Test
	public void next_and_prev_cycle_through_the_own_teams() {
		load();
		// With nothing selected, NEXT starts at own team 0.
		tap(447, 750); // NEXT
		assertSame(team(Field_role.OWN, 0), get("_select_team"));
		tap(447, 750);
		assertSame(team(Field_role.OWN, 1), get("_select_team"));
		tap(447, 674); // PREV
		// From team 1, PREV goes to 0 and then wraps to team 2, the cleaner, so NEXT and PREV also
		// pick a team without AP.
		tap(447, 674);
		assertSame("wraps to the last", team(Field_role.OWN, 2), get("_select_team"));
		// NEXT from the last own team wraps back to team 0.
		_map.on_down(447, 750);
		_map.on_release(447, 750);
		assertSame(team(Field_role.OWN, 0), get("_select_team"));
	}

	@Test
	public void option_shows_phase_and_title_only_in_default_tac_echo_toggles() {
		load();
		// The same point toggles the tactical echo on and off.
		tap(452, 526);
		assertTrue(_map.is_show_tac_echo());
		tap(452, 526);
		assertFalse(_map.is_show_tac_echo());
		tap(115, 595); // PHASE not shown yet
		assertEquals(Field_role.OWN, _map.get_cur_field());
		tap_cell(2, 5);
		tap(15, 755); // OPTION while the commands show
		assertFalse(_map.is_show_option());
		// An empty cell clears the selection and returns to DEFAULT, so the option panel can open.
		tap_cell(4, 8);
		tap(15, 755);
		assertTrue(_map.is_show_option());
		tap(75, 595); // TITLE
		assertEquals(new Dual(-2, 0), _map.get_map_callback());
		// data_update returns true while a callback is pending and false once it is cleared.
		assertTrue(_map.data_update(false));
		_map.clear_callback();
		assertFalse(_map.data_update(false));
	}

	@Test
	public void phase_hands_over_to_the_foe_whose_ai_attacks_the_nearest_own_team_in_reach() {
		load();
		tap(15, 755);
		tap(115, 595); // PHASE
		assertEquals(Field_role.FOE, _map.get_cur_field());
		assertFalse(_map.is_show_option());
		// Foe 0 at (3,5) is next to FEN at (2,5).
		tap_cell(2, 5); // the player's taps do nothing in the foe phase
		assertNull(get("_select_team"));
		assertTrue(run_to(MAP_state.COMBAT));
		assertSame("the zombie next to FEN", team(Field_role.FOE, 0), get("_select_team"));
		assertSame(team(Field_role.OWN, 0), get("_target_team"));
		assertEquals(1, team(Field_role.FOE, 0).get_atk_count());
	}

	@Test
	public void a_foe_out_of_reach_walks_towards_the_nearest_then_the_turn_comes_back() {
		// ACTION_END 0,0 ends own team 0 below, so by the same pattern 1,0 ends foe 0 and leaves
		// z_b as the foe that acts.
		load(script(SCRI_cmd_type.ACTION_END, 1, 0));
		Team z_b = team(Field_role.FOE, 1);
		// z_b starts at (5,4), 4 away from FEN.
		int dis = Math.abs(z_b.get_map_pos().get_x() - 2) + Math.abs(z_b.get_map_pos().get_y() - 5);
		tap(15, 755);
		tap(115, 595);
		assertTrue(run_to(MAP_state.MOVE));
		assertSame(z_b, get("_select_team"));
		assertTrue(run_to(MAP_state.DEFAULT));
		assertTrue("closer", Math.abs(z_b.get_map_pos().get_x() - 2) + Math.abs(z_b.get_map_pos().get_y() - 5) < dis);
		// Up to 2000 frames, enough for the foe phase to finish and hand the turn back.
		for (int i = 0; i < 2000 && _map.get_cur_field() != Field_role.OWN; i++)
			_map.data_update(false);
		assertEquals("a new turn", 1, _map.get_turn());
		assertEquals(Field_role.OWN, _map.get_cur_field());
		// The new turn takes z_b out of END.
		assertNotEquals(TEAM_state.END, z_b.get_state());
	}

	@Test
	public void a_foe_with_no_ap_to_move_ends_and_the_turn_comes_back() {
		load(script(SCRI_cmd_type.ACTION_END, 1, 0));
		tap(15, 755);
		tap(115, 595);
		Team z_b = team(Field_role.FOE, 1);
		// A negative increment of its whole AP leaves z_b with 0.
		z_b.incrc_ap(-z_b.get_ap());
		for (int i = 0; i < 2000 && _map.get_cur_field() != Field_role.OWN; i++)
			_map.data_update(false);
		assertEquals(Field_role.OWN, _map.get_cur_field());
	}

	@Test
	public void scripts_without_conditions_run_one_a_frame_in_default() {
		Script end = script(SCRI_cmd_type.ACTION_END, 0, 0);
		// Without the frames of the varargs load, the scripts wait in the pre-run list and
		// get_script_s is already empty.
		load(MISSION_indi.FEN_M1, new ArrayList<>(List.of(end, script(SCRI_cmd_type.ACTION_END, 0, 1))));
		assertTrue(_map.get_script_s().isEmpty());
		run_to(MAP_state.DEFAULT);
		// After DEFAULT, each frame runs one pre-run script in order: the first ends team 0 and
		// sets its AP to 0, while team 1 waits for the next frame.
		_map.data_update(false);
		assertEquals(TEAM_state.END, team(Field_role.OWN, 0).get_state());
		assertEquals(0, team(Field_role.OWN, 0).get_ap());
		assertNotEquals(TEAM_state.END, team(Field_role.OWN, 1).get_state());
		_map.data_update(false);
		assertEquals(TEAM_state.END, team(Field_role.OWN, 1).get_state());
	}

	@Test
	public void mission_0_opens_its_scene_then_the_called_script_opens_the_combat_and_the_next_waits() {
		// The mission's own scripts, as the factory builds them.
		load(MISSION_indi.FEN_M1_BEFORE, Script_Fac.get_instance().gen_script(MISSION_indi.FEN_M1_BEFORE));
		Dual avg = null;
		// Frames run until data_update reports a callback, which is the scene request.
		for (int i = 0; i < 600 && avg == null; i++)
			if (_map.data_update(false))
				avg = _map.get_map_callback();
		assertEquals(new Dual(0, AVG_id.EID_FEN_ANGRY_PRE.ordinal()), avg);
		_map.clear_callback();
		assertFalse("paused under the scene", _map.data_update(true));
		assertTrue(run_to(MAP_state.COMBAT));
		assertEquals("only b2 is left, waiting for the combat's end", 1, _map.get_script_s().size());
		assertFalse(_map.get_script_s().get(0).contains_condi_type(SCRI_condi_type.WAIT_CALL));
	}

	@Test
	public void a_called_script_with_conditions_left_waits() {
		Script called = script(SCRI_cmd_type.ACTION_END, 0, 0);
		called.set_id(5);
		called.add_condi(new Scri_condi(SCRI_condi_type.WAIT_CALL, null));
		called.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT, null));
		// CALL_SCRIPT 5 clears the called script's WAIT_CALL, but its AFTER_COMBAT condition still
		// holds it, so its ACTION_END doesn't run.
		load(script(SCRI_cmd_type.CALL_SCRIPT, 5), called);
		_map.data_update(false);
		assertTrue(_map.get_script_s().contains(called));
		assertNotEquals(TEAM_state.END, team(Field_role.OWN, 0).get_state());
	}

	@Test
	public void reinforce_brings_in_a_waiting_team_and_merge_and_split_move_members() {
		// Both scripts have no conditions, so they run during load's frames.
		load(script(SCRI_cmd_type.REINFORCE, 1, 1), script(SCRI_cmd_type.TEAM_MERGE, 0, 0, 1));
		assertEquals("the second waiting foe, the CRE, has come", TEAM_state.STANDBY, team(Field_role.FOE, 3).get_state());
		assertNull("the first still waits", team(Field_role.FOE, 2));
		Team fen = team(Field_role.OWN, 0);
		assertNull("NOVA's team is gone", team(Field_role.OWN, 1));
		assertEquals("FEN and NOVA", 2, fen.get_members().size());
		Dummy nova = fen.get_members().get(fen.get_members().size() - 1);
		int nova_id = nova.get_civ_pak().get_DUMMY_id();
		// The split runs on the next frame.
		_map.set_script_s(new ArrayList<>(List.of(script(SCRI_cmd_type.TEAM_SPLIT, 0, 0, nova_id))));
		_map.data_update(false);
		// The split-off team takes NOVA's dummy id as its team id and stands on FEN's cell.
		Team split = team(Field_role.OWN, nova_id);
		assertEquals(List.of(nova), split.get_members());
		assertEquals(fen.get_map_pos(), split.get_map_pos());
		assertFalse(fen.get_members().contains(nova));
	}

	@Test
	public void return_title_and_field_all_down_reinforcements() {
		Script down = script(SCRI_cmd_type.REINFORCE, 1, 0);
		// This condition keeps the script in the list while neither side is all down.
		down.add_condi(new Scri_condi(SCRI_condi_type.FIELD_ALL_DOWN, null));
		load(script(SCRI_cmd_type.RETURN_TITLE), down);
		// RETURN_TITLE ran during load and left the title callback pending.
		assertTrue(_map.data_update(false));
		assertEquals(new Dual(-2, 0), _map.get_map_callback());
		_map.clear_callback();
		assertEquals("waits for a side to be down", List.of(down), _map.get_script_s());
	}

	private float scale() {
		float[] vals = new float[9];
		// X scale of the private draw matrix; the matrix is scaled evenly in these tests.
		this.<Matrix>get("_draw_matrix").getValues(vals);
		return vals[Matrix.MSCALE_X];
	}

	@Test
	public void scroll_stays_inside_the_map_and_zoom_settles_on_a_whole_scale_from_1_to_5() {
		load();
		// After scrolling 60 and 120 px, the screen point of (2,5) lands one column lower and two
		// rows further.
		_map.on_scroll(null, 60, 120);
		tap_cell(2, 5);
		assertEquals("a cell left, two down", new Dual(1, 7), _map.get_cursor());
		// The scroll is clamped, so the top-left cell (30,30) reads (0,13) and never a cell past
		// the map.
		_map.on_scroll(null, 1000, 1000);
		tap(30, 30);
		assertEquals("at most the map's last cell comes to the top left corner", new Dual(0, 13), _map.get_cursor());
		tap_cell(4, 8);
		_map.on_scale(1.4f, 240, 400);
		_map.on_scale_end(240, 400);
		assertEquals(3, scale(), 0.001);
		// A pinch far below 1 settles on 1, and one far above settles on 5.
		_map.on_scale(0.1f, 240, 400);
		_map.on_scale_end(240, 400);
		assertEquals(1, scale(), 0.001);
		_map.on_scale(9, 240, 400);
		_map.on_scale_end(240, 400);
		assertEquals(5, scale(), 0.001);
	}

	@Test
	public void a_combat_takes_its_scripts_and_on_its_return_the_after_combat_ones_run() {
		Script in_cc = new Script(), second_atk = script(SCRI_cmd_type.ACTION_END, 0, 1), after = script(SCRI_cmd_type.ACTION_END, 0, 0),
				with_nova = script(SCRI_cmd_type.ACTION_END, 0, 1);
		in_cc.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, null));
		// The combat returns to the map by script, so no combat has to be played through.
		in_cc.add_cmd(new Scri_cmd(SCRI_cmd_type.RETURN_MAP, null));
		second_atk.add_condi(new Scri_condi(SCRI_condi_type.IN_COBMAT, new int[] { 0, 0, 0, 1 }));
		after.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT, null));
		with_nova.add_condi(new Scri_condi(SCRI_condi_type.AFTER_COMBAT_WITH, new int[] { 0, 1, 1, 0 }));
		load(in_cc, second_atk, after, with_nova);
		tap_cell(2, 5);
		tap(330 + 44, 330);
		tap_cell(3, 5);
		assertEquals(MAP_state.COMBAT, state());
		// in_cc has run and gone on the first attack, while second_atk still waits for its
		// IN_COBMAT arguments.
		assertEquals("FEN's first attack leaves the second's script", List.of(second_atk, after, with_nova), _map.get_script_s());
		assertTrue("RETURN_MAP", run_to(MAP_state.DEFAULT));
		// No callback is pending after the return.
		assertFalse(_map.data_update(false));
		// after's ACTION_END 0,0 ran on the return.
		assertEquals(TEAM_state.END, team(Field_role.OWN, 0).get_state());
		assertEquals("not NOVA's combat", List.of(second_atk, with_nova), _map.get_script_s());
		assertNotEquals(TEAM_state.END, team(Field_role.OWN, 1).get_state());
		assertTrue("the zombie lives on", _map.get_team_s().contains(team(Field_role.FOE, 0)));
	}
}
