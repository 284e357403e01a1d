// Gen_assets: generator of stand-in data for the game (flat-colour art, words on the buttons, plainest data the readers accept).
// Run from the repo root: java tools/Gen_assets.java  (writes into src/main/assets/)

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

/**
 * The sections run in a fixed order from main, and all files go under ROOT.
 */
public class Gen_assets {

	/**
	 * One image of a group drawn at an offset inside a frame.
	 */
	record Frag(int group, int img, int x, int y) {}

	/**
	 * One anime frame: its position and size, how many ticks it repeats, and the frags drawn on
	 * it.
	 */
	record Frame(int abs_x, int abs_y, int w, int h, int repeat, List<Frag> frag_s) {}

	/**
	 * A war role: dummy id, role_prop id and anime store, name, hp, speed and body colour; each
	 * combo is {cid, pow, hit count} passed to write_crys.
	 */
	record Role(int did, int pid, int store, String name, int hp, int spd, int colour, int[]... combo_s) {}

	/**
	 * Callback that writes a data file's bytes; write_data runs it into a buffer before the file
	 * is written.
	 */
	interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	/**
	 * A relative path, resolved against the working directory.
	 */
	static final Path ROOT = Path.of("src/main/assets");
	// anime 37 SPECIAL: the story's phases and the war's effects, written by gen_war
	static final TreeMap<Integer, List<Frame>> ANIME_37 = new TreeMap<>();
	/**
	 * Serialized image-group headers keyed by group; write_img_group fills the map and
	 * flush_img_group_s writes it out at the end.
	 */
	static final TreeMap<Integer, byte[]> IMG_GROUP_S = new TreeMap<>();
	/**
	 * Image count per group; check_img uses it to reject frags that name an image the group lacks.
	 */
	static final TreeMap<Integer, Integer> IMG_COUNT_S = new TreeMap<>();
	// the words on the images of buttons that show by their image alone: group -> image -> word
	static final TreeMap<Integer, TreeMap<Integer, String>> WORD_S = new TreeMap<>();
	// the buttons' own images (group GRP_BUTT): the map's, the BATTLE and BAT_ buttons
	static final List<int[]> BUTT_RECT_S = new ArrayList<>();
	/**
	 * One glyph image per font; for example, height 14 gives a glyph rect of 12 x 9.
	 */
	static final int[] FONT_H = {14, 12, 22, 19, 14, 12, 22, 14, 24, 23, 14, 12, 22, 20, 22, 14, 12, 22};
	/**
	 * GLYPH_FIRST skips the three fixed rects placed ahead of the glyphs in the letter group.
	 */
	static final int GRP_LTR = 81, GRP_LOADING = 87, GLYPH_FIRST = 3;
	static final int GRP_BODY = 16, GRP_FX = 40, GRP_SEL = 50, GRP_COMBO = 51, GRP_WAR = 54, GRP_AVT = 62, GRP_CHEST = 64, GRP_WP = 65;
	static final int GRP_ITEM_BG = 69, GRP_CARD = 74, GRP_GRID = 91, STORE_FEN = 18, DRUG_CID = 20;
	/**
	 * Roles are given body groups in array order, from GRP_BODY up, so their order fixes each
	 * role's group.
	 */
	static final Role[] ROLE_S = {
		new Role(1, 46, STORE_FEN, "Fen", 3000, 40, 0x3060E0, new int[] {7, 3, 12}, new int[] {18, 7, 12}, new int[] {0, 9, 12}),
		new Role(11, 81, 36, "Edo", 600, 30, 0x30A0E0, new int[] {0, 6, 1}),
		new Role(8, 65, 22, "Mingki", 400, 30, 0x30C0B0, new int[] {1, 6, 1}),
		new Role(3, 44, 21, "Hua", 400, 30, 0x6070F0, new int[] {7, 5, 1}),
		new Role(13, 84, 23, "Banapl", 50, 10, 0xC0C040, new int[] {3, 9, 1}),
		new Role(15, 86, 24, "Clymr", 50, 10, 0xD0A040, new int[] {2, 9, 1}),
		new Role(14, 85, 25, "Hntr", 50, 10, 0xE09040, new int[] {0, 9, 1}),
		new Role(16, 87, 26, "Sng", 500, 10, 0x40C060, new int[] {1, 6, 1}),
		new Role(17, 88, 27, "Sagl", 500, 10, 0x70E070, new int[] {0, 5, 1}),
		new Role(4, 49, 29, "Zombie", 100, 10, 0x906030, new int[] {2, 1, 1}, new int[] {1, 1, 1}),
		new Role(5, 50, 30, "Cre", 150, 10, 0xB04080, new int[] {2, 1, 1}),
		new Role(18, 89, 33, "Lupo", 150, 10, 0xC06020, new int[] {0, 1, 1}, new int[] {1, 1, 1}),
		new Role(19, 90, 34, "Hishi", 150, 10, 0xA02050, new int[] {2, 1, 1}, new int[] {1, 1, 1}),
		new Role(12, 82, 35, "Tyr", 1500, 10, 0xF02020, new int[] {3, 1, 1}, new int[] {4, 1, 1}, new int[] {2, 1, 1})};

	/**
	 * gen_story must precede gen_war, since it puts anime 28 and 29 into ANIME_37, which gen_war
	 * writes. flush_img_group_s must come last, since it writes the headers collected by every
	 * earlier write_img_group.
	 */
	public static void main(String[] args) throws IOException {
		// gen_cc and gen_story later rewrite img/title/2.png; the last write, from gen_story, is
		// the one that stays.
		gen_title();
		gen_font();
		gen_loading();
		gen_bag_suite_s();
		gen_cc();
		gen_story();
		gen_hero_select();
		gen_role_s();
		gen_war();
		flush_img_group_s();
	}

	static void gen_title() throws IOException {
		write_png("img/title/0.png", 480, 800, 0x203070);
		write_png("img/title/1.png", 480, 800, 0x207030);
		// A variant with two boxes and no words; it is overwritten later in the run.
		write_png("img/title/2.png", 480, 800, 0x702828, new int[] {306, 67, 92, 669, 0xA04040}, new int[] {0, 657, 65, 143, 0x884060});
		write_png("img/title/3.png", 480, 800, 0x505050, new String[] {"BACK"}, new int[] {0, 657, 65, 143, 0x787878});
	}

	static void gen_font() throws IOException {
		// Three fixed rects, then one glyph rect per font, so font f's glyph is image 3 + f.
		List<int[]> rect_s = new ArrayList<>(List.of(new int[] {0, 0, 6, 6}, new int[] {0, 0, 12, 12}, new int[] {0, 0, 12, 12}));
		for (int h : FONT_H) {
			rect_s.add(new int[] {0, 0, h - 2, h * 2 / 3});
		}
		write_img_group(GRP_LTR, "ltr", 0xF0F0B0, rect_s);
		// For each font: the marker -1, the font index, then all 95 printable ASCII characters,
		// each paired with that font's one glyph image.
		write_data("data/font_lib", out -> {
			for (int font = 0; font < FONT_H.length; font++) {
				out.writeShort(-1);
				out.writeShort(font);
				for (char ch = ' '; ch <= '~'; ch++) {
					out.writeShort(ch);
					out.writeShort(GLYPH_FIRST + font);
				}
			}
		});
	}

