package device;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Stand-in for the device's start: runs the app under Robolectric and plays the touches and
// screenshots it is given, each at a time in ms after the surface comes up:
//   mvn -q test -Dtest=Launcher -Dtouches="3500 down 240 400, 3560 up 240 400" -Dshots="3400 title, 4000 menu"
// shots are written as PNG files to -Dshots.dir (default target/shots); -Dend gives the run's end.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Shadow_surface_view.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void run() throws Exception {
		ArrayList<String[]> step_s = new ArrayList<>();
		for (String key : new String[] { "touches", "shots" })
			for (String step : System.getProperty(key, "").split(","))
				if (!step.isBlank())
					step_s.add(step.trim().split("\\s+"));
		step_s.sort(Comparator.comparingLong(s -> Long.parseLong(s[0])));
		File dir = new File(System.getProperty("shots.dir", "target/shots"));
		long end = Long.getLong("end", step_s.isEmpty() ? 5000 : Long.parseLong(step_s.get(step_s.size() - 1)[0]) + 500);

		Game_host host = new Game_host().start();
		long start = System.currentTimeMillis();
		for (String[] step : step_s) {
			host.run_for(start + Long.parseLong(step[0]) - System.currentTimeMillis());
			if (step.length == 2) {
				File file = new File(dir, step[1] + ".png");
				host.screenshot(file);
				System.out.println("shot " + file + " at " + step[0] + " ms, frame " + host.frame_count());
				continue;
			}
			float x = Float.parseFloat(step[2]), y = Float.parseFloat(step[3]);
			switch (step[1]) {
			case "down":
				host.down(x, y);
				break;
			case "move":
				host.move(x, y);
				break;
			case "up":
				host.up(x, y);
				break;
			default:
				throw new IllegalArgumentException("touch: " + String.join(" ", step));
			}
			System.out.println(step[1] + " " + x + "," + y + " at " + step[0] + " ms");
		}
		host.run_for(start + end - System.currentTimeMillis());
		host.stop();
	}
}
