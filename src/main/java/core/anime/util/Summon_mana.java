/*
 * A singleton that turns loaded animations into Summon playback objects and advances them one tick
 * at a time. On first access it fetches the shared factory, position, doll and debug singletons,
 * then builds two cached 18-entry bag suites, one LEFT and one RIGHT. gen_THROW_ELEM later reads
 * those suites to place thrown elements. auto_play and summon_play advance a Summon's pulse
 * counter and indicators: the first reports whether playback has stopped moving, the second
 * whether the sequence wrapped back to its start. gen_summ_size computes the bounding box of a
 * summon's onibs.
 */
package core.anime.util;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.model.Anime;
import core.anime.model.Frame;
import core.anime.model.Onib;
import core.anime.model.Summon;
import core.general.cons.Compute_cons;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.model.Pos_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.persona.model.Dummy;

import java.util.ArrayList;

import model.anime.Rect;

public class Summon_mana {

	/**
	 * Created on the first get_instance call; that construction also builds both bag suites.
	 */
	private static Summon_mana _instance = null;
	
	private Debug_tracker _t;

	private Doll_mana _mana_doll;
	
	private Pos_manager _mana_pos;
	
	private Anime_Fac _fac_anime;
	
	private ArrayList<Summon> _bag_18_suite_RIGHT = null;
	
	private ArrayList<Summon> _bag_18_suite_LEFT = null;

	/**
	 * SUITE render check
	 */
	private boolean _bag_rendered = false;
	
	private Summon_mana(){
		
		// init_tools must run before init_paks, because gen_BAG_18_SUITE uses _fac_anime,
		// _mana_pos and _t.
		init_tools();
		
		
		init_paks();
	}
	
	
	
	public static Summon_mana get_instance(){
		
		if(null == _instance){
			
			_instance = new Summon_mana();
			
		}
		
		
		return _instance;
	}
	
	
	
	private void init_tools(){
		
		this._t = Debug_tracker.get_instance();
		this._fac_anime = Anime_Fac.get_instance();
		this._mana_doll = Doll_mana.get_instance();
		this._mana_pos = Pos_manager.get_instance();
		
	}
	
	
	private void init_paks(){
		
		this.gen_BAG_18_SUITE(Compute_cons.DIR_typ.LEFT);

		this.gen_BAG_18_SUITE(Compute_cons.DIR_typ.RIGHT);
		
	}
	
	/**
	 * Returns null when the factory cannot load the summon's animation.
	 */
	public ArrayList<Frame> get_frame_s_from_summ(Summon summ){

		Anime anime = this._fac_anime.load_anime(summ.get_anime_info());
		
		if(anime == null)
			return(null);
		else
			return(anime.get_frame_s());
	}

	/**
	 * x receives the animation's real size and y its key index; if loading fails, the error is
	 * logged and the Dual is returned untouched.
	 */
	public Dual get_Real_Frozen(Id_pak anime_info){

		Dual res = new Dual();
		
		
		Anime anime = this._fac_anime.load_anime(anime_info);
		
		if(anime == null){
			this._t.echo_err(this, "anime null:"+anime_info);
		}else{
			
			res.set_x(anime.get_real_size());
			res.set_y(anime.get_key_index());
			
		}
		
		return res;
	}
	
	public void debug_DPAK_in_Summon(Summon summon){

		
		this._t.echo(this, "SUMMON's DollPak test");
		
		for(Frame frame:this.get_frame_s_from_summ(summon)){
			this._mana_doll.debug_DPAK_in_frame(frame);	
		}
	
	}

	
	public void auto_play_DUMMY(Dummy dummy){

		// EOA mirrors auto_play: true when the summon made no progress this tick.
		if(auto_play(dummy.get_bat_SUMM())){

			dummy.get_bpak().set_EOA(true);

		}else{
			dummy.get_bpak().set_EOA(false);
		}
		
	
	}
	
	
	/**
	 * Returns true only when the real size is 1, or when the pulse is rising and the original
	 * indicator already sits on the last onib. Example with 3 onibs: at ORI 1 with a rising pulse,
	 * ORI becomes 2, the pulse is reset from onib 2's repeat and false is returned. The next
	 * rising pulse at ORI 2 returns true.
	 */
	public boolean auto_play(Summon summ){
		
		
		boolean keep_playing = true;
		
		if(summ.get_REAL_size() != 1){

			
			boolean pulse_rising = this.check_pulse_rising(summ);
			
			int indica_ori = summ.get_indicator_ORI();

				if(pulse_rising){
					
					if(!(indica_ori == summ.get_onib_SIZE() - 1)){
						
						summ.incre_indicator_BOTH();
						
						indica_ori = summ.get_indicator_ORI();
						
						Onib onib_solo = summ.get_onib_AT(indica_ori);
						
						// Any exception while setting the pulse is only logged; keep_playing still
						// becomes false below.
						try{
							
							summ.set_PULSE(onib_solo.get_repeat());
							
						}catch(Exception e){
							
							this._t.echo_err(this, "EXCEPTION FOR ONIB=="+onib_solo+"; AT SUMM's ANIME="+summ.get_anime_id());
							
						}
			    	
						keep_playing = false;
					}
					
					
				}else{
					// A pulse that is not rising just counts up and moves the NC indicator,
					// leaving ORI in place.
					summ.incre_pulse_CT();
					summ.incre_indicator_NC();
					keep_playing = false;
				}

		}
		
		return(keep_playing);
		
	}
	