	static void gen_loading() throws IOException {
		write_img_group(GRP_LOADING, "ui_loading", 0x30C0F0, List.of(new int[] {0, 0, 40, 40}));
		List<Frame> frame_s = new ArrayList<>();
		// Frame i stacks i + 1 copies of the loading image 48 px apart upward from -56; frame 3,
		// for example, places them at -56, -104, -152 and -200 in a frame 184 high.
		for (int i = 0; i < 4; i++) {
			List<Frag> frag_s = new ArrayList<>();
			for (int j = 0; j <= i; j++) {
				frag_s.add(new Frag(GRP_LOADING, 0, 16, -56 - 48 * j));
			}
			frame_s.add(new Frame(0, 0, 40, 40 + 48 * i, 2, frag_s));
		}
		write_anime(75, "SPECIAL", Map.of(0, frame_s));
	}

	static void gen_bag_suite_s() throws IOException {
		TreeMap<Integer, List<Frame>> anime_s = new TreeMap<>();
		// Eighteen empty animes, each a single 1 x 1 frame with no frags, written under two
		// stores.
		for (int id = 0; id < 18; id++) {
			anime_s.put(id, List.of(new Frame(80, 100, 1, 1, 1, List.of())));
		}
		write_anime(57, "SUITE", anime_s);
		write_anime(51, "SUITE", anime_s);
	}

	static void gen_hero_select() throws IOException {
		// the confirm button, and the hero's avatar button, not chosen and chosen
		word(GRP_SEL, 0, "CONFIRM");
		// Images 1 and 2 carry the same word; the word list is read when write_img_group builds
		// the group, so it must be filled first.
		word(GRP_SEL, 1, "FEN");
		word(GRP_SEL, 2, "FEN");
		write_img_group(GRP_SEL, "ui_select", 0xE0A020, List.of(new int[] {0, 0, 90, 96}, new int[] {0, 0, 80, 80}, new int[] {0, 0, 80, 80}));
		write_anime(82, "SPECIAL", Map.of(1, one(GRP_SEL, 0, 90, 96)));
		// Anime 84 shows image 1 under key 0 and image 2 under key 1.
		write_anime(84, "SPECIAL", Map.of(0, one(GRP_SEL, 1, 80, 80), 1, one(GRP_SEL, 2, 80, 80)));
		write_png("img/bust/0.png", 240, 130, 0x8090D0);
		write_img_group(GRP_WP, "icon_wp", 0x909090, rect_s(33, 40, 40));
		// Sixteen 32 x 24 card images; the first four are widened to 46 x 38, and images 14 and 15
		// are reshaped.
		List<int[]> card_s = rect_s(16, 32, 24);
		for (int i = 0; i < 4; i++) {
			card_s.set(i, new int[] {0, 0, 46, 38});
		}
		card_s.set(14, new int[] {0, 0, 46, 4});
		card_s.set(15, new int[] {0, 0, 20, 20});
		write_img_group(GRP_CARD, "card", 0x40B0C0, card_s);
		// write_item sets each icon's word before the icon groups 68, 71 and 73 are built below,
		// so the words reach their images.
		write_item(1, "Banapl", 0, 68, 1);
		write_item(2, "Clymr", 0, 68, 2);
		write_item(4, "Hunter", 0, 68, 4);
		write_item(14, "Hysp", 2, 71, 2);
		write_item(15, "Mray", 2, 71, 3);
		write_item(22, "Sagl", 4, 73, 2);
		write_item(23, "Sng", 4, 73, 3);
		write_img_group(68, "icon_atk", 0xE06040, rect_s(8, 50, 52));
		write_img_group(71, "icon_resto", 0x60E080, rect_s(8, 50, 52));
		write_img_group(73, "icon_tur", 0x8080E0, rect_s(8, 50, 52));
		// Five blocks written alike, each naming image 0 of GRP_FX.
		write_data("data/doll/96", out -> {
			out.writeShort(0);
			out.writeByte(1);
			out.writeByte(19);
			out.writeByte(5);
			for (int b = 0; b < 5; b++) {
				out.writeByte(1);
				for (int v : new int[] {0, 0, 0, 0, 0}) {
					out.writeShort(v);
				}
				out.writeByte(0);
				out.writeShort(GRP_FX);
				out.writeShort(0);
			}
		});
		// Entries of menu 11 by item index; indexes without an entry get write_menu's default.
		TreeMap<Integer, int[]> item_s = new TreeMap<>();
		item_s.put(1, new int[] {2, 180, 560, 1, 1, 2});
		item_s.put(3, new int[] {3, 440, 120, 1, 1, 0});
		item_s.put(38, new int[] {3, 470, 20, 1, 1, 0});
		// Items 11 to 17 and 18 to 24 share a second value that steps down by 26, from 370 to 214,
		// and differ only in the third value.
		for (int i = 0; i < 7; i++) {
			item_s.put(11 + i, new int[] {3, 370 - 26 * i, 120, 1, 1, 0});
			item_s.put(18 + i, new int[] {3, 370 - 26 * i, 200, 1, 1, 0});
		}
		int[][] sub_s = {{400, 120}, {400, 320}, {290, 320}, {240, 320}, {120, 285}};
		for (int i = 0; i < 5; i++) {
			item_s.put(33 + i, new int[] {3, sub_s[i][0], sub_s[i][1], 1, 1, 0});
		}
		for (int i = 0; i < 5; i++) {
			// Items 25 and 26 share 330, and items 27 to 29 share 260; within each run, the third
			// value rises by 50 from 340.
			item_s.put(25 + i, new int[] {2, i < 2 ? 330 : 260, i < 2 ? 340 + 50 * i : 340 + 50 * (i - 2), 1, 1, 2});
		}
		for (int i = 0; i < 3; i++) {
			item_s.put(30 + i, new int[] {2, 170, 340 + 60 * i, 1, 1, 2});
		}
		// Menu 11 has 39 items, so every key above, up to 38, is written.
		write_menu(11, 39, item_s);
	}

	static void gen_role_s() throws IOException {
		for (int i = 0; i < ROLE_S.length; i++) {
			// Role i takes body group GRP_BODY + i; with 14 roles those are groups 16 to 29.
			gen_role(ROLE_S[i], GRP_BODY + i);
		}
	}

