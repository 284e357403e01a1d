/*
 * Runs one grid battle between a player team and a foe team as a lazily built singleton. load_war
 * prepares squares, teams, cards and buttons. data_update advances one frame of AI, combo
 * animations, damage, deaths, moves and reinforcements. paint draws the board and UI. Touches from
 * on_down, on_scroll and on_release act by the current WAR_state and are mapped onto the board
 * through matrices saved during the last paint. Combo animations, combo data and effect pools are
 * held in TreeMaps keyed by dummy, and new dummies wait in a queue until data_update adds them to
 * their team.
 */
package war.util;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import constants.Pos_const;
import constants.Pos_const.NINE_GRID;
import constants.Pos_const.NINE_LINE;
import constants.general.model.Game_enums;

import core.AI.cons.AI_cons;
import core.AI.cons.AI_cons.AI_OFFENSE_decision;
import core.AI.cons.Micro_cons.BERZ_mirco;
import core.AI.gen_model.Stapak;
import core.AI.util.AI_mana;
import core.CC.cons.Button_Const.BUTT_data;
import core.CC.cons.Button_Const.BUTT_group;
import core.CC.cons.Combat_const.EFT_BLOOD_type;
import core.CC.cons.Combat_const.HIT_SPARK;
import core.CC.cons.Combat_const.SHADOW_type;
import core.CC.gen_model.Oni_Button;
import core.CC.gen_model.Simpak;
import core.CC.util.Oni_Button_Mana;
import core.anime.cons.Anim_pak_const;
import core.anime.model.Anime;
import core.anime.model.Crys_anime;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.Onia;
import core.anime.model.Onib;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Anime_Fac;
import core.anime.util.Crysanime_Fac;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.display.util.Display_engine;
import core.display.util.Letter_Printer;
import core.display.util.Letter_Printer.FONT;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;
import core.persona.cons.Crys_Pak_Const;
import core.persona.cons.Persona_const;
import core.persona.cons.Persona_const.BATTLE_state;
import core.persona.cons.Persona_const.CW_act;
import core.persona.cons.Persona_const.CW_state;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.VITAL_sta;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Shadow_pak;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.persona.util.Dummy_mana;
import core.persona.util.Team_mana;
import core.sys.util.SM_mana;

import lorbevo.Image_Test;

import factories.Image_factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import obnolia.Graphics;
import obnolia.Graphics.ANCHOR;
import obnolia.Image;

import model.anime.Rect;

import war.cons.Sim_card_const;
import war.cons.Sim_card_const.SIM_type;
import war.cons.War_Item_const;
import war.cons.War_Item_const.ITEM_type;
import war.cons.War_const;
import war.cons.War_const.GRID_state;
import war.cons.War_const.ITEM_targ_typ;
import war.cons.War_const.WAR_DUMMY_type;
import war.cons.War_const.WAR_state;
import war.gen_model.Combo_data;
import war.menu.War_UI;
import war.model.CW_square;
import war.model.Score_pak;
import war.model.Sim_card;
import war.model.War_Item;

public class War_Mana {
	/**
	 * get_instance builds this lazily and release sets it back to null, so the next get_instance
	 * after a release starts with fresh tools and data.
	 */
	private static War_Mana _instance = null;

	private AI_mana				_mana_AI;
	private Anime_Fac			_fac_anim;
	private War_item_mana		_mana_item;
	private War_Item_fac			_fac_item;
	private War_UI				_t_ui_war;
	private Dummy_mana			_mana_dummy;
	private Team_mana			_mana_team;
	private Image_factory		_fac_img;
	private Square_mana			_mana_square;
	/**
	 * Tutorial page on screen; chg_tuto keeps it below 5.
	 */
	private int 					_tuto_index;

	/**
	 * Queue of indexes into War_const.WAR_FOE_REINFORCE_DATA, filled from the four sample waves
	 * and used from the front by summon_reinfo; _summon_ct counts summons in the current wave and
	 * _wave_ct counts closed waves.
	 */
	private ArrayList<Integer>	_summon_all_wave	= null;
	private int 					_summon_ct 			= 0;
	private int 					_wave_ct 			= 0;
	private boolean 				_summon_go 			= true;
	/**
	 * Counts summon attempts that found no free foe grid; once it passes
	 * AI_cons.MAX_NO_EMPTY_LIMIT the rest of the queue is dropped.
	 */
	private int 					_no_empty_ct 		= 0;
	private Debug_tracker 		_t;
	private Sim_mana 			_mana_sim;
	private Team 				_team_foe;
	private Team 				_team_ply;
	private War_Item				_select_item;
	private Render_mana 			_mana_render;
	private Pos_manager 			_mana_pos;
	private Summon_mana 			_mana_summ;
	private Oni_Button_Mana 		_mana_butt;
	/**
	 * Dummies grouped by board line, each list sorted by origanize_dummy_s;
	 * get_closest_foe_in_line depends on that order, while reinforce appends without sorting until
	 * the next rebuild.
	 */
	private TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>>	_tree_layer_dummy;
	private TreeMap<Pos_const.NINE_GRID, CW_square>			_tree_square;
	/**
	 * Running combo animation per dummy, paired with _tree_dummy_combo: start_combo fills both and
	 * remove_screw clears both. With no comparator given, TreeMap orders Dummy keys through their
	 * own compareTo.
	 */
	private TreeMap<Dummy, Crys_anime>						_tree_crys_pak;
	private TreeMap<Dummy, Combo_data>						_tree_dummy_combo;
	/**
	 * Effect summons drawn over each dummy at its battle position; get_summ_pool creates a list on
	 * first use.
	 */
	private TreeMap<Dummy, ArrayList<Summon>>				_tree_eft_summ;
	/**
	 * Command combo button of the player lead mapped to its combo; load_war builds it.
	 */
	private TreeMap<Oni_Button, Combo_data>			_tree_combo;
	private Crysanime_Fac			_fac_crys_pak;
	private Letter_Printer					_t_letter_printer;
	private Display_engine					_dsp_eng;
	/**
	 * Grids the player may tap in the current state; set_enable_area keeps their squares
	 * highlighted.
	 */
	private ArrayList<Pos_const.NINE_GRID>		_enable_area;
	private ArrayList<Sim_card>					_list_card;
	private ArrayList<Oni_Button>				_visi_butt_s;
	/**
	 * Two items offered while the chest is open.
	 */
	private ArrayList<War_Item>				_chest_item_s;
	/**
	 * The three fast item slots; a null entry is an empty slot.
	 */
	private ArrayList<War_Item>				_fast_item_s;
	private Dummy			_picked_dummy;
	private CW_square		_select_square;
	/**
	 * Dummy being placed during PRE_SUMMON_DUMMY; while it is non-null set_state will not leave
	 * that state.
	 */
	private Dummy			_pre_summ_dummy;
	/**
	 * Floating numbers and KO marks, drawn in screen space and dropped each frame once finished.
	 */
	private ArrayList<Summon>				_global_summ_pool;
	/**
	 * Dead dummies still playing their vanish animation; the result banner waits until this list
	 * is empty.
	 */
	private ArrayList<Dummy>		_disappear_dummy;
	/**
	 * Dummies that join their team at the end of the next data_update, coming from card placement,
	 * mine items and foe summons.
	 */
	private ArrayList<Dummy>		_reinforce_dummy;
	private War_const.WAR_state 	_state;
	private Random		_r 				= new Random();
	private Image		_img_tuto;
	private Image		_img_stage;
	private SM_mana				_mana_SM;
	private Score_pak 			_score_pak;
	/**
	 * Matrix saved while the chest is painted at scale 3; on_down uses it to map touches onto the
	 * chest button.
	 */
	private Matrix		_chest_matrix;
	/**
	 * Chest gauge: x is the collected value, y the threshold of the current chest level.
	 */
	private Dual			_chest_val;
	private Oni_Button		_select_butt;
	/**
	 * Card cost held during placement; it is charged only when the dummy is really placed.
	 */
	private int 					_tempo_cost;
	private Oni_Button		_chest_butt;
	private int					_chest_lv;
	/**
	 * Matrix saved while the board is painted at scale 2; it maps touches into board space and
	 * board points back into screen space.
	 */
	private Matrix		_squ_mathix;
	/**
	 * Counts frames of the result banner; reset_data sets x back to 0.
	 */
	private Dual 			_fin_pulse		= new Dual(0,20);
	private Summon	_summ_dummy_app;
	private boolean 			_fin_anim_play;
	private Summon	_summ_victory;
	private Summon	_summ_defeat;
	/**
	 * -1 while the war goes on, 0 once the foe lead is dead, 1 once the player lead is dead.
	 */
	private int 					_war_result;
	private boolean				_on_pause;
	private boolean				_chest_is_open;
	private int 					_pause_remain;
	/**
	 * True while a melee hit streak on one target is being counted for the chest.
	 */
	private boolean				_start_combo_count;

	public static War_Mana get_instance() {
		if (_instance == null) _instance = new War_Mana();
		return _instance;
	}

	/**
	 * Tools must be fetched before init_data, which already builds animations through the
	 * animation, render and summon managers.
	 */
	private War_Mana() {
		init_tools();
		init_data();
	}

	/**
	 * Runs from on_release only when the finger lifts on the button it pressed. Fast item buttons
	 * use or arm their item, combo buttons try a command combo, and a chest choice moves that item
	 * into a fast slot and closes the chest.
	 */
	private void release_butt(Oni_Button butt) {
		butt.set_is_select(false);
		BUTT_data type = butt.get_type();
		switch (type.get_grp()) {
			case WAR_ITEM:
				release_item_butt(type);
				break;
			case WAR_COMBO:
				start_cmd_combo(butt);
				break;
			case WAR_CHEST:
				int index = -1;
				switch (type) {
					case WAR_CHEST_ITEM_0:
						index = 0;
						break;
					case WAR_CHEST_ITEM_1:
						index = 1;
						break;
					default:
						break;
				}
				// The chosen item takes the first empty fast slot, its chest entry is cleared, and
				// closing the chest also resets the gauge.
				add_FAST_item(_chest_item_s.get(index));
				_chest_item_s.set(index, null);
				set_chest_is_open(false);
				break;
			case WAR:
				break;
			default:
				break;
		}
	}

	/**
	 * Uses the item in the fast slot that the button maps to; an empty slot does nothing. A turret
	 * item only starts placement, and its slot is cleared later by on_release through
	 * _select_item. Restore items and mine attack items clear their slot here.
	 */
	private void release_item_butt(BUTT_data type) {
		int index = _mana_item.get_item_index(type);
		War_Item item = _fast_item_s.get(index);
		if (item == null) return;
		int item_id = item.get_id();
		set_select_item(item);
		switch (item.get_type()) {
			case TUR:
				// Placement is offered only while at least one own-side grid is free.
				ArrayList<NINE_GRID> square_area = _mana_square.gen_empty_area_FSIDE(Persona_const.Field_role.OWN, _tree_square, _tree_layer_dummy);
				if (square_area.size() >= 1) {
					Dummy dummy = _mana_sim.gen_sim_dummy(War_const.TREE_TURRET_AND_MINE.get(item_id), _team_ply.get_member_count());
					dummy.get_wpak().set_war_dummy_type(WAR_DUMMY_type.TURRET);
					pre_reinforce(dummy);
				}
				return;
			case RESTO:
				// Restore items act on the player lead.
				Dummy lead = _team_ply.get_lead();
				start_drug_use(lead, item);
				break;
			case ATK:
				// Ids 1, 2 and 4 lay a hidden mine on the free grid right ahead of the lead. If
				// that grid is taken the method returns and the item stays in its slot.
				switch (item_id) {
					case 1:
					case 2:
					case 4:
						Dummy own_lead = _team_ply.get_lead();
						NINE_GRID foe_area = get_mine_tar_grid(own_lead);
						if (foe_area == null) return;
						Dummy dummy = _mana_sim.gen_sim_dummy(War_const.TREE_TURRET_AND_MINE.get(item_id), _team_ply.get_member_count());
						dummy.get_wpak().set_war_dummy_type(WAR_DUMMY_type.MINE);
						dummy.set_NINESOME(foe_area);
						dummy.get_bpak().set_bat_pos(gen_dummy_bat_pos(foe_area));
						// A hidden foe-side mine may be stepped on, as pick_dummy_move_enable
						// allows. It is queued at once and skips the placement state.
						dummy.get_wpak().set_visible(false);
						_reinforce_dummy.add(dummy);
						break;
					default:
						break;
				}
			default:
				break;
		}
		change_fast_item(index, null);
	}

	/**
	 * Plays the drug animation on the target. The combo comes from TREE_DRUG_COMBO by store id,
	 * and the animation is built with the item's doll parts. The heal is only stored as pending
	 * until update_screw reaches the RSTO_SINGLE impact frame and calls someone_get_resto.
	 */
	private void start_drug_use(Dummy targ_dummy, War_Item item) {
		Combo_data combo_data = War_const.TREE_DRUG_COMBO.get(targ_dummy.get_STORE_id());
		if(combo_data == null){
			_t.echo(this,targ_dummy+" no drug use anim.");
			return;
		}
		Id_pak pak=new Id_pak(Anim_pak_const.ORI_ANIME_DRUG_CC);
		pak.set_STORE(targ_dummy.get_STORE_id());
		_t.echo(this,"combo : " + pak);
		Summon summ=_mana_render.gen_summon_multi_doll(pak, item.get_doll_pak());
		targ_dummy.get_bpak().override_onia(pak,summ.get_onia());
		targ_dummy.get_bpak().add_tempo_RESTO(item.get_restor_hp());
		targ_dummy.get_aipk().set_combopak(combo_data);
		// Starts the combo now rather than on the next frame through update_dummy_effect.
		start_combo(targ_dummy);
	}

