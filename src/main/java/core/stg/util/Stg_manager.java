/*
 * Keeps the shared state of the shooting mode: display, reload, shutdown and scene-play flags, the
 * projectile lists, a sniper damage report and a test item pocket. The constructor caches helper
 * singletons, then creates empty projectile lists and the pocket. Fields declared further down are
 * initialised before that body runs, so _t and the counters already hold their start values when
 * init_tools overwrites _t. Callers toggle flags through paired active/shut or set/is methods and
 * read them back.
 */
package core.stg.util;

import core.anime.util.Layer_manager;
import core.display.util.Display_engine;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.item.model.Item;
import core.item.model.Pocket;
import core.item.util.Pocket_mana;
import core.item.util.Wp_manager;
import core.persona.util.Team_mana;
import core.scene.util.Scene_Mana;
import core.stg.model.Report;

import logic.Level_mana;

import model.structure.OniVector;

public class Stg_manager {

	private static Stg_manager _instance=null;
	public static Stg_manager get_instance(){
		if (_instance == null )
			_instance = new Stg_manager();
		return _instance;
	}

	private Pocket_mana _mana_pocket;
	public Pocket _test_pocket;

	//STG local data
	public Stg_manager() {
		init_tools();
		init_proj_list();
		init_test_pocket();
	}

	public void init_test_pocket(){
		_test_pocket = new Pocket();
	}

	////////////  MANAGER  /////////////////////////////////////////////////////
	private Scene_Mana 			_mana_scene;
	private Proj_mana 			_mana_pro;
	private Team_mana 			_mana_team;

	private Wp_manager 			_mana_wp;

	private Old_Sniper_mana 		_mana_snip;
	private Layer_manager 	_mana_lay;
	private Pos_manager			_mana_pos;
	private Display_engine _d_engine;
	private Level_mana 			_mana_lev;

	////////////  CONST DISPLAY TOOLS  ////////////////////////////////////////
	public OniVector _frame_AIM,_frame_STG;
	public OniVector _frame_HEADSHOT,_frame_HEADSHOT_BLOOD;

////////////////  CODE  //////////////////////////////////////////////////////
	public void init_tools(){
		_t 			= Debug_tracker.get_instance();
		_mana_scene = Scene_Mana.get_instance();
		// Proj_mana's accessor returns one lazily built instance, so this reference is the same
		// object other callers receive.
		_mana_pro   = Proj_mana.get_instance();
		_mana_lay 	= Layer_manager.getInstance();
		_mana_pos 	= Pos_manager.get_instance();
		_mana_wp		= Wp_manager.get_instance();
		_mana_team  = Team_mana.get_instance();
		_mana_snip  = Old_Sniper_mana.get_instance();
		_mana_pocket = Pocket_mana.get_instance();
		_mana_lev = Level_mana.get_instance();
		_d_engine = Display_engine.getInstance();
	}// init tools


	//STG
	//for trans x y
	public int _aim_X =0;
	public int _aim_Y =0;


	/**
	 * Replaces both lists with new empty ones instead of clearing them, so anyone still holding
	 * the old lists keeps their contents.
	 */
	public void init_proj_list(){
		_pro_list = new OniVector();
		_pro_to_delete = new OniVector();
	}

	//player
	private OniVector _shooters;

	//villagers
	private OniVector _def_pions;

	//STG lists
	private OniVector _p_layer_list;
	private OniVector _STG_layer_list;
	private OniVector _foe_layer_list;
	private OniVector _pro_list;			//projectile list
	private OniVector _pro_to_delete;
	private OniVector _anima_player;
	private OniVector _anima_foe;

	//item change
	public int   _current_pocket_index=0;

	//STG core value
	private int _cur_aiming_line=2;
	private int _cur_solo_line_level=0;

	//tools
	private Debug_tracker _t = null;

	private boolean _display = false;
	private boolean _reloading = false;
	private boolean _print_STG = false;

	//result collector
	private int  _total_fire=0;
	private int  _total_hit=0;

	//sniper
	private boolean _sniper_display = false;
	private boolean _sniper_DMG_SHOW = false;

	//chronometre
	private int  _chrono_count=3000;

	//for signal process
	private boolean _stg_shut_down = false;
	private Report  _report_from_sniper = null;

	//for quick display sniper aim scene
	private boolean _play_HEADSHOT =false;
	private boolean _play_AIM =false;
	private boolean _play_STG=false;

	//STG display relative
	public boolean  check_display(){ return _display; }
	public boolean check_Sniper_in_STG(){ return _sniper_display;  }
	public void reset_Snip_display_in_STG(){  _sniper_display = false; }
	public void active_display(){ _display = true;  }
	public void shut_display(){  _display = false;  }
	/**
	 * Resets the chronometer to 3000, drops all pending projectiles by installing fresh lists, and
	 * raises the shutdown flag, which stays set until reset_shutdown.
	 */
	public void shut_self_down(){
		_chrono_count = 3000;
		init_proj_list();
		_stg_shut_down = true;
	}
	public void reset_shutdown(){_stg_shut_down = false; }
	public boolean check_STG_shut_down(){ return _stg_shut_down;   }

	//def_pions
	public void set_def_pions(OniVector def_pions){ this._def_pions = def_pions; };
	public OniVector get_def_pions(){ return _def_pions; };

	//sniper
	public void set_report_from_sniper(Report rpt){
		// rpt must be non-null, because its damage is read for the log right after it is stored;
		// the damage-display flag is raised alongside.
		_report_from_sniper = rpt;
		_sniper_DMG_SHOW = true;
		_t.echo(this, "Sniper dmg = " + _report_from_sniper.get_dmg());
	 }

	public Report get_report_from_sniper(){ return _report_from_sniper; }

	//auto fire HEAD SHOT
	public void active_play_HEADSHOT(){  _play_HEADSHOT = true; }
	public void shut_play_HEADSHOT(){   _play_HEADSHOT = false;  }

	//auto fire HEAD SHOT
	public void active_play_HEADSHOT_BLOOD(){  _play_HEADSHOT = true; }
	public void shut_play_HEADSHOT_BLOOD(){  _play_HEADSHOT = false; }

	public boolean is_play_HEADSHOT(){
		return _play_HEADSHOT;
	}

	public void set_play_AIM(boolean flag){
		_play_AIM = flag;
	}

	public boolean is_play_AIM(){
		return _play_AIM;
	}

	public void set_play_STG(boolean flag){
		_play_STG = flag;
	}

	public boolean is_play_STG(){
		return _play_STG;
	}

	//chronometre
	public void reset_chrono(){ _chrono_count = 3000; }

	//reloading status
	public void active_reloading(){ _reloading = true;}
	public boolean check_reloading(){ return _reloading; }
	public void shut_reloading(){ _reloading = false; }

	public void test_push_item(int item_id){
		// Pushes a fresh Item with the given id into the test pocket and logs the pocket's
		// resulting contents.
		_mana_pocket.push_item(new Item(item_id), _test_pocket,1);
		_t.echo(this, "result: "+ _test_pocket);
	}

	public void test_del_item(int index){
		_mana_pocket.del_item(index, _test_pocket,1);
		_t.echo(this, "result: "+ _test_pocket);
	}

	public void test_move_item_virtual_cursor(){
		_current_pocket_index = _test_pocket.next_index(_current_pocket_index);
	}

}//Stg_manager
