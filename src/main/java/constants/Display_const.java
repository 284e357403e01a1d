/*
 * Direction and orientation values for drawing rectangles: a four-way enum and two byte flags.
 */
package constants;

public class Display_const {
	
	public static enum RECT_DRAW_DIR {
		LEFT, RIGHT, UP, DOWN
	};
		
	public static final byte RECTDRAW_HORIZONTAL = 0;
	public static final byte RECTDRAW_VERTICAL = 1;
}
