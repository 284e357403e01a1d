/*
 * Builds Dummy characters from binary resource files and then equips them for two uses: a war
 * setup driven by a War_perso_data record, and a standalone setup keyed by dummy id and an icon
 * id. read_Dummy_IO reads a per-id role file whose second byte names a property file, which
 * read_set_Dummy_IO parses into civ, level and soldier packs. The role file then supplies the
 * store id and part/brand pairs. Both public builders start from that base and add AI packs,
 * weapons, stamina pulse, items, combos and animations from shared factory singletons and constant
 * tables. The factory itself is a lazily created singleton whose collaborators are fetched once in
 * its private constructor.
 */
package core.persona.util;

import core.AI.util.AI_fac;
import core.CC.cons.Cutpad_Const;
import core.anime.model.Crys_anime;
import core.anime.model.Screw;
import core.anime.model.Summon;
import core.anime.util.Crysanime_Fac;
import core.anime.util.Render_mana;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.item.gen_model.Simp_WP_pak;
import core.item.util.PLUG_Weap_fact;
import core.persona.cons.Persona_const;
import core.persona.gen_model.Battle_pak;
import core.persona.gen_model.Civ_pak;
import core.persona.gen_model.Lev_pak;
import core.persona.gen_model.Soldier_pak;
import core.persona.gen_model.Stat_pak;
import core.persona.gen_model.War_pak;
import core.persona.model.Dummy;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import war.cons.War_const;
import war.gen_model.Combo_data;
import war.gen_model.War_perso_data;
import war.model.War_Item;
import war.util.War_Item_fac;

public class Dummy_Factory
{
    /**
     * Created by the first get_instance call and returned by every later call.
     */
    private static Dummy_Factory _instance=null;
    private AI_fac _fac_AI;
    private Combo_fac _fac_combo;
    private Crysanime_Fac _fac_crysanime;
    private War_Item_fac _fac_war_item;
    private PLUG_Weap_fact _fact_PW;
    private Dummy_mana _mana_dummy;
    private Render_mana _mana_render;
    private Debug_tracker _t;

    /**
     * The first call runs the private constructor, which in turn calls get_instance on each
     * collaborating factory and manager.
     */
    public static Dummy_Factory get_instance()
    {
        if (_instance==null)
            {
                _instance=new Dummy_Factory();
            }
        return _instance;
    }

    private Dummy_Factory()
    {
        init_tools();
    }

    /**
     * Caches every collaborator singleton in a field so the builder methods below never look them
     * up again.
     */
    private void init_tools()
    {
        _t= Debug_tracker.get_instance();
        _fact_PW= PLUG_Weap_fact.get_instance();
        _mana_render=Render_mana.get_instance();
        _mana_dummy=Dummy_mana.get_instance();
        _fac_AI= AI_fac.get_instance();
        _fac_crysanime= Crysanime_Fac.get_instance();
        _fac_combo=Combo_fac.get_instance();
        _fac_war_item= War_Item_fac.get_instance();
    }

