/*
 * Keeps a team's map-side state: position, a scratch move pair, role, layer, turn state, action
 * points, an attack counter, and a table of chessman animations. The table maps each animation
 * type to a Summon, and one of them is chosen as the current one. Action points refill from ap_max
 * through reset_ap. Attacks are counted by atked, checked by can_atk and cleared by
 * reset_atk_limit. bounds_once_atk turns the default no-limit state into a one-attack cap.
 */
package core.persona.gen_model;

import core.anime.cons.Anime_Const.CM_ANIME;
import core.anime.model.Summon;
import core.general.model.Dual;
import core.persona.cons.Persona_const;
import core.persona.cons.Team_const;

import java.util.HashMap;

//a Team's state on the map; atk_limit: x = attacks done, y = limit (NO_ATK_LIMIT: none)
public class Map_pak {

	private static final int	DEFAULT_AP_MAX	= 3;
	private static final int	NO_ATK_LIMIT	= -1;

	private Dual _map_pos;
	/**
	 * A scratch pair that reset_move_temp zeroes in place.
	 */
	private Dual _move_temp = new Dual();
	private Persona_const.Field_role _field_role = Persona_const.Field_role.NEUTRE;
	private int _layer;
	private Team_const.TEAM_state _state = Team_const.TEAM_state.STANDBY;
	private int _ap = DEFAULT_AP_MAX;
	private int _ap_max = DEFAULT_AP_MAX;
	private Dual _atk_limit = new Dual(0, NO_ATK_LIMIT);
	private boolean _hold;
	private boolean _enable_combat = true;
	private HashMap<CM_ANIME, Summon> _tree_chessman = new HashMap<>();
	/**
	 * Stays null until a type is selected or it is set directly.
	 */
	private Summon _chessman_summ;

	public Map_pak(Dual map_pos) {
		set_map_pos(map_pos);
	}

	public Dual get_map_pos() {
		return _map_pos;
	}

	public void set_map_pos(Dual map_pos) {
		// Stores a new Dual built from the argument rather than the argument itself.
		_map_pos = new Dual(map_pos);
	}

	public Dual get_move_temp() {
		return _move_temp;
	}

	public void reset_move_temp() {
		_move_temp.set_x(0);
		_move_temp.set_y(0);
	}

	public Persona_const.Field_role get_field_role() {
		return _field_role;
	}

	public void set_field_role(Persona_const.Field_role field_role) {
		_field_role = field_role;
	}

	public int get_layer() {
		return _layer;
	}

	public void set_layer(int layer) {
		_layer = layer;
	}

	public Team_const.TEAM_state get_state() {
		return _state;
	}

	public void set_state(Team_const.TEAM_state state) {
		_state = state;
	}

	public int get_ap() {
		return _ap;
	}

	public void set_ap(int ap) {
		// Not clamped to ap_max.
		_ap = ap;
	}

	public int get_ap_max() {
		return _ap_max;
	}

	public void set_ap_max(int ap_max) {
		_ap_max = ap_max;
	}

	public void reset_ap() {
		_ap = _ap_max;
	}

	// '' attacks
	public Dual get_atk_limit() {
		return _atk_limit;
	}

	public void atked() {
		_atk_limit.incre_x(1);
	}

	public boolean can_atk() {
		// With the default limit of -1 this is always true; with a limit of 1 it becomes false
		// after one atked, since 1 < 1 fails.
		return _atk_limit.get_y() == NO_ATK_LIMIT || _atk_limit.get_x() < _atk_limit.get_y();
	}

	public void bounds_once_atk() {
		// The limit stays 1 from now on, because reset_atk_limit clears only the count, giving one
		// attack per reset.
		_atk_limit.set_y(1);
	}

	public void reset_atk_limit() {
		_atk_limit.set_x(0);
	}

	public boolean is_hold() {
		return _hold;
	}

	public void set_hold(boolean hold) {
		_hold = hold;
	}

	public boolean is_enable_combat() {
		return _enable_combat;
	}

	public void set_enable_combat(boolean enable_combat) {
		_enable_combat = enable_combat;
	}

	// '' chessman animations
	public void put(CM_ANIME cm_anim_type, Summon summ) {
		// A second put for the same type replaces the first, and the current Summon changes only
		// through set_anime_type.
		_tree_chessman.put(cm_anim_type, summ);
	}

	// selects the stored animation of that type; keeps the current one when none is stored
	public void set_anime_type(CM_ANIME cm_anim_type) {
		Summon summ = _tree_chessman.get(cm_anim_type);
		if (summ != null)
			_chessman_summ = summ;
	}

	public Summon get_chessman_summ() {
		return _chessman_summ;
	}

	public void set_chessman_summ(Summon chessman_summ) {
		_chessman_summ = chessman_summ;
	}
}
