/*
 * Wraps one drawing layer's grid of cells, indexed [col][row]. Slots whose stored image id was
 * negative stay null.
 */
package core.map.model;

public class Map_Layer {

    private int _index;
    //列，行
    private final Map_Cell[][] _cell_table;

    public Map_Layer(int _index, Map_Cell[][] map_Cells) {
        this._index = _index;
        this._cell_table = map_Cells;
    }

    public Map_Cell get_cell(int col, int row) {
        return _cell_table[col][row];
    }
}
