/*
 * Crys_Thread subclass whose paint and data_update steps do nothing; it only answers each
 * touch-down event with true, under the name "touch_test".
 */
package lorbevo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import obnolia.Crys_Thread;
import obnolia.Graphics;

public class Touch_Test extends Crys_Thread
{

	public Touch_Test(SurfaceHolder holder, Context cnt) 
	{
		super(holder, cnt, "touch_test");
	}

	@Override
	protected void paint(Graphics g) {
		
	}

	@Override
	protected void data_update() {

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
}