	/**
	 * Rising when y is 0 or x equals y: (0,0) and (3,3) are rising, (2,3) is not.
	 */
	public  boolean check_pulse_rising(Summon summ){
		boolean flag = false;
		
		Dual pulse = summ.get_pulse();
		
		if(pulse.get_y() == 0){
			flag = true;
		}else{
			
			if(pulse.get_x() == pulse.get_y()){
				flag = true;
			}
			
		}
		
		return(flag);
		
	}
	
	
	
	public boolean summon_play(Summon summ){

		boolean respaw = false;

		// The counter is incremented before the strict comparison. With a limit of 2, counts 1 and
		// 2 only move NC, and count 3 moves both indicators.
		summ.incre_pulse_CT();
		
			if(summ.get_pulse_CT() > summ.get_pulse_LIMIT()){


				summ.incre_indicator_BOTH();
				
				// At the end, the indicators are reset and true signals a restart; otherwise the
				// pulse is reloaded from the current onib's repeat.
				if(	summ.check_end()){
					
					
					summ.init_indicator();

					respaw = true;

				}else{

					Onib onib_op = summ.get_onib_op();
					
					summ.set_PULSE(onib_op.get_repeat());
					
				}

			}else{
				
				summ.incre_indicator_NC();
				
			}


		return(respaw);
	}


	public void debug_STORE(ArrayList<Summon> summ_s){

		for(Summon summ:summ_s){

			this._t.echo(this, "summon_core="+summ.get_STORE_id());
		}


	}
	
	
	
