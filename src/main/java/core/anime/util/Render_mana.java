/*
 * Draws animation frames from stored fragment images and builds Summon and Onia objects by
 * converting each Frame of an animation into an Onib. Drawing methods place each Frag's image at a
 * frame origin plus the frag's own offset, summed through the position manager. The gen_ methods
 * fetch a summon's frames, optionally replace matching dolls in each frame, convert each frame to
 * an Onib in order and attach the list to an Onia. Collaborators are singletons fetched once at
 * construction, and get_instance lazily creates one shared instance.
 */
package core.anime.util;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.model.Anime;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.Oni_micro;
import core.anime.model.Onia;
import core.anime.model.Onib;
import core.anime.model.Summon;
import core.display.util.Display_engine;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.item.gen_model.Simp_WP_pak;
import core.persona.model.Dummy;
import core.persona.util.Dummy_mana;

import java.util.ArrayList;
import java.util.Arrays;

import obnolia.Graphics;
import obnolia.Image;

public class Render_mana {

	
	/**
	 * Shared instance, created by the first get_instance call and returned on every later call.
	 */
	private static Render_mana _instance = null;
	
	private Display_engine _eng_disp;
	
	private Debug_tracker _t;
	
	private Img_store  _sto_img;

	private Pos_manager _mana_pos;
	
	private Doll_mana _mana_doll;
	
	private Onib_mana _mana_onib;

	private Summon_mana _mana_summ;
	
	private Doll_Factory _fac_doll;
	
	
    /**
     * Starts at -1, the value render_anime_RT reads as "advance without drawing".
     */
    public int _play_index = -1;	
	
	
	
	public Render_mana(){
		
		init_tools();
		
		this._fac_doll = Doll_Factory.get_instance();
	
	}
	public static Render_mana get_instance(){
		
		if(_instance == null){
			_instance = new Render_mana();
		}
		
		return(_instance);
	}
	
	
	private void init_tools(){
		this._eng_disp = Display_engine.getInstance();
		
		
		this._t = Debug_tracker.get_instance();
		
		
		this._sto_img = Img_store.get_instance();
		
		this._mana_pos = Pos_manager.get_instance();
		
		this._mana_doll = Doll_mana.get_instance();
		
		this._mana_onib = Onib_mana.get_instance();
		
		this._mana_summ = Summon_mana.get_instance();
	
	}
	
	
	/**
	 * Uses the frame's absolute position, so each fragment lands at ABS plus its offset; e.g. ABS
	 * (10,20) and frag offset (3,4) draw at (13,24).
	 */
	private void render_frame_RT(Frame frame, Graphics g){
		
		Dual frame_pos = frame.get_ABS();

		for(Frag frag:frame.get_frag_s()){
				
			Image buff = this._sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
			
			Dual render_pos = this._mana_pos.adding(frame_pos, frag.get_dis(),Game_enums.COM_typ.NORM );
			
			this._eng_disp.g_display_image_simple(g, buff, render_pos);

		}
	
	
	}
	
	
	/**
	 * Draws each Oni_micro at the onib's CSOS plus the summon's CSOS plus given_OS plus the
	 * micro's own offset, applying its transform. Nothing is drawn when the summon has no current
	 * onib, and no index is advanced here.
	 */
	public void render_onib_without_update(Summon summon,Graphics g, Dual given_OS){
		
		Onib onib_op = summon.get_onib_op();
		
		if(onib_op != null){

			Dual summ_pos = this._mana_pos.adding(summon.get_CSOS(), given_OS,Game_enums.COM_typ.NORM );

			for(Oni_micro onim:onib_op.get_onim_s()){
				
				// This sum does not depend on onim, so every micro shares the same base and
				// differs only by its own offset.
				Dual render_pos = _mana_pos.adding(onib_op.get_CSOS(),summ_pos,Game_enums.COM_typ.NORM);
				
				Dual draw_pos = this._mana_pos.adding(render_pos, onim.get_dis(),Game_enums.COM_typ.NORM );
				
				this._eng_disp.g_display_image(g,onim.get_FUS_id(), onim.get_RENDER_IMG_id(), draw_pos,onim.get_trans());
					
				}
			
		}
		
	
	}
	
	
	/**
	 * Unlike the private overload, this starts from the frame's relative offset (get_dis) shifted
	 * by x,y; e.g. dis (5,5) with x=100, y=0 gives origin (105,5).
	 */
	public void render_frame_RT(Frame frame, Graphics g, int x,int y){
		
		Dual frame_pos = frame.get_dis();

		Dual frame_pos1 = new Dual(frame_pos.get_x() + x,frame_pos.get_y() + y);
		
		for(Frag frag:frame.get_frag_s()){
			
			Image buff = this._sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
			
			Dual render_pos = this._mana_pos.adding(frame_pos1, frag.get_dis(),Game_enums.COM_typ.NORM );
			
			
			this._eng_disp.g_display_image_simple(g, buff, render_pos);

		}
	
	
	}
	
	
	