    /**
     * Builds a war dummy from the base record for data's dummy id, then applies the record's
     * behaviour, attack cooldown and up to two weapons. Per-id rules follow, then three war item
     * slots and the combo lists keyed by proxy id.
     */
    public Dummy read_war_dummy(War_perso_data data)
    {
        int dummy_id=data.get_dummy_id();
        Dual stm_pulse_SOLIDER=null;
        Dummy dummy=read_Dummy_IO(dummy_id);
        dummy.get_civ_pak().set_DUMMY_id(dummy_id);
        // AI pack 255 is the default; ids 4 and 5 replace it in the switch below.
        dummy.set_apak(_fac_AI.gen_AI_pak(255));

        // Must run before the next statement, because the micro behaviour is generated from the
        // value read back from the war pack.
        dummy.get_wpak().set_wbehav(data.get_behav());
        dummy.get_aipk().set_micro(
                                    _mana_dummy.gen_micro(
                                    dummy.get_wpak().get_wbehav()
                                                            )
                                    );

        dummy.get_wpak().set_atk_CD(data.get_atker_CD());
        Simp_WP_pak tempo_wp;
        // The main weapon is inserted before the sub weapon; an id unknown to convert_simp_wp
        // yields null and that slot is skipped.
        tempo_wp=convert_simp_wp(data.get_wid());
        if (tempo_wp!=null)
            {
                dummy.get_soldier_pak().kickin_simp_wp(tempo_wp);
            }
        tempo_wp=convert_simp_wp(data.get_sub_wid());
        if (tempo_wp!=null)
            {
            dummy.get_soldier_pak().kickin_simp_wp(tempo_wp);
            }
        /**war util item**/
        ArrayList<War_Item> war_item=new ArrayList();
        // Id 1 gets three war items and leaves the stamina pulse null; ids 4 and 5 swap the AI
        // pack and use Dual(0,4) and Dual(0,2); id 18 changes nothing, so its pulse stays null
        // too; every other id gets Dual(0,3).
        switch (dummy_id)
            {
                case 1:
                    war_item.add(_fac_war_item.gen_item(23));
                    war_item.add(_fac_war_item.gen_item(2));
                    war_item.add(_fac_war_item.gen_item(14));
                    break;

                case 4:
                    dummy.set_apak(_fac_AI.gen_AI_pak(49));
                    stm_pulse_SOLIDER=new Dual(0,4);
                    break;

                case 5:
                    dummy.set_apak(_fac_AI.gen_AI_pak(50));
                    stm_pulse_SOLIDER=new Dual(0,2);
                    break;

                case 18:
                    break;

                default:
                    stm_pulse_SOLIDER=new Dual(0,3);
                    break;
            }

        // stm_pulse_SOLIDER is still null here for ids 1 and 18.
        dummy.get_civ_pak().set_stm_pulse(stm_pulse_SOLIDER);
        // pad the war item slots up to three
           for (int i=war_item.size();i<3;i++)
           {
               war_item.add(null);
           }
        // Id 1 already holds three items so the loop adds nothing; every other id ends with three
        // null entries.
        dummy.get_wpak().set_war_item_s(war_item);
        // Relies on the proxy id that read_set_Dummy_IO stored in the civ pack, so it can only run
        // after read_Dummy_IO.
        init_war_combo_s(dummy);
        return dummy;
    }

    /**
     * Looks up both combo lists in War_const tables by proxy id: the AI list goes to the AI combo
     * slot and the command list to the command combo slot of the war pack.
     */
    private void init_war_combo_s(Dummy dummy)
    {
        int pid=dummy.get_civ_pak().get_proxy_id();
        ArrayList<Combo_data> combo_list;
        combo_list=War_const.TREE_COMBO_AI.get(pid);
        dummy.get_wpak().set_AI_combo_s(combo_list);
        combo_list=War_const.TREE_COMBO_CMD.get(pid);
        dummy.get_wpak().set_cmd_combo_s(combo_list);
    }

    /**
     * Maps a weapon id to a newly generated pack from PLUG_Weap_fact. For example, wid 22 gives
     * gen_SMG_CHU_pak, while an unlisted id such as 23 returns null, which read_war_dummy treats
     * as no weapon.
     */
    private Simp_WP_pak convert_simp_wp(int wid)
    {
        Simp_WP_pak wp_pak;
        switch(wid)
        {
            case 0:          wp_pak=_fact_PW.gen_HG_BEOW_pak();break;
            case 1:          wp_pak=_fact_PW.gen_HG_EBO_pak();break;
            case 10:          wp_pak=_fact_PW.gen_KNF_VIB_pak();break;
            case 11:          wp_pak=_fact_PW.gen_KNF_RACN_pak();break;
            case 21:          wp_pak=_fact_PW.gen_SMG_10MM_pak();break;
            case 22:          wp_pak=_fact_PW.gen_SMG_CHU_pak();break;
            case 20:          wp_pak=_fact_PW.gen_SMG_RED_TIGER_pak();break;
            case 30:     wp_pak=_fact_PW.gen_CML_ZLOVE_pak();break;
            case 31:     wp_pak=_fact_PW.gen_CML_CRESPAL_pak();break;
            case 40:          wp_pak=_fact_PW.gen_SR_FARESR_pak();break;
            case 41:          wp_pak=_fact_PW.gen_SR_SCHWAN_pak();break;
            case 50:          wp_pak=_fact_PW.gen_AR_FARIAF_pak();break;
            case 60:          wp_pak=_fact_PW.gen_SG_MAD_pak();break;
            case 70:          wp_pak=_fact_PW.gen_LS_IYYTOU_pak();break;
            case 80:          wp_pak=_fact_PW.gen_DDG_KOUNAI_pak();break;
            case 90:          wp_pak=_fact_PW.gen_SPR_TACSPR_pak();break;

            default:          wp_pak=null;
         }
        return wp_pak;
    }