	/**
	 * anime_id selects both the animation within the store and the bag suite entry, so it is used
	 * as an index 0..17. The position is the first frame's CSOS combined with that entry's
	 * 18_suite_ABS through adding in NEGA mode. Returns null when the animation is missing.
	 */
	public Summon gen_THROW_ELEM(int store_id, int anime_id, Compute_cons.DIR_typ dir){
		
		Dual tempo_dis = null;
		
		Id_pak anime_info = new Id_pak(store_id,0,anime_id);
		
		
		Anime anime = this._fac_anime.load_anime(anime_info);
		
		Summon summ_solo,ret;
		
		if(anime == null){
			
			summ_solo = null;
			
		}else{
			
			summ_solo = new Summon(Render_const.NO_START_INDEX,anime.get_size(),0,0);
			
			Frame frame_solo = anime.get_frame_s().get(0);
			
			switch(dir){
			
			case LEFT:
			
				tempo_dis = this._mana_pos.adding(frame_solo.get_CSOS(),this._bag_18_suite_LEFT.get(anime_id).get_18_suite_ABS(),Game_enums.COM_typ.NEGA);
				break;
				
			case RIGHT:
				
				tempo_dis = this._mana_pos.adding(frame_solo.get_CSOS(),this._bag_18_suite_RIGHT.get(anime_id).get_18_suite_ABS(),Game_enums.COM_typ.NEGA);
				break;
				
			// Any other direction leaves tempo_dis null, so the stored csos is null.
			default:break;
			
			}
			

			
			Pos_pak ppak = new Pos_pak();
			ppak.set_csos(tempo_dis);
			
			
			summ_solo.set_ppak(ppak);
			
			summ_solo.set_anime_info(anime_info);
			
		
		}
		
		ret = summ_solo;
		
		return ret;
		
	}
	
	
	/**
	 * this generate a PURE SUITE summon with no drop-points
	 * @param anime_info
	 * @return
	 */
	public Summon gen_SUITE_solo_summon(Id_pak anime_info){
		
		// Unlike gen_THROW_ELEM, no Pos_pak is attached.
		Anime anime = this._fac_anime.load_anime(anime_info);
		
		Summon res;
		
		if(anime == null){
			res = null;
		}else{
			

			res = new Summon(Render_const.NO_START_INDEX, anime.get_size(), 0, 0);
			res.set_anime_info(anime_info);

		}
		
		return res;
		
	
	}
	
	
	/**
	 * generating a SUITE with all its 18 members' drop-points
	 * @param store_id
	 * @param dir
	 * @return
	 */
	public ArrayList<Summon> gen_18_SUITE_per_store(int store_id, Compute_cons.DIR_typ dir){
		
		ArrayList<Summon> res = new ArrayList<Summon>();
		
		Summon elem;
		
		// Entries may be null where loading failed; list index i matches anime id i.
		for(int i=0;i < 18;i++){

			elem = this.gen_THROW_ELEM(store_id, i, dir);

			res.add(elem);

		}
		
		
		
		return(res);
		
	}
	
	
	/**
	 * builds and caches the 18-member bag suite for the given direction
	 */
	public void gen_BAG_18_SUITE(Compute_cons.DIR_typ dir){
		
		// Only LEFT and RIGHT set the id and the cache check. Any other direction loads with the
		// initial id, and the second switch then discards the result.
		int _the_bag_anime_id = -1024,STORE_bag_summon;
		
		STORE_bag_summon = 0;
		
		Summon summ_solo;
		
		Id_pak anime_info;
		
		Anime anime_solo;
		
		
		switch(dir){
		
		case LEFT:
			
			_the_bag_anime_id = 57;
			
			// Returns early once built, so each direction's suite is loaded at most once.
			if(null != this._bag_18_suite_LEFT){return;}
			
			break;
		case RIGHT:

			_the_bag_anime_id = 51;
			
			if(null != this._bag_18_suite_RIGHT){return;}
			
			break;
		
		default:break;
		
		
		}
		
		
		ArrayList<Summon> bag_suite = new ArrayList<Summon>();
		
		for(int i=0;i < 18;i++){
			

			summ_solo = new Summon(Render_const.NO_START_INDEX,1,0,0);
			
			anime_info = new Id_pak(_the_bag_anime_id,STORE_bag_summon,i);

			
			anime_solo = this._fac_anime.load_anime(anime_info);
			
			if(anime_solo == null){
				this._t.echo_err(this, "anime null:"+anime_info);
				// The null placeholder keeps list index equal to i for later get(anime_id)
				// lookups.
				bag_suite.add(null);
				continue;
			}
			
			Dual bag_abs = anime_solo.get_frame_s().get(0).get_ABS();
			
			Pos_pak ppak = new Pos_pak();
			
			
			// The raw first-frame ABS is kept alongside the csos, which is derived from the editor
			// CSOS constant through adding in NEGA mode.
			ppak.set_BAG_abs(bag_abs);
			
			ppak.set_csos(this._mana_pos.adding(Render_const.CSOS_POS_FROM_EDITOR, bag_abs,Game_enums.COM_typ.NEGA));
			
			summ_solo.set_ppak(ppak);
			
			summ_solo.set_anime_info(anime_info);

			
			bag_suite.add(summ_solo);

		}

		
		switch(dir){
		
		
		case LEFT:
			
			this._bag_18_suite_LEFT = bag_suite;
			
			break;
		
			
		case RIGHT:

			this._bag_18_suite_RIGHT = bag_suite;
			
			break;
		
		default:break;
		
		}
		
	}
	
	
	/**
	 * Needs at least one onib. Each onib spans from its CSOS to CSOS plus (rect.right,
	 * rect.bottom). Example: (0,0) size (10,5) and (4,-2) size (10,5) give min (0,-2) and max
	 * (14,5), so Rect(0,-2,14,7).
	 */
	public Rect gen_summ_size(Summon summ){
		
		ArrayList<Onib> onib_s = summ.get_onia().get_onib_s();
		
		Onib onib = onib_s.get(0);
		
		Dual pos = onib.get_CSOS();
		
		Dual size = new Dual(onib.get_rect().right,onib.get_rect().bottom);

		int min_x = pos.get_x(),min_y = pos.get_y(),max_x=min_x+size.get_x(),max_y=min_y+size.get_y();
		
		
		for(int i=1;i < onib_s.size();i++){
			onib = onib_s.get(i);
			
			pos = onib.get_CSOS();
			size = new Dual(onib.get_rect().right,onib.get_rect().bottom);
			

			min_x = Math.min(min_x, pos.get_x());
			min_y = Math.min(min_y, pos.get_y());

			max_x = Math.max(max_x, pos.get_x()+size.get_x());
			max_y = Math.max(max_y, pos.get_y()+size.get_y());
			
		}

		
		return new Rect(min_x,min_y,max_x-min_x,max_y-min_y);
		
	}
	
	
	public boolean check_summ_end(Summon summ){

		summ.get_onia();
		
		// True only when the pulse is full and ORI is on the last onib.
		if(summ.get_pulse().check_full()){

			if(summ.get_indicator_ORI() == summ.get_onib_SIZE()-1){
				return(true);
				
			}
			
		}
		

		return(false);
	}



	/**
	 * @return the _bag_rendered
	 */
	public boolean check_bag_rendered() {
		// This flag is stored and read only through this getter and its setter.
		return _bag_rendered;
	}



	/**
	 * @param _bag_rendered the _bag_rendered to set
	 */
	public void set_bag_rendered(boolean _bag_rendered) {
		this._bag_rendered = _bag_rendered;
	}
	
	
	
}
