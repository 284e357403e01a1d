/*
 * Holds one loaded map as Map_Factory read it: its size, its column and row counts, an image group
 * id set after construction, its drawing layers and a terrain grid. Cell lookups index [col][row]
 * and do no range checks, so an index out of range throws ArrayIndexOutOfBoundsException.
 */
package core.map.model;

import core.map.cons.Map_const;

import java.util.ArrayList;

public class Map {
    private int _img_grp_Id;
    private int _id;//地图id
    private int _width;
    private int _height;
    private int _col_count;//列数
    private int _row_count;//行数
    /**
     * Indexed [col][row]. Map_Factory fills every entry from a type byte, so no entry is null
     * after a successful load.
     */
    private Map_const.CELL_TYPE[][] _cell_type_s;//格子类型
    private ArrayList<Map_Layer> _layer_s;//图层

    public ArrayList<Map_Layer> get_layer_s() {
        return _layer_s;
    }

    public Map(int mapId, int w, int h, int c, int r, ArrayList<Map_Layer> layer_s, Map_const.CELL_TYPE[][] type_s) {
        this._id = mapId;
        this._width = w;
        this._height = h;
        this._col_count = c;
        this._row_count = r;
        this._cell_type_s = type_s;
        this._layer_s = layer_s;
    }

    public int get_row_count() {
        return _row_count;
    }

    public int get_col_count() {
        return _col_count;
    }


    public int get_img_grp_Id() {
        return _img_grp_Id;
    }

    /**
     * This is not a constructor argument; read_map_IO sets it immediately after building the map.
     */
    public void set_img_grp_Id(int _img_grp_Id) {
        this._img_grp_Id = _img_grp_Id;
    }

    public Map_const.CELL_TYPE get_cell_type(int col, int row) {
        return _cell_type_s[col][row];
    }

    public int get_layer_count() {
        return _layer_s.size();
    }

    public int get_width() {
        return _width;
    }

    public int get_height() {
        return _height;
    }

    public Map_Layer get_layer(int layer) {
        return _layer_s.get(layer);
    }

    public int get_id() {
        return _id;
    }

}
