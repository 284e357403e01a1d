/*
 * Maps three corners of a w by h image through the matrix gen_matrix builds for each of the eight
 * transform codes, and compares them with the expected rows within 0.01.
 */
package obnolia;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Canvas;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Graphics_Test {

	// where each J2ME transform puts the image's corners (0,0), (w,0), (0,h), drawn at (x,y)
	@Test
	public void transforms_keep_the_image_at_its_draw_position() {
		int x = 100, y = 50, w = 30, h = 10;
		// Rows 4 to 7 swap w and h: row 4 puts (w, 0) at (100, 80) and (0, h) at (110, 50), so the
		// transformed image's top-left still falls at (x, y).
		float[][] expected = {
				{ x, y, x + w, y, x, y + h },
				{ x, y + h, x + w, y + h, x, y },
				{ x + w, y, x, y, x + w, y + h },
				{ x + w, y + h, x, y + h, x + w, y },
				{ x, y, x, y + w, x + h, y },
				{ x + h, y, x + h, y + w, x, y },
				{ x, y + w, x, y, x + h, y + w },
				{ x + h, y + w, x + h, y, x, y + w } };
		Graphics g = new Graphics(new Canvas());
		for (int trans = 0; trans < 8; trans++) {
			Matrix m = g.gen_matrix(x, y, w, h, trans);
			float[] pts = { 0, 0, w, 0, 0, h };
			m.mapPoints(pts);
			assertArrayEquals("trans " + trans, expected[trans], pts, 0.01f);
		}
	}
}
