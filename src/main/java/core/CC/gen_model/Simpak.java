/*
 * Holds one attack's resolved settings and outcome: pause, range, type, consumed and given
 * amounts, response, hurt and ending enums, a success flag and a store id. The fields are private
 * and reached only through getters and setters, which store values as given with no checks.
 * toString lists every declared field by reflection.
 */
package core.CC.gen_model;

import core.general.model.Dual;
import core.persona.cons.Crys_Pak_Const;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Simpak
{
	private int					_atk_pause;
	/**
	 * This has no initializer, so it stays null until set_atk_range_s is called, and the setter
	 * keeps the caller's list reference rather than a copy.
	 */
	private ArrayList<Dual>		_atk_range_s;
	private Crys_Pak_Const.ATK_TYP				_atk_type;
	private int					_chrono_consum;
	/**
	 * Read through dis_block(), which has no get_ prefix; like _impak_success, it defaults to
	 * false.
	 */
	private boolean				_dis_block;
	private int					_en_consum;
	private Crys_Pak_Const.ENDING_mod			_ending_mod;
	private Crys_Pak_Const.ENEMY_RESPONSE		_enemy_respones;
	private Crys_Pak_Const.HURT_typ			_hurt;
	private Crys_Pak_Const.IMPACT_mod			_impact_mod;
	private boolean				_impak_success;
	private int					_index;
	private int					_pow_given;
	private int					_shake;
	private int					_stm_consum;
	private int					_stm_given;
	private int					_wp_store_id;	

	public boolean dis_block()
	{
		return _dis_block;
	}

	public int get_atk_pause()
	{
		return _atk_pause;
	}

	public Crys_Pak_Const.ATK_TYP get_atk_type()
	{
		return _atk_type;
	}

	public int get_chrono_consum()
	{
		return _chrono_consum;
	}

	public int get_en_consum()
	{
		return _en_consum;
	}

	public Crys_Pak_Const.ENDING_mod get_ending_mod()
	{
		return _ending_mod;
	}

	public Crys_Pak_Const.ENEMY_RESPONSE get_enemy_respones()
	{
		return _enemy_respones;
	}

	public Crys_Pak_Const.IMPACT_mod get_impact_mod()
	{
		return _impact_mod;
	}

	public int get_index()
	{
		return _index;
	}

	public int get_pow_given()
	{
		return _pow_given;
	}

	public int get_shake()
	{
		return _shake;
	}

	public int get_stm_consum()
	{
		return _stm_consum;
	}

	public int get_stm_given()
	{
		return _stm_given;
	}

	public int get_wp_store_id()
	{
		return _wp_store_id;
	}

	public Crys_Pak_Const.HURT_typ get_hurt()
	{
		return _hurt;
	}

	public void set_atk_pause(int _atk_pause)
	{
		this._atk_pause = _atk_pause;
	}

	public void set_atk_type(Crys_Pak_Const.ATK_TYP _atk_type)
	{
		this._atk_type = _atk_type;
	}

	public void set_chrono_consum(int _chrono_consum)
	{
		this._chrono_consum = _chrono_consum;
	}

	public void set_dis_block(boolean dis_block)
	{
		this._dis_block = dis_block;
	}

	public void set_en_consum(int _en_consum)
	{
		this._en_consum = _en_consum;
	}

	public void set_ending_mod(Crys_Pak_Const.ENDING_mod _ending_mod)
	{
		this._ending_mod = _ending_mod;
	}

	public void set_enemy_respones(Crys_Pak_Const.ENEMY_RESPONSE _enemy_respones)
	{
		this._enemy_respones = _enemy_respones;
	}

	public void set_impact_mod(Crys_Pak_Const.IMPACT_mod _impact_mod)
	{
		this._impact_mod = _impact_mod;
	}

	public void set_index(int _index)
	{
		this._index = _index;
	}

	public void set_pow_given(int _pow_given)
	{
		this._pow_given = _pow_given;
	}

	public void set_shake(int _shake)
	{
		this._shake = _shake;
	}

	public void set_stm_consum(int _stm_consum)
	{
		this._stm_consum = _stm_consum;
	}

	public void set_stm_given(int _stm_given)
	{
		this._stm_given = _stm_given;
	}

	public void set_wp_store_id(int _wp_store_id)
	{
		this._wp_store_id = _wp_store_id;
	}

	public void set_hurt(Crys_Pak_Const.HURT_typ _hurt)
	{
		this._hurt = _hurt;
	}

	@Override
	public String toString()
	{
		String val = "[";
		// getDeclaredFields returns this class's own fields, private ones included, and field.get
		// succeeds without setAccessible because the reading code is in the same class. Inherited
		// fields are not listed, and the order is not fixed.
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field field : fields)
		{
			try
			{
				// Each entry ends in ", ", so the result has a separator before the closing
				// bracket, as in "[_atk_pause:0, _atk_range_s:null, ]". If get throws, the whole
				// expression fails before +=, so that field is left out after its stack trace is
				// printed.
				val += field.getName() + ":" + field.get(this) + ", ";
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
		val += "]";
		return val;
	}

	public void set_impak_success(boolean impak_success)
	{
		_impak_success = impak_success;
	}

	public void set_atk_range_s(ArrayList<Dual> atk_range_s)
	{
		_atk_range_s = atk_range_s;
	}

	public boolean get_impak_success()
	{
		return _impak_success;
	}

	public ArrayList<Dual> get_atk_range_s()
	{
		return _atk_range_s;
	}
}
