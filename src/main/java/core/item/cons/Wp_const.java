/*
 * Holds the weapon configuration of the item package as static data: enums for slot position,
 * weapon state, weapon kind and brand, integer tuning constants, prebuilt Wp_data records, display
 * strings and Dual pairs. Nothing here runs after class initialization except the enum getter.
 * During initialization each Wp_data record is built once from literals and from constants
 * declared in this class. Several fields are public static but not final, so any class can
 * reassign them and every later reader sees the new value.
 */
package core.item.cons;

import core.general.model.Dual;

import model.Wp_data;

/**
 * The annotation only silences a named code inspection; javac ignores warning names it does not
 * know, so compiled behaviour is unchanged.
 */
@SuppressWarnings("SuspiciousNameCombination")
public class Wp_const
{
    /*------------
    general
     */
    public enum POS_typ
    {
        /**
         * Code that relies on ordinal() depends on declaration order, so inserting a constant
         * before NONO shifts the ordinals of the constants after it.
         */
        MAIN
        ,SUB
        ,SPE
        ,NONO
    }
    /**
     * Unlike the tuning constants below, this field is not final, so any class can reassign it and
     * every reader sees the change.
     */
    public static int WEAP_UNLIMITED_MAXI=-1;

    public enum WEAP_sta
    {
        WORK
        ,RELOAD
        ,EMPTY
        ,UNLIMITED
    }
    public enum WP_typ
    {
        KNF
        ,HG
        ,AR
        ,SR
        ,CLAN
    }

    /*-----------
    customise
     */

    // MAX ammo capacity regulation

    public static final int CAPA_M92F=12
            ,CAPA_BEOWULF_PISTOL=7
            ,CAPA_DESERT_EAGLE=7
            ,CAPA_SCHWAN=5
    ;

    //power, speed, stability

    public static final int POW_M92F=15
            ,POW_BEOWULF_PISTOL=90
            ,POW_DESERT_EAGLE=70
            ,POW_SIDIX=80
    ;
    /**
     * SPD_BEOWULF_PISTOL, SPD_DESERT_EAGLE and SPD_SCHWAN feed Wp_data records below, so editing
     * them changes those records when the class initializes.
     */
    public static final int SPD_M92F=25
            ,SPD_BEOWULF_PISTOL=40
            ,SPD_DESERT_EAGLE=30
            ,SPD_SCHWAN=75
            ,SPD_SIDIX=20
    ;
    /**
     * STB_SIDIX and STB_DESERT_EAGLE are read by DATA_LC_SIDIX and DATA_LC_LIGHT_LC, so a change
     * here alters those records too.
     */
    public static final int STB_M92F=80
            ,STB_BEOWULF_PISTOL=50
            ,STB_DESERT_EAGLE=50
            ,STB_SCHWAN=80
            ,STB_SIDIX=70
    ;

    //cooling down this weapon

    public static final int COOL_DOWN_CRAZY_FAST=1
            ,COOL_DOWN_VERY_FAST=2
            ,COOL_DOWN_FAST=10
            ,COOL_DOWN_MILD_FAST=20
            ,COOL_DOWN_MIDDLE_HIGH=30
            ,COOL_DOWN_MIDDLE=6
    ;

    /**
     * Second group of cool-down values; read each value on its own rather than inferring it from
     * its position in the list.
     */
    public static final int COOL_DOWN_MIDDLE_LOW=80
            ,COOL_DOWN_LOW=100
            ,COOL_DOWN_VERY_LOW=200
    ;

    /**
     * Both M92F records pass these two values as their eighth and ninth arguments.
     */
    public static final int CRITICAL_M92F=20
           ,SUPERKILL_M92F=10
    ;

    public static final int COOL_DOWN_TIME_UNIT=7
    ;


    public static final int GUN_DMG_ADDON_MIN=50
            ,GUN_DMG_ADDON_MID=80
            ,GUN_DMG_ADDON_HIGH=120
    ;

