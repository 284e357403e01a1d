/*
 * Constants for dialogs: block states, a '^' segment separator, scripted conversation lines
 * grouped by mission, a color pair, frame rectangles for top and bottom dialogs, and screen
 * positions for a waiting animation and a talking head. Every conversation string ends with the
 * separator. Several array elements hold more than one '^'-terminated segment, so one element is
 * not always one line of text. The top and bottom rectangle arrays hold the same three sizes at
 * different coordinates.
 */
package constants;

import core.general.model.Dual;

import model.anime.Rect;

public class Dialog_const {
	/////////////////////////////////////////////
	//		* dialog control
	////////////////////////////////////////////	
	public static final byte STATE_NONE			= 0;
	public static final byte STATE_TOP_BLOCK	= 1;
	public static final byte STATE_BOTTOM_BLOCK	= 2;

	/**
	 * SEP and SEPA hold the same separator, one as a String and one as a char, so changing one
	 * without the other leaves them out of step.
	 */
	public static final String SEP			= "^";
	public static final char SEPA			= '^';
	public static final int FLASHCYCLE		= 20;
	
	/**
	 * Each element ends in '^'; elements built with + count as one entry, and element 1 holds
	 * three '^'-terminated segments in a single string.
	 */
	public static final String[] OPENING_CONV = {
		"HQ, what's going on?^", 
		"Good evening Dr.Barjavel, we lost power of block one. " +
		"Backup power was activated. ^" + 
		"We don't know the origin yet. " +
		"Scanner shows zombie reaction in underground tunnel.^" +
		"Two patrol squads were sent to eliminate the threat.^", 
		"C-rank TAU? ...Too late to call them back, tell them to build defense and wait for backup.^" +
				"DO NOT ATTACK. Barjavel Out.^", 
		"Understood.^", 
		"Fenrir, do you copy?^", 
		"YO! Nova, what's up?^", 
		"Emergency call. Block one may have creature level intruders. I need you as reinforcement.^" +
		"I'll send another squad to back you up.^", 
		"On my way.^"};

	public static final String[] MISSION_ONE_CONV_CHAT_TAU_C = {
		"Hey, what are we waiting for?^", 
		"I don't know man. They told us not to attack.^", 
		"But I only see zombies, and they are not moving. Shall we...?^"};
	
	public static final String[] MISSION_ONE_CONV_GOT_CREATURE = {
		"Creature!!!^", 
		"Heh meeerde... where did I put these freaking Turret Manuals? ^", 
		"Grrr... u gotta be kidding me... People, deploy our Sentry Gun!^"};
	
	public static final String[] MISSION_ONE_CONV_FEN_ARRIVED = {
		"BOSS!^", 
		"Hold your line. Let me handle that Creature.^", 
		"Huhahahaha...Rock 'n' Roll!^"};

	public static final String[] MISSION_ONE_CONV_WEAPON_IS_COMING = {
		"Jeez... How many are they?^", 
		"F Squad, our scanner shows some very strong energy reactions near to the field. ^" +
		"It looks like a group of creatures or, in the worst case, a weapon. Be aware.^", 
		"That's nasty...^"};

	public static final String[] MISSION_ONE_CONV_WEAPON_ARRIVED = {
		"Holy cow... never seen a weapon in Delta City before. What's wrong?^", 
		"Alors ca, c la merde. Hey guys, turrets? By any chance?^", 
		"Nope.^", 
		"I'll try to hold her. You'd better get out of here.^", 
		"Nahh... we are TAUs and we're gonna fight that thing, together.^", 
		"...alright, cover me.^"};

	public static final String[] MISSION_ONE_VALKY_ARRIVE = {
		"SpecOp Girls?^", 
		"Huh? Lunar Defense Forces are fighting with us?^", 
		"Hot stealthy girls~^", 
		"Cover them!^"};
	
	/**
	 * Entries are counted after + concatenation, so the array has ten elements, and the last one
	 * carries two '^'-terminated segments.
	 */
	public static final String[] MISSION_ONE_CONV_ENDING = {
		"What a freak... I always hate them.^", 
		"Nice rifle, sweety.^", 
		"OMG, Fenrir?? "+
		" Long time no see BOSS!^", 
		
		"You two will have time for the catching up. Mission is not over yet. ^" +
		"Valky, I NEED your squad. We have to capture that weapon girl. ^", 
		"Huh? Capture? A rare talking monster, yes, but can we just kill her?^", 
		"'TAU never ask question'. You taught me that, remember? BOSS.^", 
		"C'mon Valky, you are in LDF now, and stop calling me boss.^", 
		"I'm always a TAU, you know that! Let's go. Gwen out.^", 
		"...Fine. Nacht out.^", 
		"(That weapon girl is...)^" +
		"(...but why? and how?)^"};
	

	/**
	 * Element 1 joins four '^'-terminated segments into one entry, so the array has only three
	 * elements.
	 */
	public static final String[] MISSION_ONE_CONV_WEAPON_GRR = {
		"Tee hee... tee hee hee hee hee hee hee^", 
		"Pain, this...pain...^" +
		"Human...Kill...Pain...Pleasu...^" +
		"like...this...feeling...Come, humaaan, lets plaay...^" +
		"GREAAAAAA!!!!^", 
		"(This Weapon can talk!) ^"};
	
