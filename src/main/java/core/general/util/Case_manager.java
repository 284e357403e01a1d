package core.general.util;

import core.general.model.Dual;
import core.map.cons.Map_const;

import java.util.ArrayList;

import model.map.Case_crys;

/**
 * Singleton helper for grid cases: coordinate comparisons, the moving-area search under an
 * action-point budget, path and arrow building for a chosen destination, and range lists.
 */
public class Case_manager
{
	private static Case_manager _instance ;
	private Debug_tracker _t = Debug_tracker.get_instance() ;

	/**
	 * The instance is created on the first call and shared by every later caller.
	 */
	public static Case_manager getInstance()
	{
		if(_instance == null)
		{
			_instance = new Case_manager() ;

		}

		return _instance ;
	}
	private Case_manager()
	{
		//empty constructor ... to make the class singleton only
	}

	/**
	 * Two cases count as the same when X and Y match; every other field is ignored, so distinct
	 * objects at one position compare equal.
	 */
	public boolean same (Case_crys c_one , Case_crys c_two)
	{
		return (same_X(c_one, c_two) && same_Y(c_one, c_two)) ;
	}
	public static boolean same_X (Case_crys c_one , Case_crys c_two)
	{
		boolean same = false ;

		if(c_one.get_X() == c_two.get_X())
			same = true ;


		return same ;
	}

	public static boolean same_Y (Case_crys c_one , Case_crys c_two)
	{
		boolean same = false ;

		if(c_one.get_Y() == c_two.get_Y())
			same = true ;

		return same ;
	}

	/**
	 * Strictly greater: equal X gives false, so a caller can tell "greater", "equal" and "smaller"
	 * apart by combining this with same_X.
	 */
	public static boolean super_X (Case_crys case_one , Case_crys case_two)
	{
		boolean res = false ;

		if(case_one.get_X() > case_two.get_X())
			 res = true ;

		return res ;
	}

	public static boolean super_Y (Case_crys case_one , Case_crys case_two)
	{
		boolean res = false ;

		if(case_one.get_Y() > case_two.get_Y())
			res = true ;

		return res ;
	}

	/**
	 * A null case_ADJ leaves both lists untouched. The parent is set only when the case first
	 * enters moving_area, so a case already there keeps its parent. The list given in is changed
	 * and returned.
	 */
	private ArrayList<Case_crys> add_caseADJ_caseCHECK(ArrayList<Case_crys> open_list , ArrayList<Case_crys> moving_area, Case_crys case_ADJ , Case_crys case_CHECK)
	{
		if(case_ADJ != null)
		{
			// we push it to the end of the open list
			if(!check_CASE_in_vec(open_list, case_ADJ))
				open_list.add(case_ADJ) ;
			// and we push it to the result list
			if(!check_CASE_in_vec(moving_area, case_ADJ))
			{
				case_ADJ.set_parent(case_CHECK);
				moving_area.add(case_ADJ) ;
			}

		}

		return moving_area ;
	}
	/**
	 * Manhattan distance, e.g. (2,3) to (5,1) gives 3 + 2 = 5.
	 */
	public int getDistance(Case_crys from, Case_crys to)
	{
		int distance = Math.abs(from._case_x - to._case_x);

		distance += Math.abs(from._case_y - to._case_y) ;

		return distance ;
	}

	public Case_crys getNearestCase(ArrayList<Case_crys> area, Case_crys target)
	{
		Case_crys result = null ;
		// Cases farther than 100 are never picked. The result is null for an empty area or when
		// every case is farther than that.
		int minDis = 100 ;

		int length = area.size() ;
		for(int i = 0 ; i < length ; i++)
		{
			Case_crys cc = area.get(i) ;
			int dis = getDistance(cc, target) ;

			// Using <= means a tie goes to the case that comes last in the list.
			if(dis <= minDis)
			{
				minDis = dis ;
				result = cc ;
			}
		}

		return result ;
	}

