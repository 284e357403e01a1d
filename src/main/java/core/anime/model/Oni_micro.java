/*
 * Describes one picture of an animation: its offset, transparency byte, size, rectangle and three
 * image ids held in its own Id_pak. The constructor copies the ids out of the passed Id_pak into a
 * fresh one, so later changes to the caller's pak do not reach this object. That lasts until
 * set_img_info hands over a pak to be used directly. Size, rectangle and type data are filled in
 * later through setters.
 */
package core.anime.model;

import android.graphics.Rect;

import core.general.model.Dual;
import core.general.model.Id_pak;

import java.util.ArrayList;

public class Oni_micro {

    private Rect _rect;
    private Dual _dis;


    private ArrayList<Oni_micro> anime_onim = null;

    private byte _trans;


    private Dual _size;


    private int _valide_part_id;
    private int op_index;


    /**
     * Transparency and doll data set through set_type_data()
     */
    private Dual _hiden_data;

    /**
     * Stores the info about 1 picture
     */

    public Oni_micro(Dual dis, Id_pak img_info, byte trans) {
        // Must run before the id setters below, because they write into _img_info, which is null
        // until this call.
        init_paks();
        _dis = dis;
        _trans = trans;

        // Copies the parent, proxy and self ids into this object's own pak instead of keeping
        // img_info.
        set_STORE_id(img_info.get_parent_id());
        set_FUS_id(img_info.get_proxy_id());
        set_RENDER_IMG_id(img_info.get_self_id());
    }


    /**
     * Replaces any earlier pair with a new Dual of (trans_data, doll_data), kept apart from the
     * byte passed to the constructor.
     */
    public void set_type_data(int trans_data, int doll_data) {
        this._hiden_data = new Dual(trans_data, doll_data);
    }


    private void init_paks() {
        _img_info = new Id_pak();
    }



    public Id_pak get_img_info() {
        return _img_info;
    }

    private Id_pak _img_info;





    public Dual get_hiden_data() {
        return _hiden_data;
    }


    public Dual get_dis() {
        return _dis;
    }


    public int get_STORE_id() {
        return _img_info.get_parent_id();
    }


    public int get_FUS_id() {
        return _img_info.get_proxy_id();
    }


    public int get_RENDER_IMG_id() {
        return _img_info.get_self_id();
    }


    /**
     * After this the id getters and setters read and write the given object, so it is shared with
     * the caller.
     */
    public void set_img_info(Id_pak img_info) {
        this._img_info = img_info;
    }


    public void set_dis(Dual dis) {
        this._dis = dis;
    }


    public void set_hiden_data(Dual hiden_data) {
        this._hiden_data = hiden_data;
    }


    public void set_STORE_id(int store_id) {
        this._img_info.set_parent_id(store_id);
    }


    public void set_FUS_id(int img_id) {
        this._img_info.set_proxy_id(img_id);
    }


    public void set_RENDER_IMG_id(int frag_id) {
        this._img_info.set_self_id(frag_id);
    }


    public Dual get_size() {
        return _size;
    }


    public void set_size(Dual _size) {
        this._size = _size;
    }


    public byte get_trans() {
        return _trans;
    }

    /**
     * Precondition: set_size must have been called, or this throws NullPointerException.
     */
    public int get_ori_H(){
        return this._size.get_ORI_H();
    }
    public int get_ori_W(){

        return this._size.get_ORI_W();
    }
    public Rect get_rect() {
        return _rect;
    }


    public void set_rect(Rect _rect) {
        this._rect = _rect;
    }

    public int get_valide_part_id() {
        return _valide_part_id;
    }

    public void set_valide_part_id(int _valide_part_id) {
        this._valide_part_id = _valide_part_id;
    }
}
