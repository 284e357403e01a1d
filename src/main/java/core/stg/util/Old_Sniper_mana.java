package core.stg.util;

import constants.Layer_const;
import constants.Pos_const;
import constants.Snip_const;
import constants.Stg_const;

import core.anime.util.Img_store;
import core.anime.util.Layer_manager;
import core.display.util.Display_engine;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Generic_algo;
import core.general.util.Pos_manager;
import core.item.util.Wp_manager;
import core.map.cons.Map_const;
import core.persona.model.Dummy;
import core.persona.util.Team_mana;
import core.scene.util.Scene_Mana;
import core.stg.model.Projectile;
import core.stg.model.Report;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;
import model.structure.OniVector;

public class Old_Sniper_mana{

	public static Old_Sniper_mana _instance = null;

	private Display_engine _d_engine;
	private Img_store _img_store;
	private Proj_mana _mana_pro;
	private Pos_manager _mana_pos;
	private Layer_manager _mana_lay;
	private Wp_manager _mana_wp;
	private Scene_Mana _mana_scene;
	private Generic_algo _t_algo;
	private Team_mana _mana_team;
	private Debug_tracker _t;

	public OniVector _projectile_list;
	public OniVector _pro_to_delete;

	public int _pressed_dura=0;
	private int _acceleration ;
	private Stg_const.SNI_STA _state;
	private int _pre_keycode=-301;
	private Stg_const.SNI_DIR _dir=null;
	private int _a_rate=-304;	//accelerate rate
	private boolean _holding=false;
	private int _scope_running_distance;

	private boolean _repaint=false;

	private Image _sniper_bg;
	private Image _tempo_sniper_bg;
	

	private Image _tempo_sniper_sight;
	private Dual _sight_pos;
	
	private boolean _shut_sniper_mode=false;
	private OniVector _anima_target=null;
	private OniVector _anima_sniper=null;

	private int _gunner_indiv_id=-1;
	private int _snip_targ_indiv_id=-1;

	private OniVector _layer_list=null;

//TEST TEST	
	private boolean bg_inited=false;
	private Dual _center;
	private Dual[] _ninesome;

	public Dual _sniper_ADJ_pos;

	//FRAME


	public OniVector _frame_SNIPER;

	//DEBUG
	public int _d_counter=0;


	//TEST_CREATURE NOW
	public boolean _creature_anim_ON=false;

	private Report _sniper_report=null;



	
	public Old_Sniper_mana(){
		// Tools must be set up before init_bullet_TEST, which uses _img_store.
		init_mana_fact_tools();
		init_projectiles();

		init_bullet_TEST();
	
		init_anima();
	}

	public void init_anima(){
	}



	public static Old_Sniper_mana get_instance(){
		// Built on the first call; later calls return the same object.
		if (_instance==null){
			_instance=new Old_Sniper_mana();
		}
		return _instance;
	}

	public void init_mana_fact_tools(){
		_d_engine=Display_engine.getInstance();
		_img_store=Img_store.get_instance();
		_mana_team=Team_mana.get_instance();

		_mana_pos=Pos_manager.get_instance();

		_mana_lay=Layer_manager.getInstance();
		_mana_pro =Proj_mana.get_instance();
		_mana_wp=Wp_manager.get_instance();
		_mana_scene=Scene_Mana.get_instance();
		_t_algo=Generic_algo.get_instance();
		_t=Debug_tracker.get_instance();
	}

	public void set_mana_scene(Scene_Mana mana_scene){
		// Replaces the Scene_Mana taken from its singleton in init_mana_fact_tools.
		_mana_scene=mana_scene;
	}
	


	//------- Inital Setting Project ------------------------------
	public void init_projectiles (){
		_projectile_list=new OniVector();
		_pro_to_delete=new OniVector();
	}


	
	//TODO : Under NON-HR mode, do not use this one.
	public void init_bullet_TEST(){
		_img_store.load_img_group(0);
	}

	public void init_SNIPER_ADJ(){
		_sniper_ADJ_pos=computer_sniper_ADJ(Pos_const.SNIPER_NINESOME_RA_1, Pos_const.CC_NINESOME_RA_1);
	}

	//Parameters:
	//A: Sniper image 'target point', on which position is cu
	//B: center point of sniper CC.
	public Dual computer_sniper_ADJ(Dual sniper_ninesome_start, Dual cc_ninesome_start){
		Dual p=null;	// for final return
		
		return p;
	}

