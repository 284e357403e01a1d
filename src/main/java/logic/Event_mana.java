package logic;

import constants.Dialog_const;
import constants.Event_const;

import core.anime.util.Img_store;
import core.display.util.Display_engine;
import core.general.util.Debug_tracker;
import core.menu.model.MenuItem;
import core.menu.until.Menu_Factory;

import obnolia.Graphics;
import obnolia.Image;

import model.anime.Rect;
import model.event.Event;
import model.event.Light_event;
import model.structure.IntList;
import model.structure.OniVector;

public class Event_mana {
	private static Event_mana _instance = null;
	private Debug_tracker _t;
	private Display_engine _d_engine;
	private Menu_Factory _fact_menu;
	private Img_store _store_img;

	private Event _cur_event;

	private boolean _paint = false, _next_dialg = false;
	private Light_event _TEST_dialog_lit_event;
	private Event _ev_dial_opening;
	private OniVector _lit_ev_list_dial_opening;

	private Event _cur_EV;

	private int _test_COUNTER = 0, _event_TYPE;
	private MenuItem[] _top_frame, _bottom_frame;
	private Rect[] _top_rect, _bottom_rect;
	private Image[] _dial_imgs;

	private Event_mana() {
		init_tools();
		init_dial_frame();
		init_dial_rect();
		init_dial_imgs();
	}
	public static Event_mana get_instance() {
		if(_instance == null)
			_instance = new Event_mana();
		return _instance;
	}
	private void init_tools() {
		_d_engine = Display_engine.getInstance();
		_fact_menu = Menu_Factory.get_instance();
		_t = Debug_tracker.get_instance();
		_store_img = Img_store.get_instance();
	}
	private void init_dial_frame() {
	}
	private void init_dial_rect() {
		_top_rect = Dialog_const.RECT_TOP;
		_bottom_rect = Dialog_const.RECT_BOTTOM;
	}
	private void init_dial_imgs() {
	}
	/**sinh ra từ diaglog thường: 1 mặt người, kèm theo 1 đống msg
	 * 1. list mặt người
	 * 2. list các câu thoại, có phân cách '^', khi qua câu sau thì cần 1 lần seq
	 */
	private OniVector generate_light_events(Event dialog_event) {
		OniVector lit_events=  new OniVector();
		//lấy mặt trong drama_actors
		OniVector talking_head_list = generate_talking_heads(dialog_event.get_drama_actors(), true);
		OniVector name_list = generate_talking_heads(dialog_event.get_drama_actors(), false);
		//lấy câu thoại trong full_msg
		OniVector full_msg_list = dialog_event.get_full_msgs();
		//lấy id nút thoại
		IntList dial_pos_list = dialog_event.get_dial_pos_list();

		for(int i = 0; i < full_msg_list.size(); i ++) {
			OniVector echo_msg_list = gather_echo_msg_list(
					(String)full_msg_list.get(i));
			Image talking_head_solo = (Image)talking_head_list.get(i);
			String name_solo = (String)name_list.get(i);
			Light_event lit_event_solo = gen_lit_event_solo(echo_msg_list, 
					talking_head_solo, 
					dial_pos_list.get(i),
					name_solo);
			lit_events.add(lit_event_solo);
		}
		return lit_events;
	}
	/**sinh 1 light_event
	 * */
	private Light_event gen_lit_event_solo(OniVector echo_msg_list,
			Image talking_head, int dial_pos, String name) {
		Light_event lit_event = new Light_event(Event_const.Event_Type.D_COMP);
		lit_event.init_dia_comp(talking_head, echo_msg_list, dial_pos);
		//frame
		lit_event.setup_dial_frame(_top_frame, _bottom_frame);
		//rect
		lit_event.setup_dial_rect(_top_rect, _bottom_rect);
		//img
		lit_event.set_dial_imgs(_dial_imgs);
		//head_name
		lit_event.set_head_name(name);
		return lit_event;
	}
	/**talking head: head_or_name true => head, false => name
	 * - hiện luôn trả về null
	 * */
	private OniVector generate_talking_heads(OniVector drama_actors,
			boolean head_or_name) {
		return null;
	}
	private OniVector gather_echo_msg_list(
			/**list câu full msg, phân cách với nhau bằng '^'*/String full_msg) {
		//danh sách câu thoại
		OniVector msg_list = new OniVector();
		//đếm số msg

		int counter_msg = count_NUMBER_echo_msg(full_msg);
		//lần lượt tách ra dần
		for (int i = 1; i < counter_msg + 1; i ++) {
			String msg_solo = refine_ECHO_msg_solo(full_msg, i);
			msg_list.add(msg_solo);
		}
		return msg_list;
	}
	private String refine_ECHO_msg_solo(String msg, int msg_sequence) {
		int sepa_index = 0, marker = 0;
		for (int i = 0; i < msg_sequence - 1; i ++) {
			marker = sepa_index + 1;
			sepa_index = msg.indexOf("^", marker);
		}
		if (msg_sequence == 1)
			sepa_index = msg.indexOf("^");
		else {
			marker = sepa_index + 1;
			sepa_index = msg.indexOf("^", marker);
		}

		String echo_msg = msg.substring(marker, sepa_index);
		return echo_msg;
	}
	private int count_NUMBER_echo_msg(String msg) {
		int number = 0, sepa_index = 0;
		while (sepa_index >= 0) {
			sepa_index = msg.indexOf("^", sepa_index + 1);
			if (sepa_index > 0)
				number ++;
		}
		return number;
	}
	/**khởi tạo event hiện tại (event 19)
	 * */
	public void init_events() {
		Event ev_solo = gen_event(19);
		set_cur_EV(ev_solo);
	}
	private void init_animana_TOP_BOTTOM() {

	}

