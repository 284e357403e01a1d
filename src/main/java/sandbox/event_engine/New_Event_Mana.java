/*
 * Keeps one shared event manager that matches incoming events against waiting events and queues
 * the matches for script execution. fire_event looks up the waiting events by the incoming event's
 * type byte. It keeps those whose conditions all hold against the incoming event's arguments, and
 * moves them from the registry into the fired queue. need_to_run and run then drain that queue.
 * run prefers a pending script; otherwise it loads the script list for the first fired event, and
 * exec_scr takes the head script and sets _lock, which keeps need_to_run false until unlock is
 * called.
 */
package sandbox.event_engine;

import model.structure.OniHashtable;
import model.structure.OniVector;

public class New_Event_Mana{

	/**
	 * Created lazily by the first get_instance call; every later call returns this same object.
	 */
	private static New_Event_Mana _instance;
	
	private OniVector _script_s;
	/**
	 * Maps an event type to an OniVector of New_Event objects still waiting to fire.
	 */
	private OniHashtable _regist_tree;
	private OniVector _fired_event_s;
	/**
	 * Set by exec_scr and cleared only by unlock; while it is true, need_to_run returns false
	 * whatever is queued.
	 */
	public boolean _lock;
	/**
	 * singleton
	 */
	public static New_Event_Mana get_instance(){
		if(_instance==null) {
			_instance = new New_Event_Mana();
		}
		return _instance;
	}
	/**
	 * ctor
	 */
	private New_Event_Mana() {
		_regist_tree  = new OniHashtable(5);
		_fired_event_s = new OniVector(3);
		_script_s = new OniVector(3);
	}
	/**
	 * event触发检查
	 */
	public boolean event_check(){
		return !_fired_event_s.isEmpty();
	}
	/**
	 * 触发事件
	 */
	public void fire_event(New_Event e){
		byte typ = e.get_type();
		OniVector vec = (OniVector)_regist_tree.get(typ);
		/**
		 * 检查event是否被触发
		 */
		OniVector fired_vec = new OniVector();
		if(vec!=null && !vec.isEmpty()){
			int size = vec.size();
			for(int i=0;i<size;i++){
				New_Event source_event = (New_Event)vec.get(i);
				if(is_fired(source_event,e)){
					fired_vec.add(source_event);
				}
			}
		}
		/**
		 * 通知event
		 * 自身删除之
		 * 传递到处理场景中
		 */
		int size = fired_vec.size();
		for(int i=0;i<size;i++){
			New_Event source_event = (New_Event)fired_vec.get(i);
			vec.removeElement(source_event);
			_fired_event_s.add(source_event);
		}
	}
	/**
	 * 根据条件判定
	 */
	private boolean is_fired(New_Event source_event,New_Event e) {
		boolean val = false;
		Event_Condi[] condis = source_event.get_condis();
		int[] args = e.get_args();
		int length = args.length;
		// Conditions pair with arguments by position, and the loop length comes from args, so
		// condis needs at least as many entries. All pairs must hold: with args {5} and condition
		// BIGGER 3, 5>3 passes. With an empty args array the event always fires.
		for(int i=0;i<length;i++){
			Event_Condi condi = condis[i];
			byte typ = condi.get_type();
			int val_r = condi.get_value();
			int val_l = args[i];
			switch(typ){
				case New_Event_Const.EQUAL:
					val = (val_l==val_r);
					break;
				case New_Event_Const.NOT_EQUAL:
					val = (val_l!=val_r);
					break;
				case New_Event_Const.BIGGER:
					val = (val_l>val_r);
					break;
				case New_Event_Const.SMALLER:
					val = (val_l<val_r);
					break;
				case New_Event_Const.EQUAL_OR_BIGGER:
					val = (val_l>=val_r);
					break;
				case New_Event_Const.EQUAL_OR_SMALLER:
					val = (val_l<=val_r);
					break;
				default:
					// 未知条件类型视为满足
					val = true;
					break;
			}
			if(!val){
				return false;
			}
		}
		return true;
	}
	/**
	 * if script need to be run in loop
	 */
	public boolean need_to_run(){
		boolean val = false;
		if(!_lock){
			if(!_script_s.isEmpty()){
				val = true;
			}else if(!_fired_event_s.isEmpty()){
				val = true;
			}
		}
		return val;
	}
	/**
	 * event_mana runs here
	 */
	public void run(){
		/**
		 * 是否有事件等待执行
		 */
		Script scr;
		// When only fired events exist, the first one's script list replaces _script_s and the
		// loop retries, so the next pass picks that list's first script.
		while(true){
			if(!_script_s.isEmpty()){
				scr = (Script)_script_s.firstElement();
				break;
			}else if(!_fired_event_s.isEmpty()){
				New_Event event = (New_Event)_fired_event_s.firstElement();
				int scr_id = event.get_script_id();
				_script_s = load_script_s(scr_id);	
			}else{
				return;
			}
		}
		/**
		 * 执行脚本
		 */
		exec_scr(scr);
	}
	/**
	 * 执行脚本
	 * TODO
	 */
	private void exec_scr(Script scr) {
		// Drops the head script, which is the one run passed in.
		_script_s.removeElementAt(0);
		_lock = true;
		return;
	}
	/**
	 * 读取脚本
	 * TODO
	 */
	private OniVector load_script_s(int scr_id) {
		return null;
	}
	
	public void unlock(){
		_lock = false;
	}
}