	//---- For keyboard response
	//Key codes: 48 left, 35 right, 52 up, 49 down, 42 shoot
	public void keyPressed(int keycode){
		// The key is stored and holding is turned on before the switch, so update_pressed_counter
		// keeps moving in that direction until release.
		_pre_keycode=keycode;
		active_HOLDING();
		
		switch (keycode) {	//Only left side key...
		case 48:
			_state =Stg_const.SNI_STA.DIR;
			_dir=Stg_const.SNI_DIR.LEFT;
			break;
		case 35:
			_state =Stg_const.SNI_STA.DIR;
			_dir=Stg_const.SNI_DIR.RIGHT;
			break;
		case 52:
			_state =Stg_const.SNI_STA.DIR;
			_dir=Stg_const.SNI_DIR.UP;
			break;
		case 49:
			_state =Stg_const.SNI_STA.DIR;
			_dir=Stg_const.SNI_DIR.DOWN;
			break;
		case 42:
			_state =Stg_const.SNI_STA.SHOT;
			active_repaint();
			// A shot ends holding, so no further sight movement happens on later ticks.
			shut_HOLDING();

			break;
		default:
			_state=null;
			break;
		}
	}

	public void keyReleased(int keyCode){
		shut_HOLDING();
		// Resetting the counter makes the next hold start again at the slowest rate.
		_pressed_dura=0;
		_a_rate=-304;

		init_scope_running_dis();
	}

	//TODO :modify this one at Interface side
	public void update_pressed_counter(){

		if (check_HOLDING()){
			_state=Stg_const.SNI_STA.HOLDING_DIR;
			_pressed_dura++;
			// The counter is bumped before dividing, so the first tick gives 1/8 = 0. Rate is 1
			// for ticks 1-7, 5 for ticks 8-15 and 10 from tick 16 on; for example, 20/8 = 2 gives
			// 10.
			_acceleration=_pressed_dura/8;	//Longer holding, increasing speed
			
			switch(_acceleration ){
				case 0:
					_a_rate=1;
					break;
				case 1:
					_a_rate=5;
					break;
				case 2:
					_a_rate=10;
					break;
			}
			// Caps the rate at 10 for any longer hold, since the switch only covers 0 to 2.
			if ( _acceleration  >2){
				_a_rate=10;
			}
			
			
			_sight_pos=update_holding_data(_sight_pos, _pre_keycode, _a_rate);
			active_repaint();
		}
		
	}

	

	public Dual half(Dual one){
		return new Dual(one.get_x()/2, one.get_y()/2);
	}

	public void active_repaint(){
		_repaint=true;
	}
	public void shut_repaint(){
		_repaint=false;
	}

	public void shut_Sniper_mode(){
		_shut_sniper_mode=true;
	}

	public void reset_Sniper_SHUTTING(){
		_shut_sniper_mode=false;
	}

	public boolean check_Sniper_shutting(){
		return _shut_sniper_mode;
	}
	
	public boolean check_display(){
		return _repaint;
	}

	//Stage 1 : Analyse scene Impact_type
	public void trans_report_analyse(Projectile pro, Report report){
		Snip_const.PROJ_TYPE pro_type;
		// Null is checked first because a switch on a null enum throws NullPointerException.
		if (report.get_impact_analyse()==null){	//NON_SENSE
			pro.set_pro_type(Snip_const.PROJ_TYPE.STRAY);
			return;
		}
		switch(report.get_impact_analyse()){
			case BODY_PART:
				pro_type=Snip_const.PROJ_TYPE.ON_TARGET;	
				break;
			// The sides are crossed here: SIDE_LEFT gives INCLU_RIGHT and SIDE_RIGHT gives
			// INCLU_LEFT.
			case SIDE_LEFT:
				pro_type=Snip_const.PROJ_TYPE.INCLU_RIGHT;
				break;
			case SIDE_RIGHT:
				pro_type=Snip_const.PROJ_TYPE.INCLU_LEFT;
				break;
			default:	//NON_SENSE		
				pro_type=Snip_const.PROJ_TYPE.STRAY;
				break;
			}
		pro.set_pro_type(pro_type);
	}

	public void set_state(Stg_const.SNI_STA state){
		_state=state;
	}

	public void print_UI_scene(Graphics g){
		_mana_scene.paint(g);
	}

