/*
 * Groups the Oni_micro pictures that play together, with a repeat count and a Pos_pak holding the
 * DIS and CSOS offsets that the getters and setters read and write.
 */
package core.anime.model;

import android.graphics.Rect;

import core.general.model.Dual;
import core.general.model.Pos_pak;

import java.util.ArrayList;

public class Onib {

    /**
     * store set of images
     */
    private ArrayList<Oni_micro> _onim_s;
    private Rect _rect;




    public Onib(Dual dis, Dual csos) {
        init_paks();
        // Stores new Dual objects built from the arguments, not the arguments themselves.
        set_DIS(new Dual(dis));
        set_CSOS(new Dual(csos));


    }


    public Onib() {
        init_paks();
    }

    private void init_paks() {
        _ppak = new Pos_pak();
        _onim_s = new ArrayList<>();
    }

    /**
     * number of repeats
     */
    private int _repeat;

    public ArrayList<Oni_micro> get_onim_s() {
        return _onim_s;
    }

    public Dual get_DIS() {
        return _ppak.get_dis();
    }

    public int get_repeat() {
        return _repeat;
    }

    private Pos_pak _ppak;

    public Dual get_CSOS() {
        return _ppak.get_CSOS();
    }

    public void set_CSOS(Dual distance) {
        _ppak.set_csos(distance);

    }

    public void set_DIS(Dual DIS) {
        _ppak.set_dis(DIS);
    }

    public void set_onim_s(ArrayList<Oni_micro> _onim_s) {
        this._onim_s = _onim_s;
    }

    public void set_repeat(int _repeat) {
        this._repeat = _repeat;
    }


    public Rect get_rect() {
        return _rect;
    }


    public void set_rect(Rect _rect) {
        this._rect = _rect;
    }

    @Override
    public Onib clone() {
        // The copy gets new Dual position objects and the same repeat count, but the picture list
        // is the same ArrayList object, so adding to it in one Onib shows in the other; the
        // rectangle is not carried over.
        Onib new_b = new Onib(new Dual(get_DIS()), new Dual(get_CSOS()));
        new_b.set_repeat(_repeat);
        new_b.set_onim_s(_onim_s);

        return new_b;
    }


    @Override
    public String toString() {
        return "ppak:" + _ppak + " repeat:" + _repeat;
    }
}
