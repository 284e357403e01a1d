/*
 * A lazily created single instance builds per-persona combo data from the tables in Combo_const,
 * keyed by persona id. Combo packs pair each starting id with its cutpad sequence from the tree
 * map, light hits come straight from their table, and cqc button lists are copied into a fresh
 * list. The first and last methods return null when the id has no table entry.
 */
package core.persona.util;

import core.CC.cons.Cutpad_Const;
import core.general.util.Debug_tracker;
import core.persona.cons.Combo_const;

import java.util.ArrayList;
import java.util.HashMap;

public class Combo_fac
{
    
    //::::::::::::::::::::::::::::::::::::::::::::
    //init
    //  ::::::::::::::::::::::::::::::::::::::::::::
    //tool
    private static Combo_fac _instance = null;
    
    private Debug_tracker _t = null;
    
    private Combo_fac()
    {
        this.init_tools();
    }
    
    public static Combo_fac get_instance()
    {
        // Created on the first call; every later call returns the same object.
        if (_instance == null)
        {
            _instance = new Combo_fac();
        }
        return _instance;
    }
    
    private void init_tools()
    {
        this._t = Debug_tracker.get_instance();
    }
    
    //static factory begin (personaki)
    public ArrayList<core.persona.gen_model.Combo_pak> gen_dummy_combos(int PERSONAKI_ID, int EXPLORATION_ID)
    {
        ArrayList<core.persona.gen_model.Combo_pak> combo_s = null;
        int[] crys_id_s = Combo_const.TREE_COMBO_BEGIN.get(PERSONAKI_ID);
        if (crys_id_s != null)
        {
            HashMap<Integer, ArrayList<Cutpad_Const.CUTPAD_TYP>> tree = Combo_const.TREE_COMBO.get(
                    PERSONAKI_ID);
            if (tree != null)
            {
                // Sized to the number of starting ids, so one pack is added per id, in table
                // order.
                combo_s = new ArrayList<>(crys_id_s.length);
                for (Integer crys_pak_id: crys_id_s)
                {
                    // An id absent from the tree map passes a null sequence to the pack.
                    combo_s.add(
                            new core.persona.gen_model.Combo_pak(EXPLORATION_ID,crys_pak_id,tree.get(
                            crys_pak_id)));
                }
            }
        }
        return combo_s;
    }
    
    //static factory begin (personaki)
    public ArrayList<Integer> gen_dummy_light_hit_s(int PERSONAKI_ID)
    {
        // Returns the table's own list, so caller changes alter the table.
        return Combo_const.LIGHT_HIT_TREE.get(PERSONAKI_ID);
    }
    
    //static factory begin (personaki)
    public ArrayList<core.CC.cons.Button_Const.BUTT_data> gen_dummy_cqc_combo_s(int PERSONAKI_ID)
    {
        ArrayList<core.CC.cons.Button_Const.BUTT_data> cqc_cbo_s = null;
        ArrayList<core.CC.cons.Button_Const.BUTT_data> source = Combo_const.TREE_DUMMY_CQC.get(
                PERSONAKI_ID);
        if (source == null)
        {
            cqc_cbo_s = null;
        } else
        {
            // A shallow copy: the list is new but the button entries are shared with the table.
            cqc_cbo_s = new ArrayList<>(source.size());
            for (core.CC.cons.Button_Const.BUTT_data butt:source)
            {
                cqc_cbo_s.add(butt);
            }
        }
        return cqc_cbo_s;
    }
}
