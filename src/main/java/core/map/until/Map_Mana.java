/*
 * Runs the tactical map scene as one shared instance. init_map loads a map and builds the cell
 * pixel table, add_team and set_script_s fill it, data_update advances it one frame at a time,
 * paint draws it, and the touch handlers feed it input. A MAP_state value drives everything:
 * set_state both switches it and does the entry work for the new state, such as computing
 * reachable cells or starting a combat, which then gets drawing, updates and input from CC_Mana
 * until it ends. Teams are indexed twice, by field role for turn order and by layer for drawing.
 * Scripts move from a waiting list to a run queue when their conditions pass, and one queued
 * script runs per DEFAULT frame. data_update returns true while a callback Dual is pending;
 * get_map_callback reads it and clear_callback resets it.
 */
package core.map.until;

import android.graphics.Matrix;
import android.graphics.RectF;

import constants.general.model.Game_enums;

import core.CC.cons.Button_Const.BUTT_data;
import core.CC.cons.Button_Const.BUTT_group;
import core.CC.cons.Combat_const;
import core.CC.gen_model.Oni_Button;
import core.CC.util.CC_Mana;
import core.CC.util.Oni_Button_Mana;
import core.anime.cons.Anim_pak_const;
import core.anime.cons.Anime_Const;
import core.anime.model.Summon;
import core.anime.util.Img_store;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.display.util.Display_engine;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Case_manager;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.map.cons.Map_const;
import core.map.cons.Map_const.MAP_state;
import core.map.model.Map;
import core.map.model.Map_Cell;
import core.map.model.Map_Layer;
import core.menu.model.MenuItem;
import core.menu.until.Menu_Common;
import core.menu.until.Menu_Factory;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Team_const;
import core.persona.cons.Team_const.TEAM_state;
import core.persona.gen_model.Map_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Team_mana;
import core.script.cons.Script_const.SCRI_condi_type;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;
import core.sys.util.Save_Mana;

import demo.Demo_Canvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import logic.Game_Midlet;

import obnolia.Graphics;

import model.anime.Rect;
import model.map.Case_crys;

public class Map_Mana {
	private static Map_Mana _instance;

	/**
	 * Lazily created singleton; later maps reuse this one instance through init_map and release.
	 */
	public static Map_Mana get_instance() {
		if (_instance == null) {
			_instance = new Map_Mana();
		}
		return _instance;
	}

	private Debug_tracker _t = Debug_tracker.get_instance();

	/**
	 * _buff_appear holds teams still playing their appear animation, _failed_team keeps removed
	 * teams so TEAM_REVIVE can bring them back, and _buff_team_s holds teams whose import turn has
	 * not come yet.
	 */
	private ArrayList<Team> _buff_appear, _failed_team, _buff_team_s;
	/**
	 * _move_area is the set of cells shown and used for the current selection, either reachable
	 * cells or an attack range; _path_s is the chosen route through it, empty when the target lies
	 * outside and null when none has been chosen yet.
	 */
	private ArrayList<Case_crys> _path_s, _move_area;
	private ArrayList<MenuItem> _snip_item_s;
	private ArrayList<Oni_Button> _visible_butt_s;
	/**
	 * _script_s holds scripts still waiting on conditions; _pre_run_script_s is the queue of
	 * scripts ready to run, drained one per frame in DEFAULT.
	 */
	private ArrayList<Script> _script_s, _pre_run_script_s;
	/** Map的高度 */
	private int _map_height;
	/** Map的宽度 */
	private int _map_width;
	/** 每个格子的宽度 */
	private int _cell_width;
	/** 每个格子的高度 */
	private int _cell_height;
	/**
	 * _cursor is the selected cell in column/row indexes, _map_cell_size holds (column count, row
	 * count), and _snip_interval is the frame counter of the snipe event.
	 */
	private Dual _indicator, _cursor, _map_cell_size, _snip_interval;
	/**
	 * _callback is the pending request: (0, id) from START_AVG, (-2, 0) from the title button or
	 * RETURN_TITLE, or a combat callback. _pro_dis and _indicator hold the total distance and the
	 * per-step offset of a straight projection move.
	 */
	private Dual _callback, _pro_dis;
	private Map _map;
	private Map_const.MAP_state _state;
	private Persona_const.Field_role _cur_field;
	private Team _select_team,_target_team;
	/**
	 * Pixel origin of each cell, indexed [column][row] and rebuilt by init_pos_table whenever a
	 * map is set.
	 */
	private Dual[][] _pos_tables;
	private Oni_Button _select_butt;
	private ArrayList<Summon> _summ_pool;
	private ArrayList<Dual> __down_pnt_s = new ArrayList<Dual>();
	private Random _random = new Random();
	private boolean _show_option, _show_tac_echo;
	/**
	 * Map-to-screen transform that only ever gets a uniform scale and translations, so MSCALE_X
	 * alone gives the zoom.
	 */
	private Matrix _draw_matrix;
	/**
	 * _need_init makes the first init_map after construction or release rebuild buttons and lists;
	 * while _initing is true, paint, updates and input return early.
	 */
	private boolean _need_init = true, _initing;

	/**
	 * Map处理适用的矩形
	 */
	private Rect _rect;

	/** 当前地图使用的资源包ID */
	private int _cell_img_grp_id;

	/** 屏幕的矩形 */
	private final RectF _visable_rect = new RectF(0, 0,
			Game_Midlet.SCREEN_WIDTH, Game_Midlet.SCREEN_HEIGHT);

	/**
	 * Every MAP button by type, built once in init_data; _visible_butt_s is the subset that is
	 * currently drawn and hit-tested.
	 */
	private TreeMap<BUTT_data, Oni_Button> _tree_butt_s;

	/**
	 * Teams on the field grouped by role; the TreeMap key order is the order in which fields take
	 * their phases.
	 */
	private TreeMap<Persona_const.Field_role, ArrayList<Team>> _tree_team;

	/**
	 * Teams grouped by layer index, so paint can draw each team right after the map layer it
	 * stands on.
	 */
	private TreeMap<Integer, ArrayList<Team>> _tree_layer_team;

	private Display_engine _dsp_eng;
	/**
	 * _turn counts completed rounds and is compared with each team's import turn.
	 */
	private int _turn,_play_index;
	private Oni_Button_Mana _mana_butt;
	private Team_mana _mana_team;
	private CC_Mana _mana_combat;
	private Pos_manager _mana_pos;
	private Case_manager _mana_case;
	private Summon_mana _mana_summ;
	private Save_Mana _mana_save;
	private Render_mana _mana_render;
	private Summon _summ_phase;
	private Menu_Common _t_menu_com;
	private Menu_Factory _fac_menu;

	private Map_Factory _fac_map;
	
	/**
	 * init_tools must run first, because init_data generates buttons through the button manager it
	 * fetches.
	 */
	private Map_Mana() {
		init_tools();
		init_data();
	}