	/**
	 * @param dega_data multiplier applied to the frame size to offset the frame position
	 * @param frame
	 * @param g
	 */
	public void render_frame_RT_with_DEGAL(Frame frame, Graphics g, Dual dega_data){

		Dual size = frame.get_size();
		
		// Shifts the origin by whole multiples of the frame size; e.g. dega (-1,0) on a 40x30
		// frame gives (-40,0), moving the drawing one frame width left.
		Dual multi = new Dual(dega_data.get_x() * size.get_x(),dega_data.get_y() * size.get_y());
		
		
		Dual render_ori = this._mana_pos.adding(frame.get_ABS(), multi,Game_enums.COM_typ.NORM );
		
		for(Frag frag:frame.get_frag_s()){

			
			Image buff = _sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());


			Dual frag_render_pos = this._mana_pos.adding(render_ori, frag.get_dis(),Game_enums.COM_typ.NORM );

			this._eng_disp.g_display_image_simple(g, buff,frag_render_pos);
			
		}
	
	}
	
	
	/**
	 * two purposes of the method 
	 * 1, render Frame if play_index is not -1
	 * 2, increment the anime's op index
	 * @param anime
	 * @param g
	 */
	public void render_anime_RT(Anime anime,Graphics g, int play_index){
		
		// The op index is advanced exactly once per call whether or not a frame is drawn, so -1
		// lets the animation progress invisibly.
		Frame frame_solo;
		
		if(play_index == -1){
			anime.incre_op_index();
		}else{
			frame_solo = anime.get_frame_at(play_index);
			
			this.render_frame_RT(frame_solo, g);
			
			anime.incre_op_index();
		}
	
	}
	
	
	/**
	 * collects the frag dolls that match the weapon's id pak
	 * @param wp
	 * @param dpak_s
	 */
	public ArrayList<Doll_Pak> get_dpaks_per_weapon(Simp_WP_pak wp,
			ArrayList<Doll_Pak> dpak_s) {
		
		// Only FRAG_DOLL entries are compared against the weapon's id pak. Returns a new list,
		// empty when nothing matches, and leaves dpak_s unchanged.
		Id_pak ipak_solo;
	
		ArrayList<Doll_Pak> res = new ArrayList<Doll_Pak>();
		
		for(Doll_Pak solo:dpak_s){
			
			if(solo.get_type() == Render_const.DOLL_typ.FRAG_DOLL){
				
				ipak_solo = wp.get_id_pak();
				
				if(this._mana_doll.equals_dpak_ipak_DUAL(solo,ipak_solo)){
					
					res.add(solo);
					
				}
				
			}
			
		}
		
		
		return  res;
	}
	
	
	/**
	 * refreshes the dummy's dolls for the given frame
	 * @param dummy
	 * @param frame
	 */
	public void prepare_all_RENDER_doll(Dummy dummy, Frame frame){
		
		// Delegates to Dummy_mana so the frame's dolls reflect the dummy before the frame is
		// converted.
		Dummy_mana tempo_mana_dummy = Dummy_mana.get_instance();
		
		tempo_mana_dummy.refresh_Dummy_frame(dummy, frame);
		
	}
	
	/**
	 * @param dummy
	 * @param summ
	 * @return
	 */
	public Summon gen_ONIA(Dummy dummy,Summon summ){
		
		// Without frames the summon is returned untouched. Otherwise the frozen data supplies real
		// size (x) and freeze index (y). The Onia is taken from the dummy when one is given, else
		// created empty, and its Onib list is replaced by one per frame.
		ArrayList<Frame> frame_s = this._mana_summ.get_frame_s_from_summ(summ);

		if(null != frame_s){
			

			Dual real_freeze = this._mana_summ.get_Real_Frozen(summ.get_anime_info());

			
			Onia onia;

			if(null != dummy){
				onia = dummy.get_onia(summ.get_anime_info());
			}else{
				onia = new Onia();
			}
	
			
			summ.set_real_size(real_freeze.get_x());

			ArrayList<Onib> onib_s = new ArrayList<Onib>();
			
			onia.set_SUITE_real_size(real_freeze.get_x());
			onia.set_SUITE_freez_index(real_freeze.get_y());
			
			
			for(Frame frame:frame_s){
	
				if(null != dummy){
					
					// Must run before convert_frame_onib; converting first would bake the frame's
					// previous dolls into the Onib.
					prepare_all_RENDER_doll(dummy, frame);

				}
				
				Onib onib_solo = this._mana_onib.convert_frame_onib(frame);
				
				onib_s.add(onib_solo);
				
		
			}

			summ.init_indicator();
			
			onia.set_onib_s(onib_s);
			
			summ.set_onia(onia);

		}
		

		
		return (summ);

	
	}
	
	/**
	 * @param anime
	 * @return ONIA
	 */
	public Onia gen_ONIA(Anime anime){
		
		// One Onib per frame, in frame order; an animation with no frames yields an Onia with an
		// empty list.
		Onia onia = new Onia();
		
		ArrayList<Frame> frame_s = anime.get_frame_s();

		ArrayList<Onib> onib_s = new ArrayList<Onib>();

		for(Frame frame:frame_s){
			
			
			Onib onib_s_solo = this._mana_onib.convert_frame_onib(frame);
			
			onib_s.add(onib_s_solo);

		}


		onia.set_onib_s(onib_s);

		
		return onia;
	
	}
	
	
	
	/**
	 * @param anim_info
	 * @param part_id
	 * @param brand_id
	 * @return
	 */
	public Summon gen_cutpad_summon(Id_pak anim_info,int part_id, int brand_id){
		
		// Every doll in every frame whose store id matches anim_info's STORE and whose part id
		// equals part_id is replaced by a doll the factory loads for brand_id. Unmatched dolls and
		// null entries are left as they are.
		int store_id = anim_info.get_STORE();
		
		
		Summon summ = new Summon();
		
		
		summ.set_anime_info(anim_info);
		
		ArrayList<Frame> frame_s = this._mana_summ.get_frame_s_from_summ(summ);
		
		
		
		Onia onia  = new Onia();
		
		ArrayList<Onib> onib_s = new ArrayList<Onib>();
		

		Doll_Pak dpak_universal;
		
		for(Frame frame:frame_s){
			
			ArrayList<Doll_Pak> dpak_s = this._mana_doll.gather_dpak_s(frame);
			

			for(Doll_Pak dpak:dpak_s){
				
				
				if((null) == dpak){
					
					continue;
				
				}
				
				
				if((dpak.get_STORE_id() == store_id) && (dpak.get_PART_id() == part_id)){
					
					
					// Loaded separately for each match, so two matching dolls in one frame trigger
					// two factory loads.
					dpak_universal = this._fac_doll.load_dpak(dpak, brand_id);
					
					this._mana_doll.override_DOLL(dpak, dpak_universal);
					
				}
				
			}
			
			
			Onib onib_solo = this._mana_onib.convert_frame_onib(frame);
			

			onib_s.add(onib_solo);
			
			
		}
		
		
		onia.set_onib_s(onib_s);
		
		summ.set_onia(onia);

		
		return summ;
		
	}
	
	/**
	 * Store and part ids come from r_doll itself. In each frame, only the first doll with both ids
	 * matching is overridden with r_doll.
	 */
	public Summon gen_summon_multi_doll(Id_pak anim_info,Doll_Pak r_doll){

		int store_id = r_doll.get_STORE_id();
		
		int part_id = r_doll.get_PART_id();
		
		
		Summon summ = new Summon();
		
		
		summ.set_anime_info(anim_info);
		
		ArrayList<Frame> frame_s = this._mana_summ.get_frame_s_from_summ(summ);
		
		
		
		Onia onia  = new Onia();
		
		ArrayList<Onib> onib_s = new ArrayList<Onib>();
		
		
		for(Frame frame:frame_s){
			
			ArrayList<Doll_Pak> dpak_s = this._mana_doll.gather_dpak_s(frame);
			
			
			this._t.echo(this, "doll"+store_id+" "+Arrays.toString(dpak_s.toArray()));


			strip_frame:
			for(Doll_Pak dpak:dpak_s){
				
				
				if((null) == dpak){
					continue;
				}
				
				if((dpak.get_STORE_id() == store_id) && (dpak.get_PART_id() == part_id)){
					

					this._mana_doll.override_DOLL(dpak, r_doll);
					
					
					// Leaves only the doll loop, so the frame is still converted and added below.
					break strip_frame;
					
				}
				
			}
			
			
			Onib onib_solo = this._mana_onib.convert_frame_onib(frame);
			
			

			onib_s.add(onib_solo);
			
			
		}
		
		
		onia.set_onib_s(onib_s);
		
		summ.set_onia(onia);

		
		return summ;
	
	}
	
	
