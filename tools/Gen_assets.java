// Gen_assets: generator of blank placeholder data for the game (flat-colour art, plainest data the readers accept).
// Run from the repo root: java tools/Gen_assets.java  (writes into src/main/assets/)

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

public class Gen_assets {

	record Frag(int group, int img, int x, int y) {}

	record Frame(int abs_x, int abs_y, int w, int h, int repeat, List<Frag> frag_s) {}

	interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	static final Path ROOT = Path.of("src/main/assets");
	static final TreeMap<Integer, byte[]> IMG_GROUP_S = new TreeMap<>();
	static final TreeMap<Integer, Integer> IMG_COUNT_S = new TreeMap<>();
	static final int[] FONT_H = {14, 12, 22, 19, 14, 12, 22, 14, 24, 23, 14, 12, 22, 20, 22, 14, 12, 22};
	static final int GRP_LTR = 81, GRP_LOADING = 87, GLYPH_FIRST = 3;

	public static void main(String[] args) throws IOException {
		gen_title();
		gen_font();
		gen_loading();
		gen_bag_suite_s();
		gen_cc();
		gen_story();
		flush_img_group_s();
	}

	static void gen_title() throws IOException {
		write_png("img/title/0.png", 480, 800, 0x203070);
		write_png("img/title/1.png", 480, 800, 0x207030);
		write_png("img/title/2.png", 480, 800, 0x702828, new int[] {306, 67, 92, 669, 0xA04040}, new int[] {0, 657, 65, 143, 0x884060});
		write_png("img/title/3.png", 480, 800, 0x505050, new int[] {0, 657, 65, 143, 0x787878});
	}

	static void gen_font() throws IOException {
		List<int[]> rect_s = new ArrayList<>(List.of(new int[] {0, 0, 6, 6}, new int[] {0, 0, 12, 12}, new int[] {0, 0, 12, 12}));
		for (int h : FONT_H) {
			rect_s.add(new int[] {0, 0, h - 2, h * 2 / 3});
		}
		write_img_group(GRP_LTR, "ltr", 32, 32, 0xF0F0B0, rect_s);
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
		write_img_group(GRP_LOADING, "ui_loading", 64, 64, 0x30C0F0, List.of(new int[] {0, 0, 40, 40}));
		List<Frame> frame_s = new ArrayList<>();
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
		for (int id = 0; id < 18; id++) {
			anime_s.put(id, List.of(new Frame(80, 100, 1, 1, 1, List.of())));
		}
		write_anime(57, "SUITE", anime_s);
		write_anime(51, "SUITE", anime_s);
	}

	// ==== close combat and the extra fight (issue 4) ====
	// dummy id -> {anime store, role_prop id, avatar, hp}
	static final int[][] CC_ROLE_S = {{0, 20, 45, 1, 300}, {1, 18, 46, 2, 500}, {2, 19, 47, 3, 400}, {3, 21, 44, 4, 300},
			{4, 29, 49, 5, 300}, {5, 30, 50, 6, 900}, {8, 22, 65, 7, 300}, {9, 66, 48, 8, 300}};
	static final int GRP_CC_BODY = 92, GRP_CC_UI = 80, GRP_CC_SML = 79, GRP_CC_SCOPE = 53, GRP_CC_BG = 93, GRP_CC_PAD = 94, GRP_CC_FOE = 95;