    /**
     * DODGE_NOIR (15) is passed by both DATA_BL_NOIR and DATA_SR_SCHWAN, so changing it affects
     * both records.
     */
    public static final int DODGE_VIBLADE=70
            ,DODGE_NOIR=15
    ;
    /**
     * DATA_BL_VIBLADE passes SKL_VIBLADE/2, which gives 30 with the value 60.
     */
    public static final int POW_VIBLADE=25
            ,SKL_VIBLADE=60
    ;

    /**
     * The three values are distinct (1, 2, 3), so a switch over them can tell each case apart.
     */
    public static final int SUMM_GUN=1
            ,SUMM_SHIELD=2
            ,SUMM_BLADE=3
    ;

    /**
     * Both strings end in a period, which is part of the stored value.
     */
    public static final String DEF_FIRE="FIRE."
            ,S_ENERGY="EN."
    ;

    public static final int POW_NOIR=70
            ,SKL_NOIR=60
    ;

    /**
     * Derived by chaining: MAIN is 101, SUB is 101+1=102 and SOULTRAP is 102+1=103, so moving MAIN
     * moves the other two with it. NOFOUND (-27) lies outside that run.
     */
    public static final int WP_POS_NOFOUND=-27
            ,WP_POS_MAIN=101
            , WP_POS_SUB=WP_POS_MAIN+1
            , WP_POS_SOULTRAP=WP_POS_SUB+1
    ;


    /*------------
     IDs
     */

    public static final int
            ICON_AR_FARIAF=0
            ,ICON_DESERT_EAGLE=1
            ,ICON_SMG_CHU_ID=1
            ,ICON_FAR_IAF=4
            ,ICON_M4A1=5
            ,ICON_CHOKONU_PLASMA_SMG=6
            ,ICON_RPG_8=8
            ,ICON_HG_BEOW_ID=6
            ,ICON_KNF_VIBLADE_ID=4
            ,ICON_KNF_RACCOON_ID=5
            ,ICON_SG_MAD_ID=32
            ,ICON_HG_EBO_ID=31
            ,ICON_HG_STUN_ID=10
            ,ICON_SMG_10MM_ID=9
            ,ICON_SMG_RED_TIGER_ID=8
            ,ICON_SR_ESR_ID=7
            ,ICON_M92F=0
            ,ICON_SR_SCHWAN_ID=2
            ,ICON_SCHWAN=13
            ,ICON_AAAAAAAAAAAA_BEOWULF_PISTOL=2
            ,ICON_EBONIVY=3
            ,ICON_NIRVANA_LASER_CANNON=11
            ,ICON_LIGHT_LASER_CANNON_=10
            ,ICON_SIDIX=15
            ,ICON_TOFUCHI=17
            ,ICON_VIBLADE=18
            ,ICON_IYTTOU=19
            ,ICON_ODACHI=20
            ,ICON_METEOR_SHOWER=21
            ,ICON_VULCAN_V5=22
            ,ICON_TITAN_SHIELD=23
            ,ICON_MADDOG=24
            ,ICON_NOIR=16
            ,ICON_VOLCANO=7
            ,ICON_DUNKLER_SCHWAN=14
            ,ICON_FAR_ESR=12
            ,ICON_DARK_XIII=9   //CYBER's
    ;

    /**
     * Values 0 to 14 each appear exactly once; 8 and 9 are only declared out of order. Records
     * below pass these as their last Wp_data argument.
     */
    public static final int TYP_50_BW_GUN=0
            ,TYP_HAND_GUN=1
            ,TYP_ASSAULT_RIFLE=2
            ,TYP_SNIPER_RIFLE=3
            ,TYP_SMG=4
            ,TYP_MG=5
            ,TYP_BLADE=6
            ,TYP_RKT=7
            ,TYP_FIRE_SHIELD =9
            ,TYP_SHIELD_ENERGY=8
            ,TYP_ENERGY_CANNON=10
            ,TYP_SHOTGUN=11
            ,TYP_RAIL_RIFLE=12
            ,TYP_CLAN_MELEE=13
            ,TYP_CLAN_RANGED=14
    ;

