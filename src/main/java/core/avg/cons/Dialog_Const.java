/*
 * Holds the scripted conversation data: integer avatar ids for each speaker's expressions, and 25
 * lists of Dialog_Clip entries that are reachable only through TREE_DIALOG under keys 0 to 24.
 * Each clip pairs one avatar id, a boolean flag and a text string whose line breaks are written as
 * \n, so the layout is fixed in the data itself. A caller fetches a list by key and walks its
 * clips in list order. Every list is built during static initialization before TREE_DIALOG, which
 * then stores references to them.
 */
package core.avg.cons;

import core.avg.model.Dialog_Clip;

import java.util.ArrayList;
import java.util.TreeMap;

public class Dialog_Const {

	// ---------------------------------------------------------------------------
	// Character
	// ---------------------------------------------------------------------------

	public static final int CRE_AVAT_NORM = 0;

	/**
	 * Avatar ids form one gapless run from 0 (CRE) to 46 (ZMB). They are grouped by speaker prefix
	 * and ordered by suffix inside each group. Appending a new id as 47 keeps the run intact,
	 * while inserting one mid-list shifts every later value.
	 */
	public static final int DOL_AVAT_DISG = 1;
	public static final int DOL_AVAT_EMBA = 2;
	public static final int DOL_AVAT_NORM = 3;
	public static final int DOL_AVAT_YELL = 4;

	public static final int FEN_AVAT_APRI = 5;
	public static final int FEN_AVAT_BKOT = 6;
	public static final int FEN_AVAT_COOL = 7;
	public static final int FEN_AVAT_DLMA = 8; // Dilemma
	public static final int FEN_AVAT_EGO = 9; // Ego
	public static final int FEN_AVAT_EMBA = 10;
	public static final int FEN_AVAT_NORM = 11; // Normal
	public static final int FEN_AVAT_SORY = 12;
	public static final int FEN_AVAT_TEAS = 13; // teasing
	public static final int FEN_AVAT_YELL = 14; // yelling

	public static final int HUA_AVAT_ANGR = 15;
	public static final int HUA_AVAT_COMU = 16;
	public static final int HUA_AVAT_NORM = 17;
	public static final int HUA_AVAT_SERI = 18;
	public static final int HUA_AVAT_SMIL = 19;

	public static final int LOUP_AVAT_ANGR = 20;
	public static final int LOUP_AVAT_NORM = 21;
	public static final int LOUP_AVAT_SERI = 22;

	public static final int LUG_AVAT_COMU = 23;

	public static final int LUPO_AVAT_DISG = 24;
	public static final int LUPO_AVAT_NORM = 25;
	public static final int LUPO_AVAT_SMIL = 26;
	public static final int LUPO_AVAT_SURP = 27;

	public static final int MGKI_AVAT_APRI = 28;
	public static final int MGKI_AVAT_EMBA = 29;
	public static final int MGKI_AVAT_NORM = 30;
	public static final int MGKI_AVAT_SURP = 31;
	public static final int MGKI_AVAT_TEAS = 32;

	public static final int NOVA_AVAT_COMU = 33;
	public static final int NOVA_AVAT_DISG = 34;
	public static final int NOVA_AVAT_EYEC = 35;
	public static final int NOVA_AVAT_NORM = 36;

	public static final int VAL_AVAT_COMU = 37;
	public static final int VAL_AVAT_DKSN = 38;
	public static final int VAL_AVAT_EGO = 39;
	public static final int VAL_AVAT_IMEG = 40;
	public static final int VAL_AVAT_NORM = 41;
	public static final int VAL_AVAT_REFU = 42;
	public static final int VAL_AVAT_SNIP = 43;
	public static final int VAL_AVAT_SURP = 44;
	public static final int VAL_AVAT_TEAS = 45;

	public static final int ZMB_AVAT_NORM = 46;

	// ---------------------------------------------------------------------------
	// Dialog
	// ---------------------------------------------------------------------------

