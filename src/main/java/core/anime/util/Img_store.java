/*
 * Caches loaded Image objects by group id so repeated lookups reuse them and a group can be
 * recycled together. get_image sends group 61 and 63 requests to bust and avatar maps that the
 * Image_factory fills one image at a time. Other ids go to whole arrays that load_img_group loads
 * and keeps in _img_map. remove_img_group recycles and drops a cached group, and release_all_img
 * does this for the bust, avatar and every array group.
 */
package core.anime.util;

import core.general.util.Debug_tracker;

import lorbevo.Image_Test;

import factories.Image_factory;

import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;

import obnolia.Image;

public class Img_store {


    ///////////////// SHELL ////////////////////////////////

    private static Img_store _instance = null;

    public static Img_store get_instance() {

        if (_instance == null) _instance = new Img_store();

        return _instance;
    }

    private Img_store() {}


    ////////////////// INSTANCE  //////////////////////



    // image groups by fus id
    private TreeMap<Integer, Image[]> _img_map       = new TreeMap<Integer, Image[]>();
    private Image_factory _img_factory    = Image_factory.get_instance();
    private Debug_tracker _t              = Debug_tracker.get_instance();



    /**
     * Keyed by img_id, unlike _img_map, which is keyed by group id.
     */
    private TreeMap<Integer,Image>    _avat_map      = new TreeMap<Integer,Image>();
    private TreeMap<Integer,Image>    _bust_map      = new TreeMap<Integer,Image>();

    // debug helper for memory logging
    private Image_Test                     _t_img_test    = Image_Test.get_instance();



    public Image get_image(int fus_id, int img_id) {

        Image image = null;

        // Negative ids skip every lookup and the error log, and the method returns null.
        if (fus_id >= 0 && img_id >= 0) // out-of-target detection
        {


            switch (fus_id) {


                // bust images
                case 61: {

                    image = _bust_map.get(img_id);

                    // Only a successful load is cached, so an img_id that fails to load is
                    // requested from the factory again on every call.
                    if (image == null) {

                        image = _img_factory.load_bust(img_id);

                        if (image != null) _bust_map.put(img_id , image);

                    }

                    break;
                }


                // avatar images
                case 63: {

                    image = _avat_map.get(img_id);

                    if (image == null) {

                        image = _img_factory.load_avat(img_id);
                        if (image != null) _avat_map.put(img_id , image);
                    }

                    break;
                }


                default: {


                    Image[] imgs = load_img_group(fus_id);

                    if (imgs != null) {



                        // img_id indexes straight into the loaded array, so get_image(5, 2)
                        // returns the third image of group 5.
                        image = imgs[img_id];

                    }


                    // TODO : out_of_bounds protection

                } // default
            }// switch


            // Reached both when a bust or avatar load fails and when a group array could not be
            // loaded.
            if (image == null) {

                _t.echo_err(this, "no fus_id=" + fus_id + ", img_id=" + img_id);
            }

        }


        return image;
    }


    public Image[] load_img_group(int fus_id) {

        // bust and avatar images are kept in their own maps, not in a group
        Image[] img_group = null;

        switch (fus_id) {


            // Group ids 61 and 63 return null here because their images live in the bust and
            // avatar maps.
            case 61: {

            } break;


            case 63: {

            } break;


            default: {

                img_group = _img_map.get(fus_id);

                if (img_group == null) {


                    img_group = _img_factory.load_images(fus_id);

                    // A null array is not cached, so the next call asks the factory again.
                    if (img_group == null) {

                        _t.echo(this , "Img_group is null, so creating now");
                    }

                    else {

                        _img_map.put(fus_id , img_group);
                    }
                }


            } break;
        }


        return img_group;
    }


    /**
     *
     * @param id
     */
    public void remove_img_group(int id) {



        switch (id) {


            // bust images
            case 61: {

                release_spec_group(this._bust_map);

            } break;


            // avatar images
            case 63: {


                release_spec_group(this._avat_map);

            } break;


            default: {


                // Removing the group before recycling means later lookups reload it instead of
                // getting recycled images.
                Image[] img_s = _img_map.remove(id);


                if (img_s != null) {


                    _t.echo_info(this , "[MEM] LOT released:" + this._t_img_test.debug_val(img_s));

                    for (Image image : img_s) {

                        image.recycle();
                    }
                }


            } break;
        }


    }




    // release single bust / avat group
    private void release_spec_group(TreeMap<Integer,Image> map) {


        // The values view is backed by the map, so the clear afterwards drops the recycled images
        // from the cache.
        Collection<Image> values = map.values();


        // safe guard
        if (values != null) {


            for (Image image : values) {

                _t.echo_info(this , this._t_img_test.debug_release_val(image));

                image.recycle();
            }


            // empty it
            map.clear();
        }


    }



    /**
     * cleaning function for safe memory management for image
     */
    public void release_all_img() {


        // avatar and bust groups first
        this.remove_img_group(63);
        this.remove_img_group(61);

        // normal image


        Set<Integer> keySet = this._img_map.keySet();

        // Keys are copied to an array first because remove_img_group removes entries from _img_map
        // during the loop, which would break iteration over the live key set.
        Integer[] key_s  = keySet.toArray(new Integer[0]);

        for (Integer key : key_s) {


            this.remove_img_group(key);

        }

    }





}
