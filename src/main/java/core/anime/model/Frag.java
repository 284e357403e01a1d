/*
 * Describes one image fragment: an id holder whose proxy id carries the FUS id and whose self id
 * carries the IMG id, a position holder for the displacement, an optional doll holder, a body part
 * defaulting to UNDEFINE, and a trans byte. The four-argument constructor must build the holders
 * before its setters write into them; the no-arg constructor leaves them null and is used here
 * only by clone, which copies each holder.
 */
package core.anime.model;

import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.model.Pos_pak;
import core.persona.cons.Persona_const;

public class Frag{	
private Id_pak _img_info;
private Pos_pak _pos_pak;
private Doll_Pak _dpak=null;
private Persona_const.BODY_part _part=Persona_const.BODY_part.UNDEFINE;
private byte _trans;

public Frag(){}

public Frag(int fus_id,int img_id,Dual dis, byte trans )
{
	init_paks();
	set_FUS_id(fus_id);
	set_IMG_id(img_id);
	set_dis(dis);
	_trans=trans;
}
private void init_paks()
{	
	_pos_pak=new Pos_pak();
	_img_info=new Id_pak();
	
}

//---------------getter and setter
	public int get_FUS_id()
	{
		return _img_info.get_proxy_id();
	}
	public int get_IMG_id()
	{
		return _img_info.get_self_id();
	}
	public Dual get_dis(){return _pos_pak.get_dis();}
	public int get_abs_x(){
		return _pos_pak.get_FRAG_abs().get_x();
	}
	public int get_abs_y(){
		return _pos_pak.get_FRAG_abs().get_y();
	}
	public int get_dis_x(){
		return _pos_pak.get_dis().get_x();
	}
	public int get_dis_y(){
		return _pos_pak.get_dis().get_y();
	}
	public byte get_trans()
	{
		return _trans;
	}
	
	public Doll_Pak get_dpak()
	{
		return _dpak;
	}
	public Id_pak get_img_info()
	{
		return _img_info;
	}
	
	//---------------setter
		public void set_FUS_id(int fus_id)
		{
			_img_info.set_proxy_id(fus_id);
		}
		public void set_IMG_id(int img_id)
		{
			_img_info.set_self_id(img_id);
		}
		public void set_dis(Dual dis){_pos_pak.set_dis(dis);}
		
		public void set_doll(Doll_Pak doll)
		{
			_dpak=doll;
		}
	
protected Frag clone()
{
	Frag frag= new Frag();
	// The doll holder is optional, so a null one stays null in the copy instead of being cloned.
	if(_dpak!=null){
	frag._dpak=_dpak.clone();}
	frag._img_info=_img_info.clone();
	frag._pos_pak=_pos_pak.clone();
	frag._trans=_trans;
	frag._part=_part;
	return frag;
}
//for debug
public String debug_2_ipaks()
{
	return "IMG_PAK: "+_img_info;
}
public String toString()
{
	// The position shown is the fragment's absolute position, not the displacement that set_dis
	// writes.
	return debug_2_ipaks()+" pos:"+_pos_pak.get_FRAG_abs();
}
public Persona_const.BODY_part get_part() {
	return _part;
}
public void set_part(Persona_const.BODY_part part) {
	_part=part;
}
}
