/*
 * Plain holder of an index, a type byte and an argument; toString gives for example "index: 3
 * type: 1 arg: 5".
 */
package core.anime.model;

public class Spak {

    public int _index;
    public byte _type;

    public int _arg;

    public Spak(int index, byte type, int arg) {
        this._index = index;
        this._type = type;
        this._arg = arg;
    }

    @Override
    public String toString() {
        String val = "";
        val += "index: " + _index;
        val += " type: " + _type;
        val += " arg: " + _arg;

        return val;
    }
}
