/*
 * Shared constants for the anime render code: doll and render command kinds, fragment conversion
 * modes, and sentinel ids such as -128 and -1.
 */
package core.anime.cons;

import core.general.model.Dual;

public class Render_const
{

public static enum DOLL_typ
{
	FRAG_DOLL,
	ANIME_DOLL;
}

public static enum RENDER_cmd
{
	GATHER_STORE,
	GATHER_PART,
	GATHER_BRAND;
}

public static Dual CSOS_POS_FROM_EDITOR=new Dual(80,100);
public static int NO_ANIME_ID=-128;
public static int NO_START_INDEX=-1;
public static int FRAG=0;
public static int ANIME=1;
public static int NO_DOLL=-1;
public static enum CONVERT_FRAG_typ{
	FRAG_SOLO,
	DPAK_SOLO;
}
}