	/**
	 *
	 * @param center player's case
	 * @param action_point re presents number of action that player has to spend
	 * @param environ represent the first parameter of the algo, store all data of surroundings of player
	 *        1- all accessble cases of the player(on map)
	 *        2- the available place where player can squat
	 *        3- the ap consumption of player around his(position)
	 * @return List of available places where player can go and stay
	 */
	public  ArrayList<Case_crys> algo_COMPUTE_moving_area( Case_crys center , int action_point , ArrayList<Case_crys> environ)
	{
		ArrayList<Case_crys> moving_area = new ArrayList<Case_crys>() ;
		ArrayList<Case_crys> open_list = new ArrayList<Case_crys>() ; //physic data base for algo

		// use a new object for center to copy all essential info of all caller ..
		Case_crys center1 = new Case_crys( center._case_x,  center._case_y);
		center1.set_AP_rest(action_point);
		center1.set_parent(null);

		open_list.add(center1) ; // the center is firstly added into the open list waiting for computation

		// The open list is a FIFO queue: cases are taken from the front and appended at the back.
		while(open_list.size() > 0)
		{

			Case_crys case_CHECK = open_list.get(0) ; // we get the top case to check

			open_list.remove(case_CHECK) ;				//the case is removed from the list

			int local_AP = case_CHECK.get_AP_rest() ;	//the rest point of action of this case

			// Only cases with AP left expand to their neighbours. A case reached with exactly 0 is
			// still kept in the area.
			if(local_AP > 0) // this case can still exercise the action
			{
				// we add it here before it exercices its action
				if(!check_CASE_in_vec(moving_area, case_CHECK))
					moving_area.add(case_CHECK) ;

				// Examinating its adjacent cases
				Map_const.ADJACENT_CASE[] adj_case = Map_const.ADJACENT_CASE.values() ;

				for(Map_const.ADJACENT_CASE adja_case : adj_case)
				{
					check_ADJ_update_openlist(environ, moving_area, case_CHECK, adja_case, local_AP, open_list) ;
				}
			}
			else // this case can not do anything(no AP) so... it can be freezed but still a element of moving area
			{
				if(local_AP == 0 && !check_CASE_in_vec(moving_area, case_CHECK))
						moving_area.add(case_CHECK) ;
			}
		}


		// we remove the center that is also included in the moving area
		moving_area.remove(center1) ;

		return moving_area ;

	}

	/**
	 * The returned path starts at the step next to the center and ends at the chosen case. Each
	 * step gets the arrow for that move, e.g. moves N, N, E give BAR_N, BAR_NE, ARW_E.
	 */
	public ArrayList<Case_crys> api_get_move(ArrayList<Case_crys> moving , Case_crys case_CHECK)
	{
		Case_crys case_solo = find_REAL_case(moving, case_CHECK) ;

		ArrayList<Case_crys> real_path = make_real_path(case_solo) ;

		ArrayList<Map_const.MOVE_DIR> virtual_path = make_virtual_path(case_solo) ;

		ArrayList<Map_const.ARROW_DIR> moves = transform_virtual_to_Arrow_INDEX(virtual_path) ;

		// finally, we match each arrow with its case of the path
		for(int i = 0 ; i < real_path.size() ; i++)
		{
			Case_crys case_solo1 = real_path.get(i) ;
			Map_const.ARROW_DIR move_solo = moves.get(i) ;

			case_solo1.set_move(move_solo);
		}

		return real_path ;
	}
	// ---------- private helper tool ----------------------------------

