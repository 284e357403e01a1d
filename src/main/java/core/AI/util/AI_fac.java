/*
 * Builds AI_pak objects from a proxy id through a lazily created shared factory. gen_AI_pak picks
 * an AI type, mood and field view in a fixed switch, then passes them into a new AI_pak through
 * its setters.
 */
package core.AI.util;

import core.AI.cons.AI_cons;
import core.AI.gen_model.AI_pak;

public class AI_fac {
    public static AI_fac _instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AI_fac get_instance(){
        if (_instance == null)
            _instance = new AI_fac();
        return _instance;
    }

    public AI_pak gen_AI_pak(int proxy_id){
        //---> AI_TYP
        AI_cons.AI_typ ai_typ = null;
        //---> Basic Mood
        AI_cons.AI_mood mood = null;
        //---> Field View
        int field_view = -1;
        // Ids other than 49, 50 and 255 match no case, so the pak gets a null type, a null mood
        // and field view -1. Id 255 also keeps field view at -1.
        switch (proxy_id){
            case 49:{
                ai_typ = AI_cons.AI_typ.LOW_CLAN;
                mood = AI_cons.AI_mood.LAZY;
                field_view = AI_cons.ZMB_FIELD_VIEW;
                break;
            }
            case 50:{
                ai_typ = AI_cons.AI_typ.CLAN;
                mood = AI_cons.AI_mood.HYPER;
                field_view = AI_cons.CRE_FIELD_VIEW;
                break;
            }
            case 255:{
                ai_typ = AI_cons.AI_typ.SOLDIER;
                mood = AI_cons.AI_mood.LAZY;
                break;
            }
        }
        AI_pak apak = new AI_pak(ai_typ);
        apak.set_basic_mood(mood);
        apak.set_field_view(field_view);
        return apak;
    }
}
