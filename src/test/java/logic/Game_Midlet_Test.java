/*
 * Boots Game_Midlet through Game_host and checks, by sampled pixels at 150,300, that the logo and
 * then the title reach the screen. It also checks that frame painting resumes after the surface is
 * destroyed and created again. title_colour reads a title PNG from the test classpath, so the
 * checks follow whatever colour the image holds there; Chara_Select_Test reuses it.
 */
package logic;

import static device.Game_host.near;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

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
public class Game_Midlet_Test {
	/**
	 * A new host per test instance; stop destroys its surface after each test.
	 */
	private final Game_host _host = new Game_host();

	// the colour of a title image, as the game loads it
	public static int title_colour(int n) {
		return BitmapFactory.decodeStream(Game_Midlet_Test.class.getResourceAsStream("/assets/img/title/" + n + ".png"))
				.getPixel(150, 300);
	}

	@After
	public void stop() {
		_host.stop();
	}

	@Test
	public void start_paints_the_logo_then_reaches_the_title() {
		_host.start();
		int logo = title_colour(0), title = title_colour(1);
		// The logo check allows 12 per channel, looser than the 2 that shows uses, since it
		// matches while the logo is still fading in.
		assertTrue("the logo fades in", _host.run_until(() -> near(_host.pixel(150, 300), logo, 12), 10000));
		assertTrue("then the title", _host.shows(150, 300, title, 10000));
		_host.recreate_surface();
		// The count is taken after the surface is recreated, so more than five new frames prove
		// painting goes on to the new surface.
		int count = _host.frame_count();
		assertTrue("painting goes on", _host.run_until(() -> _host.frame_count() > count + 5, 10000));
	}
}
