/*
 * Holds one combatant's mutable battle state as plain fields, read and written through getters and
 * setters, plus a few grouped resets and countdowns. Movement data lives in an embedded Pos_pak.
 * The ori_bat_pos, targ_pos and mov_dis accessors map to its CSOS, free and dis slots, and
 * reset_mov_dis derives the distance from the first two. Animation state is kept in a two-level
 * map of Onia objects, keyed by anime type id and then by anime id, and filled on demand. Lists,
 * maps and Dual positions are stored and returned by reference, so callers share and can mutate
 * them. No method is synchronized.
 */
package core.persona.gen_model;

import constants.Pos_const.NINE_GRID;

import core.CC.cons.Button_Const.BUTT_data;
import core.CC.cons.Cutpad_Const.CUTPAD_TYP;
import core.CC.gen_model.Simpak;
import core.anime.model.Onia;
import core.anime.model.Summon;
import core.general.model.Dual;
import core.general.model.Id_pak;
import core.general.model.Pos_pak;
import core.persona.cons.Crys_Pak_Const.ENDING_mod;
import core.persona.cons.Persona_const.ABG_execu;
import core.persona.cons.Persona_const.BATTLE_act;
import core.persona.cons.Persona_const.BATTLE_fact;
import core.persona.cons.Persona_const.BATTLE_mode;
import core.persona.cons.Persona_const.BATTLE_state;
import core.persona.cons.Persona_const.CC_role;
import core.persona.cons.Persona_const.DEATH_show;
import core.persona.cons.Persona_const.Field_role;
import core.persona.cons.Persona_const.IMPACT_EFFECT_typ;
import core.persona.cons.Persona_const.IMPACT_res;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Several fields start null (_bat_pos, _light_hit_s, _dgo_spd, _bat_summon), so their setters must
 * run before the methods that dereference them.
 */
public class Battle_pak {

    /**
     * Running damage total: add_tempo_DMG adds to it, and clear_tempo_DMG_EFF zeroes it together
     * with _tempo_STA.
     */
    private int _tempo_DMG;

    /**
     * Unlike _tempo_DMG, this is overwritten by set_tempo_STA rather than accumulated;
     * clear_tempo_DMG_EFF sets it back to 0.
     */
    private int _tempo_STA;

    private boolean _shake_down = false;

    private boolean _super_shake = false;

    private boolean _shaking = false;

    /**
     * Counted down by decre_shaking(n) with no lower bound, and returned to 0 by reset_shake_lev.
     */
    private int _shake_lev = 0;

    /**
     * is_pausing is derived from this level being nonzero, not from _pausing; clear_PAUSE zeroes
     * both.
     */
    private int _pause_lev = 0;

    private boolean _pausing = false;

    private BATTLE_state _ori_STATE;

    private boolean _pre_SPANK = false;

    private boolean _ready_SPANK = false;

    private boolean _need_reload;

    private DEATH_show _death_show = DEATH_show.NONO;

    private boolean _quit_COMBAT;

    private ENDING_mod _death_plan = ENDING_mod.NONO;

    private boolean _CC;

    private Dual _ori_SHAKE_pos;

    /**
     * Null until set_bat_pos. set_bat_X, set_bat_Y and restore_ori_pos dereference it, and the X/Y
     * setters change the stored object in place, so anyone holding the reference passed to
     * set_bat_pos sees the change.
     */
    private Dual _bat_pos;

    private CC_role _bat_role;

    private CC_role _cc_role;

    private Summon _bat_summon;

    private NINE_GRID _ninesome;

    /**
     * Put back to null by reset_ninesome; set_ninesome writes _ninesome, not this field.
     */
    private NINE_GRID _new_ninesome = null;

    private boolean _engaged;

    private NINE_GRID _locked_target;
    // BATTLE 状态
    private BATTLE_mode _bat_mode = BATTLE_mode.CC;

    private BATTLE_act _bat_act = BATTLE_act.NONO_ACT;

    /**
     * Starts as MISS, while reset_impact_res puts NONO_IMPACT rather than this initial value.
     */
    private IMPACT_res _impact_res = IMPACT_res.MISS;

    private BATTLE_fact _bat_fact = BATTLE_fact.NONO_FACT;

    private Field_role _field_role;