    /**
     * Values are grouped by tens: 0–1, 10–11, 20–22, 30–31, 40–41, 50, 60, 70, 80 and 90. No two
     * constants share a value.
     */
    public static final int WID_HG_EBO=1
            ,WID_HG_BEOW=0
            ,WID_KNF_VIBLADE=10
            ,WID_KNF_RACCOON=11
            ,WID_SG_MAD=60
            ,WID_SMG_REDTIGER=20
            ,WID_SMG_10MM=21
            ,WID_SMG_CHOKONU=22

            ,WID_SR_FESR=40
            ,WID_SR_SCHWAN=41

            ,WID_AR_FIAF=50

            ,WID_DDG_KUNAI=80
            ,WID_SPR_TACSPR=90

            ,WID_LS_IYTTOU=70

            ,WID_CLN_ZLOVE=30
            ,WID_CLN_CPAPALA=31

    ;

    /*-----------
    OBJECT
     */
    public static final Wp_data DATA_AR_FAR_IAF=
            new Wp_data(
                    2
                    ,"F.A.R. IAF"
                    ,Wp_const.INTRO_FAR_IAF
                    ,70
                    ,60
                    ,20
                    ,40
                    ,20
                    ,5
                    ,Wp_const.TYP_ASSAULT_RIFLE
            );

    /**
     * The records read INTRO_* strings declared further down. This works because those strings are
     * final fields initialized with literals, and so are compile-time constants whose value is
     * available before any initializer runs. If an INTRO were made non-final or computed, the
     * record would receive null. Each record passes ten arguments positionally, and their meaning
     * is set by the Wp_data constructor.
     */
    public static final Wp_data DATA_AR_M4A1=
            new Wp_data(
                    3
                    ,"M4A1"
                    ,Wp_const.INTRO_M4A1
                    ,60
                    ,70
                    ,30
                    ,40
                    ,10
                    ,5
                    ,Wp_const.TYP_ASSAULT_RIFLE
            );

    /**
     * Differs from DATA_HG_M92F only in its fourth argument (15 here, 40 there). It passes the
     * literal 15 rather than POW_M92F, so editing that constant changes neither record.
     */
    public static final Wp_data  DATA_HG_M92F_MODEL=new Wp_data(
        5
        ,"M92F"
        ,Wp_const.INTRO_M92F
        ,15
        ,80
        ,CAPA_M92F
        ,25
        ,CRITICAL_M92F
        ,SUPERKILL_M92F
        ,Wp_const.TYP_HAND_GUN
    );

    public static final Wp_data  DATA_HG_M92F=new Wp_data(
            5
            ,"M92F"
            ,Wp_const.INTRO_M92F
            ,40
            ,80
            ,CAPA_M92F
            ,25
            ,CRITICAL_M92F
            ,SUPERKILL_M92F
            ,Wp_const.TYP_HAND_GUN
    );

    /**
     * The fourth argument is POW_BEOWULF_PISTOL+110, which is 90+110=200. The last argument is
     * WID_HG_BEOW (0), not a TYP_ constant as in most other records.
     */
    public static final Wp_data DATA_HG_BEOW=new Wp_data(
            0
            ,"Beowulf"
            ,Wp_const.INTRO_BEOWULF
            ,Wp_const.POW_BEOWULF_PISTOL+110
            ,70
            ,CAPA_BEOWULF_PISTOL
            ,SPD_BEOWULF_PISTOL
            ,40
            ,15
            ,WID_HG_BEOW
    );

    /**
     * Passes -1 in the fifth and seventh slots and 0 in the sixth, the same pattern as
     * DATA_BL_NOIR. The eighth argument is SKL_VIBLADE/2 = 30.
     */
    public static final Wp_data DATA_BL_VIBLADE=new Wp_data(
            1
            ,"Viblade"
            ,Wp_const.INTRO_VIBLADE
            ,120
            ,-1
            ,0
            ,-1
            ,SKL_VIBLADE/2
            ,30
            ,TYP_BLADE
    );

    public static final Wp_data DATA_BL_NOIR=new Wp_data(
            4
            ,"Noir"
            ,Wp_const.INTRO_NOIR
            ,30
            ,-1
            ,0
            ,-1
            ,25
            ,DODGE_NOIR
            ,TYP_BLADE
    );

