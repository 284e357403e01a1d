/*
 * Turns an animation frame into render objects: convert_frame_onib builds one Onib for the frame,
 * and each fragment becomes an Oni_micro, either directly or through its doll pak when one is
 * attached. The single instance takes its helper managers once at construction.
 */
package core.anime.util;

import android.graphics.Rect;

import constants.general.model.Game_enums;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.anime.model.Oni_micro;
import core.anime.model.Onib;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.general.util.Pos_manager;

import java.util.ArrayList;

public class Onib_mana
{

	private static Onib_mana	_instance	= null;

	public static Onib_mana get_instance()
	{
		// Creates the instance on the first call; later calls return the same object.
		if (_instance == null)
			_instance = new Onib_mana();
		return _instance;
	}

	private Debug_tracker		_t;


	private Pos_manager			_mana_pos;
	private Summon_mana			_mana_summ;

	private Frame_mana			_mana_frame;
	private Doll_Factory		_fac_doll;

	private Onib_mana()
	{
		init_tools();
	}

	private void init_tools()
	{
		_t = Debug_tracker.get_instance();

		_mana_pos = Pos_manager.get_instance();
		_mana_summ = Summon_mana.get_instance();
		_fac_doll = Doll_Factory.get_instance();
		_mana_frame = Frame_mana.get_instance();
	}

	public Oni_micro convert_frag(Frag frag)
	{

		Oni_micro onim = new Oni_micro(frag.get_dis(), frag.get_img_info(), frag.get_trans());

		// The rect takes only the fragment's transformed size. Its position comes from a new Dual,
		// while the fragment offset is passed separately to the constructor.
		Rect rect = _mana_pos.gen_rect(new Dual(), _mana_pos.trans_frag_size(frag));

		onim.set_rect(rect);

		// Plain fragments are marked as belonging to no doll part.
		onim.set_valide_part_id(Render_const.NO_DOLL);

		return onim;
	}

	public Oni_micro convert_dpak(Doll_Pak dpak, Frag frag)
	{
		Oni_micro oni_micro;
		Dual new_pos;
		// Only FRAG_DOLL paks are converted; any other type returns null to the caller.
		if (dpak.get_type() == Render_const.DOLL_typ.FRAG_DOLL)
		{
			// Adds the pak's offset for this fragment's transform to the fragment's own offset.
			new_pos = _mana_pos.adding(frag.get_dis(), dpak.get_dis(frag.get_trans()), Game_enums.COM_typ.NORM);
			oni_micro = new Oni_micro(new_pos, dpak.get_img_info(), frag.get_trans());

			Rect rect = _mana_pos.gen_rect(new Dual(), _mana_pos.trans_frag_size(frag));

			oni_micro.set_rect(rect);

			oni_micro.set_valide_part_id(dpak.get_PART_id());
		}
		else
		{
			_t.echo(this, "YO!! It's NOT done yet, ASK Remy for that. He wrote some notes down already, I saw it. ");
			oni_micro = null;
		}

		return oni_micro;
	}

	private ArrayList<Oni_micro> convert_frame_solo(Frame frame)
	{
		ArrayList<Oni_micro> onim_s = new ArrayList<Oni_micro>(frame.get_frag_s().size());

		// Adds one entry per fragment, in fragment order.
		for (Frag frag : frame.get_frag_s())
		{
			if (frag.get_dpak() == null)
			{
				onim_s.add(convert_frag(frag));
			}
			else
			{
				onim_s.add(convert_dpak(frag.get_dpak(), frag));
			}
		}

		return onim_s;
	}

	public Onib convert_frame_onib(Frame frame)
	{
		Onib onib = new Onib(frame.get_dis(), frame.get_CSOS());
		// Stores one less than the frame's repeat, so 3 becomes 2.
		onib.set_repeat(frame.get_repeat() - 1);
		onib.set_onim_s(convert_frame_solo(frame));
		onib.set_rect(_mana_frame.gen_frame_rect(frame));
		return onib;
	}

}