    private BATTLE_state _bat_state = BATTLE_state.STDB_DEF;

    /**
     * Null until set_cutpad_contents; the getter hands out the stored list itself.
     */
    private ArrayList<CUTPAD_TYP> _cutpad_contents = null;

    /**
     * The outer key is the anime type id and the inner key is the anime id; get_onia creates both
     * levels on demand.
     */
    private TreeMap<Integer, TreeMap<Integer, Onia>> _onia_t = new TreeMap<>();

    private boolean _I_GO_ALPHA = false;

    /**
     * Stays -1 until set_cur_BATTLE_play_index is called.
     */
    private int _cur_BATTLE_play_index = -1;

    private Simpak _tempo_simpak = null;

    private boolean _EOA = false;

    private boolean _hit_ONCE = false;

    private boolean _hit_TWICE = false;

    private IMPACT_EFFECT_typ _impact_EFF;

    private int _cur_PULSE_index;

    private boolean _BETA_valid = false;

    private ABG_execu _ABG_execution = ABG_execu.NONO;

    private boolean _SPANK_override = false;

    /**
     * Starts at -1 and is counted down by decre_freeze_anti_ct with no floor; clear_hit_record
     * sets it to -2.
     */
    private int _MARKER = -1;

    private boolean _override_summ = false;

    private int _18_suite_LAST_index = -1;

    private ArrayList<Combo_pak> _combo_s;

    /**
     * Null until set_light_hit_s; get_light_hit and index_of_light_hit both dereference it.
     */
    private ArrayList<Integer> _light_hit_s;

    private Shadow_pak _shadow = new Shadow_pak();

    private ArrayList<BUTT_data> _cqc_combo_s;

    /**
     * Holds the origin (CSOS), target (free) and distance (dis) positions used by the movement
     * methods.
     */
    private Pos_pak _mov_pak = new Pos_pak();
    // 体力恢复
    private int _tempo_RESTO;

    /**
     * Boxed and null until set_dgo_spd; get_dgo_spd unboxes it to int, which throws
     * NullPointerException while it is still null.
     */
    private Integer _dgo_spd;

    /**
     * Assigned only by reset_mov_dis.
     */
    private Dual _mov_indicator;

    private boolean _enable_cqc = true;

    private boolean _enable_kickout = true;

    private boolean _enable_select = true;

    private boolean _locked_shadow = false;

    public CC_role get_bat_role() {
        return this._bat_role;
    }

    public Dual get_bat_pos() {
        return this._bat_pos;
    }

    public Summon get_bat_summon() {
        return this._bat_summon;
    }

    public NINE_GRID get_ninesome() {
        return this._ninesome;
    }

    public NINE_GRID get_new_ninesome() {
        return this._new_ninesome;
    }

    public int get_tempo_DMG() {
        return this._tempo_DMG;
    }

    public BATTLE_state get_BATTLE_state() {
        return this._bat_state;
    }

    public BATTLE_mode get_bat_mode() {
        return this._bat_mode;
    }

    public int get_cur_PULSE_index() {
        return this._cur_PULSE_index;
    }

    public BATTLE_act get_bat_act() {
        return this._bat_act;
    }

    public BATTLE_fact get_bat_fact() {
        return this._bat_fact;
    }

    public int get_MARKER() {
        return this._MARKER;
    }

    public boolean is_I_GO_ALPHA() {
        return this._I_GO_ALPHA;
    }

    public int get_cur_BATTLE_play_index() {
        return this._cur_BATTLE_play_index;
    }

    public ArrayList<CUTPAD_TYP> get_cutpad_contents() {
        return this._cutpad_contents;
    }

    public IMPACT_EFFECT_typ get_impact_EFF() {
        return this._impact_EFF;
    }

    public Simpak get_tempo_simpak() {
        return this._tempo_simpak;
    }

    public boolean is_EOA() {
        return this._EOA;
    }

    public boolean is_hit_ONCE() {
        return this._hit_ONCE;
    }

    public boolean is_hit_TWICE() {
        return this._hit_TWICE;
    }

    public ABG_execu get_ABG_execution() {
        return this._ABG_execution;
    }

    public boolean is_BETA_valid() {
        return this._BETA_valid;
    }

