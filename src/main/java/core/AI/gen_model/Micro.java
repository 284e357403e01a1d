/*
 * Describes a unit's micro behaviour in one of two shapes: a WAR_behav with move, lock and attack
 * powers, or a typed berserk entry with a weight and a predefined index. Each constructor fills
 * only its own shape, leaving the other fields at zero, null or the OFF and NONO defaults.
 * incre_power and decre_power change one power chosen by a MICRO_act, and decreases go through
 * decre_solo so they never take a power from at least 1 to below 1.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons;
import core.AI.cons.Micro_cons;

public class Micro{

    private Micro_cons.BERZ_mirco _sub_berz = Micro_cons.BERZ_mirco.OFF;
    private Micro_cons.MICRO_typ _mtyp = Micro_cons.MICRO_typ.NONO;

    private AI_cons.WAR_behav _behav;

    // micro main
    private int _mov;
    private int _lock ;
    private int _atk ;

    // micro sub
    private int _weight;
    private int _predef_index ;


    public Micro(AI_cons.WAR_behav behav) {
        _behav = behav;
    }

    public Micro(AI_cons.WAR_behav behav, int mov, int lock, int atk) {
        _behav = behav;
        _mov = mov;
        _lock = lock;
        _atk = atk;
    }

    /**
     * predef_index is copied once here; a later set_sub_berz does not update it.
     */
    public Micro(Micro_cons.MICRO_typ main_typ,  int weight, Micro_cons.BERZ_mirco berz_micro){
        _mtyp = main_typ;
        _weight = weight;
        _sub_berz = berz_micro;
        _predef_index = _sub_berz.get_index();
    }

    public int get_mov() {return _mov;}
    public int get_lock() {return _lock;}
    public int get_atk() {return _atk;}
    public AI_cons.WAR_behav get_behav(){return _behav;}
    public Micro_cons.BERZ_mirco get_sub_berz(){return _sub_berz;}
    public Micro_cons.MICRO_typ get_mtyp() {return _mtyp;}
    public int get_weight() {return _weight;}
    public int get_predef_index() {return _predef_index;}

    public void set_mtyp(Micro_cons.MICRO_typ _mtyp) {this._mtyp = _mtyp;}
    public void set_weight(int _weight) {this._weight = _weight;}

    public void set_predef_index(int _predef_index) {this._predef_index = _predef_index;}

    public void set_sub_berz(Micro_cons.BERZ_mirco _sub_berz) {this._sub_berz = _sub_berz;}

    public void set_behav(AI_cons.WAR_behav _behav) {this._behav = _behav;}

    public void set_mov(int _mov) {this._mov = _mov;}
    public void set_lock(int _lock) {this._lock = _lock;}
    public void set_atk(int _atk) {this._atk = _atk;}

    public void set_group_value(int mov, int lock, int atk){
        _mov = mov;
        _lock = lock;
        _atk = atk;
    }

    /**
     * E.g. _atk 5 minus 3 gives 2, but 5 minus 5 would give 0, so the value stays 5: a decrease
     * that is too large is skipped rather than clamped to 1.
     */
    public void decre_power(Micro_cons.MICRO_act act, int value){
        switch(act){
            case MOV:
                _mov = decre_solo(_mov, value);
                break;
            case LOCK:
                _lock = decre_solo(_lock, value);
                break;
            case ATK:
                _atk = decre_solo(_atk, value);
                break;
            default:
                break;
        }
    }

    /**
     * No upper bound here; a large enough value wraps around as int overflow.
     */
    public void incre_power(Micro_cons.MICRO_act act, int value){
        switch(act){
            case MOV:
                _mov += value;
                break;
            case LOCK:
                _lock += value;
                break;
            case ATK:
                _atk += value;
                break;
            default:
                break;
        }
    }

    // decrements only while the result stays at least 1
    private int decre_solo(int power, int decre){
        // A power of 1 refuses any positive decrement.
        if(power - decre >= 1)
            power -= decre;
        return power;
    }
}