	private boolean check_ADJ_ONLY_in_ENVIRON( ArrayList<Case_crys> environ ,ArrayList<Case_crys> moving , Case_crys next_case ,
			 Map_const.ADJACENT_CASE dir)
	{
		boolean res = false ;

		// we ensure that the case in check exists within environ list and it isn't still re get computed
		if(check_CASE_in_vec(environ, next_case) && !check_ADJACENT_in_vec(moving, next_case , dir))
			res = true ;

		return res ;
	}
	/**
	 * A neighbour missing from environ costs 100, so any budget under 100 cannot reach it. With
	 * parent_ap 5 and cost 2, the neighbour is left with 3.
	 */
	private void check_ADJ_update_openlist(ArrayList<Case_crys> environ , ArrayList<Case_crys> moving  , Case_crys case_CHECK ,
			 Map_const.ADJACENT_CASE dir , int parent_ap , ArrayList<Case_crys> open_list )
	{

		int ap_consumm = get_ap_consume(environ, case_CHECK, dir) ;
		int self_ap = parent_ap - ap_consumm ;

		if(check_ADJ_ONLY_in_ENVIRON(environ, moving, case_CHECK, dir))
		{
			if(self_ap >= 0 )// if this case can has an action point available
			{
				// This is null when the neighbour is not in environ. add_caseADJ_caseCHECK then
				// ignores it.
				Case_crys case_ADJ = make_ADJ_case_with_dir(environ, case_CHECK, dir, self_ap ) ;

				add_caseADJ_caseCHECK(open_list, moving, case_ADJ, case_CHECK) ;
			}
			// if this case ADJ isn't accessible, we do nothing with it ( just ignore)
		}
		else
		{
			// The neighbour is already known. If this route leaves it more AP, it is requeued so
			// that its own neighbours are recomputed with the better value.
			Case_crys case_OLD = find_ADJ_in_vec(moving, case_CHECK, dir) ;
			if(case_OLD != null && case_OLD.get_AP_rest() < self_ap)
			{
				// a cheaper path reaches this case : it keeps the higher rest AP and the new parent
				case_OLD.set_AP_rest(self_ap);
				case_OLD.set_parent(case_CHECK);
				if(!check_CASE_in_vec(open_list, case_OLD))
					open_list.add(case_OLD) ;
			}
		}
	}

	/**
	 * N is x+1, S is x-1, W is y-1 and E is y+1. The other neighbour helpers use the same offsets,
	 * and they must change together.
	 */
	private Case_crys find_ADJ_in_vec(ArrayList<Case_crys> moving ,Case_crys center_case ,
			 Map_const.ADJACENT_CASE direction)
	{
		int case_x = center_case.get_X() ;
		int case_y = center_case.get_Y() ;

		switch(direction)
		{
			case CASE_N : case_x += 1 ; break ;
			case CASE_S : case_x -= 1 ; break ;
			case CASE_W : case_y -= 1 ; break ;
			case CASE_E : case_y += 1 ; break ;
		}

		for(int i = 0 ; i < moving.size() ; i++)
		{
			Case_crys cc = moving.get(i) ;
			if(cc.get_X() == case_x && cc.get_Y() == case_y)
				return cc ;
		}

		return null ;
	}

	/**
	 * @param moving : collection of already computed
	 * @param center_case : thw case that we are investigating its surrounding
	 * @param direction : the case adjacent that the function wants to check, if it is already present in moving
	 */
	private boolean check_ADJACENT_in_vec(ArrayList<Case_crys> moving ,Case_crys center_case ,
			 Map_const.ADJACENT_CASE direction)
	{
		boolean res = false ;

		int case_x = center_case.get_X() ;
		int case_y = center_case.get_Y() ;

		switch(direction)
		{
			case CASE_N :
			{
				Case_crys case_ADJ = new Case_crys (case_x + 1 , case_y) ;
				res = check_CASE_in_vec(moving, case_ADJ) ;
				break ;
			}

			case CASE_S :
			{
				Case_crys case_ADJ = new Case_crys (case_x - 1 , case_y) ;
				res = check_CASE_in_vec(moving, case_ADJ) ;
				break ;
			}

			case CASE_W :
			{
				Case_crys case_ADJ = new Case_crys (case_x , case_y - 1) ;
				res = check_CASE_in_vec(moving, case_ADJ) ;
				break ;
			}

			case CASE_E :
			{
				Case_crys case_ADJ = new Case_crys (case_x , case_y + 1) ;
				res = check_CASE_in_vec(moving, case_ADJ) ;
				break ;
			}
		}

		return res ;
	}

