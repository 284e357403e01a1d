/*
 * Describes one character card. It pairs fixed data (card id, type, brand id, cost) with display
 * state (summon, draw position, hit rectangle, selection and enabled flags) that callers set after
 * construction.
 */
package war.model;

import core.anime.model.Summon;
import core.general.model.Dual;

import model.anime.Rect;

import war.cons.Sim_card_const.SIM_type;

/**
 * 角色卡
 */

public class Sim_card {
	
	/**
	 * Summon, draw position and rectangle stay null, and the selection flag false, until their
	 * setters run; nothing in this class builds them.
	 */
	private Summon _summon;
	private Dual _draw_pos;
	private Rect _rect;
	private boolean _select;
	
	private int _card_id;
	private SIM_type _type;
	private int _cost;  // 费用
	private int _brand_id;
	private boolean _enable;

	public Sim_card(int card_id, SIM_type type, int brand_id, int cost) {
		_card_id = card_id;
		_type = type;
		_cost = cost;
		_brand_id = brand_id;
		// Cards start disabled, so is_enable reports false until set_enable(true) is called.
		_enable = false;
	}

	public int get_cost() {
		return _cost;
	}

	public Dual get_draw_pos() {
		return _draw_pos;
	}

	public Rect get_rect() {
		return _rect;
	}

	public Summon get_summon() {
		return _summon;
	}

	public SIM_type get_type() {
		return _type;
	}
	
	public int get_brand_id() {
		return _brand_id;
	}
	
	public int get_card_id() {
		return _card_id;
	}
	
	public boolean is_select() {
		return _select;
	}
	
	public boolean is_enable() {
		return _enable;
	}

	public void set_cost(int cost) {
		this._cost = cost;
	}

	public void set_draw_pos(Dual draw_pos) {
		this._draw_pos = draw_pos;
	}

	public void set_summon(Summon summon) {
		this._summon = summon;
	}

	public void set_type(SIM_type type) {
		this._type = type;
	}
	
	public void set_rect(Rect rect) {
		_rect = rect;
	}
	
	public void set_selected(boolean select) {
		this._select = select;
	}
	
	public void set_enable(boolean enable) {
		this._enable = enable;
	}



}
