/*
 * Numeric comic ids. COMIC_ID_S lists all fourteen in ascending order, from 1 to 14. Comic_Factory
 * uses an id as the resource name under its comic data folder. Names and values don't follow the
 * same order: ID_FENL1S2P3 is 8, while ID_FENSL1S2P2 is 10.
 */
package core.comic;

public class Comic_Const {
	
	public final static int ID_FENL1S1P1 = 1;
	public final static int ID_FENL1S1P2 = 2;
	public final static int ID_FENL1S1P3 = 3;
	public final static int ID_FENL1S1P4 = 4;
	public final static int ID_FENL1S1P5 = 5;
	public final static int ID_FENL1S1P6 = 6;
	public final static int ID_FENL1S2P1 = 7;
	public final static int ID_FENL1S2P3 = 8;
	public final static int ID_FENL1S2P4 = 9;
	public final static int ID_FENSL1S2P2 = 10;
	
	public final static int ID_VALL1S1P1 = 11;
	public final static int ID_VALL1S1P2 = 12;
	public final static int ID_VALL1S1P3 = 13;
	public final static int ID_VALL1S1P4 = 14;
	
	public final static int[] COMIC_ID_S = new int[] {
		ID_FENL1S1P1, ID_FENL1S1P2, ID_FENL1S1P3, ID_FENL1S1P4, ID_FENL1S1P5,
		ID_FENL1S1P6, ID_FENL1S2P1, ID_FENL1S2P3, ID_FENL1S2P4, ID_FENSL1S2P2,
		ID_VALL1S1P1, ID_VALL1S1P2, ID_VALL1S1P3, ID_VALL1S1P4
	};
}
