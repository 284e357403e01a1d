/*
 * Groups, matches and rewrites the doll packs (Doll_Pak) carried by a frame's fragments. A
 * singleton, created on first use, holds a debug tracker and a doll factory. gen_FINAL_store nests
 * packs by store id, then part id, then brand id, and wraps each part level in a Doll_Part. The
 * gather helpers filter ids, and several helpers use TreeMaps to drop duplicates, so their id
 * lists come out in ascending order. Other helpers build Id_pak triples from packs and match them,
 * and replace_Dpaks overwrites matching packs in place with values from packs loaded through the
 * factory.
 */
package core.anime.util;

import core.anime.cons.Render_const.RENDER_cmd;
import core.anime.model.Doll_Pak;
import core.anime.model.Doll_Part;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.cons.Persona_const.IDP_typ;

import java.util.ArrayList;
import java.util.TreeMap;

public class Doll_mana {

    // Supremacy of doll system over frame



    private Doll_Factory _fact_doll;

    private Debug_tracker _t;

    //////////////////////// BASIC

    private static Doll_mana _instance;

    /**
     * Returns the shared instance, building it only on the first call, so init_tools runs once and
     * every caller shares the same tracker and factory.
     */
    public static Doll_mana get_instance() {

        if (_instance == null) _instance = new Doll_mana();


        return _instance;
    }

    private Doll_mana() {

        init_tools();
    }

    /**
     * The debug methods and replace_Dpaks_SOLO dereference these two fields, so they must be set
     * here before any of those methods is called.
     */
    private void init_tools() {

        _t          = Debug_tracker.get_instance();
        _fact_doll  = Doll_Factory.get_instance();
    }



    ///////////////////////   IDENTIFY IDP with real IDP of a doll from loaded frame


    ///////////////////////////// MAIN SECTION

    // true when the store id matches the parent id or the brand id matches the proxy id
    public boolean equals_dpak_ipak_DUAL(Doll_Pak dpak, Id_pak ipak) {

        return dpak.get_STORE_id() == ipak.get_parent_id()
                ||
                dpak.get_BRAND_id() == ipak.get_proxy_id();

    }

    public void debug_DPAK_in_frame(Frame frame) {

        ArrayList<Doll_Pak> dpak_s = this.gather_dpak_s(frame);

        _t.echo(this , "frame=" + frame.get_self_id() + ", doll_size=" + dpak_s.size());

    }


    public void debug_dpaks_SORTINGID(ArrayList<Doll_Pak> dpak_s) {

        for (Doll_Pak dpak : dpak_s) {


            _t.echo(this , "dpak.sorting=" + dpak.get_SORTING_id());
        }

    }


    /**
     * A new list is put into the map only the first time a brand id appears; later packs with that
     * brand are appended to the existing list in place, and adding the same pack twice keeps both
     * entries.
     */
    public void push_dpak(Doll_Part doll_g , Doll_Pak dpak) {

        TreeMap<Integer , ArrayList<Doll_Pak>> dpak_t = doll_g.get_dpak_t();

        int brand_id = dpak.get_BRAND_id();

        ArrayList<Doll_Pak> dpak_s_brand;



        if (dpak_t.containsKey(brand_id)) {
            dpak_s_brand = dpak_t.get(dpak.get_BRAND_id());

            dpak_s_brand.add(dpak);
        }

        else
        {

            dpak_s_brand = new ArrayList<>();
            dpak_s_brand.add(dpak);
            dpak_t.put(brand_id , dpak_s_brand);
        }



    }



    /**
     * gather BRAND / PART / STORE based on anime_cons
     * ALL in one. based on GROUP
     *
     * @param dpak_s
     * @return
     */
    public ArrayList<Integer> gather_all_PART_STORE_id(ArrayList<Doll_Pak> dpak_s , RENDER_cmd cmd) {

        // The TreeMap acts as an ordered set: its values are unused placeholders, and only the
        // sorted, unique keys are returned. For example, store ids 5, 2, 5 give [2, 5].
        TreeMap<Integer,Integer> tempo   = new TreeMap<>();
        ArrayList<Integer>   res     = new ArrayList<>();


        // If cmd is none of the three gather values, key keeps this starting value, so a non-empty
        // list yields [-124] and an empty list yields [].
        int key = -124;

        for (Doll_Pak dpak : dpak_s) {

            switch (cmd) {


                case GATHER_STORE: {

                    key = dpak.get_STORE_id();

                } break;


                case GATHER_PART: {


                    key = dpak.get_PART_id();

                } break;


                case GATHER_BRAND: {

                    key = dpak.get_BRAND_id();

                } break;
            }

            if (!tempo.containsKey(key)) {

                tempo.put(key, 0);
            }
        }

        // back to array

        res.addAll(tempo.keySet());
        return res;
    }