    /**
     * The ninth argument reuses DODGE_NOIR (15), so this record changes when the blade constant
     * does.
     */
    public static final Wp_data DATA_SR_SCHWAN=new Wp_data(
            8
            ,"Schwan"
            ,Wp_const.INTRO_SCHWAN
            ,130000
            ,80
            ,1
            ,75
            ,25
            ,DODGE_NOIR
            ,TYP_SNIPER_RIFLE
    );

    /**
     * This is the only record whose first argument is a named constant, ICON_SR_ESR_ID (7), rather
     * than a literal.
     */
    public static final Wp_data DATA_SR_FAR_ESR=new Wp_data(
            ICON_SR_ESR_ID
            ,"F.A.R. ESR"
            ,Wp_const.INTRO_FAR_ESR
            ,800
            ,70
            ,5
            ,60
            ,20
            ,10
            ,Wp_const.TYP_SNIPER_RIFLE
    );

    public static final Wp_data DATA_SG_MADDOG=new Wp_data(
            10
            ,"MADDOF"
            ,Wp_const.INTRO_MADDOG
            ,200
            ,80
            ,6
            ,75
            ,10
            ,5
            ,Wp_const.TYP_SHOTGUN
    );

    /**
     * The seventh slot takes STB_SIDIX (70), while most records put an SPD_ value or a literal
     * there.
     */
    public static final Wp_data DATA_LC_SIDIX=new Wp_data(
            11
            ,"Sidix"
            ,Wp_const.INTRO_SIDIX
            ,100
            ,80
            ,0
            ,STB_SIDIX
            ,30
            ,10
            ,Wp_const.TYP_ENERGY_CANNON
    );

    /**
     * Both arguments are derived from the Desert Eagle constants: STB+SPD = 50+30 = 80, and STB/10
     * = 50/10 = 5 by integer division.
     */
    public static final Wp_data DATA_LC_LIGHT_LC=new Wp_data(
            9
            ,"Light Laser Cannon"
            ,Wp_const.INTRO_LIGHT_LASER_CANNON
            ,20
            ,STB_DESERT_EAGLE+SPD_DESERT_EAGLE
            ,STB_DESERT_EAGLE/10
            ,75
            ,15
            ,5
            ,TYP_ENERGY_CANNON
    );

    /**
     * The seventh argument is SPD_SCHWAN, which is 75.
     */
    public static final Wp_data DATA_RK_NIRVANA=new Wp_data(
            12
            ,"Nirvana Laser Cannon"
            ,Wp_const.INTRO_NIRVANA_LASER_CANNON
            ,1500
            ,70
            ,3
            ,SPD_SCHWAN
            ,15
            ,5
            ,TYP_RKT
        );

    /**
     * The clan records pass an empty intro string and -1 in the fifth and seventh slots. The melee
     * entries pass 0 in the sixth slot, the ranged ones -1.
     */
    public static final Wp_data DATA_ZB_ZOMBIES_LOVE=new Wp_data(
            20
            ,"Zombie's LOVE"
            ,""
            ,10
            ,-1
            ,0
            ,-1
            ,5
            ,0
            ,TYP_CLAN_MELEE
    );
    /**
     * Same pattern as DATA_ZB_ZOMBIES_LOVE, with first argument 21.
     */
    public static final Wp_data DATA_CT_CREATURE_PAPALA=new Wp_data(
            21
            ,"Creature's PAPALA"
            ,""
            ,100
            ,-1
            ,0
            ,-1
            ,10
            ,0
            ,TYP_CLAN_MELEE
    );

    /**
     * The first argument 20 is also used by DATA_ZB_ZOMBIES_LOVE, so that value alone does not
     * single out one record.
     */
    public static final Wp_data DATA_ZB_ZOMBIES_MAGIC=new Wp_data(
            20
            ,"Zombie's MAGIC"
            ,""
            ,80
            ,-1
            ,-1
            ,-1
            ,10
            ,0
            ,TYP_CLAN_RANGED
    );
    /**
     * Ranged clan pattern with first argument 23.
     */
    public static final Wp_data DATA_CT_CREATURE_MAGIC=new Wp_data(
            23
            ,"Creature's MAGIC"
            ,""
            ,20
            ,-1
            ,-1
            ,-1
            ,15
            ,0
            ,TYP_CLAN_RANGED
    );