	static void gen_role(Role role, int group) throws IOException {
		write_img_group(group, "body_" + role.name().toLowerCase(), role.colour(), List.of(new int[] {0, 0, 14, 28}));
		TreeMap<Integer, List<Frame>> anime_s = new TreeMap<>();
		// Ids 0 to 82, 83 animes, all showing the role's single body image.
		for (int id = 0; id <= 82; id++) {
			anime_s.put(id, one(group, 0, 14, 28));
		}
		write_anime(role.store(), "SUITE", anime_s);
		write_data("data/role/" + role.did(), out -> {
			out.writeByte(role.store());
			out.writeByte(role.pid());
			out.writeByte(0);
		});
		// a dummy that the close combat shares (1, 3, 4, 5, 8) was written there first: its suite, stats and combo
		// timelines written here serve both, and its avatar stays the close combat's
		int avatar = Arrays.stream(CC_ROLE_S).filter(r -> r[0] == role.did()).mapToInt(r -> r[3]).findFirst().orElse(0);
		// Three length-prefixed strings, then a table of shorts with the avatar first, hp fifth
		// and speed twelfth; Fen, for example, takes avatar 2 from its close-combat row, and a
		// role with no such row takes 0.
		write_data("data/role_prop/" + role.pid(), out -> {
			for (String str : new String[] {role.name(), "", "none"}) {
				out.writeByte(str.length());
				out.writeBytes(str);
			}
			out.writeByte(0);
			out.writeByte(2);
			for (int v : new int[] {avatar, 10, 10, 0, role.hp(), 0, 0, 5, 0, 100, 20, role.spd(), 20, 20, 80, 10, 0, 0, 100, 100}) {
				out.writeShort(v);
			}
		});
		// Each combo writes one timeline file under the role's store, replacing any file the close
		// combat wrote there for the same cid.
		for (int[] combo : role.combo_s()) {
			write_crys(role.store(), combo[0], combo[1], combo[2]);
		}
		if (role.store() == STORE_FEN) {
			// Only Fen's store also gets cid DRUG_CID, with one hit and no power.
			write_crys(STORE_FEN, DRUG_CID, 0, 1);
		}
	}

	static void write_crys(int store, int cid, int pow, int hit_count) throws IOException {
		write_data("data/crys_anime/" + store + "/" + cid, out -> {
			out.writeByte(1);
			out.writeBytes("c");
			out.writeByte(1);
			// The frame count is two more than the hits.
			out.writeShort(hit_count + 2);
			out.writeByte(0);
			out.writeByte(-1);
			out.writeByte(0);
			out.writeByte(hit_count);
			// Hits are numbered from 1, and only the last carries pow; Fen's {7, 3, 12}, for
			// example, writes eleven hits of 0 and a twelfth of 3 under cid 7.
			for (int i = 1; i <= hit_count; i++) {
				out.writeShort(i);
				for (int v : new int[] {i < hit_count ? 0 : pow, 0, 0, 2, 0, 0}) {
					out.writeByte(v);
				}
				for (int v : new int[] {0, 0, 0}) {
					out.writeShort(v);
				}
				for (int v : new int[] {0, 0, 0, 0, 0, 0}) {
					out.writeByte(v);
				}
			}
		});
	}

