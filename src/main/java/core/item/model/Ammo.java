/*
 * An ammunition item tied to a gun type id. It has a flag that tells bombshells from bullets, a
 * cost, and a shot modifier. The constructor fixes its main type and image id, and the setters
 * change the other values later.
 */
package core.item.model;

public class Ammo extends Item
{
    private boolean _explosive = false;
    private int _gun_type_id;
    private int _cost;
    private int _shtAddon;

    public Ammo(final int id, final String name, final String info, final String intro, final int gunTypeId)
    {
        // The superclass gets 0 as its fifth argument.
        super(id, name, info, intro, 0);
        _gun_type_id = gunTypeId;
        // Main type 55 is set after the superclass call, so it overrides any value Item sets.
        set_main_type(55);
        // The image id is the item id minus 36; for example, id 40 gives image 4.
        _imgId = id - 36;
    }

    /**
     * The flag is false unless set_bombshell was called, and set_bullet turns it back to false.
     */
    public boolean check_explosive()
    {
        return _explosive;
    }

    public int get_cost()
    {
        return _cost;
    }

    public int get_gun_type_Id()
    {
        return _gun_type_id;
    }

    /**
     * This returns the value stored in _shtAddon, which set_shtFix writes.
     */
    public int get_shtFix()
    {
        return _shtAddon;
    }

    public void set_bombshell()
    {
        _explosive = true;
    }

    public void set_bullet()
    {
        _explosive = false;
    }

    public void set_cost(final int cost)
    {
        _cost = cost;
    }

    public void set_gunId(final int gun_id)
    {
        _gun_type_id = gun_id;
    }

    public void set_shtFix(final int shtFix)
    {
        _shtAddon = shtFix;
    }
}
