/*
 * Computes weapon combat numbers through one lazily created shared instance: stop values by weapon
 * sub type, damage with a random spread around weapon power, hit rates by band and a random hit
 * test.
 */
package core.item.util;

import core.general.util.Debug_tracker;
import core.item.model.Eq_Weapon;
import core.persona.model.Dummy;
import core.stg.model.Report;

import java.util.Random;

import model.structure.OniVector;

public class Wp_manager  {
	
	private static Wp_manager _instance = null;
	
	private Debug_tracker _t = null;
	private Random _r = null;
	
	public OniVector _effects = new OniVector();
	public OniVector _effects_anims = new OniVector();

	public Wp_manager()
	{
		// is_hit and gun_fire draw from _r, so the tools must be set before either is called.
		init_tools();
	
	}
	
	public static Wp_manager get_instance()
	{
		if(_instance==null) _instance = new Wp_manager(); return _instance;
	}
	/**************************** INIT *****************************************/
	public void init_tools()
	{
		this._t = Debug_tracker.get_instance();
		this._r = new Random();
	}

	public int compute_stop_value(Dummy atker)
	{
		Eq_Weapon cur_wp = null;
		if(cur_wp==null) return 0;

		int wp_type = cur_wp.get_wp_sub_type();
		
		int i = 0;
		// Sub type 2 gives 1, 3 gives 5, 10 gives 8, and any other type keeps 0.
		switch(wp_type)
		{
		
		case 2:
			i = 1;
			break;
		case 3:
			i = 5;
			break;
		case 10:
			i = 8;
			break;
		}
		return i;
	}
	
	
	public int compute_dmg(Dummy atker, Dummy dfder)
	{
		return 0;
	}
	
	public int compute_dmg_sniper(Dummy atker, Report report_solo)
	{
		int dmg = 0;

		int target_id = report_solo.get_targ_indiv_id();
		this._t.echo(this, "basic dmg = "+dmg);
		switch(report_solo.get_hit_part())
		{
		case HEAD:
			switch(target_id)
			{
			case 17: dmg = 0/100; break;
			case 21: dmg = 0/100; break;
			default: dmg = 0/100; break;
			}
			break;
		case ARM_LEFT:
		case ARM_RIGHT:dmg = 0/100; break;
		default: break;
		}
		return dmg;
	}
	public int gun_fire(Dummy atker, Dummy dfder)
	{
		Eq_Weapon weapon = null;
		if(weapon==null) return 0;
		
		int pow = weapon.get_power();
		// Base damage is 20 percent of power, and the spread is below a fifth of that plus one.
		// For example, power 100 gives damage 20 and a spread of 0 to 4.
		int dmg = pow*20/100;
		
		int value = Math.abs(this._r.nextInt())%(dmg*20/100+1);
		
		// The spread is subtracted on about one draw in three and added otherwise.
		if(Math.abs(this._r.nextInt()%3)==1)
			dmg-=value;
		else dmg+=value;
		
		return dmg;
	}
	
	public int compute_hit_rate(Dummy gunner)
	{
		int rate = 0;
		int gun = 0;
		// Ratings below 80 get a fixed rate. From 80 to 119 the rate is the rating minus 24, so
		// 100 gives 76. Ratings of 120 or more keep 0.
		if(gun<50) rate = 35;
		else if(gun<80) rate = 64;
		else if(gun<120) rate = gun-24;
		return rate;
	}
	
	public boolean is_hit(int rate)
	{
		int value = Math.abs(_r.nextInt())%100;
		// Because the test is <=, a rate r hits on r+1 of the remainders 0 to 99.
		return value<=rate;
	}
}
