/*
 * Represents one running animation: its ids in an Id_pak, its position data in a Pos_pak, a list
 * of Spak steps and the Onia whose Onib bundles play in order. Playback state lives in two Duals:
 * the indicator, whose x picks the current Onib and whose y counts steps, and the pulse, whose x
 * counts repeats against the limit in y. For the pulse limit to come from the first Onib's repeat
 * count, set_onia must be followed by init_indicator. The constructors call init_indicator while
 * no Onia is set, so they take no limit from any Onib.
 */
package core.anime.model;

import core.anime.cons.Anime_Const;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.model.Pos_pak;

import java.util.ArrayList;

public class Summon {

    private int _start_index;
    private Pos_pak _ppak;

    private Id_pak _anime_info;
    /**
     * Compact all pak of animation under current board
     */
    private Onia _onia;

    private Dual _indicator, _pulse;
    private Dual _effect_grid;


    private int _real_size;
    /**
     * index of image freeze for 1st occurence
     */
    private int _freeze_index;

    public Summon() {
        init_pak_s();
        init_indicator();
        set_CSOS(new Dual());
        // The default real size is 1; the other constructor takes it from its argument.
        _real_size = 1;
    }

    public Summon(int start_index, int real_size, int x_poin, int y_poin) {
        init_pak_s();
        init_indicator();
        _start_index = start_index;
        set_CSOS(new Dual(x_poin, y_poin));
        _real_size = real_size;
    }

    private void init_pak_s() {
        _ppak = new Pos_pak();
        _anime_info = new Id_pak();
    }

    private ArrayList<Spak> _spak_s;

    public void set_spak_s(ArrayList<Spak> spak_s) {
        this._spak_s = spak_s;
    }

    public ArrayList<Spak> get_spak_s() {
        return _spak_s;
    }

    public int get_size() {
        return _spak_s.size();
    }

    public int get_STORE_id() {
        return _anime_info.get_parent_id();
    }


    public int get_start_index() {
        return _start_index;
    }

    public int get_REAL_size() {
        return _real_size;
    }

    public Dual get_CSOS() {
        return _ppak.get_CSOS();
    }

    public Dual get_18_suite_ABS() {
        return _ppak.get_BAG_abs();
    }

    public Dual get_anim_size() {
        return _ppak.get_free();
    }

    public void set_ppak(Pos_pak _ppak) {
        this._ppak = _ppak;
    }


    public void set_start_index(int start_index) {
        this._start_index = start_index;
    }

    public void set_real_size(int _real_size) {
        this._real_size = _real_size;
    }

    public void set_CSOS(Dual distance) {
        // A null offset is replaced by a new Dual, so this method never hands null to the Pos_pak.
        if (distance == null) {
            distance = new Dual();
        }
        _ppak.set_csos(distance);
    }

    public void set_anim_size(int x, int y) {
        _ppak.set_free(new Dual(x, y));
    }

    public int get_anime_id() {
        return _anime_info.get_self_id();
    }

    public Id_pak get_anime_info() {
        return _anime_info;
    }


    public void set_anime_info(Id_pak _anime_info) {
        this._anime_info = _anime_info;
    }

    public void set_STORE_id(int store_id) {
        this._anime_info.set_parent_id(store_id);
    }

    public void set_ANIME_typ(int anime_typ) {
        this._anime_info.set_proxy_id(anime_typ);
    }

    public void set_ANIME_id(int anime_id) {
        this._anime_info.set_self_id(anime_id);
    }

    public Anime_Const.ANIME_typ get_anime_type() {
        // Maps the stored type id to an enum constant by ordinal; an id outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        return Anime_Const.ANIME_typ.values()[_anime_info.get_ANIME_TYP_id()];
    }

    @Override
    public String toString() {
        return "SUMMON: " + "anime_id=" + _anime_info;

    }

    /**
     * Get the onib at the current original indicator
     *
     * @return current onib, or null if out of range
     */


    public Onib get_onib_op() {

        // Needs set_onia first; with the indicator x at 2 and only two Onib, the Onia lookup
        // returns null.
        return _onia.get_onib_at(get_indicator_ORI());
    }

