/*
 * Groups doll packs for one part of a store: the Id_pak stores the store id as parent and the part
 * id as self, and a TreeMap keyed by integer holds lists of Doll_Pak in ascending key order.
 */
package core.anime.model;

import core.general.model.Id_pak;

import java.util.ArrayList;
import java.util.TreeMap;

public class Doll_Part {
	private Id_pak _id_pak;
	/**
	 * Stays null until set_dpak_t is called; neither constructor creates it.
	 */
	TreeMap<Integer,ArrayList<Doll_Pak>> _dpak_t;
	
public Doll_Part(){
	init();
}

public Doll_Part(int part_id){
	init();
	_id_pak.set_self_id(part_id);
}

ArrayList<Doll_Pak> _tempo_s;

private void init(){
	init_id_pak();
	init_tempo();
}

private void init_id_pak(){
	_id_pak=new Id_pak();
}

private void init_tempo(){
	_tempo_s= new ArrayList<Doll_Pak>();
}

public TreeMap<Integer, ArrayList<Doll_Pak>> get_dpak_t() {
	return _dpak_t;
}

public void set_dpak_t(TreeMap<Integer, ArrayList<Doll_Pak>> dpak_t) {
	_dpak_t= dpak_t;
}

public void set_part_id(int part_id){
	_id_pak.set_self_id(part_id);
}

public void set_store_id(int store_id){
	_id_pak.set_parent_id(store_id);
}

public int get_store_id(){
	return _id_pak.get_parent_id();
}

public int get_part_id(){
	return _id_pak.get_self_id();
}
}