    /**
     * gather / store / part / brand  depending on the cmd
     * @param dpak_s
     * @param id
     * @param cmd
     * @return
     */
    public ArrayList<Doll_Pak> gather_D_PAKS(ArrayList<Doll_Pak> dpak_s , int id , RENDER_cmd cmd) {

        // Keeps the input order of the packs whose selected id equals id. As above, a cmd outside
        // the three cases leaves to_compare at -124, so only id -124 would match.
        ArrayList<Doll_Pak> res = new ArrayList<>();
        int to_compare = -124;

        for (Doll_Pak dpak : dpak_s) {

            switch (cmd) {

                case GATHER_STORE: {

                    to_compare = dpak.get_STORE_id();

                } break;

                case GATHER_PART: {

                    to_compare = dpak.get_PART_id();

                } break;


                case GATHER_BRAND: {

                    to_compare = dpak.get_BRAND_id();
                } break;
            }

            if (to_compare == id) {

                res.add(dpak);

            }

        }

        return res;

    }


    /**
     * Any cmd other than the three gather values leaves cmd_execute null, and switching on a null
     * enum in gather_all_PART_STORE_id throws NullPointerException once dpak_s has at least one
     * element.
     */
    public TreeMap<Integer,ArrayList<Doll_Pak>> gen_D_TREE(ArrayList<Doll_Pak> dpak_s , RENDER_cmd cmd) {

        RENDER_cmd cmd_execute = null;


        switch (cmd) {

            case GATHER_STORE: {

                cmd_execute = RENDER_cmd.GATHER_STORE ;

            } break;

            case GATHER_PART: {

                cmd_execute = RENDER_cmd.GATHER_PART ;

            } break;

            case GATHER_BRAND: {

                cmd_execute = RENDER_cmd.GATHER_BRAND ;

            } break;
        }


        // store , Part, brand

        ArrayList<Integer> id_s = gather_all_PART_STORE_id(dpak_s , cmd_execute);



        // Maps each distinct id to the packs that carry it. The full list is rescanned once per
        // id, so the work grows with ids times packs. For example, brands [4, 1, 4] give {1: [p1],
        // 4: [p0, p2]}.
        TreeMap<Integer , ArrayList<Doll_Pak>> raw = new TreeMap<>();

        for (Integer key_id : id_s) {

            raw.put(key_id , gather_D_PAKS(dpak_s , key_id , cmd_execute));
        }

        return raw;
    }



    /**
     * generate level 2 tree. with "BRAND" value selected as its corresponding value
     * @param raw_lv_one "store" based raw  / treemap
     * @return  tree that's got  other branding  to be combined all together
     *
     * this raw_lv_2 will be selected based on PART value !!! to be aggregated.
     */
    public TreeMap<Integer , TreeMap<Integer,ArrayList<Doll_Pak>>> gen_LV2_raw_Tree(TreeMap<Integer,ArrayList<Doll_Pak>> raw_lv_one) {

        // Each store key maps to a part-keyed tree built from that store's packs. Lists produced
        // by gen_D_TREE are never empty, since every key came from at least one pack, so the
        // isEmpty check skips only lists that were built elsewhere.
        TreeMap<Integer , TreeMap<Integer,ArrayList<Doll_Pak>>> raw_lv_two = new TreeMap<>();

        //iterate
        for (Integer store_id : raw_lv_one.keySet()) {

            ArrayList<Doll_Pak> lv_one_solo = raw_lv_one.get(store_id);


            if (!lv_one_solo.isEmpty()) {

                TreeMap<Integer, ArrayList<Doll_Pak>> lv2_solo = gen_D_TREE(lv_one_solo, RENDER_cmd.GATHER_PART);   // PART

                raw_lv_two.put(store_id, lv2_solo);
            }



        }


        return raw_lv_two;
    }


    /**
     * Returns the first pack of the lowest brand key whose list is non-empty. It returns null when
     * the map is empty or when every list is empty.
     */
    public Doll_Pak get_sample(Doll_Part group) {

        Doll_Pak pak;

        TreeMap<Integer,ArrayList<Doll_Pak>> dpak_t = group.get_dpak_t();

        // loop

        for (Integer brand_key : dpak_t.keySet()) {

            ArrayList<Doll_Pak> sample_list = group.get_dpak_t().get(brand_key);

            if (!sample_list.isEmpty()) {

                pak = sample_list.get(0);

                return pak;
            }
        }

        return null;
    }


