/*
 * Offers an int-coordinate drawing API over an Android Canvas. Every shape and text call goes
 * through one shared Paint, whose color, text size and style persist between calls. Images can be
 * drawn plain, anchored at a corner, or transformed by a code that indexes Sprite.TRANS_MATRIX.
 * Clip calls intersect with the current clip, so save and reset must bracket any clip or transform
 * that is meant to be undone.
 */
package obnolia;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import logic.Game_Midlet;

import model.anime.Rect;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int SOLID = 0;
	public static final int DOTTED = 1;
	private Canvas _canvas;
	private Paint _paint;

	public Graphics(Canvas _canvas) {
		this._canvas = _canvas;
		_paint = new Paint();
	}

	public void draw_argb(int a, int r, int g, int b) {
		_canvas.drawARGB(a, r, g, b);
	}

	public void drawString(String s, int x, int y, Paint.Align align) {
		_canvas.drawText(s, x, y, _paint);
	}

	public void setColor(int c) {
		_paint.setColor(c);
	}

	public Canvas getCanvas() {
		return _canvas;
	}

	public void setClip(Rect r) {
		setClip(r.get_x(), r.get_y(), r.get_w(), r.get_h());
	}
	
	/**
	 * Builds four rectangles that cover the screen except anti_clip and clips to them, so later
	 * drawing skips that rectangle. For anti_clip (10, 20, 30, 40), the bands lie above y 20, left
	 * of x 10, below y 60, and right of x 40.
	 */
	public void set_clip_anti(Rect anti_clip) {
		Path p = new Path();
		int x = anti_clip.get_x();
		int y = anti_clip.get_y();
		int xx = x + anti_clip.get_w();
		int yy = y + anti_clip.get_h();
		p.addRect(0, 0, Game_Midlet.SCREEN_WIDTH, y, Path.Direction.CW);
		p.addRect(0, y, x, Game_Midlet.SCREEN_HEIGHT, Path.Direction.CW);
		p.addRect(x, yy, xx, Game_Midlet.SCREEN_HEIGHT, Path.Direction.CW);
		p.addRect(xx, y, Game_Midlet.SCREEN_WIDTH, Game_Midlet.SCREEN_HEIGHT,
				Path.Direction.CW);
		_canvas.clipPath(p);
	}

	public void setClip(int x, int y, int w, int h) {
		_canvas.clipRect(x, y, x + w, y + h);
	}
	
	public void setClip(RectF R) {
		_canvas.clipRect(R);
	}

	public void drawImage(Image image, float x, float y) {
		_canvas.drawBitmap(image.get_bitmap(), x, y, null);
	}

	public void drawImage(Image image, float x, float y, Paint p) {
		_canvas.drawBitmap(image.get_bitmap(), x, y, p);
	}

	/**
	 * Shifts x and y so that the given point is the named corner: a 32x16 image anchored
	 * BOTTOM_RIGHT at (100, 50) is drawn from (68, 34). TOP_LEFT leaves x and y unchanged.
	 */
	public void drawImage_anchor(Image img, int x, int y, ANCHOR anchor,
			int trans, Paint paint) {
		int w = img.getWidth();
		int h = img.getHeight();
		switch (anchor) {
		case TOP_RIGHT:
			x -= w;
			break;
		case BOTTOM_RIGHT:
			x -= w;
			y -= h;
			break;
		case BOTTOM_LEFT:
			y -= h;
			break;
		}
		drawRegion(img,x,y,trans,paint);
	}
	
	public Matrix gen_matrix(int x,int y,int w , int h , int trans) {
		Matrix m = new Matrix();

		float[] pen_m = Sprite.TRANS_MATRIX[trans];
		// The translation goes in entries 2 and 5 of the row, which are overwritten on each call.
		// A row that flips x gets x + w, so the mirrored image still covers x to x + w. A row with
		// -1 at entry 1 swaps the axes and gets x + h.
		if (pen_m[0] == -1f)
			pen_m[2] = x + w;
		else if (pen_m[1] == -1f)
			pen_m[2] = x + h;
		else
			pen_m[2] = x;
		if (pen_m[3] == -1f)
			pen_m[5] = y + w;
		else if (pen_m[4] == -1f)
			pen_m[5] = y + h;
		else
			pen_m[5] = y;
		m.setValues(pen_m);
		return m;
	}

	public void drawRegion(Image img, int x, int y, int i, Paint tmp) {
		if(i==0) drawImage(img, x, y, tmp);
		else {
			Matrix nm = new Matrix(gen_matrix(x,y,img.getWidth(),img.getHeight(),i));
			_canvas.drawBitmap(img.get_bitmap(), nm, tmp);
		}
	}

	public void drawRect(int x, int y, int w, int h) {
		_paint.setStyle(Paint.Style.STROKE);
		_canvas.drawRect(x, y, x + w, y + h, _paint);
	}

	/**
	 * The style is set on each call because the Paint is shared with drawRect.
	 */
	public void fillRect(int x, int y, int w, int h) {
		_paint.setStyle(Paint.Style.FILL_AND_STROKE);
		_canvas.drawRect(x, y, x + w, y + h, _paint);
	}

	public void fillRect(Rect r) {
		fillRect(r.get_x(), r.get_y(), r.get_w(), r.get_h());
	}

	public void drawLine(int x, int y, int x2, int y2) {
		_canvas.drawLine(x, y, x2, y2, _paint);
	}

	public void reset() {
		_canvas.restore();
	}
	
	public void save(){
		_canvas.save();
	}

	/**
	 * Replaces the whole matrix, including the translation applied by the thread's repaint.
	 */
	public void set_matrix(Matrix m) {
		_canvas.setMatrix(m);
	}
	
	public void set_text_size(int ts) {
		_paint.setTextSize(ts);
	}

	public void scale(float f) {
		_canvas.scale(f,f);
	}

	public Matrix get_matrix() {
		return _canvas.getMatrix();
	}

	public void rotate(int r, int x, int y) {
		_canvas.rotate(r,x,y);
	}
	
	public enum ANCHOR {
		TOP_RIGHT,BOTTOM_RIGHT,TOP_LEFT,BOTTOM_LEFT
	}
}
