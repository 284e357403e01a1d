/*
 * Performs integer point arithmetic on Dual values and uses it to map canvas points onto sprite
 * fragments and NINE_GRID cells. pixel_recog subtracts the target's battle position plus its Onib
 * offset from a canvas point, checks the frame rectangle, then passes the frame-local point to
 * in_region_frag to pick a fragment. The grid helpers translate between NINE_GRID constants and
 * positions, generate spaced position lists and find the nearest position by Manhattan distance.
 * The image store and debug tracker are fetched once when the instance is built.
 */
package core.general.util;

import static constants.Pos_const.CC_NINESOME_RA_1;
import static constants.Pos_const.SNIPER_NINESOME_RA_1;

import android.graphics.Matrix;
import android.graphics.Rect;

import constants.Pos_const.NINE_GRID;
import constants.general.model.Game_enums.COM_typ;

import core.anime.model.Frag;
import core.anime.model.Oni_micro;
import core.anime.model.Onib;
import core.anime.util.Img_store;
import core.general.model.Dual;
import core.persona.model.Dummy;

import java.util.ArrayList;

import obnolia.Image;

public class Pos_manager {
    private static Pos_manager _instance = null;

    private Img_store _sto_img;
    private Debug_tracker _t;

    /**
     * Creates the shared instance on first call and returns that same one afterwards.
     */
    public static Pos_manager get_instance() {
        if (_instance == null)
            _instance = new Pos_manager();
        return _instance;
    }

    public Pos_manager() {
        init_tools();
    }

    private void init_tools() {
        _sto_img = Img_store.get_instance();
        _t = Debug_tracker.get_instance();
    }

    /**
     * Scales both coordinates, so (3,-2) with power 4 gives (12,-8).
     */
    public Dual enlarge_point (Dual p, int power) { return new Dual(p.get_x() * power, p.get_y() * power); }

    public Dual amplify_pos(Dual p, int power) {
        return new Dual (p.get_x() * power, p.get_y() * power);
    }

    public void trans_Gen_CC_pos (Dummy living_solo) {
        Dual sniper_release = new Dual(SNIPER_NINESOME_RA_1);
        Dual CC_release = new Dual(CC_NINESOME_RA_1);
    }

    private Dual adding (Dual one, Dual two) {
        int adding_x = one.get_x() + two.get_x();
        int adding_y = one.get_y() + two.get_y();
        return new Dual (adding_x, adding_y);
    }

    public Dual nega (Dual pone) { return new Dual(-pone.get_x(), -pone.get_y()); }

    /**
     * NORM returns one plus two and NEGA returns one minus two, so (5,7) NEGA (2,3) gives (3,4);
     * any other type yields null.
     */
    public Dual adding (Dual one, Dual two, COM_typ compute_type) {
        Dual result;
        switch (compute_type) {
            case NORM: result = adding(one, two); break;
            case NEGA: result = adding(one, nega(two)); break;
            default: result = null;
        }
        return result;
    }

    /**
     * Builds Rect(left, top, right, bottom) with head as the top-left corner, offset right and
     * down by size's ORI width and height.
     */
    public Rect gen_rect (Dual head, Dual size) {
        return new Rect(head.get_x(), head.get_y(), head.get_x() + size.get_ORI_W(), head.get_y() + size.get_ORI_H());
    }

    public Oni_micro pixel_recog (Dual canvas_pos, Dummy target) {
        _t.echo(this, "CANVAS POS=" + canvas_pos);

        Onib onib_solo = target.get_bat_SUMM().get_onib_op();
        _t.echo_err(this, "TAR_PIXEL=" + target.debug_PIXEL());

        // The frame's origin on the canvas is the target's battle position shifted by the Onib
        // offset.
        Dual frame_ori = adding(target.get_bpak().get_bat_pos(), onib_solo.get_CSOS(), COM_typ.NORM);
        _t.echo_err(this, "FRAME_ORI=" + frame_ori);

        // Subtracting that origin turns the canvas point into frame-local coordinates, the space
        // the frame rect and fragment offsets use.
        Dual in_frame_pos = adding(canvas_pos, frame_ori, COM_typ.NEGA);
        _t.echo(this, "INSIDE POS=" + in_frame_pos);

        // Points outside the frame rect return null before any fragment is tested.
        if (!onib_solo.get_rect().contains(in_frame_pos.get_x(), in_frame_pos.get_y()))  {
            _t.echo(this, "out of FRAME ");
            return null;
        }

        return in_region_frag(in_frame_pos, onib_solo.get_onim_s());
    }

    // returns the last fragment whose rect contains the point
    public Oni_micro in_region_frag (Dual in_frame_pos, ArrayList<Oni_micro> onim_s) {
        Dual in_frag_pos;
        ArrayList<Oni_micro> chosen = new ArrayList<>();
        for (Oni_micro onim : onim_s) {
            // Each fragment sits at its own offset inside the frame, so the point is shifted again
            // into that fragment's space before its rect is tested.
            in_frag_pos = adding(in_frame_pos, onim.get_dis(), COM_typ.NEGA);
            if (onim.get_rect().contains(in_frag_pos.get_x(), in_frag_pos.get_y())) chosen.add(onim);
        }
        // Every fragment is tested and matches are appended in order, so overlapping fragments
        // resolve to the latest one in onim_s; no match yields null.
        return chosen.isEmpty() ? null : chosen.get(chosen.size() - 1);
    }