    /**
     * main function to generate store for output display
     * @param dpak_s
     * @return
     */
    public TreeMap<Integer , TreeMap<Integer,Doll_Part>> gen_FINAL_store(ArrayList<Doll_Pak> dpak_s) {

        // Result shape: store id, then part id, then a Doll_Part whose tree maps brand id to
        // packs. For example, packs (store 1, part 2, brand 7), (1, 2, 8) and (1, 3, 7) give {1:
        // {2: Part(2){7: [a], 8: [b]}, 3: Part(3){7: [c]}}}.
        TreeMap<Integer, TreeMap<Integer,Doll_Part>> store = new TreeMap<>();


        // root store

        TreeMap<Integer,ArrayList<Doll_Pak>>  lv_1_raw         = gen_D_TREE(dpak_s , RENDER_cmd.GATHER_STORE);
        TreeMap<Integer,TreeMap<Integer,ArrayList<Doll_Pak>>> lv_2_raw = gen_LV2_raw_Tree(lv_1_raw);



        // generate proxy unit
        for (Integer store_key : lv_2_raw.keySet()) {


            // lv 2 solo
            TreeMap<Integer,ArrayList<Doll_Pak>> lv2_solo       = lv_2_raw.get(store_key);
            TreeMap<Integer,Doll_Part>           new_lv2_solo   = new TreeMap<>();

            for (Integer part_key : lv2_solo.keySet()) {


                // lv3 solo
                ArrayList<Doll_Pak> lv3_solo = lv2_solo.get(part_key);


                // generate lv 3 raw
                TreeMap<Integer , ArrayList<Doll_Pak>> lv4_solo = gen_D_TREE(lv3_solo , RENDER_cmd.GATHER_BRAND);


                // generate LV3_GROUP_FORM !!!!!!!
                Doll_Part lv3_GROUP_FORM = new Doll_Part(part_key);
                lv3_GROUP_FORM.set_dpak_t(lv4_solo);


                // new lv_2_group insert  / sample based
                new_lv2_solo.put(part_key , lv3_GROUP_FORM);

            }


            // lv3 replace
            store.put(store_key , new_lv2_solo);
        }


        return store;
    }


    /**
     * Follows the order of get_frag_s and skips fragments that have no pack, so the list can be
     * shorter than the fragment list.
     */
    public ArrayList<Doll_Pak> gather_dpak_s(Frame frame) {

        ArrayList<Doll_Pak> dpak_s = new ArrayList<>();

        //gather loaded frame
        for (Frag frag : frame.get_frag_s()) {


            if (frag.get_dpak()!=null) {

                dpak_s.add(frag.get_dpak());
            }


        }


        return dpak_s;
    }



    public ArrayList<Id_pak> collect_idp_s(Frame frame) {

        ArrayList<Id_pak> idp_s = new ArrayList<>();
        // Duplicates are dropped by Id_pak ordering in the TreeMap, so two triples count as the
        // same only when that ordering compares them as equal. The values stored are unused nulls.
        TreeMap<Id_pak,Integer> tempo = new TreeMap<>();

        // step 1
        ArrayList<Doll_Pak> dpak_s = gather_dpak_s(frame);


        // step 2
        Id_pak idp;

        for (Doll_Pak solo : dpak_s) {


            // Each pack maps store to parent, part to proxy and brand to self.
            idp = new Id_pak();

            idp.set_parent_id(solo.get_STORE_id());
            idp.set_proxy_id(solo.get_PART_id());
            idp.set_self_id(solo.get_BRAND_id());

            if (!tempo.containsKey(idp)) {

                tempo.put(idp , null);
            }


        }


        // step 3
        idp_s.addAll(tempo.keySet());


        return idp_s;
    }


    /**
     * Returns each part id once, in ascending order.
     */
    private ArrayList<Integer> collect_part_IDs(ArrayList<Doll_Pak> dpaks) {


        ArrayList<Integer> part_ID_s = new ArrayList<>();

        TreeMap<Integer , Integer> tempo = new TreeMap<>();


        for (Doll_Pak solo : dpaks) {


            if (!tempo.containsKey(solo.get_PART_id())) {

                tempo.put(solo.get_PART_id() , solo.get_PART_id());
            }
        }


        // back to list group
        part_ID_s.addAll(tempo.keySet());

        return part_ID_s;

    }