    /**
     * A fixed literal, not counted from the constants here, so adding a record or ID does not
     * change it.
     */
    public static final int WP_TOTAL=40;

    /*
    INTRODUCTION
     */

    public static final String INTRO_MADDOG="MadDog shotgun";
    /**
     * These literal constants are inlined by javac into every class that reads them, so changing
     * the text requires recompiling those classes.
     */
    public static final String INTRO_VIBLADE="GORE VIBLADE";
    public static final String INTRO_NOIR="Black Blade";
    public static final String INTRO_DUNKLER_SCHWAN="Dark Swan rail gun";
    public static final String INTRO_DESERT_EAGLE ="Forget about it, you can't handle this heavy gun. But it IS cool as toy. Lots of Cyber Lover soldiers order this.";
    public static final String INTRO_M92F ="She is more than nice...Fast, accurate and very comfortable to hold. The only thing is the uselessness in combat, but who cares? She is beautiful! ";
    public static final String INTRO_BEOWULF ="A pure failure, no one can handle this monster. This pistol uses .50 Beowulf, a heavy Assault Rifle ammo. The stopping power is amazing. You can only serve it by installing a shoulder stock. Only few prototypes were bought by S7A freaks.";
    public static final String INTRO_DARK_XIII="Cyber's Field Machine Gun. Use 13 make fun of death. Power up your squad with it.";
    public static final String INTRO_VOLCANO="Integrated energy pump gives projectile higher initial speed and huge recoil. You may break your neck without caution. That's perfectly the style of Cyber: \"We got money, BIG guns and girls, r u joining or sh**?\"";
    public static final String INTRO_CHUGONU="Famous figure from ACE, its RPM is fantastic but the firepower is awful. That's why TAUs call it ChuGoNu. A perfect self-defense weapon, a wounded creature probably won't survive a full burst. But if you are facing a bunch of zombies, use something else.";
    public static final String INTRO_EBONIVY= "The remake of an elegant handgun belongs to old civ, it's definitely a weak firearm but it does have unlimited ammo for some reason.";
    public static final String INTRO_FAR_ESR= "Excellent design from Federation Arm Research, powerful and light, she is almost the most stable sniper rifle you can find on lunar marker.";
    public static final String INTRO_M4A1 = "The remake of an ancient assault rifle, it's cheap, stable but not powerful. It's not a fancy gun but you can kill zombie with it.";
    public static final String INTRO_FAR_IAF= "FAR's infantry assault rifle. It's light and quite accurate. The lacking of gun power makes it a low end standard equipment.";
    public static final String INTRO_RPG8 ="RPG8";
    public static final String INTRO_SIDIX ="Sidix, meaning \"commander of 6 springs & 10 spades\", a fancy portable plasma cannon baptized with Tyrfing's rank. It's the promotion gift from Nova. But Tyrfing did know Nova was mocking him with the name. However, Sidix is a sophisticated designed nasty little monster. Integrated SoulTrap can provide a huge amount of energy instantly. Charging mode can give even more firepower. The maxi shot of Sidix may destroy a building. Play with caution, it's not a Mega Buster.";
    public static final String INTRO_NIRVANA_LASER_CANNON="Nirvana laser cannon";
    public static final String INTRO_ODACHI ="Odachi";
    public static final String INTRO_TOFUCHI ="Called Tofu but it indeed made in metal. After survey, people do have higher survival rate in a zombie outbreak by equipping this. No scientific explanation.";
    public static final String INTRO_METEOR_SHOWER="Meteor shower";
    public static final String INTRO_LIGHT_LASER_CANNON="Light laser cannon";
    public static final String INTRO_TITAN_SHIELD="Titan Shield";
    public static final String INTRO_VULCAN_V5="VULCAN_V5";
    public static final String INTRO_SCHWAN="Schwan rail gun";
    public static final String INTRO_IYTTOU="Iyttou";

