/*
 * Builds preconfigured weapon packs: each gen_ method constructs a new Simp_WP_pak from two
 * literal integers plus power, super and name constants taken from Wp_const, and most then assign
 * an icon id. The factory keeps no state apart from its lazily created single instance, so the
 * methods can be called in any order and each call returns a separate new pack.
 */
package core.item.util;

import core.item.cons.Wp_const;
import core.item.gen_model.Simp_WP_pak;

public class PLUG_Weap_fact 
{
	/**
	 * Stays null until get_instance is first called, then holds the one shared factory.
	 */
	private static PLUG_Weap_fact _instance = null;
	
	/**
	 * Creates the factory on the first call and returns that same object on every later call.
	 */
	public static PLUG_Weap_fact get_instance()
	{
		if(_instance==null) _instance = new PLUG_Weap_fact();
		return _instance;
	}
	/**
	 * Private, so get_instance is the only way to obtain a factory.
	 */
	private PLUG_Weap_fact(){}
	
	public Simp_WP_pak gen_KNF_RACN_pak()
	{
		// Each call builds a new object, so changing the returned pack does not affect packs
		// returned by later calls.
		Simp_WP_pak wpak = new Simp_WP_pak(42, 1,
				Wp_const.RACN_POW,Wp_const.RACN_SUPER, Wp_const.RACN_NAME);
		wpak.set_hubi_WP_icon_id(5);
		return wpak;
	}
	public Simp_WP_pak gen_NOIRE_pak()
	{
		// No icon id is set here. The same holds for gen_HG_M9_pak, both CML packs and both BHD
		// packs, which keep whatever the constructor assigns.
		Simp_WP_pak wpak = new Simp_WP_pak(42, 0,
				Wp_const.NOIR_POW,Wp_const.NOIR_SUPER, Wp_const.NOIR_NAME);

		return wpak;
	}
	