    /**
     * Keeps only packs whose brand id is 7, 8 or 9. It does not drop duplicates and keeps input
     * order.
     */
    public ArrayList<Id_pak> collec_PUREBRAND_ids(ArrayList<Doll_Pak> dpaks) {


        ArrayList<Id_pak> purebrand_s = new ArrayList<>();

        for (Doll_Pak solo : dpaks) {


            // pure brand ids
            switch (solo.get_BRAND_id()) {
                case 7:
                case 8:
                case 9:

                    Id_pak idp = new Id_pak();

                    idp.set_parent_id(solo.get_STORE_id());
                    idp.set_proxy_id(solo.get_PART_id());
                    idp.set_self_id(solo.get_BRAND_id());

                    purebrand_s.add(idp);
                    break;

            }
        }

        return purebrand_s;
    }




    //////////// packed from various place

    public ArrayList<Integer> collect_DOLL_PART_ID_of_FRAME(Frame frame) {


        ArrayList<Doll_Pak> dpaks = this.gather_dpak_s(frame);

        return this.collect_part_IDs(dpaks);

    }


    /**
     * Stops at the first frame triple for which is_doll_parent holds. An empty list returns false.
     */
    public boolean identify_DOLL(Id_pak real_doll_IDP , ArrayList<Id_pak> frame_A_IDP) {


        // determine whether IDP with the doll_IDP

        for (Id_pak ori : frame_A_IDP) {


            if (ori.is_doll_parent(real_doll_IDP)) {


                return true;
            }
        }

        return false;
    }


    /**
     * Matches on the store value alone and ignores every other field of the two triples.
     */
    public boolean identify_DOLL_WP(Id_pak real_doll_IDP , ArrayList<Id_pak> frame_A_IDP) {


        // determine whether IDP with the doll_IDP

        for (Id_pak ori : frame_A_IDP) {


            if (ori.get_STORE() == real_doll_IDP.get_STORE()) {


                return true;
            }
        }

        return false;
    }




    /**
     * The triples are applied in list order, so when two of them match the same store, the later
     * one's rewrite is the one that remains.
     */
    public void replace_Dpaks(ArrayList<Doll_Pak> all_dpaks , ArrayList<Id_pak> typed_idp_s , IDP_typ typ) {



        // parent as basic
        for (Id_pak idp : typed_idp_s) {

            replace_Dpaks_SOLO(all_dpaks , idp , typ);
        }

    }

    public void replace_Dpaks_SOLO(ArrayList<Doll_Pak> all_dpaks , Id_pak idp , IDP_typ typ) {

        // proxy is reassigned only in the three handled cases and keeps its last value across loop
        // passes.
        Doll_Pak proxy = null;


        for (Doll_Pak solo : all_dpaks) {


            // Every pack whose store id equals the triple's parent id is rewritten, not only the
            // first.
            if (solo.get_STORE_id() == idp.get_parent_id()) {



                // TODO : blending Brand needs to be renewed when the idp has bigger group than start_group
                // sync raw_BRand and org + trans_dis  // trans
                switch (typ) {

                    case DMG_IDP: {

                        // DMG and PUREBRAND load with get_BRAND, while WP uses get_WP_BRAND. Each
                        // load starts from the current pack.
                        proxy = _fact_doll.load_dpak(solo , idp.get_BRAND());

                    } break;

                    case PUREBRAND_IDP: {

                        proxy = _fact_doll.load_dpak(solo , idp.get_BRAND());

                    } break;

                    case WP_IDP: {


                        proxy = _fact_doll.load_dpak(solo , idp.get_WP_BRAND());
                    } break;
                }



                override_DOLL(solo , proxy);

            }
        }
    }




    public void debug_doll_pak(Doll_Pak dpak) {

        _t.echo(this , "FUS_IS=" + dpak.get_FUS_id());
    }



    /**
     * Overwrites brand, FUS, image id and both distances on ori in place. Store and part ids are
     * left as they were, so the pack stays in its store and part group, but any tree built earlier
     * and keyed by its old brand id no longer matches it.
     */
    public void override_DOLL(Doll_Pak ori , Doll_Pak proxy) {

        ori.set_BRAND_id(proxy.get_BRAND_id());
        ori.set_FUS_id(proxy.get_FUS_id());
        ori.set_DOLL_IMG_id(proxy.get_DOLL_IMG_ID());

        ori.set_dis(proxy.get_ori_dis() , proxy.get_trans_dis());
    }

}
