/*
 * Binds a SurfaceView's lifecycle to a painting thread obtained from Demo_Canvas. On creation it
 * sets the thread's run flag, passes the view size and starts the loop; on resize it passes the
 * new size; on destruction it clears the flag and waits for the loop to end. Touch events go
 * straight to that thread.
 */
package obnolia;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import demo.Demo_Canvas;

public class ME_Canvas extends SurfaceView implements SurfaceHolder.Callback {
	private Crys_Thread _thread;
	private Thread _runner; // runs _thread's loop once _thread itself has ended
	private SurfaceHolder _holder;
	/**
	 * Numeric codes for directions and game keys. The keypad codes hold each character's value, so
	 * KEY_NUM1 is 49.
	 */
	public static final int UP=1;
	public static final int LEFT=2;
	public static final int RIGHT=5;
	public static final int DOWN=6;
	public static final int FIRE=8;
	public static final int GAME_A=9;
	public static final int GAME_B=10;
	public static final int GAME_C=11;
	public static final int GAME_D=12;
	public static final int KEY_STAR = '*';
	public static final int KEY_POUND = '#';
	public static final int KEY_NUM1 = '1';
	public static final int KEY_NUM2 = '2';
	public static final int KEY_NUM3 = '3';
	public static final int KEY_NUM4 = '4';
	public static final int KEY_NUM5 = '5';
	public static final int KEY_NUM6 = '6';
	public static final int KEY_NUM7 = '7';
	public static final int KEY_NUM8 = '8';
	public static final int KEY_NUM9 = '9';
	public static final int KEY_NUM0 = '0';

	/**
	 * Surface origin passed to set_surface_bounds; surfaceCreated resets both to zero.
	 */
	protected int _canvas_x;
	protected int _canvas_y;
	protected Graphics _g;
	
	public ME_Canvas(Context context) {
		super(context);
		_holder= getHolder();
		_holder.addCallback(this);
		setKeepScreenOn(true);
		// The thread is only created here; it is started in surfaceCreated, once the surface
		// exists.
		_thread = Demo_Canvas.get_instance(_holder, context);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		_thread.set_surface_bounds(_canvas_x, _canvas_y,getWidth(),getHeight());
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_canvas_x=0;
		_canvas_y=0;
		if (_thread != null) {
			// Aquesta primera linia de codi es per que el thread de pintura
			// reinicii el seu bucle de pintura.
			_thread.set_run(true);
			_thread.set_surface_bounds(_canvas_x, _canvas_y,getWidth(),getHeight());
			switch (_thread.getState()) {
			case NEW:
				_thread.start();
				break;
			case TERMINATED:
				// a thread starts only once: the ended loop runs again on a new one
				_runner = new Thread(_thread);
				_runner.start();
				break;
			// In any other state the loop's thread is still alive, so nothing new is started.
			default:
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag comes first so the loop can end and the join below can return. The
		// join is retried after an interrupt, so this returns only once the loop's thread has
		// ended.
		_thread.set_run(false);
		boolean retry = true;
		while (retry) {
			try {
				(_runner != null ? _runner : _thread).join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The thread's handler decides whether the event counts as consumed.
		return _thread.do_touch_event(event);
	}
}
