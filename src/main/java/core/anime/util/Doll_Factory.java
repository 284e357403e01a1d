/*
 * Loads doll layout data from classpath resources into a cache of stores, each mapping part ids to
 * parts and each part mapping brand indexes to lists of doll packages. load_part reads a store's
 * binary file on its first request through read_STORE_IO, read_ALL_part_IO, read_part_IO_solo and
 * read_doll_IO, in that nesting order, and caches the result. Later lookups such as
 * load_dpak_molecular walk the cached tree. release empties the cache so stores are read again.
 */
package core.anime.util;

import core.anime.cons.Render_const;
import core.anime.model.Doll_Pak;
import core.anime.model.Doll_Part;
import core.general.util.Debug_tracker;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeMap;

public class Doll_Factory {
	
	private static Doll_Factory _instance;
	
	
	/**
	 * The single instance is created on the first call, and later calls return it.
	 */
	public static Doll_Factory get_instance(){
		if(_instance==null)
			_instance=new Doll_Factory();
		return _instance;
	}
	
	private Doll_Factory()
	{
		init_store();
		init_tools();
	}
	private void init_store()
	{
		_stores=new TreeMap<>();
	}
	private void init_tools()
	{
		_t=Debug_tracker.get_instance();
	}
	
	//store id -> part id -> Doll_Part
	private TreeMap<Integer,TreeMap<Integer,Doll_Part>> _stores;
	private Debug_tracker _t;
	
	private TreeMap<Integer, Doll_Part> read_STORE_IO(int id)
	{
		TreeMap<Integer, Doll_Part> store_tree=null;
		DataInputStream store_file_input=get_stream(id);
		
		if(store_file_input!=null)
		{
			try {
				// The leading short of the file is read and discarded so the stream sits at the
				// part count. The stream is closed in finally whether parsing succeeds or not, and
				// null is returned if the resource is absent or reading fails.
				store_file_input.readShort();
				
				store_tree=read_ALL_part_IO(id,store_file_input);		
				
				
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try {
					store_file_input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
		
		return store_tree;
	}
	
	public Doll_Pak read_doll_IO(DataInputStream input) throws IOException
	{
		// The record layout is five shorts, then one byte holding the ordinal of the doll type.
		int sorting_id=input.readShort();
		int x=input.readShort();
		int y=input.readShort();
		int trans_x=input.readShort();
		int trans_y=input.readShort();
		int type_index=input.readByte();
		
		Render_const.DOLL_typ doll_type=Render_const.DOLL_typ.values()[type_index];
		Doll_Pak doll=new Doll_Pak(sorting_id, doll_type, x, y, trans_x, trans_y);
		
		// Only ANIME_DOLL and FRAG_DOLL records carry extra fields, so any other type ends after
		// the type byte.
		switch (doll_type)
		{
		case ANIME_DOLL:
			doll.set_anime_info(input.readShort(), input.readByte());
			break;
		case FRAG_DOLL:
			doll.set_img_pak(input.readShort(), input.readShort());
			break;
		
		}	
		return doll;
	}
	
	
	
	private TreeMap<Integer,Doll_Part> read_ALL_part_IO(int store_id,DataInputStream input) throws IOException
	{
		TreeMap<Integer, Doll_Part> part_TREE=new TreeMap<Integer, Doll_Part>();
		
		// The counts are read as signed bytes, so a value above 127 becomes negative and the loop
		// reads nothing.
		int part_count=input.readByte();
		for (int i = 0; i < part_count; i++) {
			
			Doll_Part part=read_part_IO_solo(store_id,input);
			// A repeated part id replaces the earlier part in the map.
			part_TREE.put(part.get_part_id(), part);
		}		
		
		return part_TREE;
	}
	private Doll_Part read_part_IO_solo(int store_id,DataInputStream input) throws IOException
	{
		byte part_id=input.readByte();
		int brand_count=input.readByte();
		
		Doll_Part part=new Doll_Part(part_id);
		TreeMap<Integer, ArrayList<Doll_Pak>> tree=new TreeMap<>();
		
		// Brand ids are the loop index, so brands are numbered from 0 in file order.
		for (int i = 0; i < brand_count; i++) {
			
			int doll_count=input.readByte();
			ArrayList<Doll_Pak> doll_s=new ArrayList<>(doll_count);			
			for(int j=0;j<doll_count;j++)
			{
				Doll_Pak doll=read_doll_IO(input);
				doll.set_STORE_id(store_id);
				doll.set_PART_id(part_id);
				doll.set_BRAND_id(i);
				doll_s.add(doll);
			}		
		
			tree.put(i, doll_s);			
		}
		
		part.set_dpak_t(tree);
		
		return part;
	}
	
	private boolean check_store(int store_id,int part_id,int brand_id,
				int self_id,TreeMap<Integer,TreeMap<Integer,Doll_Part>> store)
	{
		if(!store.containsKey(store_id))
			return false;
		else
		{
			if(!store.get(store_id).containsKey(part_id))
				return false;
			else		
			{
				Doll_Part group=store.get(store_id).get(part_id);
				if(!group.get_dpak_t().containsKey(brand_id))
					return false;
				else		
				{
					ArrayList<Doll_Pak> dpak_s=group.get_dpak_t().get(brand_id);
					// A self_id is in range when it is at most size minus 1, so a list of 3
					// accepts 0, 1 and 2.
					return (self_id>dpak_s.size()-1)?false:true;
				}
			}
		}
	}
	
	/**
	 * The store, part and sorting ids of the original are kept, and only the brand changes.
	 */
	public Doll_Pak load_dpak(Doll_Pak doll_ori,int brand_id)
	{
		Doll_Pak dpak=load_dpak_molecular(doll_ori.get_STORE_id(),
							doll_ori.get_PART_id(), brand_id, doll_ori.get_SORTING_id());		
		return dpak;		
	}
	
	public Doll_Pak load_dpak_molecular(int store_id,int part_id,int brand_id,int sorting_id)
	{
		TreeMap<Integer,ArrayList<Doll_Pak>> brand_t;
		ArrayList<Doll_Pak> doll_package;
		Doll_Part part=load_part(store_id,part_id);
		brand_t=part.get_dpak_t();	
		doll_package=brand_t.get(brand_id);
		// sorting_id is used as a position in the brand's list.
		Doll_Pak dpak=doll_package.get(sorting_id);
		
		return dpak;
	}
	
	
	public Doll_Part load_part(int store_id,int part_id)
	{
		// The first request for a store reads its whole file, and later calls use the cached tree.
		if(!_stores.containsKey(store_id))
		{
			TreeMap<Integer, Doll_Part> store_tree=read_STORE_IO(store_id);
			_stores.put(store_id, store_tree);
		}
		
		return _stores.get(store_id).get(part_id);
	}
	
	private DataInputStream get_stream(int id)
	{
		// The resource name is the bare id, so id 5 reads /assets/data/doll/5.
		InputStream is=getClass().getResourceAsStream("/assets/data/doll/"+id);
		if(is!=null)
			return new DataInputStream(is);
		else
			return null;			
	}
	
	public void release()
	{
		// Replacing the map drops every cached store, and the next load_part reads from resources
		// again.
		_stores=new TreeMap<>();
	}
}