	private void init_data() {
		_visible_butt_s = new ArrayList<Oni_Button>();
		_summ_pool = new ArrayList<Summon>();
		_buff_appear = new ArrayList<Team>();
		_failed_team = new ArrayList<Team>();
		_tree_butt_s = new TreeMap<BUTT_data, Oni_Button>();

		// One button per MAP-group type; four start visible, and the team command, phase and title
		// buttons are added later by set_state and set_show_option.
		ArrayList<BUTT_data> butt_s = BUTT_data
				.get_butt_s(BUTT_group.MAP);

		for (BUTT_data type : butt_s) {
			_tree_butt_s.put(type, _mana_butt.gen_button(type));
		}

		_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_OPTION));
		_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_NEXT));
		_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_PREV));
		_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_TAC_ECHO));
	}

	/**
	 * 初始化工具相关
	 */
	private void init_tools() {
		_fac_map = Map_Factory.get_instance();
		_mana_case = Case_manager.getInstance();
		_mana_render = Render_mana.get_instance();
		_dsp_eng = Display_engine.getInstance();
		_mana_summ = Summon_mana.get_instance();
		_mana_butt = Oni_Button_Mana.get_instance();
		_mana_team = Team_mana.get_instance();
		_mana_combat = CC_Mana.get_instance();
		_mana_pos = Pos_manager.get_instance();
		_mana_save = Save_Mana.get_instance();
	}

	/**
	 * Order matters: set_map fills the cell sizes and pixel table that update_draw_matrix and
	 * set_cursor in reset_data read. _initing stays true until set_initing(false) is called, so no
	 * frame or touch sees half-built data.
	 */
	public void init_map(int map_id) {
		set_initing(true);

		// first time
		if (_need_init) {
			// _need_init is true on the first call and after release, which nulls the button
			// lists, so those are rebuilt here.
			init_data();
			_need_init = false;
		}

		Map map = _fac_map.read_map_IO(map_id);

		set_map(map);

		reset_data();
		set_state(MAP_state.DEFAULT);

		// Fetched again because release nulls this field.
		_mana_combat = CC_Mana.get_instance();
		_mana_combat.set_scene_id(0);

		_callback = null;
	}

	public void set_initing(boolean init) {
		_initing = init;
	}

	/**
	 * 添加队伍，不是当前回合加入的队伍先放入缓冲
	 * 
	 * @param team
	 */
	public void add_team(Team team) {
		// A team whose import turn is the current turn joins now; others wait in _buff_team_s
		// until new_turn reaches their turn or a REINFORCE script pulls them in. Needs the buffer
		// made by reset_data, so init_map must have run.
		boolean sole_import = team.get_import_turn() == _turn;
		if (sole_import) {
			add_team_solo(team);
		} else {
			_buff_team_s.add(team);
		}
	}

	/**
	 * 添加单个队伍
	 * 
	 * @param team
	 */
	private void add_team_solo(Team team) {
		// Registers the team under both indexes, creating each bucket on first use.
		Field_role key = team.get_field_role();
		ArrayList<Team> team_s;
		if (!_tree_team.containsKey(key)) {
			team_s = new ArrayList<Team>();
			_tree_team.put(key, team_s);
		} else {
			team_s = _tree_team.get(key);
		}
		team_s.add(team);

		int layer = team.get_layer();
		ArrayList<Team> team_lay_s;
		if (!_tree_layer_team.containsKey(layer)) {
			team_lay_s = new ArrayList<Team>();
			_tree_layer_team.put(layer, team_lay_s);
		} else {
			team_lay_s = _tree_layer_team.get(layer);
		}
		team_lay_s.add(team);

		// An appearing team gets a fresh appear animation and is tracked in _buff_appear;
		// data_update turns it to STANDBY when the animation ends, and TEAM_APPEAR returns to
		// DEFAULT once the buffer is empty.
		if (team.get_state() == Team_const.TEAM_state.APPEAR) {
			Summon chessman_summ = new Summon();
			chessman_summ.set_anime_info(Anim_pak_const.ANIME_CLN_APPEAR);
			_mana_render.gen_ONIA(null, chessman_summ);
			team.get_mapak().set_chessman_summ(chessman_summ);
			_buff_appear.add(team);
			set_state(MAP_state.TEAM_APPEAR);
		}
	}


	private void reset_data() {
		_select_team = null;
		_failed_team.clear();
		_play_index = 0;

		// Every map starts zoomed to scale 2; update_draw_matrix then clamps the pan and works out
		// the visible cell range.
		_draw_matrix = new Matrix();

		_draw_matrix.setScale(2, 2);
		update_draw_matrix();

		_path_s = null;

		_tree_team = new TreeMap<Persona_const.Field_role, ArrayList<Team>>();
		_tree_layer_team = new TreeMap<Integer, ArrayList<Team>>();
		_pre_run_script_s = new ArrayList<Script>();
		_summ_pool = new ArrayList<Summon>();
		_buff_team_s = new ArrayList<Team>();
		// set_cursor clamps against _map_cell_size, so set_map must already have run.
		set_cursor(new Dual());
		// A new map begins on the OWN field; set_cur_field also enters PHASE_PLAY, which init_map
		// then replaces with DEFAULT.
		set_cur_field(Field_role.OWN);
		_turn = 0;
	}

	private void set_map(Map map) {
		_map_height = map.get_height();
		_map_width = map.get_width();
		_map_cell_size = new Dual(map.get_col_count(), map.get_row_count());

		// _cell_height is the pixel size of one column along x, taken from the map height;
		// _cell_width is the size of one row along y, taken from the map width.
		_cell_height = _map_height / _map_cell_size.get_x();
		_cell_width = _map_width / _map_cell_size.get_y();
		_pos_tables = init_pos_table(_map_cell_size, _cell_width, _cell_height,
				_map_height);

		_cell_img_grp_id = map.get_img_grp_Id();
		_map = map;
	}

	/**
	 * 初始化格子位置表
	 * 
	 * @param dim 格子的列数和行数
	 * @param cell_width ,y单位是CellWidth
	 * @param cell_height ,x单位是CellHeight
	 * @param height 地图的高度
	 * @return
	 */
	private Dual[][] init_pos_table(Dual dim, int cell_width, int cell_height,
			int height) {
		// Column i maps to pixel x = height - (i + 1) * cell_height, so column 0 sits at the far
		// edge and columns advance toward x = 0; row j maps to y = j * cell_width. Example with
		// height 480, 48-pixel columns and 32-pixel rows: cell [0][2] is (432, 64) and cell [9][0]
		// is (0, 0).
		Dual[][] pos_table = new Dual[dim.get_x()][dim.get_y()];

		// 笨办法：给pos_table赋值
		// 从左向右依次增加，从下向上依次增加
		for (int i = 0; i < dim.get_x(); i++) {
			for (int j = 0; j < dim.get_y(); j++) {
				pos_table[i][j] = new Dual(height - (i + 1) * cell_height, j
						* cell_width);
			}
		}
		return pos_table;
	}

	//--- Update and Paint -------------------------------------------------------------------

	/**
	 * 绘制函数
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {

		// Nothing is drawn while a map is loading.
		if (_initing) {
			return;
		}

		switch (_state) {
		case COMBAT:
			_mana_combat.paint(g);
			break;
		default:

			// Map content is drawn through a copy of the zoom/pan matrix, and g.reset() restores
			// the canvas before the screen-space parts.
			Matrix temp_matrix = new Matrix(this._draw_matrix);
			g.save();

			// ----- 绘制地图背景，meet them border, so need save the canvas and restore.
			g.set_matrix(temp_matrix);

			// _rect holds the start column, start row, end column and end row of the visible cells
			// (ends exclusive), not a width and height.
			int _col = _rect.get_x();
			int _row = _rect.get_y();
			int col_2 = _rect.get_w();
			int row_2 = _rect.get_h();
			ArrayList<Map_Layer> layer_s = _map.get_layer_s();

			// Layers are drawn in list order, and each is followed by its overlays and its teams,
			// so higher layers cover teams on lower ones.
			for (int l = 0, size = layer_s.size(); l < size; l++) {
				Map_Layer layer = layer_s.get(l);
				draw_map_layer(g, _col, _row, col_2, row_2, layer);

				// ----- 绘制可移动区域，绘制箭头。
				if (_select_team != null) {
					// Range overlays appear only on the selected team's layer: index 23 tiles plus
					// arrows while a move is being chosen, index 17 tiles for attack ranges.
					if (l == _select_team.get_layer()) {
						switch (_state) {
						case SELEC_MOVE_POS:
							draw_area_s(g, _move_area, 23);
							draw_move_path_s(g, _path_s);
							break;

						case SELEC_COMBAT_TARG:
						case SELEC_SHOOT_TARG:
							draw_area_s(g, _move_area, 17);
							break;
						default:
							break;
						}
					}
				}

				if (_show_tac_echo) {
					// The tactical grid is drawn only after the layer with index 4.
					if (l == 4) {
						draw_grid(g, _col, _row, col_2, row_2);
					}
				}

				// 绘制队伍
				ArrayList<Team> teamL = _tree_layer_team.get(l);
				if (teamL != null) {
					// Shadows go first so every chessman of the layer is drawn over them.
					draw_shadow_s(g, teamL);
					draw_team_s(g, teamL);
				}

			}
			//----结束绘制Map元素。

			// ---- 绘制特殊队伍信息（右下角的数字）
			if (_show_tac_echo) {
				draw_team_info_s(g);
			}
			
			// draw cursor
			_dsp_eng.g_display_image(g, 78, 18, _pos_tables[_cursor.get_x()][_cursor.get_y()], 0);

			// Dropping the map transform here puts the buttons and the phase banner in screen
			// coordinates.
			g.reset();
			draw_visi_butt_s(g);

			// ----布局完成----

			switch (_state) {
			case PHASE_PLAY:
				// The phase banner is drawn at a fixed scale of 2, whatever the map zoom.
				if (_summ_phase != null) {
					g.save();
					g.scale(2f);
					_mana_render.render_onib_without_update(_summ_phase, g,
							Combat_const.POS_CSOS);
					g.reset();
				}

				break;
			default:
				break;
			}

			// The snipe event's menu items, present only from start_val_snipe until its combat
			// starts.
			if (_snip_item_s != null) {
				_t_menu_com.paint(g, _snip_item_s, new Dual(), null);
			}
			break;
		}
	}

	private void draw_team_info_s(Graphics g) {
		// Info is drawn for the teams of every field, not just the current one.
		for (ArrayList<Team> team_s : _tree_team.values()) {
			for (Team team : team_s) {
				draw_team_info_solo(g, team,
						_pos_tables[team.get_map_pos().get_x()][team
								.get_map_pos().get_y()]);
			}
		}
	}

	private void draw_team_info_solo(Graphics g, Team team, Dual pos) {

		switch (team.get_state()) {
		case MOVING:
			break;
		default:
			// The image index is the member count minus one, anchored at the cell's bottom-right
			// corner: a 3-member team at cell origin (432, 64) with 48 by 32 cells uses image 2 at
			// (480, 96).
			int x = pos.get_x() + _cell_height;
			int y = pos.get_y() + _cell_width;
			_dsp_eng.draw_img(g, 78, team.get_member_count() - 1,
					x, y, Graphics.ANCHOR.BOTTOM_RIGHT);
			break;
		}
	}

	private void draw_visi_butt_s(Graphics g) {
		// Each visible button's animation is drawn at its own position without being advanced.
		for (Oni_Button butt : _visible_butt_s) {
			_mana_render.render_onib_without_update(butt.get_summ(), g,
					butt.get_draw_pos());
		}
	}

	private void draw_area_s(Graphics g, ArrayList<Case_crys> area_s,
			int img_index) {

		// Null or empty areas are skipped, since _move_area is nulled once a move starts.
		if (area_s == null || area_s.size() < 1) {
			return;
		}

		for (Case_crys case_crys : area_s) {
			_dsp_eng.g_display_image(g, 78,
					img_index,
					_pos_tables[case_crys.get_X()][case_crys.get_Y()], 0);
		}
	}

	private void draw_team_s(Graphics g, ArrayList<Team> teamL) {

		for (Team team : teamL) {
			Map_pak mapak = team.get_mapak();
			// Moving or projecting teams are drawn at a Dual built from their cell origin and
			// their current move offset, so they glide between cells; all others sit on their
			// cell.
			Dual draw_pos = _pos_tables[mapak.get_map_pos().get_x()][mapak
					.get_map_pos().get_y()];

			switch (team.get_state()) {
			case MOVING:
			case PROJECT:
				draw_pos = new Dual(draw_pos, mapak.get_move_temp());
				break;
			default:
				break;
			}

			_mana_render.render_onib_without_update(
					mapak.get_chessman_summ(), g, draw_pos);
		}
	}

	private void draw_shadow_s(Graphics g, ArrayList<Team> teamL) {
		for (Team team : teamL) {
			Map_pak mapak = team.get_mapak();
			Dual draw_pos = _pos_tables[mapak.get_map_pos().get_x()][mapak
					.get_map_pos().get_y()];

			switch (team.get_state()) {
			case MOVING:
			case PROJECT:
				draw_pos = new Dual(draw_pos, mapak.get_move_temp());
				break;
			default:
				if (_show_tac_echo) {
					// With the tactical view on, resting teams get a marker chosen by field role:
					// image 33 plus the role's ordinal, so ordinal 1 uses 34.
					int index = 33 + team.get_field_role().ordinal();
					_dsp_eng.g_display_image(g, 78, index, draw_pos, 0);
				}
				break;
			}

			// Image 24 is drawn under every team of the layer.
			_dsp_eng.g_display_image(g, 78, 24, draw_pos, 0);
		}
	}

	/**
	 * 绘制战术辅助界面
	 * 
	 * @param g
	 * @param _col
	 * @param _row
	 * @param col_2
	 * @param row_2
	 */
	private void draw_grid(Graphics g, int _col, int _row, int col_2, int row_2) {

		// Covers the same visible range as the map layers, one grid tile per cell.
		for (int x = _col; x < col_2; x++) {
			for (int y = _row; y < row_2; y++) {
				_dsp_eng.g_display_image(g, 78, 19, _pos_tables[x][y], 0);
			}
		}
	}

	private void draw_map_layer(Graphics g, int _col, int _row, int col_2,
			int row_2, Map_Layer layer) {

		for (int x = _col; x < col_2; x++) {
			for (int y = _row; y < row_2; y++) {
				// Null cells are skipped so lower layers show through.
				Map_Cell cell = layer.get_cell(x, y);
				if (cell != null) {
					_dsp_eng.g_display_image(g, _cell_img_grp_id,
							cell.get_img_id(),
							_pos_tables[x][y], 0);
				}
			}
		}

	}

	private void draw_move_path_s(Graphics g, ArrayList<Case_crys> path_s) {
		if (path_s == null || path_s.size() < 1) {
			return;
		}

		for (int i = 0, size = path_s.size(); i < size; i++) {
			Case_crys cc = path_s.get(i);
			// Each path step carries its own arrow direction, which gives both the image index and
			// the transform.
			Map_const.ARROW_DIR arrow_indi = cc.get_move();
			_dsp_eng.g_display_image(g, 78,
					arrow_indi.get_img_index(),
					_pos_tables[cc.get_X()][cc.get_Y()],
					arrow_indi.get_trans_type());
		}
	}

	/**
	 * 游戏刷新
	 * 
	 * @param on_avg AVG进行中时不刷新
	 * @return 是否有回调
	 */
	public boolean data_update(boolean on_avg) {

		// Returns false at once while loading or while an AVG scene runs, so nothing advances
		// then; otherwise the result tells whether a callback is pending.
		if (_initing) {
			return false;
		}
		if (on_avg) {
			return false;
		}

		// On any field other than OWN, the AI drives the selected team before the shared updates
		// below.
		if (_cur_field != Field_role.OWN) {
			pc_team_update();
		}

		// 更新出现队伍的动画
		for (ArrayList<Team> team_s : _tree_team.values()) {
			// Every team's chessman animation advances each frame; an APPEAR team whose animation
			// reports its end becomes STANDBY with a standing animation and leaves _buff_appear.
			for (Team team : team_s) {
				Summon summ = team.get_mapak().get_chessman_summ();
				boolean play_end = _mana_summ.summon_play(summ);
				if (play_end && team.get_state() == Team_const.TEAM_state.APPEAR) {
					_buff_appear.remove(team);
					team.set_state(Team_const.TEAM_state.STANDBY);
					team.set_anime_type(Anime_Const.CM_ANIME.STAND);
				}
			}
		}

		switch (_state) {
		case DEFAULT:
			// 因为脚本会改变地图中队伍的分布数据，不利于代码的线性书写
			// 只有在DEFAULT状态下才做这个处理。

			if (_pre_run_script_s.size() > 0) {
				Script script = _pre_run_script_s.remove(0);
				run_script(script);
			}
			break;
		case MOVE:
		case TEAM_MERGE:
			// team_move steps the selected team along _path_s and reports the end; for a merge,
			// the moving team is then folded into the target and removed from the board.
			boolean en = _mana_team.team_move(_select_team, _path_s,
					_cell_width, _cell_height);
			if (en) {
				if (_state == Map_const.MAP_state.TEAM_MERGE) {
					_mana_team.team_merge(_target_team, _select_team);
					remove_team(_select_team);
				}
				set_state(Map_const.MAP_state.DEFAULT);
			}
			break;
		case COMBAT:
			boolean end = _mana_combat.data_update(on_avg);
			if (end) {

				Dual callback = _mana_combat.get_combat_callback();
				// With no callback, a target with no members or all dead is removed, and if that
				// empties its field, FIELD_ALL_DOWN scripts run at once to bring reinforcements.
				if (callback == null) {
					// 不会发生回调，战斗结束回地图剧本
					_mana_combat.clear_script();

					boolean all_dead = _target_team.get_members().size() < 1
							|| _target_team.is_all_dead();
					if (all_dead) {
						if (remove_team(_target_team)) {
							// 如果战败队伍的一方，场上没有角色，就会启动剧本增援
							check_reinforce();

							if (_tree_team.get(_target_team.get_field_role()).size() < 0) {
								// 增援都没有，那么场上移走这个势力
								_tree_team.remove(_target_team.get_field_role());
							}
						}
					}

					return_map_from_cc();
				} else {
					// 如果回调是-1，直接返回地图。
					if (callback.get_x() == -1) {
						return_map_from_cc();
					} else {
						_callback = callback;
					}
					_mana_combat.clear_callback();
				}
			}
			break;
		case PHASE_PLAY:
			// A null phase animation ends PHASE_PLAY on the first frame.
			if (_summ_phase == null || _mana_summ.summon_play(_summ_phase)) {
				set_state(Map_const.MAP_state.DEFAULT);
			}

			break;

		case PROJECT_ON:

			Map_pak pak = _select_team.get_mapak();
			Dual movePos = pak.get_move_temp();
			// team_project moves the offset by _indicator toward _pro_dis; at the end the pixel
			// offset is turned back into a cell.
			boolean isEnd = _mana_team.team_project(movePos, _pro_dis,
					_indicator);
			if (isEnd) {
				set_state(Map_const.MAP_state.DEFAULT);

				// Column index grows as pixel x shrinks, hence the negation: offset (-96, 64) from
				// cell (2, 3) with 48 by 32 cells lands on (4, 5).
				int _col = -pak.get_move_temp().get_x() / _cell_height
						+ pak.get_map_pos().get_x();
				int _row = pak.get_move_temp().get_y() / _cell_width
						+ pak.get_map_pos().get_y();
				pak.set_map_pos(new Dual(_col, _row));

				pak.reset_move_temp();
				pak.set_state(Team_const.TEAM_state.STANDBY);

			}

			break;

		case TEAM_APPEAR:
			// Waits until every appear animation has finished.
			if (_buff_appear.size() < 1) {
				set_state(MAP_state.DEFAULT);
			}
			break;
		case HUBI_EV_VAL_SNIP:
			// Counts frames against the Dual(0, 20) made in start_val_snipe; when check_full
			// reports it full, a THEATER combat starts between team 0 of field index 0 and team 3
			// of field index 1, and the menu images are released.
			_snip_interval.incre_x(1);
			if (_snip_interval.check_full()) {
				start_combat(find_team_script(0, 0),
						find_team_script(1, 3), false,
						Persona_const.BATTLE_mode.THEATER);
				set_state(MAP_state.COMBAT);

				_t_menu_com.release_image(_snip_item_s);
				_snip_item_s = null;
			}

			break;
		}

		return _callback != null;
	}

	private void return_map_from_cc() {

		// Scripts are checked while _select_team and _target_team still hold the combatants, so
		// the target is cleared only after that.
		_mana_combat.release_simp();
		set_state(Map_const.MAP_state.DEFAULT);
		Demo_Canvas.chg_thread_sleep(50);

		check_script(SCRI_condi_type.AFTER_COMBAT, _select_team,_target_team);
		check_script(SCRI_condi_type.AFTER_COMBAT_WITH, _select_team,_target_team);

		set_target_team(null);
	}

	private void check_script(SCRI_condi_type condi_judge, Team atk_team,
			Team def_team) {
		// Moves every waiting script whose conditions all pass into the run queue. A script with
		// no condition list is always accepted, and one with no condition of condi_judge is
		// skipped with its conditions kept. Every other script is evaluated and then has
		// clear_condi called, whether it passes or not.
		ArrayList<Script> accpect_list = new ArrayList<Script>();

		if (_script_s != null && _script_s.size() > 0) {

			scri: for (Script scri : _script_s) {
				ArrayList<Scri_condi> condi_s = scri.get_condi_s();
				if (condi_s != null) {

					if (!scri.contains_condi_type(condi_judge)) {
						// 没有符合当前判定类型的条件，自然没有通过的必要了
						continue;
					}

					boolean accept = true;

					// 循环条件们
					for (Scri_condi scri_condi : condi_s) {
						int[] arg_s = scri_condi.get_arg_s();

						switch (scri_condi.get_type()) {
						case AFTER_COMBAT:
							// Without arguments this only requires the check to be an AFTER_COMBAT
							// one. With arguments it picks a team (field index arg 0, id arg 1)
							// and compares its attack, defence or combat count, chosen by arg 2,
							// minus one with arg 3; for example {1, 2, 0, 0} passes when team 2 of
							// field 1 has an attack count of 1.
							if (arg_s == null) {
								accept &= scri_condi.get_type() == condi_judge;
							} else {
								Team team = find_team_script(arg_s[0], arg_s[1]);
								switch (arg_s[2]) {
								case 0:
									accept &= team.get_atk_count() - 1 == arg_s[3];
									break;
								case 1:
									accept &= team.get_def_count() - 1 == arg_s[3];
									break;
								case 2:
									accept &= team.get_cc_count() - 1 == arg_s[3];
									break;
								}
							}
							break;
						case AFTER_COMBAT_WITH:

							// All four must match: attacker field ordinal and id, then defender
							// field ordinal and id.
							accept &= atk_team.get_field_role().ordinal() == arg_s[0];
							accept &= atk_team.get_id() == arg_s[1];
							accept &= def_team.get_field_role().ordinal() == arg_s[2];
							accept &= def_team.get_id() == arg_s[3];
							break;
						case TEAM_FALL:
							// Called from remove_team, where the fallen team is passed as
							// atk_team.
							accept &= atk_team.get_field_role().ordinal() == arg_s[0]
									&& atk_team.get_id() == arg_s[1];
							break;
						default:
							// Any other condition type in the list fails the whole script for this
							// check.
							accept &= false;
						}
					}

					// 消耗脚本条件
					scri.clear_condi();

					if (!accept) {
						continue scri;
					}
				}
				accpect_list.add(scri);
			}

			_t.echo(this, "scr accpect_list:",
					Arrays.toString(accpect_list.toArray()));

			// Accepted scripts leave the waiting list for the run queue that DEFAULT drains.
			_script_s.removeAll(accpect_list);
			_pre_run_script_s.addAll(accpect_list);
		}
	}

	/**
	 * 去除队伍
	 * 
	 * @param team
	 * @return 该势力是否已没有队伍
	 */
	private boolean remove_team(Team team) {
		// Taking the team out of both indexes keeps drawing and turn order in step; it is kept in
		// _failed_team for TEAM_REVIVE and fires TEAM_FALL scripts.
		_tree_team.get(team.get_field_role()).remove(team);
		_tree_layer_team.get(team.get_layer()).remove(team);
		_failed_team.add(team);
		check_script(SCRI_condi_type.TEAM_FALL, team, null);

		// 判断单位数是否清空
		return _tree_team.get(team.get_field_role()).size() < 1;
	}

	private void run_script(Script script) {

		_t.echo(this, "scr run:", script);

		// Commands run in order within one call; field arguments are indexes into
		// Field_role.values().
		ArrayList<Scri_cmd> cmd_s = script.get_cmd_s();
		for (Scri_cmd scri_cmd : cmd_s) {
			int[] args = scri_cmd.get_args();

			switch (scri_cmd.get_type()) {
			case START_AVG:
				// A pending (0, id) callback makes data_update return true.
				_callback = new Dual(0, args[0]);
				break;
			case CALL_SCRIPT:
				call_script(args[0]);
				break;
			case REINFORCE:
				// Picks the args[1]-th (zero-based) buffered team of field args[0], so {1, 1}
				// skips the first matching team and takes the second. Setting its import turn to
				// the current turn makes add_team add it at once, in APPEAR state.
				Field_role field = Field_role.values()[args[0]];

				int count = 0;
				Team team = null;

				teams: for (Team t : _buff_team_s) {
					if (t.get_field_role() != field) {
						continue teams;
					}

					if (count == args[1]) {
						team = t;
						break teams;
					}
					count++;
				}

				_t.echo_info(this, "avg" + team);

				if (team != null) {
					_buff_team_s.remove(team);
					// 这里有点重复。
					team.set_import_turn(_turn);
					team.set_state(TEAM_state.APPEAR);
					add_team(team);
				}

				break;
			case START_COMBAT:

				// args[4] of 0 means the player side attacks.
				start_combat(find_team_script(args[0], args[1]),
						find_team_script(args[2], args[3]),
						args[4] == 0,
						Persona_const.BATTLE_mode.CC);
				break;
			case MAP_MOVE:

				Team team0 = find_team_script(args[0], args[1]);
				Case_crys targ_case;
				// args[2] of 0 targets cell (args[3], args[4]); otherwise the target is the cell
				// one column index lower than team (args[3], args[4]). The area radius is the
				// distance to that cell, so the scripted move is not limited by the team's range.
				if (args[2] == 0) {
					targ_case = new Case_crys(args[3], args[4]);
				} else {
					Team team1 = find_team_script(args[3], args[4]);
					targ_case = new Case_crys(team1.get_map_pos().get_x() - 1,
							team1.get_map_pos().get_y());
				}

				init_team_move(team0, targ_case, true, false);
				break;
			case MAP_MOVE_STRAIGHT:
				Team team_m0 = find_team_script(args[0], args[1]);
				// Same target choice as MAP_MOVE, but as a pixel position from _pos_tables,
				// reached in a straight line with step Dual(0, 40).
				if (args[2] == 0) {
					start_team_projec(team_m0,
							_pos_tables[args[3]][args[4]], new Dual(0, 40));
				} else {
					Team team1 = find_team_script(args[3], args[4]);
					start_team_projec(
							team_m0,
							_pos_tables[team1.get_map_pos().get_x() - 1][team1
									.get_map_pos().get_y()], new Dual(0, 40));
				}
				break;
			case TEAM_MERGE:
				// Both teams come from field args[0]; team args[2] walks onto team args[1] and
				// merges into it.
				Team team_d0 = find_team_script(args[0], args[1]);
				Team team_d1 = find_team_script(args[0], args[2]);
				start_team_merge(team_d0, team_d1);

				break;
			case ACTION_END:
				Team team_e0 = find_team_script(args[0], args[1]);
				// Spends all remaining AP and marks the team END.
				team_e0.incrc_ap(-team_e0.get_ap());
				team_e0.set_state(Team_const.TEAM_state.END);
				break;
			case TEAM_SPLIT:
				Team team_ts0 = find_team_script(args[0], args[1]);
				ArrayList<Dummy> member_s = team_ts0.get_members();
				Dummy pick_dummy = null;
				ArrayList<Dummy> new_mem = new ArrayList<>();

				// Takes the member whose DUMMY id is args[2] out of the team and puts it in a new
				// team with that id, at the same position and field, added at once.
				for (Dummy dummy : member_s) {
					if (dummy.get_civ_pak().get_DUMMY_id() == args[2]) {
						pick_dummy = dummy;
						break;
					}
				}

				member_s.remove(pick_dummy);
				new_mem.add(pick_dummy);

				Team spl_team = _mana_team.gen_team(new_mem, pick_dummy);
				spl_team.set_id(args[2]);
				spl_team.set_pos(team_ts0.get_map_pos());
				spl_team.set_field_role(team_ts0.get_field_role());

				add_team_solo(spl_team);

				break;
			case TEAM_REVIVE:
				team_revive(args[0], args[1]);

				break;
			case VAL_SNIP:
				start_val_snipe();
				break;
			case RETURN_TITLE:
				back_to_title();
				break;
			}
		}
	}

	/**
	 * Revives the first failed team with the given field index and id: every member goes back to
	 * full HP, and it reappears with the appear animation.
	 */
	private void team_revive(int f, int i) {
		Field_role field = Field_role.values()[f];
		for (Team team : _failed_team) {
			if (team.get_field_role() == field && team.get_id() == i) {

				ArrayList<Dummy> member_s = team.get_members();

				for (Dummy dummy : member_s) {

					int hp_maxi = dummy.get_civ_pak().get_hp_maxi();
					dummy.get_civ_pak().set_hp(hp_maxi, hp_maxi);

				}

				team.set_state(Team_const.TEAM_state.APPEAR);
				add_team_solo(team);

				break;
			}
		}
	}

	/**
	 * Removes the WAIT_CALL condition from script i; if none remain, the script moves to the run
	 * queue, otherwise it keeps waiting on the rest.
	 */
	private void call_script(int i) {
		Script script = null;
		for (Script template : _script_s) {
			if (template.get_id() == i) {
				script = template;
				break;
			}
		}

		if (script != null) {
			script.remove_condi(SCRI_condi_type.WAIT_CALL);
			if (script.get_condi_s().size() < 1) {
				_script_s.remove(script);
				_pre_run_script_s.add(script);
			}
		}
	}

	/**
	 * @param targ_team 合并的目标队伍
	 * @param team 移动过去并入的队伍
	 */
	private void start_team_merge(Team targ_team, Team team) {
		// Override lets the path end on the target's occupied cell, and ignoreMp adds the path
		// cost to the walking team's AP.
		init_team_move(team,
				new Case_crys(targ_team.get_map_pos()), true, true);
		set_target_team(targ_team);
		set_state(Map_const.MAP_state.TEAM_MERGE);
	}
	

	private void start_team_projec(Team team, Dual targ_dual, Dual trans) {
		team.set_state(TEAM_state.PROJECT);
		set_select_team(team);

		// _indicator is the per-step offset and _pro_dis the total pixel distance, formed by
		// Pos_manager.adding in NEGA mode from the target position and the team's cell origin;
		// PROJECT_ON then runs the move in data_update.
		_indicator = trans;
		_pro_dis = _mana_pos.adding(targ_dual,
				_pos_tables[team.get_map_pos().get_x()][team.get_map_pos().get_y()],
				Game_enums.COM_typ.NEGA);
		set_state(Map_const.MAP_state.PROJECT_ON);
	}

	private void init_team_move(Team team, Case_crys targ_case, boolean ignoreMp,
			boolean override) {
		// Builds the area with a radius equal to the distance to the target, then filters it with
		// a movement budget of 100, so scripted moves are not limited by AP.
		int dis = _mana_case.getDistance(new Case_crys(team.get_map_pos()), targ_case);

		_move_area = gen_move_area_BASE(team, dis, override);

		_move_area = _mana_case.algo_COMPUTE_moving_area(new Case_crys(team.get_map_pos()),
				100, _move_area);
		_path_s = gen_path_s(targ_case, _move_area);

		if (ignoreMp) {
			// Adds the summed AP cost of the path to the team's AP before moving: costs 1, 2 and 1
			// add 4.
			int tmp_ap = 0;
			for (Case_crys cc : _path_s) {
				tmp_ap += cc.get_AP_consumm();
			}
			team.incrc_ap(tmp_ap);
		}

		// With an empty path start_team_move does nothing, and the team stays put.
		start_team_move(team, _path_s);
	}

	private Team find_team_script(int field_i, int _id) {
		// The field must already have an entry in _tree_team; returns null when no team there has
		// the id.
		ArrayList<Team> list = _tree_team.get(Field_role.values()[field_i]);
		for (Team team : list) {
			if (team.get_id() == _id) {
				return team;
			}
		}
		return null;
	}

	// --- PC 队伍控制: -----------------------------

	private void pc_team_update() {
		// When every team of the AI field has ended or holds, the phase passes on. Otherwise the
		// selected team acts, and when none is selected or it has ended, the next team of the
		// field is selected for the next frame.
		boolean newPhase = check_all_end(_cur_field);
		if (newPhase) {
			// 切换队伍
			next_phase(_cur_field);
		} else {
			Team team = _select_team;
			if (team != null && !check_team_end(team)) {
				// 逐个队伍处理
				switch (_state) {
				case DEFAULT:

					// Only a STANDBY team decides; other states mean it is still busy.
					if (_select_team.get_state() == TEAM_state.STANDBY) {
						ai_action(_select_team);
					}

					break;
				case SELEC_MOVE_POS:
					// set_state already built _move_area. The first frame routes to the reachable
					// cell nearest the target, an empty route ends the team, and a later frame
					// starts the move.
					if (_path_s == null) {
						Case_crys targ_case = _mana_case.getNearestCase(
								_move_area, new Case_crys(_target_team.get_map_pos()));

						_path_s = gen_path_s(targ_case, _move_area);

					} else if (_path_s.size() < 1) {
						// 无法移动，结束。
						team.set_state(TEAM_state.END);
						set_state(MAP_state.DEFAULT);
					} else {
						start_team_move(team, _path_s);
					}

					break;
				}

			} else {
				// 逐个队伍的选取
				Team nex_team = next_team(team);
				set_select_team(nex_team);

			}
		}
	}

	private boolean check_team_end(Team team) {

		boolean en = false;
		// Held teams count as ended even when not in END state.
		if (team.get_mapak().is_hold()) {
			en = true;
		} else {
			switch (team.get_state()) {
			case END:
				en = true;
				break;
			}
		}
		return en;
	}

	private boolean check_all_end(Field_role cur_field) {
		// An empty field counts as all ended.
		boolean en = true;
		ArrayList<Team> team_s = _tree_team.get(cur_field);
		// 检测全部停下
		for (Team team : team_s) {
			if (!check_team_end(team)) {
				en = false;
				break;
			}
		}

		return en;
	}

	/**
	 * Attacks when AP exceeds 1 and the nearest OWN team is closer than 4: AP 3 at distance 2
	 * attacks and keeps AP 2, while AP 1 always moves. Entering PRE_COMBAT starts the combat at
	 * once through set_state.
	 */
	private void ai_action(Team team) {

		Team nearest_team = find_nearest_enemy(team,
				_tree_team.get(Field_role.OWN));

		set_target_team(nearest_team);

		int dis = _mana_pos.get_dis(team.get_map_pos(),
				nearest_team.get_map_pos());

		if (team.get_ap() > 1 && dis < 4) {
			if (team.get_mapak().can_atk()) {
				set_state(Map_const.MAP_state.PRE_COMBAT);

				team.incrc_ap(-1);

				// Dropping to 0 AP after the attack ends the team.
				if (team.get_ap() < 1) {
					team.set_state(Team_const.TEAM_state.END);
				}
			} else {
				// 没有攻击手段，结束。
				team.set_state(TEAM_state.END);
			}

		} else {

			// Clearing _path_s makes pc_team_update compute a route on the next frame.
			set_state(MAP_state.SELEC_MOVE_POS);
			_path_s = null;

		}

	}

	private Team find_nearest_enemy(Team team, ArrayList<Team> team_s) {

		Dual from = team.get_map_pos();

		// The first team is the starting guess even if is_enable_combat is false for it; later
		// teams count only when enabled, and on equal distance the earlier one stays. The list
		// must not be empty.
		Team tar_team = team_s.get(0);
		Dual to = tar_team.get_map_pos();
		int min_dis = _mana_pos.get_dis(from, to);

		for (int i = 1, len = team_s.size(); i < len; i++) {

			// 目前没有判断信息迷雾
			if (team_s.get(i).get_mapak().is_enable_combat()) {
				to = team_s.get(i).get_map_pos();
				int dis = _mana_pos.get_dis(from, to);
				if (min_dis > dis) {
					min_dis = dis;
					tar_team = team_s.get(i);
				}
			}
		}

		return tar_team;
	}

	// --- DOWN交互:

	public void on_scroll(Dual cursor, float distanceX, float distanceY) {

		if (_initing) {
			 return;
		}
		
		switch (_state) {

		case DEFAULT:
		case SELEC_MOVE_POS:
		case SELEC_COMBAT_TARG:
		case SELEC_SHOOT_TARG:
		case SELEC_TRAP_TARG:
			// Panning works only on the player's field; update_draw_matrix then clamps it and
			// refreshes the visible range.
			if (_cur_field != Field_role.OWN) {
				return;
			}

			_draw_matrix.postTranslate(-distanceX, -distanceY);
			
			update_draw_matrix();
			break;

		case COMBAT:
			_mana_combat.on_scroll(cursor, distanceX, distanceY);
			break;
		}
	}

	private void check_matrix_translate() {

		// Clamps the translation so at least one cell stays on screen. With scale 2, height 480
		// and 48-pixel columns, x is held between -864, where column 0 (pixel 432) meets the left
		// edge, and SCREEN_WIDTH - 96, where the last column meets the right edge.
		float scale = get_scale_fac();
		float left_range = Game_Midlet.SCREEN_WIDTH
				- _cell_height * scale;
		float up_range = Game_Midlet.SCREEN_HEIGHT
				- _cell_width * scale;

		float transX = -_pos_tables[0][0].get_x() * scale;
		float transY = -_pos_tables[_map_cell_size.get_x() - 1][_map_cell_size
				.get_y() - 1].get_y() * scale;

		float[] vals = new float[9];
		_draw_matrix.getValues(vals);
		float rawX = vals[2];
		float rawY = vals[5];

		// Only the difference to the clamped value is posted, so the scale is untouched.
		rawX = Math.min(left_range, Math.max(transX, rawX)) - rawX;
		rawY = Math.min(up_range, Math.max(transY, rawY)) - rawY;

		_draw_matrix.postTranslate(rawX, rawY);
	}

	public void on_scale(float scale, float focusX, float focusY) {
		
		if (_initing) {
			return;
		}
		if (_cur_field != Field_role.OWN) {
			return;
		}
		switch (_state) {

		case DEFAULT:
		case SELEC_MOVE_POS:
		case SELEC_COMBAT_TARG:
		case SELEC_SHOOT_TARG:
		case SELEC_TRAP_TARG:

			// Pinch zoom scales freely about the focus; on_scale_end later snaps it to a whole
			// factor.
			_draw_matrix.postScale(scale, scale, focusX, focusY);
			
			
			update_draw_matrix();
			break;

		}
	}

	public void on_scale_end(float focusX, float focusY) {

		if (_initing) {
			return;
		}
		if (_cur_field != Field_role.OWN) {
			return;
		}
		switch (_state) {

		case DEFAULT:
		case SELEC_MOVE_POS:
		case SELEC_COMBAT_TARG:
		case SELEC_SHOOT_TARG:
		case SELEC_TRAP_TARG:

			// Rounds the zoom to the nearest integer and clamps it to 1..5: 2.6 becomes 3 and 0.7
			// becomes 1.
			float scale = get_scale_fac();
			int new_scale = (int) (scale + 0.5);
			new_scale = Math.max(1, Math.min(5, new_scale));
			set_scale(focusX, focusY, new_scale);
			break;
		}
	}

	private void set_scale(float focusX, float focusY, int n_sc) {

		float scale = get_scale_fac();
		float[] scr_dual = new float[] { Game_Midlet.SCREEN_WIDTH >> 1,
				Game_Midlet.SCREEN_HEIGHT >> 1 };
		float[] trans_dual = new float[2];

		Matrix m = new Matrix();
		_draw_matrix.invert(m);
		m.mapPoints(trans_dual, scr_dual);

		// Scaling by n_sc / scale about the focus makes the absolute zoom exactly n_sc; going from
		// 3 to 2 uses a factor of 2/3.
		_draw_matrix.postScale(n_sc / scale, n_sc / scale, focusX,
				focusY);

		update_draw_matrix();

	}

	private float get_scale_fac() {
		float[] vals = new float[9];
		_draw_matrix.getValues(vals);
		// Valid because the matrix is only ever scaled uniformly and translated.
		float scale = vals[Matrix.MSCALE_X];
		return scale;
	}

	private void update_draw_matrix() {

		// Clamps the pan first, then maps the screen rectangle back into map pixels to find which
		// cells need drawing, with one extra cell of margin on each side.
		check_matrix_translate();

		RectF back_rect = new RectF();
		Matrix m = new Matrix();
		this._draw_matrix.invert(m); // 逆矩阵
		m.mapRect(back_rect, _visable_rect);

		int _row = (int) (back_rect.top / _cell_width - 1);
		_row = Math.max(0, _row);

		int row_2 = (int) (back_rect.bottom / _cell_width + 1);
		row_2 = Math.min(row_2, _map.get_row_count());

		int col_deg = _map.get_col_count();
		// Column indexes run against pixel x, so the right edge gives the first column and the
		// left edge the last. With 10 columns of 48 pixels and visible x from 0 to 240: _col = 10
		// - 6 = 4, and col_2 = 10 - (-1) = 11, clamped to 10.
		int _col = col_deg - (int) (back_rect.right / _cell_height + 1);
		_col = Math.max(0, _col);

		int col_2 = col_deg - (int) (back_rect.left / _cell_height - 1);
		col_2 = Math.min(col_2, col_deg);

		_rect = new Rect(_col, _row, col_2, row_2);

		// The team command buttons follow the selected cell across pans and zooms.
		if (_state == MAP_state.SHOW_TEAM_CMDS) {
			update_team_cmd_pos();
		}

	}

	// 單击触发
	public void on_single_tap_up(float x, float y) {

		if (_initing) {
			return;
		}
		
		switch (_state) {
		case SELEC_MOVE_POS:
			
			// A tap up confirms the path chosen on the down event; without a path, move selection
			// is cancelled.
			if (_path_s != null && _path_s.size() > 0) {
				start_team_move(_select_team, _path_s);
			} else {
				set_state(Map_const.MAP_state.DEFAULT);
			}

			break;
		}
	}

	private void start_team_move(Team team, ArrayList<Case_crys> path_s) {
		// _move_area is cleared so the range overlay disappears while the team walks.
		if (path_s != null && path_s.size() > 0) {
			set_state(Map_const.MAP_state.MOVE);
			team.set_state(Team_const.TEAM_state.MOVING);
			_move_area = null;
			set_select_team(team);
		}
	}

	/**
	 * on Down event
	 * 
	 * @param x
	 * @param y
	 */
	public void on_down(float x, float y) {

		if (_initing) {
			return;
		}
		
		// Combat takes all touches; a touch during AVG_ON first returns the map to DEFAULT and
		// then goes through the normal handling.
		switch (_state) {
		case COMBAT:
			_mana_combat.on_down((int) x, (int) y);
			return;
		case AVG_ON:
			set_state(MAP_state.DEFAULT);
			break;
		}

		if (_cur_field != Field_role.OWN) {
			return;
		}
		// 确定按下了哪个按钮,为空的话就是按下了地图
		_select_butt = _mana_butt.check_butt_s(_visible_butt_s, (int) x, (int) y);

		// The two toggle buttons act on press and clear _select_butt so on_release ignores them;
		// every other button is only highlighted here and acts on release.
		if (_select_butt != null) {
			BUTT_data butt_type = _select_butt.get_type();

			boolean is_select = true;

			switch (butt_type) {
			case MAP_TAC_ECHO:

				set_show_tac_echo(!_show_tac_echo);
				_select_butt = null;
				break;
			case MAP_OPTION:

				set_show_option(!_show_option);
				_select_butt = null;
				break;
			default:
				_select_butt.set_is_select(is_select);
				break;

			}
		} else {

			// on_map touch...
			Dual tap_cell = get_cell(x, y);

			switch (_state) {

			case DEFAULT:
			case SHOW_TEAM_CMDS:

				// Any tapped cell moves the cursor; an OWN team with AP left opens its command
				// buttons, anything else clears the selection.
				Team team = check_team(tap_cell);

				set_cursor(tap_cell);

				if (team != null
						&& team.get_field_role() == Field_role.OWN
						&& team.get_ap() > 0) {

					set_select_team(team);
					set_state(MAP_state.SHOW_TEAM_CMDS);

				} else {
					set_select_team(null);
					set_state(Map_const.MAP_state.DEFAULT);
				}
				break;
			case SELEC_MOVE_POS:
				// Recomputes the previewed path to the tapped cell, empty when the cell is outside
				// _move_area; on_single_tap_up then starts or cancels the move.
				_path_s = gen_path_s(
						new Case_crys(tap_cell.get_x(), tap_cell.get_y()),
						_move_area);
				break;
			case SELEC_COMBAT_TARG:

				// A tap outside the range leaves the state as it is; inside, another team there
				// starts the combat, while an empty cell or the selected team itself cancels to
				// DEFAULT.
				boolean contains = cell_in_area(tap_cell, _move_area);
				if (contains) {

					Team tar_team = check_team(tap_cell);
					if (tar_team != null && !tar_team.equals(_select_team)) {
						set_target_team(tar_team);
						set_state(Map_const.MAP_state.PRE_COMBAT);
					} else {
						set_state(Map_const.MAP_state.DEFAULT);
					}

				}
				break;
			case SELEC_SHOOT_TARG:

				break;
			}
		}
	}

	/**
	 * 得到team_cmds的中心位置
	 * 
	 * @return
	 */
	private Dual gen_team_cmd_center() {
		// Centre of the cursor cell in screen pixels: origin (432, 64) with 48 by 32 cells gives
		// map point (456, 80), which scale 2 and no translation put at (912, 160).
		Dual map_pos = _pos_tables[_cursor.get_x()][_cursor.get_y()];
		float[] scr_pos = pos_tran_map2scr(_draw_matrix, map_pos.get_x()
				+ (_cell_height >> 1), map_pos.get_y() + (_cell_width >> 1));

		return new Dual((int) scr_pos[0], (int) scr_pos[1]);

	}

	private void set_target_team(Team targ) {
		_target_team = targ;
	}

	/**
	 * 是否在範圍內（方格）
	 * 
	 * @param tap_cell
	 * @param area
	 * @return
	 */
	private boolean cell_in_area(Dual tap_cell,
			ArrayList<Case_crys> area) {
		// Linear search; the area must not be null.
		for (Case_crys case_crys : area) {
			if (case_crys.get_X() == tap_cell.get_x()) {
				if (case_crys.get_Y() == tap_cell.get_y()) {
					return true;
				}
			}
		}
		return false;
	}

	private void set_select_team(Team team) {
		_select_team = team;
	}

	/**
	 * 查看位置上有没有队伍
	 * 
	 * @param cell
	 * @return
	 */
	private Team check_team(Dual cell) {
		// Returns the first team on the cell, searching fields in key order.
		for (ArrayList<Team> team_s : _tree_team.values()) {
			for (Team team : team_s) {
				if (team.get_map_pos().equals(cell)) {
					return team;
				}
			}
		}
		return null;
	}

	private ArrayList<Case_crys> gen_path_s(Case_crys tar_case,
			ArrayList<Case_crys> move_area) {
		// Returns an empty list, not null, when the target is outside the area, so callers test
		// the size.
		ArrayList<Case_crys> path_s = new ArrayList<Case_crys>();
		boolean check_CASE_in_vec = _mana_case.check_CASE_in_vec(
				move_area, tar_case);

		if (check_CASE_in_vec) {
			// 使用api模式，
			path_s = _mana_case.api_get_move(move_area, tar_case);
		}

		return path_s;
	}

	private Dual get_cell(float x, float y) {

		// Inverse of the pixel table: x 450 on a 480-high map with 48-pixel columns gives (480 -
		// 450) / 48 = column 0, and y 70 with 32-pixel rows gives row 2. The result is not
		// clamped; set_cursor clamps it for the cursor.
		float[] cell_pos = pos_tran_scr2map(_draw_matrix, x, y);

		int col = (int) (_map_height - cell_pos[0]) / _cell_height;
		int row = (int) (cell_pos[1] / _cell_width);

		return new Dual(col, row);

	}

	/**
	 * 得到当前单位的可视区域
	 * 
	 * @param dummy
	 */
	private ArrayList<Case_crys> gen_dummy_VISION(Dummy dummy, Map_pak mapak) {
		// Cells within the dummy's field-view radius of the team's position.
		return _mana_case.gen_range_list(mapak.get_map_pos(),
				dummy.get_aipk().get_field_view(), _map_cell_size);
	}

	private void set_state(MAP_state new_state) {
		// The new state is stored before the switch, so nested calls win: PRE_COMBAT calls
		// start_combat, which sets COMBAT, leaving _state at COMBAT. Team command buttons are
		// hidden on every change and added again only for SHOW_TEAM_CMDS.
		_state = new_state;

		for (BUTT_data butt : Map_const.TEAM_CMD_S) {
			_visible_butt_s.remove(_tree_butt_s.get(butt));
		}

		switch (new_state) {
		case SELEC_MOVE_POS:
			// Reachable cells: range AP around the team, minus occupied and blocked cells, then
			// filtered by the AP budget.
			Case_crys center = new Case_crys(_select_team.get_map_pos());
			ArrayList<Case_crys> move_area = gen_move_area_BASE(
					_select_team, _select_team.get_ap(), false);

			_move_area = _mana_case.algo_COMPUTE_moving_area(center,
					_select_team.get_ap(), move_area);

			break;
		case SELEC_COMBAT_TARG:
			/** 近身 */
			_move_area = _mana_case.gen_range_list(_select_team.get_map_pos(), 3,
					_map_cell_size);

			break;
		case SELEC_SHOOT_TARG:
			/** 射擊 */
			_move_area = _mana_case.gen_range_list(_select_team.get_map_pos(), 4,
					_map_cell_size);
			break;

		case PRE_COMBAT:

			Team l_team, r_team;
			// The player's team is always on the left: on the player's field it is the selected
			// team, on an AI field the target; player_atk is true only on the player's field.
			if (_cur_field == Field_role.OWN) {
				l_team = _select_team;
				r_team = _target_team;
			} else {
				l_team = _target_team;
				r_team = _select_team;
			}

			start_combat(l_team, r_team, _cur_field == Field_role.OWN, Persona_const.BATTLE_mode.CC);

			break;
		case SHOW_TEAM_CMDS:
			update_team_cmd_pos();

			_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_MOVE));
			// Attack is offered only when the team can attack.
			if(_select_team.get_mapak().can_atk()){
				_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_ATK));	
			}
			break;

		}
	}

	private void update_team_cmd_pos() {
		Dual dst = gen_team_cmd_center();
		// All team command buttons share one draw position, the cursor cell centre.
		for (BUTT_data butt : Map_const.TEAM_CMD_S) {
			_tree_butt_s.get(butt).set_draw_pos(dst);
		}
	}

	private ArrayList<Case_crys> gen_move_area_BASE(Team team, int range, boolean override) {
		ArrayList<Case_crys> basic_range = _mana_case.gen_range_list(
				team.get_map_pos(), range, _map_cell_size);
				
		// Candidate cells for a move: each cell in range on the team's layer that is not blocked
		// and, unless override is set, not occupied, tagged with its cell type's AP cost.
		int layer_index = team.get_layer();
		Map_Layer layer = _map.get_layer(layer_index);
		
		ArrayList<Case_crys> case_s = new ArrayList<Case_crys>();

		for (Case_crys dual : basic_range) {
			int col = dual.get_X();
			int row = dual.get_Y();

			// 被队伍占领
			if (!override) {
				if (check_team(new Dual(col, row)) != null) {
					// 跳过执行
					continue;
				}
			}

			Map_Cell cell = layer.get_cell(col, row);

			if (cell != null && cell.is_block()) {
				continue;
			}
			
			case_s.add(new Case_crys(col, row, -1, _map.get_cell_type(col, row)
					.get_ap_consumm()));
		}

		// The team's own cell is dropped above as occupied by itself, so it is appended here as
		// the route's start.
		int col = team.get_map_pos().get_x();
		int row = team.get_map_pos().get_y();
		case_s.add(new Case_crys(col, row, -1, _map.get_cell_type(col, row)
				.get_ap_consumm()));

		return case_s;
	}

	private float[] pos_tran_map2scr(Matrix m, float x, float y) {

		float[] map_pos = new float[] { x, y };
		float[] scr_pos = new float[2];

		// Applies the draw matrix to one map point.
		m.mapPoints(scr_pos, map_pos);
		return scr_pos;

	}

	private float[] pos_tran_scr2map(Matrix m, float x, float y) {

		Matrix _draw_matrix_dstMRX = new Matrix();
		// Inverts the draw matrix to take a screen point back to map pixels.
		m.invert(_draw_matrix_dstMRX);
		float[] scr_pos = new float[] { x, y };
		float[] cell_pos = new float[2];

		_draw_matrix_dstMRX.mapPoints(cell_pos, scr_pos);
		return cell_pos;

	}

	// ---- UP交互:

	public void on_release(float x, float y) {

		if (_initing) {
			return;
		}
		
		// Combat takes releases first; outside combat only the player's field reacts.
		if (_state == MAP_state.COMBAT) {

			_mana_combat.on_release(x, y);
			return;
		}

		if (_cur_field != Field_role.OWN) {
			return;
		}

		// Only a button still held from on_down acts here; the toggles have already cleared it.
		if (_select_butt == null) {
			return;
		}

		BUTT_data butt_type = _select_butt.get_type();
		_select_butt.set_is_select(false);

		switch (butt_type) {
		case MAP_MOVE:
			set_state(MAP_state.SELEC_MOVE_POS);
			break;
		case MAP_ATK:
			set_state(MAP_state.SELEC_COMBAT_TARG);
			break;
		case MAP_STG:
			set_state(MAP_state.DEFAULT);
			break;

		case MAP_PREV:
			// Prev and Next cycle the selection within the current field.
			Team prev_team = prev_team(_select_team);
			set_select_team(prev_team);

			break;

		case MAP_NEXT:
			Team next_team = next_team(_select_team);
			set_select_team(next_team);
			break;

		case MAP_PHASE:
			// next_phase only proceeds from DEFAULT.
			if (_cur_field == Field_role.OWN) {
				next_phase(Field_role.OWN);
				_select_butt = null;
			}
			break;

		case MAP_TITLE:

			back_to_title();
			_select_butt = null;
			break;

		}
	}

	private Dual back_to_title() {
		// (-2, 0) is the title request; data_update then returns true.
		return _callback = new Dual(-2, 0);
	}

	private void next_phase(Field_role cur_field2) {

		// Runs only from DEFAULT, so a phase never changes mid-move or mid-combat.
		if (_state != MAP_state.DEFAULT) {
			return;
		}

		set_select_team(null);
		set_target_team(null);

		Field_role next_field = find_next_field(cur_field2);

		// 检测is_next
		boolean is_next;
		// An empty next field first gets a chance at reinforcement scripts; fields still empty
		// after that are skipped.
		if (_tree_team.get(next_field).size() < 1) {
			check_reinforce();
		}

		// 跳过没有队伍的势力
		for (is_next = _tree_team.get(next_field).size() < 1; is_next; is_next = _tree_team
				.get(next_field).size() < 1) {
			next_field = find_next_field(next_field);
		}

		if (next_field != cur_field2) {

			// Reaching OWN again closes a round: teams reset, the turn advances and due buffered
			// teams join.
			if (next_field == Field_role.OWN) {
				// 一个回合结束。
				new_turn();
			}

			// Hides the option buttons before set_cur_field leaves DEFAULT, since set_show_option
			// acts only in DEFAULT.
			set_show_option(false);
			set_cur_field(next_field);

		}
	}

	private void check_reinforce() {

		ArrayList<Script> scri_s = new ArrayList<Script>();

		// Every waiting script with a FIELD_ALL_DOWN condition runs at once, whichever field
		// emptied, and is taken off the waiting list first.
		for (Script script : _script_s) {
			if (script.contains_condi_type(SCRI_condi_type.FIELD_ALL_DOWN)) {
				scri_s.add(script);
			}
		}

		_script_s.removeAll(scri_s);
		for (Script script : scri_s) {
			run_script(script);
		}

	}

	private void new_turn() {
		reset_team_s();
		_turn++;

		// 翻buff
		for (int i = 0; i < _buff_team_s.size();) {
			Team team = _buff_team_s.get(i);
			if (team.get_import_turn() == _turn) {
				add_team_solo(team);
				_buff_team_s.remove(i);
			} else {
				i++;
			}
		}
	}

	private void reset_team_s() {

		for (ArrayList<Team> team_s : _tree_team.values()) {
			for (Team team : team_s) {
				team.reset_team();
				// Held teams keep their state; all others stand by for the new round.
				if (!team.get_mapak().is_hold()) {
					team.set_state(TEAM_state.STANDBY);
				}
			}
		}
	}

	private void set_cur_field(Field_role field_role2) {
		_cur_field = field_role2;

		Id_pak info = null;
		// Only OWN and FOE have phase banners; for other fields _summ_phase is null and PHASE_PLAY
		// ends on the next update.
		switch (field_role2) {
		case OWN:
			info = Anim_pak_const.ANIME_PHASE_FLY;
			break;
		case FOE:
			info = Anim_pak_const.ANIME_PHASE_FOE;
			break;
		}

		if (info != null) {
			_summ_phase = new Summon();
			_summ_phase.set_anime_info(info);
			_mana_render.gen_ONIA(null, _summ_phase);
		} else {
			_summ_phase = null;
		}

		set_state(Map_const.MAP_state.PHASE_PLAY);

	}

	private Field_role find_next_field(Field_role cur_field2) {
		// Cycles through fields in TreeMap key order: with three fields and the current one at
		// index 2, the next is index 0. Returns null when the current field has no entry.
		Set<Field_role> keySet = _tree_team.keySet();
		Field_role[] fields = keySet.toArray(new Field_role[0]);

		int i = -1;
		for (int j = 0; j < fields.length; j++) {
			if (fields[j] == cur_field2) {
				i = j;
				break;
			}
		}

		Field_role field = null;

		if (i > -1) {
			i++;
			if (i > fields.length - 1) {
				i = 0;
			}
			field = fields[i];
		}

		return field;
	}

	private Team next_team(Team team) {

		// Cyclic: null starts at the first team, the last wraps to the first, and a team not in
		// the list (indexOf gives -1) also gives the first. The field's list must not be empty.
		ArrayList<Team> team_s = _tree_team.get(_cur_field);
		int i = 0;
		if (team != null) {
			i = team_s.indexOf(team) + 1;
			if (i > team_s.size() - 1) {
				i = 0;
			}
		}
		return team_s.get(i);
	}

	private Team prev_team(Team team) {

		// Mirror of next_team: null or the first team gives the last, and a team not in the list
		// (index -2) also gives the last.
		ArrayList<Team> team_s = _tree_team.get(_cur_field);
		int i = team_s.size() - 1;
		if (team != null) {
			i = team_s.indexOf(team) - 1;
			if (i < 0) {
				i = team_s.size() - 1;
			}
		}

		return team_s.get(i);
	}

	public void set_cursor(Dual new_cursor) {
		// Clamps into the grid: with 10 by 8 cells, (12, -1) becomes (9, 0).
		int x = Math.min(_map_cell_size.get_x() - 1, Math.max(new_cursor.get_x(), 0));
		int y = Math.min(_map_cell_size.get_y() - 1, Math.max(new_cursor.get_y(), 0));

		_cursor = new Dual(x, y);
	}

	// --- misc: --------------------------------

	private void set_show_tac_echo(boolean b) {
		_show_tac_echo = b;
		_tree_butt_s.get(BUTT_data.MAP_TAC_ECHO).set_is_select(b);
	}

	private void set_show_option(boolean b) {

		// The option panel toggles only in DEFAULT; showing it adds the phase and title buttons.
		if (_state != MAP_state.DEFAULT) {
			return;
		}

		_show_option = b;

		_tree_butt_s.get(BUTT_data.MAP_OPTION).set_is_select(b);

		if (b) {
			_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_PHASE));
			_visible_butt_s.add(_tree_butt_s.get(BUTT_data.MAP_TITLE));
		} else {

			_visible_butt_s.remove(_tree_butt_s.get(BUTT_data.MAP_PHASE));
			_visible_butt_s.remove(_tree_butt_s.get(BUTT_data.MAP_TITLE));
		}

	}

	public Dual get_map_callback() {
		return _callback;
	}

	public void clear_callback() {
		_callback = null;
	}

	/**
	 * 地图脚本
	 * 
	 * @param scri_s
	 */
	public void set_script_s(ArrayList<Script> scri_s) {
		this._script_s = scri_s;
		if (scri_s != null) {

			// Scripts without a condition list go straight to the run queue, which reset_data
			// creates, so call this after init_map. The index advances only when nothing is
			// removed.
			for (int i = 0; i < _script_s.size();) {
				Script script = _script_s.get(i);
				if (script.get_condi_s() == null) {
					_pre_run_script_s.add(script);
					_script_s.remove(i);
				} else {
					i++;
				}
			}
		}

	}

	/**
	 * 开启战斗
	 * 
	 * @param left_team
	 *            左边的队伍
	 * @param right_team
	 *            右边的队伍
	 * @param player_atk
	 *            玩家攻击占位
	 */
	private void start_combat(Team left_team, Team right_team,
			boolean player_atk, BATTLE_mode type) {

		_t.echo_info(this, "left " + left_team);
		_t.echo_info(this, "right " + right_team);

		Demo_Canvas.chg_thread_sleep(70);

		// _select_team becomes the attacker and _target_team the defender: with player_atk the
		// left team attacks, otherwise the right.
		if (player_atk) {
			set_select_team(left_team);
			set_target_team(right_team);
		} else {
			set_select_team(right_team);
			set_target_team(left_team);
		}

		// Counts are raised before scripts are matched, which is why the count checks subtract
		// one.
		_select_team.incre_atk_count();
		_target_team.incre_def_count();

		_mana_combat.add_scripts(check_combat_script_add());
		_mana_combat.start_combat(left_team, right_team, player_atk,
				type);
		set_state(Map_const.MAP_state.COMBAT);

		// Image group 88 is dropped from the store once combat begins.
		Img_store.get_instance().remove_img_group(88);

	}

	private ArrayList<Script> check_combat_script_add() {
		ArrayList<Script> combat_scri_s = new ArrayList<>();
		for (Script script : _script_s) {

			// Scripts still waiting for a call are skipped; a passing IN_COBMAT or COMBAT_WITH
			// condition hands the script to the combat and removes it from the map's waiting list.
			if (script.contains_condi_type(SCRI_condi_type.WAIT_CALL)) {
				continue;
			}
			ArrayList<Scri_condi> condi_s = script.get_condi_s();


			for (Scri_condi scri_condi : condi_s) {
				int[] arg_s = scri_condi.get_arg_s();
				boolean accpect = false;
				switch (scri_condi.get_type()) {
				case IN_COBMAT:
					if (arg_s == null) {
						accpect = true;
					} else {
						Team team = find_team_script(arg_s[0], arg_s[1]);
						// Same count rules as AFTER_COMBAT, except that an unknown selector
						// accepts.
						switch (arg_s[2]) {
						case 0:
							accpect = team.get_atk_count() - 1 == arg_s[3];
							break;
						case 1:
							accpect = team.get_def_count() - 1 == arg_s[3];
							break;
						case 2:
							accpect = team.get_cc_count() - 1 == arg_s[3];
							break;
						default:
							accpect = true;
							break;
						}
					}
					break;
				case COMBAT_WITH:
					if (arg_s == null) {
						accpect = true;
					} else {

						int p_team_f, p_team_id, c_team_f, c_team_id;
						p_team_f = arg_s[0];
						p_team_id = arg_s[1];
						c_team_f = arg_s[2];
						c_team_id = arg_s[3];

						if (_select_team.get_field_role().ordinal() == p_team_f
								&& _select_team.get_id() == p_team_id) {
							// By precedence, c_team_f of -1 accepts any target; otherwise both
							// target field and id must match. With {0, 1, -1, 0}, attacker field
							// index 0, id 1 matches against anyone.
							if (c_team_f == -1 || _target_team.get_field_role()
									.ordinal() == c_team_f
									&& _target_team.get_id() == c_team_id) {
								accpect = true;
							}
						}
					}
					break;
				}

				if (accpect) {
					combat_scri_s.add(script);
				}

			}
		}
		_script_s.removeAll(combat_scri_s);
		return combat_scri_s;
	}

	// --胡璧Boss单挑战

	public void start_val_snipe() {

		// Sets up the frame counter, loads menu 4 for the overlay and zooms to 2 about the screen
		// centre before entering the snipe state.
		_snip_interval = new Dual(0, 20);
		_t_menu_com = Menu_Common.get_instance();
		_fac_menu = Menu_Factory.get_instance();

		_snip_item_s = _fac_menu.read_menu_IO(4);

		int x = Game_Midlet.SCREEN_WIDTH / 2;
		int y = Game_Midlet.SCREEN_HEIGHT / 2;
		set_scale(x, y, 2);

		set_state(MAP_state.HUBI_EV_VAL_SNIP);

	}
	
	
	public void release() {

		// Drops map data and buttons and sets _need_init, so the next init_map rebuilds buttons
		// and lists through init_data; the combat manager is released too, and init_map fetches it
		// again.
		_tree_butt_s = null;
		_visible_butt_s = null;

		_state = null;
		_path_s = null;
		_map = null;
		_draw_matrix = null;

		_rect = null;
		_map_cell_size = null;
		_move_area = null;

		_pos_tables = null;

		_select_team = null;
		_target_team = null;

		_cursor = null;
		_tree_team = null;

		_tree_layer_team = null;
		_buff_team_s = null;

		_summ_pool = null;

		_summ_phase = null;

		__down_pnt_s = null;
		_select_butt = null;

		_cur_field = null;
		_random = null;
		_callback = null;
		_script_s = null;
		_pre_run_script_s = null;

		_pro_dis = null;
		_indicator = null;
		_buff_appear = null;

		_failed_team.clear();

		_need_init = true;
		
		_mana_combat.release();
		_mana_combat = null;
	}

	public int get_map_id() {
		return _map.get_id();
	}

	/**
	 * 逻辑坐标
	 */
	public Dual get_cursor() {
		return _cursor;
	}

	public boolean is_show_tac_echo() {
		return _show_tac_echo;
	}

	/** 是否開啟選項 */
	public boolean is_show_option() {
		return _show_option;
	}

	public Field_role get_cur_field() {
		return _cur_field;
	}

	public int get_turn() {
		return _turn;
	}

	public ArrayList<Script> get_script_s() {
		return _script_s;
	}

	public ArrayList<Team> get_team_s() {
		// A new flat list in field key order, so changes to it leave the indexes untouched.
		ArrayList<Team> team_s = new ArrayList<>();
		for (ArrayList<Team> list : _tree_team.values()) {
			team_s.addAll(list);
		}
		return team_s;
	}

}
