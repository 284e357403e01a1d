/*
 * Lazily created singleton that finds a frame's bounding rectangle from the smallest x and y
 * offsets among its frags and the frame's size, using the shared Pos_manager. It can also log each
 * frame's absolute position, offset and size through the Debug_tracker.
 */
package core.anime.util;

import android.graphics.Rect;

import core.anime.model.Frag;
import core.anime.model.Frame;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;

import java.util.ArrayList;

public class Frame_mana {


    //////// / manager

    private Pos_manager _mana_pos;


    ///////////// SHELL

    private static Frame_mana _instance = null;

    public static Frame_mana get_instance() {

        if (_instance == null) _instance =  new Frame_mana();


        return _instance;
    }

    private Frame_mana() {

        // Both helpers are fetched once here, so every later call reuses the same Debug_tracker
        // and Pos_manager.
        init_tools();
    }


    private Debug_tracker _t;

    private void init_tools() {


        _t = Debug_tracker.get_instance();
        _mana_pos = Pos_manager.get_instance();
    }






    public void debug_frame_abs_s(ArrayList<Frame> frame_s) {


        _t.echo(this , "TEST FRAME pos, start");
        _t.echo(this , "*********");

        for (Frame frame : frame_s) {


            _t.echo(this , "abs= " + frame.get_ABS() + "; dis= " + frame.get_dis() + "; size=" + frame.get_size());

        }


        _t.echo(this , "*********");
    }




    /**
     * Tracks the smallest dis_x and dis_y separately, so the result may mix two frags: frags at
     * (5,9) and (3,12) give (3,9). A frame with no frags returns the starting values 1000,1000.
     */
    private Dual find_min_XY(Frame frame) {
        int min_x = 1000;
        int min_y = 1000;

        // loop
        for (Frag solo : frame.get_frag_s()) {

            if (solo.get_dis_x() < min_x)  min_x =solo.get_dis_x();
            if (solo.get_dis_y() < min_y) min_y = solo.get_dis_y();
        }

        return new Dual(min_x , min_y);
    }

    public Rect gen_frame_rect(Frame frame) {


        // step 1 find min XY
        Dual head = find_min_XY(frame);

        // step 2 generate rect;
        return _mana_pos.gen_rect(head , frame.get_size());
    }

}
