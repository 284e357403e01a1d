/*
 * Loads animation definitions from bundled binary resources and caches them in a three-level map
 * keyed by store id, animation type ordinal and animation id. load_anime checks the cache using
 * the id package's store and type getters; on a miss it reads the whole resource for one store and
 * type with the parent and proxy ids, decoding every animation record in it. Each record is
 * decoded frame by frame, and each frame fragment by fragment, with optional doll packs fetched
 * from Doll_Factory and cloned. release drops one cached animation, and release_all drops the
 * whole cache and releases the doll factory.
 */
package core.anime.util;

import core.anime.cons.Anime_Const;
import core.anime.model.Anime;
import core.anime.model.Doll_Pak;
import core.anime.model.Frag;
import core.anime.model.Frame;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.util.Debug_tracker;
import core.persona.cons.Persona_const;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeMap;

public class Anime_Fac {
	
	private static Anime_Fac _instance;
	public static Anime_Fac get_instance(){
		if(_instance==null)_instance=new Anime_Fac();
		return _instance;
	}
	
	private Anime_Fac()
	{
		init_tools();
	}
	private void init_tools()
	{
		_fac_doll=Doll_Factory.get_instance();
	}
	
	private Doll_Factory _fac_doll;
	private Debug_tracker _t=Debug_tracker.get_instance();
	
	/**
	 * Store id, then type ordinal, then the animation's own id; a type map is filled in full by
	 * one resource read.
	 */
	private TreeMap<Integer,TreeMap<Integer, TreeMap<Integer, Anime>>> _tree_anim=new TreeMap<>();
	
	public Anime load_anime(Id_pak info)
	{
		int lib_id=info.get_parent_id();
		int id=info.get_self_id();
		int typ_index=info.get_proxy_id();
		
		// A hit returns the whole type map, so the requested id can still be absent and give null
		// below.
		TreeMap<Integer, Anime> anim_map=find_out_anim(info);
		if(anim_map==null)
		{
			// A proxy id of -1 carries no type to read, so the miss is only logged.
			if(typ_index==-1)
			{
				_t.echo(this,"the famouse "+"typ_ID="+typ_index+"; suite_ID="+id);
				return null;
			}
			// The proxy id is used as the enum ordinal, which matches the ordinal key that
			// read_anim_by_typ_IO stores under.
			Anime_Const.ANIME_typ type=Anime_Const.ANIME_typ.values()[typ_index];
			anim_map=read_anim_by_typ_IO(lib_id,type);
		}		
		
		return anim_map==null?null:anim_map.get(id);
	}
	
	private TreeMap<Integer, Anime> find_out_anim(Id_pak info)
	{
		TreeMap<Integer, Anime> map=null;
		
		int store_id=info.get_STORE();
		int typ_id=info.get_ANIME_TYP_id();
		info.get_ANIME_id();
		
		if(_tree_anim.containsKey(store_id))
		{
			TreeMap<Integer, TreeMap<Integer, Anime>> typ_map=_tree_anim.get(store_id);
			if(typ_map.containsKey(typ_id))
				map=typ_map.get(typ_id);
		}		
		return map;
	}
	
