/*
 * Singleton utilities for integer lists: a zero-guarded division, a bubble sort of an id list that
 * swaps a parallel count list at the same index to keep pairs aligned, and image helpers that
 * return null.
 */
package core.general.util;

import core.general.model.Dual;

import obnolia.Image;

import model.structure.IntList;

public class Generic_algo
{
	public static Generic_algo _instance = null ;

	public static Generic_algo get_instance()
	{
		if(_instance == null)
			_instance = new Generic_algo() ;


		return _instance ;
	}

	private Generic_algo()
	{

	}


	public int divide_by_n(int dividend , int divisor)
	{
		int res ;

		// A zero divisor yields -1 instead of an ArithmeticException; otherwise Java division
		// truncates, so 7 / 2 gives 3.
		if(divisor == 0)
			res = -1 ;

		else
			res = dividend / divisor ;

		return res ;
	}

	public void bubble_sort_pocket(IntList id_list , IntList ct_list , boolean is_sup)
	{
		for(int i = 0 ; i < id_list.size() - 1 ; i++)
		{
			boolean flag = true ;

			for(int j = 0 ; j < id_list.size() - i - 1 ; j++)
			{
				boolean check = compare(id_list.get(j), id_list.get(j + 1)) ;

				// When is_sup is true, a larger left id is swapped right, giving ascending order;
				// otherwise any left id not larger, equal ones included, is swapped, giving
				// descending order.
				if(is_sup)
				{
					if (check)
					{
						swap_intlist(j, id_list);
						swap_intlist(j, ct_list);

					}
				}
				else
				{
					if(! check)
					{
						swap_intlist(j, id_list);
						swap_intlist(j, ct_list);
					}
				}

				flag = false ;
			}

			if(flag)
				break ;
		}

	}


	public boolean compare(int one , int two)
	{
		boolean res = false ;

		if(one > two)
			res = true ;

		return res ;
	}


	public String s_label()
	{
		return "@Generic_algo: " ;
	}

	public Image scaleImage( Image src, int dstW, int dstH)
	{
		return null ;
	}

	public Image superspose( Image bg, Image tile, Dual posi)
	{
		return null ;
	}
	public void swap_intlist(int index , IntList i_list)
	{
		int one = i_list.get(index) ;
		int two = i_list.get(index + 1) ;

		int tempo = one ;

		i_list.set(two, index) ;
		i_list.set(tempo, index + 1) ;
	}
}
