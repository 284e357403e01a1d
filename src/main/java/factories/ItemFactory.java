/*
 * Builds game items from integer item codes and keeps each one it builds in the _allItems pool, so
 * a later request for the same code gets the stored object back. getItem checks the pool first and
 * otherwise calls createItem. createItem maps the code to a type number through
 * trans_item_type_index_to_type and passes it to one generator per type. Weapon generation calls
 * back into getItem for its ammo, so ammo objects are pooled too and shared between weapons that
 * name the same ammo code. Codes with no generator case yield null, which is returned but not
 * pooled.
 */
package factories;

import core.anime.util.Img_store;
import core.general.util.Debug_tracker;
import core.item.cons.Wp_const;
import core.item.model.Acc;
import core.item.model.Ammo;
import core.item.model.Drug;
import core.item.model.Eq_Weapon;
import core.item.model.Grenade;
import core.item.model.Item;
import core.item.util.Wp_manager;

import model.structure.OniHashtable;

/**
 * Current Item Inventory:
 * 
 * 		# id
 * weapon 	0-12 	20-23
 * drug	 	30-32
 * acc	 	33
 * explve   35
 * ammo		36-47
 * trap		51-54
 *
 */
public class ItemFactory
{
	/**
	 * Shared factory, created on the first getInstance call; because the constructor is public, a
	 * factory made with new has its own separate pool.
	 */
	private static ItemFactory _instance = null;
	
	public static ItemFactory getInstance(){
		if (_instance == null){
			_instance = new ItemFactory();
		}
		return _instance;
	}
	
	//[Cache Pool]
	OniHashtable _allItems = new OniHashtable(100);
	
	//Tools
	Img_store 	_img_store;
	Wp_manager 	_mana_wp;
	Debug_tracker _t;
	/**
	 * constructor.
	 */
	public ItemFactory()
	{
		// The tool singletons are looked up once at construction, before any item can be built.
		init_tools();
	}
	public void init_tools()
	{
		_img_store = Img_store.get_instance();
		_mana_wp = Wp_manager.get_instance();
		_t = Debug_tracker.get_instance();
	}
	
	//====================================================== generator main logic ====
		/**
		 * get Item by itemTypeCode.
		 * @return
		 */
		public Item getItem(int CODE)
		{
			Item item = null;
			// The boxed code is the pool key; the put below boxes CODE again to an equal Integer,
			// so lookups and stores use matching keys.
			final Integer keyCODE = Integer.valueOf(CODE);
			// load cache pool system
			if(_allItems.containsKey(keyCODE))
			{
				item =(Item) _allItems.get(keyCODE);
			}else{
					// Example: the first getItem(40) finds no key, builds the "556" ammo through
					// genAmmo and stores it; a second getItem(40) takes the branch above and
					// returns that same object.
					item = createItem(CODE);
					// A null result, for instance for code 34, is not stored, so every request for
					// such a code runs createItem again.
					if(item != null)
					{
						_allItems.put(CODE, item);
					}
			}
			
			return item;
		}	
		/**
		 * create item by id.
		 * @param ITEM_IND
		 * @return
		 */
		private Item createItem(int ITEM_IND) throws NullPointerException {
			Item item = null;
			//main item type index
			// it convert item_index to item_type and confirm apart.
			int item_type = trans_item_type_index_to_type(ITEM_IND);

			// Any type without a case here, including the -1 for out-of-range codes, leaves item
			// null.
			switch (item_type)
			{
				case 1: //weapon
					item = gen_weapon(ITEM_IND);
					break;
				case 7: //drug
					item = genDrug(ITEM_IND);
					break;
				case 2: //acc
					item = genAcc(ITEM_IND);
					break;
				case 6: //trap
					item = genTrap(ITEM_IND);
					break;
				case 5: //ammo
					item = genAmmo(ITEM_IND);
					break;
				case 4: //grenade
					item = gen_grenade(ITEM_IND);
					break;
				} // switch : key
			return item;
		}
		
		//==============way too stupid, but working for now on==================
		
		/**
		 * INPUT: item index, OUTPUT: item type (-1 if none)
		 * @param item_index
		 * @return
		 */
		private int trans_item_type_index_to_type(int item_index)
		{
			// Ranges are checked in order: below 0 gives -1, 0 to 29 gives 1, 30 to 32 gives 7, 33
			// gives 2, 34 matches no branch and stays -1, 35 gives 4, 36 to 50 gives 5, and 51 or
			// above gives 6. Example: 45 passes the 35 test and is below 51, so it is type 5.
			int type = -1;
			if(item_index<0)
			{
				type = -1;
			}else if(item_index >=0 && item_index<30){
				type = 1;
			}else if(item_index<33){
				type = 7;
			}else if(item_index<34){
				type = 2;
			}else if(item_index>=35)
			{
				if(item_index<36){type = 4;}else
					if(item_index<51){type = 5;}
				else{type = 6;}
			}
			return type;
		}
		
