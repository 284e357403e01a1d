/*
 * Runs a screen on a loop thread that starts in character selection and later switches to a war
 * view, while a background loader reports progress through a Handler. Each cycle calls data_update
 * and then repaint; while _on_loading is set, updates are skipped and paint shows only a looping
 * animation. The handler sets the loading flag on message -1, and on message 4 it enters war mode
 * and then clears the flag. Touch events are routed by the current mode.
 */
package war.exe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import core.anime.model.Onib;
import core.anime.model.Summon;
import core.anime.util.Render_mana;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.model.Dummy;
import core.sys.model.Catch_box;
import core.sys.td.TD_war_load;

import logic.Game_Midlet;

import obnolia.Crys_Thread;
import obnolia.Graphics;

import war.cons.War_const;
import war.menu.Chara_Select;
import war.util.War_Mana;

public class War_main_Canvas extends Crys_Thread{

	private Chara_Select _t_ui_select;

	private War_Mana _mana_war;
	private Catch_box _catchy;
	private TD_war_load _td_war_load;
	private War_const.War_mode _mode;
	private Debug_tracker _t;
	private Summon _summ_loading;
	private Render_mana _mana_render;
	private boolean _on_loading;

	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that constructs
	 * this canvas, so loader messages are handled on that thread, not the loop thread.
	 */
	private Handler _game_handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case -1:
				call_loading();
				break;
			// War mode is set, which includes assigning _mana_war, before loading is cleared, so
			// the first war frame can reach _mana_war.
			case 4:
				activ_war();
				shut_loading();
				break;
			}
			super.handleMessage(msg);
		};
	};

	
	public War_main_Canvas(SurfaceHolder holder, Context context) {
		super(holder, context, "war_main_canvas");
		init_tools();
		init_thread();
		set_mode(War_const.War_mode.DUMMY_SELECT);
		_summ_loading = new Summon();
		_summ_loading.set_anime_info(new Id_pak(75, 2, 0));
		// Needs _mana_render, which init_tools assigns, so init_tools must run first.
		_mana_render.gen_ONIA(null, _summ_loading);
		_t.echo(this, "war canvas start");
	}

	protected void shut_loading() {
		_on_loading=false;
	}

	protected void call_loading() {
		_on_loading=true;
	}

	private void init_thread() {
		_catchy = Catch_box.get_instance();
		_td_war_load = new TD_war_load(_game_handler);
		_td_war_load.start();
	}

	private void init_tools() {
		_t=Debug_tracker.get_instance();
		_mana_render = Render_mana.get_instance();
	}

	private void set_mode(War_const.War_mode mode) {
		_mode = mode;	
		Dummy avt;
		switch (mode){
		case DUMMY_SELECT:
			_t_ui_select = Chara_Select.get_instance();
			break;
		// Requires that _t_ui_select was set by an earlier DUMMY_SELECT call. The selected dummy
		// is read before release(), and its id is then pushed to the shared Catch_box.
		case WAR:
			_t.echo_info(this, "push catchy 2");
			avt= _t_ui_select.get_select_dummy();
			_t.echo_info(this, "push catchy 3");
			_t_ui_select.release();
			_t.echo_info(this, "push catchy 4");
				_catchy.push_war_dummy_id(avt.get_civ_pak().get_DUMMY_id());
			_t.echo_info(this, "push catchy");
			break;
		}
	}

	@Override
	protected void paint(Graphics g) {
		g.setColor(0xFF000000);
		g.fillRect(0, 0, Game_Midlet.SCREEN_WIDTH, Game_Midlet.SCREEN_HEIGHT);

		if(_on_loading){
			// The loading animation is drawn with the screen height as its y position, and
			// summon_play then advances it by one step.
			_mana_render.render_onib_without_update(_summ_loading, g, 
				new Dual(0, Game_Midlet.SCREEN_HEIGHT));
			summon_play(_summ_loading);
		}else	
			switch(_mode){
				case DUMMY_SELECT:
					_t_ui_select.paint(g);
					break;
				case WAR:
					_mana_war.paint(g);
					break;
			}
			

	}

	@Override
	public void run() {
		long time;
		while (_thread_run) {
			time=System.currentTimeMillis();
			data_update();
			repaint();
			time = System.currentTimeMillis()-time;
			// With a cycle of C ms and a frame that took t ms, the thread sleeps C - t. If t >= C,
			// it does not sleep and logs the overrun t - C.
			time = War_const.DEFAULT_THREAD_CYCLE - time;
			if (time > 0)
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			else{
				_t.echo_info(this, "time out:" + -time+ "ms");
			}
		}
	}

	@Override
	protected void data_update() {
		// While loading, neither the selection state nor the war state advances.
		if(! _on_loading)
		switch(_mode){
		case DUMMY_SELECT:
			_t_ui_select.data_update();
			break;
		case WAR:
			_mana_war.data_update();
			break;
		}
		
	}
	
	private void activ_war(){
		_mana_war = War_Mana.get_instance();
		set_mode(War_const.War_mode.WAR);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		switch(_mode){
		case DUMMY_SELECT:
			// A true result from the selection UI starts the war at once.
			if(_t_ui_select.on_down((int)e.getX(), (int)e.getY())){
				activ_war();
				_t.echo(this, "touch down:"+_mode);	
			}
			break;
		case WAR:
			_mana_war.on_down((int)e.getX(), (int)e.getY());
			break;
		}
		return true;
	}

	@Override
	protected void on_release(float x, float y) {
		switch(_mode){
		case WAR:
			_mana_war.on_release((int)x, (int)y);
			break;
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
			switch(_mode){
			case WAR:
				// Only e2's current position is passed on; the distances are not used.
				_mana_war.on_scroll((int)e2.getX(), (int)e2.getY());
				break;
			}
		return true;
	}

	private boolean summon_play(Summon summ_loading) {
		boolean end = false;
		// Each call increments the pulse counter. Once the counter passes its limit, both
		// indicators advance. At the end the indicators are reset and true is returned; otherwise
		// the pulse is reset from the current onib's repeat value. Below the limit, only the NC
		// indicator advances.
		summ_loading.incre_pulse_CT();
		if(summ_loading.get_pulse_CT()>summ_loading.get_pulse_LIMIT()){
			summ_loading.incre_indicator_BOTH();
			if(summ_loading.check_end()){
				summ_loading.init_indicator();
				end=true;
			}
			else {
				Onib onib = summ_loading.get_onib_op();
				summ_loading.set_PULSE(onib.get_repeat());
			}
		}else
			summ_loading.incre_indicator_NC();
		return end;
	}

}
