/*
 * Holds one combo's id, type and level, and optionally its icon ids and a cooldown counter. The
 * short constructor sets only id, type and level, leaving the icon data and cooldown unset. The
 * long constructor also fills an Id_pak with proxy and self icon ids and builds a Dual cooldown.
 * The icon getters read back through that Id_pak, and the cooldown methods work on the single
 * shared Dual.
 */
package war.gen_model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.persona.cons.Crys_Pak_Const;

public class Combo_data
{
	private int _cid;
	
	/************** Type & level	*******************/
	private Crys_Pak_Const.COMBO_typ _ctype;
	private Crys_Pak_Const.COMBO_lv _clv;
	/************** Type & level	*******************/
	
	private Id_pak _img_info;
	
	/************** COL & CD		*******************/
	private Dual _cool_dowm;// x = current, y = full
	/************** COL & CD		*******************/
	
	/********************************函數********************************/
	
	public Combo_data(int cc_id, Crys_Pak_Const.COMBO_typ ctype, Crys_Pak_Const.COMBO_lv clv)
	{
		_cid = cc_id;
		_ctype = ctype;
		_clv = clv;
	}
	
	public Combo_data(int cc_id, int propxy_img_id, int icon_id, Crys_Pak_Const.COMBO_typ ctype, Crys_Pak_Const.COMBO_lv clv, int combo_cd)
	{
		_cid = cc_id;
		_ctype = ctype;
		_clv = clv;
		_img_info = new Id_pak();
		_img_info.set_proxy_id(propxy_img_id);
		_img_info.set_self_id(icon_id);
		// Current and full both start at combo_cd, so a combo_cd of 5 gives (5, 5).
		_cool_dowm = new Dual(combo_cd, combo_cd);
	}

	public int get_cid()
	{
		return _cid;
	}

	public Crys_Pak_Const.COMBO_typ get_ctype() {return _ctype;}

	public Crys_Pak_Const.COMBO_lv get_clv()
	{
		return _clv;
	}
	
	/***** ICON資料 *****/
	public int get_fus_id()
	{
		return _img_info.get_proxy_id();
	}
	
	public int get_img_id()
	{
		return _img_info.get_self_id();
	}


	public void set_clv(Crys_Pak_Const.COMBO_lv _clv) {
		this._clv = _clv;
	}

	public void set_ctype(Crys_Pak_Const.COMBO_typ _ctype) {
		this._ctype = _ctype;
	}

	@Override
	public String toString() 
	{

		String msg = "CID=" + _cid;
		msg += "; CTYPE=" + _ctype;
		msg += "; META=" + _ctype.get_meta();
		return msg;
	}

	/**
	 * Returns the held Dual itself, so a caller that changes it changes this combo's cooldown.
	 */
	public Dual get_cool_dowm()
	{
		return _cool_dowm;
	}
	
	public void reset_cooldown()
	{
		// Only the current value drops to 0; the full value stays as it was.
		_cool_dowm.set_x(0);
	}
	
	public boolean is_cooldown()
	{
		return _cool_dowm.check_full_or_over();
	}

	/********************************函數********************************/
}