	public void bullet_display_ON(){//Suitable changing this one
		_state=Stg_const.SNI_STA.BULLET;
		active_repaint();
	}

	/**
	 * Clears the whole screen first, then draws an 89x165 slice of the background whose top-left
	 * corner is the sight position, then draws the sight image over it at the same point.
	 */
	public void print_SNIPER_SCOPE(Graphics g){	//draw scope view at current SNIPER SIGHT POINT
		
		_d_engine.g_fill_screen(g, 0);
		Image scope_screen=cut_image(_sniper_bg, _sight_pos,  89, 165,0);
		_d_engine.g_display_image_simple(g, scope_screen, Stg_const.SNI_SCOPE_ECHO_POINT);

		_d_engine.g_display_image_simple(g, _tempo_sniper_sight, Stg_const.SNI_SCOPE_ECHO_POINT);
	}



	/**
	 * Queued deletions are applied first. The scan then stops at the first ended projectile, so
	 * each call handles at most one.
	 */
	public void clear_pros(){
		cleanup_proj_list();
		for (int i=0;i<_projectile_list.size() ;i++ ){
			Projectile pro=(Projectile) _projectile_list.get(i);
			if (pro.is_end()){//in fact it is one by one
					//IMPORTANT : delete it from layer
					_mana_lay.delete_bullet_layer(_layer_list);		
					break;
			}
		}
	}

	//For Clean TODO HERE
	public void cleanup_proj_list(){
		// The queue is not emptied here, so the same projectiles are removed again on later calls.
		for ( int i=0;i< _pro_to_delete.size();i++ ){
			Projectile pro=(Projectile) _pro_to_delete.get(i);
			_projectile_list.removeElement(pro);
		}
	}

	//TO change to a general BULLET_LAYER 

	//Stage 3_2: if it is an ON_TARGET type, you got to get BLOOD 
	public void convert_report_to_BULLET(OniVector layers, Report report){
		//1. Get Dlayer for insertion, Must find so test with a NPE
		OniVector dlayers=new OniVector();
		_mana_lay.find_hit_DLayer(layers, report);

		switch (report.get_impact_analyse()){
		case BODY_PART:
			//... TODO: What can you do here....
			break;
		default:
			break;
		}
	}

	//Just a BULLET
	public void generate_BULLET_layer(OniVector layer_list, int spd, Dual start,Dual end, Snip_const.PROJ_TYPE pro_type, Dummy liv  ){

		OniVector ditems=new OniVector();
		_mana_lay.insert_layer(layer_list, ditems, -99, 10, Layer_const.INSERT.TOP, Layer_const.D_LAYER_TYPE.BULLET);
	}
	



	//Simplest way, there will be trouble for a bullet flying from air
	//Bullet landing point is decided by PRO_TYPE 
	public Projectile generate_projectile( OniVector layer_list, Report report,int mv_spd, Snip_const.PROJ_TYPE proj_type){
		

		//Step 1 base to generate pro
		Dual end_pos=new Dual (0,0);
		int indiv_id;

		// Stray shots get id -100 instead of the report's target id.
		switch(proj_type){
			case STRAY:
				indiv_id=-100;	//TODO: correct l8r
				break;
			default:
				indiv_id=report.get_targ_indiv_id();
				break;
			}

		Projectile pro =new Projectile (mv_spd, indiv_id, proj_type);

		//Exception part
		switch (proj_type){
		case STRAY:
			//1.Temp type condition, generate correct  end_pos
			end_pos=compute_sniper_landing_point(report.get_impact_point(),new Dual (0,0) );
			break;
		default:
			break;		
		}
	
		//Ending point part
		switch (proj_type){
		case ON_TARGET:
			pro.set_ending_pos(end_pos);
			break;
		default:
			pro.set_missing_bullet_ending_point(end_pos.get_x());
			break;
		}

		// The run-time position takes its x from the end point, with y always 0.
		pro.set_rt_pos(end_pos.get_x(),0);
		pro.set_targ_gen_pos(report.get_target_gen_pos());

		_projectile_list.add(pro);
		return pro; 
	}