    /**
     * Builds a dummy whose weapons, AI pack, items, punch and melee types and stamina pulse are
     * chosen per dummy id. wp_icon_id selects a variant only for ids 1, 4, 5 and 9. Weapons are
     * held in locals and inserted after the switch. Punch and melee stay NONO_HIT except for ids 1
     * and 2.
     */
    public  Dummy read_TEMPO_dummy_with_weapon_AI(int dummy_id, int wp_icon_id)
    {
        Simp_WP_pak
                                wp_pak_one=null,
                                wp_pak_two=null,
                                wp_pak_three=null,
                                wp_pak_BARE=null;

        Persona_const.ABG_typ
                                punch_ALPHA=Persona_const.ABG_typ.NONO_HIT,
                                melee_ALPHA=Persona_const.ABG_typ.NONO_HIT;
        ArrayList<Integer> hubi_item_list=new ArrayList();

        Dual stm_pulse_SOLIDER=null;
        Dummy dummy=read_Dummy_IO(dummy_id);
        dummy.get_civ_pak().set_DUMMY_id(dummy_id);
        dummy.set_apak(_fac_AI.gen_AI_pak(255));
        // Every dummy from this builder gets blood type 0, whatever the files held.
        dummy.get_civ_pak().set_blood_typ(0);
        Battle_pak bpak=dummy.get_bpak();
        // An id with no case here, such as 6, ends with a null pulse, no weapons, NONO_HIT types
        // and three -1 item placeholders.
        switch(dummy_id)
        {
            case 0:
                wp_pak_one=_fact_PW.gen_HG_STUN_pak();
                wp_pak_two=_fact_PW.gen_SMG_10MM_pak();
                stm_pulse_SOLIDER=new Dual(0,3);
                hubi_item_list.add(17);
                hubi_item_list.add(20);
                hubi_item_list.add(18);
                break;

            case 8:
                wp_pak_one=_fact_PW.gen_AR_FARIAF_pak();
                wp_pak_two=_fact_PW.gen_SMG_10MM_pak();
                stm_pulse_SOLIDER=new Dual(0,3);
                hubi_item_list.add(12);
                hubi_item_list.add(14);
                hubi_item_list.add(11);
                break;

            case 3:
                wp_pak_one=_fact_PW.gen_SR_FARESR_pak();
                wp_pak_two=_fact_PW.gen_SMG_RED_TIGER_pak();
                stm_pulse_SOLIDER=new Dual(0,3);
                hubi_item_list.add(21);
                hubi_item_list.add(24);
                hubi_item_list.add(26);
                break;

            // Id 4 gets only a bare-hand pack and AI pack 49. Icon 2 sets both hp arguments to
            // GOD_ZOMBIE_HP, and any other icon keeps the hp read from the property file.
            case 4:
                wp_pak_BARE=_fact_PW.gen_CML_ZLOVE_pak();
                    dummy.set_apak(_fac_AI.gen_AI_pak(49));
                stm_pulse_SOLIDER=new Dual(0,4);
                    switch(wp_icon_id)
                    {

                    case 2:
                        dummy.get_civ_pak().set_hp(
                                                        Persona_const.GOD_ZOMBIE_HP,
                                                        Persona_const.GOD_ZOMBIE_HP);
                        break;
                    }
                break;

            // Same pattern as id 4, using the other bare-hand pack, AI pack 50, Dual(0,2) and
            // SUPER_CREATURE_HP for icon 2.
            case 5:
                wp_pak_BARE=_fact_PW.gen_CML_CRESPAL_pak();
                    dummy.set_apak(_fac_AI.gen_AI_pak(50));
                stm_pulse_SOLIDER=new Dual(0,2);
                    switch(wp_icon_id)
                    {
                    case 2:
                    dummy.get_civ_pak().set_hp(
                                                     Persona_const.SUPER_CREATURE_HP,
                                                     Persona_const.SUPER_CREATURE_HP);
                        break;
                    }
                break;

            // The icon only picks the primary weapon: -1, 6 and 179 give three different packs,
            // and any other icon gives none. Items and pulse are the same for every icon, and
            // kickout is turned off.
            case 9:
                switch(wp_icon_id)
                {
                    case -1: wp_pak_one=_fact_PW.gen_HG_BEOW_pak();break;
                    case 6: wp_pak_one=_fact_PW.gen_HG_STUN_pak();break;
                    case 179: wp_pak_one=_fact_PW.gen_HG_EBO_pak();break;
                    default: break;
                }
                stm_pulse_SOLIDER=new Dual(0,3);
                hubi_item_list.add(25);
                hubi_item_list.add(26);
                hubi_item_list.add(15);
                bpak.set_enable_kickout(false);
                break;

            // Icons -1, 4 and 6 each choose knife and handgun combinations and add the same three
            // items. Any other icon leaves no weapon and no items, so the list is later filled
            // with -1.
            case 1:
                punch_ALPHA=Persona_const.ABG_typ.CAN_GAMA;
                melee_ALPHA=Persona_const.ABG_typ.CAN_BETA;

                switch(wp_icon_id)
                {
                    case -1:
                        wp_pak_one=_fact_PW.gen_KNF_RACN_pak();
                        wp_pak_two=_fact_PW.gen_HG_EBO_pak();
                        hubi_item_list.add(18);
                        hubi_item_list.add(19);
                        hubi_item_list.add(13);
                    break;

                    case 4:
                        wp_pak_one=_fact_PW.gen_KNF_VIB_pak();
                        hubi_item_list.add(18);
                        hubi_item_list.add(19);
                        hubi_item_list.add(13);
                    break;

                    case 6:
                        wp_pak_one=_fact_PW.gen_KNF_VIB_pak();
                        wp_pak_two=_fact_PW.gen_HG_BEOW_pak();
                        hubi_item_list.add(18);
                        hubi_item_list.add(19);
                        hubi_item_list.add(13);
                    break;
                }
                stm_pulse_SOLIDER=new Dual(0,3);
                break;

            // Id 2 ignores wp_icon_id and is the only case with pulse Dual(0,1).
            case 2:
                wp_pak_one=_fact_PW. gen_SR_SCHWAN_pak();
                wp_pak_two=_fact_PW. gen_SMG_CHU_pak();
                punch_ALPHA=Persona_const.ABG_typ.CAN_GAMA;
                melee_ALPHA=Persona_const.ABG_typ.CAN_BETA;

                hubi_item_list.add(27);
                hubi_item_list.add(23);
                hubi_item_list.add(20);

                stm_pulse_SOLIDER=new Dual(0,1);
                break;

        }

        dummy.get_civ_pak().set_stm_pulse(stm_pulse_SOLIDER);
        // Every branch above adds either exactly three items or none, so the stored list always
        // has three entries: the chosen ids or three -1 placeholders.
        if (!hubi_item_list.isEmpty())
        {
            dummy.get_civ_pak().set_hubi_item(hubi_item_list);
        }
        else
        {
            hubi_item_list.add(-1);
            hubi_item_list.add(-1);
            hubi_item_list.add(-1);
            dummy.get_civ_pak().set_hubi_item(hubi_item_list);
        }
        // Packs are inserted in the order one, two, three, bare; null packs are skipped.
        if(wp_pak_one!=null)
            dummy.get_soldier_pak().kickin_simp_wp(wp_pak_one);
        if(wp_pak_two!=null)
            dummy.get_soldier_pak().kickin_simp_wp(wp_pak_two);
        if(wp_pak_three!=null)
            dummy.get_soldier_pak().kickin_simp_wp(wp_pak_three);
        if(wp_pak_BARE!=null)
            dummy.get_soldier_pak().kickin_simp_wp(wp_pak_BARE);
        dummy.get_soldier_pak().set_punch_ABG(punch_ALPHA);
        dummy.get_soldier_pak().set_melee_ABG(melee_ALPHA);

        // Animations are chosen by the store id read from the role file, not by dummy_id.
        init_crysanime_DUMMY(dummy);
        // The cutpad set, light hits, cqc combos and dgo speed are looked up by dummy_id; the main
        // combo list also takes the store id.
        bpak.set_cutpad_contents(
                        Cutpad_Const.TREE_CUTPAD_SET
                                .get(dummy_id));
        bpak.set_combo_s(
                                _fac_combo.gen_dummy_combos(dummy_id,
                                    dummy.get_STORE_id()));
        bpak.set_light_hit_s(
                                _fac_combo.gen_dummy_light_hit_s(dummy_id));
        bpak.set_cqc_combo_s(
                                _fac_combo.gen_dummy_cqc_combo_s(dummy_id));
        bpak.set_dgo_spd(
                                Persona_const.TREE_DGO_SPD.get(dummy_id));

        _t.echo(this,"dumm inited",dummy);
        return dummy;
    }

