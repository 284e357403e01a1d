/*
 * Holds an id and an ordered list of frames, with a cursor that steps through the frames and wraps
 * back to the first. The int constructor builds the list and the id holder; the no-arg one leaves
 * them null, and clone fills them with copies of the id and of each frame. Clone does not copy the
 * cursor, key index or real size, so these start at zero in the copy.
 */
package core.anime.model;

import core.general.model.Dual;
import core.general.model.Id_pak;

import java.util.ArrayList;

public class Anime
{
public Anime()
{
	
}
public Anime(int anime_id)
{
	init_all();
	set_self_id(anime_id);
	
}

private Id_pak _id_pak;
private int _real_size;
private ArrayList<Frame> _frame_s;
private int _key_index;
private int _op_index;
//init methods
private void init_all()
{
	init_elements();
	init_paks();
}

private void init_elements()
{
	_frame_s=new ArrayList<Frame>();
	_op_index=0;
}
private void init_paks()
{
	_id_pak=new Id_pak();
}

//behavior(s)
public Frame get_frame_at(int index){
	// An index at or past the end gives null, e.g. index 3 with three frames; a negative index
	// still reaches ArrayList.get and throws.
	return (index+1>_frame_s.size())?null:_frame_s.get(index);
}
public String toString()
{
	return "anime_id="+get_self_id();
}
public void incre_op_index()
{
	_op_index++;
	// With three frames the cursor runs 0, 1, 2, then back to 0.
	if(_op_index==_frame_s.size())
	{
		_op_index=0;
	}
}
public int get_op_index()
{
	return _op_index;
}
public ArrayList<Frame> get_frame_s(){
	return _frame_s;
}
//getter and setter
public int get_self_id()
{
	return _id_pak.get_self_id();
}
public Frame get_op_frame(){
	return  _frame_s.get(_op_index);
}
public Dual get_anime_abs(){
	return _frame_s.get(0).get_ABS();
}
public int get_size(){
	return _frame_s.size();
}
//setter
public void set_self_id(int anime_id)
{
	_id_pak.set_self_id(anime_id);
}
public void set_frame_s(ArrayList<Frame> frame_s){
	_frame_s=frame_s;
}
public void set_op_index(int index){
	_op_index=index;
}
public Anime clone()
{
	Anime clone= new Anime();
	clone._id_pak=_id_pak.clone();
	ArrayList<Frame> frame_s=new ArrayList<Frame>(_frame_s.size());
	for(Frame f: _frame_s)
	{
		frame_s.add(f.clone());
	}
	clone._frame_s=frame_s;
	return clone;
}
public void set_key_index(int key_index) {
	_key_index=key_index;
	
}
public int get_key_index() {

	return _key_index;
}
public int get_real_size() {
	return _real_size;
}
public void set_real_size(int real_size) {
	_real_size=real_size;
}

}