	public Simp_WP_pak gen_KNF_VIB_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(42, 3,
				Wp_const.VIB_POW,Wp_const.VIB_SUPER, Wp_const.VIB_NAME);
		wpak.set_hubi_WP_icon_id(4);
		return wpak;
	}
	public Simp_WP_pak gen_HG_STUN_pak()
	{
		// Uses the VIB power and super constants with the STUN name. gen_SR_HUBI_pak,
		// gen_SMG_RED_TIGER_pak and gen_SMG_10MM_pak use the same three constants, so changing
		// those constants changes all four packs.
		Simp_WP_pak wpak = new Simp_WP_pak(43, 3,
				Wp_const.VIB_POW,Wp_const.VIB_SUPER, Wp_const.STUN_NAME);
		wpak.set_hubi_WP_icon_id(10);
		return wpak;
	}
	public Simp_WP_pak gen_HG_EBO_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(89, 0,
				Wp_const.EBO_POW,Wp_const.EBO_SUPER, Wp_const.EBO_NAME);
		wpak.set_hubi_WP_icon_id(31);
		return wpak;
	}
	public Simp_WP_pak gen_SG_MAD_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(43, 3,
				Wp_const.MAD_POW,Wp_const.MAD_SUPER, Wp_const.MAD_NAME);
		// Icon id 32 is shared by this pack and the TACSPR, IYYTOU and KOUNAI packs.
		wpak.set_hubi_WP_icon_id(32);
		return wpak;
	}
	public Simp_WP_pak gen_SPR_TACSPR_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(87, 0,
				Wp_const.TACSPR_POW,Wp_const.TACSPR_SUPER, Wp_const.TACSPR_NAME);
		wpak.set_hubi_WP_icon_id(32);
		return wpak;
	}
	
	public Simp_WP_pak gen_LS_IYYTOU_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(76, 0,
				Wp_const.IYTTOU_POW,Wp_const.IYTTOU_SUPER, Wp_const.IYTTOU_NAME);
		wpak.set_hubi_WP_icon_id(32);
		return wpak;
	}
	
	public Simp_WP_pak gen_DDG_KOUNAI_pak()
	{
		Simp_WP_pak wpak = new Simp_WP_pak(85, 0,
				Wp_const.KOUNAI_POW,Wp_const.KOUNAI_SUPER, Wp_const.KOUNAI_NAME);
		wpak.set_hubi_WP_icon_id(32);
		return wpak;
	}
	
	public Simp_WP_pak gen_SR_HUBI_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(42, 3,
				Wp_const.VIB_POW, Wp_const.VIB_SUPER, Wp_const.STUN_NAME);
		wp_pak.set_hubi_WP_icon_id(10);
		return wp_pak;
	}
	public Simp_WP_pak gen_SMG_RED_TIGER_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(60, 2,
				Wp_const.VIB_POW, Wp_const.VIB_SUPER, Wp_const.STUN_NAME);
		wp_pak.set_hubi_WP_icon_id(8);
		return wp_pak;
	}
	public Simp_WP_pak gen_SMG_10MM_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(60, 1,
				Wp_const.VIB_POW, Wp_const.VIB_SUPER, Wp_const.STUN_NAME);
		wp_pak.set_hubi_WP_icon_id(9);
		return wp_pak;
	}
	public Simp_WP_pak gen_SMG_CHU_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(60, 0,
				Wp_const.CHU_POW, Wp_const.CHU_SUPER, Wp_const.CHU_NAME);
		wp_pak.set_hubi_WP_icon_id(1);
		return wp_pak;
	}
	public Simp_WP_pak gen_AR_FARIAF_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(40, 0,
				Wp_const.FARIAF_POW, Wp_const.FARIAF_SUPER, Wp_const.FARIAF_NAME);
		wp_pak.set_hubi_WP_icon_id(1);
		return wp_pak;
	}
	public Simp_WP_pak gen_SR_FARESR_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(56, 2,
				Wp_const.FARESR_POW, Wp_const.FARESR_SUPER, Wp_const.FARESR_NAME);
		wp_pak.set_hubi_WP_icon_id(7);
		return wp_pak;
	}
	
	public Simp_WP_pak gen_SR_SCHWAN_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(56, 0,
				Wp_const.SWAN_POW, Wp_const.SWAN_SUPER, Wp_const.SWAN_NAME);
		wp_pak.set_hubi_WP_icon_id(2);
		return wp_pak;
	}
	public Simp_WP_pak gen_HG_BEOW_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(43, 1,
				Wp_const.BEOW_POW, Wp_const.BEOW_SUPER, Wp_const.BEOW_NAME);
		wp_pak.set_hubi_WP_icon_id(6);
		return wp_pak;
	}
	public Simp_WP_pak gen_HG_M9_pak()
	{
		// Uses the same BEOW constants as gen_HG_BEOW_pak; it differs only in the second integer
		// and in setting no icon id.
		Simp_WP_pak wp_pak = new Simp_WP_pak(43, 0,
				Wp_const.BEOW_POW, Wp_const.BEOW_SUPER, Wp_const.BEOW_NAME);

		return wp_pak;
	}
	
	public Simp_WP_pak gen_CML_ZLOVE_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(55, 1,
				Wp_const.ZLOVE_POW, Wp_const.ZLOVE_POW, Wp_const.ZLOVE_NAME);

		return wp_pak;
	}
	
	public Simp_WP_pak gen_CML_CRESPAL_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(55, 0,
				Wp_const.CRESPAL_POW, Wp_const.CRESPAL_SUPER, Wp_const.CRESPAL_NAME);

		return wp_pak;
	}
	
	public Simp_WP_pak gen_BHD_FENBARE_pak()
	{
		// Both BHD packs pass zero as the first integer, and this one passes zero as the second as
		// well.
		Simp_WP_pak wp_pak = new Simp_WP_pak(0, 0,
				Wp_const.FENBARE_POW, Wp_const.FENBARE_SUPER, Wp_const.FENBARE_NAME);

		return wp_pak;
	}
	
	public Simp_WP_pak gen_BHD_VALBARE_pak()
	{
		Simp_WP_pak wp_pak = new Simp_WP_pak(0, 1,
				Wp_const.VALBARE_POW, Wp_const.VALBARE_SUPER, Wp_const.VALBARE_NAME);

		return wp_pak;
	}
	
}
