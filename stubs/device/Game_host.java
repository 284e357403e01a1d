package device;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import logic.Game_Midlet;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Stand-in for the host and the touch screen: starts Game_Midlet under Robolectric, brings the
// display up at 480 x 800, keeps the main looper running and hands the view the touches.
// Runs inside a Robolectric test (NATIVE graphics, Shadow_surface_view among the shadows).
public class Game_host {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	private ActivityController<Game_Midlet> _controller;
	private View _view;
	private Shadow_surface_view.Bitmap_holder _holder;
	private long _down_time;
	private long _clock = System.currentTimeMillis();

	public Game_host start() {
		_controller = Robolectric.buildActivity(Game_Midlet.class).setup();
		ViewGroup content = _controller.get().findViewById(android.R.id.content);
		_view = content.getChildAt(0);
		_view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
		_view.layout(0, 0, WIDTH, HEIGHT);
		_holder = (Shadow_surface_view.Bitmap_holder) ((SurfaceView) _view).getHolder();
		_holder.create(WIDTH, HEIGHT);
		return this;
	}

	public void stop() {
		if (_holder != null)
			_holder.destroy();
		_holder = null;
	}

	// the app goes to the background and back: the display's surface is destroyed and created again
	public void recreate_surface() {
		_holder.destroy();
		_holder.create(WIDTH, HEIGHT);
	}

	public Game_Midlet get_activity() {
		return _controller.get();
	}

	// runs the main looper for ms milliseconds of real time
	public void run_for(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			idle();
		} while (System.currentTimeMillis() < end);
	}

	// runs the main looper until the condition holds; false when ms pass first
	public boolean run_until(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			idle();
		}
		return true;
	}

	// the looper's clock follows the real one, so delayed messages come due as on a device
	private void idle() {
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - _clock)));
		_clock = now;
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void down(float x, float y) {
		_down_time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		run_for(60);
		up(x, y);
		run_for(60);
	}

	// a drag from one point to another in steps, as a finger moves
	public void drag(float x0, float y0, float x1, float y1) {
		down(x0, y0);
		run_for(60);
		for (int i = 1; i <= 8; i++) {
			move(x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8);
			run_for(40);
		}
		up(x1, y1);
		run_for(60);
	}

	private void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(_down_time, SystemClock.uptimeMillis(), action, x, y, 0);
		_view.dispatchTouchEvent(e);
		e.recycle();
	}

	public Bitmap frame() {
		return _holder.get_frame();
	}

	public int frame_count() {
		return _holder.get_frame_count();
	}

	// runs the main looper until the last frame shows the colour at x,y; false when ms pass first
	public boolean shows(int x, int y, int colour, long ms) {
		return run_until(() -> near(pixel(x, y), colour, 2), ms);
	}

	// each colour channel within the tolerance
	public static boolean near(int c, int expected, int tolerance) {
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((c >> shift & 0xff) - (expected >> shift & 0xff)) > tolerance)
				return false;
		return true;
	}

	// the colour of the last frame at x,y
	public int pixel(int x, int y) {
		Bitmap b = frame();
		return b == null ? 0 : b.getPixel(x, y);
	}

	public void screenshot(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