/**
 * Builds a one-frame summon from parallel arrays indexed up to img_grp_s.length, so the other two
 * arrays need at least that many entries. Indices whose image is not in the store are skipped
 * entirely.
 */
public Summon gen_summ_by_img(int[] img_grp_s,int[] img_index_s, Dual[] offset_s){
		
		
		
		Anime anim = new Anime();
		
		anim.set_real_size(1);
		
		ArrayList<Frame> frame_s = new ArrayList<Frame>();
		
		ArrayList<Frag> frag_s = new ArrayList<Frag>();
		
		int max_x = 0;
		
		int max_y = 0;

		// The frame size is the bounding box of the found images; e.g. a 10x10 at (0,0) and a
		// 20x20 at (5,5) give min (0,0), max (25,25), size 25x25. If no image is found, the size
		// stays max minus start, i.e. (-1000,-1000).
		int min_x = 1000;
		
		int min_y = 1000;

		Image image;
		
		for(int index=0;index<img_grp_s.length;index++){

			image = this._sto_img.get_image(img_grp_s[index], img_index_s[index]);

			if(image==null){

				continue;
			}


			Frag frag = new Frag(img_grp_s[index], img_index_s[index], offset_s[index], (byte)0);
			frag_s.add(frag);

			int x = offset_s[index].get_x();
			min_x = Math.min(min_x, x);
			int y = offset_s[index].get_y();				
			min_y = Math.min(min_y, y);

			// Max tracks the far edge (offset plus image size), while min tracks only offsets.
			max_x = Math.max(max_x, image.getWidth() + x);
			max_y = Math.max(max_y, image.getHeight() + y);


		}
		
		
		
		Frame frame = new Frame(new Dual(), new Dual(),new Dual(max_x-min_x,max_y-min_y), (byte)1);
		
		frame.set_frag_s(frag_s);
		
		frame_s.add(frame);

		anim.set_frame_s(frame_s);
		
		
		Summon summ = new Summon();
		
		
		Onia onia = this.gen_ONIA(anim);
		
		summ.set_onia(onia);
		
		summ.init_indicator();

		
		return summ;
		
	}

}
