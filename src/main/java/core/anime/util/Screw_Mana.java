/*
 * Holds only a lazily created shared instance returned by get_instance, with no other state or
 * behaviour.
 */
package core.anime.util;

public class Screw_Mana {
	

	private static Screw_Mana _instance = null;
	
	
	public static Screw_Mana get_instance(){
		
		if(null == _instance){
			
			_instance = new Screw_Mana();
			
		}
		
		
		return _instance;
	}
	
	
}