    public boolean is_override_summ() {
        return this._override_summ;
    }

    public int get_18_suite_LAST_index() {
        return this._18_suite_LAST_index;
    }

    public ArrayList<Combo_pak> get_combo_s() {
        return this._combo_s;
    }

    /**
     * Unboxes the stored Integer; an index outside 0..size-1 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public int get_light_hit(int light_hit_index) {
        return this._light_hit_s.get(light_hit_index);
    }

    public ArrayList<Integer> get_light_hit_s() {
        return this._light_hit_s;
    }

    /**
     * Returns the first position whose value equals the boxed id, or -1 when the id is absent, as
     * ArrayList.indexOf does.
     */
    public int index_of_light_hit(int Crys_Pak_id) {
        return this._light_hit_s.indexOf(Crys_Pak_id);
    }

    /**
     * Returns the live map, so entries a caller adds or removes change what get_onia and
     * override_onia find.
     */
    public TreeMap<Integer, TreeMap<Integer, Onia>> get_onia_t() {
        return this._onia_t;
    }

    public int get_shake_lev() {
        return this._shake_lev;
    }

    public boolean is_shake_down() {
        return this._shake_down;
    }

    /**
     * Reads the origin slot of _mov_pak, not _bat_pos; restore_ori_pos is what copies _bat_pos
     * into that slot.
     */
    public Dual get_ori_bat_pos() {
        return this._mov_pak.get_CSOS();
    }

    public boolean is_super_shake() {
        return this._super_shake;
    }

    public boolean is_shaking() {
        return this._shaking;
    }

    /**
     * Any nonzero level counts, including a negative one left by decrementing past zero.
     */
    public boolean is_pausing() {
        return this._pause_lev != 0;
    }

    public int get_pause_lev() {
        return this._pause_lev;
    }

    public BATTLE_state get_ori_STATE() {
        return this._ori_STATE;
    }

    public int get_tempo_STA() {
        return this._tempo_STA;
    }

    public boolean is_pre_SPANK() {
        return this._pre_SPANK;
    }

    public boolean is_need_reload() {
        return this._need_reload;
    }

    public boolean is_ready_SPANK() {
        return this._ready_SPANK;
    }

    public DEATH_show get_death_show() {
        return this._death_show;
    }

    public boolean is_quit_COMBAT() {
        return this._quit_COMBAT;
    }

    public ENDING_mod get_death_plan() {
        return this._death_plan;
    }

    public boolean is_CC() {
        return this._CC;
    }

    public Dual get_ori_SHAKE_pos() {
        return this._ori_SHAKE_pos;
    }

    public ArrayList<BUTT_data> get_cqc_combo_s() {
        return this._cqc_combo_s;
    }

    public Shadow_pak get_shadow() {
        return this._shadow;
    }

    public boolean is_engaged() {
        return this._engaged;
    }

    public CC_role get_cc_role() {
        return this._cc_role;
    }

    public NINE_GRID get_locked_NINESOME() {
        return this._locked_target;
    }

    public IMPACT_res get_impact_res() {
        return this._impact_res;
    }

    public boolean is_SPANK_override() {
        return this._SPANK_override;
    }

    public Dual get_targ_pos() {
        return this._mov_pak.get_free();
    }

    public Dual get_mov_dis() {
        return this._mov_pak.get_dis();
    }

    public boolean is_enable_cqc() {
        return this._enable_cqc;
    }

    public boolean is_enable_kickout() {
        return this._enable_kickout;
    }

    public boolean is_enable_select() {
        return this._enable_select;
    }

    public int get_dgo_spd() {
        return this._dgo_spd;
    }

    public boolean is_locked_shadow() {
        return this._locked_shadow;
    }

    public int get_tempo_RESTO() {
        return this._tempo_RESTO;
    }

    public void set_bat_ACT(BATTLE_act bat_act) {
        this._bat_act = bat_act;
    }

    public void set_bat_role(CC_role _bat_role) {
        this._bat_role = _bat_role;
    }

    public void set_bat_summon(Summon summon) {
        this._bat_summon = summon;
    }

    public void set_bat_pos(Dual _bat_pos) {
        this._bat_pos = _bat_pos;
    }

    public void set_ninesome(NINE_GRID ninesome) {
        this._ninesome = ninesome;
    }

