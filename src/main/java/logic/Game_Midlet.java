/*
 * Android entry Activity: on creation it keeps the asset manager and vibrator service in static
 * fields for the rest of the program, then shows an ME_Canvas as its whole content.
 */
package logic;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Vibrator;

import obnolia.ME_Canvas;

//the program's start: the Activity that shows the game's canvas
public class Game_Midlet extends Activity {
	public static int SCREEN_WIDTH = 480;
	public static int SCREEN_HEIGHT = 800;

	private static AssetManager _assets;
	private static Vibrator _vibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before the canvas is built, so code the canvas runs can reach them; the getters
		// return null before onCreate.
		_assets = getAssets();
		_vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		setContentView(new ME_Canvas(this));
	}

	public static AssetManager get_assets() {
		return _assets;
	}

	public static Vibrator get_vibrator() {
		return _vibrator;
	}
}
