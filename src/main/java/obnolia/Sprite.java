package obnolia;

//the J2ME Sprite transforms as Matrix values: NONE, MIRROR_ROT180, MIRROR, ROT180, MIRROR_ROT270, ROT90, ROT270, MIRROR_ROT90
public class Sprite {
	public static final float[][] TRANS_MATRIX = {
			{ 1, 0, 0, 0, 1, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, -1, 0, 0, 0, 1 },
			{ -1, 0, 0, 0, 1, 0, 0, 0, 1 },
			{ -1, 0, 0, 0, -1, 0, 0, 0, 1 },
			{ 0, 1, 0, 1, 0, 0, 0, 0, 1 },
			{ 0, -1, 0, 1, 0, 0, 0, 0, 1 },
			{ 0, 1, 0, -1, 0, 0, 0, 0, 1 },
			{ 0, -1, 0, -1, 0, 0, 0, 0, 1 } };
}
