/*
 * Draws a three-by-three position grid for combat and turns touches into a chosen team member.
 * update maps grid cells to team members for the current combat state and clears the selection.
 * paint draws a tile per cell from occupancy, selection and state, then avatars on top. on_touch
 * maps a point to a cell and stores it as the selection paint highlights. update must run before
 * paint, which switches on the state it stores.
 */
package core.CC.util;

import constants.Pos_const;
import constants.Pos_const.NINE_GRID;

import core.CC.cons.Combat_const;
import core.CC.cons.Combat_const.COMBAT_state;
import core.anime.model.Summon;
import core.anime.util.Img_store;
import core.anime.util.Render_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.NOVA_SPE_sta;
import core.persona.model.Dummy;
import core.persona.model.Team;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

import obnolia.Graphics;

import model.anime.Rect;

/**
 * 這個類用於在戰鬥中表現九宮格上人物對應的位置的圖，並處理選取。
 */

public class Grid_Select {
	
	/**
	 * Tile looks; each ordinal is passed into the tile's anime id, so reordering changes which
	 * image a constant gets.
	 */
	private enum GRID_TYPE{
		EPT,
		PLY,
		PLYOCU,
		FOE,
		FOEOCU,
		
		;
	}
	
	private Debug_tracker _t;
	/** 九宮格的行距 */
	private final static int GRID_SPACE = 60;
	/** 九宮格的左上角y座標 */
	private final static int START_Y = 600;
	/** 九宮格的左上角x座標 */
	private final static int START_X = 242;
	/**
	 * The row just above the grid, 540, used only for the extra target-selection tiles.
	 */
	private final static int START_Y_EXTRA = START_Y - GRID_SPACE;
	
	/** 單例 */
	private static Grid_Select _instance;
	
	/** 渲染管理 */
	private Render_mana _mana_render;
	
	/** 代表每個地點的ONI圖 */
	private TreeMap<GRID_TYPE, Summon> _tree_summ;
	/** 代表每個地點的位置 */
	private TreeMap<Pos_const.NINE_GRID, Dual> _tree_pos;
	/** 代表每個地點的人 */
	private TreeMap<NINE_GRID, WeakReference<Dummy>> _tree_dummy;
	
	/**
	 * Last touched cell, kept only when that cell holds a member, otherwise null.
	 */
	private NINE_GRID _select_grid;
	/** 用於做渲染的判斷 */
	private COMBAT_state _state;
	
	
	public static Grid_Select get_instance(){
		if(_instance == null) _instance = new Grid_Select();
		return _instance;
	}
	
	/** 判定active的範圍 */
	private final static Rect RECT_ACTIVE = new Rect(
			START_X - GRID_SPACE - GRID_SPACE, START_Y, 178, 178);
	
	private Grid_Select(){
		_t = Debug_tracker.get_instance();
		_mana_render = Render_mana.get_instance();
		init_data();
	}
	
	private void init_data(){
		_tree_dummy = new TreeMap<NINE_GRID, WeakReference<Dummy>>();
		_tree_summ = new TreeMap<GRID_TYPE, Summon>();
		for(int i = 0;i < GRID_TYPE.values().length;i++){
			GRID_TYPE t = GRID_TYPE.values()[i];
			Id_pak anime_info = new Id_pak(63, 2, i);
			Summon summ = new Summon();
			summ.set_anime_info(anime_info);
			summ = _mana_render.gen_ONIA(null, summ);
			_tree_summ.put(t, summ);
		}
		
		NINE_GRID[] s = Combat_const.HUBI_GRID_S;
		_tree_pos = new TreeMap<NINE_GRID, Dual>();
		for(int i = 0;i < s.length;i++){
			// Cells fill columns of three from top to bottom, each later column 60 further left:
			// index 0 is (242, 600), index 4 is (182, 660), index 8 is (122, 720).
			int x_form= START_X - i / 3 * GRID_SPACE;
			int y_form= START_Y + i % 3 * GRID_SPACE;
			NINE_GRID g = s[i];
			_tree_pos.put(g, new Dual(x_form, y_form));
		}
	}
	
