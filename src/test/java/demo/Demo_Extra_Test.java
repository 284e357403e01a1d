/*
 * Plays the extra fight through a Game_host from the title to the fight's end, checking the colour
 * at a screen point for each step. The host is started in the test and stopped after it.
 */
package demo;

import static logic.Game_Midlet_Test.title_colour;
import static org.junit.Assert.assertTrue;

import device.Game_host;
import device.Shadow_surface_view;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// the extra fight as the app runs it: from the title's main menu to the fight's end and back
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demo_Extra_Test {
	/**
	 * Colours expected at the fight's probe points.
	 */
	private static final int BACKDROP = 0x283828, PAD = 0xC0C0C0;
	private final Game_host _host = new Game_host();

	/**
	 * Runs after every test, whether it passes or fails.
	 */
	@After
	public void stop() {
		_host.stop();
	}

	@Test
	public void the_extra_fight_runs_from_the_main_menu_to_its_end_and_back() {
		_host.start();
		// shows waits up to the given milliseconds for the colour at (x,y); title_colour(n) is the
		// colour expected for title image n.
		assertTrue("title", _host.shows(150, 300, title_colour(1), 10000));
		_host.tap(240, 400);
		assertTrue("main menu", _host.shows(150, 300, title_colour(2), 5000));
		_host.tap(130, 400);
		assertTrue("the fight", _host.shows(400, 750, BACKDROP, 10000));
		_host.tap(175, 12); // START
		_host.tap(200, 740); // FEN
		_host.tap(200, 680); // the CRE
		assertTrue("FEN's cutpads once it is in", _host.shows(330, 260, PAD, 5000));
		_host.tap(330, 260); // JUDGE_HIT: a punch
		// Up to 60 s, as the fight only ends on its chrono.
		assertTrue("the chrono ends it, back at the title's menu", _host.shows(150, 300, title_colour(2), 60000));
	}
}
