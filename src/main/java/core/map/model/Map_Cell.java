/*
 * Holds one tile of a map layer: its image id, which is never negative when built by Map_Factory,
 * and whether the tile blocks.
 */
package core.map.model;

public class Map_Cell {
    private int _img_id;//图像id
    private boolean _block;//是否阻挡

    public Map_Cell(int _img_id, boolean _block) {
        this._img_id = _img_id;
        this._block = _block;
    }

    public int get_img_id() {
        return _img_id;
    }

    public boolean is_block() {
        return _block;
    }
}