	private static final ArrayList<Dialog_Clip> DIALOG_0 = new ArrayList<Dialog_Clip>() {
		{
			// A speaker header such as "Man:" is written as the first line of the text itself and
			// is not derived from the avatar id. This sentence runs on into the next clip, so the
			// two entries must stay adjacent and in this order.
			add(new Dialog_Clip(LUPO_AVAT_NORM, true,
					"Man:\nPink ZAGU model kits, art from the good\nold Earth-civilization. Limited edition\n"));
			add(new Dialog_Clip(LUPO_AVAT_NORM, true,
					"2009, never opened in the past 150\nyears. The ultimate Earth souvenir on\nLuna... 2000G will do. \n"));
			// Across this list the LUPO clips pass true and the FEN clips pass false. The flag is
			// therefore set clip by clip, and DIALOG_5 shows the same LUPO avatars with false.
			add(new Dialog_Clip(FEN_AVAT_EMBA, false,
					"Red hair guy:\n...damn you Lupo, a Gwen Industry's\nassault rifle is cheaper than that.  \n"));
			add(new Dialog_Clip(LUPO_AVAT_DISG, true, "Lupo:\nI don't care Gwen Indus., Fenrir.\nWeapons suck. I'm a business man. \n"));
			// The inner double quotes are escaped as \" so the literal does not end early.
			add(new Dialog_Clip(FEN_AVAT_NORM, false, "Fenrir:\nYou keep saying \"last one\" but you\nalways get more good stuff.\n"));
			add(new Dialog_Clip(LUPO_AVAT_SMIL, true, "This toy is different... it's SUPER RARE!!\nTrust me, I've never seen something\nlike that.\n"));
			// Square brackets are ordinary characters in the string; nothing in this class treats
			// them specially.
			add(new Dialog_Clip(FEN_AVAT_DLMA, false,
					"[Sounds great for a 100 years old brand\nnew toy. It's a steal if I can get it for\n1200G]\n"));
			add(new Dialog_Clip(FEN_AVAT_DLMA, false,
					"[Is it real or copy? But hey, Lupo does\nget cool real stuff. Ahh...These old-earth\nciv things are so damn cool]\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_1 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(LUPO_AVAT_SURP, false, "What the hell is that? Zombies?? \n"));
			// No clip text in this class holds more than three lines. Wrapped lines run to about
			// forty characters, and longer speech is split across further clips instead of growing
			// a clip.
			add(new Dialog_Clip(FEN_AVAT_YELL, false,
					"Huh? Zombies in Delta City? What the\nLunar Defense forces is doing? Euah!\nCan't even have ONE day off!\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_2 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_TEAS, false, "Hey Lupo, one grand for the toy, and\nlend me a gun. I left my weapons on my\nbike. \n"));
			// This clip stops in the middle of a phrase ("with or without") and the next clip
			// finishes it ("zombies."). Reordering or removing either one breaks the sentence.
			add(new Dialog_Clip(LUPO_AVAT_DISG, true,
					"NO. I payed my taxes, it's your job to\nprotect the city. I don't give extra\ndiscount for TAU, with or without\n"));
			add(new Dialog_Clip(LUPO_AVAT_DISG, true, "zombies. Beside, you should know\nweapons are not allowed in my store.\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "That's exactly why I don't have my\nweapons here! \n"));
			// The pairing of avatar and text is free: the same LUPO_AVAT_SMIL constant also opens
			// a line in DIALOG_0 and DIALOG_5 with unrelated words.
			add(new Dialog_Clip(LUPO_AVAT_SMIL, true, "You know what? I can pack a RARE\nold-civ-collection \"Dagger of Raccoon\"\nwith the pink robot for the same price.\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "Dagger of wha? \n"));
			add(new Dialog_Clip(FEN_AVAT_EGO, false,
					"You want to kill me right? My death\nmakes certainly one less good customer.\n"));
			add(new Dialog_Clip(LUPO_AVAT_NORM, true,
					"...fine, 1500G for ZAGU-FEN, I'll lease\nthe dagger for 100G/day, 5K if you\nbreak it. \n"));
			add(new Dialog_Clip(FEN_AVAT_YELL, false, "Ahh! Give me that toy, and the knife! \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_3 = new ArrayList<Dialog_Clip>() {
		{
			// This list holds a single clip, as do the lists under keys 4, 7, 10, 13, 16, 19 and
			// 21. Each is still stored as an ArrayList, so every TREE_DIALOG value has the same
			// type.
			add(new Dialog_Clip(FEN_AVAT_NORM, false, "Emmm, it's indeed a beautiful dagger. \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_4 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_APRI, false, "OOOOOHH!! Brand new DIOR-SIN's MG\nZAGU!...and PINK!!!! HU-HA-HA-HA\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_5 = new ArrayList<Dialog_Clip>() {
		{
			// LUPO avatars pass false here but true in DIALOG_0 and DIALOG_2, which confirms the
			// flag is not bound to the avatar constant. Two consecutive clips also break one short
			// remark into separate steps.
			add(new Dialog_Clip(LUPO_AVAT_NORM, false, "I think...\n"));
			add(new Dialog_Clip(LUPO_AVAT_NORM, false, "It hears you.\n"));
			add(new Dialog_Clip(FEN_AVAT_NORM, false,
					"WOW! It's gonna break in. I can protect\nthis place if you give me a gun. \n"));
			add(new Dialog_Clip(LUPO_AVAT_SMIL, false,
					"Ahh, shut up Fenrir, I know you can\nhandle it with a knife. Good hunting.  \n"));
			add(new Dialog_Clip(FEN_AVAT_APRI, false,
					"Fine, I'll kill it for ...no, not for ya, for my \nnext MG model kits, teeheeee.\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_6 = new ArrayList<Dialog_Clip>() {
		{
			// Here FEN passes true and NOVA false, the opposite of the pairing that DIALOG_15
			// uses.
			add(new Dialog_Clip(FEN_AVAT_TEAS, true, "Hot zone isn't it? Shall we team up?\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Girl:\nI don't think I have any other option.\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_7 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_NORM, false, "Are they tougher than usual or it's\nmy illusion? \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_8 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_TEAS, true, "Sweetie, you don't need to fight. I will\ntake care of them.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "... sweetie?\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_9 = new ArrayList<Dialog_Clip>() {
		{
			// Every clip in a list is a separate Dialog_Clip object, created once when the class
			// initializes and reused on each lookup of this key.
			add(new Dialog_Clip(FEN_AVAT_EGO, false, "Woow, no good, this knife looks fragile.\nI need to get my stuff.\n"));
			add(new Dialog_Clip(FEN_AVAT_TEAS, false,
					"Hey, beautiful, there is no time for\ntwitter, can you back me up a little?\n"));
			// A clip may carry punctuation alone, such as "...", as its full text.
			add(new Dialog_Clip(NOVA_AVAT_EYEC, true, "...\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_10 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_BKOT, false, "Nooo... Lupo you son of...\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_11 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_EGO, false, "Look, my dagger went out. Let's head\nback to my bike, I need my gears.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, true, "Ok.\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_12 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "Huh? \n"));
			add(new Dialog_Clip(FEN_AVAT_YELL, false, "Oh shit, Creature! \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_13 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "AAAAAHHHH! My CLOUD!!!\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_14 = new ArrayList<Dialog_Clip>() {
		{
			// Seven clips, all from FEN avatars passing false. The expression constant changes on
			// nearly every line while the flag stays the same.
			add(new Dialog_Clip(FEN_AVAT_YELL, false, "GOD damn it!! Show some repect to\nyour victim will you???\n"));
			add(new Dialog_Clip(FEN_AVAT_EGO, false, "RIP, Cloud. I'm not gonna buy another\nbike very soon, AMEN.\n"));
			add(new Dialog_Clip(FEN_AVAT_YELL, false, "Hey, YOU! You broke my ride, I'll rip \nyour legs off!\n"));
			add(new Dialog_Clip(FEN_AVAT_BKOT, false, "Wait... I got no weapon except my B.B gun...\n"));
			add(new Dialog_Clip(FEN_AVAT_DLMA, false, "[I'm still able to bust it if I use that...]\n"));
			add(new Dialog_Clip(FEN_AVAT_BKOT, false, "[No I ain't... the hottie is looking, I must\nnot act like a freak.]\n"));
			add(new Dialog_Clip(FEN_AVAT_SORY, false, "[AHHH, I'm so going to die...]\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_15 = new ArrayList<Dialog_Clip>() {
		{
			// Twelve clips; in this list every FEN clip passes false and every NOVA clip passes
			// true. DIALOG_17 and DIALOG_23 use the reverse pairing, with NOVA false and FEN true.
			add(new Dialog_Clip(FEN_AVAT_NORM, false, "Hey beautiful, we got a creature\nnearby. Can I have your gun?\n"));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, true, "No.\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "Wha-? Na wai-, listen, I ain't able\nto protect you with no weapon!\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, true,
					"I don't need your protection. And,\ncall me \"beautiful\" once again,\nI'll bust you.\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, false, "Auhh, com'on! How am I supposed to\nfight that FAT BOY? Punch him?\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, true, "...take this. \n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, false,
					"Wait... OUCHE! Damn it, Lady! You\ncan't just throw me a knife like this!\n"));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, true, "Then give me back. \n"));
			add(new Dialog_Clip(FEN_AVAT_SORY, false, "HA-ha...\n"));
			add(new Dialog_Clip(FEN_AVAT_DLMA, false,
					"Hold on a second, what is this?\nTiny vibration...light wight...dangerous\nbeautiful looking...\n"));
			add(new Dialog_Clip(FEN_AVAT_APRI, false, "A perfect chainsaw blade! I can use it\nto do Xylographie! Heehee.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, true, "Cut it, they are coming. \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_16 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "...\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_17 = new ArrayList<Dialog_Clip>() {
		{
			// Several strings in this list end without a trailing \n, unlike most clips in the
			// class. The literal is the only place that difference lives.
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "!! [He has MIRAGE !? IMPOSSIBLE...]\n"));
			add(new Dialog_Clip(FEN_AVAT_EGO, true, "Hey!! Don't push me!\n"));
			add(new Dialog_Clip(FEN_AVAT_BKOT, true,
					"Huh?? [AUOH...SHIT. She shoot me I think.\nThat THING went out again...Damn it, I'm\nofficially a freak now.]"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false,
					"I didn't mean to hurt you. Are you all\nright? I saw something. What was that?"));
			add(new Dialog_Clip(FEN_AVAT_SORY, true, "Nothing nothing. Must be zombie's vomit.\nHA, haha, HA"));
			add(new Dialog_Clip(FEN_AVAT_BKOT, true,
					"Hey, you hit me.\n[give me the gun...give me the gun...give\nme the gun...]\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Yes indeed. I'm sorry."));
			add(new Dialog_Clip(FEN_AVAT_TEAS, true, "Can I have your gun now?\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Fine, take it."));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_18 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_NORM, true, "Hey, that's a nice gun.\n"));
			// The text after \n begins with a space, and that space is part of the string.
			add(new Dialog_Clip(FEN_AVAT_APRI, true, "That's actually a B-F-GUN, my lady.\n I'll try Paratrooper MUST DIE, hehehee"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_19 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Last two mags. \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_20 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_NORM, true, "Finally...\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, true, "Ah!! Shit...\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, true, "What's up?\n"));
			add(new Dialog_Clip(FEN_AVAT_SORY, false,
					"There was something ultra important\non my bike. I need to find it. You\nwill be safe here. I'll be right back.\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_21 = new ArrayList<Dialog_Clip>() {
		{
			// One-clip list whose only entry uses NOVA_AVAT_COMU, an expression otherwise used
			// only once more, in DIALOG_23.
			add(new Dialog_Clip(NOVA_AVAT_COMU, false, "DAMN IT! INTERFERE! \n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_22 = new ArrayList<Dialog_Clip>() {
		{
			add(new Dialog_Clip(FEN_AVAT_BKOT, false, "My WitchSchwarzColor limited edition\nwas...broken...\n"));
			add(new Dialog_Clip(FEN_AVAT_EGO, false, "I'LL KILL YOU!!!\n"));
			// DIALOG_22 and DIALOG_24 end with clips built from identical arguments, but each
			// `new` call yields a separate object.
			add(new Dialog_Clip(CRE_AVAT_NORM, true, "Grrrrrrrrrrr...\n"));
		}
	};

	/**
	 * DIALOG_24 is declared before DIALOG_23. TREE_DIALOG pairs each list with its key by name,
	 * and TreeMap sorts by key, so the order of these declarations changes neither lookup nor
	 * iteration order.
	 */
	private static final ArrayList<Dialog_Clip> DIALOG_24 = new ArrayList<Dialog_Clip>() {
		{
			// The "???:" header sits on a FEN avatar; the header text and the avatar id are set
			// independently of each other.
			add(new Dialog_Clip(FEN_AVAT_BKOT, false, "???:\nHow dare you kill my precious...\n"));
			add(new Dialog_Clip(FEN_AVAT_EGO, false, "Do you see this spoon?\n"));
			add(new Dialog_Clip(FEN_AVAT_YELL, false, "I'm gonna cut your heart out with it!!!\n"));
			add(new Dialog_Clip(CRE_AVAT_NORM, true, "Grrrrrrrrrrr...\n"));
		}
	};

	private static final ArrayList<Dialog_Clip> DIALOG_23 = new ArrayList<Dialog_Clip>() {
		{
			// With 22 clips this is the longest list; the next longest is DIALOG_15 with twelve.
			// The speaker alternates between FEN (true) and NOVA (false) in every clip.
			add(new Dialog_Clip(FEN_AVAT_BKOT, true, "...\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "? \n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "What is this face?"));
			add(new Dialog_Clip(FEN_AVAT_SORY, true,
					"Nah...ha... That fucking creature broke\nmy old-civ game console... It was so\nrare...Maybe the last red-one on Luna."));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, false, "Hand it to me.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Hum? Interesting structure... \n"));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, false,
					"FSTN screen, eum... an ancient TFT can do.\nV30, that's a 16-bit 3 MHz CPU. Tricky..."));
			add(new Dialog_Clip(NOVA_AVAT_COMU, false, "I think I can get it fixed.\n"));
			add(new Dialog_Clip(FEN_AVAT_EMBA, true, "You can FIX it???"));
			add(new Dialog_Clip(FEN_AVAT_DLMA, true, "Really? Are you a super elite old-civ\ntech nerd girl?\n"));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, false, "...not at all. I can just make it work.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "It called engineering.\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false,
					"But you won't get exactly the same\nconsole back. I may modify it, a lot. \n"));
			add(new Dialog_Clip(FEN_AVAT_APRI, true, "Doesn't matter, my Lady, I just want\nmy ZAGU game and play 8-bit music.\n"));
			add(new Dialog_Clip(FEN_AVAT_COOL, true,
					"Oh, hey, almost forget. Amazing gun and\ncharming knife, I like your taste. Thanks\nfor lending me weapons."));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "Consider it as reward for saving my life.\nMister TAU the B-Rank. \n"));
			add(new Dialog_Clip(FEN_AVAT_TEAS, true,
					"No problem, the name is Fenrir. That's a\nshame my bike went out, I could give you\n a ride. \n"));
			add(new Dialog_Clip(NOVA_AVAT_EYEC, false, "...\n"));
			add(new Dialog_Clip(FEN_AVAT_TEAS, true, "I love geek girls. Can I invite you for a\ndrink?\n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "...you always talk to women like this?\n"));
			add(new Dialog_Clip(FEN_AVAT_COOL, true, "We got tons of zombies outside the city.\nLife is short heh? \n"));
			add(new Dialog_Clip(NOVA_AVAT_NORM, false, "...\n"));
		}
	};

	/**
	 * Keys 0 to 24 map one to one onto the lists above, and TreeMap.get returns null for any other
	 * key. This field must stay below the lists: static fields initialize top to bottom, and the
	 * anonymous subclass body would read any list declared after it as null.
	 */
	public static final TreeMap<Integer, ArrayList<Dialog_Clip>> TREE_DIALOG = new TreeMap<Integer, ArrayList<Dialog_Clip>>() {
		{
			// Neither this class nor AVG_Const ties these keys to AVG_id. The map has 25 keys
			// while AVG_id has 18 values, so the keys cannot be one-to-one with its ordinals.
			put(0, DIALOG_0);
			put(1, DIALOG_1);
			put(2, DIALOG_2);
			put(3, DIALOG_3);
			put(4, DIALOG_4);
			put(5, DIALOG_5);
			put(6, DIALOG_6);
			put(7, DIALOG_7);
			put(8, DIALOG_8);
			put(9, DIALOG_9);
			put(10, DIALOG_10);
			put(11, DIALOG_11);
			put(12, DIALOG_12);
			put(13, DIALOG_13);
			put(14, DIALOG_14);
			put(15, DIALOG_15);
			put(16, DIALOG_16);
			put(17, DIALOG_17);
			put(18, DIALOG_18);
			put(19, DIALOG_19);
			put(20, DIALOG_20);
			put(21, DIALOG_21);
			put(22, DIALOG_22);
			put(23, DIALOG_23);
			put(24, DIALOG_24);
		}
	};
}
