/*
 * Holds one private Lev_pak reference and exposes no methods to read it.
 */
package core.AI.model;

import core.persona.gen_model.Lev_pak;

public class Overlord {

    private Lev_pak lv_pack;
}