    public boolean check_end() {
        // True once the indicator x has passed the last Onib: with 3 Onib, x = 3 gives 3 > 2, so
        // the sequence is finished. Throws NullPointerException if no Onia is set.
        return (_indicator.get_x() > _onia.get_onib_size() - 1);
    }

    public void init_indicator() {
        // Resets both counters. The pulse limit is set only when an Onia with at least one Onib is
        // present, and it is taken from the first Onib's repeat count.
        _indicator = new Dual();
        _pulse = new Dual();
        if (_onia != null && _onia.get_onib_s() != null)
            if (_onia.get_onib_size() > 0) {
                set_PULSE(_onia.get_onib_at(0).get_repeat());
            }
    }



    /**
     * Moves to the next Onib and counts the step; incre_indicator_NC counts a step without moving,
     * so y grows on every step while x grows only here.
     */
    public void incre_indicator_BOTH() {
        _indicator.incre_x(1);
        _indicator.incre_y(1);
    }

    public void incre_indicator_NC() {
        _indicator.incre_y(1);
    }

    public void incre_pulse_CT() {
        _pulse.incre_x(1);
    }

    public Dual get_indicator() {
        return _indicator;
    }

    public Dual get_pulse() {
        return _pulse;
    }

    public Onib get_onib_AT(int index) {
        return _onia.get_onib_at(index);
    }

    public int get_onib_SIZE() {
        return _onia.get_onib_size();
    }

    public int get_indicator_NC() {
        return _indicator.get_y();
    }

    public int get_indicator_ORI() {
        return _indicator.get_x();
    }

    public int get_pulse_CT() {
        return _pulse.get_x();
    }

    public int get_pulse_LIMIT() {
        return _pulse.get_y();
    }

    public Onia get_onia() {
        return _onia;
    }


    public int get_frozen_index() {
        return _freeze_index;
    }

    public Dual get_effect_grid() {
        return _effect_grid;
    }

    public void set_PULSE(int limit) {
        // Resets the repeat count to 0 while setting the limit, so set_PULSE(4) gives count 0 and
        // limit 4.
        this._pulse = new Dual(0,limit);
    }

    public void set_indicator_NC(int indicator_NC) {
        this._indicator.set_y(indicator_NC);
    }

    public void set_indicator_ORI(int indicator_ORI) {
        this._indicator.set_x(indicator_ORI);
    }

    public void set_onia(Onia onia) {
        this._onia = onia;
    }


    public void set_freeze_index(int _freeze_index) {
        this._freeze_index = _freeze_index;
    }


    public void set_effect_grid(Dual grid_off) {
        this._effect_grid = grid_off;
    }


    /**
     * Builds a one-line state summary such as "ANIME=7; R_SIZE=2; indic_ORI=0; Freeze_index=1".
     */
    public String debug_SM() {
        String s = "";
        s += "ANIME=" + _anime_info.get_ANIME_id();
        s += "; R_SIZE=" + _real_size;
        s += "; indic_ORI=" + _indicator.get_x();
        s += "; Freeze_index=" + _freeze_index;


        return s;
    }


    public String debug_SM_lit() {
        String s = "";
        s += "ANIME=" + _anime_info.get_ANIME_id();
        s += "; R_SIZE=" + _real_size;


        return s;
    }


    /**
     * Duplicate; the spak list is shared and the onia is not copied
     */
    @Override
    protected Summon clone() {
        Summon summ = new Summon();
        // Rebuilds the ids into a new Id_pak, so changing the copy's ids leaves this instance's
        // ids unchanged.
        summ._anime_info = new Id_pak(_anime_info.get_parent_id(), _anime_info.get_proxy_id(), _anime_info.get_self_id());
        summ._start_index = _start_index;
        summ._ppak = _ppak.clone();
        summ._spak_s = _spak_s;
        // Playback counters go into new Dual objects built from this instance's, rather than being
        // shared.
        summ._indicator = new Dual(_indicator);
        summ._pulse = new Dual(_pulse);
        summ._real_size = _real_size;
        summ._freeze_index = _freeze_index;
        // The effect grid stays null in the copy when it is null here.
        if (_effect_grid != null) {
            summ._effect_grid = new Dual(_effect_grid);
        }
        return summ;
    }

}
