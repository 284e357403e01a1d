/*
 * Helpers for building an OniVector of menu entries: getSimples filters an array down to its
 * MenuSimpleItem instances, and addAll appends one vector's elements to another; main only obtains
 * the Menu_Factory instance.
 */
package sandbox;

import core.menu.model.MenuItem;
import core.menu.model.MenuSimpleItem;
import core.menu.until.Menu_Factory;

import model.structure.OniVector;

public class AllSimple {

    /**
     * Appends each element of origin_vec to the end of aim_vec in index order, reading origin_vec
     * by index only.
     */
    public final static void addAll(OniVector origin_vec,OniVector aim_vec){
        int len=origin_vec.size();
        for(int i=0;i<len;i++){
            aim_vec.add(origin_vec.get(i));
        }
    }

    /**
     * Keeps matching items in their array order; an empty array yields an empty vector.
     */
    public final static OniVector getSimples(MenuItem[] items){
        OniVector revec=new OniVector();
        int len=items.length;
        for(int i=0;i<len;i++){
            MenuItem obj=items[i];
            if(obj instanceof MenuSimpleItem){
                revec.add(obj);
            }
        }
        return revec;
    }


    public static void main(String[] args) {
        Menu_Factory mfac=Menu_Factory.get_instance();
    }


}
