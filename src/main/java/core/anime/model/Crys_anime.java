/*
 * Models a crystal animation as a named, ordered list of Screw objects, identified by a store id
 * (parent) and its own id (self) inside an Id_pak. The screw list starts null, so set_screw_s must
 * run before get_size, toString or clone.
 */
package core.anime.model;

import core.general.model.Id_pak;

import java.util.ArrayList;

public class Crys_anime{
private Id_pak _id_pak;
private String _name;
private ArrayList<Screw> _screw_s;

public Crys_anime(int store_id, int crys_anime_id)
{
	_id_pak= new Id_pak();
	_id_pak.set_parent_id(store_id);	
	_id_pak.set_self_id(crys_anime_id);
}

public int get_crys_pak_id()
{
	return _id_pak.get_self_id();
}
public String get_name(){
	return _name;
}

public Screw get_screw(int screw_id)
{
	// screw_id is a list position, not an id lookup; out-of-range values throw
	// IndexOutOfBoundsException.
	return _screw_s.get(screw_id);
}
public ArrayList<Screw> get_screw_s(){
	return _screw_s;
}
public int get_size(){
	return _screw_s.size();
}

public int get_store_id(){
	return _id_pak.get_parent_id();
}

public void set_name(String name){
	_name=name;
}

public void set_screw_s(ArrayList<Screw> screw_s){
	_screw_s=screw_s;
}

public String toString(){
	return "name:"+_name+" store id:"+get_store_id()+" crys_id:"+get_crys_pak_id()+" screw count:"+_screw_s.size();
}

public Crys_anime clone()
{
	Crys_anime new_c_pak=new Crys_anime(this.get_store_id(),get_crys_pak_id());
	new_c_pak._name=new String(_name);
	ArrayList<Screw> screw_s=new ArrayList<Screw>(_screw_s.size());
	for(Screw s:_screw_s){
	screw_s.add(s.clone());
	}
	new_c_pak._screw_s=screw_s;
	return new_c_pak;
	}

}
