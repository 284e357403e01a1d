/*
 * Holds a lazily created shared instance with a projectile list, cached helper singletons and a
 * random source, and offers sniper landing-point arithmetic. The constructor fills the list before
 * fetching the tools, and get_random needs _r from init_tools, so the constructor must run first.
 * compute_sniper_landing_point halves the scope point, then adds a sniper adjustment and an add-on
 * offset.
 */
package core.stg.util;

import constants.Pos_const;

import core.anime.util.Layer_manager;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Generic_algo;
import core.general.util.Pos_manager;
import core.persona.model.Dummy;
import core.stg.model.Projectile;

import java.util.Random;

import model.structure.OniVector;

public class Proj_mana {

	public static Proj_mana _instance=null;
	public static Proj_mana get_instance(){
		if (_instance == null )
			_instance = new Proj_mana();
		return _instance;
	}

	public OniVector _projectile_list;
	public OniVector _pro_to_delete;

	//tool
	private Layer_manager _mana_lay;
	private Pos_manager _mana_pos;
	private Debug_tracker _t;
	public Random _r;

	//algo
	private Generic_algo _t_algo;

	public Proj_mana() {
		init_proj_list();
		init_tools();
	}

	/**
	 * Scales a raw random int down to a small offset by reducing it modulo power and then dividing
	 * by 100. For power 400 with posi, a draw of -12345 becomes 12345, then 345, then 3. Without
	 * posi the sign survives the modulo, so results span -3 to 3.
	 */
	public int get_random(int power, boolean posi){
		int value=_r.nextInt();

		if (posi)
			value = Math.abs(value);

		value = (value % power);
		return value / 100;
	}

	public void init_tools(){
		_mana_lay = Layer_manager.getInstance();
		_t = Debug_tracker.get_instance();
		_t_algo = Generic_algo.get_instance();
		_r = new Random();
		_mana_pos = Pos_manager.get_instance();
	}

	public void init_proj_list(){
		_projectile_list = new OniVector();
	}

	public Projectile generate_pro(Dummy liv, int line_num, int dir, int solo_line_lv, boolean hit, Dummy target){

		int offsetX = get_random(400, false);
		int offsetY = get_random(400, true);

		return 	null;
	}

	public Projectile generate_pro_sniper
		(Dummy liv, int line_num, boolean hit, int dir, Dummy target, Dual sniper_point){


		return null;
	}

	public Dual compute_sniper_landing_point(Dual scope_landing, Dual adj_ADDON_pos){

		Dual hit_pos 		= half(scope_landing);
		Dual sniper_ADJ = computer_sniper_ADJ(Pos_const.SNIPER_NINESOME_RA_1, Pos_const.CC_NINESOME_RA_1);
		int x						= hit_pos.get_x()+ sniper_ADJ.get_x();
		int y						= hit_pos.get_y() + sniper_ADJ.get_y();

		// The add-on offset is shifted back by 5 in x and 6 in y. For example, scope point
		// (200,100) with a zero adjustment and add-on (5,6) lands at (100,50).
		x += (adj_ADDON_pos.get_x() -5);
		y += (adj_ADDON_pos.get_y() -6);

		return new Dual(x,y);
	}

	public Dual half(Dual one){
		return new Dual(one.get_x()/2, one.get_y()/2);
	}

	public Dual computer_sniper_ADJ(Dual sniper_ninesome_start, Dual cc_ninesome_start){

		return null;
	}

}//clz