    /**
     * Accumulates across calls; a negative argument lowers the total.
     */
    public void add_tempo_DMG(int tempo_DMG) {
        this._tempo_DMG += tempo_DMG;
    }

    public void set_field_role(Field_role field_role) {
        this._field_role = field_role;
    }

    /**
     * Writes _bat_state, which get_BATTLE_state returns.
     */
    public void set_cc_state(BATTLE_state cc_state) {
        this._bat_state = cc_state;
    }

    public void set_bat_mode(BATTLE_mode _bat_mode) {
        this._bat_mode = _bat_mode;
    }

    public void set_cur_PULSE_index(int cur_PULSE_index) {
        this._cur_PULSE_index = cur_PULSE_index;
    }

    public void set_bat_fact(BATTLE_fact bat_fact) {
        this._bat_fact = bat_fact;
    }

    public void set_MARKER(int freez_anti_ct) {
        this._MARKER = freez_anti_ct;
    }

    public void decre_freeze_anti_ct() {
        this._MARKER--;
    }

    public void active_I_GO_ALPHA() {
        this._I_GO_ALPHA = true;
    }

    public void shut_I_GO_ALPHA() {
        this._I_GO_ALPHA = false;
    }

    public void set_cur_BATTLE_play_index(int cur_BATTLE_play_index) {
        this._cur_BATTLE_play_index = cur_BATTLE_play_index;
    }

    public void set_cutpad_contents(ArrayList<CUTPAD_TYP> _cutpad_contents) {
        this._cutpad_contents = _cutpad_contents;
    }

    public void set_impact_EFF(IMPACT_EFFECT_typ _impact_EFF) {
        this._impact_EFF = _impact_EFF;
    }

    public void set_tempo_simpak(Simpak _tempo_simpak) {
        this._tempo_simpak = _tempo_simpak;
    }

    public void set_EOA(boolean _EOA) {
        this._EOA = _EOA;
    }

    public void reset_EOA() {
        this._EOA = false;
    }

    public void activ_hit_ONCE() {
        this._hit_ONCE = true;
    }

    public void activ_hit_TWICE() {
        this._hit_TWICE = true;
    }

    public void shut_hit_twice() {
        this._hit_TWICE = false;
    }

    public void set_ABG_execution(ABG_execu _ABG_execution) {
        this._ABG_execution = _ABG_execution;
    }

    public void reset_ABG_execution() {
        this._ABG_execution = ABG_execu.NONO;
    }

    public void valid_BETA() {
        this._BETA_valid = true;
    }

    // 消盾时置盾无效
    public void invalid_BETA() {
        this._BETA_valid = false;
    }

    public void activ_override_summ() {
        this._override_summ = true;
    }

    public void shut_override_summ() {
        this._override_summ = false;
    }

    public void set_18_suite_LAST_index(int _18_suite_LAST_index) {
        this._18_suite_LAST_index = _18_suite_LAST_index;
    }

    public void set_combo_s(ArrayList<Combo_pak> combo_s) {
        this._combo_s = combo_s;
    }

    public void set_light_hit_s(ArrayList<Integer> light_hit_s) {
        this._light_hit_s = light_hit_s;
    }

    public void set_shake_lev(int _shake_lev) {
        this._shake_lev = _shake_lev;
    }

    public void reset_shake_lev() {
        this._shake_lev = 0;
    }

    /**
     * Subtracts n with no floor: a level of 3 followed by decre_shaking(5) leaves -2.
     */
    public void decre_shaking(int n) {
        this._shake_lev -= n;
    }

    public void shake_down() {
        this._shake_down = true;
    }

    public void shake_back() {
        this._shake_down = false;
    }

    /**
     * Stores into the origin slot of _mov_pak, not into _bat_pos.
     */
    public void set_ori_bat_pos(Dual ori_bat_pos) {
        this._mov_pak.set_csos(ori_bat_pos);
    }

    public void set_super_shake(boolean _super_shake) {
        this._super_shake = _super_shake;
    }

    public void activ_shaking() {
        this._shaking = true;
    }

    public void shut_shaking() {
        this._shaking = false;
    }

    public void set_pause_lev(int _pause_lev) {
        this._pause_lev = _pause_lev;
    }