	/**
	 * Resource layout: an int count, then that many animation records back to back. Maps are
	 * created before decoding, so records decoded before an exception stay cached.
	 */
	private TreeMap<Integer, Anime> read_anim_by_typ_IO(int store_id,Anime_Const.ANIME_typ typ)
	{
		TreeMap<Integer, Anime> anim_map=null;
		
		DataInputStream dis=get_data_input(store_id,typ);
		if(dis==null)
			return null;
		
		try {
			int anim_count=dis.readInt();
			
			if(!_tree_anim.containsKey(store_id))
				_tree_anim.put(store_id,new TreeMap<Integer, TreeMap<Integer, Anime>>());
			TreeMap<Integer, TreeMap<Integer, Anime>> typ_map=_tree_anim.get(store_id);
			if(!typ_map.containsKey(typ.ordinal()))
				typ_map.put(typ.ordinal(),new TreeMap<Integer, Anime>());
			anim_map=typ_map.get(typ.ordinal());
			
			for (int i = 0; i < anim_count; i++) {
				Anime anim=read_anime_IO(dis);
				// A repeated self id overwrites the earlier record.
				anim_map.put(anim.get_self_id(), anim);
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(dis!=null)
			{
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}			
		
		return anim_map;
	}
	
	/**
	 * Discards an int and a byte, then reads an int length and skips that many bytes.
	 */
	private DataInputStream skip_the_head(DataInputStream dis) throws IOException
	{
		dis.readInt();
		dis.readByte();
		
		int tag=dis.readInt();
		dis.skip(tag);
		
		return dis;
	}

	/**
	 * Walks an index of byte id and int skip-size pairs until the id matches, then skips that many
	 * bytes and decodes one record.
	 */
	private Anime read_anime_IO(int store_id,int id,Anime_Const.ANIME_typ type)
	{
		Anime anime=null;
		int skip_size=-1;
		DataInputStream dis=get_data_input(store_id, type);
		if(dis==null)return null;
		try {
			int anime_count=dis.readInt();
			for (int i = 0; i < anime_count; i++) {
				byte anime_id=dis.readByte();
				skip_size=dis.readInt();
				if(anime_id==id)break;
				if(anime_id>id)
					skip_size=-1;
			}
			if(skip_size>-1)
			{
				dis.skip(skip_size);
				anime=read_anime_IO(dis);
			}
						
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return anime;
	}
	private DataInputStream  get_data_input(int store_id,Anime_Const.ANIME_typ type)
	{
		DataInputStream dis=null;
		// The path ends with the type's string form under a per-store folder; a missing resource
		// yields null and the caller caches nothing.
		String path="/assets/data/anime/"+store_id+File.separator+type;
		InputStream is=getClass().getResourceAsStream(path);
		if(is!=null)
			dis=new DataInputStream(is);
		return dis;
	}
	
	
	
	/**
	 * Layout: int id, short key index, short real size, byte frame count; each frame has three
	 * short pairs and a repeat byte, then a byte fragment count. Counts are signed bytes, so at
	 * most 127.
	 */
	private Anime read_anime_IO(DataInputStream input) throws IOException
	{
		int anime_id=input.readInt();
		Anime anime=new Anime(anime_id);
		int key_index=input.readShort();
		anime.set_key_index(key_index);
		int real_size=input.readShort();
		anime.set_real_size(real_size);
		int frame_count=input.readByte();
		ArrayList<Frame> frame_s=new ArrayList<Frame>();
		for (int i = 0; i < frame_count; i++) {
			Dual absolute=new Dual(input.readShort(), input.readShort());
			Dual displacement=new Dual(input.readShort(), input.readShort());
			Dual size=new Dual(input.readShort(), input.readShort());
			byte repeat=input.readByte();
			Frame frame=new Frame(absolute, displacement, size, repeat);
			frame_s.add(frame);
			
			int frag_count=input.readByte();
			ArrayList<Frag> frag_s=new ArrayList<Frag>();
			for (int j = 0; j < frag_count; j++) {
				int fus_id=input.readShort();
				int img_id=input.readShort();
				int x=input.readShort();
				int y=input.readShort();
				byte trans=input.readByte();
				Persona_const.BODY_part part=Persona_const.BODY_part.find_by_id(input.readByte());
				Frag frag=new Frag(fus_id, img_id, new Dual(x, y), trans);
				frag.set_part(part);
				
				int store_id=input.readShort();
				// A store id of -1 means no doll follows; otherwise three more shorts are present
				// and must be read to stay aligned.
				if(store_id!=-1)/**the doll!=null*/
				{
					int part_id=input.readShort();
					int brand_id=input.readShort();
					int sorting_id=input.readShort();
					
					Doll_Pak doll=_fac_doll.load_dpak_molecular(store_id, part_id, brand_id, sorting_id);
					// The clone gives this fragment its own object rather than the one the doll
					// factory returned.
					doll=doll.clone();
					frag.set_doll(doll);					
				}
				frag_s.add(frag);
			}
			
			// Frame i is the one added at the top of this iteration.
			frame_s.get(i).set_frag_s(frag_s);
		}
		anime.set_frame_s(frame_s);		
		return anime;
	}
	
	public void release(Id_pak info)
	{
		// Expects the store and type maps to exist already.
		_tree_anim.get(info.get_STORE()).get(info.get_ANIME_TYP_id()).remove(info.get_ANIME_id());
	}
	
	public void release_all()
	{
		_tree_anim=new TreeMap<>();
		_fac_doll.release();
	}
}