	/**
	 * A linear scan by coordinates, so each check costs O(n) in the size of the list.
	 */
	public boolean check_CASE_in_vec( ArrayList<Case_crys> existed_area ,Case_crys case_check)
	{
		boolean res = false ;

		for(int i = 0 ; i <existed_area.size() ; i++)
		{
			Case_crys case_solo = existed_area.get(i) ;
			if(this.same(case_solo, case_check))
			{
				res = true ;
				break ;
			}
		}

		return res ;

	}

	/**
	 * When no case matches, the loop ends on the last element of moving, and that element is
	 * returned. For an empty list the result is null.
	 */
	private Case_crys find_REAL_case(ArrayList<Case_crys> moving ,Case_crys case_CHECK)
	{
		Case_crys case_solo = null ;

		for(int i = 0 ; i<moving.size(); i++)
		{
			case_solo = moving.get(i) ;

			if(same(case_CHECK, case_solo))
				break ;

		}

		return case_solo;

	}

	/**
	 * @return the ap consumption of the adjacent case in the given direction, 100 if it isn't in environ
	 */
	private int get_ap_consume( ArrayList<Case_crys> environ , Case_crys next_case , Map_const.ADJACENT_CASE direction)
	{
		int ap = 100 ;

		int case_x = next_case.get_X() ;
		int case_y = next_case.get_Y() ;

		switch(direction)
		{
			case CASE_N :
			{
				Case_crys case_ADJ = new Case_crys (case_x + 1 , case_y) ;
				ap = get_ap_consume_from_environ(environ, case_ADJ) ;

				break ;
			}

			case CASE_S :
			{
				Case_crys case_ADJ = new Case_crys (case_x - 1 , case_y) ;
				ap = get_ap_consume_from_environ(environ, case_ADJ) ;

				break ;
			}

			case CASE_W :
			{
				Case_crys case_ADJ = new Case_crys (case_x , case_y - 1) ;
				ap = get_ap_consume_from_environ(environ, case_ADJ) ;

				break ;
			}

			case CASE_E :
			{
				Case_crys case_ADJ = new Case_crys (case_x , case_y + 1) ;
				ap = get_ap_consume_from_environ(environ, case_ADJ) ;

				break ;
			}
		}

		return ap ;

	}


	private int get_ap_consume_from_environ(ArrayList<Case_crys> environ , Case_crys next_case)
	{
		int ap = 100 ;

		for(int i = 0 ; i < environ.size() ; i++)
		{
			Case_crys case_solo = environ.get(i) ;

			if(same(next_case, case_solo))
			{
				ap = case_solo.get_AP_consumm() ;
				break ;
			}
		}

		return ap ;
	}


	/**
	 * we verify if a case exist within the environ list because
	 * if a case exists in environ list it means that it must be walkable and has built once again in the map
	 */
	private Case_crys make_ADJ_case_with_dir( ArrayList<Case_crys> environ , Case_crys center_case , Map_const.ADJACENT_CASE direction , int ap_rest)
	{
		Case_crys case_ADJ = null ;

		int case_x = center_case.get_X() ;
		int case_y = center_case.get_Y() ;

		switch(direction)
		{
			case CASE_N :
			{
				case_x += 1 ;
				break ;
			}

			case CASE_S :
			{
				case_x -= 1 ;
				break ;
			}

			case CASE_W :
			{
				case_y -= 1 ;
				break ;
			}

			case CASE_E :
			{
				case_y += 1 ;
				break ;
			}
		}

		// The case returned is environ's own object with its rest AP overwritten. The moving area
		// therefore holds and changes environ's entries, including their parent and move.
		int length = environ.size() ;
		for(int i = 0 ; i < length ; i++)
		{
			Case_crys cc = environ.get(i) ;
			if(cc._case_x == case_x && cc._case_y == case_y)
			{
				case_ADJ = cc ;
				case_ADJ.set_AP_rest(ap_rest);
				break ;
			}
		}

		return case_ADJ ;

	}

