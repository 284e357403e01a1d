/*
 * Counts update calls per elapsed second of wall-clock time to give a frames-per-second figure.
 * Call start first to set the reference time; each update then adds the milliseconds since the
 * previous call. get_fps reports the count from the last completed second, which is 0 until one
 * completes.
 */
package lorbevo;

public class Fps_Pak {
	private long _previous_time;
	private int _timer;
	private int _fps;
	private int _process_count;
	private final static int ONE_SECOND = 1000;
	
	public Fps_Pak(){
		
	}
	
	/**
	 * 	start_count.
	 */
	public void start(){
		_previous_time = System.currentTimeMillis();
	}
	
	/**
	 * update.
	 */
	public void update(){
		final long now_time = System.currentTimeMillis();
		final long delta_time = now_time - _previous_time;
		_previous_time = now_time;
		++_process_count;
		
		// Without an earlier start, _previous_time is 0, so the first delta is the whole epoch
		// time, truncated by the int cast.
		add_timer((int)delta_time);
	}
	
	/**
	 * return now fps.
	 * @return
	 */
	public int get_fps(){
		return _fps;
	}
	
	// ----------------------------------------------------------- private Method --- 
	/**
	 * timer.
	 * 
	 * @param i
	 */
	private void add_timer(int i){
		_timer +=i;
		// Example: with updates 16 ms apart the total first reaches 1008 on the 63rd call, so _fps
		// becomes 63; resetting to 0 drops the 8 ms over the second.
		if(_timer>= ONE_SECOND){
			_fps = _process_count;
			_process_count = 0;
			_timer = 0;
		}
	}
}