    /*
    weapon nicknames
     */
    public static final String NAME_SIDIX="Sidix";
    /**
     * Compile-time constants inlined into the classes that read them, like the INTRO strings. The
     * DATA_ records pass their own name literals rather than these fields.
     */
    public static final String NAME_DUNKLER_SCHWAN="Dunkler Schwan";
    public static final String NAME_SCHWAN="Schwan";
    public static final String NAME_M4A1 ="M4A1";
    public static final String NAME_FAR_ESR ="FAR ESR";
    public static final String NAME_FAR_IAF ="Far IAF";
    public static final String NAME_MADDOG ="MadDog";
    public static final String NAME_ODACHI="Odachi";
    public static final String NAME_DESERT_EAGLE ="Desert eagle";
    public static final String NAME_BEOWULF_PISTOL="Beowulf";
    public static final String NAME_RPG_8 ="RPG-8";
    public static final String NAME_TOFUCHI ="Tofuchi";
    public static final String NAME_EBONIVY= "Ebonivy";
    public static final String NAME_NIRVANA_LASER_CANNON="Nirvana Laser Cannon";
    public static final String NAME_VOLCANO="Volcano";
    public static final String NAME_METEOR_SHOWER="Meteor Shower";
    public static final String NAME_LIGHT_LASER_CANNON="Light Laser Cannon";
    public static final String NAME_TITAN_SHIELD="Titan Shield";
    public static final String NAME_VULCAN_V5="Vulcan V5";
    public static final String NAME_NOIR="Noir";
    public static final String NAME_VIBLADE="Viblade";
    public static final String NAME_IYTTOU="Iyttou";
    public static final String NAME_DARK_XIII="Dark-XIII";
    /**
     * Not final, and it does not follow the NAME_ pattern; any class can reassign it at runtime.
     */
    public static String RACN_NAME="Raccoon dagger";
    public static final String NAME_CHOKONU_PLASMA_SMG="ChoKoNu";

    //weapon brands
      public enum WEAP_brand
        {
          /**
           * Brand ids restart at 0 for each group: NOIR to VIB are 0–3, M4 and FARIAF are 0–1,
           * FARESR and SWAN are 0–1, and BEOW and ZLOVE are both 0. get_brand_id therefore returns
           * 0 for five constants, so identify a brand by the constant itself or by ordinal().
           */
          NOIR(0)
          ,RACN(1)
          ,TOUFU(2)
          ,VIB(3)

          ,M4(0)
          ,FARIAF(1)

          ,FARESR(0)
          ,SWAN(1)

          ,BEOW(0)
          ,ZLOVE(0)
        ;
        /**
         * Final, so it is assigned once by the constructor and never changes.
         */
        final private int _brand_id;
        WEAP_brand(int brand_id)
        {
            this._brand_id=brand_id;
        }
        /**
         * Returns the number given in the constant's declaration above.
         */
        public int get_brand_id()
        {
            return
                    this._brand_id
            ;
        }
    }


    /*--------
     * POWER LIST
     */

    public static Dual RACN_POW =new Dual(5,50);
    /**
     * Each weapon has a POW and a SUPER Dual, and some also have a CLIP. None of these fields is
     * final, so reassigning one replaces the pair for every reader.
     */
    public static Dual RACN_SUPER =new Dual(60,80);

    /**
     * A separate field from NAME_IYTTOU even though the text is the same; editing one does not
     * update the other.
     */
    public static String IYTTOU_NAME ="Iyttou";
    public static Dual IYTTOU_POW =new Dual(20,55);
    public static Dual IYTTOU_SUPER =new Dual(10,60);

    public static String KOUNAI_NAME ="Kounai";
    public static Dual KOUNAI_POW =new Dual(20,55);
    public static Dual KOUNAI_SUPER =new Dual(10,60);

    public static String TACSPR_NAME ="Tac Spear";
    public static Dual TACSPR_POW =new Dual(20,55);
    public static Dual TACSPR_SUPER =new Dual(10,60);

    /**
     * Holds the same text as NAME_NOIR but is independent of it and not final.
     */
    public static String NOIR_NAME ="Noir";
    public static Dual NOIR_POW =new Dual(5,15);
    public static Dual NOIR_SUPER =new Dual(10,10);

