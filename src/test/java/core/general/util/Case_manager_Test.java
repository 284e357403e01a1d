/*
 * Checks the Case_manager singleton's cell helpers on an 8 by 14 map: diamond range lists, moving
 * areas, paths and the nearest cell. The environ helper turns a range list into a terrain list,
 * dropping blocked cells and giving costly cells 3 AP. algo_COMPUTE_moving_area takes that list,
 * and api_get_move then walks the area it returns. Every test shares the one singleton instance.
 */
package core.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.general.model.Dual;

import java.util.ArrayList;

import model.map.Case_crys;

import org.junit.Test;

// the map's range, moving area and path rules (plain Java)
public class Case_manager_Test {
	private final Case_manager _mana = Case_manager.getInstance();
	/**
	 * Columns then rows, so valid cells are columns 0 to 7 and rows 0 to 13; range lists are
	 * clipped to these.
	 */
	private static final Dual DIM = new Dual(8, 14);

	// the cells in range of (col,row), each costing 1 AP, but the blocked ones, and any costly ones
	private ArrayList<Case_crys> environ(int col, int row, int range, int[][] blocked, int[][] costly) {
		ArrayList<Case_crys> env = new ArrayList<>();
		// The label lets a blocked match skip the whole cell rather than only end the inner loop.
		cells: for (Case_crys c : _mana.gen_range_list(new Dual(col, row), range, DIM)) {
			for (int[] b : blocked)
				if (b[0] == c.get_X() && b[1] == c.get_Y())
					continue cells;
			// Costly cells cost 3 AP against the normal 1, so with 2 AP a costly cell can't be
			// entered at all.
			int ap = 1;
			for (int[] b : costly)
				if (b[0] == c.get_X() && b[1] == c.get_Y())
					ap = 3;
			// A new cell is built to carry the AP cost, so the range list's cells are left as they
			// were.
			env.add(new Case_crys(c.get_X(), c.get_Y(), -1, ap));
		}
		return env;
	}

	private boolean has(ArrayList<Case_crys> area, int col, int row) {
		return _mana.check_CASE_in_vec(area, new Case_crys(col, row));
	}

	@Test
	public void range_is_a_diamond_cut_at_the_map_edges_with_no_cell_twice() {
		// (4,6) with range 3 stays inside the map on every side (column 4 ± 3 is 1 to 7, row 6 ± 3
		// is 3 to 9), so no cell is cut.
		ArrayList<Case_crys> mid = _mana.gen_range_list(new Dual(4, 6), 3, DIM);
		assertEquals("1 + 4 + 8 + 12", 25, mid.size());
		for (Case_crys c : mid)
			assertTrue(c.toString(), _mana.getDistance(new Case_crys(4, 6), c) <= 3);
		ArrayList<Case_crys> corner = _mana.gen_range_list(new Dual(0, 0), 2, DIM);
		// Range 2 from (0,0) keeps 1 cell at distance 0, 2 at distance 1 and 3 at distance 2,
		// which makes 6.
		assertEquals("the quarter inside the map", 6, corner.size());
		ArrayList<Case_crys> far = _mana.gen_range_list(new Dual(7, 13), 1, DIM);
		// Only the cell itself, (6,13) and (7,12) remain; (8,13) and (7,14) are off the map.
		assertEquals(3, far.size());
		// Checks every pair once, so a duplicated cell fails even when the count happens to match.
		for (int i = 0; i < mid.size(); i++)
			for (int j = i + 1; j < mid.size(); j++)
				assertFalse(mid.get(i) + " twice", _mana.same(mid.get(i), mid.get(j)));
	}

	@Test
	public void moving_area_spends_the_cells_ap_and_leaves_out_the_centre_and_blocked_cells() {
		// With 2 AP around (4,6), (5,6) is left out as blocked and (4,7) costs 3, so every cell
		// behind either one is out of reach.
		ArrayList<Case_crys> area = _mana.algo_COMPUTE_moving_area(new Case_crys(4, 6), 2,
				environ(4, 6, 2, new int[][] { { 5, 6 } }, new int[][] { { 4, 7 } }));
		assertFalse("the centre", has(area, 4, 6));
		assertFalse("blocked", has(area, 5, 6));
		assertFalse("behind the block, 2 steps round it is 4", has(area, 6, 6));
		assertFalse("costs 3 with 2 AP", has(area, 4, 7));
		assertTrue(has(area, 3, 6));
		assertTrue(has(area, 2, 6));
		assertTrue(has(area, 5, 5));
		assertFalse("only through a blocked or costly cell", has(area, 5, 7) || has(area, 4, 8));
		assertEquals("12 cells 1-2 steps away, less the 5 above", 7, area.size());
		// (5,7) costs 4 through the costly (5,6) but only 2 through (4,7), so the area must keep
		// each cell's cheapest cost, not the first one found.
		ArrayList<Case_crys> round = _mana.algo_COMPUTE_moving_area(new Case_crys(4, 6), 4,
				environ(4, 6, 4, new int[0][], new int[][] { { 5, 6 } }));
		assertTrue("(5,7), first reached through the costly (5,6) with 0 AP left, keeps the 2 left round it", has(round, 6, 7));
		// Zero AP gives an empty list, not a list holding only the centre.
		assertTrue("no AP, no area", _mana.algo_COMPUTE_moving_area(new Case_crys(4, 6), 0, environ(4, 6, 2, new int[0][], new int[0][])).isEmpty());
	}

	@Test
	public void path_goes_round_a_block_step_by_adjacent_step_to_the_target() {
		ArrayList<Case_crys> area = _mana.algo_COMPUTE_moving_area(new Case_crys(4, 6), 4,
				environ(4, 6, 4, new int[][] { { 5, 6 } }, new int[0][]));
		ArrayList<Case_crys> path = _mana.api_get_move(area, new Case_crys(6, 6));
		assertEquals("round the block", 4, path.size());
		// The path leaves out the start cell, so the first step is checked against the team's own
		// cell.
		Case_crys prev = new Case_crys(4, 6);
		for (Case_crys c : path) {
			assertEquals(c.toString(), 1, _mana.getDistance(prev, c));
			assertFalse(has(new ArrayList<>(java.util.List.of(new Case_crys(5, 6))), c.get_X(), c.get_Y()));
			assertTrue("an arrow on each step", c.get_move() != null);
			prev = c;
		}
		assertTrue(_mana.same(new Case_crys(6, 6), prev));
		// (4,8) is two rows straight down, with nothing in the way.
		assertEquals("straight when free", 2, _mana.api_get_move(area, new Case_crys(4, 8)).size());
	}

	@Test
	public void nearest_case_is_the_last_of_the_closest() {
		ArrayList<Case_crys> area = new ArrayList<>();
		area.add(new Case_crys(0, 0));
		area.add(new Case_crys(3, 4));
		area.add(new Case_crys(5, 2));
		area.add(new Case_crys(9, 9));
		// From (4,3) the distances are 7, 2, 2 and 11, so the tie between (3,4) and (5,2) decides
		// the result.
		Case_crys near = _mana.getNearestCase(area, new Case_crys(4, 3));
		assertTrue("(3,4) and (5,2) are both 2 away; the later wins", _mana.same(near, new Case_crys(5, 2)));
		// An empty area gives null.
		assertEquals(null, _mana.getNearestCase(new ArrayList<>(), near));
	}
}