	/**
	 * Returns the grid one row ahead of the dummy, only if no dummy stands there, else null. For
	 * OWN that row is y plus 1 and for FOE y minus 1.
	 */
	private NINE_GRID get_mine_tar_grid(Dummy dummy) {
		NINE_GRID foe_area = null;
		NINE_GRID own_area = dummy.get_NINESOME();
		ArrayList<Dual> offset_s = new ArrayList<Dual>();
		switch (dummy.get_wpak().get_fside()) {
			case OWN:
				offset_s.add(new Dual(0, 1));
				break;
			case FOE:
				offset_s.add(new Dual(0, -1));
				break;
			default:
				break;
		}
		ArrayList<Pos_const.NINE_GRID> grid_s = _mana_pos.get_grid(own_area, offset_s);
		if (!grid_s.isEmpty()) {
			NINE_GRID targ_grid = grid_s.get(0);
			if (_mana_square.check_grid_empty(targ_grid, _tree_layer_dummy)) {
				foe_area = targ_grid;
			}
		}
		return foe_area;
	}

	/**
	 * Acts only when the combo is cooled down and the lead is standing. Nothing happens if the
	 * lead is on the A_SIX row, if no foe is ahead in its line, or, for melee combos, if the foe
	 * is more than one row away. For example, a lead at y 2 and a foe at y 4 give a distance of 2,
	 * so the command is dropped.
	 */
	private void start_cmd_combo(Oni_Button butt) {
		Combo_data combo_data = _tree_combo.get(butt);
		if (combo_data.is_cooldown()) {
			Dummy atker = _team_ply.get_lead();
			if (atker.get_wpak().get_stapak().get_state() == CW_state.STDBING) {
				NINE_GRID grid = atker.get_NINESOME();
				if (grid.get_nine_pos().get_y() == NINE_GRID.A_SIX.get_y()) {
					return;
				}
				Dummy foe = get_closest_foe_in_line(atker);
				if (foe == null) {
					Log.i("", "3");
					return;
				}
				switch (combo_data.get_ctype()) {
					case MELEE_MULTI:
					case MELEE_SINGLE:
						int dist = foe.get_NINESOME().get_nine_pos().get_y() - atker.get_NINESOME().get_nine_pos().get_y();
						if (dist > 1) {
							Log.i("", "4");
							return;
						}
					default:
						break;
				}
				// The cooldown restarts only when the combo is really issued; update_dummy_effect
				// counts it back up each frame.
				combo_data.reset_cooldown();
				put_combo(atker, foe, combo_data);
			}
		}
	}

	private void set_select_item(War_Item war_Item) {
		_select_item = war_Item;
	}

	/**
	 * Walks the attacker's line list from the attacker's index toward index 0, where
	 * origanize_dummy_s puts higher grid ordinals, and returns the first FOE dummy met. It returns
	 * null when there is none, or when the attacker is not in the list and indexOf gives -1.
	 */
	private Dummy get_closest_foe_in_line(Dummy atker) {
		Dummy foe = null;
		NINE_GRID grid = atker.get_NINESOME();
		ArrayList<Dummy> list = _tree_layer_dummy.get(grid.get_line());
		_t.echo_info(this, "combo:" + Arrays.toString(list.toArray()));
		int index = list.indexOf(atker);
		_t.echo_info(this, "combo:" + index);
		while (index > 0) {
			index--;
			if (list.get(index).get_wpak().get_fside() == Persona_const.Field_role.FOE) {
				foe = list.get(index);
				break;
			}
		}
		return foe;
	}

	/**
	 * Only arms the combo: update_dummy_effect finds the armed pack next frame and start_combo
	 * builds the animation. The action pack is pointed at the target with decision NONO.
	 */
	private void put_combo(Dummy atker, Dummy target, Combo_data combo_data) {
		atker.get_aipk().set_combopak(combo_data);
		atker.get_aipk().get_actpak().refresh_actpak(atker, target, AI_OFFENSE_decision.NONO);
	}

	/**
	 * Stores the item in the first empty fast slot; when all slots are full the item is not kept.
	 */
	private void add_FAST_item(War_Item war_Item) {
		int index = _fast_item_s.indexOf(null);
		if (index > -1) {
			change_fast_item(index, war_Item);
		}
	}

	/**
	 * Replaces the button of slot 0, 1 or 2 with one built for the new item, or the empty look for
	 * null, and stores the item. Any other index, such as -1 from an indexOf miss, is ignored.
	 * Buttons sit at x 1 and y 593 plus 72 per slot, so slot 2 is at y 737.
	 */
	private void change_fast_item(int index, War_Item item) {
		BUTT_data data;
		switch (index) {
			case 0:
				data = BUTT_data.WAR_FAST_ITEM_0;
				break;
			case 1:
				data = BUTT_data.WAR_FAST_ITEM_1;
				break;
			case 2:
				data = BUTT_data.WAR_FAST_ITEM_2;
				break;
			default:
				return;
		}
		Oni_Button old_butt = null;
		for (Oni_Button butt : _visi_butt_s) {
			if (butt.get_type() == data) {
				old_butt = butt;
				break;
			}
		}
		_visi_butt_s.remove(old_butt);
		Dual draw_pos = new Dual(1, 593 + index * 72);
		_visi_butt_s.add(gen_item_butt_solo(data, item, draw_pos));
		_fast_item_s.set(index, item);
	}

	/**
	 * Runs once per frame of a running combo, before the frame count moves on. First each target
	 * gets a random hit point in the middle half of its current size. That point is relative to
	 * the target's battle position, because effect pools are drawn at that position. For example,
	 * a size value of 40 gives a half of 20 and an offset from 10 to 29. Then every summon of the
	 * screw that starts at the current frame count and is not already in the attacker's pool is
	 * placed.
	 */
	private void check_summ_add(Dummy atk_dummy) {
		Crys_anime crys_pak = get_crys_pak(atk_dummy);
		if (crys_pak == null) return;
		Screw screw = crys_pak.get_screw(0);
		int play_ct = screw.get_play_CT();
		ArrayList<Summon> play_summ_pool = get_summ_pool(atk_dummy);
		ArrayList<Summon> summon_s = screw.get_summon_s();
		ArrayList<Dummy> targ_dummy_s = get_target_dummy(atk_dummy);
		TreeMap<Dummy, Dual> tree_eft_pos = new TreeMap<Dummy, Dual>();
		for (Dummy def_dummy : targ_dummy_s) {
			Dual dum_size = get_dummy_cur_size(def_dummy);
			Dual dummy_csos = get_dummy_cur_pos(def_dummy);
			dummy_csos = _mana_pos.adding(dummy_csos, def_dummy.get_bpak().get_bat_pos(), Game_enums.COM_typ.NEGA);
			int x = dum_size.get_x() >> 1;
			int y = dum_size.get_y() >> 1;
			// A size below 2 gives a zero half, which nextInt would reject, so such a target gets
			// no hit point.
			if (x < 1 || y < 1) continue;
			try {
			Dual pos = new Dual(dummy_csos.get_x() + (x / 2) + _r.nextInt(x), dummy_csos.get_y() + (y / 2) + _r.nextInt(y));
			tree_eft_pos.put(def_dummy, pos);
			} catch (Exception e) {
				e.printStackTrace();
				_t.echo(this,"size err:"+def_dummy);
			}
		}
		for (Summon summ : summon_s) {
			if (play_summ_pool.contains(summ)) continue;
			if (summ.get_start_index() != play_ct) continue;
			int STORE_id = summ.get_STORE_id();
			Dual grid_offset = summ.get_effect_grid();
			// A summon with the attacker's own store id replaces the attacker's own animation
			// instead of being added as an effect.
			if (STORE_id == atk_dummy.get_STORE_id()) {
				summ.set_onia(atk_dummy.get_bpak().get_onia(summ.get_anime_info()));
				_mana_SM.override_special_summ(atk_dummy, summ);
				continue;
			}
			// A summon with no grid offset stays on the attacker.
			if (grid_offset == null) {
				add_summon(play_summ_pool, summ);
				continue;
			}
			// With the ANY_STG decision the effect goes onto every target at that target's hit
			// point; otherwise it stays with the attacker.
			if (atk_dummy.get_aipk().get_actpak().get_decision() == AI_OFFENSE_decision.ANY_STG) {
				for (Dummy def_dummy : targ_dummy_s) {
					summ.set_CSOS(tree_eft_pos.get(def_dummy));
					add_summon(get_summ_pool(def_dummy), summ);
				}
				continue;
			} else {
				add_summon(play_summ_pool, summ);
				continue;
			}
		}
	}

	/**
	 * Filters a hit effect on a defender by its impact result. A hit spark becomes a block spark
	 * plus a block mark when blocked, only a dodge mark when dodged, and nothing on NONO_EFFECT. A
	 * blood effect is dropped on block or dodge. Any other effect, or a defender with no impact
	 * result, gets the effect unchanged.
	 */
	private void check_summ_add_eft(Dummy def_dummy, Summon summ) {
		int sum_STORE_id = summ.get_STORE_id();
		ArrayList<Summon> play_summ_pool = get_summ_pool(def_dummy);
		if (def_dummy == null) return;
		def_dummy.get_bpak().get_bat_pos();
		if (def_dummy.get_impact_EFF() == null) {
			add_summon(play_summ_pool, summ);
			return;
		}
		HIT_SPARK spark = HIT_SPARK.match(sum_STORE_id, summ.get_anime_id());
		if (spark != null) {
			switch (def_dummy.get_impact_EFF()) {
				case BLOCKED_EFF:
					Summon summon = new Summon();
					summon.set_CSOS(summ.get_CSOS());
					// The block spark keeps the position of the original spark and takes its image
					// id from the matched HIT_SPARK.
					summon.set_anime_info(new Id_pak(37, 2, spark.get_blk_id()));
					add_summon(play_summ_pool, summon);
					add_def_eft(def_dummy, Anim_pak_const.ANIME_BLOCK);
					return;
				case DODGE_EFF:
					add_def_eft(def_dummy, Anim_pak_const.ANIME_DODGE);
					return;
				case NONO_EFFECT:
					return;
				default:
					add_summon(play_summ_pool, summ);
					return;
			}
		} else {
			EFT_BLOOD_type bld_type = EFT_BLOOD_type.match(sum_STORE_id, summ.get_anime_id());
			if (bld_type != null) {
				switch (def_dummy.get_impact_EFF()) {
					case DODGE_EFF:
					case BLOCKED_EFF:
						return;
					default:
						add_summon(play_summ_pool, summ);
						return;
				}
			} else {
				add_summon(play_summ_pool, summ);
			}
		}
	}

	/**
	 * Adds a block or dodge mark to the dummy's effect pool, with a freshly built animation.
	 */
	private void add_def_eft(Dummy dummy, Id_pak anim_info) {
		ArrayList<Summon> list = get_summ_pool(dummy);
		Summon summ = new Summon();
		summ.set_anime_info(anim_info);
		_mana_render.gen_ONIA(null, summ);
		summ.init_indicator();
		list.add(summ);
	}

	/**
	 * Builds the animation only if it is missing and rewinds it before adding, so a reused summon
	 * plays from its start.
	 */
	private void add_summon(ArrayList<Summon> summ_pool, Summon summon) {
		if (summon.get_onia() == null) _mana_render.gen_ONIA(null, summon);
		summon.init_indicator();
		summ_pool.add(summon);
	}

	/**
	 * Creates and registers the pool on first use, so callers get a list rather than null.
	 */
	private ArrayList<Summon> get_summ_pool(Dummy dummy) {
		ArrayList<Summon> list = _tree_eft_summ.get(dummy);
		if (list == null) {
			list = new ArrayList<Summon>();
			_tree_eft_summ.put(dummy, list);
		}
		return list;
	}

	/**
	 * Rebuilds the chest button with the image for the new level and sets the gauge threshold to
	 * CHEST_SECTION_Y of that level; the collected value is kept.
	 */
	private void chest_lv_chg(int new_lv) {
		_chest_lv = new_lv;
		_chest_butt = _mana_butt.gen_button_by_img(BUTT_data.WAR_CHEST, new int[] { 64 }, new int[] { new_lv }, new Dual[] { new Dual() });
		_chest_butt.set_draw_pos(War_const.CHEST_POS);
		_chest_val.set_y(War_const.CHEST_SECTION_Y[new_lv]);
		_t_ui_war.update_chest_val(_chest_val);
		_t_ui_war.update_chest_lv(new_lv);
	}

	/**
	 * Empties the gauge and drops back to level 0.
	 */
	private void chest_reset() {
		_chest_val = new Dual();
		_t_ui_war.update_chest_val(_chest_val);
		chest_lv_chg(0);
	}

	/**
	 * Adds to the gauge and raises the level while the value reaches the threshold, up to
	 * CHEST_MAX_LV. Only at the top level can the value pass the threshold; the excess is then
	 * clipped and paid out as 20 money each. For example, at top level with threshold 10 and value
	 * 8, a gain of 5 gives 13, the value is set to 10 and the team gets 60.
	 */
	private void chest_val_incre(int incre_val) {
		_chest_val.incre_x(incre_val);
		_t_ui_war.update_chest_val(_chest_val);
		while (_chest_val.get_x() > _chest_val.get_y() - 1 && _chest_lv < War_const.CHEST_MAX_LV) {
			chest_lv_chg(_chest_lv + 1);
		}
		int surplus = _chest_val.get_x() - _chest_val.get_y();
		if (surplus > 0) {
			_chest_val.set_x(_chest_val.get_y());
			incre_money(_team_ply, surplus * 20);
		}
		_t_ui_war.update_chest_val(_chest_val);
	}

