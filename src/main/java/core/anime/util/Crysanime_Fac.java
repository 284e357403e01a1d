/*
 * Loads crystal-animation definitions from one binary resource per store and id, caches the
 * decoded originals and hands callers clones. On a cache miss, read_crys_anim_IO decodes a name
 * and then a list of screws. Each screw holds a frame count, summons (each with its own spak
 * list), a default summon index, and optional lists of conditions and impact packs. The readers
 * consume the stream strictly in field order, so each read sequence must match the resource layout
 * byte for byte. release drops the cache.
 */
package core.anime.util;

import core.CC.gen_model.Simpak;
import core.anime.model.Condi_pak;
import core.anime.model.Crys_anime;
import core.anime.model.Screw;
import core.anime.model.Spak;
import core.anime.model.Summon;
import core.general.model.Dual;
import core.general.util.Debug_tracker;
import core.persona.cons.Crys_Pak_Const;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeMap;

public class Crysanime_Fac {
	
	private static Crysanime_Fac _instance;
	public static Crysanime_Fac get_instance(){
		if(_instance==null)
			_instance=new Crysanime_Fac();
		return _instance;
	}
	
	/**
	 * Store id, then crystal-animation id, mapping to the decoded original; get_CRYS_anime returns
	 * clones of these.
	 */
	private TreeMap<Integer,TreeMap<Integer, Crys_anime>> _crysanime_t;
	private Debug_tracker _t;
	
	private Crysanime_Fac()
	{
		init_tools();
		init_paks();
	}
	private void init_tools()
	{
		_t=Debug_tracker.get_instance();
	}
	private void init_paks()
	{
		_crysanime_t=new TreeMap<>();
	}
	
	public Crys_anime get_CRYS_anime(int store_id,int crys_anime_id)
	{
		Crys_anime c_pak=null;
		TreeMap<Integer, Crys_anime> tree=_crysanime_t.get(store_id);
		// The first request for a store creates its map, so the lookup below is skipped and the
		// read always happens.
		if(tree==null)
		{
			tree=new TreeMap<>();
			_crysanime_t.put(store_id, tree);
		}
		else
			c_pak=tree.get(crys_anime_id);
		if(c_pak==null)
		{
			c_pak=read_crys_anim_IO(store_id, crys_anime_id);
			// The freshly read object is cached, and a clone of it is returned.
			tree.put(crys_anime_id, c_pak);				
		}
		
		return c_pak.clone();
	}
	