	/**
	 * Follows parent links up to the case whose parent is null. That root is left out, so a case
	 * with no parent gives an empty path.
	 */
	private ArrayList<Case_crys> make_real_path(Case_crys target)
	{
		ArrayList<Case_crys> reverse_path = new ArrayList<Case_crys>() ;
		ArrayList<Case_crys> path = new ArrayList<Case_crys>() ;

		while(target.get_parent() != null)
		{
			Case_crys step = target ;
			target = target.get_parent() ;

			reverse_path.add(step) ;
		}

		// we reverse the list once again  in order to the array must be in the correct order ...
		for(int i = reverse_path.size()-1 ; i>=0 ; i--)
			path.add(reverse_path.get(i)) ;

		return path;
	}

	/**
	 * make virtual path consist of the MOVE_DIR
	 */
	private ArrayList<Map_const.MOVE_DIR> make_virtual_path(Case_crys target)
	{
		ArrayList<Map_const.MOVE_DIR> virtual = new ArrayList<Map_const.MOVE_DIR>() ;
		ArrayList<Map_const.MOVE_DIR> res = new ArrayList<Map_const.MOVE_DIR>() ;

		while(target.get_parent() != null)
		{
			// we make a virtual solo to examine the case start and end
			Map_const.MOVE_DIR virtual_move = make_virtual_solo(target.get_parent() , target) ;

			virtual.add(virtual_move) ;
			target = target.get_parent() ;
		}

		// now we reverse once again the result to get the correct running order of move_dir
		for(int i = virtual.size()-1; i >= 0 ; i--)
			res.add(virtual.get(i)) ;


		return res ;

	}

	/**
	 * End with a smaller Y gives W, larger Y gives E, smaller X gives N and larger X gives S.
	 * Identical or diagonal positions give null.
	 */
	private Map_const.MOVE_DIR make_virtual_solo(Case_crys start , Case_crys end)
	{
		Map_const.MOVE_DIR res = null ;

		if(same_X(start, end) && super_Y(start, end))
			res = Map_const.MOVE_DIR.MOVE_W ;
		else if(same_X(start, end) && super_Y(end, start))
			res = Map_const.MOVE_DIR.MOVE_E ;
		else if(super_X(start, end) && same_Y(start, end))
			res = Map_const.MOVE_DIR.MOVE_N ;
		else if(super_X(end, start) && same_Y(start, end))
			res = Map_const.MOVE_DIR.MOVE_S ;

		return res ;
	}

	private String s_label()
	{
		return "@Case_manager :" ;
	}

	/***
	 * transform the virtual path consitting of the MOVE_DIR to the real path composed by ARROWS
	 * @param virtual_path
	 */
	private ArrayList<Map_const.ARROW_DIR> transform_virtual_to_Arrow_INDEX(ArrayList<Map_const.MOVE_DIR> virtual_path)
	{
		ArrayList<Map_const.ARROW_DIR> arrows = new ArrayList<Map_const.ARROW_DIR>() ;

		//START HERE
		for(int i = 0 ; i <virtual_path.size() ; i++)
		{
			Map_const.MOVE_DIR virtual_current = virtual_path.get(i) ;

			//make clear the case from the start till the (last - 1)
			if(i < virtual_path.size() -1)
			{
				Map_const.MOVE_DIR virtual_next = virtual_path.get(i+1) ;

				// now we translate the virtual to the correct index arrow
				Map_const.ARROW_DIR arrow_index = translate_vir2arw_INDEX_solo(virtual_current , virtual_next) ;
				arrows.add(arrow_index) ;
			}

			// we push the last step of traversed list
			if(i == virtual_path.size()-1)
			{
				switch (virtual_current)
				{
					case MOVE_N :
					{
						arrows.add(Map_const.ARROW_DIR.ARW_N) ;
						break ;
					}
					case MOVE_S :
					{
						arrows.add(Map_const.ARROW_DIR.ARW_S) ;
						break ;
					}
					case MOVE_W :
					{
						arrows.add(Map_const.ARROW_DIR.ARW_W) ;
						break ;
					}
					case MOVE_E :
					{
						arrows.add(Map_const.ARROW_DIR.ARW_E) ;
						break ;
					}
				}

			}

		}

		return arrows ;

	}

