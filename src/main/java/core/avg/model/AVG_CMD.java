/*
 * Holds one scripted step: a type plus either an int argument or a text message, set by whichever
 * constructor is used, while the other field keeps its default of 0 or null.
 */
package core.avg.model;

import core.avg.cons.AVG_Const.AVG_TYPE;

public class AVG_CMD {
    
	private boolean _auto_run;
    private AVG_TYPE _type;
    private int _arg;
    private String _msg;
    
    public AVG_CMD(AVG_TYPE type, int arg){
        _type = type;
        _arg = arg;
    }
    public AVG_CMD(AVG_TYPE type, String msg){
    	_type = type;
    	_msg = msg;
    }
    public AVG_TYPE get_type() {
        return _type;
    }
    public int get_arg() {
        return _arg;
    }
    public boolean is_auto_run() {
        return _auto_run;
    }
    public String get_msg() {
		return _msg;
	}
}
