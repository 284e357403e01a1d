/*
 * Represents one animation frame: position data in a Pos_pak, ids in an Id_pak, a repeat count and
 * an ordered list of Frag children. Getters and setters forward to the Pos_pak, whose free slot
 * holds the frame size.
 */
package core.anime.model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.model.Pos_pak;

import java.util.ArrayList;

public class Frame
{
	public Frame(){
		init_all();
	}
	public Frame(Dual abs, Dual dis, Dual size, byte repeat)
	{
		// Runs before the setters because they write into the Pos_pak that init_all creates.
		init_all();
		set_ABS(abs);
		set_dis(dis);
		set_size(size);
		// The byte widens to int, so a repeat set here lies in -128 to 127, though set_repeat
		// accepts any int.
		_repeat=repeat;
	}
	
	//elements
	private Pos_pak _pos_pak;
	private Id_pak _id_pak;
	private int _repeat;
	//child
	private ArrayList<Frag> _frag_s;
	
	
	//-------------initialization
	private void init_all()
	{
		init_children();
		init_paks();
	}
	
	private void init_paks()
	{
		_pos_pak=new Pos_pak();
		_id_pak=new Id_pak();
	}
	
	private void init_children()
	{
		_frag_s=new ArrayList<Frag>();
	}
		

	
	//-------------getter and setter
	public int get_anim_id(){
		return _id_pak.get_parent_id();
	}
	
	public int get_self_id()
	{
		return _id_pak.get_self_id();
	}
	
	public Dual get_size(){
		return _pos_pak.get_free();
	}
	
	public Dual get_dis()
	{
		return _pos_pak.get_dis();
	}
	
	public Dual get_ABS()
	{
		return _pos_pak.get_FRAME_abs();
	}
	
	public Dual get_CSOS(){
		return _pos_pak.get_CSOS();
	}

	public ArrayList<Frag> get_frag_s(){
		return _frag_s;
	}
	
	public int get_size_ORI_H(){
		// Reads the size Dual's ORI_H value from the Pos_pak free slot.
		return _pos_pak.get_free().get_ORI_H();
	}
	
	public int get_size_ORI_W(){
		return _pos_pak.get_free().get_ORI_W();
	}
	
	
	//setter
	public void set_ABS(Dual abs)
	{
		_pos_pak.set_FRAME_abs(abs);
	}
	public void set_dis(Dual dis)
	{
		_pos_pak.set_dis(dis);
	}
	public void set_size(Dual size)
	{
		_pos_pak.set_free(size);
	}
	public void set_frag_s(ArrayList<Frag> frag_s)
	{
		_frag_s=frag_s;
	}
	
	public int get_repeat() {
		return _repeat;
	}
	public void set_repeat(int repeat) {
		_repeat=repeat;
	}
	protected Frame clone()
	{
		// Deep copy: ids, positions and each Frag are cloned, so edits to the copy leave this
		// frame intact.
		Frame frame=new Frame();
		frame._id_pak=_id_pak.clone();
		frame._pos_pak=_pos_pak.clone();
		frame._repeat=_repeat;
		
		ArrayList<Frag> frag_s=new ArrayList<Frag>(_frag_s.size());
		for(Frag f:_frag_s)
		{
			frag_s.add(f.clone());
		}
		frame._frag_s=frag_s;
		return frame;
	}
}