	static void gen_cc() throws IOException {
		write_png("img/title/2.png", 480, 800, 0x702828, new int[] {306, 67, 92, 669, 0xA04040}, new int[] {0, 657, 65, 143, 0x884060},
				new int[] {90, 67, 92, 669, 0x4060A0});
		List<int[]> one = List.of(new int[] {0, 0, 8, 8});
		write_img_group(GRP_CC_SCOPE, "cc_scope", 136, 248, 0x30F030, List.of(new int[] {0, 0, 132, 244}));
		write_img_group(GRP_CC_BG, "cc_bg", 480, 801, 0x283828, List.of(new int[] {0, 0, 480, 800}));
		List<int[]> sml = new ArrayList<>();
		for (int i = 0; i < 34; i++) {
			sml.add(new int[] {0, 0, 40, 40});
		}
		write_img_group(GRP_CC_SML, "cc_sml", 48, 48, 0xE0C040, sml);
		write_img_group(GRP_CC_UI, "cc_ui", 32, 32, 0x4080E0, List.of(new int[] {0, 0, 8, 8}, new int[] {0, 0, 8, 8}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}, new int[] {0, 0, 24, 24}));
		write_img_group(GRP_CC_PAD, "cc_pad", 80, 80, 0xC0C0C0, List.of(new int[] {0, 0, 70, 90 - 20}, new int[] {0, 0, 60, 60}));
		List<int[]> body = new ArrayList<>();
		body.add(new int[] {0, 0, 40, 60});
		body.add(new int[] {0, 0, 56, 60});
		write_img_group(GRP_CC_BODY, "cc_body", 64, 64, 0xF08040, body);
		write_img_group(GRP_CC_FOE, "cc_foe", 64, 64, 0x90E060, body);
		// the map's buttons (Map_Mana builds them when the game thread starts)
		TreeMap<Integer, List<Frame>> butt_s = new TreeMap<>();
		for (int id = 0; id < 18; id++) {
			// MOVE (0, 1) left of the team's cell centre, ATK (2, 3) right of it
			int x = id < 2 ? -56 : id < 4 ? 32 : 0, y = id < 4 ? -12 : 0;
			butt_s.put(id, List.of(new Frame(x, y, id < 4 ? 24 : 40, id < 4 ? 24 : 40, 1, List.of(new Frag(GRP_CC_UI, 2, 0, 0)))));
		}
		write_anime(59, "SPECIAL", butt_s);
		// BATTLE buttons 62/0..7, and 53: cutpads 0..3, BAT_ buttons 6..9, 13..16
		TreeMap<Integer, List<Frame>> b62 = new TreeMap<>(), b53 = new TreeMap<>(), g63 = new TreeMap<>();
		for (int id = 0; id < 8; id++) {
			b62.put(id, List.of(new Frame(0, 0, 80, 40, 1, List.of(new Frag(GRP_CC_UI, 2, 0, 0)))));
		}
		for (int id : new int[] {0, 1, 2, 3, 6, 7, 8, 9, 13, 14, 15, 16}) {
			b53.put(id, List.of(new Frame(0, 0, 70, 70, 1, List.of(new Frag(GRP_CC_PAD, id < 4 ? 0 : 1, 0, 0)))));
		}
		for (int id = 0; id < 5; id++) {
			g63.put(id, List.of(new Frame(0, 0, 56, 56, 1, List.of(new Frag(GRP_CC_UI, 2 + id % 4, 0, 0)))));
		}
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
				out.writeInt(55);
				for (int i = 0; i < 55; i++) {
					out.writeByte(2);
					out.writeBoolean(true);
					out.writeByte(0);
					out.writeByte(i == 20 + 2 * (1 - m) || i == 21 + 2 * (1 - m) ? 3 : 0);
					for (int v : new int[] {m == 0 ? 60 : 330, m == 0 ? 460 : 100, 8, 8, 0, 0}) {
						out.writeShort(v);
					}
				}
			});
		}
		// roles of the extra teams, their stats, bodies and combo timelines
		for (int[] r : CC_ROLE_S) {
			write_role(r);
		}
		write_png("img/avt/41.png", 48, 48, 0x8040C0);
	}

	static void write_role(int[] r) throws IOException {
		{
			write_data("data/role/" + r[0], out -> {
				out.writeByte(r[1]);
				out.writeByte(r[2]);
				out.writeByte(0);
			});
			write_data("data/role_prop/" + r[2], out -> {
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
			write_png("img/avt/" + r[3] + ".png", 48, 48, 0x8040C0 + r[0] * 8);
			TreeMap<Integer, List<Frame>> suite = new TreeMap<>();
			int grp = r[0] == 4 || r[0] == 5 ? GRP_CC_FOE : GRP_CC_BODY;
			for (int id = 0; id < 64; id++) {
				suite.put(id, List.of(new Frame(0, 0, 40, 60, 1, List.of(new Frag(grp, 0, -20, -60))),
						new Frame(0, 0, 40, 60, 1, List.of(new Frag(grp, id == 40 ? 1 : 0, -20, -60)))));
			}
			write_anime(r[1], "SUITE", suite);
			for (int cid = 0; cid < 20; cid++) {
				write_crys(r[1], cid);
			}
		}
	}

	// ==== the story: intro, map missions 0 and 1, their scenes and comics (issue 5) ====
	static void gen_story() throws IOException {
		write_png("img/title/2.png", 480, 800, 0x702828, new int[] {306, 67, 92, 669, 0xA04040}, new int[] {0, 657, 65, 143, 0x884060},
				new int[] {90, 67, 92, 669, 0x4060A0}, new int[] {400, 67, 65, 669, 0x40A060});
		// the map's marks (group 78): digits 0..15, area 17, cursor 18, grid 19, arrows 20..22, move area 23, shadow 24, tactical echo 33..35
		List<int[]> mark_s = new ArrayList<>();
		for (int i = 0; i < 40; i++) {
			mark_s.add(i == 18 ? new int[] {0, 0, 30, 4} : i == 19 ? new int[] {0, 0, 30, 1} : i == 24 ? new int[] {0, 0, 6, 20}
					: i == 17 || i == 23 ? new int[] {0, 0, 14, 14} : new int[] {0, 0, 8, 8});
		}
		write_img_group(78, "map_mark", 32, 32, 0xF0F040, mark_s);
		// map 0: 8 columns x 14 rows of 30 px, 5 layers (the tactical echo draws on layer 4); ground, bush and blocks on layer 0
		write_img_group(GRP_MAP, "map_0", 32, 32, 0x507048, List.of(new int[] {0, 0, 29, 29}, new int[] {0, 0, 20, 29}));
		write_data("data/map/0", out -> {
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
						out.writeShort(l > 0 ? -1 : map_block(c, r) ? 1 : 0);
						out.writeBoolean(l == 0 && map_block(c, r));
					}
				}
			}
			for (int c = 0; c < MAP_COLS; c++) {
				for (int r = 0; r < MAP_ROWS; r++) {
					out.writeByte(map_block(c, r) ? 3 : r == 8 ? 1 : 0);
				}
			}
		});
		// the chessmen of the lead stores (CHESSMAN 0..6), a colour per store; the team's appear (52/8) and the phases (37/28, 29)
		int[][] chess_s = {{18, 0xE07020}, {66, 0xE040A0}, {64, 0x40C0E0}, {29, 0x60A020}, {30, 0xA02020}};
		for (int i = 0; i < chess_s.length; i++) {
			write_img_group(GRP_CHESS + i, "chess_" + chess_s[i][0], 24, 24, chess_s[i][1], List.of(new int[] {0, 0, 22, 22}, new int[] {0, 0, 22, 12}));
			TreeMap<Integer, List<Frame>> cm = new TreeMap<>();
			for (int id = 0; id < 7; id++) {
				cm.put(id, List.of(new Frame(0, 0, 30, 30, 2, List.of(new Frag(GRP_CHESS + i, id == 6 ? 1 : 0, 4, 4)))));
			}
			write_anime(chess_s[i][0], "CHESSMAN", cm);
		}
		List<Frame> appear = new ArrayList<>(), phase = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			appear.add(new Frame(0, 0, 30, 30, 2, List.of(new Frag(78, 17, 8, 8))));
			phase.add(new Frame(0, 0, 60, 60, 2, List.of(new Frag(GRP_CHESS + 4, 0, 40 + 20 * i, 100))));
		}
		write_anime(52, "SPECIAL", Map.of(8, appear));
		write_anime(37, "SPECIAL", Map.of(28, phase, 29, phase));
		// menus 2 (bottom) and 3 (top) of the dialogues: 8..10 portraits, 20 the text; menu 4 over the snipe
		for (int menu = 2; menu < 5; menu++) {
			final int m = menu;
			write_data("data/menu/" + menu, out -> {
				out.writeInt(m == 4 ? 1 : 22);
				for (int i = 0; i < (m == 4 ? 1 : 22); i++) {
					int x = m == 3 ? 470 : 150;
					out.writeByte(2);
					out.writeBoolean(true);
					out.writeByte(0);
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
			if (i < 1 || i > 9 && i != 41) write_png("img/avt/" + i + ".png", 48, 48, 0x806020 + i * 4);
		}
		for (int i = 0; i < 5; i++) {
			write_png("img/avg/bg_" + i + ".png", 480, 800, 0x102030 + i * 0x101010);
		}
		for (int i = 0; i < 7; i++) {
			write_png("img/avg/popup_" + i + ".png", 200, 200, 0xD0A030 + i * 0x100810);
		}
		// comics 1..10: a group each; frame 0 a panel, frame 1 the page, a tap wanted at frame 1
		for (int c = 1; c <= 10; c++) {
			final int grp = GRP_COMIC + c - 1;
			write_img_group(grp, "comic_" + c, 480, 801, 0x303060 + c * 0x140A04, List.of(new int[] {0, 0, 480, 800}, new int[] {0, 0, 200, 300}));
			write_data("data/comic/" + c, out -> {
				for (int v : new int[] {0, grp, 2, 1, 1, 140, 250, 1, 0, 0, 0, 1, 1}) {
					out.writeInt(v);
				}
			});
		}
		// FEN's special anims 80..82 (THEATER, mirage) and NOVA's 1..4
		TreeMap<Integer, List<Frame>> fen_sp = new TreeMap<>(), nova_sp = new TreeMap<>();
		for (int id = 0; id < 5; id++) {
			List<Frame> f = List.of(new Frame(0, 0, 40, 60, 3, List.of(new Frag(GRP_CC_BODY, 1, -20, -60))), new Frame(0, 0, 40, 60, 3, List.of(new Frag(GRP_CC_BODY, 0, -20, -60))));
			fen_sp.put(80 + id % 3, f);
			nova_sp.put(id, f);
		}
		write_anime(18, "SPECIAL", fen_sp);
		write_anime(66, "SPECIAL", nova_sp);
		// the cleaner (dummy 7) of mission 1
		write_role(new int[] {7, 64, 64, 9, 300});
	}

	static final int GRP_MAP = 96, GRP_COMIC = 97, GRP_CHESS = 107, MAP_COLS = 8, MAP_ROWS = 14;

	static boolean map_block(int c, int r) {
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
			out.writeInt(2);
			out.writeBoolean(false);
			out.writeInt(store);
			out.writeInt(40);
			out.writeInt(0);
			out.writeByte(0);
			out.writeByte(0);
			out.writeByte(0);
			// FEN's, NOVA's and the cleaner's combos hit three times for 300 (pow 9), so the story's zombies and CRE fall within its combats
			boolean lead = store == 18 || store == 64 || store == 66;
			int hit_s = lead ? 3 : 1;
			out.writeByte(hit_s);
			for (int i = 0; i < hit_s; i++) {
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
			out.writeInt(anime_s.size());
			for (Map.Entry<Integer, List<Frame>> anime : new TreeMap<>(anime_s).entrySet()) {
				List<Frame> frame_s = anime.getValue();
				out.writeInt(anime.getKey());
				out.writeShort(0);
				out.writeShort(frame_s.size());
				out.writeByte(frame_s.size());
				for (Frame frame : frame_s) {
					for (int v : new int[] {frame.abs_x(), frame.abs_y(), 0, 0, frame.w(), frame.h()}) {
						out.writeShort(v);
					}
					out.writeByte(frame.repeat());
					out.writeByte(frame.frag_s().size());
					for (Frag frag : frame.frag_s()) {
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
		if (group != 61 && group != 63 && (img < 0 || img >= IMG_COUNT_S.getOrDefault(group, 0))) {
			throw new IllegalStateException("frag names missing image " + group + "/" + img);
		}
	}

	static void write_img_group(int group, String name, int w, int h, int colour, List<int[]> rect_s) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		out.writeByte(name.length());
		out.writeChars(name);
		out.writeInt(0);
		out.writeInt(rect_s.size());
		for (int[] r : rect_s) {
			if (r[2] < 1 || r[3] < 1 || r[0] < 0 || r[1] < 0 || r[0] + r[2] > w || r[1] + r[3] > h || (r[2] == w && r[3] == h)) {
				throw new IllegalStateException("bad rect in group " + group);
			}
			out.writeByte(0xFE);
			for (int v : r) {
				out.writeInt(v);
			}
		}
		IMG_GROUP_S.put(group, buf.toByteArray());
		IMG_COUNT_S.put(group, rect_s.size());
		write_png("img/fus_" + name + ".png", w, h, colour);
	}

	static void flush_img_group_s() throws IOException {
		TreeMap<Integer, List<Integer>> file_s = new TreeMap<>();
		for (int group : IMG_GROUP_S.keySet()) {
			file_s.computeIfAbsent(group / 16, k -> new ArrayList<>()).add(group);
		}
		for (Map.Entry<Integer, List<Integer>> file : file_s.entrySet()) {
			int base = file.getKey() * 16, last = file.getValue().get(file.getValue().size() - 1) % 16;
			write_data("data/imgInfo/" + file.getKey(), out -> {
				for (int i = 0; i <= last; i++) {
					byte[] body = IMG_GROUP_S.getOrDefault(base + i, new byte[0]);
					if (body.length > 0 && out.size() + 5 > 8192) {
						throw new IllegalStateException("group " + (base + i) + " starts past 8 KB: a buffered skip() may fall short");
					}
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
		body.write(out);
		Path path = ROOT.resolve(rel);
		Files.createDirectories(path.getParent());
		Files.write(path, buf.toByteArray());
		System.out.println(path + " " + buf.size());
	}

	static void write_png(String rel, int w, int h, int colour, int[]... box_s) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		fill(img, 0, 0, w, h, colour);
		for (int[] b : box_s) {
			fill(img, b[0], b[1], b[2], b[3], b[4]);
		}
		Path path = ROOT.resolve(rel);
		Files.createDirectories(path.getParent());
		ImageIO.write(img, "png", path.toFile());
		System.out.println(path + " " + Files.size(path));
	}

	static void fill(BufferedImage img, int x, int y, int w, int h, int colour) {
		for (int j = y; j < Math.min(y + h, img.getHeight()); j++) {
			for (int i = x; i < Math.min(x + w, img.getWidth()); i++) {
				img.setRGB(i, j, colour);
			}
		}
	}
}
