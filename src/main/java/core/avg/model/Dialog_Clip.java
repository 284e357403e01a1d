/*
 * Holds one line of dialog, fixed at construction: an avatar index, whether the box sits on top,
 * and the text.
 */
package core.avg.model;

public class Dialog_Clip {

    private boolean _on_top;
    private int _avatar_id;
    private String _content;
    public Dialog_Clip(int avatarInd, boolean onTop, String content){
        _avatar_id = avatarInd;
        _on_top = onTop;
        _content = content;
    }
    public int get_avatarInd() {
        return _avatar_id;
    }
    public boolean is_onTop() {
        return _on_top;
    }
    public String get_content() {
        return _content;
    }

	@Override
	public String toString(){
		String val = "";
		val += "onTop : " + _on_top + "\r\n";
		val += "imgInd : " + _avatar_id + "\r\n";
		val += "content : " + _content + "\r\n";
		return val;
	}

}
