/*
 * Loads a map from a binary resource named after its id and builds Map, Map_Layer and Map_Cell
 * objects from it, through a lazily created singleton. read_map_IO reads the header, then each
 * layer's cells via read_map_layer_s_IO and read_cell, and finally the terrain grid via
 * read_cell_type_s_IO. These calls must follow the file's byte order exactly. Any IOException is
 * printed, and the method then returns null instead of a map.
 */
package core.map.until;

import core.map.cons.Map_const;
import core.map.model.Map;
import core.map.model.Map_Cell;
import core.map.model.Map_Layer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Map_Factory {
    public static Map_Factory _instance;

    public static Map_Factory get_instance() {
        if (_instance == null) {
            _instance = new Map_Factory();
        }
        return _instance;
    }

    private Map_Factory() {
    }

    /**
     * Drops the singleton, so the next get_instance call builds a new one.
     */
    public static void releaswFactory(){
        _instance = null;
    }
    //读取地图 I/O 操作
    public  final Map read_map_IO(int mapId) {
        String path = "/assets/data/map/" + mapId;
        DataInputStream dis = new DataInputStream(this.getClass().getResourceAsStream(path));
        Map map = null;
        try {
            // Header layout: an int image group, short width and height, byte cell width and
            // height, then short column, row and layer counts, all big-endian as DataInputStream
            // reads them.
            int img_group_id = dis.readInt();
            int width = dis.readShort();
            int height = dis.readShort();
            int cell_width = dis.readByte();
            int cell_height = dis.readByte();
            int col_count = dis.readShort();
            int row_count = dis.readShort();
            int layer_count = dis.readShort();
            ArrayList<Map_Layer> layer_s = new ArrayList<>(layer_count);
            for (int i = 0; i < layer_count; i++) {
                // Each layer takes 3 bytes per cell. For example, 20 by 15 cells is 900 bytes per
                // layer, and all layers come before the terrain grid.
                final Map_Cell[][] cell_table = this.read_map_layer_s_IO(dis, col_count, row_count, cell_width, cell_height, height);
                layer_s.add(new Map_Layer(i, cell_table));
            }
            final Map_const.CELL_TYPE[][] type_s = this.read_cell_type_s_IO(dis, col_count, row_count);

            map = new Map(mapId, width, height, col_count, row_count, layer_s, type_s);
            map.set_img_grp_Id(img_group_id);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private Map_const.CELL_TYPE[][] read_cell_type_s_IO(DataInputStream dis, int col_count, int row_count) throws IOException {
        Map_const.CELL_TYPE[][] type_s = new Map_const.CELL_TYPE[col_count][row_count];
        Map_const.CELL_TYPE[] values = Map_const.CELL_TYPE.values();
        for (int i = 0; i < col_count; i++) {
            for (int j = 0; j < row_count; j++) {
                // Each cell is one signed byte used as a CELL_TYPE ordinal, so it must lie in 0 to
                // 15. Cells are stored column by column, matching the [col][row] array.
                type_s[i][j] = values[dis.readByte()];
            }
        }
        return type_s;
    }

    private Map_Cell[][] read_map_layer_s_IO(DataInputStream dis, int col_count, int row_count, int cell_width, int cell_height, int height) throws IOException {
        Map_Cell[][] cell_table = new Map_Cell[col_count][row_count];
        for (int i = 0; i < col_count; i++) {
            for (int j = 0; j < row_count; j++) {
                final Map_Cell cell = this.read_cell(dis);
                if (cell != null) {
                    cell_table[i][j] = cell;
                }
            }
        }
        return cell_table;
    }

    private Map_Cell read_cell(DataInputStream dis) throws IOException {
        //读取IMG id
        int img_id = dis.readShort();
        //是否阻挡
        boolean block = dis.readBoolean();
        // Both fields are always read so the stream stays aligned. A negative image id gives null,
        // which leaves that grid slot empty.
        return img_id > -1 ? new Map_Cell(img_id, block) : null;
    }


}
