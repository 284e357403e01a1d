/*
 * Runs a game loop on its own thread: while the run flag is set it calls data_update, paints a
 * frame onto the SurfaceHolder and ticks an Fps_Pak counter. Subclasses supply data_update and
 * paint, and override the gesture callbacks they need. do_touch_event feeds those callbacks while
 * holding the same holder lock that paint runs under, so input handling and drawing never
 * interleave. set_surface_bounds must be called before the first frame or any size query.
 */
package obnolia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;

import core.general.util.Debug_tracker;

import lorbevo.Fps_Pak;

public abstract class Crys_Thread extends Thread implements
		GestureDetector.OnGestureListener, 
		GestureDetector.OnDoubleTapListener,
		ScaleGestureDetector.OnScaleGestureListener {
	
	/**
	 * Loop flag read by run and written by set_run from another thread.
	 */
	protected boolean _thread_run;
	private SurfaceHolder _holder;
	/**
	 * Drawing area in surface coordinates; null until set_surface_bounds is called.
	 */
	private Rect _canvas_rect;
	protected GestureDetector _gd;
	protected ScaleGestureDetector _sgd;
	private Fps_Pak _fps;
	private Debug_tracker _t;

	public Crys_Thread(SurfaceHolder holder,Context context,String thread_name) {
		setName(thread_name);
		_holder = holder;
		_gd=new GestureDetector(context,this);
		_sgd=new ScaleGestureDetector(context, this);
		_fps=new Fps_Pak();
		_fps.start();
		_t=Debug_tracker.get_instance();
	}
	
	protected abstract void data_update();
	protected abstract void paint(Graphics g);

	/**
	 * Every gesture callback here returns false or does nothing, so no gesture is consumed until a
	 * subclass overrides it.
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		return false;
	}
	
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) { return false; }

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {}
	
	@Override
	public boolean onDoubleTap(MotionEvent event) { return false; }

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
	
	public boolean do_touch_event(MotionEvent event) {
		long time=System.currentTimeMillis();
		String s = "do touch event";
		synchronized (_holder) {
			s+="pass at:"+(System.currentTimeMillis()-time);
			time=System.currentTimeMillis();
			// Two or more pointers go only to the scale detector, and a single pointer only to the
			// gesture detector.
			if(event.getPointerCount()>1){
				_sgd.onTouchEvent(event);
			}else{
				_gd.onTouchEvent(event);	
			}
			if (event.getAction() == MotionEvent.ACTION_UP)
				on_release(event.getX(), event.getY());
			s+="end at:"+(System.currentTimeMillis()-time);
			s+=" act:"+event.getAction();
		}
		// Returns true so the view keeps receiving the rest of each gesture.
		return true;
	}

	protected void on_release(float x, float y) {
	}

	@Override
	public void run() {
		while (_thread_run) {
			data_update();
			repaint();
			_fps.update();
		}
	}

	protected void repaint() {
		Canvas c = null;
		try {
			// lockCanvas yields null when the surface is unavailable; the frame is then skipped,
			// and the finally block does not unlock.
			c = _holder.lockCanvas();
			if (c == null)
				return;
			c.save();
			c.clipRect(_canvas_rect);
			// Paint coordinates are relative to the drawing area: with bounds at (10, 20),
			// painting at (0, 0) lands at surface point (10, 20).
			c.translate(_canvas_rect.left, _canvas_rect.top);
			synchronized (_holder) {
				paint(new Graphics(c));
				
			}
		} finally {
			if (c != null)
			_holder.unlockCanvasAndPost(c);
		}
	}

	public void set_run(boolean b) {
		_thread_run = b;
		// The interrupt wakes the thread if it is blocked, and clearing the flag ends the loop
		// after the current frame.
		interrupt();
	}

	public void set_surface_bounds(int x, int y, int w, int h) {
		_canvas_rect = new Rect(x, y, x + w, y + h);
	}

	public int getWidth() {
		return _canvas_rect.width();
	}

	public int getHeight() {
		return _canvas_rect.height();
	}

	public int get_canvas_y() {
		return _canvas_rect.top;
	}

	public int get_canvas_x() {
		return _canvas_rect.left;
	}
}