    /**
     * Store ids 18, 30, 29 and 66 get fixed lists of crystal animations, requested in the order
     * listed, which is also the render order. Any other store id gets an empty list, so nothing is
     * rendered.
     */
    public void init_crysanime_DUMMY(Dummy dummy)
    {
        int sid=dummy.get_STORE_id();
        ArrayList<Crys_anime> crys_s=new ArrayList<>();
        switch (sid)
            {
                case 18:
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,1));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,2));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,3));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,10));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,11));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,0));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,7));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,12));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,14));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,16));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,19));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,13));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,15));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,8));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,5));
                    break;

                case 30:
                    _t.echo(this,"init CRE SPE_ATKs");
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,1));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,2));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,0));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,4));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,3));
                    break;

                case 29:
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,3));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,1));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,2));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid,0));
                    break;

                case 66:
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid, 1));
                    crys_s.add(_fac_crysanime.get_CRYS_anime(sid, 0));
                    break;
            }
        for (Crys_anime crys_a:crys_s)
            {
                render_crysanime_dummy(dummy,crys_a);
            }
    }

    /**
     * Walks every screw and its summons, and passes to gen_ONIA only the summons whose anime store
     * matches the dummy's store id. Summons for other stores are skipped.
     */
    public  void          render_crysanime_dummy(Dummy dummy, Crys_anime crys)
    {
        for (Screw screw_a: crys.get_screw_s())
        {
            for (Summon summ_a: screw_a.get_summon_s())
            {
                if (summ_a.get_anime_info().get_STORE()
                    ==
                    dummy.get_STORE_id())
                    {
                        _mana_render.gen_ONIA(dummy,summ_a);
                    }
            }
        }
    }

    /**
     * The role file holds a store id byte, a proxy id byte, a count byte, then count pairs of part
     * and brand bytes. For example, bytes 18,3,2,5,7,6,9 give store 18, proxy 3, parts [5,6] and
     * brands [7,9]. readByte is signed, so values above 127 come back negative, and a count of
     * zero or less skips the list.
     */
    public Dummy     read_Dummy_IO (int id)
    {
        DataInputStream dis=get_inputstream(id);
        Dummy dummy=new Dummy();
        try
        {
            int anime_store_id= dis.readByte();
            int proxy_prop_id= dis.readByte();
            // Returns the same dummy object. If the property file is missing, the dummy keeps
            // whatever civ pack new Dummy() gave it, hence the null check below.
            dummy=read_set_Dummy_IO(dummy,proxy_prop_id);

            Civ_pak civ_pak=dummy.get_civ_pak();
            if(civ_pak==null)
            {
                civ_pak=new Civ_pak();
                dummy.set_civ_pak(civ_pak);
            }
            // A new war pack is attached on each read, so the war pack setters in read_war_dummy
            // act on a fresh pack.
            War_pak wpak=new War_pak();
            dummy.set_wpak(wpak);
            // Set only after the property read, because read_set_Dummy_IO replaces the civ pack
            // and would drop an earlier value.
            civ_pak.set_STORE_id(anime_store_id);

            int size=dis.readByte();
            if (size>0){
            _t.echo(this,"brand"+id);
            ArrayList<Integer> part_s=new ArrayList(size);
            ArrayList<Integer> brand_s=new ArrayList(size);

            for (int i=0;i<size;i++){
                int part_id=dis.readByte();
                part_s.add(part_id);
                _t.echo(this,"part_id:"+part_id);

                int brand_id=dis.readByte();
                brand_s.add(brand_id);
                _t.echo(this,"brand_id:"+brand_id);
            }
            // Pairs brands with parts by position, so the i-th Stat_pak combines the i-th brand
            // and the i-th part.
            ArrayList<Stat_pak> purebrand_s=new ArrayList();
            int ct=0;
            for (Integer solo:brand_s){
                Stat_pak stat_solo=new Stat_pak();
                stat_solo.set_purebrand_id(solo);
                stat_solo.set_part_id(part_s.get(ct));
                purebrand_s.add(stat_solo);
                ct++;
                }
            civ_pak.set_dummy_PUREBRAND_s(purebrand_s);
            }
        }
        catch (IOException ex)
            {
                // An IO error is only printed; the stream is still closed and the partly filled
                // dummy is returned.
                ex.printStackTrace();
            }
        finally{
            try
                {
                    dis.close();
                }
            catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        return dummy;
    }

    /**
     * The property file holds three strings (name, last name, texture name), each prefixed by a
     * signed length byte, then the org and weapon slot count bytes, then twenty big-endian signed
     * shorts. The strings are decoded with the platform default charset. Any IO error is printed
     * and the dummy is returned without the packs that were not yet set.
     */
    private Dummy read_set_Dummy_IO(Dummy dummy, int proxy_id)
    {
        DataInputStream dis=get_proxy_inputstream(proxy_id);
        try
        {
            if (dis!=null)
            {
                String name;
                byte length= dis.readByte();
                byte[] bytes=new byte[length];
                dis.read(bytes);
                name=new String(bytes);

                length= dis.readByte();
                bytes=new byte[length];
                dis.read(bytes);
                String last_name=new String(bytes);

                length= dis.readByte();
                bytes=new byte[length];
                dis.read(bytes);
                String tex_name=new String(bytes);

                byte org= dis.readByte();
                byte wp_slots_num= dis.readByte();

                    int avatar=dis.readShort();
                    int def=dis.readShort();
                    int ap=dis.readShort();
                    int spr_rs=dis.readShort();
                    int hp_max=dis.readShort();
                    int aura_race=dis.readShort();
                    int aura_life=dis.readShort();
                    int lv=dis.readShort();
                    int exp_cur=dis.readShort();
                    int exp_max=dis.readShort();
                    int atk=dis.readShort();
                    int spd=dis.readShort();
                    int sht=dis.readShort();
                    int skl=dis.readShort();
                    int hit=dis.readShort();
                    int crt=dis.readShort();
                    // These two values are read and dropped so that stm_cur and en_max line up
                    // with their positions in the record.
                    dis.readShort();
                    dis.readShort();

                    int stm_cur=dis.readShort();
                    int en_max=dis.readShort();

                // A new civ pack replaces any existing one; only def, ap, hp_max, org, avatar and
                // the first name go into it. The level pack takes lv and exp_max, and the soldier
                // pack takes atk, spd, sht, skl, 0 and en_max.
                Civ_pak civ_pak=new Civ_pak(def, ap,hp_max, org, avatar, name);
                civ_pak.set_proxy_id(proxy_id);
                Lev_pak level_pak=new Lev_pak(lv, exp_max);
                Soldier_pak soldier_pak=new Soldier_pak(atk, spd, sht, skl, 0, en_max);

                dummy.set_civ_pak(civ_pak);
                dummy.set_level_pak(level_pak);
                dummy.set_soldier_pak(soldier_pak);
             }
        }
        catch (IOException ex)
            {
                ex.printStackTrace();
            }
        finally
            {
                try
                {
                    if (dis!=null)
                    {
                        dis.close();
                    }
                }
                catch (IOException ex)
                    {
                        ex.printStackTrace();
                    }
            }
        return dummy;
    }

    /**
     * Returns null when no resource exists for proxy_id; read_set_Dummy_IO then leaves the dummy
     * unchanged.
     */
    private DataInputStream get_proxy_inputstream(int proxy_id)
    {
        InputStream is=this.getClass().getResourceAsStream("/assets/data/role_prop/"+proxy_id);
        return is==null?null:new DataInputStream(is);
    }
    /**
     * Same lookup as above for the role files, returning null when no resource exists for the id.
     */
    private DataInputStream get_inputstream(int id)
    {
        InputStream is=this.getClass().getResourceAsStream("/assets/data/role/"+id);
        return is==null?null:new DataInputStream(is);
    }
}