		//=========================================== generators ===========
		/**
		 * gen weapon.
		 * @param id
		 * @return
		 */
		private Eq_Weapon gen_weapon(int id)
		{
			String intro = "";
			// Every id routed here returns a non-null weapon, including ids from 0 to 29 with no
			// case below, such as 6 or 15; those skip push_data, get only the ending steps, and
			// are then pooled by getItem like any other weapon.
			Eq_Weapon weapon_solo = new Eq_Weapon();
				switch (id) {
					// character weapon:
					case 1: 		//Viblade
						// Cases that set _ammo fetch it through getItem, so weapons naming the
						// same code share one pooled Ammo; M4A1 and IAF both take code 40.
						weapon_solo.push_data(Wp_const.DATA_BL_VIBLADE);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(45);
						weapon_solo.set_imgId(18);
						break;
					case 4: 			//Noir
						weapon_solo.push_data(Wp_const.DATA_BL_NOIR);
						//create ammo
						weapon_solo._ammo = (Ammo) getItem(45);
						weapon_solo.set_imgId(16);
						break;
					case 20: 	//ZombiesLove
						weapon_solo.push_data(Wp_const.DATA_ZB_ZOMBIES_LOVE);
						break;
					case 21: 	//Claw
						weapon_solo.push_data(Wp_const.DATA_CT_CREATURE_PAPALA);
						break;
					case 0: 			//Beow
						weapon_solo.push_data(Wp_const.DATA_HG_BEOW);
						//create ammo
						weapon_solo._ammo = (Ammo) getItem(38);
						weapon_solo.set_imgId(2);
						weapon_solo.set_cool_down_level(30);
						break;
					case 5: 			//M92F
						
						weapon_solo.push_data(Wp_const.DATA_HG_M92F);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(36);
						weapon_solo.set_imgId(0);
						weapon_solo.set_cool_down_level(2);
						break;
					case 3: 			//M4A1
						weapon_solo.push_data(Wp_const.DATA_AR_M4A1);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(40);
						weapon_solo.set_imgId(5);
						weapon_solo.set_cool_down_level(20);
						break;
					case 2: 		//IAF
						weapon_solo.push_data(Wp_const.DATA_AR_FAR_IAF);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(40);
						weapon_solo.set_imgId(4);
						weapon_solo.set_cool_down_level(10);
						break;
					case 10: 					//MadDog
						weapon_solo.push_data(Wp_const.DATA_SG_MADDOG);
						weapon_solo.set_cool_down_level(100);
						break;
					case 22: 				//ZombiesMagic
						weapon_solo.push_data(Wp_const.DATA_ZB_ZOMBIES_MAGIC);
						weapon_solo.set_cool_down_level(200);
						break;
					case 9: 					//LightLC
						weapon_solo.push_data(Wp_const.DATA_LC_LIGHT_LC);
						weapon_solo.set_cool_down_level(2);
						
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(47);
						weapon_solo.set_imgId(10);
						weapon_solo.set_wp_sub_type(8);
						break;
					case 7: 					//Esr
						weapon_solo.push_data(Wp_const.DATA_SR_FAR_ESR);
						weapon_solo.set_cool_down_level(80);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(42);
						weapon_solo.set_imgId(12);
						break;
					case 23: 				//CreatureM
						weapon_solo.push_data(Wp_const.DATA_CT_CREATURE_MAGIC);
						weapon_solo.set_cool_down_level(100);
						
						break;
					case 11: 						//Sidix
						weapon_solo.push_data(Wp_const.DATA_LC_SIDIX);
						weapon_solo.set_cool_down_level(6);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(47);
						weapon_solo.set_imgId(15);
						break;
					case 8: 						//Schwan
						weapon_solo.push_data(Wp_const.DATA_SR_SCHWAN);
						weapon_solo.set_cool_down_level(80);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(41);
						weapon_solo.set_imgId(13);
						weapon_solo.set_wp_sub_type(7);
						break;
					case 12: 						//Nirvana
						weapon_solo.push_data(Wp_const.DATA_RK_NIRVANA);
						weapon_solo.set_cool_down_level(200);
						//create ammo
						weapon_solo._ammo =  (Ammo) getItem(43);
						weapon_solo.set_imgId(11);
						weapon_solo.set_wp_sub_type(7);
						break;
				}
			//[ENDING]
			weapon_solo.set_Short_Intro(intro);
			// Runs after the switch, so any cool-down level set in a case is already in place when
			// it is called.
			weapon_solo.cooldown_FIRE();
			return weapon_solo;
		}
		
