/*
 * Keeps draw-layer bookkeeping for caller-owned OniVectors of D_Layer, where each layer holds
 * D_Items under an integer rnum, and finds, creates, retypes and drops layers in those vectors
 * without storing them itself. When an item leaves a layer, that layer's rnum is recorded on the
 * item, and go_back_to_EX and reversal_layer read it to send the item back. Hit lookups match a
 * Report's target individual against items in LIVING layers, returning -106 for a miss and -98
 * when the report has no impact analysis. A second part models a 3x3 grid with cells at
 * coordinates 1..3, scoring neighbours by weighted distance, filtering them by move direction and
 * stepping with wrap-around.
 */
package core.anime.util;

import constants.Layer_const.D_ITEM_TYPE;
import constants.Layer_const.D_LAYER_TYPE;
import constants.Layer_const.INSERT;
import constants.Pos_const.NINE_GRID;

import core.display.util.Display_engine;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Generic_algo;
import core.item.util.Wp_manager;
import core.map.cons.Map_const.MOVE_DIR;
import core.persona.model.Dummy;
import core.stg.model.Report;

import obnolia.Graphics;

import model.structure.D_Item;
import model.structure.D_Layer;
import model.structure.OniVector;

public class Layer_manager
{
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	public static Layer_manager _instance = null;

	public Generic_algo _t_algo;
	public Debug_tracker _t;
	/**
	 * The nine grid cells, built once by init_mana in row-major order.
	 */
	public Dual _ninesome[];
	public Display_engine _d_engine;
	public Wp_manager _mana_wp;

	/**
	 * Returns the shared instance, creating it on first use.
	 * 
	 * @return Layer_manager
	 */
	public static Layer_manager getInstance()
	{
		// The constructor runs init_mana, so the instance has its helper singletons and grid
		// before it is returned.
		if (_instance == null) _instance = new Layer_manager();
		return _instance;
	}

	public Layer_manager()
	{
		init_mana();
	}

	/**
	 * Returns copies of every cell except cpos itself, because a distance of 0 is skipped. Each
	 * copy carries its distance and the original cell as gen_pos, and the source array is left
	 * unchanged.
	 */
	public OniVector	compute_ninesome_distance(Dual ninesome[], Dual cpos)
	{
		OniVector ninesome_dis = new OniVector();
		for (int i = 0; i < ninesome.length; i++)
		{
			Dual solo = new Dual(ninesome[i]);

			int dis = compute_point_dist(solo, cpos);
			if (dis > 0)
			{
				solo.set_dist(dis);
				solo.set_gen_pos(ninesome[i]);
				ninesome_dis.add(solo);

			}
		}
		return ninesome_dis;
	}

	/**
	 * Manhattan distance scaled by 10, with a single diagonal step costing 15 instead of 20. From
	 * (2,2), cell (2,1) scores 10, (1,1) scores (1+1)*10=20 then 20/2+5=15, and (1,3) also scores
	 * 15.
	 */
	public int compute_point_dist(Dual one, Dual cpos)
	{
		int x_dis = Math.abs(one.get_x() - cpos.get_x());
		int y_dis = Math.abs(one.get_y() - cpos.get_y());

		int final_dis = (x_dis + y_dis) * 10;
		// diagonal neighbours count as closer than two straight steps
		if (x_dis == y_dis && x_dis == 1)
		{
			final_dis = (final_dis / 2) + 5;
		}

		return final_dis;
	}

	public D_Item create_ditem(int fus_id, int img_id, Dual start_pos, int trans_type, int anchor)
	{
		D_Item ditem = new D_Item(fus_id, img_id, start_pos, trans_type, anchor, D_ITEM_TYPE.IMG);
		return ditem;
	}

	/**
	 * Keeps only cells strictly ahead of center in the move direction, with smaller y counting as
	 * north. From center (2,2) moving north, only cells with y=1 survive. The vector passed in is
	 * modified and also returned.
	 */
	public OniVector delete_behind_ass(Dual center, OniVector ninesome_area, MOVE_DIR dir)
	{
		OniVector to_be_deleted = new OniVector();
		for (int i = 0; i < ninesome_area.size(); i++)
		{
			Dual solo = (Dual) ninesome_area.get(i);

			switch (dir)
			{
				case MOVE_N:
					if (center.get_y() <= solo.get_y()) to_be_deleted.add(solo);
					break;
				case MOVE_S:
					if (center.get_y() >= solo.get_y()) to_be_deleted.add(solo);
					break;
				case MOVE_W:
					if (center.get_x() <= solo.get_x()) to_be_deleted.add(solo);
					break;
				case MOVE_E:
					if (center.get_x() >= solo.get_x()) to_be_deleted.add(solo);
					break;
			}

		}

		// Removal happens in a second pass, because removing inside the index loop above would
		// shift later cells down and skip some of them.
		for (int i = 0; i < to_be_deleted.size(); i++)
		{
			Dual solo = (Dual) to_be_deleted.get(i);
			ninesome_area.removeElement(solo);
		}

		return ninesome_area;
	}

