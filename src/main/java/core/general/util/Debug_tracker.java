/*
 * Turns an owner object, an optional tag and any value into debug text, then hands the owner's
 * class tag, the text and a priority to echo_basic. One shared instance comes from get_instance.
 * Overloads without a priority use 3, echo_info uses 4 and echo_err uses 6.
 */
package core.general.util;

import java.util.ArrayList;
import java.util.Arrays;

public class Debug_tracker
{
	private static Debug_tracker _instance = null ;

	public static Debug_tracker get_instance()
	{
		// Created on the first call, then reused by every later call.
		if(_instance == null)
			_instance = new Debug_tracker() ;

		return _instance ;
	}

	private Debug_tracker()
	{
		//making this class to be singleton only ...
	}

	public void echo(Object owner , Object out )
	{
		echo(owner,"" , out  , 3) ;
	}

	public void echo(Object owner , Object out , int priority)
	{
		echo(owner,"" , out  , priority) ;
	}
	public void echo(Object owner , String tag , Object out)
	{
		echo(owner, tag, out, 3) ;
	}

	public void echo(Object owner , String tag , Object out , int priority)
	{
		// The tag is joined to the value with no separator, so tag "x=" and out 5 give "x=5".
		String msg = tag ;

		msg += get_out_msg(out) ;

		echo_basic(get_class_tag(owner), msg, priority) ;
	}
	public void echo_err(Object owner , Object out )
	{
		echo_basic(get_class_tag(owner),get_out_msg(out), 6 ) ;
	}

	public void echo_info(Object owner , Object out)
	{
		echo_basic(get_class_tag(owner),get_out_msg(out), 4 ) ;
	}
	private String get_class_tag(Object owner)
	{
		// Owner must not be null; an owner of class Foo gives "@Foo".
		return "@" + owner.getClass().getSimpleName() ;
	}
	private void echo_basic(String tag , String msg , int priority)
	{
	}

	private String get_out_msg(Object out)
	{
		String msg ;

		if(out == null)
			msg = "null" ;
		else if (out instanceof ArrayList)
		{
			ArrayList list = (ArrayList)out ;

			msg = "" + Arrays.toString(list.toArray()) ;
		}
		else
		{
			msg = "" + out.toString() ;
		}

		return msg ;
	}

}