	/**
	 * 渲染九宮格
	 * @param g
	 */
	public void paint(Graphics g){
		NINE_GRID[] s = Combat_const.HUBI_GRID_S;
		GRID_TYPE en_type;
		GRID_TYPE ocu_type;
		// Choosing an attacker shows player tiles; target choices and every other state share the
		// foe tiles.
		switch(_state){
		case ORGI_SELE_DASH_TARGET:
		case ORGI_SELE_TARGET:
			ocu_type = GRID_TYPE.FOEOCU;
			en_type = GRID_TYPE.FOE;
			break;
		case ORGI_SELE_ATKER:
			ocu_type = GRID_TYPE.PLYOCU;
			en_type = GRID_TYPE.PLY;
			break;
		default:
			ocu_type = GRID_TYPE.FOEOCU;
			en_type = GRID_TYPE.FOE;
			break;
		}
		for(NINE_GRID g0 : s){
			Dual pos = _tree_pos.get(g0);
			GRID_TYPE t;
			// A cell counts as occupied when the map has an entry for it; the weak reference
			// itself is not checked here.
			if(g0 == null || !_tree_dummy.containsKey(g0)){
				t = GRID_TYPE.EPT;
			}else{			
				if(_select_grid != null && _select_grid.equals(g0)){
					t = en_type;
				}else{
					t = ocu_type;
				}
			}
			_mana_render.render_onib_without_update(_tree_summ.get(t), g, pos);
		}
		
		// When picking a target, three empty tiles fill the row at 540, and a player tile is drawn
		// one row above the selected cell, inside that row for a top-row cell.
		if(_state == COMBAT_state.ORGI_SELE_TARGET){
			for(int i = 0;i < 3;i++){
				int x = START_X - i * GRID_SPACE;
				_mana_render.render_onib_without_update(_tree_summ.get(GRID_TYPE.EPT), g, new Dual(x, START_Y_EXTRA));
			}
			if(_select_grid != null){
				_mana_render.render_onib_without_update(
						_tree_summ.get(GRID_TYPE.PLY), g, get_left_pos(_select_grid));
			}
		}
		
		
		
		
		Img_store img_store = Img_store.get_instance();
		Set<NINE_GRID> keySet = _tree_dummy.keySet();
		// Avatars are drawn after all tiles so they sit on top; members missing from the
		// small-avatar table get no picture.
		for(NINE_GRID i : keySet){
			Dual pos = _tree_pos.get(i);
			int dummy_id = get_dummy_id(i);
			if(Persona_const.TREE_CC_SML_AVAT.containsKey(dummy_id)){
				int img_id = Persona_const.TREE_CC_SML_AVAT.get(dummy_id);
				g.drawImage(img_store.get_image(79, img_id),
						pos.get_x(), pos.get_y());
			}
		}
	}
	
	private int get_dummy_id(NINE_GRID g){
		return _tree_dummy.get(g).get().get_civ_pak().get_DUMMY_id();
	}
	
	private Dual get_left_pos(NINE_GRID g){
		Dual d = _tree_pos.get(g);
		// Same x, one GRID_SPACE higher: a cell at (182, 660) gives (182, 600).
		return new Dual(d.get_x(), d.get_y() - GRID_SPACE);
	}
	
	/**
	 * 處理點擊
	 * @param x
	 * @param y
	 * @return
	 */
	public Dummy on_touch(int x, int y){
		Dummy ans = null;
		// RECT_ACTIVE starts at the leftmost column (122, 600) and spans 178, so offsets stay
		// under 180 and each division by 60 gives 0 to 2. Touches outside return null and keep the
		// previous selection.
		if(RECT_ACTIVE.contains(x, y)){
			int x_off = x - RECT_ACTIVE.get_x();
			int y_off = y - RECT_ACTIVE.get_y();
			
			// Columns run right to left, so the x index is mirrored: x 130 gives offset 8 and
			// x_index 2, y 670 gives y_index 1, so cell index 7, drawn at (122, 660).
			int x_index = 3 - (x_off / GRID_SPACE) - 1;
			int y_index = y_off / GRID_SPACE;
			
			_select_grid = Combat_const.HUBI_GRID_S[(x_index * 3) + y_index];
			// Touching an empty cell clears the selection and returns null.
			if(!_tree_dummy.containsKey(_select_grid)){
				_select_grid = null;
			}
			
			if(_select_grid != null) {
				ans = _tree_dummy.get(_select_grid).get();
			}
		}
		return ans;
	}
	
	/**
	 * 更新當前場上的人
	 * @param team
	 */
	public void update(COMBAT_state state, Team team){
		_select_grid = null;
		_state = state;
		ArrayList<Dummy> members = team.get_members();
		// Members are keyed by their grid cell, so two members on one cell leave only the later
		// one.
		_tree_dummy.clear();
		switch(state){
		case ORGI_SELE_ATKER:
			//只選能動的
			for(int i = 0;i < members.size();i++){
				Dummy dum = members.get(i);
				if(dum.get_bpak().is_enable_select()){
					// Only selectable members in these states are listed; the STAY and TWIT states
					// also reset the member's nova modifier with the matching kind.
					switch(dum.get_STATE()){
					case STDB_DEF:
						_tree_dummy.put(dum.get_NINESOME(), new WeakReference<Dummy>(dum));
						break;
						
					case NOVA_NO_GUN_STAY:
					case NOVA_STAY:
						dum.get_civ_pak().reset_nova_ct_modi(NOVA_SPE_sta.STAY);
						_tree_dummy.put(dum.get_NINESOME(), new WeakReference<Dummy>(dum));
						break;
						
					case NOVA_TWIT:
					case NOVA_TWIT_END:
					case NOVA_TWIT_END_MARKER:
					case NOVA_TWIT_PRE_ORDER:
					case NOVA_TWIT_PRE:
						dum.get_civ_pak().reset_nova_ct_modi(NOVA_SPE_sta.TWIT);
						_tree_dummy.put(dum.get_NINESOME(), new WeakReference<Dummy>(dum));
						break;
					
					case FEN_SEARCHING:
						_tree_dummy.put(dum.get_NINESOME(), new WeakReference<Dummy>(dum));
						break;
					
					default:
						break;
					}
				}
			}
			break;
		default:
			//全部都列上去
			for(int i = 0;i < members.size();i++){
				Dummy dum = members.get(i);
				_tree_dummy.put(dum.get_NINESOME(), new WeakReference<Dummy>(dum));
			}
			break;
		}
	}
	
	public void release(){
		_state = null;
		_tree_dummy = null;
		_tree_pos = null;
		_tree_summ = null;
		_select_grid = null;
		// Clearing the singleton makes the next get_instance build fresh tiles and positions.
		_instance = null;
	}
	
}