	/**DECLs CUSTOM EVENTs*/
	/**event DIALOG*/
	private Event create_dial_event(OniVector drama_actors, 
			IntList dial_pos_list, 
			OniVector full_msg_list) {
		//SETUP animas
		Event dial_event_comp = new Event();
		dial_event_comp.init_dial_event_comp(drama_actors, dial_pos_list, full_msg_list);

		return dial_event_comp;
	}
	/**event ANIMA*/
	private Event create_animas_event(OniVector drama_animas, 
			OniVector drama_sequence,
			boolean loop) {
		//SETUP animas
		Event animas_ev = new Event();
		animas_ev.init_anim_event(drama_animas, drama_sequence);
		animas_ev.set_loop(loop);

		return animas_ev;
	}
	/**main: custom sự kiện dựa theo số thứ tự*/
	public Event gen_event(int ev_number) {
		Event event = null;
		Event ev_solo = null;
		switch (ev_number) {
		case 1:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;
		case 2:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;	
		case 3:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;	
		case 4:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;
		case 5:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;	
		case 6:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;	
		case 7:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;
		case 16:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;
		case 18:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, false);
			break;
		case 8:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, true);
			break;	
		case 9:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, true);
			break;
		case 19:
			ev_solo =  create_animas_event(gen_drama_animas(ev_number), null, true);
			break;
		case 0:
			init_animana_TOP_BOTTOM();
			break;
		case 10://mission 1, chat với tầu c
		case 11://mission 1, lấy  được creat, đưa ulfbeheart
		case 12://mission 1, fen arrived
		case 13://mission 1, đang mang tỷ về
		case 14://mission 1, đã mang xong
		case 15://mission 1, kết thúc
		case 17://mission 1, fen come
		case 20://mission 1, tighfung ko cho lấy
		case 30://M2, gặp aire
		case 32://M2, phi héo sau bomb
		case 35://M2, phi héo khám phá nấp
		case 39://mission 2, Tyrfing người thứ 2 xuất hiện 
			init_animana_TOP_BOTTOM();
			break;
		}
		event = ev_solo;
		return event;
	}
	private OniVector gen_drama_animas(int ev_number) {
		OniVector drama_animas = new OniVector();
		return drama_animas;
	}

	private IntList gen_dial_pos_list(int ev_number) {
		IntList pos_list = new IntList();
		switch (ev_number) {
			case 10://mission 1, chat với tầu c
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				break;
			case 11://mission 1, lấy  được creat, đưa ulfbeheart
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 12://mission 1, fen arrived
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				break;
			case 13://mission 1, đang mang tỷ về
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 14://mission 1, đã mang xong
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 15://mission 1, kết thúc
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 17://mission 1, fen come
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				break;
			case 20://mission 1, tighfung ko cho lấy
				pos_list.add(31);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 30://M2, gặp aire
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 32://M2, 
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 35://M2
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 39://M2
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				break;
			case 0://dialog
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				pos_list.add(32);
				pos_list.add(31);
				break;
		}
		return pos_list;
		
	}
	private OniVector gen_FULL_msg_list(int ev_number) {
		OniVector msg_list = new OniVector();
		String[] msg_table = null;
		switch (ev_number) {
		case 0://khởi đầu game.
			msg_table = Dialog_const.OPENING_CONV;
		break;
		case 10://mission 1,chat với tầu c
			msg_table = Dialog_const.MISSION_ONE_CONV_CHAT_TAU_C;
		break;
		case 11://mission 1, lấy  được creat
			msg_table = Dialog_const.MISSION_ONE_CONV_GOT_CREATURE;
		break;
		case 12://mission 1, fen arrived
			msg_table = Dialog_const.MISSION_ONE_CONV_FEN_ARRIVED;
			break;
		case 13://mission 1, đang mang tỷ về
			msg_table = Dialog_const.MISSION_ONE_CONV_WEAPON_IS_COMING;
			break;
		case 14://mission 1, đã mang xong
			msg_table = Dialog_const.MISSION_ONE_CONV_WEAPON_ARRIVED;
			break;
		case 15://mission 1, kết thúc
			msg_table = Dialog_const.MISSION_ONE_CONV_ENDING;
			break;
		case 17://mission 1, fen come
			msg_table = Dialog_const.MISSION_ONE_VALKY_ARRIVE;
			break;
		case 20: //mission 1, tighfung ko cho lấy
			msg_table = Dialog_const.MISSION_ONE_CONV_WEAPON_GRR;
			break;
		case 30: //M2, gặp aire
			msg_table = Dialog_const.M2_CONV_OPENING;
			break;
		case 32: //M2
			msg_table = Dialog_const.M2_CONV_AFTER_BOMB;
			break;
		case 35://M2
			msg_table = Dialog_const.M2_CONV_ABOUT_STEALTHY;
			break;
		case 39: //M2, Tyrfing dần là người
			msg_table = Dialog_const.M2_CONV_TYRFING_APEAR;
			break;
		}
		for (int i = 0; i < msg_table.length; i ++)
			msg_list.add(msg_table[i]);
		return msg_list;
	}
	/**chuyển sang câu thoại kế tiếp, tắt hiển thị khi hết event*/
	private void api_print_event_dialog(Graphics g, Event ev) {
		if (ev.is_end_of_ev())
			shut_display();
		else {
			if (check_next_diag())
				ev.get_first_lit_and_remove();
			else
				ev.get_first_lit();
			shut_next_diag();
		}
	}
	/**xử lý event theo loại, hiện chỉ có dialog D_COMP*/
	public void api_print_EVENT(Graphics g, Event ev) {
		switch(ev.get_e_type()) {
		case D_COMP:{
			api_print_event_dialog(g, ev);
			break;
		}
		}
	}
	public void api_shut_down_music() {}

	/**chức năng thao tác DIALOG*/	
	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case 42:
			active_next_diag();
			active_display();
			break;
		}
	}
	private boolean check_display() { return _paint; }
	private void active_display() { _paint = true; }
	public void shut_display() { _paint = false; }
	private void active_next_diag() { _next_dialg = true; }
	private void shut_next_diag() { _next_dialg = false; }
	private boolean check_next_diag() { return _next_dialg; }

	private String s_label() {
		return "@Event_mana: ";
	}
/** setter và getter	 */
	public void set_cur_EV(Event _cur_EV) {
		this._cur_EV = _cur_EV;
	}
	public Event get_cur_EV() {
		return _cur_EV;
	}

}