	////////////////////////////////////////////////////////////////
	//mission Two
	////////////////////////////////////////////////////////////////
	
	/** opening conversation */
	public static final String[] M2_CONV_OPENING = {
		"HQ, target in view, over.^", 
		"Good. Move your units at the adjacent cases to capture her.^", 
		"We don't have enough people for the capture.^" +
			"Contact Valky to meet us at location 144-13, I repeat 144-13^", 
		"She is on the way.^",
		"F squads, you now have Air Support. Use Wing chanel wisely to terminate your ennemy.^",
		"Huhahaha, that's why I love field mission.^",
		"Check gears. Take these Wing channels and don't let them fall from " +
				"your package when you fight.^",
		"Mummm, it smells just like my shiny Wonder Swan...^"};
	
	public static final String[] M2_CONV_AFTER_BOMB = {
		"Come on man... stop playing it.^",
		"Hey, I got them!!^",
		"It's not like that. See? Think about the video game: get them lined, and BOOOOM!!!^",
		"Sigh...Let's move, children.^"
	};
	
	/**
	 * Element 7 has a '^' inside a sentence, before 'nano', so splitting on the separator gives
	 * that sentence as two segments.
	 */
	public static final String[] M2_CONV_ABOUT_STEALTHY = {
		"The Stealthy hotty ~^",
		"I heart that.^",
		"Oops^",
		"Stealthy mode is on. Radio silence from now. I'll cover you guys. See you over there.^",
		"Boss, she is pretty far away, shall we?^",
		"Nahh, don't worry. They can't find her while stealthy mode ON.^",
		"That's freaking useful!^",
		"Haha, forget it. Our nano implantation only gives strength and defense. Only girl's^nano machines can active the stealthy device.^",
		"Merde...^"
	};
	
	/**
	 * Element 6 likewise has a mid-sentence '^' before 'fight', which gives two segments.
	 */
	public static final String[] M2_CONV_TYRFING_APEAR = {
		"What's the... ^",
		"They got out target?^",
		"THE Tyrfing plus cockroaches... great...^",
		"They are Cyber-Lover. Defeat them to get the information about the captured weapon.^",
		"Be careful, these Drug Mafia guys are tough.^",
		"Small spades, hold you fire, new order is coming from our HQ.^",
		"(Typing) Guys, FYI: Cybers have their way to not provoque Zombies.So, they are not gonna^ fight each other, we gotta beat them all.^",
		"OK, I got the order. Kill them all.^",
		"Roger that.^",
		"Cute...^"
	};
	
	/**
	 * Both entries come from Game_constants, so changing COLOR_BLACK or COLOR_SANNER there changes
	 * this set too.
	 */
	public static final int COLOR_SET[] = {
		Game_constants.COLOR_BLACK,
		Game_constants.COLOR_SANNER
	};
	
	public static final int FRAME_RECTS_TOP = 0;
	public static final int FRAME_RECTS_BOTTOM = 1;

	/**
	 * The third and fourth arguments of each entry match the entry at the same position in
	 * RECT_TOP (52/62, 48/252, 14/97); only the first two arguments differ.
	 */
	public final static Rect[] RECT_BOTTOM = {
		new Rect(0, 0, 52, 62),
		new Rect(0, 66, 48, 252),
		new Rect(41, 72, 14, 97)
	};
	
	/**
	 * For the first two entries the first argument plus the third gives 240 (188+52 and 192+48),
	 * the same 240 that SIKP_X starts from.
	 */
	public final static Rect[] RECT_TOP = {
		new Rect(188, 258, 52, 62),
		new Rect(192, 2, 48, 252),
		new Rect(185, 151, 14, 97)
	};
	
	/**
	 * Four distinct values, 1 to 4, for the show and empty cases of each side; none of them is 0,
	 * unlike STATE_NONE.
	 */
	public final static int DIALOG_TOP_SHOW 		= 1;
	public final static int DIALOG_BOTTOM_SHOW 	= 2;
	public final static int DIALOG_TOP_EMPTY 		= 3;
	public final static int DIALOG_BOTTOM_EMPTY 	= 4;
	
	public final static int POS_DIAL_TOP 		= 31;
	public final static int POS_DIAL_BOTTOM 	= 32;
	/**
	 * The B and T suffixes pair these with the bottom and top dialog; because the fields are
	 * static final, each is a single Dual created once when the class is initialized.
	 */
	public static final Dual DIAL_WAITING_ANIM_B_POS = new Dual(4, 304);
	public static final Dual DIAL_WAITING_ANIM_T_POS = new Dual(205, 239);


	/**
	 * Like the waiting positions, there is one shared Dual each for the top and the bottom talking
	 * head.
	 */
	public final static Dual TALKING_HEAD_POS_TOP = new Dual(190, 269);
	public final static Dual TALKING_HEAD_POS_BOTTOM = new Dual(3, 2);
}