	private void clear_butt_selection(Collection<CW_square> butt_s) {}

	/**
	 * Advances one frame of the dummy's running combo. On a frame that carries an impact pack, a
	 * heal combo shows the pending heal. Any other combo scores the hit, marks it failed against a
	 * blocking or dodging target, and shows pending damage. The frame count then moves on. At the
	 * end the combo is dropped, and a mine leaves the board after its single use. Otherwise a next
	 * frame with an impact pack puts a non-heal dummy into IMPACTING with that pack.
	 */
	private void update_screw(Dummy dummy) {
		_t.echo(this,"cw debug:update screw"+dummy.toString());
		// Dummies whose act is JN are not advanced here.
		switch (dummy.get_cw_act()) {
			case JN:
				break;
			default:
				Combo_data data = get_dummy_combo(dummy);
				Crys_anime crys_pak = get_crys_pak(dummy);
				if (crys_pak == null) return;
				Screw screw = crys_pak.get_screw(0);
				Simpak simpak = screw.get_op_simpak();
				if (simpak != null) {
					switch (data.get_ctype()) {
						case RSTO_SINGLE:
							someone_get_resto(dummy);
							break;
						default:
							check_combo_score(dummy);
							ArrayList<Dummy> target_dummy_s = get_target_dummy(dummy);
							for (Dummy def_dummy : target_dummy_s) {
								switch (def_dummy.get_cw_state()) {
									case BLKING:
										simpak.set_impak_success(false);
										break;
									case DODGING:
										simpak.set_impak_success(false);
										break;
									default:
										simpak.set_impak_success(true);
										break;
								}
								if (def_dummy.get_tempo_DMG() != 0) someone_get_hurt(def_dummy);
							}
							break;
					}
				}
				// Effects are placed before incre_PLAY_ct because summons are matched on the
				// current frame count.
				check_summ_add(dummy);
				screw.incre_PLAY_ct();
				if (screw.check_end()) {
					remove_screw(dummy);
					if (dummy.get_wpak().get_war_dummy_type() == WAR_DUMMY_type.MINE) {
						dummy_remove(dummy);
					}
					break;
				}
				simpak = screw.get_op_simpak();
				if (simpak != null) {
					switch (data.get_ctype()) {
						case RSTO_SINGLE:
							break;
						default:
							dummy.set_cw_state(CW_state.IMPACTING,"update_screw");
							dummy.get_bpak().set_tempo_simpak(simpak);
							break;
					}
				}
				break;
		}
	}

	/**
	 * Counts player melee hits into a streak. The first melee hit by the player leader starts the
	 * streak on its target and restarts the timer. Each later melee hit by an OWN dummy on that
	 * same target adds one. data_update ends the streak when the timer runs out, and
	 * end_combo_count turns the score into chest value.
	 */
	private void check_combo_score(Dummy dummy) {
		if (dummy.get_wpak().get_fside() != Persona_const.Field_role.OWN) return;
		Combo_data combo_data = get_dummy_combo(dummy);
		if (combo_data.get_ctype().get_meta() != Crys_Pak_Const.METACOMBO_typ.MELEE) return;
		int targ_id = dummy.get_aipk().get_actpak().get_target_id();
		if (!_start_combo_count) {
			if (_mana_team.is_leader(dummy)) {
				_start_combo_count = true;
				_score_pak.set_scroe_targ(targ_id);
				_score_pak.reset_timer();
			}
		}
		if (_start_combo_count && targ_id == _score_pak.get_scroe_targ()) {
			_score_pak.incre_score(1);
			_t_ui_war.update_combo_score(_score_pak.get_score());
		}
	}

	/** @return -1 while the war goes on, otherwise the war result: 0 victory, 1 defeat */
	public int data_update() {
		// Frame order: the tutorial freezes everything, a finished result banner ends the war, and
		// pause skips the rest. Screen effects and vanishing dummies keep playing after a result
		// is set; the banner starts only once the last dead dummy has vanished.
		int i = -1;
		if (_state == War_const.WAR_state.TUTORIAL) return i;
		if (_fin_anim_play && fin_anim_play()) {
			i = _war_result;
			return i;
		}
		if (_on_pause) return i;
		update_summ_pool(_global_summ_pool);
		if (_disappear_dummy.size() > 0) {
			update_disappear();
		}
		if (_war_result != -1) {
			if (_disappear_dummy.size() < 1) _fin_anim_play = true;
			return i;
		}
		update_square_effect();
		// Both teams get AI targets before either is refined; the state machines then apply the
		// chosen combos and actions.
		_mana_AI.inject_AI_both_team(_team_ply, _team_foe, _tree_square, _tree_layer_dummy);
		_mana_AI.refine_AI(_team_ply, _team_foe, false);
		boolean foe_lead_acting=_mana_AI.refine_AI(_team_foe, _team_ply, true);
		_mana_SM.override_with_combopak(_team_ply, _team_foe);
		_mana_SM.war_SM(_team_ply, _team_foe);
		// The foe lead summons only in the listed BERZ modes and only on a frame where it moved or
		// acted.
		boolean foe_lead_moved = ai_move_targ_set(_team_foe);
		Dummy foe_lead = _team_foe.get_lead();
		switch (foe_lead.get_wpak().get_cur_BERZ()) {
			case S_SEIZER:
			case S_TANK:
			case SUMMONER:
			case ON:
				if (foe_lead_moved||foe_lead_acting) summon_reinfo(foe_lead);
				break;
			default:
				break;
		}
		ArrayList<Dummy> all_dummy_s = get_all_dummy(_team_ply, _team_foe);
		dummy_update_state(all_dummy_s);
		// Keys are copied to an array because update_screw can remove entries from _tree_crys_pak
		// during the loop.
		Set<Dummy> keySet = _tree_crys_pak.keySet();
		Dummy[] array = keySet.toArray(new Dummy[0]);
		for (Dummy dummy : array) {
			update_screw(dummy);
		}
		// Deaths are checked after every screw has run, so damage dealt this frame counts.
		check_dummy_dead(all_dummy_s);
		// Queued dummies join only here, after the loops over the team lists are done.
		for (Dummy dummy : _reinforce_dummy) {
			reinforce(dummy);
		}
		_reinforce_dummy.clear();
		update_move_cd(all_dummy_s);
		if (_start_combo_count && _score_pak.time_pass()) {
			end_combo_count();
			_start_combo_count = false;
		}
		_t_ui_war.update_foe(_team_foe.get_lead());
		_t_ui_war.update_ply(_team_ply.get_lead());
		return i;
	}

	/**
	 * Uses the wave queue two summons per wave; after the second summon the next call closes the
	 * wave, counts it and sets BERZ to OFF. An empty queue switches the lead to crisis cooldowns
	 * and BERZ OFF. Once two waves are closed, each further summon also applies the crisis
	 * cooldowns. Each summon needs a random free grid on the lead's side, otherwise it is retried
	 * on a later call.
	 */
	private void summon_reinfo(Dummy foe_cap){
		if (_summon_all_wave.isEmpty()) {
			foe_cap.get_wpak().override_BERZ_cds(Persona_const.CAP_CRISIS_ATK_CD, Persona_const.CAP_CRISIS_MOVE_CD);
			foe_cap.get_wpak().set_cur_BERZ(BERZ_mirco.OFF);
			_t.echo_err(this, "Cap: final_BERZ");
			return;
		}
		_summon_go = true;
		if (_summon_ct == 2) {
			_summon_go = false;
			_summon_ct = 0;
			_wave_ct++;
			foe_cap.get_wpak().set_cur_BERZ(BERZ_mirco.OFF);
			_t.echo_err(this, "Cap: end of wave");
			return;
		} else {
			int index = _summon_all_wave.get(0);
			// The dummy is built before the grid check, so a failed attempt discards it and leaves
			// its queue entry in place.
			Dummy summoned = _mana_team.gen_war_DUMMY(War_const.WAR_FOE_REINFORCE_DATA.get(index));
			NINE_GRID summon_grid = pick_summon_grid(foe_cap, _tree_square, _tree_layer_dummy);
			if (summon_grid == null) {
				_no_empty_ct++;
				if (_no_empty_ct > AI_cons.MAX_NO_EMPTY_LIMIT) {
					_summon_all_wave.clear();
					_t.echo_err(this, "Cap: DUMP summon_wave_s, Hasta la vista");
				}
				return;
			}
			_summon_ct++;
			_summon_all_wave.remove(0);
			if (_wave_ct == 2) {
				foe_cap.get_wpak().override_BERZ_cds(Persona_const.CAP_CRISIS_ATK_CD, Persona_const.CAP_CRISIS_MOVE_CD);
				_t.echo_err(this, "Cap: mi-term final_BERZ");
			}
			// Only grid and position are set here; reinforce, later in the same data_update, adds
			// it to the team and the line.
			summoned.set_NINESOME(summon_grid);
			Dual bat_pos = gen_dummy_bat_pos(summoned.get_NINESOME());
			summoned.get_bpak().set_bat_pos(bat_pos);
			summoned.set_cw_state(CW_state.SUMM_IN_OUT,"summon_reinfo");
			_t.echo(this, "Cap: summoned");
			_reinforce_dummy.add(summoned);
		}
	}

	/**
	 * Joins the four sample waves into one queue, in order.
	 */
	private void init_total_summon_waves() {
		_summon_all_wave = new ArrayList<Integer>();
		update_total_wave(War_const.SAMPLE_WAVE_ONE);
		update_total_wave(War_const.SAMPLE_WAVE_TWO);
		update_total_wave(War_const.SAMPLE_WAVE_THREE);
		update_total_wave(War_const.SAMPLE_WAVE_FOUR);
	}

	private void update_total_wave(ArrayList<Integer> input_wave) {
		for (Integer solo : input_wave) {
			_summon_all_wave.add(new Integer(solo));
		}
	}

	/**
	 * Returns a random free grid on the summoner's side, or null when there is none.
	 */
	private NINE_GRID pick_summon_grid(Dummy foe_cap, TreeMap<NINE_GRID, CW_square> square_t, TreeMap<NINE_LINE, ArrayList<Dummy>> layer_dummy_t) {
		NINE_GRID summon_grid;
		ArrayList<NINE_GRID> empty_block_s = _mana_square.gen_empty_area_FSIDE(foe_cap.get_wpak().get_fside(), square_t, layer_dummy_t);
		int size=empty_block_s.size();
		if (size == 0)
			summon_grid = null;
		else
			summon_grid = empty_block_s.get(_r.nextInt(size));
		return summon_grid;
	}

	/**
	 * Plays each square's capture effect and removes it from the square once it has finished.
	 */
	private void update_square_effect() {
		Collection<CW_square> values = _tree_square.values();
		for (CW_square square_pak : values) {
			Summon summ = square_pak.get_effect();
			if (summ == null) continue;
			if (_mana_summ.summon_play(summ)) {
				square_pak.set_effect(null);
			}
		}
	}

	/**
	 * Plays the victory or defeat banner and counts one frame on _fin_pulse; data_update ends the
	 * war when the pulse reports full.
	 */
	private boolean fin_anim_play() {
		switch (_war_result) {
			case 0:
				_mana_summ.auto_play(_summ_victory);
				break;
			case 1:
				_mana_summ.auto_play(_summ_defeat);
			default:
				break;
		}
		_fin_pulse.incre_x(1);
		return _fin_pulse.check_full();
	}

	/**
	 * BROKEN dummies lose their combo and stand again. MOVING dummies step toward their target. On
	 * arrival a dummy takes the square for its side, restarts its move cooldown and leaves the
	 * tappable grids, and reset_action cancels attacks aimed at or made by it.
	 */
	private void dummy_update_state(ArrayList<Dummy> dummy_s) {
		for (Dummy dummy : dummy_s) {
			switch (dummy.get_cw_state()) {
				case BROKEN:
					remove_screw(dummy);
					_mana_dummy.override_stapak(dummy, new Stapak(null, null, CW_state.STDBING,"dummy_update_state"),"dummy_update_BROKEN");
					dummy.get_aipk().set_combopak(null);
					_t.echo(this,"combo broken: "+dummy);
					break;
				case MOVING:
					if(_mana_dummy.dummy_move(dummy,dummy.get_bpak().get_mov_indica())){
						War_pak war_pak = dummy.get_wpak();
						CW_square square_pak = _tree_square.get(dummy.get_NINESOME());
						if (square_pak.get_field() != war_pak.get_fside()){
							occupy_square(square_pak, war_pak.get_fside());
						}
						war_pak.reset_move_cd();
						remove_enable_area(dummy.get_NINESOME());
						reset_action(dummy);
						}
					break;
				case ATKING:
				default:
					break;
			}
			update_dummy_effect(dummy);
			if(get_crys_pak(dummy)!=null && dummy.get_cw_state()==CW_state.ATKING){
				_t.echo(this, dummy+ " "+ dummy.get_wpak().get_stapak().get_tag());
			}
			// An attacking dummy with no combo animation left goes back to standing.
			if(get_crys_pak(dummy)==null && dummy.get_cw_state()==CW_state.ATKING){
				dummy.set_cw_state(CW_state.STDBING,"totoLupo");
			}
		}
	}

	/**
	 * Starts an armed combo, moves the shadow, plays the effect pool, and counts up each command
	 * combo that is still cooling down.
	 */
	private void update_dummy_effect(Dummy dummy) {
		if(dummy.get_aipk().get_combopak()!=null)start_combo(dummy);
		update_shadow(dummy);
		ArrayList<Summon> effect_list = _tree_eft_summ.get(dummy);
		if (effect_list != null) {
			update_summ_pool(effect_list);
		}
		ArrayList<Combo_data> cmd_combo_s = dummy.get_wpak().get_cmd_combo_s();
		if (cmd_combo_s == null) return;
		for (Combo_data combo_data : cmd_combo_s) {
			if (combo_data.is_cooldown()) continue;
			Dual cool_dowm = combo_data.get_cool_dowm();
			cool_dowm.incre_x(1);
		}
	}

