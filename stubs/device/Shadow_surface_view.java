/*
 * A SurfaceView shadow whose holder copies its bitmap as the last frame on each post; the test
 * host calls create and destroy to play the surface callbacks.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

// Stand-in for the display (a device): a SurfaceView shadow whose holder draws into a Bitmap.
// Robolectric's own holder never locks a canvas and never calls surfaceCreated.
@Implements(SurfaceView.class)
public class Shadow_surface_view extends ShadowSurfaceView {

	private final Bitmap_holder _holder = new Bitmap_holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return _holder;
	}

	public static class Bitmap_holder implements SurfaceHolder {
		private final ArrayList<Callback> _callback_s = new ArrayList<>();
		private Bitmap _bitmap;
		private Bitmap _frame;
		private int _frame_count;

		// the surface comes up: the callbacks learn it is created and sized
		public void create(int w, int h) {
			_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			for (Callback c : new ArrayList<>(_callback_s)) {
				c.surfaceCreated(this);
				c.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
			}
		}

		public void destroy() {
			for (Callback c : new ArrayList<>(_callback_s))
				c.surfaceDestroyed(this);
			_bitmap = null;
		}

		// a copy of the last posted frame, or null before the first
		public synchronized Bitmap get_frame() {
			return _frame == null ? null : _frame.copy(Bitmap.Config.ARGB_8888, false);
		}

		public synchronized int get_frame_count() {
			return _frame_count;
		}

		@Override
		public Canvas lockCanvas() {
			Bitmap b = _bitmap;
			return b == null ? null : new Canvas(b);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			Bitmap b = _bitmap;
			if (b == null)
				return;
			synchronized (this) {
				_frame = b.copy(Bitmap.Config.ARGB_8888, false);
				_frame_count++;
			}
		}

		@Override
		public void addCallback(Callback callback) {
			_callback_s.add(callback);
		}

		@Override
		public void removeCallback(Callback callback) {
			_callback_s.remove(callback);
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int format) {
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}

		@Override
		public Rect getSurfaceFrame() {
			Bitmap b = _bitmap;
			return b == null ? new Rect() : new Rect(0, 0, b.getWidth(), b.getHeight());
		}

		@Override
		public Surface getSurface() {
			// Gives null here, unlike Android, whose holder returns the view's Surface.
			return null;
		}
	}
}
