package demo;

import static logic.Game_Midlet_Test.title_colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import core.persona.model.Team;

import device.Game_host;
import device.Shadow_surface_view;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import war.cons.War_const;
import war.util.War_Mana;

// the war as the app runs it: hero select, confirm, the loader's thread, the tutorial, the fight
// by touch to its end, back at the title, and a second war loaded from there
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demo_War_Test {
	// the combo buttons, the chest and its first item, the fast items (turret, mine, heal)
	private static final int[][] PLAY = { { 302, 714 }, { 270, 714 }, { 220, 714 }, { 60, 405 }, { 70, 380 },
			{ 30, 620 }, { 30, 695 }, { 30, 765 } };
	private final Game_host _host = new Game_host();

	@After
	public void stop() {
		_host.stop();
	}

	/**
	 * A null owner reads a static field.
	 */
	private static Object field(Class<?> type, Object owner, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private Object canvas(String name) {
		// The canvas is held in its static _instance, so it is read with a null owner.
		return field(Demo_Canvas.class, field(Demo_Canvas.class, null, "_instance"), name);
	}

	private boolean on_menu(long ms) {
		return _host.shows(150, 300, title_colour(2), ms);
	}

	// START, confirm, the loader; the war, once loaded, on its tutorial
	private War_Mana load_war() {
		// START on the main menu, then 45,750 confirms the hero.
		_host.tap(350, 400);
		assertTrue("hero select", _host.run_until(() -> canvas("_war_mode") == War_const.War_mode.DUMMY_SELECT, 5000));
		_host.tap(45, 750);
		// Loading runs on its own thread, so the mode alone is not enough; _on_loading must be
		// false too.
		assertTrue("loaded", _host.run_until(() -> canvas("_war_mode") == War_const.War_mode.WAR
				&& !(Boolean) canvas("_on_loading"), 20000));
		War_Mana war = (War_Mana) canvas("_mana_war");
		assertEquals(War_const.WAR_state.TUTORIAL, field(War_Mana.class, war, "_state"));
		assertEquals("hero 1 leads", 1, ((Team) field(War_Mana.class, war, "_team_ply")).get_lead().get_civ_pak().get_DUMMY_id());
		return war;
	}

	@Test
	public void a_war_is_fought_to_its_end_back_to_the_title_and_a_second_one_loads() {
		_host.start();
		assertTrue("title", _host.shows(150, 300, title_colour(1), 10000));
		_host.tap(240, 400);
		assertTrue("main menu", on_menu(5000));
		War_Mana war = load_war();
		// One tap per tutorial page.
		for (int page = 0; page < 4; page++)
			_host.tap(200, 100);
		assertTrue("the tutorial's four pages, then the fight",
				_host.run_until(() -> field(War_Mana.class, war, "_state") == War_const.WAR_state.DEFAULT, 2000));
		_host.drag(210, 240, 210, 310); // the lead B1 -> B2
		// A 7 min cap over the longest war.
		long end = System.currentTimeMillis() + 420000; // a war runs 30 s to over 4 min
		for (int i = 0; !(Boolean) canvas("_on_title") && System.currentTimeMillis() < end; i++) {
			// Every twelfth frame (i 11, 23, 35) plays a unit card on a square that cycles 280,
			// 210, 140.
			if (i % 12 == 11) {
				int x = 280 - 70 * (i / 12 % 3);
				for (int k = 0; k < 3 && field(War_Mana.class, war, "_state") != War_const.WAR_state.DEFAULT; k++)
					_host.tap(x, 240); // a pending turret or item goes to a square first, else the card is not taken
				_host.tap(455, 23); // a unit card, dropped on an own square
				_host.tap(x, 240);
			} else
				_host.tap(PLAY[i % PLAY.length][0], PLAY[i % PLAY.length][1]);
		}
		assertTrue("the war ends back at the title", (Boolean) canvas("_on_title"));
		int result = (Integer) field(War_Mana.class, war, "_war_result");
		assertTrue("victory or defeat: " + result, result == War_const.RESULT_WIN || result == War_const.RESULT_FAIL);
		// The boxed field is compared with false.
		assertEquals("the war left", false, canvas("_on_war"));
		assertTrue("the main menu", on_menu(5000));
		War_Mana second = load_war();
		assertNotSame("a new war", war, second);
		// 300 and RESULT_NONE show the second war starts anew and does not carry the first one's
		// state.
		assertEquals("its money anew", 300, ((Team) field(War_Mana.class, second, "_team_ply")).get_money_war());
		assertEquals("and its result", War_const.RESULT_NONE, field(War_Mana.class, second, "_war_result"));
	}
}