	//1.1
	//Input impact point by bullet
	public Dual compute_sniper_landing_point(Dual scope_landing, Dual adj_ADDON_pos ){
		//1.First adjust position down to scope layer
		Dual hit_pos =half( scope_landing);

		//2.Then press it down to ninesome layer.
		//2.1 Pick a suitable CC
		Dual sniper_ADJ=computer_sniper_ADJ(Pos_const.SNIPER_NINESOME_RA_1, Pos_const.CC_NINESOME_RA_1);

		//2.2 Down to coordinate
		int x=hit_pos.get_x()+sniper_ADJ.get_x();
		int y=hit_pos.get_y()+sniper_ADJ.get_y();

		x += adj_ADDON_pos.get_x()-5;
		y += adj_ADDON_pos.get_y()-6;
		return new Dual(x,y);
	}



	public Report analyse_report(Report report, Dual aiming){//Re-calculate impact point
		report.set_impact_point(aiming);
		//Analyse impact_point
		Snip_const.ALY_TYPE bullet_landing_type;
			
		// The hit part must be non-null, since a switch on a null enum throws. An unlisted part
		// leaves the analysis null, which trans_report_analyse turns into STRAY.
		switch (report.get_hit_part()){
			case HEAD:
			case TORSO:
			case ARM_LEFT:
			case ARM_RIGHT:
			case LEG_LEFT:
			case LEG_RIGHT:
			case GEN:
				bullet_landing_type =Snip_const.ALY_TYPE.BODY_PART;	
				break;
			case SIDE_LEFT:
				bullet_landing_type =Snip_const.ALY_TYPE.SIDE_LEFT;
				break;
			case SIDE_RIGHT:
				bullet_landing_type =Snip_const.ALY_TYPE.SIDE_RIGHT;
				break;
			default:	//NON_SENSE	
				bullet_landing_type=null;
				break;
			}
		report.set_imp_analyse(bullet_landing_type);
		return report;
	}


	
	//TODO: should find the greatest hit part one.
	//Returns the first report with a hit part, or the last one
	public Report refine_report(OniVector reports){
		Stg_const.STG_BODY_PART hit_id;
		Report report_solo=null;
		for (int i=0;i<reports.size() ;i++ ){
			report_solo=(Report) reports.get(i);
			hit_id=report_solo.get_hit_part();
			if ( hit_id  != null){
					break;
			}
		}
		return report_solo;
	}


	public void init_battle_UI(){
	}

	public Dual find_bg_center(Image bg){
		return new Dual(bg.getWidth()/2, bg.getHeight()/2);
	}

	public void init_sniper_scope_pos(Dual prev_sight_pos){
		if (prev_sight_pos == null){
			// Builds a new Dual from the constant's parts, so in-place moves of the sight never
			// change the constant.
			_sight_pos=new Dual(Stg_const.SNI_SCOPE_AIMING_POINT.get_x(), Stg_const.SNI_SCOPE_AIMING_POINT.get_y());
		}else {
			
			_sight_pos=new Dual(prev_sight_pos);
		}
	}

	//Moves the sight by jump_value in the direction of dir_key
	public Dual update_holding_data(Dual local_sight_pos, int dir_key, int jump_value){
		int x_solo=local_sight_pos.get_x();
		int y_solo=local_sight_pos.get_y();
		
		switch (dir_key){	//Only left side key...
		case 35:
			x_solo += jump_value;
			break;
		case 48:
			x_solo -= jump_value;
			break;
		case 52:
			y_solo += jump_value;
			break;
		case 49:
			y_solo -= jump_value;
			break;
		default:
			break;
		}

		//Record running distance
		_scope_running_distance+=jump_value;

		local_sight_pos.set_x(x_solo);
		local_sight_pos.set_y(y_solo);

		// The sight is changed in place and then clamped, so the Dual passed in is the one that is
		// returned.
		return sight_collision_correct (local_sight_pos);
	}

	//These two function for boundary limitiation of scope
	private void init_scope_running_dis(){
		_scope_running_distance =0;
	}


	private void update_scope_distance(int distance){
		_scope_running_distance +=distance;
	}