	/**
	 * Turns the finished streak score into chest value and shows the cleared score.
	 */
	private void end_combo_count() {
		_start_combo_count = false;
		_score_pak.reset_timer();
		int score = _score_pak.clear_score();
		chest_val_incre(score);
		_t_ui_war.update_combo_score(_score_pak.get_score());
	}

	/**
	 * Each member with a ready move cooldown first rolls nextInt(100). Values 0 to 29, a 30 in 100
	 * chance, make it idle and restart the cooldown. Otherwise it picks a random allowed
	 * neighbour, and it moves if standing and not the target of a melee combo. Any move rebuilds
	 * the line map and reapplies the current state to refresh the tappable grids. Returns true
	 * only if the lead moved and the lead is on the FOE side.
	 */
	private boolean ai_move_targ_set(Team ai_team) {
		boolean layer_chged = false;
		boolean foe_lead_moved=false;
		boolean foe_moving=false;
		if (ai_team.get_member_count() == 0) {
			return false;
		} else {
			Dummy lead = ai_team.get_lead();
			if (lead.get_wpak().get_fside() == Persona_const.Field_role.FOE) {
				foe_moving=true;
			}
			ArrayList<Dummy> mem_s = ai_team.get_members();
			for (Dummy dummy : mem_s) {
				if (!dummy.get_wpak().move_cooldown()) continue;
				if (_r.nextInt(100) < 30) {
					dummy.get_wpak().reset_move_cd();
					continue;
				}
				ArrayList<Dual> ringed_nine = _mana_dummy.gen_ringed_nine(dummy);
				ArrayList<NINE_GRID> grid_s = _mana_pos.convert_pos_to_grid(ringed_nine);
				// The own grid is dropped, so the random pick is always a different square.
				grid_s.remove(dummy.get_NINESOME());
				grid_s = pick_dummy_move_enable(dummy, grid_s);
				if (grid_s.isEmpty()) continue;
				NINE_GRID targ_grid = grid_s.get(_r.nextInt(grid_s.size()));
				if (check_ai_move_enable(dummy)) {
					if (foe_moving&&dummy.get_MEMBER_id()==lead.get_MEMBER_id()) { foe_lead_moved=true; }
					move_and_switch(dummy, targ_grid);
					layer_chged = true;				}
			}
		}
		if (layer_chged) {
			_tree_layer_dummy = origanize_dummy_s(get_all_dummy(_team_ply, _team_foe));
			set_state(_state);
		}
		return foe_lead_moved;
	}

	/**
	 * A move needs a ready cooldown, a standing state and no opposing melee combo aimed at the
	 * dummy.
	 */
	private boolean check_ai_move_enable(Dummy dummy) {
	  	return dummy.get_wpak().move_cooldown()&&
		dummy.get_cw_state()==CW_state.STDBING&&
		!be_meele_atked(dummy);
	}

	/**
	 * True if any opposing member's current melee combo targets this dummy's member id.
	 */
	private boolean be_meele_atked(Dummy dummy) {
		Team ops_team = null;
		switch (dummy.get_wpak().get_fside()) {
			case OWN:
				ops_team = _team_foe;
				break;
			case FOE:
				ops_team = _team_ply;
				break;
			default:
				break;
		}
		ArrayList<Dummy> foe_s = ops_team.get_members();
		Combo_data combo;
		for (Dummy foe : foe_s) {
			combo = get_dummy_combo(foe);
			if(combo==null)continue;
			switch(combo.get_ctype()){
				case MELEE_MULTI:
				case MELEE_SINGLE:
					if (foe.get_aipk().get_actpak().get_target_id() == dummy.get_MEMBER_id()) return true;
					continue;
				default:continue;
			}
		}
		return false;
	}

	/**
	 * Counts up the move cooldowns of NORM dummies. When an OWN dummy becomes ready, the tappable
	 * grids are rebuilt. This is skipped during placement, where the tappable grids show free
	 * summon grids.
	 */
	private void update_move_cd(ArrayList<Dummy> all_dummy_s) {
		boolean area_chg = false;
		for (Dummy dummy : all_dummy_s) {
			War_pak wpak = dummy.get_wpak();
			if (wpak.get_war_dummy_type() != WAR_DUMMY_type.NORM) continue;
			if (wpak.move_cooldown()) continue;
			wpak.get_move_cd().incre_x(1);
			// Once a rebuild is due, later dummies still count up but skip the check.
			if (area_chg) continue;
			if (wpak.move_cooldown()) {
				if (wpak.get_fside() == Persona_const.Field_role.OWN) {
					area_chg = true;
				}
			}
		}
		if (area_chg && _state != War_const.WAR_state.PRE_SUMMON_DUMMY) {
			set_enable_area(gen_pick_area());
		}
	}

	/**
	 * Resets the square's look and drops the grid from the tappable list; returns whether it was
	 * listed.
	 */
	private boolean remove_enable_area(NINE_GRID grid) {
		CW_square square = _tree_square.get(grid);
		square.set_state(GRID_state.DEFAULT);
		return _enable_area.remove(grid);
	}

	/**
	 * Removes each dummy whose vanish animation has ended, and foe dummies drop money. The index
	 * steps back after a removal so the next dummy is not skipped.
	 */
	private void update_disappear() {
		Summon anim;
		Dummy dummy;
		for (int i = 0; i < _disappear_dummy.size(); i++) {
			dummy = _disappear_dummy.get(i);
			anim = dummy.get_bat_SUMM();
			if (_mana_summ.summon_play(anim)) {
				_disappear_dummy.remove(i);
				if (dummy.get_wpak().get_fside() == Persona_const.Field_role.FOE) {
					foe_drop(dummy);
				}
				i--;
			}
		}
	}

	/**
	 * One roll in 20 gives a single coin. Otherwise the drop comes from TREE_DROP_MONEY by proxy
	 * id, or DEFAULT_MONEY_DROPED when the id has no entry.
	 */
	private void foe_drop(Dummy dummy) {
		int r_val = _r.nextInt(20);
		if (r_val == 0) {
			incre_money(_team_ply, 1);
		} else {
			Integer base = War_const.TREE_DROP_MONEY.get(dummy.get_civ_pak().get_proxy_id());
			if (base == null) base = War_const.DEFAULT_MONEY_DROPED;
			incre_money(_team_ply, base);
		}
	}

	/**
	 * Adds money, negative to pay, shows the new total, and rechecks which cards are affordable.
	 */
	private void incre_money(Team team, int money) {
		money = money + team.get_money_war();
		team.set_money_war(money);
		_t_ui_war.update_money(money);
		_mana_sim.update_enable(_list_card, money);
	}

	/**
	 * Removes every dead dummy, then sets the result from the leads. The defeat check runs last,
	 * so if both leads die in one frame the result is 1.
	 */
	private void check_dummy_dead(ArrayList<Dummy> member_s) {
		for (Dummy dummy : member_s) {
			if (check_dummy_dead_solo(dummy)) {
				dummy_dead(dummy);
			}
		}
		if (check_dummy_dead_solo(_team_foe.get_lead())) {
			_war_result = 0;
		}
		if (check_dummy_dead_solo(_team_ply.get_lead())) {
			_war_result = 1;
		}
	}

	private boolean check_dummy_dead_solo(Dummy dummy) {
		boolean z = false;
		VITAL_sta vital = dummy.get_VITAL();
		switch (vital) {
			case DEAD:
				z = true;
				break;
			case ALIVE:
			default:
				break;
		}
		return z;
	}

	private void update_shadow_all(ArrayList<Dummy> dummy_s) {
		for (Dummy dummy : dummy_s) {
			update_shadow(dummy);
		}
	}

	/**
	 * Player members come first, then foe members.
	 */
	private ArrayList<Dummy> get_all_dummy(Team team_ply, Team team_foe) {
		ArrayList<Dummy> list=new ArrayList<Dummy>(team_ply.get_member_count() + team_foe.get_member_count());
		list.addAll(team_ply.get_members());
		list.addAll(team_foe.get_members());
		return list;
	}

	/**
	 * Shows a red number for positive pending damage and clears it.
	 */
	private void someone_get_hurt(Dummy hurt_dummy) {
		Battle_pak bat_pak = hurt_dummy.get_bpak();
		int dmg=bat_pak.get_tempo_DMG();
		if(dmg>0){
			add_num_anim(hurt_dummy, dmg, Anim_pak_const.ANIME_DGI_DCR, FONT.BATNUM_RED);
			bat_pak.clear_tempo_DMG_EFF();}
	}

	/**
	 * The number starts at the dummy's drawn x and the top of its square, mapped through the board
	 * matrix into screen space, because the global pool is painted without the board scale.
	 */
	private void add_num_anim(Dummy dummy, int num_val, Id_pak ori_anim, FONT font) {
		Dual pos=get_dummy_cur_pos(dummy);
		int x=pos.get_x();NINE_GRID square=dummy.get_NINESOME();
		int y = _tree_square.get(square).get_grid_pos().get_y();
		Summon summon = gen_str_anime_from_ori(ori_anim,
		  _mana_pos.map_point(_squ_mathix,x, y),num_val+"",font);
		_global_summ_pool.add(summon);
	}

	/**
	 * Shows pending healing in green, clears it, and then adds it to hp.
	 */
	private void someone_get_resto(Dummy dummy){
		Battle_pak bpak = dummy.get_bpak();
		int resto = bpak.get_tempo_RESTO();
		if(resto > 0){
			add_num_anim(dummy, resto, Anim_pak_const.ANIME_DGI_ICR, FONT.BATNUM_GRN);
			bpak.reset_tempo_RESTOR();
			dummy.get_civ_pak().hp_incre(resto);
			}
	}

	/**
	 * Loads the base animation and gives every frame the letter fragments of the text, so the text
	 * follows the animation's motion; null or empty text gives null.
	 */
	private Summon gen_str_anime_from_ori(Id_pak ori_anime,
	  Dual pos, String combo_name, FONT font) {
		if (combo_name == null || combo_name.length()<=0) return null;
		Summon summon=new Summon();
		summon.set_CSOS(pos);
		summon.set_anime_info(ori_anime);
		Anime anime = _fac_anim.load_anime(ori_anime);
		ArrayList<Frag> frag_s = _t_letter_printer.gen_frag_s(combo_name, font);
		ArrayList<Frame> frame_s = anime.get_frame_s();
		for (Frame frame : frame_s) {
			frame.set_frag_s(frag_s);
		}
		Onia onia = _mana_render.gen_ONIA(anime);
		summon.set_onia(onia);
		summon.init_indicator();
		return summon;
	}

	/**
	 * Builds the combo animation from the store id and combo id and stores both for update_screw.
	 * The armed pack is cleared so update_dummy_effect does not restart the combo next frame.
	 */
	private void start_combo(Dummy dummy) {
		Combo_data combo_pak = dummy.get_aipk().get_combopak();
		Crys_anime crys_pak = _fac_crys_pak.get_CRYS_anime(dummy.get_STORE_id(), combo_pak.get_cid());
		set_combo_data(dummy, combo_pak);
		set_crys_pak(dummy, crys_pak);
		dummy.get_aipk().set_combopak(null);
	}

	private void set_combo_data(Dummy dummy, Combo_data combo_pak) {
		_tree_dummy_combo.put(dummy, combo_pak);
	}

	private Combo_data get_dummy_combo(Dummy dummy) {
		return _tree_dummy_combo.get(dummy);
	}

	private void draw_summ_s(Graphics g, ArrayList<Summon> summ_s, Dual pos) {
		if (summ_s == null) return;
		for (Summon summon : summ_s) {
			_mana_render.render_onib_without_update(summon, g, pos);
		}
	}

	/**
	 * A mine with a running combo draws only its effects, not its body.
	 */
	private void draw_dummy_solo(Graphics g, Dummy dummy) {
		Summon summ = dummy.get_bat_SUMM();
		Dual pos = dummy.get_bpak().get_bat_pos();
		if(pos==null)return;
		if(dummy.get_wpak().get_war_dummy_type()!=WAR_DUMMY_type.MINE || get_crys_pak(dummy)==null){
		_mana_render.render_onib_without_update(summ, g, pos);}
		ArrayList<Summon> summ_s = _tree_eft_summ.get(dummy);
		draw_summ_s(g, summ_s, pos);
	}

	private void draw_shadow_solo(Graphics g, Dummy dummy) {
		Shadow_pak shadow = dummy.get_bpak().get_shadow();
		if (shadow == null) return;
		_dsp_eng.g_display_image(g, 54, shadow.get_img_id(), shadow.get_pos(), 0);
	}

	/**
	 * Draws the board at scale 2 and saves that matrix for touch and point mapping. All shadows
	 * are drawn before any body, so no shadow covers a dummy. Bodies follow the line map order,
	 * then the dummy being placed, then vanishing dummies, then the result banner.
	 */
	private void draw_square_and_dummy(Graphics g) {
		ArrayList<Dummy> dummy_s = new ArrayList<Dummy>();
		g.save();
		g.scale(2);
		_squ_mathix = g.get_matrix();
		draw_square_s(g);
		Collection<ArrayList<Dummy>> values = _tree_layer_dummy.values();
		for (ArrayList<Dummy> list : values) {
			dummy_s.addAll(list);
		}
		if(_pre_summ_dummy!=null)dummy_s.add(_pre_summ_dummy);
		for (Dummy dummy : dummy_s) {
			draw_shadow_solo(g, dummy);
		}
		for (Dummy dummy : dummy_s) {
			draw_dummy_solo(g, dummy);
		}
		for (Dummy dummy : _disappear_dummy) {
			draw_dummy_solo(g, dummy);
		}
		if (_fin_anim_play) {
			switch (_war_result) {
				case 0:
					_mana_render.render_onib_without_update(_summ_victory, g, new Dual(78, 168));
					break;
				case 1:
					_mana_render.render_onib_without_update(_summ_defeat, g, new Dual(78, 168));
					break;
				default:
					break;
			}
		}
		g.reset();
	}

