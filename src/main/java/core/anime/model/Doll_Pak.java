/*
 * Describes one doll placed in a render: a kind, two offsets and two Id_pak records. _id_pak
 * carries part (parent), brand (proxy) and sorting (self) ids; _img_info carries store (parent),
 * FUS (proxy) and image (self) ids. get_dis picks and signs components of the two offsets
 * according to a transform code.
 */
package core.anime.model;

import core.anime.cons.Render_const;
import core.general.model.Dual;
import core.general.model.Id_pak;

public class Doll_Pak
{
	
private Id_pak _id_pak;
private Id_pak _img_info;
private Render_const.DOLL_typ _type;
private Dual _ori_dis;
private Dual _trans_dis;

/**
 * Leaves every field null, so setters and getters throw NullPointerException until the fields are
 * assigned, as clone does directly.
 */
public Doll_Pak(){}
public Doll_Pak(int sorting_id, Render_const.DOLL_typ doll_type,int x, int y,int x2,int y2)
{
	init_paks();
	set_SORTING_id(sorting_id);
	_type=doll_type;
	_ori_dis=new Dual(x,y);
	_trans_dis=new Dual(x2,y2);
}

private void init_paks()
{
	_id_pak=new Id_pak();
	_img_info=new Id_pak();
}
public String toString(){
	String val=debug_doll();
	return val;
}

public String debug_doll(){
String s="STORE= "+get_STORE_id();
s+="PART="+get_PART_id()+"; ";
s+="BRAND="+get_BRAND_id();
return s;
}

public Doll_Pak clone()
{
	Doll_Pak clone =new Doll_Pak();
	clone._ori_dis=_ori_dis.clone();
	clone._trans_dis=_trans_dis.clone();
	clone._id_pak=_id_pak.clone();
	clone._img_info=_img_info.clone();
	clone._type=_type;
	clone._trans_dis=_trans_dis;
	return clone;
}
//--------------------------------getter and setter
	public void set_STORE_id(int val){
		_img_info.set_parent_id(val);
	}
	public void set_FUS_id(int val){
		_img_info.set_proxy_id(val);
	}
	public void set_DOLL_IMG_id(int val){
		_img_info.set_self_id(val);
	}

	public void set_PART_id(int val){
		_id_pak.set_parent_id(val);
	}
	public void set_BRAND_id(int val){
		_id_pak.set_proxy_id(val);
	}
	public void set_SORTING_id(int val){
		_id_pak.set_self_id(val);
	}
	
	public int get_STORE_id(){
		return _img_info.get_parent_id();
	}
	public int get_FUS_id(){
		return _img_info.get_proxy_id();
	}
	public int get_DOLL_IMG_ID(){
		return _img_info.get_self_id();
	}
	
	public int get_PART_id(){
		return _id_pak.get_parent_id();
	}
	public int get_BRAND_id(){
		return _id_pak.get_proxy_id();
	}
	public int get_SORTING_id(){
		return _id_pak.get_self_id();
	}
	
	
	
	
	public Render_const.DOLL_typ get_type()
	{
		return _type;
	}
	public Id_pak get_img_info()
	{
		return _img_info;
	}
	public Dual get_ori_dis(){	
	return _ori_dis;
	}
	
	public void set_dis(Dual ori_dis, Dual trans_dis)
	{
		_ori_dis=ori_dis;
		_trans_dis=trans_dis;
	}
	public void set_anime_info(int self_id,int anime_type)
	{		
		// Writes the same slots as set_DOLL_IMG_id and set_FUS_id, so it replaces those ids.
		_img_info.set_self_id(self_id);
		_img_info.set_proxy_id(anime_type);
	}
	public void set_img_pak(short img_grp,short img_id)
	{
		// The shorts widen to int and overwrite the FUS and image ids set by other setters.
		_img_info.set_proxy_id(img_grp);
		_img_info.set_self_id(img_id);
	}
	public Dual get_trans_dis()
	{
		return _trans_dis;
	}

	// offset of the doll for the given sprite transform code
	public Dual get_dis(byte trans)
	{
		// Any code outside 0 to 7 matches no case and yields (0,0).
		int x=0,y=0;		
		switch(trans){
		case 0:
			x=_ori_dis.get_x();
			y=_ori_dis.get_y();
			break;
		case 1:
			x=-_trans_dis.get_x();
			y=_ori_dis.get_y();
			break;
		case 2:

			x=_ori_dis.get_x();
			y=-_trans_dis.get_y();
			break;
		case 3:
			// Example: ori (3,5), trans (7,9), code 3 gives (-7,-9); code 1 gives (-7,5).
			x=-_trans_dis.get_x();
			y=-_trans_dis.get_y();
			break;
		case 4:
			// Codes 4 to 7 swap axes: x comes from a y component and y from an x component.
			x=-_trans_dis.get_y();
			y=-_trans_dis.get_x();
			break;
		case 5:
			x=-_trans_dis.get_y();
			y=_ori_dis.get_x();
			break;
		case 6:
			x=_ori_dis.get_y();
			y=-_trans_dis.get_x();
			break;
		case 7:
			x=_ori_dis.get_y();
			y=_ori_dis.get_x();
			break;
			
		}
		// Returns a fresh Dual, so callers may alter it without touching the stored offsets.
		return new Dual(x,y);
	}
}
