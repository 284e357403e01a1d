/*
 * Builds the cards and units used in battle through one lazily created shared instance.
 * init_sim_card_s picks a project's card set, gives each card a two-layer animation and a hit
 * rectangle, and lays the cards out in a column. check_summon hit-tests those laid-out cards, and
 * update_enable flags each card by its cost. gen_sim_dummy turns unit data into a Dummy that is
 * set up for battle, using the render, summon, factory and dummy managers fetched once when this
 * object is built.
 */
package war.util;

import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.anime.util.Summon_mana;
import core.general.cons.Compute_cons;
import core.general.model.Dual;
import core.persona.cons.Persona_const;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;
import core.persona.util.Dummy_Factory;
import core.persona.util.Dummy_mana;

import java.util.ArrayList;

import model.anime.Rect;

import war.cons.Sim_card_const;
import war.cons.War_const;
import war.gen_model.War_perso_data;
import war.model.Sim_card;

public class Sim_mana {

	private static Sim_mana _instance;

	/**
	 * Per-layer draw offsets and image groups passed to gen_summ_by_img: layer 0 draws at the
	 * default offset and layer 1 is shifted by 7,7, both from image group 74.
	 */
	private static final Dual[] OFFSET_S = {new Dual(), new Dual(7, 7)};
	private static final int[] IMG_GRP_S = {74, 74};

	// summon
	private Render_mana _mana_render = Render_mana.get_instance();
	private Summon_mana _mana_summ = Summon_mana.get_instance();

	// dummy
	private Dummy_Factory _fac_dumm = Dummy_Factory.get_instance();
	private Dummy_mana _mana_dummy = Dummy_mana.get_instance();

	/*-------------------------------------------------------- Constructor --------------------------------------------------------*/
	public static Sim_mana get_instance() {
		if (_instance == null)
			_instance = new Sim_mana();
		return _instance;
	}

	private Sim_mana() {}

	/*-------------------------------------------------------- getters & setters --------------------------------------------------------*/

	/**
	 * 入戦前にsim_cardを読み込む
	 * @param pro_id int
	 * @return ArrayList<Sim_card>
	 */
	public ArrayList<Sim_card> init_sim_card_s(int pro_id) {
		Sim_card[] ori_card_s = null;
		ArrayList<Sim_card> card_s = null;
		// 当該プロジェクトのSim_card一覧をロード
		switch (pro_id) {
			// Only project 46 has a card set; any other pro_id leaves ori_card_s null, so the
			// method returns null rather than an empty list.
			case 46:
				ori_card_s = War_const.FEN_CARD_S;
				break;
			default:
				break;
		}
		//各sim_cardをアニメーション付きで読み込む
		if (ori_card_s != null) {
			card_s = new ArrayList<>(ori_card_s.length);
			for (int i = 0; i < ori_card_s.length; i++) {
				// init_card_anim fills in the object taken from the constant array and returns
				// that same object, so the list holds the array's own cards.
				Sim_card sim_card = init_card_anim(ori_card_s[i]);

				// Cards stack in a column at x 432, 92 apart starting from y 5, so the card at i =
				// 2 sits at y 189.
				sim_card.set_draw_pos(new Dual(432, i * 92 + 5)); // sim_card枠の位置指定

				card_s.add(sim_card);
			}
			return card_s;
		}
		return card_s;

	}

	/** 各sim_cardに対してanimをロード */
	private Sim_card init_card_anim(Sim_card sim_card) {
		int[] img_index_s;
		// Layer 0 always shows the card type's brand; an EMPTY card passes -1 as the second image
		// index instead of its own brand id.
		if (sim_card.get_type() == Sim_card_const.SIM_type.EMPTY)
			img_index_s = new int[]{sim_card.get_type().get_brand_id(), -1};
		else
			img_index_s = new int[]{sim_card.get_type().get_brand_id(), sim_card.get_brand_id()};

		Summon summ = _mana_render.gen_summ_by_img(IMG_GRP_S, img_index_s, OFFSET_S);
		// The rect holds only the summon's size; check_summon combines it with the position later
		// set by set_draw_pos.
		Rect rect = _mana_summ.gen_summ_size(summ);

		sim_card.set_summon(summ);
		sim_card.set_rect(rect);

		return sim_card;
	}

	/** クリック箇所に該当するsim_cardを返す（EMPTYならnull） */
	public Sim_card check_summon(ArrayList<Sim_card> list_card, int x, int y) {
		Sim_card select_card = null;
		for (Sim_card card : list_card) {
			Rect butt_rect = card.get_rect();
			Dual draw_pos = card.get_draw_pos();
			// The hit box is the draw position plus the summon size, so cards must already have
			// gone through init_sim_card_s; the first card that contains the point wins.
			Rect rect = new Rect(draw_pos.get_x(), draw_pos.get_y(), butt_rect.get_w(), butt_rect.get_h());
			if (rect.contains(x, y)) {
				select_card = card;
				break;
			}
		}
		// A click on an EMPTY card counts as no selection.
		if (select_card != null && select_card.get_type() == Sim_card_const.SIM_type.EMPTY)
			select_card = null;
		return select_card;
	}

	/** convert a war_perso_data into a sim_dummy */
	public Dummy gen_sim_dummy(War_perso_data perso_data, int mem_id) {
		// Suites face LEFT and combos are pre-rendered first; side, behaviour, team and member ids
		// and the attack factor are then written, and the move cooldown is reset last.
		Dummy dummy = _fac_dumm.read_war_dummy(perso_data);
		War_pak war_pak = dummy.get_wpak();
		// set suites
		_mana_dummy.setup_5_suites(dummy, Compute_cons.DIR_typ.LEFT);
		// set combos
		_mana_dummy.war_pre_render_combos(dummy);
		// 陣営値追加
		war_pak.set_fside(perso_data.get_fside());
		// behav追加
		war_pak.set_wbehav(perso_data.get_behav());
		// 戦闘team_id追加
		war_pak.set_all_ids(Persona_const.DFT_PLAY_TEAM_ID, mem_id);
		// 武器威力値の設定
		dummy.set_cw_fact(perso_data.get_init_ATK_fact());
		// コマンド待機時間を設定する
		dummy.get_wpak().reset_move_cd();
		return dummy;
	}

	/** judge whether a card is usable or not based on the player's current money */
	public void update_enable(ArrayList<Sim_card> list_card, int money) {
		// A cost equal to the money still enables the card: cost 300 with money 300 gives true,
		// and with money 299 gives false.
		for (Sim_card sim_card : list_card)
			sim_card.set_enable(sim_card.get_cost() <= money);
	}
}