	private void draw_square_s(Graphics g) {
		Collection<CW_square> squ_s = _tree_square.values();
		for (CW_square square_pak : squ_s) {
			Dual pos = square_pak.get_grid_pos();
			_dsp_eng.g_display_image(g, 91, square_pak.get_img_id(), pos, 0);
			Summon summ = square_pak.get_effect();
			if (summ != null) {
				_mana_render.render_onib_without_update(summ, g, pos);
			}
		}
	}

	/**
	 * Neighbour grids of ori_grid, filtered by pick_dummy_move_enable.
	 */
	private ArrayList<NINE_GRID> gen_move_area(NINE_GRID ori_grid, Dummy dummy) {
		ArrayList<NINE_GRID> area = gen_move_ringed(ori_grid);
		return pick_dummy_move_enable(dummy, area);
	}

	/**
	 * A free grid is allowed. A grid holding exactly one other dummy is allowed only for a hidden
	 * enemy mine, for an own turret when the mover is member 0, or for an own NORM dummy with a
	 * ready move cooldown, which then swaps places. Blocks and grids holding two or more dummies
	 * are refused.
	 */
	private ArrayList<Pos_const.NINE_GRID> pick_dummy_move_enable(Dummy dummy, ArrayList<NINE_GRID> area) {
		boolean is_lead = dummy.get_wpak().get_member_id() == 0;
		ArrayList<NINE_GRID> enable_area = new ArrayList<NINE_GRID>();
		Persona_const.Field_role side = dummy.get_wpak().get_fside();
		boolean enable;
		for (NINE_GRID nine_grid : area) {
			enable = false;
			ArrayList<Dummy> tempo_dummy_s = get_dummy(nine_grid, dummy);
			switch (tempo_dummy_s.size()) {
				case 0:
					enable = true;
					break;
				case 1:
					Dummy tempo_dummy = tempo_dummy_s.get(0);
					War_pak wpak = tempo_dummy.get_wpak();
					WAR_DUMMY_type type = wpak.get_war_dummy_type();
					switch (type) {
						case BLOCK:
							enable = false;
							break;
						case MINE:
							if (wpak.get_fside() != side && !tempo_dummy.get_wpak().is_visible()) {
								enable = true;
							}
							break;
						case TURRET:
							if (is_lead && wpak.get_fside() == side) {
								enable = true;
							}
							break;
						case NORM:
							if (tempo_dummy.equals(dummy) || (wpak.get_fside() == side && wpak.move_cooldown())) {
								enable = true;
								break;
							}
						default:
							break;
					}
					break;
				default:
					break;
			}
			if (enable) {
				enable_area.add(nine_grid);
			}
		}
		return enable_area;
	}

	/**
	 * Builds the block of grids around ori_grid, cut at the edges. It relies on NINE_GRID values
	 * lying in lines of six, so plus or minus 6 changes line and plus or minus 1 changes y within
	 * 1 to 6. For example, a B-line grid at y 3 gives itself, its A and C neighbours and the grids
	 * one y on each side of those, nine in all. An A-line grid at y 1 gives four.
	 */
	private ArrayList<NINE_GRID> gen_move_ringed(NINE_GRID ori_grid) {
		ArrayList<NINE_GRID> tempo_area=new ArrayList<NINE_GRID>();
		ArrayList<NINE_GRID> area=new ArrayList<NINE_GRID>();
		NINE_GRID [] values=Pos_const.NINE_GRID.values();
		int index=ori_grid.ordinal();
		tempo_area.add(ori_grid);
		switch (ori_grid.get_line()){
			case A:
				tempo_area.add(values[index+6]);
				break;
			case B:
				tempo_area.add(values[index+6]);
				tempo_area.add(values[index-6]);
				break;
			case C:
				tempo_area.add(values[index-6]);
				break;
		}
		area.addAll(tempo_area);
		switch(ori_grid.get_y()){
			case 1 :
				for (NINE_GRID grid : tempo_area) {
				area.add(values[grid.ordinal()+1]);}
				break;
			case 6 :
				for (NINE_GRID grid : tempo_area) {
				area.add(values[grid.ordinal()-1]);}
				break;
			default :
				for (NINE_GRID grid : tempo_area) {
				area.add(values[grid.ordinal()+1]);
				area.add(values[grid.ordinal()-1]);}
		}
		return area;
	}

	/**
	 * Grids of OWN NORM dummies with a ready move cooldown; these are the squares a player move
	 * can start from.
	 */
	private ArrayList<NINE_GRID> gen_pick_area() {
		ArrayList<NINE_GRID> move_area = new ArrayList<NINE_GRID>();
		Collection<ArrayList<Dummy>> values = _tree_layer_dummy.values();
		for (ArrayList<Dummy> arrayList : values) {
			for (Dummy dummy : arrayList) {
				War_pak war_pak = dummy.get_wpak();
				if (war_pak.get_fside() != Persona_const.Field_role.OWN) continue;
				if (war_pak.get_war_dummy_type() != WAR_DUMMY_type.NORM) continue;
				if (!war_pak.move_cooldown()) continue;
				move_area.add(dummy.get_NINESOME());
			}
		}
		return move_area;
	}

	/**
	 * An empty slot shows only the EMPTY background; an item adds its icon over the background of
	 * its type.
	 */
	private Oni_Button gen_item_butt_solo(BUTT_data butt_data, War_Item item, Dual draw_pos) {
		Oni_Button butt;
		if (item == null) {
			ITEM_type group = ITEM_type.EMPTY;
			int[] img_grp_s = { 69 };
			int[] img_index_s = { group.get_bg_index() };
			Summon summ = _mana_render.gen_summ_by_img(img_grp_s, img_index_s, new Dual[] { new Dual() });
			Rect rect = _mana_summ.gen_summ_size(summ);
			butt = new Oni_Button(butt_data, summ, summ, rect, draw_pos);
		} else {
			ITEM_type group = item.get_type();
			int[] img_grp_s = { 69, item.get_icon_grp() };
			int[] img_index_s = { group.get_bg_index(), item.get_icon_id() };
			Summon summ = _mana_render.gen_summ_by_img(img_grp_s, img_index_s, War_const.OFFSET_ITEM_BUTT);
			Rect rect = _mana_summ.gen_summ_size(summ);
			butt = new Oni_Button(butt_data, summ, summ, rect, draw_pos);
		}
		return butt;
	}

	/**
	 * Lists dummies on the grid other than except_dummy; a null grid gives null rather than an
	 * empty list.
	 */
	private ArrayList<Dummy> get_dummy(NINE_GRID ori_grid, Dummy except_dummy) {
		ArrayList<Dummy> dummy_s;
		if (ori_grid == null) {
			dummy_s = null;
		} else {
			Collection<ArrayList<Dummy>> values = _tree_layer_dummy.values();
			dummy_s = new ArrayList<Dummy>();
			for (ArrayList<Dummy> list : values) {
				for (Dummy dummy : list) {
					if (dummy == except_dummy) continue;
					if (dummy.get_NINESOME() == ori_grid) {
						dummy_s.add(dummy);
					}
				}
			}
		}
		return dummy_s;
	}

	/**
	 * Drawn position: battle position plus the battle summon's offset, plus its current frame's
	 * offset when there is one.
	 */
	private Dual get_dummy_cur_pos(Dummy dummy) {
		int x = 0;int y = 0;
		Battle_pak bat_pak = dummy.get_bpak();
		Dual tmp_pos = bat_pak.get_bat_pos();
		x += tmp_pos.get_x();y += tmp_pos.get_y();
		Summon summ = bat_pak.get_bat_summon();
		tmp_pos = summ.get_CSOS();
		x += tmp_pos.get_x();y += tmp_pos.get_y();
		Onib op_onib = summ.get_onib_op();
		if (op_onib != null) {
			tmp_pos = op_onib.get_CSOS();
			x += tmp_pos.get_x();y += tmp_pos.get_y();
		}
		return new Dual(x, y);
	}

	/**
	 * Current frame size as (height, width) of its rect, or an empty Dual when the frame or rect
	 * is missing.
	 */
	private Dual get_dummy_cur_size(Dummy dummy) {
		Summon summ = dummy.get_bat_SUMM();
		Onib onib_op = summ.get_onib_op();
		Dual dual;
		if (onib_op == null) {
			_t.echo_err(this,"op onib null. "+summ+" size:"+summ.get_onib_SIZE()+" op:"+summ.get_indicator_ORI());
			dual= new Dual();
		}
		else {
			android.graphics.Rect rect = onib_op.get_rect();
			dual= rect != null ? new Dual(rect.bottom - rect.top, rect.right - rect.left) : new Dual();
		}
		return dual;
	}

	private Crys_anime get_crys_pak(Dummy atk_dummy) {
		return _tree_crys_pak.get(atk_dummy);
	}

	/**
	 * Maps a screen point back into the space of a matrix saved during paint by inverting it. With
	 * only the scale of 2 in the matrix, a touch at (300, 400) maps to (150, 200).
	 */
	private float[] get_touch_pos(int x, int y, Matrix src_mathix){
		Matrix matrix=new Matrix();
		src_mathix.invert(matrix);
		float[] dst=new float[2];
		matrix.mapPoints(dst, new float[]{(float)x,(float)y});
		return dst;
	}

	/**
	 * Victory and defeat use the same base animation with different images. The summon-in
	 * animation is one shared object that every reinforced dummy uses.
	 */
	private void init_data() {
		_tree_crys_pak = new TreeMap<Dummy, Crys_anime>();
		_tree_dummy_combo = new TreeMap<Dummy, Combo_data>();
		_tree_eft_summ = new TreeMap<Dummy, ArrayList<Summon>>();
		_visi_butt_s = new ArrayList<Oni_Button>();
		_fast_item_s = new ArrayList<War_Item>();
		_chest_item_s = new ArrayList<War_Item>();
		_global_summ_pool = new ArrayList<Summon>();
		_disappear_dummy = new ArrayList<Dummy>();
		_reinforce_dummy = new ArrayList<Dummy>();
		_chest_matrix = new Matrix();
		_squ_mathix = new Matrix();
		_summ_victory = init_replace_anim_frag(Anim_pak_const.ANIME_WAR_VICT, 54, 198);
		_summ_defeat = init_replace_anim_frag(Anim_pak_const.ANIME_WAR_VICT, 54, 199);
		_summ_dummy_app=new Summon();
		_summ_dummy_app.set_anime_info(Anim_pak_const.ANIME_SUMM_IN);
		_summ_dummy_app=_mana_render.gen_ONIA(null, _summ_dummy_app);
		init_total_summon_waves();
	}

	/**
	 * Gives each frame one fragment of the given image, keeping the first fragment's distance and
	 * transform, so the new picture follows the base animation's motion.
	 */
	private Summon init_replace_anim_frag(Id_pak ori_anim, int fus_id, int img_id) {
		Summon summ = new Summon();
		Anime anime_fin = _fac_anim.load_anime(ori_anim);
		ArrayList<Frame> frame_s = anime_fin.get_frame_s();
		for (Frame frame : frame_s) {
			Frag frag = frame.get_frag_s().get(0);
			ArrayList<Frag> new_frag_s = new ArrayList<Frag>();
			new_frag_s.add(new Frag(fus_id, img_id, frag.get_dis(), frag.get_trans()));
			frame.set_frag_s(new_frag_s);
		}
		summ.set_real_size(_mana_summ.get_Real_Frozen(ori_anim).get_x());
		Onia onia = _mana_render.gen_ONIA(anime_fin);
		summ.set_onia(onia);
		summ.init_indicator();
		return summ;
	}

	/**
	 * One button per command combo of the dummy, in a single row from POS_COMBO_START_X and
	 * POS_COMBO_START_Y, spaced by POS_COMBO_SP_X.
	 */
	private TreeMap<Oni_Button, Combo_data> init_combo_cmd_select_list(Dummy dummy) {
		TreeMap<Oni_Button, Combo_data> tree_cqc = new TreeMap<Oni_Button, Combo_data>();
		ArrayList<Combo_data> list = dummy.get_wpak().get_cmd_combo_s();
		if (list != null) {
			ArrayList<Dual> pos_s = _mana_pos.gen_gird_pos(list.size(),1,
			  War_const.POS_COMBO_START_X,War_const.POS_COMBO_START_Y,
			  War_const.POS_COMBO_SP_X,0);
			for (int i = 0;i < list.size(); i++) {
				Oni_Button butt = gen_cqc_butt(list.get(i), pos_s.get(i));
				tree_cqc.put(butt, list.get(i));
			}
		}
		return tree_cqc;
	}

	/**
	 * The normal look is the combo's own image; the selected look is a fixed image.
	 */
	private Oni_Button gen_cqc_butt(Combo_data combo_data, Dual pos) {
		Summon std_summ = _mana_render.gen_summ_by_img(new int[] { combo_data.get_fus_id() }, new int[] { combo_data.get_img_id() }, new Dual[] { new Dual() });
		Summon sel_summ = _mana_render.gen_summ_by_img(new int[] { 51 }, new int[] { 3 }, new Dual[] { new Dual() });
		Rect rect = _mana_summ.gen_summ_size(std_summ);
		return new Oni_Button(BUTT_data.WAR_CQC, std_summ, sel_summ, rect, pos);
	}