    /**
     * Holds the same text as NAME_VIBLADE and is a separate, reassignable field.
     */
    public static String VIB_NAME ="Viblade";
    public static Dual VIB_POW =new Dual(30,55);
    public static Dual VIB_SUPER =new Dual(25,50);

    public static String MAD_NAME ="Mad dog";
    public static Dual MAD_POW =new Dual(20,55);
    public static Dual MAD_SUPER =new Dual(10,60);
    /**
     * Both components are 12, the same pattern as M9_CLIP and the other CLIP pairs.
     */
    public static Dual MAD_CLIP =new Dual(12,12);

    public static String STUN_NAME ="Stun gun";
    public static Dual STUN_POW =new Dual(30,55);
    public static Dual STUN_SUPER =new Dual(25,50);

    /**
     * BEOW_CLIP (6,6) is independent of CAPA_BEOWULF_PISTOL (7); changing one does not change the
     * other.
     */
    public static String BEOW_NAME ="Beowulf";
    public static Dual BEOW_POW =new Dual(70,120);
    public static Dual BEOW_SUPER =new Dual(40,50);
    public static Dual BEOW_CLIP =new Dual(6,6);

    public static String M9_NAME ="M9";
    public static Dual M9_POW =new Dual(10,15);
    public static Dual M9_SUPER =new Dual(5,5);
    public static Dual M9_CLIP =new Dual(12,12);

    public static String EBO_NAME ="Ebonivy";
    public static Dual EBO_POW =new Dual(10,15);
    public static Dual EBO_SUPER =new Dual(5,5);
    /**
     * Both components are 3000, well above the other CLIP pairs.
     */
    public static Dual EBO_CLIP =new Dual(3000,3000);

    public static String CHU_NAME ="ChuGoNu";
    public static Dual CHU_POW =new Dual(5,7);
    public static Dual CHU_SUPER =new Dual(5,5);
    public static Dual CHU_CLIP =new Dual(300,300);

    public static String SWAN_NAME ="Schwan";
    public static Dual SWAN_POW =new Dual(180,200);
    /**
     * Here the first component (40) is larger than the second (30), unlike most SUPER pairs; code
     * reading Dual should not assume an ordering.
     */
    public static Dual SWAN_SUPER =new Dual(40,30);
    public static Dual SWAN_CLIP =new Dual(5,5);

    public static String FARESR_NAME ="FAR-ESR";
    public static Dual FARESR_POW =new Dual(105,130);
    public static Dual FARESR_SUPER =new Dual(10,15);
    public static Dual FARESR_CLIP =new Dual(8,8);

    public static String FARIAF_NAME ="FAR-IAF";
    public static Dual FARIAF_POW =new Dual(15,20);
    public static Dual FARIAF_SUPER =new Dual(5,5);
    public static Dual FARIAF_CLIP =new Dual(20,20);

    public static String FENBARE_NAME ="[INT] Fenrir's barehit";
    public static Dual FENBARE_POW =new Dual(5,8);
    /**
     * The second component is 0, as it also is in VALBARE_SUPER and ZLOVE_SUPER.
     */
    public static Dual FENBARE_SUPER =new Dual(15,0);

    public static String VALBARE_NAME ="[INT] Valky's barehit";
    public static Dual VALBARE_POW =new Dual(2,4);
    public static Dual VALBARE_SUPER =new Dual(20,0);


    /**
     * This name string differs in case from the DATA_ZB_ZOMBIES_LOVE record name, so exact string
     * comparison between them fails.
     */
    public static String ZLOVE_NAME="ZOMBIE'S LOVE";
    public static Dual ZLOVE_POW =new Dual(5,10);
    public static Dual ZLOVE_SUPER =new Dual(10,0);

    /**
     * This name string differs in case from the DATA_CT_CREATURE_PAPALA record name, so exact
     * string comparison between them fails.
     */
    public static String CRESPAL_NAME="CREATURE'S PAPALA";
    public static Dual CRESPAL_POW =new Dual(120,140);
    public static Dual CRESPAL_SUPER =new Dual(10,5);
}
