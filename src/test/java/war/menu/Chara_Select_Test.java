/*
 * Runs the app from boot to the war of the chosen hero and checks each step from outside. Screens
 * are recognised by pixels sampled through Game_host. Mode, selection and the loader's result are
 * private fields of the Demo_Canvas singleton and of War_Mana, read by reflection. field is the
 * shared reflective read; canvas applies it twice, first to the static _instance and then to the
 * named field on it. The order matters: title tap, main menu START, confirm pressed, one
 * main-looper task run by hand to see the loading flag, then release and wait for WAR mode.
 */
package war.menu;

import static device.Game_host.near;
import static logic.Game_Midlet_Test.title_colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import demo.Demo_Canvas;

import device.Game_host;
import device.Shadow_surface_view;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import war.cons.War_const;
import war.util.War_Mana;

// the hero select as the app runs it: main menu START, the selected hero, the confirm hands its id to the loader
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Chara_Select_Test {
	private final Game_host _host = new Game_host();

	@After
	public void stop() {
		_host.stop();
	}

	/**
	 * Reads a field declared on type itself, not an inherited one; owner is null for a static
	 * field. Reflection failures surface as AssertionError, so the test fails with the cause
	 * attached.
	 */
	static Object field(Class<?> type, Object owner, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private Object canvas(String name) {
		// Looked up afresh on every call, so a polling lambda always sees the current value.
		return field(Demo_Canvas.class, field(Demo_Canvas.class, null, "_instance"), name);
	}

	@Test
	public void start_opens_the_hero_select_on_hero_1_and_the_confirm_loads_its_war() {
		_host.start();
		assertTrue("title", _host.shows(150, 300, title_colour(1), 10000));
		// The title is left by a tap; the main menu is recognised by title image 2's colour at the
		// sampled point.
		_host.tap(240, 400);
		assertTrue("main menu", _host.shows(150, 300, title_colour(2), 5000));
		_host.tap(350, 400); // START
		assertTrue("the hero select", _host.run_until(() -> canvas("_war_mode") == War_const.War_mode.DUMMY_SELECT, 5000));
		Chara_Select select = (Chara_Select) canvas("_t_war_sele");
		assertEquals("the selected dummy is hero 1", 1, select.get_select_dummy().get_civ_pak().get_DUMMY_id());
		// Both points must leave pure black by more than 2 per channel before the bust and the
		// stats count as drawn.
		assertTrue("its bust and stats drawn over the black", _host.run_until(
				() -> !near(_host.pixel(410, 20), 0xFF000000, 2) && !near(_host.pixel(45, 710), 0xFF000000, 2), 3000));
		int bust = _host.pixel(60, 50);
		assertNotEquals("the bust", 0xFF000000, bust);
		_host.tap(410, 50); // the avatar: hero 1 again
		assertEquals(1, select.get_select_dummy().get_civ_pak().get_DUMMY_id());
		assertEquals("the avatar button keeps the hero select", War_const.War_mode.DUMMY_SELECT, canvas("_war_mode"));
		// _on_loading is unboxed from the reflected Boolean; it must still be false before the
		// confirm press.
		assertFalse("no loading before the confirm", (Boolean) canvas("_on_loading"));
		_host.down(45, 750); // confirm
		// the loader's first message starts the loading; its last one can come as soon after, so one is handled at a time
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 5000;
		// Busy-waits up to 5 s of real time for the loader to post to the main looper; runOneTask
		// then handles only that first message, so the loading flag is seen before a later message
		// can clear it.
		while (main.isIdle() && System.currentTimeMillis() < end)
			Thread.yield();
		main.runOneTask();
		assertTrue("the loading animation", (Boolean) canvas("_on_loading"));
		// The finger lifts only after the loading flag has been observed.
		_host.up(45, 750);
		assertTrue("the loader builds the war of hero 1", _host.run_until(() -> canvas("_war_mode") == War_const.War_mode.WAR, 20000));
		// The war built by the loader is read back through reflection on Demo_Canvas.
		War_Mana war = (War_Mana) canvas("_mana_war");
		assertNotNull(war);
		assertEquals("its own team's lead is hero 1", 1,
				((core.persona.model.Team) field(War_Mana.class, war, "_team_ply")).get_lead().get_civ_pak().get_DUMMY_id());
		assertEquals("the tutorial first", War_const.WAR_state.TUTORIAL, field(War_Mana.class, war, "_state"));
		assertFalse((Boolean) canvas("_on_loading"));
	}
}