	/**
	 * Builds one square per NINE_GRID value from position i of the 3 by 6 layout and
	 * DEFAULT_SQA_FIELD[i]; both must hold at least as many entries as NINE_GRID has values.
	 */
	private void init_square_t() {
		_tree_square = new TreeMap<NINE_GRID, CW_square>();
		ArrayList<Dual> pos_s = _mana_pos.gen_gird_pos(3, 6, 126, 102, 35, 35);
		NINE_GRID [] grid_s=Pos_const.NINE_GRID.values();
		int length = grid_s.length;
		for (int i = 0; i < length; i++) {
			_tree_square.put(grid_s[i],	new CW_square(grid_s[i],War_const.DEFAULT_SQA_FIELD[i], pos_s.get(i)));
		}
	}

	private void init_tools() {
		_t = Debug_tracker.get_instance();
		_mana_render = Render_mana.get_instance();
		_mana_SM = SM_mana.get_instance();
		_mana_AI = AI_mana.get_instance();
		_fac_crys_pak = Crysanime_Fac.get_instance();
		_t_letter_printer = Letter_Printer.get_instance();
		_dsp_eng = Display_engine.getInstance();
		_mana_summ = Summon_mana.get_instance();
		_mana_pos = Pos_manager.get_instance();
		_mana_sim = Sim_mana.get_instance();
		_mana_butt = Oni_Button_Mana.get_instance();
		_t_ui_war = War_UI.get_instance();
		_fac_item = War_Item_fac.get_instance();
		_mana_item = War_item_mana.get_instance();
		_fac_anim = Anime_Fac.get_instance();
		_mana_dummy = Dummy_mana.get_instance();
		_mana_team = Team_mana.get_instance();
		_fac_img = Image_factory.get_instance();
		_mana_square = Square_mana.get_instance();
	}

	/**
	 * Loads the stage background from a fixed path.
	 */
	private Image load_stage_img(int bg_id) {
		String path = "/assets/img/war_bg/0.png";
		return _fac_img.load_img_by_path(path);
	}

	/**
	 * Buttons take the touch first, then the chest if it is closed and above level 0, then the
	 * board by state. In DEFAULT, a tappable grid holding a NORM dummy selects that dummy and
	 * enters TACTICS_MOVE. During placement the dummy follows the finger, and in item targeting a
	 * tappable square is selected.
	 */
	public void on_down(int x, int y) {
		Oni_Button butt = _mana_butt.check_butt_s(_visi_butt_s, x, y);
		if (butt != null) {
			butt.set_is_select(true);
			_select_butt = butt;
			return;
		}
		if (!_chest_is_open&&_chest_lv>0) {
			float[] dst=get_touch_pos(x, y,_chest_matrix);
			if(_mana_butt.check_but_solo(_chest_butt, (int)dst[0],(int) dst[1])){
				set_chest_is_open(true);
				// butt is null here, so on_release handles the lift through its state switch
				// rather than as a button.
				_select_butt = butt;
				return;
			}
		}
		switch(_state) {
			case DEFAULT: float[] dst=get_touch_pos(x, y,_squ_mathix);
				CW_square square=check_square(_tree_square.values(),(int)dst[0],(int)dst[1]);
				// check_grid_empty returning true means the square has no dummy to pick up.
				if (square == null||!_enable_area.contains(square.get_grid())||
				  _mana_square.check_grid_empty(square.get_grid(),_tree_layer_dummy)) return;
				Dummy dummy=get_normal_dummy(square);
				if(dummy==null)return;
				set_pre_move_dummy(dummy);
				set_select_square(square);
				set_state(War_const.WAR_state.TACTICS_MOVE);
				break;
			case PRE_SUMMON_DUMMY:
				dst=get_touch_pos(x, y,_squ_mathix);
				dummy_pos_select(_pre_summ_dummy,dst);
				break;
			case ITEM_TARG_SELECT:
				dst=get_touch_pos(x, y,_squ_mathix);
				square=check_square(_tree_square.values(), (int)dst[0],(int)dst[1]);
				if(square==null||!_enable_area.contains(square.get_grid()))return;
				set_select_square(square);
				break;
			case TUTORIAL:
				break;
			case TACTICS_MOVE:
				break;
		}
	}

	/**
	 * Returns the last NORM dummy found on the square, or null.
	 */
	private Dummy get_normal_dummy(CW_square square) {
		ArrayList<Dummy> dummy_s = get_dummy(square.get_grid(), null);
		int index=dummy_s.size()-1;
		Dummy dummy;
		while (index > -1) {
			dummy=dummy_s.get(index);
			switch(dummy.get_wpak().get_war_dummy_type()){
				case NORM:
					if(dummy.get_NINESOME()==square.get_grid()){
						return dummy;
						}
				default:break;
			}
			index--;
		}
		return null;
	}

	/**
	 * Outside the tappable grids the dummy's grid and position are cleared; on_release treats that
	 * as a cancelled placement.
	 */
	private void dummy_pos_select(Dummy dummy, float[] dst) {
		CW_square square=check_square(_tree_square.values(),(int)dst[0],(int)dst[1]);
		if(square==null||!_enable_area.contains(square.get_grid())){
			dummy.set_NINESOME(null);
			dummy.get_bpak().set_bat_pos(null);
			set_select_square(null);
			return;
		}
		NINE_GRID grid=square.get_grid();
		dummy.set_NINESOME(grid);
		Dual gen_dummy_bat_pos = gen_dummy_bat_pos(grid);
		dummy.get_bpak().set_bat_pos(gen_dummy_bat_pos);
		set_select_square(square);
	}

	/**
	 * Battle position built from the square's grid position and the fixed Dual (13, 0).
	 */
	private Dual gen_dummy_bat_pos(NINE_GRID grid) {
		CW_square tar_square = _tree_square.get(grid);
		Dual gen_dummy_bat_pos = new Dual(tar_square.get_grid_pos(),
		  new Dual(13, 0));
		return gen_dummy_bat_pos;
	}

	/**
	 * Turns a board-space point inside GRID_RECT into a square of 35 units, with columns counted
	 * from the right. For example, a point 1 unit right of the rectangle's corner and 36 below it
	 * gives 0 / 35 = 0, so column 2, and row 35 / 35 = 1. That is NINE_GRID index 2 * 6 + 1 = 13.
	 */
	private CW_square check_square(Collection<CW_square> values, int x, int y) {
		CW_square square_pak = null;
		if (War_const.GRID_RECT.contains(x, y)) {
			int col = (3 - ((x - War_const.GRID_RECT.get_x() - 1) / 35)) - 1;
			int row = (y - War_const.GRID_RECT.get_y() - 1) / 35;
			NINE_GRID grid = NINE_GRID.values()[col * 6 + row];
			square_pak = _tree_square.get(grid);
		}
		return square_pak;
	}

	/**
	 * Opening with an empty fast slot draws two items for the chest level and shows their buttons.
	 * With no empty slot the chest pays 100 per level instead and resets. Closing removes every
	 * chest button from the visible list and resets the gauge.
	 */
	private void set_chest_is_open(boolean chest_open) {
		if (chest_open) {
			boolean has_empty = false;
			for (War_Item item : _fast_item_s) {
				if (item == null) {
					has_empty = true;
					break;
				}
			}
			if (has_empty) {
				_chest_is_open = chest_open;
				_chest_item_s = gen_chest_item_s(_chest_lv);
				_visi_butt_s.add(gen_item_butt_solo(BUTT_data.WAR_CHEST_ITEM_0, _chest_item_s.get(0), War_const.CHEST_ITEM0_POS));
				_visi_butt_s.add(gen_item_butt_solo(BUTT_data.WAR_CHEST_ITEM_1, _chest_item_s.get(1), War_const.CHEST_ITEM1_POS));
			} else {
				incre_money(_team_ply, _chest_lv * 100);
				chest_reset();
			}
		} else {
			_chest_is_open = chest_open;
			int index = 0;
			// The index moves on only when nothing was removed, so chest buttons next to each
			// other are all removed.
			while (index < _visi_butt_s.size()) {
				if (_visi_butt_s.get(index).get_type().get_grp() == BUTT_group.WAR_CHEST) {_visi_butt_s.remove(index);} else {index++;}
			}
			chest_reset();
		}
	}

	/**
	 * Picks two random ids from CHEST_ITEM_S for the level, and the same id can come twice. The
	 * level must be at least 1, which on_down checks before opening.
	 */
	private ArrayList<War_Item> gen_chest_item_s(int chest_lv) {
		ArrayList<War_Item> item_s = new ArrayList<War_Item>(2);
		int[] item_id_s=War_Item_const.CHEST_ITEM_S[chest_lv - 1];
		ArrayList<Integer> alt_item_s = new ArrayList<Integer>(item_id_s.length);
		for (int id : item_id_s) {
			alt_item_s.add(id);
		}
		for (int i = 0; i < 2; i++) {
			int index=_r.nextInt(alt_item_s.size());
			int id=alt_item_s.get(index);
			item_s.add(_fac_item.gen_item(id));
		}
		return item_s;
	}

	public void on_release(int x, int y) {
		if (_select_butt != null) {
			Oni_Button butt = _mana_butt.check_butt_s(_visi_butt_s, x, y);
			// A button fires only when the finger lifts on the same button it pressed.
			if (butt != null && butt.equals(_select_butt)) {
				release_butt(_select_butt);
			}
			_select_butt.set_is_select(false);
			_select_butt = null;
		} else {
			switch (_state) {
				case DEFAULT:
					Sim_card sim_card = _mana_sim.check_summon(_list_card, x, y);
					if (check_sim_card_enable(sim_card)) {
						int cost=sim_card.get_cost();
						sim_card.set_selected(true);
						// cost < money + 1 means cost <= money; the cost is only held in
						// _tempo_cost and charged once placement succeeds.
						if(cost<_team_ply.get_money_war()+1){
						Dummy dummy = _mana_sim.gen_sim_dummy(
						  Sim_card_const.TREE_SIM_DUMMY.get(sim_card.get_card_id()),_team_ply.get_member_count()
						  );
						set_select_item(null);
						pre_reinforce(dummy);
						_tempo_cost = cost;
						}
					}
					break;
				case TACTICS_MOVE:
					if (_picked_dummy == null) {
						set_state(War_const.WAR_state.DEFAULT);
						return;
					}
					if (_select_square == null) {
						set_state(War_const.WAR_state.DEFAULT);
						return;
					}
					ArrayList<NINE_GRID> area = gen_move_area(_picked_dummy.get_NINESOME(), _picked_dummy);
					if (area.isEmpty()) {
						set_state(War_const.WAR_state.DEFAULT);
						return;
					}
					// A square outside the move area keeps TACTICS_MOVE, so the player can pick
					// again.
					if (area.contains(_select_square.get_grid())) {
						NINE_GRID grid = _select_square.get_grid();
						_tree_square.get(_picked_dummy.get_NINESOME()).set_state(GRID_state.DEFAULT);
						switch (_picked_dummy.get_VITAL()) {
							case ALIVE:
								move_and_switch(_picked_dummy, grid);
								// The line map is rebuilt so its sorting matches the new grids
								// before other code reads it.
								_tree_layer_dummy = origanize_dummy_s(get_all_dummy(_team_ply, _team_foe));
								break;
							default:
								break;
						}
						set_state(War_const.WAR_state.DEFAULT);
					}
					break;
				case PRE_SUMMON_DUMMY:
					if(_pre_summ_dummy.get_bpak().get_bat_pos()!=null&&_enable_area.contains(_pre_summ_dummy.get_NINESOME())){
						_reinforce_dummy.add(_pre_summ_dummy);
						// _pre_summ_dummy must be null before set_state, which will not leave
						// placement while it is set.
						_pre_summ_dummy=null;
						if(_tempo_cost>0){
							incre_money(_team_ply, -_tempo_cost);
							_tempo_cost=0;
						}
						if(_select_item!=null){
							// A turret item leaves its slot only now that the turret is placed.
							change_fast_item(_fast_item_s.indexOf(_select_item),null);
						}
					}
					_pre_summ_dummy=null;
					_tempo_cost=0; // a refused card's cost is not the next summon's
					for (Sim_card card : _list_card) {card.set_selected(false);}
					set_state(War_const.WAR_state.DEFAULT);
					break;
				case ITEM_TARG_SELECT:
					if(_select_square!=null){
						use_item(_select_item,_select_square);
						change_fast_item(_fast_item_s.indexOf(_select_item),null);
						set_state(War_const.WAR_state.DEFAULT);
						}
					break;
				case TUTORIAL:
					// Each release shows the next tutorial page.
					chg_tuto(_tuto_index+1);
					break;
			}
		}
	}

	/**
	 * A card is usable only if it is not EMPTY, is affordable, and an own-side grid is free.
	 */
	private boolean check_sim_card_enable(Sim_card sim_card) {
		if (sim_card == null) return false;
		if (sim_card.get_type()==SIM_type.EMPTY) return false;
		if (sim_card.get_cost()>_team_ply.get_money_war()) return false;
		ArrayList<NINE_GRID> area=_mana_square.gen_empty_area_FSIDE(Persona_const.Field_role.OWN, _tree_square, _tree_layer_dummy);
		if (area.size() < 1) return false;
		return true;
	}

