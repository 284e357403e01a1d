/*
 * Asset path fragments, file extensions and a save directory as strings, plus one mutable static
 * int. Most entries are compile-time constants. DIR_SAVE instead calls
 * Environment.getExternalStorageDirectory() in its initializer, so it is computed once, when the
 * class is first initialized, and needs the Android runtime.
 */
package constants;

import android.os.Environment;

public class File_const {

	public static final String EXT_PNG			= ".png";
	public static final String FRAME_LIST_EXT			= ".frame";
	public static final String DIALOG_EXT			= ".dia";
	
	public static final String FILE_FONT_LIB		= "/assets/data/font_lib";
	
	public static final String DIR_DATA			= "/assets/data/";
	
	public static final String DIR_DOLL			= "/assets/data/doll/";
	public static final String DIR_ROLE			= "/assets/data/role/";
	public static final String DIR_ITEM			= "/assets/data/item/";
	public static final String DIR_IMAGE		= "/assets/data/imgInfo/";
	public static final String DIR_EVENT		= "/assets/data/event/";
	public static final String DIR_MENU			= "/assets/data/menu/";
	public static final String DIR_SCENE		= "/assets/data/scene/";
	public static final String DIR_MAP			= "/assets/data/map/";
	public static final String DIR_ANIME		= "/assets/data/crys_anime/";
	public static final String DIR_COMIC 		= "/assets/data/comic/";
	
	public final static String DIR_COMPO		= "/assets/data/anime/";
	public final static String DIR_SCRIPT		= "/assets/data/script/";
	public final static String DIR_ROLE_PROP	= "/assets/data/role_prop/";
	
	public static final String ASSETS_IMG_BUST = "/assets/img/bust/";
	public static final String ASSETS_IMG_AVT  = "/assets/img/avt/";
	/**
	 * Ends in 'SKILL_' rather than a slash; IMG_FILE_PREFIX below likewise ends in 'fus_'.
	 */
	public static final String ASSETS_IMG_COMBO= "/assets/img/combo/SKILL_";
	public static final String ASSETS_IMG_TITLE = "/assets/img/title/";
	
	public static final String ASSETS_IMG_WAR_BG = "/assets/img/war_bg/";

	
	public static final String IMG_FILE_PREFIX	= "/assets/img/fus_";
	
	public static final String ASSETS_IMG_WAR_TUTO = "/assets/img/tutorial/";
	
	/**
	 * Reading a compile-time constant such as EXT_PNG does not initialize this class, but reading
	 * DIR_SAVE or lOADING_PATH does, and that runs this call.
	 */
	public static final String DIR_SAVE 		= Environment.getExternalStorageDirectory().getPath() + "/crystalides/";
	
	/**
	 * Not final, so any class may change it; it starts at 0.
	 */
	public static int lOADING_PATH;
}
