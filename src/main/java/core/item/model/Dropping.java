/*
 * Holds the experience, gold and item array for one drop, with getters and setters for experience
 * and gold.
 */
package core.item.model;

/**
 * sum of gold, exp and items of a drop
 */
public class Dropping
{
    private int _exp;
    /**
     * Public and not set by either constructor, so it stays null until code assigns it directly.
     */
    public Item[] _items;
    private int _gold;

    /**
     * Experience and gold stay zero with this constructor.
     */
    public Dropping()
    {

    }

    public Dropping(final int exp, final int gold)
    {
        _exp = exp;
        _gold = gold;
    }

    public void set_exp(final int _exp)
    {
        this._exp = _exp;
    }

    public int get_exp()
    {
        return _exp;
    }

    public void set_gold(final int _gold)
    {
        this._gold = _gold;
    }

    public int get_gold()
    {
        return _gold;
    }
}