	/**
	 * Only straight or turning pairs are mapped; a reversing pair such as N then S returns null.
	 */
	private Map_const.ARROW_DIR translate_vir2arw_INDEX_solo(Map_const.MOVE_DIR current , Map_const.MOVE_DIR next)
	{
		Map_const.ARROW_DIR res = null ;

		switch (current)
		{
			case MOVE_N :
			{
				switch(next)
				{
					case MOVE_N :
					{
						res = Map_const.ARROW_DIR.BAR_N ;
						break ;
					}
					case MOVE_W :
					{
						res = Map_const.ARROW_DIR.BAR_NW ;
						break ;
					}
					case MOVE_E :
					{
						res = Map_const.ARROW_DIR.BAR_NE ;
						break ;
					}
				}

				break ;
			}

			case MOVE_S :
			{
				switch(next)
				{
					case MOVE_S :
					{
						res = Map_const.ARROW_DIR.BAR_S ;
						break ;
					}
					case MOVE_W :
					{
						res = Map_const.ARROW_DIR.BAR_SW ;
						break ;
					}
					case MOVE_E :
					{
						res = Map_const.ARROW_DIR.BAR_SE ;
						break ;
					}
				}

				break ;
			}

			case MOVE_W :
			{
				switch(next)
				{
					case MOVE_N :
					{
						res = Map_const.ARROW_DIR.BAR_WN ;
						break ;
					}
					case MOVE_S :
					{
						res = Map_const.ARROW_DIR.BAR_WS ;
						break ;
					}
					case MOVE_W :
					{
						res = Map_const.ARROW_DIR.BAR_W ;
						break ;
					}
				}

				break ;
			}
			case MOVE_E :
			{
				switch(next)
				{
					case MOVE_N :
					{
						res = Map_const.ARROW_DIR.BAR_EN ;
						break ;
					}
					case MOVE_S :
					{
						res = Map_const.ARROW_DIR.BAR_ES ;
						break ;
					}
					case MOVE_E :
					{
						res = Map_const.ARROW_DIR.BAR_E ;
						break ;
					}
				}

				break ;
			}
		}

		return res ;
	}

	/**
	 * Lists every cell within Manhattan distance range of center, including the center, clipped to
	 * 0 up to dim. With range 1 at (0,0), only (0,0), (0,1) and (1,0) remain. A negative range
	 * gives an empty list.
	 */
	public ArrayList<Case_crys> gen_range_list(Dual center , int range , Dual dim)
	{
		ArrayList<Case_crys> dual_s = new ArrayList<Case_crys>() ;

		int col = center.get_x() ;
		int row = center.get_y() ;

		int i , j ;

		for(i = 0 ; i < range + 1 ; i++)
		{
			for(j = 0 ; j < range - i + 1 ; j++)
			{
				// to avoid riding the margin
				if(col + i < dim.get_x())
				{
					if(row + j< dim.get_y())
					{
						dual_s.add(new Case_crys( col + i , row + j )) ;
					}

					// The j != 0 and i != 0 guards keep zero offsets from adding the same cell
					// twice.
					if(j != 0 && row - j > -1)
					{
						dual_s.add(new Case_crys( col + i , row - j )) ;
					}
				}

				if(i != 0 && col - i > -1)
				{
					if(row + j < dim.get_y())
					{
						dual_s.add(new Case_crys( col - i , row + j )) ;
					}

					if(j != 0 && row - j > -1)
					{
						dual_s.add(new Case_crys( col - i , row - j )) ;
					}
				}

			}

		}

		return dual_s ;
	}
}
