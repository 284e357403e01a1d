/*
 * Records one unit's current offensive choice: who acts, whom it targets and the
 * AI_OFFENSE_decision, plus grace and aggressor ids. Every id starts at the INIT_VICTIM_ID
 * sentinel, which AI_pak reads as no target. refresh_actpak also writes the actor id into the
 * victim's own Actpak as its aggressor, so two units' packs become linked by id.
 */
package core.AI.gen_model;

import core.AI.cons.AI_cons;
import core.persona.cons.Persona_const;
import core.persona.model.Dummy;

public class Actpak{

    private int _actor_id = Persona_const.INIT_VICTIM_ID;
    private int _target_id = Persona_const.INIT_VICTIM_ID;

    private int _grace_id = Persona_const.INIT_VICTIM_ID;
    private int _aggre_id = Persona_const.INIT_VICTIM_ID;

    private AI_cons.AI_OFFENSE_decision _decision;

    public Actpak(){
        _decision = AI_cons.AI_OFFENSE_decision.NONO;
    }

    /**
     * Unlike refresh_actpak, this does not set the target's aggressor id; a null actor throws,
     * while a null target leaves the sentinel.
     */
    public Actpak(Dummy actor, Dummy target, AI_cons.AI_OFFENSE_decision decision){
        _actor_id = actor.get_wpak().get_member_id();
        if(target != null )
            _target_id = target.get_wpak().get_member_id();
        else
            _target_id = Persona_const.INIT_VICTIM_ID;
        _decision = decision;
    }

    public void refresh_actpak(Dummy me, Dummy victim, AI_cons.AI_OFFENSE_decision decision){
        _actor_id = me.get_wpak().get_member_id();
        if(victim != null ) {
            set_target_id(victim.get_wpak().get_member_id());

            // Back-link so the victim knows who targets it; this needs the victim's actpak to
            // still exist, since destroy_actpak sets it to null.
            victim.get_aipk().get_actpak().set_aggre_id(_actor_id);

        }
        else
            _target_id = Persona_const.INIT_VICTIM_ID;
        _decision = decision;
    }

    public AI_cons.AI_OFFENSE_decision get_decision() {
        return _decision;
    }

    public int get_actor_id() {return _actor_id;}
    public int get_target_id() {return _target_id;}
    public int get_grace_id() {return _grace_id;}
    public int get_aggre_id() {return _aggre_id;}

    /**
     * Grace and aggressor ids are left as they are.
     */
    public void reset_target_id() {
        set_target_id(Persona_const.INIT_VICTIM_ID);
    }

    public void set_aggre_id(int _aggre_id) {this._aggre_id = _aggre_id;}
    public void set_grace_id(int grace_id) {_grace_id = grace_id;}
    public void set_actor_id(int _actor_id) {this._actor_id = _actor_id;}
    public void set_target_id(int _target_id) {this._target_id = _target_id;}
    public void set_decision(AI_cons.AI_OFFENSE_decision _decision) {this._decision = _decision;}

    public String debug_war(){
        String content = "";
        content += (_decision + " @ ");
        return content;
    }
}
