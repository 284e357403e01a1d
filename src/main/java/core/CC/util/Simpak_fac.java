/*
 * Produces lists of randomly filled Simpak entries from one shared Random. gen_simpak_s creates
 * each entry with a fixed UPPER hurt type, then draws its ending mod, impact mod and weapon store
 * id, in that order, through three private pickers that each map one nextInt result to a value.
 */
package core.CC.util;

import core.CC.gen_model.Simpak;
import core.general.util.Debug_tracker;
import core.persona.cons.Crys_Pak_Const;

import java.util.ArrayList;
import java.util.Random;

public class Simpak_fac {
	private static Simpak_fac _instance = null;
	
	private Debug_tracker _t;
	private Random _r;

//GETTERs========================================================================	
	public static Simpak_fac get_instance()
	{
		if (_instance == null)
			_instance = new Simpak_fac();
		
		return _instance;
	}

//PRIVATE========================================================================
	private Simpak_fac()
	{
		init_tools();
	}
	private void init_tools()
	{
		_t = Debug_tracker.get_instance();
		_r = new Random();
	}
	
//===============================================================================
	public ArrayList<Simpak> gen_simpak_s(int number)
	{
		ArrayList<Simpak> res = new ArrayList<Simpak>();
		Simpak solo;
		// A number of zero or less gives an empty list.
		for(int i = 0; i < number ; i ++)
		{
			solo = new Simpak();
			solo.set_hurt(Crys_Pak_Const.HURT_typ.UPPER);
			solo.set_ending_mod(translate_ending_mod());
			solo.set_impact_mod(random_impact_mod());
			solo.set_wp_store_id(random_wp());
			
			res.add(solo);
		}
		return res;
	}
	
	private Crys_Pak_Const.ENDING_mod translate_ending_mod(){
		// nextInt(6) yields 0 to 5, but only 0 to 4 have cases, so a 5 gives null and about one
		// pak in six has no ending mod.
		int mod_number = _r.nextInt(6);
		Crys_Pak_Const.ENDING_mod ending_mod;
		switch (mod_number){
			case 0:
				ending_mod = Crys_Pak_Const.ENDING_mod.HOLD;
				break;
			case 1:
				ending_mod = Crys_Pak_Const.ENDING_mod.LET_S_COMPUTE;
				break;
			case 2:
				ending_mod = Crys_Pak_Const.ENDING_mod.DEATH_FLY;
				break;
			case 3:
				ending_mod = Crys_Pak_Const.ENDING_mod.DEATH_BITEN;
				break;
			case 4:
				ending_mod = Crys_Pak_Const.ENDING_mod.DEATH_CUTOFF;
				break;
			default:
				ending_mod = null;
				break;
		}
		return ending_mod;
	}
	private Crys_Pak_Const.IMPACT_mod random_impact_mod(){
		// nextInt(4) yields 0 to 3, each mapped to one of the four impact mods with equal odds.
		int mod_number = _r.nextInt(4);
		Crys_Pak_Const.IMPACT_mod impact_mod;
		switch (mod_number){
		case 0:
			impact_mod = Crys_Pak_Const.IMPACT_mod.NORM;
			break;
		case 1:
			impact_mod = Crys_Pak_Const.IMPACT_mod.GLU;
			break;
		case 2:
			impact_mod = Crys_Pak_Const.IMPACT_mod.AIR;
			break;
		case 3:
			impact_mod = Crys_Pak_Const.IMPACT_mod.THROW;
			break;
		default:
			impact_mod = null;
			break;
		}
		return impact_mod;
	}
	private int random_wp(){
		// Each of the two store ids, 42 or 43, comes out with even odds.
		int wp_number = _r.nextInt(2);
		int wp_store_id;
		switch (wp_number){
		case 0: 
			wp_store_id = 42;
			break;
		case 1:
			wp_store_id = 43;
			break;
		default:
			wp_store_id = -1;
			break;
	
		}
		
		return wp_store_id;

	}
}