    // transforms 4..7 swap width and height
    public Dual trans_frag_size (Frag frag) {
        Image buff = _sto_img.get_image(frag.get_FUS_id(), frag.get_IMG_id());
        Dual ori_size = new Dual(buff.getWidth(), buff.getHeight());
        // Cases 0 to 3 keep the image's width and height; any value outside 0 to 7 returns null.
        switch (frag.get_trans()) {
            case 0: ; case 1: ; case 2: ; case 3:break;
            case 4: ; case 5: ; case 6: ; case 7: ori_size = new Dual(ori_size.get_y(), ori_size.get_x()); break;
            default: ori_size = null;
        }
        return ori_size;
    }

    /**
     * Manhattan distance: from (1,2) to (4,0) gives 3 + 2 = 5.
     */
    public int get_dis (Dual from, Dual to) {
        int dis = 0;
        dis += Math.abs(from.get_x() - to.get_x());
        dis += Math.abs(from.get_y() - to.get_y());
        return dis;
    }

    public Dual get_nearest_dual (ArrayList<Dual> area, Dual target) {
        Dual cc;
        // area must be non-empty, since get(0) throws on an empty list.
        Dual result = area.get(0);
        int dis, min_dis = get_dis(result, target);
        for (int i = 1, length = area.size(); i < length; i++) {
            cc = area.get(i);
            dis = get_dis(cc, target);
            // The strict comparison keeps the earliest of equally near points.
            if (dis < min_dis) {
                min_dis = dis;
                result = cc;
            }
        }
        return result;
    }

    public ArrayList<Dual> gen_gird_pos (int col_count, int row_count,
                                         int start_x, int start_y,
                                         int space_x, int space_y) {
        // Positions go column by column; x moves left by space_x per column and y grows by space_y
        // per row. With 2 columns, 2 rows, start (100,10) and spacing (20,5) the list is (100,10),
        // (100,15), (80,10), (80,15).
        ArrayList<Dual> pos_s = new ArrayList<>(col_count * row_count);
        for (int col = 0; col < col_count; col++)
            for (int row = 0; row < row_count; row++)
                pos_s.add(new Dual(start_x - (col * space_x), row * space_y + start_y));
        return pos_s;
    }

    public ArrayList<NINE_GRID> get_grid (NINE_GRID ori_grid, ArrayList<Dual> offset_s) {
        Dual ori_pos = ori_grid.get_nine_pos();
        ArrayList<NINE_GRID> grid_s = new ArrayList<>();
        NINE_GRID new_grid;
        Dual new_pos;
        for (Dual offset : offset_s) {
            // Offsets that land where no NINE_GRID lies are dropped, so the result can be shorter
            // than offset_s.
            new_pos = adding(ori_pos, offset, COM_typ.NORM);
            new_grid = convert_dual_to_grid(new_pos);
            if (new_grid != null) grid_s.add(new_grid);
        }
        return grid_s;
    }

    private NINE_GRID convert_dual_to_grid (Dual pos) {
        // Only positions with both coordinates above zero are looked up; others return null
        // without scanning.
        if ((pos.get_x() > 0) && (pos.get_y() > 0)) {
            for (NINE_GRID grid : NINE_GRID.values())
                if (grid.get_nine_pos().equals(pos)) return grid;
        }
        return null;
    }

    public ArrayList<Dual> convert_grid_to_pos (ArrayList<NINE_GRID> grid_s) {
        ArrayList<Dual> pos_s = new ArrayList<> (grid_s.size());
        for (NINE_GRID grid : grid_s) pos_s.add(grid.get_nine_pos());
        return pos_s;
    }


    public ArrayList<NINE_GRID> convert_pos_to_grid (ArrayList<Dual> pos_s) {
        NINE_GRID[] val_s = NINE_GRID.values();
        ArrayList<NINE_GRID> grid_s = new ArrayList<>(pos_s.size());
        for (Dual pos : pos_s)
            for (NINE_GRID grid : val_s)
                if (grid.get_nine_pos().equals(pos)) {
                    grid_s.add(grid);
                    break;
                }
        return grid_s;
    }

    public Dual map_point(Matrix matrix, int x, int y) {
        float pixel_mapped[] = new float[2];
        // mapPoints applies the matrix to the source pair and writes the transformed x and y into
        // pixel_mapped.
        matrix.mapPoints(pixel_mapped, new float[]{x, y});
        return new Dual(pixel_mapped);
    }

    public boolean check_CD_full(Dual cd_dual) {
        // Counts as full when either the OVER check or the full check holds.
        return cd_dual.check_OVER() || cd_dual.check_full();
    }
}
