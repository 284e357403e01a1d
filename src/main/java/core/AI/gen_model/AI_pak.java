/*
 * Bundles one unit's AI settings: its type, basic mood, field view, the friendly and hostile
 * health-estimate thresholds, combo data, a Micro and the Actpak that holds its current decision.
 * The constructor sets only the type and a fresh empty Actpak, so every other field is null or
 * zero until its setter runs.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons;
import core.persona.cons.Persona_const;

import war.gen_model.Combo_data;

public class AI_pak {
    private AI_cons.AI_mood _basic_mood;
    private Combo_data _combopak;
    private AI_cons.HP_estim _detec_min_friend;
    private AI_cons.HP_estim _detec_min_hostile;

    private int _field_view ;

    private Micro _micro;

    private AI_cons.AI_typ _AI_typ;
    private Actpak _actpak;

    public AI_pak(AI_cons.AI_typ ai_typ){
        _AI_typ =   ai_typ;
        _actpak = new Actpak();
    }

    public AI_cons.AI_typ get_AI_typ(){return _AI_typ;}
    public AI_cons.AI_mood get_basic_mood(){return _basic_mood;}
    public int get_field_view(){return _field_view;}
    public AI_cons.HP_estim get_detec_min_friend(){return _detec_min_friend;}
    public AI_cons.HP_estim get_detec_min_hostile() {return _detec_min_hostile;}
    public Actpak get_actpak() {return _actpak;}
    public Combo_data get_combopak() {return _combopak;}
    public Micro get_micro() {return _micro;}
    public void set_micro(Micro _micro) {this._micro = _micro;}

    public void set_combopak(Combo_data _combopak) {this._combopak = _combopak;}
    public void set_AI_typ(AI_cons.AI_typ _AI_typ) {this._AI_typ = _AI_typ;}
    public void set_basic_mood(AI_cons.AI_mood _basic_mood) {this._basic_mood = _basic_mood;}
    public void set_field_view(int _field_view) {this._field_view = _field_view;}
    public void set_detec_min_friend(AI_cons.HP_estim _detec_min_friend) {this._detec_min_friend = _detec_min_friend;}
    public void set_detec_min_hostile(AI_cons.HP_estim _detec_min_hostile) {this._detec_min_hostile = _detec_min_hostile;}
    /**
     * Afterwards get_actpak returns null and check_empty_actpak throws NullPointerException, and
     * another unit's Actpak.refresh_actpak targeting this one would throw as well.
     */
    public void destroy_actpak(){_actpak = null;}
    public boolean check_empty_actpak(){
        // Empty means the target id still equals the INIT_VICTIM_ID sentinel, as in a new Actpak
        // or after reset_target_id.
        return (_actpak.get_target_id() == Persona_const.INIT_VICTIM_ID);
    }
}