	/**
	 * With exactly one dummy on the target grid, a mine gets its first AI combo aimed at the
	 * mover. A live dummy of any other kind moves to the mover's grid. The occupant moves first
	 * because the mover's grid is still its old one until its own start_move.
	 */
	private void move_and_switch(Dummy dummy, NINE_GRID targ_grid) {
		ArrayList<Dummy> dummy_s=get_dummy(targ_grid,null);
		Dummy coll_dummy;
		if(dummy_s.size()==1){
			coll_dummy=dummy_s.get(0);
			switch(coll_dummy.get_wpak().get_war_dummy_type()){
			case MINE:
				put_combo(coll_dummy,dummy,coll_dummy.get_wpak().get_AI_combo_s().get(0));
				break;
			default:
				if(coll_dummy.get_VITAL()==VITAL_sta.ALIVE){
					start_move(coll_dummy, dummy.get_NINESOME());}
			}
		}
		start_move(dummy, targ_grid);
	}

	private void use_item(War_Item item, CW_square square) {
	}

	/**
	 * Dragging moves the selection to tappable squares in move and item targeting, and moves the
	 * dummy during placement.
	 */
	public void on_scroll(int x, int y) {
		float[] dst=get_touch_pos(x, y, _squ_mathix);
		switch (_state) {
			case TACTICS_MOVE:
			case ITEM_TARG_SELECT:
				clear_butt_selection(_tree_square.values());
				CW_square square = check_square(_tree_square.values(), (int)dst[0],(int)dst[1]);
				if (square != null) {
					NINE_GRID grid = square.get_grid();
					if (_enable_area.contains(grid)) {
						set_select_square(square);
					}
				}
				break;
			case PRE_SUMMON_DUMMY:
				dummy_pos_select(_pre_summ_dummy, dst);
				break;
			case TUTORIAL:
			case DEFAULT:
			default:
				break;
		}
	}

	/**
	 * The previous square goes back to HIGH_LIGHT if it is still tappable, otherwise to DEFAULT;
	 * the new one shows SELECT.
	 */
	private void set_select_square(CW_square square) {
		if(_select_square!=null){
			if(_enable_area.contains(_select_square.get_grid())){
				_select_square.set_state(GRID_state.HIGH_LIGHT);
			}else{
				_select_square.set_state(GRID_state.DEFAULT);
			}
		}
		if(square!=null)square.set_state(GRID_state.SELECT);
		_select_square = square;
	}

	/**
	 * Groups dummies by line and sorts each list by grid ordinal from high to low. On one grid a
	 * FOE dummy comes before an OWN one, then the higher member id comes first. For example, on
	 * one line a dummy on ordinal 5 is placed before one on ordinal 3.
	 */
	private TreeMap<NINE_LINE, ArrayList<Dummy>> origanize_dummy_s(ArrayList<Dummy> all_dum_s) {
		Comparator<Dummy> comparator = new Comparator<Dummy>() {
			@Override
			public int compare(Dummy lhs, Dummy rhs) {
				int val = rhs.get_NINESOME().ordinal() - lhs.get_NINESOME().ordinal();
				if(val==0){
					Field_role r_fside = rhs.get_wpak().get_fside();
					Field_role l_fside = lhs.get_wpak().get_fside();
					if(r_fside==l_fside)val=0;
					else if(r_fside==Field_role.OWN)val=-1;
					else if(r_fside==Field_role.FOE)val=1;	
				}
				if(val==0){
					val = rhs.get_wpak().get_member_id() - lhs.get_wpak().get_member_id();
				}
				return val;
			}
		};
		TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>> tree_layer_dummy = new TreeMap<Pos_const.NINE_LINE, ArrayList<Dummy>>();
		ArrayList<Dummy> list; 
		for (Dummy dummy : all_dum_s) {
			if (!tree_layer_dummy.containsKey(dummy.get_NINESOME().get_line())) {
				list = new ArrayList<Dummy>();
				tree_layer_dummy.put(dummy.get_NINESOME().get_line(), list);
			} else {
				list = tree_layer_dummy.get(dummy.get_NINESOME().get_line());
			}
			list.add(dummy);
		}
		Collection<ArrayList<Dummy>> values = tree_layer_dummy.values();
		for (ArrayList<Dummy> arrayList : values) {
			Collections.sort(arrayList, comparator);
		}
		return tree_layer_dummy;
	}

	/**
	 * Paint order: stage, board, war UI, cards with their disabled, selected and cost marks,
	 * chest, buttons, cooldown bars, global effects, and finally the tutorial page on top.
	 */
	public void paint(Graphics g) {
		_dsp_eng.g_display_image_simple(g, _img_stage, new Dual());
		draw_square_and_dummy(g);
		_t_ui_war.paint(g);
		for (Sim_card sim_card : _list_card) {
			Dual pos = sim_card.get_draw_pos();
			_mana_render.render_onib_without_update(sim_card.get_summon(), g, pos);
			if (!sim_card.is_enable()) {
				_dsp_eng.draw_img(g, 74, 15, pos.get_x(), pos.get_y(), ANCHOR.TOP_LEFT);
			}
			if (sim_card.is_select()) {
				_dsp_eng.draw_img(g, 74, 14, pos.get_x(), pos.get_y(), ANCHOR.TOP_LEFT);
			}
			if(sim_card.get_type()==SIM_type.EMPTY) continue;
			_t_letter_printer.draw_str(g, sim_card.get_cost()+"", pos.get_x()-2, pos.get_y()+8,
			  FONT.DGI_BLU);
		}
		// The chest is drawn at scale 3 and that matrix is kept for on_down; an open chest is not
		// drawn.
		if (!_chest_is_open) {
			g.save();
			g.scale(3);
			_chest_matrix = g.get_matrix();
			_mana_render.render_onib_without_update(_chest_butt.get_summ(), g, _chest_butt.get_draw_pos());
			g.reset();
		}
		for (Oni_Button butt : _visi_butt_s) {
			_mana_render.render_onib_without_update(butt.get_summ(), g, butt.get_draw_pos());
		}
		Set<Oni_Button> keySet = _tree_combo.keySet();
		for (Oni_Button oni_Button : keySet) {
			if(!_tree_combo.get(oni_Button).is_cooldown()){
				draw_cooldown_rect(g, oni_Button, _tree_combo.get(oni_Button).get_cool_dowm());
			}
		}
		for (Summon summon : _global_summ_pool) {
			_mana_render.render_onib_without_update(summon, g, new Dual());
		}
		if(_state==War_const.WAR_state.TUTORIAL){
			_dsp_eng.g_display_image_simple(g, _img_tuto, new Dual());
		}
	}

	private void debug_scr_out(Graphics g) {
		Matrix m=new Matrix();
		m.postRotate(90);
		m.postTranslate(480, 380);
		g.save();
		g.set_matrix(m);
		g.set_text_size(20);
		g.setColor(Color.GREEN);
		ArrayList<Dummy> team_s=get_all_dummy(_team_ply, _team_foe);
		for (int i = 0; i < team_s.size(); i++) {
			g.drawString(team_s.get(i).toString(), 0, (i + 1) * 20, Paint.Align.LEFT);
		}
		g.reset();
	}

	/**
	 * Bar left of the button whose height is the cooled share of the button height; for example,
	 * height 60 at 3 of 12 gives 15.
	 */
	private void draw_cooldown_rect(Graphics g, Oni_Button butt,
	  Dual cooldown_val) {
		final int w=4;
		int h= butt.get_rect().get_h()*cooldown_val.get_x()/cooldown_val.get_y();
		int x = butt.get_draw_pos().get_x()-w;int y = butt.get_draw_pos().get_y();
		g.setColor(Color.YELLOW);
		g.fillRect(x, y, w, h);
	}

	/**
	 * Shows the dummy standing and enters placement, where set_state lists the free own grids as
	 * tappable.
	 */
	private void pre_reinforce(Dummy dummy) {
		if(dummy!=null){
			_mana_SM.override_summ_to_dummy(dummy, Anim_pak_const.ORI_ANIME_STDB_CC, dummy.get_FACT(), BATTLE_state.STDB_DEF);
			_pre_summ_dummy=dummy;
			set_state(War_const.WAR_state.PRE_SUMMON_DUMMY);
		}
	}

	/**
	 * Removes combo animation and combo data together, keeping the two maps paired for
	 * update_screw.
	 */
	private void remove_screw(Dummy dummy) {
		_tree_crys_pak.remove(dummy);
		_tree_dummy_combo.remove(dummy);
	}

	/**
	 * Zeroes the team's war money and sets each live member standing on its grid, with its shadow.
	 */
	private void reset_team(Team team) {
		ArrayList<Dummy> mem_s=team.get_members();
		team.set_money_war(0);
		for (Dummy dummy : mem_s) {
			reset_dummy_solo(dummy);
			update_shadow(dummy);
		}
	}

	private void reset_dummy_solo(Dummy dummy) {
		if(dummy.get_VITAL()==VITAL_sta.ALIVE){
			Id_pak anime_info=new Id_pak(dummy.get_STORE_id(), 0, 52);
			Stapak stapak=new Stapak(null,CW_act.NA,CW_state.STDBING,"reset_dummy_solo");
			_mana_dummy.override_SUMM_cwars_regular(dummy,anime_info,stapak,"reset_dummy_solo");
			dummy.get_bpak().set_bat_pos(gen_dummy_bat_pos(dummy.get_NINESOME()));
		}
	}

	/**
	 * Un-highlights the old tappable grids before highlighting the new ones, so only the current
	 * list stays lit.
	 */
	private void set_enable_area(ArrayList<NINE_GRID> area) {
		if (_enable_area != null) {
			for (NINE_GRID grid : _enable_area) {
				_tree_square.get(grid).set_state(GRID_state.DEFAULT);
			}
		}
		if (area != null) {
			for (NINE_GRID grid : area) {
				_tree_square.get(grid).set_state(GRID_state.HIGH_LIGHT);
			}
		}
		_enable_area = area;
	}

	/**
	 * Records the picked dummy and makes its move area tappable.
	 */
	private void set_pre_move_dummy(Dummy dummy) {
		_picked_dummy = dummy;
		NINE_GRID grid = dummy.get_NINESOME();
		set_enable_area(gen_move_area(grid, dummy));
	}

	/**
	 * Rewinds the combo to frame 0 before storing it.
	 */
	private void set_crys_pak(Dummy dummy, Crys_anime crys_pak) {
		crys_pak.get_screw(0).set_play_CT(0);
		_tree_crys_pak.put(dummy, crys_pak);
	}

	/**
	 * While a dummy is being placed, state changes are ignored until _pre_summ_dummy is cleared.
	 * Entering a state first rebuilds its tappable grids: movers in DEFAULT, the picked dummy's
	 * move area in TACTICS_MOVE, free own grids in placement, and own dummies or free grids when
	 * targeting an item.
	 */
	private void set_state(WAR_state new_state) {
		if (_state == WAR_state.PRE_SUMMON_DUMMY && _pre_summ_dummy != null){
			return;}
		switch (new_state) {
			case DEFAULT:
				set_enable_area(gen_pick_area());
				break;
			case TACTICS_MOVE:
				set_enable_area(gen_move_area(_picked_dummy.get_NINESOME(), _picked_dummy));
				break;
			case PRE_SUMMON_DUMMY:
				set_enable_area(_mana_square.gen_empty_area_FSIDE(Persona_const.Field_role.OWN, _tree_square, _tree_layer_dummy));
				break;
			case ITEM_TARG_SELECT:
				ITEM_targ_typ item_targ_type = _mana_item.item_targ_type(_select_item);
				switch (item_targ_type) {
					case DUMMY:
						set_enable_area(gen_dummy_area(Persona_const.Field_role.OWN));
						break;
					case GRID:
						set_enable_area(_mana_square.gen_empty_area_FSIDE(Persona_const.Field_role.OWN, _tree_square, _tree_layer_dummy));
						break;
					default:
						break;
				}
				// falls through
			case TUTORIAL:
				chg_tuto(1);
				break;
			default:
				break;
		}
		_state = new_state;
	}

	/**
	 * Pages 1 to 4 are loaded from the tutorial folder; asking for page 5 recycles the last image
	 * and switches to DEFAULT.
	 */
	private void chg_tuto(int tuto_index){
		if(tuto_index<5){
			_tuto_index=tuto_index;
			_img_tuto=_fac_img.load_img_by_path("/assets/img/tutorial/"+tuto_index+".png");
		}else{
			_img_tuto.get_bitmap().recycle();_img_tuto=null;
			set_state(WAR_state.DEFAULT);
		}
	}

	/**
	 * Grids of every member on the given side.
	 */
	private ArrayList<NINE_GRID> gen_dummy_area(Persona_const.Field_role field) {
		Team team=null;
		switch(field){
			case OWN:team=_team_ply;break;
			case FOE:team=_team_foe;break;
			default:break;
		}
		ArrayList<Dummy> mem_s = team.get_members();
		ArrayList<NINE_GRID> list = new ArrayList<NINE_GRID>(mem_s.size());
		for (Dummy dummy : mem_s) {
			list.add(dummy.get_NINESOME());
		}
		return list;
	}

	/**
	 * An OWN dummy with dy of 0 or more gets animation 35, and 37 otherwise; FOE is mirrored. Any
	 * running combo is dropped, and the old square is reset before the grid changes.
	 */
	private void start_move(Dummy dummy, NINE_GRID targ_grid) {
		NINE_GRID ori_nine=dummy.get_NINESOME();
		//negative is backward
		int dy=targ_grid.get_y()-ori_nine.get_y();
		int anim_id=-1;
		switch(dummy.get_wpak().get_fside()){
			case OWN:if(dy>-1){anim_id=35;}else{anim_id=37;}
				break;
			case FOE:if(dy>-1){anim_id=37;}else{anim_id=35;}
				break;
			default:
				break;
		}
		_mana_dummy.start_move(dummy,gen_dummy_bat_pos(targ_grid));
		remove_screw(dummy);
		_tree_square.get(dummy.get_NINESOME()).set_state(GRID_state.DEFAULT);
		dummy.set_NINESOME(targ_grid);
		Id_pak anime_info=new Id_pak(dummy.get_STORE_id(), 0, anim_id);
		Stapak stapak=new Stapak(null,CW_act.NA,CW_state.MOVING,"start_move");
		_mana_dummy.override_SUMM_cwars_regular(dummy,anime_info,stapak,"start_move");
	}