    public void set_pausing(boolean _pausing) {
        this._pausing = _pausing;
    }

    /**
     * After set_pause_lev(2), two calls bring the level to 0 and is_pausing to false; a third
     * gives -1, and is_pausing turns true again.
     */
    public void decre_pause() {
        this._pause_lev--;
    }

    public void set_ori_STATE(BATTLE_state _ori_STATE) {
        this._ori_STATE = _ori_STATE;
    }

    public void set_tempo_STA(int _tempo_STA) {
        this._tempo_STA = _tempo_STA;
    }

    public void activ_pre_SPANK() {
        this._pre_SPANK = true;
    }

    public void shut_pre_SPANK() {
        this._pre_SPANK = false;
    }

    public void activ_need_reload() {
        this._need_reload = true;
    }

    public void shut_need_reload() {
        this._need_reload = false;
    }

    public void activ_ready_SPANK() {
        this._ready_SPANK = true;
    }

    public void shut_ready_SPANK() {
        this._ready_SPANK = false;
    }

    public void set_death_show(DEATH_show death_show) {
        this._death_show = death_show;
    }

    public void activ_quit_COMBAT() {
        this._quit_COMBAT = true;
    }

    public void shut_quit_COMBAT() {
        this._quit_COMBAT = false;
    }

    public void set_death_plan(ENDING_mod _death_plan) {
        this._death_plan = _death_plan;
    }

    public void activ_CC() {
        this._CC = true;
    }

    public void shut_CC() {
        this._CC = false;
    }

    public void set_ori_SHAKE_pos(Dual _ori_SHAKE_pos) {
        this._ori_SHAKE_pos = _ori_SHAKE_pos;
    }

    public void reset_ninesome() {
        this._new_ninesome = null;
    }

    public void set_shadow(Shadow_pak _shadow) {
        this._shadow = _shadow;
    }

    public void set_cqc_combo_s(ArrayList<BUTT_data> cqc_combo_s) {
        this._cqc_combo_s = cqc_combo_s;
    }

    /**
     * Replaces the list instead of emptying it, so a list obtained earlier from get_cqc_combo_s
     * keeps its old contents.
     */
    public void clear_cqc_combo_s() {
        this._cqc_combo_s = new ArrayList<BUTT_data>();
    }

    /**
     * Changes the shared Dual in place and needs set_bat_pos to have run first.
     */
    public void set_bat_Y(int y) {
        this._bat_pos.set_y(y);

    }

    public void set_bat_X(int x) {
        this._bat_pos.set_x(x);
    }

    public void activ_engaged() {
        this._engaged = true;
    }

    public void shut_engaged() {
        this._engaged = false;
    }

    public void set_cc_role(CC_role _cc_role) {
        this._cc_role = _cc_role;
    }

    public void set_locked_target(NINE_GRID _locked_target) {
        this._locked_target = _locked_target;
    }

    public void set_impact_res(IMPACT_res impact_res) {
        this._impact_res = impact_res;
    }

    public void reset_impact_res() {
        this._impact_res = IMPACT_res.NONO_IMPACT;
    }

    public void activ_SPANK_override() {
        this._SPANK_override = true;
    }

    public void shut_SPANK_override() {
        this._SPANK_override = false;
    }

    /**
     * Swaps in the whole map; get_onia and override_onia then work on the new one.
     */
    public void set_onia_t(TreeMap<Integer, TreeMap<Integer, Onia>> _onia_t) {
        this._onia_t = _onia_t;
    }

    /**
     * Writes the target slot, from which reset_mov_dis subtracts the origin.
     */
    public void set_targ_pos(Dual pos) {
        this._mov_pak.set_free(pos);
    }

    public void set_mov_dis(Dual dual) {
        this._mov_pak.set_dis(dual);
    }

    public void set_enable_cqc(boolean b) {
        this._enable_cqc = b;
    }

    public void set_enable_kickout(boolean b) {
        this._enable_kickout = b;
    }

    public void set_enable_select(boolean b) {
        this._enable_select = b;
    }

    /**
     * Accepts null, which returns get_dgo_spd to its throwing state.
     */
    public void set_dgo_spd(Integer integ) {
        this._dgo_spd = integ;
    }

