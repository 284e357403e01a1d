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
