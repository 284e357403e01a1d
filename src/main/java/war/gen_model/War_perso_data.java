/*
 * Carries one combatant's war setup: a dummy id, a nine-grid position, an initial faction, a field
 * role, an AI behaviour, main and sub wid values and an attacker CD. The constructor fills all of
 * these at once. Each of them then has a plain getter and setter, so the object is a mutable
 * holder that other code reads and changes field by field.
 */
package war.gen_model;

import constants.Pos_const;

import core.AI.cons.AI_cons;
import core.persona.cons.Persona_const;

public class War_perso_data 
{
	/********************************ID********************************/
	private int _medic_CD;
	private int _dummy_id;
	private Pos_const.NINE_GRID _ninesome;
	private Persona_const.CW_fact _init_ATK_fact;
	private Persona_const.Field_role _fside;
	private AI_cons.WAR_behav _behav;
	private int _main_wid;
	private int _sub_wid;
	private int _atker_CD;
	/********************************ID********************************/
	
	/********************************函數********************************/


	public War_perso_data(int dummy_id, Pos_const.NINE_GRID ninesome, Persona_const.CW_fact initATKfact, 
			Persona_const.Field_role fside, AI_cons.WAR_behav behav, int m_wid, int s_wid, int a_cd)
	{
		_dummy_id = dummy_id;
		_ninesome = ninesome;
		_init_ATK_fact = initATKfact;
		_fside = fside;
		_behav = behav;
		_main_wid = m_wid;
		_sub_wid = s_wid;
		_atker_CD = a_cd;
	}

	public int get_dummy_id()
	{
		return _dummy_id;
	}

	public Pos_const.NINE_GRID get_ninesome()
	{
		return _ninesome;
	}

	public Persona_const.CW_fact get_init_ATK_fact()
	{
		return _init_ATK_fact;
	}

	public Persona_const.Field_role get_fside()
	{
		return _fside;
	}

	public AI_cons.WAR_behav get_behav()
	{
		return _behav;
	}

	public int get_atker_CD() {
		return _atker_CD;
	}

	/**
	 * get_wid and set_wid read and write the main wid, the value passed as m_wid to the
	 * constructor.
	 */
	public int get_wid() {return _main_wid;}

	public int get_sub_wid() {return _sub_wid;}

	public void set_sub_wid(int _sub_wid) {
		this._sub_wid = _sub_wid;
	}

	public void set_wid(int _wid) {
		this._main_wid = _wid;
	}

	public void set_atker_CD(int _atker_CD) {
		this._atker_CD = _atker_CD;
	}

	public void set_behav(AI_cons.WAR_behav _behav) {
		this._behav = _behav;
	}

	public void set_fside(Persona_const.Field_role _fside) {
		this._fside = _fside;
	}

	public void set_dummy_id(int _dummy_id) {
		this._dummy_id = _dummy_id;
	}

	public void set_ninesome(Pos_const.NINE_GRID _ninesome) {
		this._ninesome = _ninesome;
	}

	/**
	 * Writes the value that get_init_ATK_fact reads back.
	 */
	public void set_initfact(Persona_const.CW_fact initfact) {
		this._init_ATK_fact = initfact;
	}


	/********************************函數********************************/
}
