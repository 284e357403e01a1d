/*
 * Holds one impact's attack settings: model and type, status amounts, resource costs, permission
 * flags, a target range list and an event index. Every field is public and also has a plain getter
 * and setter, so callers may use either, and nothing checks or links the values. toString dumps
 * the public fields by reflection.
 */
package core.CC.gen_model;

import core.general.model.Dual;
import core.persona.cons.Crys_Pak_Const;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Impak
{
	public	Crys_Pak_Const.IMPACT_mod		_atk_model;
	public	Crys_Pak_Const.ATK_TYP			_atk_typ;
	public	int					_blind;
	public	boolean				_can_block, _can_capture, _can_counter, _can_dodge;
	public	int					_chrono;
	public	int					_counter;
	public	int					_critical;
	public	Crys_Pak_Const.CUT_LOC			_cut_loc;
	public	int					_emp;
	/**
	 * The byte fields (_en, _pow, _spend_en, _spend_hp, _spend_stm, _stm, _weapon) hold only -128
	 * to 127, and their setters take a byte, so a caller casting a larger int loses the high bits;
	 * for example (byte) 200 stores -56.
	 */
	public	byte				_en;
	public	Crys_Pak_Const.ENEMY_RESPONSE	_enemy_response;
	public	int					_hard;
	public	int					_paralysis;
	public	int					_poison;
	public	byte				_pow;
	public	int					_shake;
	public	int					_spend_chrono;
	public	byte				_spend_en;
	public	byte				_spend_hp;
	public	int					_spend_sm;
	public	byte				_spend_stm;
	public	byte				_stm;
	public	int					_stun;
	public 	int					_temperature;
	public	Crys_Pak_Const.ENDING_mod		_utm_typ;
	public 	byte 				_weapon;
	/**
	 * Set to false explicitly; the other primitives rely on Java defaults of 0 or false, and the
	 * enum fields stay null until set.
	 */
	public	boolean 			_penetrate = false;

	/**
	 * Both constructors create an empty list, so this is non-null unless set_range(null) is
	 * called. set_range stores the caller's list reference, so later changes made through either
	 * reference are shared.
	 */
	public	ArrayList<Dual>		_range;

	public	int					_ev_index;

	public Impak()
	{
		_range = new ArrayList<Dual>();
	}

	/**
	 * Works like the no-argument constructor but also records the event index, which the other
	 * form leaves at 0.
	 */
	public Impak(int ev_index)
	{
		_ev_index = ev_index;
		_range = new ArrayList<Dual>();
	}

	public Crys_Pak_Const.IMPACT_mod get_atk_model()
	{
		return _atk_model;
	}

	public Crys_Pak_Const.ATK_TYP get_atk_typ()
	{
		return _atk_typ;
	}

	public int get_blind()
	{
		return _blind;
	}

	public int get_chrono()
	{
		return _chrono;
	}

	public int get_counter()
	{
		return _counter;
	}

	public int get_critical()
	{
		return _critical;
	}

	public Crys_Pak_Const.CUT_LOC get_cut_loc()
	{
		return _cut_loc;
	}

	public int get_emp()
	{
		return _emp;
	}

	public byte get_en()
	{
		return _en;
	}

	public Crys_Pak_Const.ENEMY_RESPONSE get_enemy_response()
	{
		return _enemy_response;
	}

	public int get_ev_index()
	{
		return _ev_index;
	}

	public int get_hard()
	{
		return _hard;
	}

	public int get_paralysis()
	{
		return _paralysis;
	}

	public int get_poison()
	{
		return _poison;
	}

	public byte get_pow()
	{
		return _pow;
	}

	public int get_shake()
	{
		return _shake;
	}

	public int get_spend_chrono()
	{
		return _spend_chrono;
	}

	public byte get_spend_en()
	{
		return _spend_en;
	}

	public byte get_spend_hp()
	{
		return _spend_hp;
	}

	public int get_spend_sm()
	{
		return _spend_sm;
	}

	public byte get_spend_stm()
	{
		return _spend_stm;
	}

	public byte get_stm()
	{
		return _stm;
	}

	public int get_stun()
	{
		return _stun;
	}

	public int get_temperature()
	{
		return _temperature;
	}

	public Crys_Pak_Const.ENDING_mod get_utm_typ()
	{
		return _utm_typ;
	}

	public byte get_weapon()
	{
		return _weapon;
	}

	public boolean is_can_block()
	{
		return _can_block;
	}

	public boolean is_can_capture()
	{
		return _can_capture;
	}

	public boolean is_can_counter()
	{
		return _can_counter;
	}

	public boolean is_can_dodge()
	{
		return _can_dodge;
	}

	public void set_atk_model(Crys_Pak_Const.IMPACT_mod _atk_model)
	{
		this._atk_model = _atk_model;
	}

	public void set_atk_typ(Crys_Pak_Const.ATK_TYP _atk_typ)
	{
		this._atk_typ = _atk_typ;
	}

	public void set_blind(int _blind)
	{
		this._blind = _blind;
	}

	public void set_can_block(boolean _can_block)
	{
		this._can_block = _can_block;
	}

	public void set_can_capture(boolean _can_capture)
	{
		this._can_capture = _can_capture;
	}

	public void set_can_counter(boolean _can_counter)
	{
		this._can_counter = _can_counter;
	}

	public void set_can_dodge(boolean _can_dodge)
	{
		this._can_dodge = _can_dodge;
	}

	public void set_chrono(int _chrono)
	{
		this._chrono = _chrono;
	}

	public void set_counter(int _counter)
	{
		this._counter = _counter;
	}

	public void set_critical(int _critical)
	{
		this._critical = _critical;
	}

	public void set_cut_loc(Crys_Pak_Const.CUT_LOC _cut_loc)
	{
		this._cut_loc = _cut_loc;
	}

	public void set_emp(int _emp)
	{
		this._emp = _emp;
	}

	public void set_en(byte _en)
	{
		this._en = _en;
	}

	public void set_enemy_response(Crys_Pak_Const.ENEMY_RESPONSE _enemy_response)
	{
		this._enemy_response = _enemy_response;
	}

	public void set_ev_index(int _ev_index)
	{
		this._ev_index = _ev_index;
	}

	public void set_hard(int _hard)
	{
		this._hard = _hard;
	}

	public void set_paralysis(int _paralysis)
	{
		this._paralysis = _paralysis;
	}

	public void set_poison(int _poison)
	{
		this._poison = _poison;
	}

	public void set_pow(byte _pow)
	{
		this._pow = _pow;
	}

	public void set_shake(int _shake)
	{
		this._shake = _shake;
	}

	public void set_spend_chrono(int _spend_chrono)
	{
		this._spend_chrono = _spend_chrono;
	}

	public void set_spend_en(byte _spend_en)
	{
		this._spend_en = _spend_en;
	}

	public void set_spend_hp(byte _spend_hp)
	{
		this._spend_hp = _spend_hp;
	}

	public void set_spend_sm(int _spend_sm)
	{
		this._spend_sm = _spend_sm;
	}

	public void set_spend_stm(byte _spend_stm)
	{
		this._spend_stm = _spend_stm;
	}

	public void set_stm(byte _stm)
	{
		this._stm = _stm;
	}

	public void set_stun(int _stun)
	{
		this._stun = _stun;
	}

	public void set_temperature(int _temperature)
	{
		this._temperature = _temperature;
	}

	public void set_utm_typ(Crys_Pak_Const.ENDING_mod _utm_typ)
	{
		this._utm_typ = _utm_typ;
	}

	public void set_weapon(byte _weapon)
	{
		this._weapon = _weapon;
	}

	public boolean is_penetrate() {
		return _penetrate;
	}

	public void set_penetrate(boolean b) {
		this._penetrate = b;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this Impak.
	 */
	public ArrayList<Dual> get_range()
	{
		return _range;
	}

	public void set_range(ArrayList<Dual> range)
	{
		_range = range;
	}

	@Override
	public String toString()
	{
		String val = "";

		// getFields returns only public fields, including any inherited public ones; every field
		// here is public, so all of them appear, in an order the reflection API does not fix.
		Field[] fields = getClass().getFields();
		for (Field field : fields)
		{
			try
			{
				// The name is appended before the value is read, so if get throws, the output
				// keeps "name: " with no value or line break, and the next field follows on the
				// same line. The loop keeps going after printing the stack trace.
				val = val + field.getName() + ": ";
				val = val + String.valueOf(field.get(this)) + "\r\n";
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

		return val;
	}
}
