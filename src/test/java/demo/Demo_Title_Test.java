/*
 * Walks the title screen through a Game_host: the main menu, then the credits and back, checking
 * that taps outside the buttons change nothing. Each screen is recognised by the title image
 * colour at (150,300).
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demo_Title_Test {
	private final Game_host _host = new Game_host();

	@After
	public void stop() {
		_host.stop();
	}

	/**
	 * Waits up to 10 s for the given title image's colour at (150,300).
	 */
	private boolean shows(int title_image) {
		return _host.shows(150, 300, title_colour(title_image), 10000);
	}

	@Test
	public void title_opens_the_main_menu_and_the_credits_and_back() {
		_host.start();
		assertTrue("title", shows(1));
		_host.tap(240, 400);
		assertTrue("main menu", shows(2));
		// A tap at (200,300) hits no button, so the menu stays.
		_host.tap(200, 300);
		assertTrue("a tap outside the rects stays on the menu", shows(2));
		// (30,700) opens the credits from the menu and leads back from the credits.
		_host.tap(30, 700);
		assertTrue("credits", shows(3));
		_host.tap(200, 300);
		assertTrue("a tap outside the back rect stays on the credits", shows(3));
		_host.tap(30, 700);
		assertTrue("main menu again", shows(2));
	}
}
