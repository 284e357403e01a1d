/*
 * Holds a fact, act and state triple from Persona_const together with a text tag; toString prints
 * the triple but never the tag.
 */
package core.AI.gen_model;

import core.persona.cons.Persona_const;

public class Stapak {

    private String _tag;
    private Persona_const.CW_fact _fact;
    private Persona_const.CW_act _act;
    private Persona_const.CW_state _state;

    public Stapak(Persona_const.CW_fact fact, Persona_const.CW_act act, Persona_const.CW_state state, String tag){
        _fact = fact;
        _act = act;
        _state = state;
        set_state(state, tag);
    }

    public Persona_const.CW_fact get_fact(){return _fact;}
    public Persona_const.CW_state get_state(){return _state;}
    public Persona_const.CW_act get_act(){return  _act;}

    public void set_fact(Persona_const.CW_fact f){
        _fact = f;
    }
    public void set_act(Persona_const.CW_act a){
        _act = a;
    }
    /**
     * Tag and state are replaced together here, which is also how the constructor stores the tag;
     * set_tag changes the tag alone.
     */
    public void set_state(Persona_const.CW_state s, String tag){
        _tag = tag;
        _state= s;
    }

    public String get_tag(){return _tag;}

    /**
     * Output has F=, A= and S= entries, each ending in a semicolon, using each enum's name.
     */
    public String toString(){
        String info = "";
        info += ("F=" + _fact + "; ");
        info += ("A=" + _act + "; ");
        info += ("S=" + _state + ";");

        return  info;
    }

    public void set_tag(String new_tag){
        _tag = new_tag;
    }
}
