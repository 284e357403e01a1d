/*
 * Models a consumable item whose optional secondary effects are kept as parallel type and value
 * arrays, sized first and then filled in order.
 */
package core.item.model;

public class Drug extends Item
{
    public boolean _isAll;
    public boolean _isRevive;
    private int _sub_type_counter;
    public int[] sub_types, sub_values;

    public Drug(final int id, final String name, final String s_info, final String intro)
    {
        super(id, name, s_info, intro);
        _fusion_id = 0;
        _imgId = id;
        set_main_type(101);
    }

    public Drug(final int id, final String name, final String sInfo, final String info, final int fuison_id, final int imgId, final int main_type, final int main_value, final int sub_number)
    {
        super(id, name, sInfo, info, fuison_id, imgId, main_type, main_value);
        // With sub_number 0 or less the arrays stay null, so push_sub_data must not be called on
        // such an item.
        if (sub_number > 0) this.setup_sub_funcs(sub_number);
    }

    /**
     * Writes to the next free slot and advances the counter; pushing more entries than
     * setup_sub_funcs sized throws ArrayIndexOutOfBoundsException.
     */
    public void push_sub_data(final int type, final int value)
    {
        sub_types[_sub_type_counter] = type;
        sub_values[_sub_type_counter] = value;
        _sub_type_counter++;
    }

    public void setup_sub_funcs(final int number)
    {
        sub_types = new int[number];
        sub_values = new int[number];
        _sub_type_counter = 0;
    }
}
