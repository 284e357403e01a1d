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

// the story as the app runs it: from the title's main menu through the intro into mission 0's combat and the scene after it
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demo_Story_Test {
	/**
	 * INTRO and MAP are sampled at the points checked below, BACKDROP at 400,750 and PAD at FEN's
	 * cutpad.
	 */
	private static final int INTRO = 0x506070, MAP = 0x507048, BACKDROP = 0x283828, PAD = 0xC0C0C0;
	private final Game_host _host = new Game_host();

	@After
	public void stop() {
		_host.stop();
	}

	@Test
	public void the_intro_leads_into_mission_0_whose_combat_ends_in_the_first_mission_scene() {
		_host.start();
		assertTrue("title", _host.shows(150, 300, title_colour(1), 10000));
		_host.tap(240, 400);
		assertTrue("main menu", _host.shows(150, 300, title_colour(2), 5000));
		_host.tap(430, 400);
		assertTrue("the intro", _host.shows(240, 400, INTRO, 5000));
		_host.tap(240, 400);
		assertTrue("mission 0's map", _host.shows(329, 449, MAP, 10000));
		// its first script's scene over the map, then the combat it opens
		for (int i = 0; i < 8 && !_host.shows(400, 750, BACKDROP, 400); i++)
			_host.tap(240, 400);
		assertTrue("the combat", _host.shows(400, 750, BACKDROP, 5000));
		_host.tap(175, 12); // START
		_host.tap(200, 680); // FEN
		// The CRE stands at 270,680 here, unlike the extra fight's 200,680.
		_host.tap(270, 680); // the CRE
		assertTrue("FEN's cutpads once it is in", _host.shows(330, 260, PAD, 5000));
		_host.tap(330, 260);
		assertTrue("the chrono ends it; the first mission's scene opens on its message", _host.shows(400, 750, 0, 30000));
	}
}