	/**
	 * Puts the capture animation of the side on the square and hands the square to that side.
	 */
	private void occupy_square(CW_square square_pak, Persona_const.Field_role side) {
		Summon summ = new Summon();
		switch(side){
			case OWN:summ.set_anime_info(Anim_pak_const.ANIME_SYM_PLY_OCP);
			break;
			case FOE:summ.set_anime_info(Anim_pak_const.ANIME_SYM_FOE_OCP);
			break;
			default:break;
		}
		summ = _mana_render.gen_ONIA(null, summ);
		summ.init_indicator();
		square_pak.set_effect(summ);
		square_pak.set_field(side);
	}

	/**
	 * Cancels the dummy's own attack and every non-mine opposing attack aimed at its member id:
	 * each one loses its target and combo and stands again on its grid.
	 */
	private void reset_action(Dummy ori_dummy) {
		int mem_id = ori_dummy.get_wpak().get_member_id();
		ArrayList<Dummy> need_reset=new ArrayList<Dummy>();
		need_reset.add(ori_dummy);
		Team foe_party = get_foe_team(ori_dummy);
		ArrayList<Dummy> foe_s = foe_party.get_members();
		for (Dummy foe : foe_s) {
			if(foe.get_wpak().get_war_dummy_type()==WAR_DUMMY_type.MINE)continue;
			if (foe.get_aipk().get_actpak().get_target_id() == mem_id) {
				need_reset.add(foe);
			}
		}
		for (Dummy dummy : need_reset) {
			dummy.get_aipk().get_actpak().reset_target_id();
			remove_screw(dummy);
			reset_dummy_solo(dummy);
		}
	}

	/**
	 * Returns the opposing team of the dummy's side.
	 */
	private Team get_foe_team(Dummy dummy) {
		Field_role side=dummy.get_wpak().get_fside();
		Team foe_party = null;
		switch (side) {
			case OWN:
				foe_party = _team_foe;
			break;
			case FOE:
				foe_party = _team_ply;
				break;
			default:
				break;
		}
		return foe_party;
	}

	/**
	 * Resets war data and both teams, builds the line map, and opens the tutorial. It then loads
	 * cards for the lead's proxy id, gives 300 starting money, and adds the combo and fast item
	 * buttons.
	 */
	public void load_war(Team team_ply, Team team_foe) {
		reset_data();
		Dummy ply_lead=team_ply.get_lead();
		reset_team(team_ply);
		reset_team(team_foe);
		_team_foe=team_foe;
		_team_ply=team_ply;
		_tree_layer_dummy = origanize_dummy_s(get_all_dummy(_team_ply, _team_foe));
		set_state(WAR_state.TUTORIAL);
		_list_card = new ArrayList<Sim_card>();
		_list_card = _mana_sim.init_sim_card_s(ply_lead.get_civ_pak().get_proxy_id());
		_img_stage = load_stage_img(0);
		_t_ui_war.update_foe(team_foe.get_lead());
		_t_ui_war.update_ply(ply_lead);
		incre_money(_team_ply, 300);
		_tree_combo = init_combo_cmd_select_list(ply_lead);
		_visi_butt_s.addAll(_tree_combo.keySet());
		ArrayList<Oni_Button> butt_s = init_fast_item(ply_lead.get_wpak().get_war_item_s());
		_visi_butt_s.addAll(butt_s);
		_pause_remain=3;
	}

	/**
	 * Clears per-war state, rebuilds the squares, and sets the result back to -1 so data_update
	 * runs again.
	 */
	private void reset_data() {
		_summ_victory.init_indicator();
		_fin_anim_play=false;
		_fin_pulse.set_x(0);
		_global_summ_pool=new ArrayList<Summon>();
		_disappear_dummy=new ArrayList<Dummy>();
		_reinforce_dummy=new ArrayList<Dummy>();
		init_square_t();
		_score_pak=new Score_pak(72);
		chest_reset();
		_war_result=-1;
	}

	/**
	 * Builds one button per item, up to three slots. The item list itself becomes the slot list,
	 * not a copy.
	 */
	private ArrayList<Oni_Button> init_fast_item(ArrayList<War_Item> item_s) {
		ArrayList<Oni_Button> butt_s=new ArrayList<Oni_Button>(item_s.size());
		BUTT_data [] butt_typ_s=new BUTT_data[]{BUTT_data.WAR_FAST_ITEM_0,BUTT_data.WAR_FAST_ITEM_1,BUTT_data.WAR_FAST_ITEM_2};
		for (int i = 0; i < item_s.size(); i++) {
			Dual draw_pos=new Dual(1,593+i*72);
			Oni_Button butt=gen_item_butt_solo(butt_typ_s[i],item_s.get(i),draw_pos);
			butt_s.add(butt);
		}
		_fast_item_s=item_s;
		return butt_s;
	}

	/**
	 * A dummy with no grid was a cancelled placement and is skipped. Otherwise it gets the shared
	 * summon-in animation and the next member id, and joins its team and its line list. Ids and
	 * opposing targets are then renumbered.
	 */
	private void reinforce(Dummy dummy) {
		Team changed_team=null; Team anther_team=null;
		NINE_GRID grid = dummy.get_NINESOME();
		if(grid==null){
			_t.echo_info(this, "summon dummy canceled");
			return;
		}
		_summ_dummy_app.init_indicator();
		dummy.set_bat_SUMM(_summ_dummy_app);
		dummy.set_cw_state(CW_state.SUMM_IN_OUT, "reinforce");
		switch(dummy.get_wpak().get_fside()){
			case OWN:
				changed_team=_team_ply;
				anther_team=_team_foe;
				break;
			case FOE:
				changed_team=_team_foe;
				anther_team=_team_ply;
				break;
			default:
				break;
		}
		dummy.get_wpak().set_member_id(changed_team.get_member_count());
		changed_team.add_member(dummy);
		ArrayList<Dummy> list = _tree_layer_dummy.get(grid.get_line());
		if (list == null) {
			list = new ArrayList<Dummy>();
			_tree_layer_dummy.put(grid.get_line(), list);
		} 
		list.add(dummy);
		update_shadow(dummy);
		team_member_changed(changed_team,anther_team);
	}

	/**
	 * Locked shadows are not moved. The shadow type is matched to the dummy's size. x moves left
	 * by half the shadow's h, and y shifts by half the gap between the shadow's w and the size
	 * when the size is above 0.
	 */
	private void update_shadow(Dummy dummy) {
		if (dummy == null || dummy.get_bpak().is_locked_shadow()) return;
		Battle_pak bpak = dummy.get_bpak();
		int x = bpak.get_bat_pos().get_x();
		int y = get_dummy_cur_pos(dummy).get_y();
		Dual size = get_dummy_cur_size(dummy);
		SHADOW_type match_shadow = SHADOW_type.match_shadow(size.get_x());
		x -= match_shadow.get_h() / 2;
		if(size.get_x()>0)
			y -= (match_shadow.get_w() - size.get_x()) / 2;
		Shadow_pak shadow = bpak.get_shadow();
		shadow.set(match_shadow, x, y);
	}

	/**
	 * Removes each finished summon; the index stays put after a removal so the next summon is not
	 * skipped.
	 */
	private void update_summ_pool(ArrayList<Summon> summ_pool) {
		if (summ_pool == null) return;
		int size=summ_pool.size();
		int index = 0;
		while (index < size) {
			Summon summon = summ_pool.get(index);
			if (_mana_summ.summon_play(summon)) {
				summ_pool.remove(summon);
				size=summ_pool.size();
			} else {
				index++;
			}
		}
	}

	/**
	 * Freezes the old summon on its last frame and keeps its drawn position as the battle
	 * position. The dummy then swaps to the vanish animation, leaves its team and line for the
	 * vanish list, and refreshes the movers in DEFAULT. A KO mark is added at the screen point of
	 * the dummy.
	 */
	private void dummy_dead(Dummy dummy) {
		Summon ori_summ = dummy.get_bat_SUMM();
		ori_summ.set_indicator_ORI(ori_summ.get_onib_SIZE() - 1);
		dummy.get_bpak().set_bat_pos(get_dummy_cur_pos(dummy));
		Summon bat_summ = new Summon();
		bat_summ.set_anime_info(Anim_pak_const.ANIME_SUMM_OUT);
		bat_summ = _mana_render.gen_ONIA(null, bat_summ);
		dummy.set_bat_SUMM(bat_summ);
		dummy.set_STATE(BATTLE_state.DISAPPEAR);
		dummy_remove(dummy);
		remove_screw(dummy);
		_disappear_dummy.add(dummy);
		if (_state == War_const.WAR_state.DEFAULT) set_enable_area(gen_pick_area());
		Summon summ = new Summon();
		summ.set_anime_info(Anim_pak_const.ANIME_WRD_SML_KO);
		summ = _mana_render.gen_ONIA(null, summ);
		summ.set_CSOS(_mana_pos.map_point(_squ_mathix, dummy.get_bat_x(), dummy.get_bat_y()));
		add_summon(_global_summ_pool, summ);
	}

	/**
	 * Removes the team member at the index equal to its member id, which team_member_changed keeps
	 * equal to list positions. Ids and opposing targets are renumbered, and the dummy leaves its
	 * line list.
	 */
	private void dummy_remove(Dummy dummy) {
		Team team=null;
		Team anti_team=null;
		Pos_const.NINE_GRID grid = dummy.get_NINESOME();
		ArrayList<Dummy> list;
		switch(dummy.get_wpak().get_fside()){
			case OWN:
				team=_team_ply;
				anti_team=_team_foe;
				break;
			case FOE:
				team=_team_foe;
				anti_team=_team_ply;
				break;
			default:
				break;
		}try {
			ArrayList<Dummy> members = team.get_members();
			members.remove(dummy.get_wpak().get_member_id());
			team_member_changed(team,anti_team);
			list = _tree_layer_dummy.get(grid.get_line());
			list.remove(dummy);
	 	} catch (Exception e) {}
	}

	/**
	 * Renumbers member ids to list positions and moves opposing targets along. For example,
	 * members with ids 0, 1 and 3 become 0, 1 and 2, so an opponent aiming at 3 now aims at 2.
	 * Targets whose old id is not in the map are left unchanged.
	 */
	private void team_member_changed(final Team changed_team,final Team anther_team) {
		TreeMap<Integer, Integer> mem_tree=sort_member_tree(changed_team);
		int new_id;
		for (Dummy mem : changed_team.get_members()) {
			int old_mem_id = mem.get_wpak().get_member_id();
			new_id=mem_tree.get(old_mem_id);
			mem.get_wpak().set_member_id(new_id);
		}
		for (Dummy mem : anther_team.get_members()) {
			int old_mem_id=mem.get_aipk().get_actpak().get_target_id() ;
			if(mem_tree.containsKey(old_mem_id)){
				new_id=mem_tree.get(old_mem_id);
				mem.get_aipk().get_actpak().set_target_id(new_id);
			}
		}
	}

	/**
	 * Maps each member's old id to its position in the member list.
	 */
	private TreeMap<Integer,Integer> sort_member_tree(Team team) {
		TreeMap<Integer, Integer> tree_mem=new TreeMap<Integer, Integer>();
		ArrayList<Dummy> members = team.get_members();
		Dummy dummy;
		int old_id;
		for (int i = 0; i < members.size(); i++) {
			dummy=members.get(i);
			old_id=dummy.get_wpak().get_member_id();
			tree_mem.put(old_id,i);
		}
		return tree_mem;
	}

	/**
	 * Holds at most one dummy: the opposing member at the actor's target id, if there is one.
	 */
	private ArrayList<Dummy> get_target_dummy(Dummy act_dummy) {
		ArrayList<Dummy> targ_dummy_s = new ArrayList<Dummy>();
		if(act_dummy.get_aipk().get_actpak()!=null){
			Team targ_team = get_foe_team(act_dummy);
			int target_id = act_dummy.get_aipk().get_actpak().get_target_id();
			Dummy targ_dummy = targ_team.get_memeber_at(target_id);
			if (targ_dummy != null)
				targ_dummy_s.add(targ_dummy);
		}
		return targ_dummy_s;
	}

	/**
	 * Clears all war data, recycles the stage image and releases the animation caches. Setting the
	 * instance to null makes the next get_instance build a new manager.
	 */
	public void release() {
		 _tree_layer_dummy.clear();
		_tree_square.clear();
		_tree_crys_pak.clear();
		_tree_dummy_combo.clear();
		_tree_eft_summ.clear();
		_enable_area.clear();
		_list_card.clear();
		_visi_butt_s.clear();
		_chest_item_s.clear();
		_fast_item_s.clear();
		_tree_combo.clear();
		_global_summ_pool.clear();
		_reinforce_dummy.clear();
		_team_foe=null;_team_ply=null;
		_picked_dummy=null;_select_square=null;
		_pre_summ_dummy=null;_chest_butt=null;
		_chest_val=null;
		_t.echo_info(this, Image_Test.get_instance().debug_release_val(_img_stage));
		_img_stage.recycle();
		_img_stage=null;
		_select_butt=null;
		_disappear_dummy=null;
		_select_item=null;
		_fin_pulse=new Dual(0,20);
		_fac_anim.release_all();
		_fac_crys_pak.release();
		_instance=null;
	}

}