	static void gen_war() throws IOException {
		write_png("img/war_bg/0.png", 480, 800, 0x283828);
		int[] tuto_s = {0x604080, 0x406080, 0x608040, 0x806040};
		for (int i = 0; i < 4; i++) {
			write_png("img/tutorial/" + (i + 1) + ".png", 360, 560, tuto_s[i]);
		}
		write_img_group(GRP_FX, "fx", 0xFFFFFF, List.of(new int[] {0, 0, 12, 12}, new int[] {0, 0, 30, 12}, new int[] {0, 0, 14, 28}, new int[] {0, 0, 30, 30}));
		// 200 small images; indexes 95 to 102 and 198 to 199 are reshaped, and every other index
		// stays 4 x 4.
		List<int[]> war_s = rect_s(200, 4, 4);
		for (int i = 95; i < 103; i++) {
			war_s.set(i, new int[] {0, 0, 14, 5});
		}
		war_s.set(198, new int[] {0, 0, 100, 50});
		war_s.set(199, new int[] {0, 0, 100, 50});
		write_img_group(GRP_WAR, "war", 0xFFD040, war_s);
		// combo buttons: 6 TBF_HONOR, 4 SHELL_RAIN, 7 ART_XYLOGRAPHY (3 is the pressed one); the chest's levels 1..4 can be opened
		word(GRP_COMBO, 6, "HONOR");
		word(GRP_COMBO, 4, "SHELL");
		word(GRP_COMBO, 7, "XYLO");
		write_img_group(GRP_COMBO, "combo", 0xF08030, rect_s(8, 44, 80));
		write_img_group(GRP_AVT, "avt", 0xC0C0F0, rect_s(16, 40, 40));
		List<int[]> chest_s = new ArrayList<>();
		// Chest image i is 12 + 2i by 14 + 3i, so image 4 is 20 x 26; images 1 to 4 carry their
		// number as their word.
		for (int i = 0; i < 5; i++) {
			chest_s.add(new int[] {0, 0, 12 + 2 * i, 14 + 3 * i});
			if (i > 0) {
				word(GRP_CHEST, i, "" + i);
			}
		}
		write_img_group(GRP_CHEST, "chest", 0xD0A060, chest_s);
		write_img_group(GRP_ITEM_BG, "item_bg", 0x505070, rect_s(5, 60, 62));
		write_img_group(GRP_GRID, "grid", 0x607060, List.of(new int[] {0, 0, 32, 32}, new int[] {0, 0, 28, 28}, new int[] {0, 0, 33, 33}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 34, 34}, new int[] {0, 0, 24, 24}));
		// Anime 37 collects effects from two sections, so fx_s writes into the same shared map.
		TreeMap<Integer, List<Frame>> fx_s = ANIME_37;
		fx_s.put(27, one(GRP_FX, 0, 12, 12));
		for (int id : new int[] {30, 46, 39}) {
			List<Frame> frame_s = new ArrayList<>();
			// Four frames, each 6 px higher than the last, all showing the 30 x 12 effect image.
			for (int i = 0; i < 4; i++) {
				frame_s.add(new Frame(0, -6 * i, 30, 12, 2, List.of(new Frag(GRP_FX, 1, 0, 0))));
			}
			fx_s.put(id, frame_s);
		}
		for (int id : new int[] {37, 38}) {
			// Two frames, the image and then an empty frame, so the effect blinks.
			fx_s.put(id, List.of(new Frame(0, 0, 14, 28, 2, List.of(new Frag(GRP_FX, 2, 0, 0))), new Frame(0, 0, 14, 28, 2, List.of())));
		}
		write_anime(37, "SPECIAL", fx_s);
		List<Frame> ocp = List.of(new Frame(0, 0, 30, 30, 2, List.of(new Frag(GRP_FX, 3, 0, 0))), new Frame(0, 0, 30, 30, 2, List.of()));
		write_anime(95, "SPECIAL", Map.of(2, ocp, 3, ocp));
		// Menu 12 has 15 items, and only the keys listed get their own values.
		write_menu(12, 15, Map.of(1, new int[] {7, 398, 100, 8, 150, 0}, 2, new int[] {7, 390, 100, 6, 150, 0}, 3, new int[] {7, 382, 100, 6, 150, 0},
				4, new int[] {7, 398, 590, 8, 150, 0}, 5, new int[] {7, 390, 590, 6, 150, 0}, 6, new int[] {7, 382, 590, 6, 150, 0},
				11, new int[] {3, 426, 55, 1, 1, 0}, 12, new int[] {3, 426, 545, 1, 1, 0}, 13, new int[] {2, 384, 10, 1, 1, 2}, 14, new int[] {2, 384, 750, 1, 1, 2}));
		// Menus 13 to 16 are written the same way, each with a few entries and defaults elsewhere.
		write_menu(13, 4, Map.of(2, new int[] {3, 420, 420, 1, 1, 0}, 3, new int[] {3, 420, 396, 1, 1, 0}));
		write_menu(14, 17, Map.of(12, new int[] {3, 372, 760, 1, 1, 0}, 13, new int[] {3, 372, 780, 1, 1, 0}, 14, new int[] {3, 396, 680, 1, 1, 0},
				15, new int[] {3, 76, 560, 1, 1, 0}, 16, new int[] {2, 350, 700, 1, 1, 2}));
		write_menu(15, 6, Map.of(1, new int[] {3, 30, 470, 1, 1, 0}, 2, new int[] {3, 96, 470, 1, 1, 0}, 4, new int[] {3, 62, 470, 1, 1, 0},
				5, new int[] {3, 62, 510, 1, 1, 0}));
		write_menu(16, 12, Map.of(11, new int[] {3, 470, 385, 1, 1, 0}));
	}

	static List<Frame> one(int group, int img, int w, int h) {
		// A one-frame anime that repeats once and shows a single image at 0,0.
		return List.of(new Frame(0, 0, w, h, 1, List.of(new Frag(group, img, 0, 0))));
	}

	/**
	 * count equal rects of w x h, each starting at 0,0.
	 */
	static List<int[]> rect_s(int count, int w, int h) {
		List<int[]> rect_s = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			rect_s.add(new int[] {0, 0, w, h});
		}
		return rect_s;
	}

	static void write_item(int id, String name, int type, int group, int img) throws IOException {
		// the fast items' and the chest's item buttons show the item's icon alone
		word(group, img, name);
		write_data("data/item/" + id, out -> {
			// id and the two ints are written whole, the type as a byte, and the name is prefixed
			// by its length in one byte.
			out.writeInt(id);
			out.writeByte(name.length());
			out.writeBytes(name);
			out.writeByte(type);
			out.writeInt(group);
			out.writeInt(img);
		});
	}

	static void write_menu(int id, int count, Map<Integer, int[]> item_s) throws IOException {
		write_data("data/menu/" + id, out -> {
			// The count comes first; items from 0 to count - 1 follow, and keys at count or above
			// are ignored.
			out.writeInt(count);
			for (int i = 0; i < count; i++) {
				// A missing index gets {0, 0, 0, 1, 1, 0}.
				int[] it = item_s.getOrDefault(i, new int[] {0, 0, 0, 1, 1, 0});
				out.writeByte(2);
				out.writeBoolean(true);
				out.writeByte(0);
				// The first entry value is written as a byte, and the next five as shorts,
				// followed by a closing 0 short.
				out.writeByte(it[0]);
				for (int j = 1; j < 6; j++) {
					out.writeShort(it[j]);
				}
				out.writeShort(0);
			}
		});
	}

	// ==== close combat and the extra fight ====
	// dummy id -> {anime store, role_prop id, avatar, hp}
	static final int[][] CC_ROLE_S = {{0, 20, 45, 1, 300}, {1, 18, 46, 2, 500}, {2, 19, 47, 3, 400}, {3, 21, 44, 4, 300},
			{4, 29, 49, 5, 300}, {5, 30, 50, 6, 900}, {8, 22, 65, 7, 300}, {9, 66, 48, 8, 300}};
	/**
	 * Group numbers used by the close combat; every frag naming one of them needs that group built
	 * first, or check_img stops the run.
	 */
	static final int GRP_BUTT = 112, GRP_CC_BODY = 92, GRP_CC_UI = 80, GRP_CC_SML = 79, GRP_CC_SCOPE = 53, GRP_CC_BG = 93, GRP_CC_PAD = 94, GRP_CC_FOE = 95;

	static void gen_cc() throws IOException {
		// A third box is added to the title image here; gen_story overwrites this file again
		// later.
		write_png("img/title/2.png", 480, 800, 0x702828, new int[] {306, 67, 92, 669, 0xA04040}, new int[] {0, 657, 65, 143, 0x884060},
				new int[] {90, 67, 92, 669, 0x4060A0});
		List<int[]> one = List.of(new int[] {0, 0, 8, 8});
		write_img_group(GRP_CC_SCOPE, "cc_scope", 0x30F030, List.of(new int[] {0, 0, 132, 244}));
		write_img_group(GRP_CC_BG, "cc_bg", 0x283828, List.of(new int[] {0, 0, 480, 800}));
		List<int[]> sml = new ArrayList<>();
		// 34 images of 40 x 40; write_img_group packs 12 to a row, giving a sheet of 492 x 123.
		for (int i = 0; i < 34; i++) {
			sml.add(new int[] {0, 0, 40, 40});
		}
		write_img_group(GRP_CC_SML, "cc_sml", 0xE0C040, sml);
		// Image 0 and 1 are small; images 2 to 6 are the five pick-grid squares that anime 63 uses
		// below.
		write_img_group(GRP_CC_UI, "cc_ui", 0x4080E0, List.of(new int[] {0, 0, 8, 8}, new int[] {0, 0, 8, 8}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}));
		// the cutpads JUDGE and ELM at rest (0, 1) and shaking (2, 3)
		for (int i = 0; i < 4; i++) {
			// Even images are JUDGE and odd ones ELM, so images 0 and 2 read JUDGE, and 1 and 3
			// read ELM.
			word(GRP_CC_PAD, i, i % 2 == 0 ? "JUDGE" : "ELM");
		}
		write_img_group(GRP_CC_PAD, "cc_pad", 0xC0C0C0, rect_s(4, 70, 70));
		List<int[]> body = new ArrayList<>();
		body.add(new int[] {0, 0, 40, 60});
		body.add(new int[] {0, 0, 56, 60});
		write_img_group(GRP_CC_BODY, "cc_body", 0xF08040, body);
		write_img_group(GRP_CC_FOE, "cc_foe", 0x90E060, body);
		// the map's buttons (Map_Mana builds them when the game thread starts)
		TreeMap<Integer, List<Frame>> butt_s = new TreeMap<>();
		// Each id calls butt, so each of the 18 gets a new image in GRP_BUTT; ids 0 to 3 are 24 px
		// and the rest 40 px.
		for (int id = 0; id < 18; id++) {
			// MOVE (0, 1) left of the team's cell centre, ATK (2, 3) right of it
			int x = id < 2 ? -56 : id < 4 ? 32 : 0, y = id < 4 ? -12 : 0;
			// Two ids share a word: 0 and 1 are MOVE, 2 and 3 are ATK, and so on up to 16 and 17,
			// TITLE.
			String word = new String[] {"MOVE", "ATK", "STG", "PREV", "NEXT", "ECHO", "OPTION", "PHASE", "TITLE"}[id / 2];
			butt_s.put(id, List.of(new Frame(x, y, id < 4 ? 24 : 40, id < 4 ? 24 : 40, 1, List.of(new Frag(GRP_BUTT, butt(word, 24, 24), 0, 0)))));
		}
		// BATTLE buttons 62/0..7, and 53: cutpads 0..3, BAT_ buttons 6..9, 13..16
		TreeMap<Integer, List<Frame>> b62 = new TreeMap<>(), b53 = new TreeMap<>(), g63 = new TreeMap<>();
		for (int id = 0; id < 8; id++) {
			// Pairs of ids share a word, 0 and 1 BACK through 6 and 7 PAUSE, and each id gets its
			// own button image.
			String word = new String[] {"BACK", "KICK", "START", "PAUSE"}[id / 2];
			b62.put(id, List.of(new Frame(0, 0, 80, 40, 1, List.of(new Frag(GRP_BUTT, butt(word, 24, 24), 0, 0)))));
		}
		for (int id : new int[] {0, 1, 2, 3, 6, 7, 8, 9, 13, 14, 15, 16}) {
			// Ids 6 to 9 alternate BLOCK and DODGE, 13 and 14 are REVIVE, and 15 and 16 FIRE; ids
			// 0 to 3 take no word here.
			String word = id < 10 ? (id % 2 == 0 ? "BLOCK" : "DODGE") : id < 15 ? "REVIVE" : "FIRE";
			// Ids 0 to 3 reuse cutpad images 2, 3, 1 and 0, so id 0 shows JUDGE shaking and id 3
			// JUDGE at rest; only the other ids add button images.
			Frag frag = id < 4 ? new Frag(GRP_CC_PAD, new int[] {2, 3, 1, 0}[id], 0, 0) : new Frag(GRP_BUTT, butt(word, 60, 60), 0, 0);
			b53.put(id, List.of(new Frame(0, 0, 70, 70, 1, List.of(frag))));
		}
		// the pick grid's squares: empty, own picked, own, foe picked, foe
		for (int id = 0; id < 5; id++) {
			g63.put(id, List.of(new Frame(0, 0, 56, 56, 1, List.of(new Frag(GRP_CC_UI, 2 + id, 0, 0)))));
		}
		// Built only after every butt call, since each call both adds the rect and registers its
		// word.
		write_img_group(GRP_BUTT, "butt", 0x4080E0, BUTT_RECT_S);
		write_anime(59, "SPECIAL", butt_s);
		write_anime(62, "SPECIAL", b62);
		write_anime(53, "SPECIAL", b53);
		write_anime(63, "SPECIAL", g63);
		// scene 0: one image layer
		write_data("data/scene/0", out -> {
			out.writeShort(480);
			out.writeShort(1);
			out.writeByte(0);
			for (int v : new int[] {0, 0, 0, 0, GRP_CC_BG, 0}) {
				out.writeShort(v);
			}
			out.writeByte(0);
		});
		// menus 0 (own) and 1 (foe): Bat_UI reads simple items up to 54
		for (int menu = 0; menu < 2; menu++) {
			final int m = menu;
			write_data("data/menu/" + menu, out -> {
				// 55 items, so indexes up to 54 exist.
				out.writeInt(55);
				for (int i = 0; i < 55; i++) {
					out.writeByte(2);
					out.writeBoolean(true);
					out.writeByte(0);
					// Two items per menu get a 3 in this byte: 22 and 23 in menu 0, and 20 and 21
					// in menu 1.
					out.writeByte(i == 20 + 2 * (1 - m) || i == 21 + 2 * (1 - m) ? 3 : 0);
					for (int v : new int[] {m == 0 ? 60 : 330, m == 0 ? 460 : 100, 8, 8, 0, 0}) {
						out.writeShort(v);
					}
				}
			});
		}
		// roles of the extra teams, their stats, bodies and combo timelines
		for (int[] r : CC_ROLE_S) {
			// These role files are written before gen_role runs, so shared dummies get their
			// close-combat data replaced there, except for the avatar.
			write_role(r);
		}
		// Avatar 41 is written here, and gen_story's avatar loop skips it.
		write_png("img/avt/41.png", 48, 48, shade(0x8040C0, 41));
	}

	static void write_role(int[] r) throws IOException {
		{
			// Dummy id maps to its anime store and role_prop id.
			write_data("data/role/" + r[0], out -> {
				out.writeByte(r[1]);
				out.writeByte(r[2]);
				out.writeByte(0);
			});
			write_data("data/role_prop/" + r[2], out -> {
				// The name is D followed by the dummy id, and the two other strings are empty.
				for (String str : new String[] {"D" + r[0], "", ""}) {
					out.writeByte(str.length());
					out.writeBytes(str);
				}
				out.writeByte(0);
				out.writeByte(2);
				for (int v : new int[] {r[3], 5, 5, 0, r[4], 0, 0, 1, 0, 10, 10, 10, 10, 10, 10, 10, 0, 0, 10, 10}) {
					out.writeShort(v);
				}
			});
			// Avatars 1 to 8 come from here, and 9 from the cleaner in gen_story; the story's
			// avatar loop leaves 1 to 9 alone.
			write_png("img/avt/" + r[3] + ".png", 48, 48, shade(0x8040C0, r[3]));
			TreeMap<Integer, List<Frame>> suite = new TreeMap<>();
			// Dummies 4 and 5 use the foe body group, and all others the own one.
			int grp = r[0] == 4 || r[0] == 5 ? GRP_CC_FOE : GRP_CC_BODY;
			for (int id = 0; id < 64; id++) {
				// 64 animes of two frames each; only id 40 switches to the wider second body image
				// in its second frame.
				suite.put(id, List.of(new Frame(0, 0, 40, 60, 1, List.of(new Frag(grp, 0, -20, -60))),
						new Frame(0, 0, 40, 60, 1, List.of(new Frag(grp, id == 40 ? 1 : 0, -20, -60)))));
			}
			write_anime(r[1], "SUITE", suite);
			for (int cid = 0; cid < 20; cid++) {
				// Twenty timelines, cids 0 to 19, in the one-screw layout.
				write_crys(r[1], cid);
			}
		}
	}

	// ==== the story: intro, map missions 0 and 1, their scenes and comics ====
	static void gen_story() throws IOException {
		// The final title 2: four boxes with their words; the sampled point 150,300 lies in the
		// third box, spanning x 90 to 182, so that box's colour is what the tests read.
		write_png("img/title/2.png", 480, 800, 0x702828, new String[] {"START", "CREDITS", "EXTRA", "STORY"}, new int[] {306, 67, 92, 669, 0xA04040},
				new int[] {0, 657, 65, 143, 0x884060}, new int[] {90, 67, 92, 669, 0x4060A0}, new int[] {400, 67, 65, 669, 0x40A060});
		// the map's marks (group 78): digits 0..15, area 17, cursor 18, grid 19, arrows 20..22, move area 23, shadow 24, tactical echo 33..35
		List<int[]> mark_s = new ArrayList<>();
		for (int i = 0; i < 40; i++) {
			// Indexes 17, 18, 19, 23 and 24 get their own sizes, and every other mark is 8 x 8.
			mark_s.add(i == 18 ? new int[] {0, 0, 30, 4} : i == 19 ? new int[] {0, 0, 30, 1} : i == 24 ? new int[] {0, 0, 6, 20}
					: i == 17 || i == 23 ? new int[] {0, 0, 14, 14} : new int[] {0, 0, 8, 8});
		}
		write_img_group(78, "map_mark", 0xF0F040, mark_s);
		// map 0: 8 columns x 14 rows of 30 px, 5 layers (the tactical echo draws on layer 4); ground, bush and blocks on layer 0
		write_img_group(GRP_MAP, "map_0", 0x507048, List.of(new int[] {0, 0, 29, 29}, new int[] {0, 0, 20, 29}));
		write_data("data/map/0", out -> {
			// The loops below run columns outer and rows inner, so a reader must take the cells in
			// that order.
			out.writeInt(GRP_MAP);
			out.writeShort(MAP_ROWS * 30);
			out.writeShort(MAP_COLS * 30);
			out.writeByte(30);
			out.writeByte(30);
			out.writeShort(MAP_COLS);
			out.writeShort(MAP_ROWS);
			out.writeShort(5);
			for (int l = 0; l < 5; l++) {
				for (int c = 0; c < MAP_COLS; c++) {
					for (int r = 0; r < MAP_ROWS; r++) {
						// Only layer 0 holds tiles, 1 for a blocked cell and 0 otherwise; other
						// layers write -1, and the boolean is true only for blocked cells on layer
						// 0.
						out.writeShort(l > 0 ? -1 : map_block(c, r) ? 1 : 0);
						out.writeBoolean(l == 0 && map_block(c, r));
					}
				}
			}
			for (int c = 0; c < MAP_COLS; c++) {
				for (int r = 0; r < MAP_ROWS; r++) {
					// Blocked cells write 3 ahead of the row-8 check, so cell 5,8 gets 3 and not
					// 1.
					out.writeByte(map_block(c, r) ? 3 : r == 8 ? 1 : 0);
				}
			}
		});
		// the chessmen of the lead stores (CHESSMAN 0..6), a colour per store; the team's appear (52/8) and the phases (37/28, 29)
		int[][] chess_s = {{18, 0xE07020}, {66, 0xE040A0}, {64, 0x40C0E0}, {29, 0x60A020}, {30, 0xA02020}};
		// Store i's chessmen use group GRP_CHESS + i, 107 to 111; the phase frames below use the
		// last of them.
		for (int i = 0; i < chess_s.length; i++) {
			write_img_group(GRP_CHESS + i, "chess_" + chess_s[i][0], chess_s[i][1], List.of(new int[] {0, 0, 22, 22}, new int[] {0, 0, 22, 12}));
			TreeMap<Integer, List<Frame>> cm = new TreeMap<>();
			for (int id = 0; id < 7; id++) {
				// Seven chessman animes; only id 6 shows the flat 22 x 12 image.
				cm.put(id, List.of(new Frame(0, 0, 30, 30, 2, List.of(new Frag(GRP_CHESS + i, id == 6 ? 1 : 0, 4, 4)))));
			}
			write_anime(chess_s[i][0], "CHESSMAN", cm);
		}
		List<Frame> appear = new ArrayList<>(), phase = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			appear.add(new Frame(0, 0, 30, 30, 2, List.of(new Frag(78, 17, 8, 8))));
			// The phase's four frames move the image right by 20 each time, from 40 to 100.
			phase.add(new Frame(0, 0, 60, 60, 2, List.of(new Frag(GRP_CHESS + 4, 0, 40 + 20 * i, 100))));
		}
		write_anime(52, "SPECIAL", Map.of(8, appear));
		ANIME_37.put(28, phase);
		ANIME_37.put(29, phase);
		// menus 2 (bottom) and 3 (top) of the dialogues: 8..10 portraits, 20 the text; menu 4 over the snipe
		for (int menu = 2; menu < 5; menu++) {
			final int m = menu;
			write_data("data/menu/" + menu, out -> {
				// Menu 4 has a single item, while menus 2 and 3 have 22.
				out.writeInt(m == 4 ? 1 : 22);
				for (int i = 0; i < (m == 4 ? 1 : 22); i++) {
					int x = m == 3 ? 470 : 150;
					out.writeByte(2);
					out.writeBoolean(true);
					out.writeByte(0);
					// In menus 2 and 3, item 20 gets 3 and items 10 and 9 (menu 2) or 10 and 8
					// (menu 3) get 2; every item of menu 4 gets 7.
					out.writeByte(m == 4 ? 7 : i == 20 ? 3 : i == 10 || i == (m == 3 ? 8 : 9) ? 2 : 0);
					for (int v : m == 4 ? new int[] {200, 300, 80, 200, 0, 0} : i == 20 ? new int[] {x - 40, 150, 8, 8, 0, 0}
							: new int[] {x - (i == 9 ? 40 : 0), 20, 8, 8, 0, 0}) {
						out.writeShort(v);
					}
				}
			});
		}
		// the dialogues' avatars, the AVG backgrounds and popups
		for (int i = 0; i < 47; i++) {
			// Writes avatars 0, 10 to 40 and 42 to 46; 1 to 9 and 41 come from the role writers.
			if (i < 1 || i > 9 && i != 41) write_png("img/avt/" + i + ".png", 48, 48, shade(0x806020, i));
		}
		for (int i = 0; i < 5; i++) {
			write_png("img/avg/bg_" + i + ".png", 480, 800, 0x102030 + i * 0x101010);
		}
		for (int i = 0; i < 7; i++) {
			write_png("img/avg/popup_" + i + ".png", 200, 200, 0xD0A030 + i * 0x100810);
		}
		// comics 1..10: a group each; frame 0 a panel, frame 1 the page, a tap wanted at frame 1
		for (int c = 1; c <= 10; c++) {
			// Comic c uses group 96 + c, so comics 1 to 10 take groups 97 to 106.
			final int grp = GRP_COMIC + c - 1;
			write_img_group(grp, "comic_" + c, 0x303060 + c * 0x140A04, List.of(new int[] {0, 0, 480, 800}, new int[] {0, 0, 200, 300}));
			write_data("data/comic/" + c, out -> {
				// Each comic file is these thirteen ints, the second being the comic's own group.
				for (int v : new int[] {0, grp, 2, 1, 1, 140, 250, 1, 0, 0, 0, 1, 1}) {
					out.writeInt(v);
				}
			});
		}
		// FEN's special anims 80..82 (THEATER, mirage) and NOVA's 1..4
		TreeMap<Integer, List<Frame>> fen_sp = new TreeMap<>(), nova_sp = new TreeMap<>();
		for (int id = 0; id < 5; id++) {
			List<Frame> f = List.of(new Frame(0, 0, 40, 60, 3, List.of(new Frag(GRP_CC_BODY, 1, -20, -60))), new Frame(0, 0, 40, 60, 3, List.of(new Frag(GRP_CC_BODY, 0, -20, -60))));
			// id % 3 maps ids 0 to 4 onto keys 80, 81, 82, 80 and 81, so three entries result, all
			// with the same two frames.
			fen_sp.put(80 + id % 3, f);
			// Keys 0 to 4, five entries with the same blink.
			nova_sp.put(id, f);
		}
		write_anime(18, "SPECIAL", fen_sp);
		write_anime(66, "SPECIAL", nova_sp);
		// the cleaner (dummy 7) of mission 1
		write_role(new int[] {7, 64, 64, 9, 300});
	}

	static final int GRP_MAP = 96, GRP_COMIC = 97, GRP_CHESS = 107, MAP_COLS = 8, MAP_ROWS = 14;

	static boolean map_block(int c, int r) {
		// Blocked cells: column 5 at rows 8 and 9, column 7 at row 1, and column 0 at row 3.
		return c == 5 && r >= 8 && r <= 9 || c == 7 && r == 1 || c == 0 && r == 3;
	}

	// a combo timeline: one screw of 6 frames, the fighter's attack body (SUITE 40), one impact at frame 2
	static void write_crys(int store, int cid) throws IOException {
		write_data("data/crys_anime/" + store + "/" + cid, out -> {
			out.writeByte(1);
			out.writeBytes("C");
			out.writeByte(1);
			out.writeShort(6);
			out.writeByte(1);
			out.writeInt(0);
			out.writeByte(0);
			out.writeInt(0);
			out.writeInt(0);
			// The one impact sits at frame 2 of the six.
			out.writeInt(2);
			out.writeBoolean(false);
			out.writeInt(store);
			// The body is the fighter's own store, SUITE id 40, the id whose second frame shows
			// the wider body.
			out.writeInt(40);
			out.writeInt(0);
			out.writeByte(0);
			out.writeByte(0);
			out.writeByte(0);
			// FEN's, NOVA's and the cleaner's combos hit three times for 300 (pow 9), so the story's zombies and CRE fall within its combats
			boolean lead = store == 18 || store == 64 || store == 66;
			// Non-lead stores get a single hit of pow 5.
			int hit_s = lead ? 3 : 1;
			out.writeByte(hit_s);
			for (int i = 0; i < hit_s; i++) {
				// Hits fall on consecutive frames starting at 2, so a lead's three hits land on
				// frames 2, 3 and 4.
				out.writeShort(2 + i);
				for (int v : new int[] {lead ? 9 : 5, 1, 0, 1, 0, 0}) {
					out.writeByte(v);
				}
				for (int v : new int[] {0, 0, 0}) {
					out.writeShort(v);
				}
				for (int v : new int[] {0, 0, 0, 0}) {
					out.writeByte(v);
				}
				out.writeBoolean(false);
				out.writeByte(0);
			}
		});
	}

	static void write_anime(int store, String type, Map<Integer, List<Frame>> anime_s) throws IOException {
		write_data("data/anime/" + store + "/" + type, out -> {
			// The anime count comes first, then each anime with its key.
			out.writeInt(anime_s.size());
			// Copying into a TreeMap writes the animes in key order, even when the caller passes a
			// Map.of, whose order is unspecified.
			for (Map.Entry<Integer, List<Frame>> anime : new TreeMap<>(anime_s).entrySet()) {
				List<Frame> frame_s = anime.getValue();
				out.writeInt(anime.getKey());
				out.writeShort(0);
				// The frame count is written twice, once as a short and once as a byte.
				out.writeShort(frame_s.size());
				out.writeByte(frame_s.size());
				for (Frame frame : frame_s) {
					for (int v : new int[] {frame.abs_x(), frame.abs_y(), 0, 0, frame.w(), frame.h()}) {
						out.writeShort(v);
					}
					out.writeByte(frame.repeat());
					out.writeByte(frame.frag_s().size());
					for (Frag frag : frame.frag_s()) {
						// Every frag is checked before it is written, so a reference to an image
						// not yet built stops the run.
						check_img(frag.group(), frag.img());
						for (int v : new int[] {frag.group(), frag.img(), frag.x(), frag.y()}) {
							out.writeShort(v);
						}
						out.writeByte(0);
						out.writeByte(-1);
						out.writeShort(-1);
					}
				}
			}
		});
	}

	static void check_img(int group, int img) {
		// Frags naming groups 61 and 63 pass without a check; for any other group the image index
		// must be below the count registered so far.
		if (group != 61 && group != 63 && (img < 0 || img >= IMG_COUNT_S.getOrDefault(group, 0))) {
			throw new IllegalStateException("frag names missing image " + group + "/" + img);
		}
	}

	// a group's sheet: each image at its own spot, in rows up to 512 px wide, in a colour of its own
	// (the glyphs, one font, keep the group's) and with its word; the sheet is 1 px larger than its images
	static void write_img_group(int group, String name, int colour, List<int[]> rect_s) throws IOException {
		List<int[]> spot_s = new ArrayList<>();
		// w and h start at 1 and grow to the packed extent plus the 1 px gaps.
		int x = 0, y = 0, row_h = 0, w = 1, h = 1;
		for (int i = 0; i < rect_s.size(); i++) {
			int[] r = rect_s.get(i);
			if (r[2] < 1 || r[3] < 1) {
				throw new IllegalStateException("bad rect in group " + group);
			}
			// A new row starts only when the row already holds an image and this one would pass
			// 512, so an image wider than 512 still fits alone in a row.
			if (x > 0 && x + r[2] > 512) {
				x = 0;
				// The next row starts below the tallest image of the row just filled, plus a 1 px
				// gap.
				y += row_h + 1;
				row_h = 0;
			}
			// The letter group keeps one colour for every glyph, and any other group shades each
			// image by its index.
			spot_s.add(new int[] {x, y, r[2], r[3], group == GRP_LTR ? colour : shade(colour, i)});
			x += r[2] + 1;
			row_h = Math.max(row_h, r[3]);
			w = Math.max(w, x);
			// For example, a single 480 x 800 image gives a 481 x 801 sheet.
			h = Math.max(h, y + r[3] + 1);
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		out.writeByte(name.length());
		// writeChars writes two bytes per character, while the length byte counts characters.
		out.writeChars(name);
		out.writeInt(0);
		out.writeInt(spot_s.size());
		for (int[] spot : spot_s) {
			// Each spot starts with a 0xFE byte followed by x, y, w and h as ints; the colour goes
			// only into the PNG.
			out.writeByte(0xFE);
			for (int i = 0; i < 4; i++) {
				out.writeInt(spot[i]);
			}
		}
		IMG_GROUP_S.put(group, buf.toByteArray());
		IMG_COUNT_S.put(group, rect_s.size());
		// Words are looked up now, so a word registered after this call never reaches the sheet.
		TreeMap<Integer, String> word_s = WORD_S.getOrDefault(group, new TreeMap<>());
		String[] word_a = new String[spot_s.size()];
		for (int i = 0; i < word_a.length; i++) {
			word_a[i] = word_s.get(i);
		}
		write_png("img/fus_" + name + ".png", w, h, colour, word_a, spot_s.toArray(new int[0][]));
	}

	static void word(int group, int img, String word) {
		// A later word for the same group and image replaces the earlier one.
		WORD_S.computeIfAbsent(group, k -> new TreeMap<>()).put(img, word);
	}

	// a button's own image in group GRP_BUTT, with its word; gives its index
	static int butt(String word, int w, int h) {
		// The word is registered under the index the new rect is about to take.
		word(GRP_BUTT, BUTT_RECT_S.size(), word);
		BUTT_RECT_S.add(new int[] {0, 0, w, h});
		return BUTT_RECT_S.size() - 1;
	}

	// image i's colour: image 0 keeps the group's, the others turn round the colour wheel, neither pale nor dark,
	// so that they tell apart and the pale glyphs stay readable on them
	static int shade(int colour, int i) {
		if (i == 0) {
			// Image 0 keeps the exact group colour.
			return colour;
		}
		// The hue moves 0.618034 of a turn per index, and HSBtoRGB keeps only its fractional part,
		// so successive images land far apart on the wheel.
		float[] hsb = Color.RGBtoHSB(colour >> 16 & 0xFF, colour >> 8 & 0xFF, colour & 0xFF, null);
		// Saturation is raised to at least 0.5, and brightness is held between 0.55 and 0.85; the
		// mask drops the alpha byte that HSBtoRGB sets.
		return Color.HSBtoRGB(hsb[0] + i * 0.618034f, Math.max(hsb[1], 0.5f), Math.min(Math.max(hsb[2], 0.55f), 0.85f)) & 0xFFFFFF;
	}

	static void flush_img_group_s() throws IOException {
		TreeMap<Integer, List<Integer>> file_s = new TreeMap<>();
		for (int group : IMG_GROUP_S.keySet()) {
			// Groups are grouped by group / 16, so groups 96 to 111, for example, go into file 6.
			file_s.computeIfAbsent(group / 16, k -> new ArrayList<>()).add(group);
		}
		for (Map.Entry<Integer, List<Integer>> file : file_s.entrySet()) {
			// last is the highest group's offset within its file of 16; slots up to it without a
			// group get an empty entry.
			int base = file.getKey() * 16, last = file.getValue().get(file.getValue().size() - 1) % 16;
			write_data("data/imgInfo/" + file.getKey(), out -> {
				for (int i = 0; i <= last; i++) {
					byte[] body = IMG_GROUP_S.getOrDefault(base + i, new byte[0]);
					// The run stops rather than write a group whose body would start past 8192
					// bytes into its file.
					if (body.length > 0 && out.size() + 5 > 8192) {
						throw new IllegalStateException("group " + (base + i) + " starts past 8 KB: a buffered skip() may fall short");
					}
					// Each entry is a zero byte, the body length and the body; a missing group has
					// length 0.
					out.writeByte(0);
					out.writeInt(body.length);
					out.write(body);
				}
			});
		}
	}

	static void write_data(String rel, Body body) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		// The bytes are built in memory first, and the file is written in one call.
		body.write(out);
		Path path = ROOT.resolve(rel);
		Files.createDirectories(path.getParent());
		Files.write(path, buf.toByteArray());
		// Each written file is logged with its byte count.
		System.out.println(path + " " + buf.size());
	}

	static void write_png(String rel, int w, int h, int colour, int[]... box_s) throws IOException {
		// The same as the worded form with an empty word list, so no box gets text.
		write_png(rel, w, h, colour, new String[0], box_s);
	}

	// box i gets word i (if any) in its middle, black on a light box and white on a dark one, as large as fits
	static void write_png(String rel, int w, int h, int colour, String[] word_s, int[]... box_s) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		// The whole image takes the base colour, and the boxes then paint over it in order, so
		// later boxes cover earlier ones.
		fill(img, 0, 0, w, h, colour);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		for (int i = 0; i < box_s.length; i++) {
			int[] b = box_s[i];
			fill(img, b[0], b[1], b[2], b[3], b[4]);
			// Boxes beyond the word list, or with a null word, get no text.
			if (i < word_s.length && word_s[i] != null) {
				// The size starts at the box height minus 2, capped at 22, and shrinks by one
				// until the word fits the width minus 2 or the size reaches 6.
				int size = Math.min(b[3] - 2, 22);
				FontMetrics fm = g.getFontMetrics(new Font(Font.SANS_SERIF, Font.BOLD, size));
				while (size > 6 && fm.stringWidth(word_s[i]) > b[2] - 2) {
					fm = g.getFontMetrics(new Font(Font.SANS_SERIF, Font.BOLD, --size));
				}
				// Perceived brightness above 140 gets black text, and darker boxes get white.
				g.setColor(0.299 * (b[4] >> 16 & 0xFF) + 0.587 * (b[4] >> 8 & 0xFF) + 0.114 * (b[4] & 0xFF) > 140 ? Color.BLACK : Color.WHITE);
				g.setFont(fm.getFont());
				// The text is centred horizontally, and the baseline sits at the top plus half of
				// the height plus ascent minus descent, which centres the letters vertically.
				g.drawString(word_s[i], b[0] + (b[2] - fm.stringWidth(word_s[i])) / 2, b[1] + (b[3] + fm.getAscent() - fm.getDescent()) / 2);
			}
		}
		g.dispose();
		Path path = ROOT.resolve(rel);
		Files.createDirectories(path.getParent());
		ImageIO.write(img, "png", path.toFile());
		System.out.println(path + " " + Files.size(path));
	}

	static void fill(BufferedImage img, int x, int y, int w, int h, int colour) {
		// Both loops stop at the image bounds, so a box reaching past an edge is clipped rather
		// than failing.
		for (int j = y; j < Math.min(y + h, img.getHeight()); j++) {
			for (int i = x; i < Math.min(x + w, img.getWidth()); i++) {
				img.setRGB(i, j, colour);
			}
		}
	}
}
