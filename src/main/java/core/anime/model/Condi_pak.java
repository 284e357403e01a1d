/*
 * Holds one screw condition: its kind from Crys_Pak_Const, an integer argument, and an Id_pak
 * whose proxy id is read and written through the XML accessors.
 */
package core.anime.model;

import core.general.model.Id_pak;
import core.persona.cons.Crys_Pak_Const;

public class Condi_pak
{
public Crys_Pak_Const.SCREW_CONDI_TYPE _type;
public int _arg;
private Id_pak _id_pak=new Id_pak();
public 	Condi_pak(){}

//getter and setter
	public Crys_Pak_Const.SCREW_CONDI_TYPE get_type()
	{
		return _type;
	}
	public void set_type(Crys_Pak_Const.SCREW_CONDI_TYPE type)
	{
		_type = type;
	}
	public Id_pak get_id_pak()
	{
		return _id_pak;
	}
	public void set_id_pak(Id_pak id_pak)
	{
		_id_pak = id_pak;
	}
	public int get_arg()
	{
		return _arg;
	}
	public void set_arg(int arg)
	{
		_arg = arg;
	}
//-----xml
	public int get_proxy_id()
	{
		return _id_pak.get_proxy_id();
	}
	public void set_proxy_id(int id)
	{
	_id_pak.set_proxy_id(id);	
	}
//----setter for xml only
public void xml_set_arg(String val){
// Parses the XML text as a decimal int; non-numeric or out-of-range text throws
// NumberFormatException.
_arg=Integer.parseInt(val);
}	
}
