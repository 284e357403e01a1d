/*
 * Models a selectable button with a type, a hit rectangle, a draw position and two Summon images.
 * get_summ returns the selected or the standard image according to the selection flag, and buttons
 * sort by draw position.
 */
package core.CC.gen_model;

import core.CC.cons.Button_Const;
import core.anime.model.Summon;
import core.general.model.Dual;

import model.anime.Rect;

public class Oni_Button implements Comparable<Oni_Button>
{
	private boolean			_is_select;
	private Button_Const.BUTT_data		_type;
	private Summon			_std_summ, _select_summ;
	private Rect			_rect;
	private Dual			_draw_pos;

	public Oni_Button(Button_Const.BUTT_data type, Summon std_summ, Summon select_summ, Rect rect, Dual pos)
	{
		_type = type;
		_std_summ = std_summ;
		_select_summ = select_summ;
		_rect = rect;
		// A null pos becomes a new Dual(), so compareTo always has a position to read;
		// set_draw_pos(Dual) stores null as given.
		if (pos == null)
		{
			_draw_pos = new Dual();
		}
		else
		{
			_draw_pos = pos;
		}
	}

	public boolean is_select()
	{
		return _is_select;
	}

	public void set_is_select(boolean b)
	{
		_is_select = b;
	}

	public Summon get_summ()
	{
		return _is_select ? _select_summ : _std_summ;
	}

	public Summon get_select_summ()
	{
		return _select_summ;
	}

	public Rect get_rect()
	{
		return _rect;
	}

	public Button_Const.BUTT_data get_type()
	{
		return _type;
	}

	public Dual get_draw_pos()
	{
		return _draw_pos;
	}

	public void set_type(Button_Const.BUTT_data _type)
	{
		this._type = _type;
	}

	public void set_draw_pos(int x, int y)
	{
		_draw_pos = new Dual(x, y);
	}

	public void set_draw_pos(Dual dual)
	{
		_draw_pos = dual;
	}

	@Override
	public String toString()
	{
		return _type.name() + " " + _is_select;
	}

	@Override
	public int compareTo(Oni_Button another)
	{
		// Sorts ascending by x, then by y. For example, (10,5) against (10,8) gives 0 on x, then 5
		// - 8 = -3, so the first button sorts earlier.
		int val = _draw_pos.get_x() - another.get_draw_pos().get_x();
		if (val == 0)
		{
			val = _draw_pos.get_y() - another.get_draw_pos().get_y();
		}
		return val;
	}

	public void set_rect(Rect rect)
	{
		_rect = rect;
	}
}
