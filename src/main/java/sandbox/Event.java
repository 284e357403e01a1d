/*
 * Holds a sequence of Dialog_Clip objects with a cursor _ind and a byte type tag, and lets callers
 * read the current clip and step through the sequence.
 */
package sandbox;

import core.avg.model.Dialog_Clip;

public class Event {
    //事件实体
    private int _ind;
    private byte _type;
    private Dialog_Clip[] _dClips;

    public Event(Dialog_Clip[] dClips) {
        _dClips = dClips;
    }

    public Dialog_Clip get_cur_dClip(){
        return _dClips[_ind];
    }
    public int get_dial_count(){
        return _dClips.length;
    }
    public void set_type(byte _type){
        this._type=_type;
    }
    public byte get_type(){
        return _type;
    }

    /**
     * Advances the cursor first, then reports whether it is still inside the array; with 3 clips
     * and the cursor at 0, successive calls return true, true, false.
     */
    public boolean next_dial_clip() {
        return (++_ind) < _dClips.length;
    }

    public void set_ind(int ind){
        _ind = ind;
    }
}