		/**
		 * gen ammo.
		 * @param index
		 * @return
		 */
		private Ammo genAmmo(int index)
		{
			Ammo a = null;
			
			// Handles codes 36 to 44, 46 and 47; codes 45 and 48 to 50 are typed as ammo but match
			// no case and return null. Codes 46 and 47 share the name "50 hv" but differ in the
			// last argument.
			switch(index){
				case 36     	:
					a = new Ammo(index, "9mm.", 	"", "", 1);
					break;
				case 37     	:
					a = new Ammo(index, "50AE", 	"", "", 1);
					break;
				case 38     	:
					a = new Ammo(index, "50BW", 	"", "", 0);
					break;
				case 39     	:
					a = new Ammo(index, "12 shell", "", "", 11);
					break;
				case 40     	:
					a = new Ammo(index, "556", "", "", 2);
					break;
				case 41    	:
					a = new Ammo(index, "Gauss", "", "", 12);
					break;
				case 42     	:
					a = new Ammo(index, "Snip", "", "", 3);
					break;
				//for special weapon || MOBILE_TURRET:
				case 43:
					a = new Ammo(index, "Volca std", "", "", 7);
					break;
				case 44:
					a = new Ammo(index, "RKT projectile", "", "", 7);
					break;
				case 46:
					a = new Ammo(index, "50 hv" , "", "", 5);
					break;
				case 47:
					a = new Ammo(index, "50 hv" , "", "", 10);
					break;
			}
			return a;
		}
		/**
		 * generate grenade.
		 * @param index
		 * @return
		 */
		private Grenade gen_grenade(int index)
			{
			Grenade gnd = null;
			// Switching on the offset from 35 makes case 0 code 35, the only code typed as a
			// grenade; any other offset returns null.
			switch(index -35){
			case 0:
				gnd = new Grenade(
					index,
					"Frag", 
					"POW=40", 
					"Don't hold it too long when safty is gone, you may kill yourself. \nPOW=40");
				gnd.set_imgId(0);
			}
			return gnd;
		}
		
		private Acc genAcc(int index)
		{
			Acc item = null;
			// Offset from 33, so case 0 is code 33, the one code that
			// trans_item_type_index_to_type maps to type 2.
			switch(index-33){
			case 0:
				item = new Acc(index, "N.AMP", "HP+100", "Mech-arm.");
				item.set_imgId(0);
				break;
			}
			return item;
		}
		
		private Item genTrap(int index)
		{
			Item item = null;
			// i is the offset from 51, so codes 51 to 54 map to cases 0 to 3, and i is passed
			// twice to each Item constructor.
			int i = index-51;
			switch(index-51){
					case 0:
						item = new Item(index, 
								"Sentry gun", 
								"DMG + 110\nRNG + 4", 
								"Heavy machine gun can build a nice defense on your front line.\nIt will shoot any hostile in the perimeter. \n POW=40",
								0, i, 53, i);
						item.set_imgId(5);
						break;
					case 1:
						item = new Item(index, 
								"Rail cannon", 
								"DMG + 250\nRNG + 5", 
								"Its magnificent pink sparks smell like death. \nA very powerful turret, and expensive...\nPOW=60",
								0, i, 53, i);
						item.set_imgId(6);
						break;
					case 2:
						item = new Item(index, 
								"Dual HMG", 
								"DMG + 100\nRNG + 3", 
								"The more the better! 2 mini-guns can will give a serious headache. \nIt can act twice during enemy turn.\nPOW=50",
								0, i, 53, i);
						item.set_imgId(7);
						break;
					case 3:
						item = new Item(index, 
								"Wing channel", 
								"call bomber.", 
								"call bomber.",
								0, i, 56, i);
						item.set_imgId(9);
						break;
					// Codes 55 and above are still typed 6 and arrive here, returning null
					// directly and skipping set_main_type.
					default:
						return null;
				}
			// Only the four built traps reach this, so each of them gets main type 104.
			item.set_main_type(104);
			return item;
		}
		/**
		 * generate drug item
		 * @param index
		 * @return
		 */
		private Drug genDrug(int index){
			Drug item = null;
				// Cases 30 to 32 cover the whole drug range of trans_item_type_index_to_type, so
				// calls from createItem always get a drug back.
				switch(index){
				case 30:
					item = new Drug(
							index,
							"Bandage",
							"HP+50",
							"This emergency bandage helps you stop bleeding.\n [MED]HP+50");
					item.set_imgId(0);
					break;
				case 31:
					item = new Drug(
							index,
							"Tomato",
							"HP+100%",
							"Use to be a common fruit in old civilization. \nNow it\u2019s quite a noble ingredients.\n[FOOD]HP+30\n[GRE ]Your target HP-5, STM-30%\nWhy? Umm... A tomato on the face, it's pretty a shame...");
					item.set_imgId(2);
					// Tomato is the only drug marked special.
					item.set_is_special(true);
					break;
				case 32:
					item = new Drug(
							index,
							"Hyper-S.pak",
							"HP+80%",
							"Hyper-S.pak");
					item.set_imgId(8);
					break;
				}
			return item;
		}
		
		/**
		 * Fixed prefix naming this class, the same on every call.
		 */
		public String s_label(){
			return "@ItemFactory: ";
		}
}