    public void set_locked_shadow(boolean _locked_shadow) {
        this._locked_shadow = _locked_shadow;
    }

    public void add_tempo_RESTO(int val) {
        this._tempo_RESTO += val;
    }

    public void reset_tempo_RESTOR() {
        this._tempo_RESTO = 0;
    }

    /**
     * Zeroes both running totals and sets the impact effect to NONO_EFFECT, leaving _impact_res
     * untouched.
     */
    public void clear_tempo_DMG_EFF() {
        this._tempo_DMG = 0;
        this._tempo_STA = 0;
        this._impact_EFF = IMPACT_EFFECT_typ.NONO_EFFECT;
    }

    /**
     * Resets the flag and the level together; is_pausing reads only the level.
     */
    public void clear_PAUSE() {
        this._pausing = false;
        this._pause_lev = 0;
    }

    public void clear_SPANK() {
        this._pre_SPANK = false;
        this._ready_SPANK = false;
    }

    /**
     * True only when both flags are false, as after construction or clear_SPANK.
     */
    public boolean is_SPANK_3_ZERO() {
        return !this._pre_SPANK && !this._ready_SPANK;
    }

    /**
     * Clears both hit flags, clears the BETA flag through invalid_BETA, and sets _MARKER to -2,
     * one below its initial -1.
     */
    public void clear_hit_record() {
        this._hit_ONCE = false;
        this._hit_TWICE = false;
        invalid_BETA();
        this._MARKER = -2;
    }

    // ========== _bat_summon
    public String debug_SM() {
        String s = "";
        s += "anti_frozen=" + this._MARKER;
        s += "; _bat_SUMM.real_size=" + this._bat_summon.get_REAL_size();
        s += "; _bat_SUMM.indic_ORI=" + this._bat_summon.get_indicator_ORI();
        return s;
    }

    // 按类型和编号取 ONIA，没有则新建
    public Onia get_onia(Id_pak anime_info) {
        int anime_type = anime_info.get_ANIME_TYP_id();
        int anime_id = anime_info.get_ANIME_id();
        Onia onia;
        TreeMap<Integer, Onia> solo;
        // Assigns and tests in one step; a null result means no map exists yet for this anime
        // type.
        if ((solo = this._onia_t.get(anime_type)) != null) {
            if (solo.containsKey(anime_id)) { // 对于找到的项目
                onia = solo.get(anime_id);
            } else {
                solo.put(anime_id, new Onia()); // 创造一个原创
                onia = solo.get(anime_id);
            }
        } else { // 未找到
            this._onia_t.put(anime_type, new TreeMap<Integer, Onia>());
            TreeMap<Integer, Onia> created = this._onia_t.get(anime_type);
            created.put(anime_id, new Onia());
            onia = created.get(anime_id);
        }
        return onia;
    }

    /**
     * Needs both origin and target already set in _mov_pak. The distance is target minus origin on
     * each axis: origin (10,4) and target (25,1) give (15,-3). The indicator is then reset to
     * (0,2).
     */
    public void reset_mov_dis() {
        Dual targ = this._mov_pak.get_free();
        Dual ori = this._mov_pak.get_CSOS();
        this._mov_pak.set_dis(new Dual(targ.get_x() - ori.get_x(), targ.get_y() - ori.get_y()));
        this._mov_indicator = new Dual(0, 2);
    }

    /**
     * Copies the current _bat_pos coordinates into a new Dual stored as the origin, so later
     * set_bat_X or set_bat_Y calls do not move the saved origin.
     */
    public void restore_ori_pos() {
        this.set_ori_bat_pos(new Dual(this._bat_pos.get_x(), this._bat_pos.get_y()));
    }

    /**
     * Replaces the Onia at the given ids, but only inside an existing type map. The type must
     * already exist through get_onia or set_onia_t; otherwise tree is null and put throws
     * NullPointerException.
     */
    public void override_onia(Id_pak id_pak, Onia onia) {
        TreeMap<Integer, Onia> tree = this._onia_t.get(id_pak.get_ANIME_TYP_id());
        tree.put(id_pak.get_ANIME_id(), onia);
    }

    /**
     * Null until reset_mov_dis has run.
     */
    public Dual get_mov_indica() {
        return this._mov_indicator;
    }

}
