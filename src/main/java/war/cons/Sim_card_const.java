/*
 * Constants for combat simulation cards: card ids, the team's starting money, one Sim_card per id,
 * and dummy War_perso_data entries. The dummy entries use the card ids 0 to 2 as their keys.
 * SIM_type links each card type to a resource id.
 */
package war.cons;

import core.AI.cons.AI_cons;
import core.persona.cons.Persona_const;

import java.util.TreeMap;

import war.gen_model.War_perso_data;
import war.model.Sim_card;

/**
 * 战斗人员模拟卡 常量
 */
public class Sim_card_const {

	/**
	 * 角色定义
	 * 需 实装配对
	 */
	public static final int CARD_ID_CC_TBF = 0;
	public static final int CARD_ID_STG_MGK = 1;
	public static final int CARD_ID_SR_HUA = 2;
	/**
	 * 战前数据
	 */
	public static final int PLY_TEAM_INIT_MONEY = 300;
	
	
	/**
	 * 当前所有人员 in_field
	 * 不同类型战斗人员模拟卡
	 * 需 实装配对
	 */
	public static final Sim_card SIM_CARD_CC_TBF = new Sim_card(CARD_ID_CC_TBF,SIM_type.COMBAT,5,100);
	/**
	 * Each card gets its id, its SIM_type and two further numbers; the card with id 0 uses COMBAT.
	 */
	public static final Sim_card SIM_CARD_STG_MGK = new Sim_card(CARD_ID_STG_MGK,SIM_type.SHOOT,13,300);
	public static final Sim_card SIM_CARD_SR_HUA = new Sim_card(CARD_ID_SR_HUA,SIM_type.SNIPE,8,500);

	
	/**
	 * dummy model
	 */
	public static final TreeMap<Integer,War_perso_data> TREE_SIM_DUMMY = new TreeMap<Integer,War_perso_data>(){
		{
			// The map is filled in an anonymous subclass's instance initializer, and as a TreeMap
			// it iterates its keys in ascending order: 0, 1, 2.
			put(0,new War_perso_data(11,null,Persona_const.CW_fact.CC,Persona_const.Field_role.OWN,AI_cons.WAR_behav.SOLDIER,1,-32,42));	
			put(1,new War_perso_data(8,null,Persona_const.CW_fact.STG,Persona_const.Field_role.OWN,AI_cons.WAR_behav.SHOOTER,21,50,30));	
			put(2,new War_perso_data(3,null,Persona_const.CW_fact.STG,Persona_const.Field_role.OWN,AI_cons.WAR_behav.SHOOTER,40,-32,35));	
		}
	};
	
	
	/**
	 * 战斗人员模拟卡类型定义：
	 * 	关联资源id
	 */
	public enum SIM_type{
		/**
		 * A brand id need not match the ordinal: COMBAT is ordinal 0 but has brand id 2, so read
		 * get_brand_id rather than ordinal().
		 */
		COMBAT(2),
		SHOOT(0),
		SNIPE(1),
		EMPTY(3);
	
		private int _brand_id;
		private SIM_type(int doll_id){
			_brand_id = doll_id;
		}
		public int get_brand_id(){
			return _brand_id;
		}
	}

	/**
	 * 战斗人员模拟卡部分资源id
	 */
	public static final int SIM_ON_IMG_ID = 14;
	public static final int SIM_DISABLE_IMG_ID = 15;
}
