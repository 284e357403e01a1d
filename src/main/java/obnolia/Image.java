/*
 * Wraps a Bitmap with an optional source path. The bitmap is made blank, decoded from a stream, or
 * cut from another image and turned by one of eight transform codes.
 */
package obnolia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import core.general.model.Dual;
import core.general.util.Debug_tracker;

import java.io.InputStream;

public class Image {

	private Bitmap _bitmap;
	private String _path;
	private Debug_tracker _t;

	public Image(Bitmap createBitmap) {
		_t=Debug_tracker.get_instance();
		_bitmap=createBitmap;
	}

	public Image(Bitmap createBitmap, String path) {
		_t=Debug_tracker.get_instance();
		_bitmap=createBitmap;
		_path=path;
	}

	public static Image createImage(int w, int h) {
		Bitmap inmap=Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);
		return new Image(inmap);
	}

	public int getWidth() {
		return _bitmap.getWidth();
	}

	public int getHeight() {
		return _bitmap.getHeight();
	}

	public static Image createImage(InputStream is, String path) {
		Bitmap bitmap=BitmapFactory.decodeStream(is);
		return new Image(bitmap, path);
	}

	public boolean check_transparency(Dual pos){
		int pixel_color=_bitmap.getPixel(pos.get_x(), pos.get_y());
		// The arithmetic shift keeps the sign, so only alpha 0 gives 0: 0x00FFFFFF counts as
		// transparent, and 0x80FFFFFF does not.
		return (pixel_color>>24)==0;
	}
	
	public static Image createImage(Image image, int x, int y, int w, int h,
			int trans) {
		Bitmap b = Bitmap.createBitmap(image.get_bitmap(), x, y, w, h);
		Matrix m = new Matrix();
		float rx = (float) x + w / 2;
		float ry = (float) y + h / 2;
		// Codes 1, 2, 4 and 7 first mirror horizontally. Then 1 and 3 rotate 180, 4 and 6 rotate
		// 270, and 5 and 7 rotate 90. Code 0 keeps the cut unchanged.
		switch (trans) {
		case 1:
		case 2:
		case 4:
		case 7:
			m.postScale(-1, 1, rx, ry);
			break;
		}

		switch (trans) {
		case 1:
		case 3:
			m.postRotate(180, rx, ry);
			break;
		case 4:
		case 6:
			m.postRotate(270, rx, ry);
			break;
		case 5:
		case 7:
			m.postRotate(90, rx, ry);
			break;
		}
		b=Bitmap.createBitmap(b, 0, 0,w, h, m, true);
		Image inmap=new Image(b);
		return inmap;
	}

	public Bitmap get_bitmap() {
		return _bitmap;
	}

	public void recycle() {
		_bitmap.recycle();
	}

	public String get_path() {
		return _path;
	}
}
