/*
 * An accessory item that extends Item with a set of integer modifiers and a fire-visibility flag.
 * The modifiers cover attack, defence, shot, ammo capacity, penetration, speed, movement and
 * several others. The constructors pass the id and the text fields up to Item, set the inherited
 * fusion id to zero and set a main type. After that, each modifier is only read or written through
 * its own getter and setter; the class holds no rules that tie the values together.
 */
package core.item.model;

public class Acc extends Item
{
    /**
     * Every modifier starts at zero until its setter is called.
     */
    private int _abcFix;
    /**
     * this acc's bullet capacity
     */
    private int _ammoCapa;
    /**
     * attack modifier of this acc
     */
    private int _atkFix;
    /**
     * defend modifier
     */
    private int _defFix;
    private int _enFix;
    private int _leadFix;
    private int _moveFix;
    private int _penetration;
    /**
     * shot modifier
     */
    private int _shtFix;
    private int _shtSpeedFix;
    private int _spdFix;
    private int _supportFix;
    private int _teamFix;
    private int _willFix;
    /**
     * Starts false until set_fireVisiable is called.
     */
    private boolean _fireVisiable;

    public Acc(final int id, final String name, final String sInfo, final String info)
    {
        // The four-argument form delegates with a main type of 58, so both constructors run the
        // same setup.
        this(id, name, sInfo, info, 58);
    }

    public Acc(final int id, final String name, final String sInfo, final String info, final int mainType)
    {
        // The sInfo and info texts go to Item in that order.
        super(id, name, sInfo, info);
        // The fusion id is reset to zero on every accessory, whatever value Item may give it.
        _fusion_id = 0;
        // The main type is applied after the superclass setup, so it overrides any value Item
        // sets.
        set_main_type(mainType);
    }

    public int get_abcFix()
    {
        return _abcFix;
    }

    public int get_ammoCapa()
    {
        return _ammoCapa;
    }

    public int get_atkFix()
    {
        return _atkFix;
    }

    public int get_defFix()
    {
        return _defFix;
    }

    public int get_enFix()
    {
        return _enFix;
    }

    public int get_leadFix()
    {
        return _leadFix;
    }

    public int get_moveFix()
    {
        return _moveFix;
    }

    public int get_penetration()
    {
        return _penetration;
    }

    public int get_shtFix()
    {
        return _shtFix;
    }

    public int get_shtSpeedFix()
    {
        return _shtSpeedFix;
    }

    public int get_spdFix()
    {
        return _spdFix;
    }

    public int get_supportFix()
    {
        return _supportFix;
    }

    public int get_teamFix()
    {
        return _teamFix;
    }

    public int get_willFix()
    {
        return _willFix;
    }

    public boolean is_fireVisiable()
    {
        return _fireVisiable;
    }

    public void set_abcFix(final int _abcFix)
    {
        this._abcFix = _abcFix;
    }

    public void set_ammoCapa(final int _ammoCapa)
    {
        this._ammoCapa = _ammoCapa;
    }

    public void set_atkFix(final int _atkFix)
    {
        this._atkFix = _atkFix;
    }

    public void set_defFix(final int _defFix)
    {
        this._defFix = _defFix;
    }

    public void set_enFix(final int _enFix)
    {
        this._enFix = _enFix;
    }

    public void set_fireVisiable(final boolean _fireVisiable)
    {
        this._fireVisiable = _fireVisiable;
    }

    public void set_leadFix(final int _leadFix)
    {
        this._leadFix = _leadFix;
    }

    public void set_moveFix(final int _moveFix)
    {
        this._moveFix = _moveFix;
    }

    public void set_penetration(final int _penetration)
    {
        this._penetration = _penetration;
    }

    public void set_shtFix(final int _shtFix)
    {
        this._shtFix = _shtFix;
    }

    public void set_shtSpeedFix(final int _shtSpeedFix)
    {
        this._shtSpeedFix = _shtSpeedFix;
    }

    public void set_spdFix(final int _spdFix)
    {
        this._spdFix = _spdFix;
    }

    public void set_supportFix(final int _supportFix)
    {
        this._supportFix = _supportFix;
    }

    public void set_teamFix(final int _teamFix)
    {
        this._teamFix = _teamFix;
    }

    public void set_willFix(final int _willFix)
    {
        this._willFix = _willFix;
    }
}
