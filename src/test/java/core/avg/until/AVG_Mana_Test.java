/*
 * Drives AVG_Mana scenes and Comic_Manager comics through taps and frames, reading AVG_Mana's
 * private _show_dialog and _show_comic flags by reflection. on_down returns true when the tap ends
 * the scene or the comic.
 */
package core.avg.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.avg.cons.AVG_Const.AVG_id;
import core.comic.until.Comic_Manager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// the scenes' commands as taps run them, and the comics' interrupts
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AVG_Mana_Test {

	/**
	 * Reads a private boolean field of AVG_Mana by name; a wrong name throws instead of returning
	 * false.
	 */
	private static boolean flag(AVG_Mana avg, String name) throws ReflectiveOperationException {
		Field f = AVG_Mana.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getBoolean(avg);
	}

	// taps (a frame between) until the scene is done; the taps it took
	private static int play(AVG_Mana avg) {
		// Each round is one data_update and then one tap; the count of the tap that ends the scene
		// is returned, or -1 after 199 rounds.
		for (int tap = 1; tap < 200; tap++) {
			avg.data_update();
			if (avg.on_down())
				return tap;
		}
		return -1;
	}

	@Test
	public void the_intro_is_one_popup_a_tap_ends() {
		AVG_Mana avg = AVG_Mana.get_instance();
		avg.init(AVG_id.EID_INTRO);
		assertTrue(avg.on_down());
		avg.release_all();
	}

	@Test
	public void the_first_mission_runs_message_dialogues_popups_then_six_comics() throws ReflectiveOperationException {
		AVG_Mana avg = AVG_Mana.get_instance();
		avg.init(AVG_id.EID_FIRST_MISSION);
		assertFalse("the message", flag(avg, "_show_dialog"));
		assertFalse(avg.on_down());
		assertTrue("the first dialogue, its background set on the way", flag(avg, "_show_dialog"));
		assertTrue(play(avg) > 0);
		assertTrue("the last command leaves a comic up", flag(avg, "_show_comic"));
		avg.release_all();
	}

	@Test
	public void a_comic_goes_on_only_at_its_interrupt_and_the_scene_ends_after_the_last() throws ReflectiveOperationException {
		AVG_Mana avg = AVG_Mana.get_instance();
		avg.init(AVG_id.EID_NOVA_LEAVE);
		assertTrue("background, then dialogue 23", flag(avg, "_show_dialog"));
		while (flag(avg, "_show_dialog"))
			assertFalse(avg.on_down());
		assertTrue("comic 7", flag(avg, "_show_comic"));
		// Each comic ignores taps until a data_update plays its frame; after that a tap moves on,
		// and only the tap after the fourth comic ends the scene.
		for (int comic = 0; comic < 4; comic++) { // 7, 10, 8, 9
			assertFalse("no frame played yet: the tap is not wanted", avg.on_down());
			avg.data_update();
			assertTrue("the interrupt: a tap goes on, past the last comic the scene ends", avg.on_down() == (comic == 3));
		}
		assertTrue(flag(avg, "_show_comic"));
	}

	@Test
	public void the_skip_corner_ends_a_comic_at_once_elsewhere_taps_wait_for_the_interrupt() {
		Comic_Manager comic = Comic_Manager.get_instance();
		comic.load_comic(1);
		assertFalse(comic.on_down(240, 400));
		comic.data_update();
		// Comic 1's first frame is both its interrupt and its last, so one frame is enough for a
		// tap to end it.
		assertTrue("frame 1 is its interrupt and the last", comic.on_down(240, 400));
		comic.load_comic(2);
		// A tap in the skip corner ends comic 2 with no frame played.
		assertTrue("skip", comic.on_down(10, 780));
		comic.release_res();
	}
}
