package core.sys.cons;

public class Game_const_THE_ONE {

	// Extra timing for The ONE
	public static final int EXTRA_CHRONO=400;

}
