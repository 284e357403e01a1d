package core.anime.model;

import core.CC.gen_model.Simpak;
import core.general.model.Dual;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * glue of all anime_obj component
 */
public class Screw {

    /**
     * obj containing current & end frame of anim in stage play code
     */
    private Dual _play;

    private ArrayList<Simpak> _simpak_s;

    private ArrayList<Summon> _summon_s;

    /**
     * index of the default summon
     */
    private int _def_sum_index;

    private ArrayList<Condi_pak> _condi_s;


    /**
     * Init inner components
     */

    public Screw() {
        init_paks();
    }

    private void init_paks() {
        _play = new Dual();
    }


    public void set_summon_s(ArrayList<Summon> sum_s) {
        this._summon_s = sum_s;
    }




    public void incre_PLAY_ct() {
        _play.incre_x(1);
    }


    /**
     * Indicator of [screw] END segment; resets the play count when ended
     *
     * @return TRUE if demarcation indicates END
     */
    public boolean check_end() {
        boolean ended = false;
        if (_play.get_x() > _play.get_y()) {
            _play.set_x(0);
            ended = true;
        }
        return ended;
    }

    public Dual get_play() {
        return _play;
    }

    public ArrayList<Simpak> get_simpak_s() {
        return _simpak_s;
    }

    public ArrayList<Summon> get_summon_s() {
        return _summon_s;
    }

    public int get_size() {
        return _summon_s.size();
    }

    public Summon get_summon_at(int index) {
        return _summon_s.get(index);
    }

    public int get_play_CT() {
        return _play.get_x();
    }

    public int get_def_sum_index() {
        return _def_sum_index;
    }

    public ArrayList<Condi_pak> get_condi_s() {
        return _condi_s;
    }


    public void set_def_sum_index(int def_sum_index) {
        this._def_sum_index = def_sum_index;
    }

    public void set_simpak_s(ArrayList<Simpak> _simpak_s) {
        this._simpak_s = _simpak_s;
    }


    public void set_frame_count(int frame_count) {
        this._play.set_y(frame_count);
    }

    public void set_condi_s(ArrayList<Condi_pak> _conid_s) {
        this._condi_s = _conid_s;
    }

    public void set_play_CT(int val) {
        this._play.set_x(val);
    }


    /**
     * Try to get simpak in current frame of time
     * => NULL if not found
     *
     * @return simpak whose index matches the play count, or null
     */
    public Simpak get_op_simpak() {
        if (_simpak_s != null)
            for (Simpak simpak : _simpak_s)
                if (simpak.get_index() == get_play_CT())
                    return simpak;

        return null;
    }

    public Summon get_def_summ() {
        return (_def_sum_index > -1 && _def_sum_index < _summon_s.size()) ? _summon_s.get(_def_sum_index) : null;
    }

    @Override
    protected Screw clone() {
        Screw new_screw = new Screw();
        new_screw._play = new Dual(this._play);
        ArrayList<Summon> summon_s = new ArrayList<>(this._summon_s.size());
        for (Summon summon : _summon_s) {
            summon_s.add(summon.clone());
        }
        new_screw._summon_s = summon_s;
        new_screw._simpak_s = this._simpak_s;
        new_screw._condi_s = _condi_s;

        return new_screw;
    }
}