	/**
	 * Drops every layer flagged is_to_delete, whatever its type. It uses the same
	 * collect-then-remove pattern so that no entry is skipped.
	 */
	public void delete_bullet_layer(OniVector layers)
	{
		OniVector to_be_delete = new OniVector();

		for (int i = 0; i < layers.size(); i++)
		{
			D_Layer layer_solo = (D_Layer) layers.get(i);

			if (layer_solo.is_to_delete()) to_be_delete.add(layer_solo);
		}

		for (int i = 0; i < to_be_delete.size(); i++)
		{
			D_Layer layer_solo = (D_Layer) to_be_delete.get(i);
			layers.removeElement(layer_solo);

		}

	}

	private boolean exist_in_layer(D_Layer layer, NINE_GRID gen_pos2)
	{
		OniVector ditems = layer.get_ditems();

		for (int i = 0; i < ditems.size(); i++)
		{
		}
		return false;

	}

	/**
	 * Smallest rnum in the vector, or 0 when the vector is empty. The k == 0 test seeds the
	 * minimum from the first layer, so all-positive rnums are not masked by the initial 0.
	 */
	private int find_bottom_layer_rnum(OniVector layers)
	{
		int i = 0;
		for (int k = 0; k < layers.size(); k++)
		{
			D_Layer layer_solo = (D_Layer) layers.get(k);
			if (k == 0 || layer_solo.get_rnum() < i) i = layer_solo.get_rnum();
		}
		return i;
	}

