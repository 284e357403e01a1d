/*
 * Handles runtime weapon behaviour for Simp_WP_pak objects: refilling ammo, deriving the weapon
 * state from its ammo, finding a soldier's weapon by store id, and rolling damage. The damage
 * methods start from gen_basic_dmg, then scale the value and reduce it by def/3 from gen_anti_dmg.
 * All rolls draw from one shared Random.
 */
package core.item.util;

import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.item.cons.Wp_const;
import core.item.gen_model.Simp_WP_pak;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Soldier_pak;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Simp_WP_mana 
{
	private static Simp_WP_mana _instance = null;
	
	private Debug_tracker _t;
	private Random _r = new Random();
	
	private Simp_WP_mana()
	{
		init_tools();
	}
	public static Simp_WP_mana get_instance()
	{
		if(_instance==null) _instance = new Simp_WP_mana();
		return _instance;
	}
	private void init_tools()
	{
		this._t = Debug_tracker.get_instance();
	}
	
	public void reload_weapon_hubi(Simp_WP_pak weapon)
	{
		weapon.set_ammo_CUR(weapon.get_ammo_maxi());
		return;
	}
	
	public void update_WP_functionality(Simp_WP_pak wp_pak)
	{
		// Unlimited weapons return early so the ammo checks never overwrite their state. A
		// negative current ammo matches no branch and leaves the state unchanged.
		if(wp_pak.get_ammo_maxi()==Wp_const.WEAP_UNLIMITED_MAXI)
		{
			wp_pak.set_wp_state(Wp_const.WEAP_sta.UNLIMITED);
			return;
		}
		else if(wp_pak.get_ammo_cur()>0) wp_pak.set_wp_state(Wp_const.WEAP_sta.WORK);
		
		else if(wp_pak.get_ammo_cur()==0) wp_pak.set_wp_state(Wp_const.WEAP_sta.RELOAD);

		return;
	}
	
	public Simp_WP_pak find_FIRING_weapon(int hit_weapon_store_ID, 
			Soldier_pak soldier)
	{
		Iterator<Simp_WP_pak> iterator = 
				soldier.get_simp_wp_s().iterator();
		
		while(iterator.hasNext())
		{
			Simp_WP_pak solo = iterator.next();
			// Returns the first match in iteration order, or null once every weapon has been
			// scanned.
			if(solo.get_STORE_id()==hit_weapon_store_ID) return solo;
		}
		return null;
	}

/**************MORE SPEICIAL OPERATIONS**************/

	
	public ArrayList<Id_pak> gen_IDP(
			ArrayList<Simp_WP_pak> simp_sp_s)
	{
		ArrayList<Id_pak> res = new ArrayList<Id_pak>();
		
		for(Simp_WP_pak solo:simp_sp_s)
		{
			// Null entries are skipped, so the result can be shorter than the input list.
			if(solo==null) continue;
			Id_pak idp = 
					new Id_pak(solo.get_STORE_id());
			idp.set_WP_BRAND(solo.get_BRAND_id());
			res.add(idp);
		}
		return res;
	}
	
/***************************** DMG COMPUT ******************************/	
	
	public int gen_dmg_GUN(int stg,int def, Simp_WP_pak wp)
	{
		int res = gen_basic_dmg(wp);
		float stg_boost = 
				(float)stg/Persona_const.STG_NORM_VALUE;
		// Scales linearly with strength. At the norm strength a base of 50 stays 50, and def 30
		// then subtracts 10, giving 40.
		res = (int)(res * stg_boost);
		return res - gen_anti_dmg(def);
	}

	public int gen_dmg_BHD(int atk,int def, Simp_WP_pak wp)
	{
		int dmg_ori = gen_basic_dmg(wp);
		dmg_ori = gen_random_dmg_malus(dmg_ori, 30);

		float atk_boost = 
				(((float)atk/Persona_const.ATK_NORM_VALUE)-1)/2+1;
		dmg_ori = (int)(dmg_ori*atk_boost);
		
		int anti_dmg = gen_anti_dmg(def);
		// Here def/3 is used as a percentage: 150 damage with def 30 loses 10%, which is 15,
		// leaving 135.
		float def_rate = ((float)dmg_ori*anti_dmg)/100;
		int res = dmg_ori-(int)def_rate;
		return res;
	}
	
	public int get_random_dmg_HUBI(int dmg_ori)
	{
		boolean random_bool = _r.nextBoolean();
		int pow;
		switch(dmg_ori)
		{
		case 100: pow = 20;break;
		case 5: pow = 2;break;
		case 20: pow = 5;break;
		case 150: pow = 25;break;
		case 200: pow = 30;break;
		case 30: pow = 10;break;
		case 50: pow = 15;break;
		case 10: pow = 5;break;
		case 3: pow = 2;break;
		case 300: pow = 70;break;
		case 500: pow = 150;break;
		// Values with no case ignore dmg_ori entirely and return 0 to 499.
		default: pow = 500;
			int random_int = _r.nextInt(pow);
			return random_int;
		}
		// The offset is 1 to pow, added or subtracted according to the coin flip, so 100 becomes
		// 80 to 120 but never exactly 100.
		int random_int_mini = _r.nextInt(pow)+1;
		int max_value  = 0;
		max_value = 
				!random_bool?-random_int_mini:random_int_mini;
		int res = dmg_ori+max_value;
		return res;
	}
	
	
	public int gen_basic_dmg(Simp_WP_pak wp)
	{
		int res = wp.get_basic_dmg();
		// nextInt yields 0 to range-1, so the damage is between basic and basic+range-1. A range
		// of zero or less makes nextInt throw.
		return res+_r.nextInt(wp.get_dmg_range());
	}
	
	public int gen_random_dmg_malus(int dmg,int rate)
	{
		int addon = 30;
		// Keeps 30 to 29+rate percent of dmg, truncated; with rate 30, a dmg of 100 becomes 30 to
		// 59.
		float tempo = (float)(_r.nextInt(rate)+addon)/100.f*dmg;
		return (int)tempo;
	}
	
	public int gen_anti_dmg(int def)
	{
		return def/3;
	}
}
