/*
 * Holds the ordered list of Onib sub-bundles of one animation, together with a real size and a
 * freeze index set by whoever builds it.
 */
package core.anime.model;

import java.util.ArrayList;

public class Onia {

    /**
     * This struct is to contain onib-s
     */

    private int _SUITE_freez_index;

    public ArrayList<Onib> get_onib_s() {
        return _onib_s;
    }


    public int get_onib_size() {
        return _onib_s.size();
    }

    public int get_SUITE_real_size() {
        return _SUITE_real_size;
    }

    /**
     * Returns the value stored by set_SUITE_freez_index.
     */
    public int get_SUITE_marker_index() {
        return _SUITE_freez_index;
    }

    private int _SUITE_real_size;


    /**
     * list of sub-bundle to be execute
     */

    private ArrayList<Onib> _onib_s;

    public Onia() {
        _onib_s = new ArrayList<>();
    }

    /**
     * Bounds-checked lookup: an index below 0 or at or past the list size, such as 3 for a list of
     * 3, gives null instead of throwing.
     */
    public Onib get_onib_at(int index) {
        if (index > -1 && index < _onib_s.size())
            return _onib_s.get(index);
        else return null;
    }


    public void set_onib_s(ArrayList<Onib> onib_s) {
        this._onib_s = onib_s;
    }

    public void set_SUITE_real_size(int _SUITE_real_size) {
        this._SUITE_real_size = _SUITE_real_size;
    }

    public void set_SUITE_freez_index(int SUITE_freez_index) {
        this._SUITE_freez_index = SUITE_freez_index;
    }

}