	/**
	 * Same search as find_hit_layer but returns the layer itself, with null standing for both the
	 * -106 and the -98 outcome.
	 */
	public D_Layer find_hit_DLayer(OniVector layers, Report report)
	{
		D_Layer layer_solo = null;
		;
		int i;
		if (report.get_impact_analyse() != null)
		{
			for (i = 0; i < layers.size(); i++)
			{
				layer_solo = (D_Layer) layers.get(i);
				int res = find_hitlayer_rnum_solo(layer_solo, report);
				if (res != -106) return layer_solo;
			}
			return null;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns the rnum of the first layer, in vector order, holding the report's target. The
	 * result is -106 when no layer matches or the vector is empty, and -98 when the report has no
	 * impact analysis. find_layer_by_rnum treats -98 as "no layer", so the result can be passed
	 * straight to it.
	 */
	public int find_hit_layer(OniVector layers, Report report)
	{
		int i;
		D_Layer layer_solo;
		int res = -106;

		if (report.get_impact_analyse() != null)
		{
			for (i = 0; i < layers.size(); i++)
			{
				layer_solo = (D_Layer) layers.get(i);
				res = find_hitlayer_rnum_solo(layer_solo, report);
				if (res != -106) return res;
			}
			return res;
		}
		else
		{
			return -98;
		}
	}

	/**
	 * Only LIVING layers are searched; any other type is logged through the debug tracker and
	 * treated as a miss. The first item whose targ_indiv_id equals the report's returns the
	 * layer's rnum.
	 */
	public int find_hitlayer_rnum_solo(D_Layer layer, Report report)
	{
		int j;
		int res = -106;
		OniVector ditems = layer.get_ditems();
		if (layer.get_layer_type() == D_LAYER_TYPE.LIVING)
		{
			for (j = 0; j < ditems.size(); j++)
			{
				D_Item ditem_solo = (D_Item) ditems.get(j);
				if (ditem_solo.get_targ_indiv_id() == report.get_targ_indiv_id()) return layer.get_rnum();
			}
			return res;
		}
		else
		{
			_t.echo(this, " Refuse find layer solo since the obj is NOT a living Layer");
			return res;
		}
	}

	private D_Layer find_layer(OniVector layers, NINE_GRID gen_pos2)
	{
		D_Layer layer_solo;

		for (int i = 0; i < layers.size(); i++)
		{
			layer_solo = (D_Layer) layers.get(i);
			if (exist_in_layer(layer_solo, gen_pos2)) return layer_solo;
		}
		layer_solo = null;
		return layer_solo;
	}

	public D_Layer find_layer_by_indiv(OniVector layers, int indiv_id)
	{
		int i;
		D_Layer lay_solo;

		for (i = 0; i < layers.size(); i++)
		{
			lay_solo = (D_Layer) layers.get(i);
			if (lay_solo.exist_indiv_id(indiv_id)) { return lay_solo; }
		}
		lay_solo = null;
		return lay_solo;
	}

	/**
	 * A lay_rnum of -98 is the no-analysis code from find_hit_layer and yields null without
	 * scanning. Otherwise the first layer with a matching rnum wins.
	 */
	public D_Layer find_layer_by_rnum(OniVector layers, int lay_rnum)
	{
		int i;
		D_Layer lay_solo;
		if (lay_rnum != -98)
		{
			for (i = 0; i < layers.size(); i++)
			{
				lay_solo = (D_Layer) layers.get(i);
				if (lay_solo.get_rnum() == lay_rnum) { return lay_solo; }
			}
			return null;
		}
		return null;
	}

	/**
	 * Builds a new vector holding the same layer objects, in their original order.
	 */
	public OniVector find_layers_by_type(OniVector layers, D_LAYER_TYPE layer_type)
	{
		int i;
		OniVector layers_typed = new OniVector();
		D_Layer layer_solo;
		for (i = 0; i < layers.size(); i++)
		{
			layer_solo = (D_Layer) layers.get(i);
			if (layer_solo.get_layer_type() == layer_type) layers_typed.add(layer_solo);
		}
		return layers_typed;
	}

	/**
	 * Returns every cell that ties for the smallest distance, not just one. From center (2,2) the
	 * four straight neighbours score 10 and the diagonals 15, so four cells come back. The vector
	 * must be non-empty, because get(0) seeds the minimum.
	 */
	public OniVector find_min_dis(OniVector ninesome_dis)
	{
		OniVector min_dis_cases = new OniVector();

		Dual solo = (Dual) ninesome_dis.get(0);

		int min = solo.get_dist();

		for (int i = 0; i < ninesome_dis.size(); i++)
		{
			solo = (Dual) ninesome_dis.get(i);
			if (solo.get_dist() < min) min = solo.get_dist();
		}

		for (int i = 0; i < ninesome_dis.size(); i++)
		{
			solo = (Dual) ninesome_dis.get(i);
			if (solo.get_dist() != min) continue;

			min_dis_cases.add(solo);

		}

		return min_dis_cases;
	}

	/**
	 * Takes the rnum of the first layer in the vector rather than scanning for the largest, and
	 * gives 0 when the vector is empty.
	 */
	public int find_top_layer(OniVector layers)
	{
		int i = 0;
		if (layers.size() != 0)
		{
			D_Layer layer_solo = (D_Layer) layers.get(0);
			i = (layer_solo.get_rnum());
		}
		return i;
	}

	/**
	 * Example with rnums [5,2,8] and dis=1: TOP gives 5+1=6 because the first layer is used, and
	 * BOTTOM gives 2-1=1. Any other insert type returns -1.
	 */
	public int gen_insert_rnum(OniVector layers, INSERT insert_type, int dis)
	{
		int i;
		;

		switch (insert_type)
		{
			case TOP:
				i = find_top_layer(layers) + dis;
				break;

			case BOTTOM:
				i = find_bottom_layer_rnum(layers) - dis;
				break;

			default:
				i = -1;
				break;
		}
		return i;
	}

	public OniVector generate_STG_simple(Dummy liv)
	{
		OniVector dlist = new OniVector();
		D_Item ditem_solo;

		ditem_solo = new D_Item(D_ITEM_TYPE.IMG);

		dlist.add(ditem_solo);
		return dlist;
	}

	/**
	 * Cell at index i*3+m has x=m+1 and y=i+1, so index 0 is (1,1), index 4 is the centre (2,2)
	 * and index 8 is (3,3).
	 */
	public Dual[] generate_Ninesome()
	{
		Dual[] ninesome = new Dual[9];
		int limit = 3;

		for (int i = 0; i < limit; i++)
			for (int m = 0; m < 3; m++)
			{
				ninesome[i * 3 + m] = new Dual(m + 1, i + 1);
			}

		return ninesome;

	}

	/**
	 * gen_pos is a 0..8 index into the row-major grid built by generate_Ninesome.
	 */
	public Dual get_ninesome_pos(Dual[] ninesome, int gen_pos)
	{
		return ninesome[gen_pos];
	}

	public OniVector get_reversal_layers(OniVector layer_list)
	{
		OniVector reversal_list = new OniVector();

		for (int i = 0; i < layer_list.size(); i++)
		{
			D_Layer layer_solo = (D_Layer) layer_list.get(i);
			if (layer_solo.is_reversal()) reversal_list.add(layer_solo);
		}

		return reversal_list;

	}

	/**
	 * The current layer must exist, or get_ditems fails on null. The item's old ex rnum is read
	 * before being overwritten with current_layer_rnum, so a second call moves the item back
	 * again. The source layer is dropped from the vector once it is empty.
	 */
	public void go_back_to_EX(OniVector layers, D_Item ditem, int current_layer_rnum)
	{
		D_Layer layer_solo;

		layer_solo = find_layer_by_rnum(layers, current_layer_rnum);
		OniVector ditem_list = layer_solo.get_ditems();
		ditem_list.removeElement(ditem);
		if (layer_solo.isEmpty()) layers.removeElement(layer_solo);

		layer_solo = find_layer_by_rnum(layers, ditem.get_ex_layer_rnum());
		ditem.set_ex_layer_rnum(current_layer_rnum);
		if (layer_solo != null)
		{
			layer_solo.add_ditem(ditem, _t_algo);

		}
		else
		{
			insert_item_to_layer(layers, ditem);
		}
	}

	public void init_mana()
	{
		_t_algo = Generic_algo.get_instance();
		_t = Debug_tracker.get_instance();
		_ninesome = generate_Ninesome();
		_d_engine = Display_engine.getInstance();
		_mana_wp = Wp_manager.get_instance();

	}

	public void insert_item_to_layer(OniVector layers, D_Item ditem)
	{
		OniVector ditem_list = new OniVector();
		ditem_list.add(ditem);
	}

	/**
	 * rnum_final is computed once, before any item is placed, so every item lands on the same
	 * rnum. TOP and BOTTOM are offset from the existing layers, MICRO_TOP and MICRO_BOTTOM from
	 * rnum, and DEFINED ignores distance. An INSERT value not listed leaves -1.
	 */
	public void insert_layer(OniVector layers, OniVector ditem_list, int rnum, int distance,
			INSERT insert_type, D_LAYER_TYPE layer_type)
	{
		int rnum_final = -1;

		switch (insert_type)
		{

		/**
		 * Insertion up and down needs distance parameter
		 */
			case TOP:
			case BOTTOM:
				rnum_final = gen_insert_rnum(layers, insert_type, distance);
				break;

			case DEFINED:
				rnum_final = rnum;
				break;

			case MICRO_TOP:
				rnum_final = rnum + distance;
				break;

			case MICRO_BOTTOM:
				rnum_final = rnum - distance;
				break;
		}

		for (int i = 0; i < ditem_list.size(); i++)
		{
			D_Item ditem_solo = (D_Item) ditem_list.get(i);
			insert_layer_at_solo(layers, ditem_solo, rnum_final, layer_type);
		}

	}

	/**
	 * Reuses the layer already holding that rnum or creates one. The given type overwrites the
	 * layer's type even when the layer exists, and the contains check stops a reused layer from
	 * being added twice.
	 */
	private void insert_layer_at_solo(OniVector layers, D_Item ditem, int layer_rnum,
			D_LAYER_TYPE layer_type)
	{
		OniVector ditems;

		D_Layer layer_solo = find_layer_by_rnum(layers, layer_rnum);

		if (layer_solo == null)
		{
			layer_solo = new D_Layer();
		}

		layer_solo.set_rnum(layer_rnum);
		ditems = layer_solo.get_ditems();
		ditems.add(ditem);
		D_LAYER_TYPE type = D_LAYER_TYPE.LIVING;
		layer_solo.set_layer_type(layer_type);
		if (!layers.contains(layer_solo)) layers.add(layer_solo);
	}

	public Dual move_gui_chu_version(Dual center, OniVector ninesome_area, MOVE_DIR dir)
	{
		Dual winner;
		winner = (Dual) ninesome_area.get(0);

		return winner;
	}

	/**
	 * Steps one cell with wrap-around on the 3x3 grid, assuming center lies within 1..3. For
	 * example (3,2) moving east gives x=4, and 4%3=1, so the result is (1,2); (2,1) moving north
	 * gives y=0, which wraps to (2,3).
	 */
	public Dual move_normal(Dual center, MOVE_DIR dir)
	{
		int orix = center.get_x();
		int oriy = center.get_y();
		int limit = 3;
		_t.echo(this, "limit, colum" + limit + "," + 3);

		switch (dir)
		{
			case MOVE_N:
				oriy--;
				break;
			case MOVE_S:
				oriy++;
				break;
			case MOVE_W:
				orix--;
				break;
			case MOVE_E:
				orix++;
				break;

		}

		// wrap around the 3x3 grid
		if (orix == 0) orix = 3;
		if (oriy == 0) oriy = limit;

		if (orix > 3) orix = orix % 3;
		if (oriy > limit) oriy = oriy % limit;

		return new Dual(orix, oriy);

	}

	public D_Layer pick_layer_by_living(OniVector layers, Dummy living)
	{
		D_Layer layer_solo = null;

		for (int i = 0; i < layers.size(); i++)
		{
			layer_solo = (D_Layer) layers.get(i);

			OniVector ditem_list = layer_solo.get_ditems();
			for (int j = 0; j < ditem_list.size(); j++)
			{
				if (layer_solo.get_layer_type() != D_LAYER_TYPE.LIVING) break;
				D_Item item = (D_Item) ditem_list.get(j);
			}

		}

		return layer_solo;
	}

	/**
	 * Passes each layer to print_layer_solo in vector order with the same Graphics and flag.
	 */
	public void print_layer_list(OniVector layers, Graphics g, boolean lupo_using)
	{
		for (int i = 0; i < layers.size(); i++)
		{
			D_Layer layer_solo = (D_Layer) layers.get(i);
			print_layer_solo(layer_solo, g, lupo_using);
		}
	}

	public void print_layer_solo(D_Layer layer, Graphics g, boolean lupo_using)
	{
		D_LAYER_TYPE layer_type = layer.get_layer_type();

		OniVector ditem_list = layer.get_ditems();
		D_Item item;

		switch (layer_type)
		{

			case WORDBOX:
			case GRID:

				for (int i = 0; i < ditem_list.size(); i++)
				{
					item = (D_Item) ditem_list.get(i);
				}
				break;

			case LIVING:

				for (int i = 0; i < ditem_list.size(); i++)
				{
					item = (D_Item) ditem_list.get(i);
				}
				break;

			case BULLET:

				for (int i = 0; i < ditem_list.size(); i++)
				{
					item = (D_Item) ditem_list.get(i);
				}
				break;

			case EFFECTS:
				for (int i = 0; i < ditem_list.size(); i++)
				{
					item = (D_Item) ditem_list.get(i);
				}
				break;
		}

	}

	public D_Item remove_D_item(OniVector layer_list, D_Layer layer, int indiv_id)
	{
		int i;
		OniVector ditem_list;
		D_Item ditem_solo = null;

		ditem_list = layer.get_ditems();

		for (i = 0; i < ditem_list.size(); i++)
		{
			ditem_solo = (D_Item) ditem_list.get(i);
		}

		if (layer.isEmpty()) layer_list.removeElement(layer);

		// The layer's rnum is recorded on the returned item as its ex layer, which go_back_to_EX
		// later reads.
		ditem_solo.set_ex_layer_rnum(layer.get_rnum());

		return ditem_solo;
	}

	/**
	 * Records the rnum before removing the item, then drops the layer from the list once it is
	 * empty.
	 */
	public void remove_D_item_generic_solo(OniVector layer_list, D_Layer layer, D_Item ditem)
	{
		ditem.set_ex_layer_rnum(layer.get_rnum());
		layer.remove_ditem(ditem);
		if (layer.isEmpty()) layer_list.removeElement(layer);
	}

	/**
	 * Each reversal layer's items are reinserted at the ex rnum of its first item using DEFINED,
	 * so the -99 distance is unused, and then the reversal layer is removed. Iterating over the
	 * separate reversal_list keeps those removals from skipping entries.
	 */
	public void reversal_layer(OniVector layer_list)
	{
		OniVector reversal_list = get_reversal_layers(layer_list);

		for (int i = 0; i < reversal_list.size(); i++)
		{
			D_Layer layer_solo = (D_Layer) reversal_list.get(i);
			int reversal_rnum = layer_solo.get_first_ditem_ex_layer_rnum();
			insert_layer(layer_list, layer_solo.get_ditems(), reversal_rnum, -99,
					INSERT.DEFINED, layer_solo.get_layer_type());
			layer_list.removeElement(layer_solo);
		}

	}

	/**
	 * Runs the grid pipeline from the centre cell: distances, then the four nearest ties, then a
	 * pick from them.
	 */
	public void test()
	{
		Dual[] ninesome;
		Dual center;

		ninesome = generate_Ninesome();
		center = new Dual(2, 2);

		OniVector ninesome_dis = compute_ninesome_distance(ninesome, center);

		OniVector min_ninesome_dis = find_min_dis(ninesome_dis);

		move_gui_chu_version(center, min_ninesome_dis, MOVE_DIR.MOVE_S);

	}
}
