/*
 * Holds a mutable triple of battle fact, act and state values. The no-argument constructor starts
 * each part at its NONO_* value rather than null, while the three-argument form stores whatever it
 * is given.
 */
package core.CC.gen_model;

import core.persona.cons.Persona_const;

public class SM_pak
{
	private Persona_const.BATTLE_fact		_fact;
	private Persona_const.BATTLE_act		_act;
	private Persona_const.BATTLE_state	_state;

	public SM_pak(Persona_const.BATTLE_fact fact, Persona_const.BATTLE_act act, Persona_const.BATTLE_state state)
	{
		_fact = fact;
		_act = act;
		_state = state;
	}

	public SM_pak()
	{
		_fact = Persona_const.BATTLE_fact.NONO_FACT;
		_act = Persona_const.BATTLE_act.NONO_ACT;
		_state = Persona_const.BATTLE_state.NONO_STATE;
	}

	public Persona_const.BATTLE_fact get_fact()
	{
		return _fact;
	}

	public Persona_const.BATTLE_act get_act()
	{
		return _act;
	}

	public Persona_const.BATTLE_state get_state()
	{
		return _state;
	}

	public void set_act(Persona_const.BATTLE_act _act)
	{
		this._act = _act;
	}

	public void set_fact(Persona_const.BATTLE_fact _fact)
	{
		this._fact = _fact;
	}

	public void set_state(Persona_const.BATTLE_state _state)
	{
		this._state = _state;
	}
}