	/**
	 * Clamps the sight to 0..391 on x and 0..475 on y, with both ends reachable. Each clamp
	 * subtracts the clipped amount from the running distance. The clamped position is also pushed
	 * into the sniper report when one is set.
	 */
	public Dual sight_collision_correct(Dual sight_pos){
		int xLimit=391;
		int yLimit=475;

		if ( sight_pos.get_x() < 0){
			update_scope_distance(sight_pos.get_x() );

			sight_pos.set_x(0);
		}
		if ( sight_pos.get_y() < 0){
			update_scope_distance(sight_pos.get_y() );

			sight_pos.set_y(0);
		}
		if  (sight_pos.get_x() > xLimit){
			update_scope_distance(xLimit - sight_pos.get_x() );

			sight_pos.set_x(xLimit);
		}
		if ( sight_pos.get_y() > yLimit ){
			update_scope_distance(yLimit - sight_pos.get_y() );
			sight_pos.set_y(yLimit);
		}

		if ( _sniper_report != null){
			_sniper_report.set_scope_pos(sight_pos);	
		}
		

		return sight_pos;
	}

	public Image cut_image(Image ori, Dual posi,  int w, int h, int trans){
		Image res =Image.createImage(ori, posi.get_x(), posi.get_y(), w, h, trans);
		return res;
	}

	public Image enlarge_image(Image origin, int power){
		int w=origin.getWidth();
		int h=origin.getHeight();
		// The scale factor multiplies both sides, so 2 gives twice the width and twice the height.
		w=w*power;
		h=h*power;

		return _t_algo.scaleImage(origin, w, h);
	}

	//TODO move to Generic
	public Dual add_point(Dual ori, Dual p){
		Dual solo=new Dual (ori.get_x()+p.get_x(), ori.get_y()+p.get_y());
		return solo;
	}

	public Dual add_point_2x(Dual ori, Dual p){
		return new Dual(ori.get_x()+p.get_x()*2, ori.get_y()+p.get_y()*2);
	}

	//2D : left_top_RECT of object
	public boolean in_rect(Dual hit, Dual cc_point, Rect rect){
		Dual rect_world_pos=add_point_2x(cc_point, rect.get_start_point());
		int xMin=rect_world_pos.get_x();
		int xMax=rect_world_pos.get_x() + rect.get_w()*2;
		
		int yMin=rect_world_pos.get_y();
		int yMax=rect_world_pos.get_y() + rect.get_h()*2;
		return (hit.get_x() > xMin && hit.get_x() < xMax && hit.get_y() > yMin && hit.get_y() < yMax  );
	}

	//1D
	public boolean in_rect_side(Dual hit, Rect rect){
		int w=hit.get_x()-rect.get_x();
		int h=hit.get_y()-rect.get_y();
		return (w > 0 && w < rect.get_w() && h > 0 && h < rect.get_h()  );
	}

	//TODO: if more than one hit, choose to save one with larger hit-type
	private Report verify_hit_rect_solo(Dual aiming, Dummy liv){	//Input is a !!2D point!!
		OniVector rects = null;
		Rect rect;
		//verify with live part rects and determine if pro hit on it.
		for (int i=0;i<rects.size() ;i++ ){
			rect= (Rect) rects.get(i);
		}
		
		return null;
	}


//TEST TEST_ nine-Settings
	public void init_ninesome_TEST(){
		_center=new Dual(2, 2);
		_ninesome=_mana_lay.generate_Ninesome();

	}



	public void move_normal_TEST(Map_const.MOVE_DIR dir){
		String s="";
		switch(dir){
		case MOVE_N:
			s += "N, ";
			break;
		case MOVE_S:
			s += "S, ";
			break;
		case MOVE_W:
			s += "W, ";
			break;
		case MOVE_E:
			s += "E, ";
			break;
		default:
			break;
		}
		_center=_mana_lay.move_normal(_center, dir);
		_t.echo(this, s+" new pos: "+_center);
	}


	

	public void active_HOLDING() {
		_holding=true;
	}
	public void shut_HOLDING() {
		_holding=false;
	}
	public boolean check_HOLDING() {
		return _holding;
	}

	public void set_gunner_indiv_id(int _gunner_indiv_id) {
		this._gunner_indiv_id = _gunner_indiv_id;
	}

	public int get_gunner_indiv_id() {
		return _gunner_indiv_id;
	}

	public void set_snip_targ_indiv_id(int _snip_targ_indiv_id) {
		this._snip_targ_indiv_id = _snip_targ_indiv_id;
	}

	public int get_snip_targ_indiv_id() {
		return _snip_targ_indiv_id;
	}

	public void set_sniper_report(Report _sniper_report) {
		this._sniper_report = _sniper_report;
	}

	public Report get_sniper_report() {
		return _sniper_report;
	}

	public void set_target_anima_list(OniVector anima_list) {
		this._anima_target =  anima_list;
	}

}