	private Crys_anime read_crys_anim_IO(int store_id,int crys_anime_id)
	{
		Crys_anime c_pak=null;
		DataInputStream dis=get_input(store_id, crys_anime_id);
		if(dis==null)
			return null;
		else
		{
			try {
				c_pak=new Crys_anime(store_id, crys_anime_id);
				
				byte count;
				
				// Name is a signed byte length followed by that many bytes, decoded with the
				// platform default charset.
				count=dis.readByte();
				byte[] data=new byte[count];
				dis.read(data);
				c_pak.set_name(new String(data));
				
				count=dis.readByte();
				ArrayList<Screw> screw_s=new ArrayList<>(count);
				for (int i=0;i<count;i++)
				{
					Screw screw=read_screw_IO(dis);
					screw_s.add(screw);
				}
				c_pak.set_screw_s(screw_s);
				
				
				dis.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			return c_pak;
		}		
	}
	
	/**
	 * Layout: short frame count, byte summon count and summons, byte default summon index, byte
	 * condition count and conditions, byte impact count and impacts.
	 */
	private Screw read_screw_IO(DataInputStream dis) throws IOException
	{
		Screw screw=new Screw();
		
		int frame_count=dis.readShort();
		screw.set_frame_count(frame_count);
		
		//TAG:sum_s
		int count=dis.readByte();
		ArrayList<Summon> sum_s=new ArrayList<>(count);
		for (int i = 0; i < count; i++)
			sum_s.add(read_sum_IO(dis));					
		screw.set_summon_s(sum_s);
		
		int def_sum_index=dis.readByte();
		screw.set_def_sum_index(def_sum_index);
		
		count=dis.readByte();
		// With a zero count the setter is not called, so the screw keeps its own default for this
		// list.
		if(count>0)
		{
			ArrayList<Condi_pak> condi_s=new ArrayList<>(count);
			for (int i = 0; i < count; i++)
				condi_s.add(read_condi_IO(dis));
			screw.set_condi_s(condi_s);
		}
		
		count=dis.readByte();
		if(count>0)
		{
			ArrayList<Simpak> impak_s=new ArrayList<>(count);
			for (int i = 0; i < count; i++)
				impak_s.add(read_impak_IO(dis));
			screw.set_simpak_s(impak_s);
		}
		
		
		
		return screw;
	}
	
	/**
	 * Layout after the ignored int: byte start index, int x, int y, int real size, boolean grid
	 * flag, optional two grid bytes, then int store, anime and type ids, and a byte spak count.
	 */
	private Summon read_sum_IO(DataInputStream dis) throws IOException
	{
		// leading int, read and ignored
		dis.readInt();
		int start_index=dis.readByte();
		int x=dis.readInt();
		int y=dis.readInt();
		int real_size=dis.readInt();
		
		
		Summon sum=new Summon(start_index, real_size, x, y);
		boolean has_grid=dis.readBoolean();
		
		// The two grid bytes exist only when the flag is true; reading them otherwise would
		// misalign every later field.
		if(has_grid)
		{
			Dual grid_off=new Dual(dis.readByte(), dis.readByte());
			sum.set_effect_grid(grid_off);
		}		
		
		int store_id=dis.readInt();
		int anime_id=dis.readInt();
		// Read order is store, anime, type, even though the setters below run in another order.
		int anime_type=dis.readInt();
		sum.set_STORE_id(store_id);
		sum.set_ANIME_typ(anime_type);
		sum.set_ANIME_id(anime_id);
		
		//TAG:spak_s
		int count=dis.readByte();
		ArrayList<Spak> spak_s=new ArrayList<>(count);
		for (int i = 0; i < count; i++)
			spak_s.add(read_spak_IO(dis));
		sum.set_spak_s(spak_s);
		
		return sum;
	}
	private Simpak read_impak_IO(DataInputStream dis) throws IOException
	{
		Simpak sim_pak=new Simpak();
		
		int ev_index=dis.readShort();
		int pow=dis.readByte();
		int stm_given=dis.readByte();
		// Enums are decoded by ordinal with values()[b], so stored bytes must follow declaration
		// order; an out-of-range byte throws ArrayIndexOutOfBoundsException.
		Crys_Pak_Const.ENEMY_RESPONSE respones=Crys_Pak_Const.ENEMY_RESPONSE.values()[dis.readByte()];
		Crys_Pak_Const.ENDING_mod ending_type=Crys_Pak_Const.ENDING_mod.values()[dis.readByte()];
		int spend_en=dis.readByte();
		int spend_stm=dis.readByte();
		int spend_chrono=dis.readShort();
		int atk_pause=dis.readShort();
		int shake=dis.readShort();
		Crys_Pak_Const.ATK_TYP atk_typ=Crys_Pak_Const.ATK_TYP.values()[dis.readByte()];
		Crys_Pak_Const.IMPACT_mod impact_model=Crys_Pak_Const.IMPACT_mod.values()[dis.readByte()];
		int weapon=dis.readByte();
		int hurt_int=dis.readByte();
		boolean dis_block=dis.readBoolean();
		
		int range_size=dis.readByte();
		ArrayList<Dual> atk_range_s=null;
		
		// A zero count leaves the range list null, not empty.
		if(range_size>0)
		{
			atk_range_s=new ArrayList<>(range_size);
			for (int i = 0; i < range_size; i++) {
				int x=dis.readByte();
				int y=dis.readByte();
				atk_range_s.add(new Dual(x, y));
			}
		}
		
		sim_pak.set_stm_consum(spend_stm);
		sim_pak.set_stm_given(stm_given);
		sim_pak.set_chrono_consum(spend_chrono);
		sim_pak.set_atk_pause(atk_pause);
		sim_pak.set_shake(shake);
		sim_pak.set_atk_type(atk_typ);
		sim_pak.set_enemy_respones(respones);
		sim_pak.set_index(ev_index);
		sim_pak.set_pow_given(pow);
		sim_pak.set_ending_mod(ending_type);
		sim_pak.set_en_consum(spend_en);
		sim_pak.set_impact_mod(impact_model);
		sim_pak.set_wp_store_id(weapon);
		sim_pak.set_hurt(convert_int_to_HURT_typ(hurt_int));
		sim_pak.set_dis_block(dis_block);
		sim_pak.set_atk_range_s(atk_range_s);
		 
		
		return sim_pak;
	}
	private Condi_pak read_condi_IO(DataInputStream dis) throws IOException
	{
		Condi_pak condi=new Condi_pak();
		condi.set_type(Crys_Pak_Const.SCREW_CONDI_TYPE.values()[dis.readByte()]);
		condi.set_arg(dis.readShort());
		condi.set_proxy_id(dis.readShort());
		return condi;
	}
	
	/**
	 * Maps 0 to UPPER, 1 to LOWER, 2 to CRAWL_GR, 3 to LAIN_GR; any other value gives null.
	 */
	private Crys_Pak_Const.HURT_typ convert_int_to_HURT_typ(int hurt_typ)
	{
		Crys_Pak_Const.HURT_typ hurt_typ1 = null;
		switch (hurt_typ) {
		case 0:
			hurt_typ1=Crys_Pak_Const.HURT_typ.UPPER;
			break;
		case 1:
			hurt_typ1=Crys_Pak_Const.HURT_typ.LOWER;
			break;
		case 2:
			hurt_typ1=Crys_Pak_Const.HURT_typ.CRAWL_GR;
			break;
		case 3:
			hurt_typ1=Crys_Pak_Const.HURT_typ.LAIN_GR;
			break;

		default:
			break;
		}
		
		
		return hurt_typ1;
	}
	
	private Spak read_spak_IO(DataInputStream dis) throws IOException
	{
		// Java evaluates constructor arguments left to right, so the stream is read as int, byte,
		// int.
		Spak spak=new Spak(dis.readInt(), dis.readByte(), dis.readInt());
		return spak;
	}
	
	private DataInputStream get_input(int store_id,int id)
	{
		String path="/assets/data/crys_anime/"+store_id+"/"+id;
		InputStream input=getClass().getResourceAsStream(path);
		DataInputStream dis=new DataInputStream(input);
		return dis;		
	}
	
	public void release()
	{
		// Clones already handed out are unaffected; later requests re-read from resources.
		_crysanime_t=new TreeMap<>();
	}
}
