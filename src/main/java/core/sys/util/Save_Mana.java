/*
 * Manages one save slot on disk: a lazily created singleton builds file paths from the save
 * directory constant and a fixed slot name, creates the directory and file when needed, and opens
 * binary streams over them. The map save writes a type byte, then map state, then every script,
 * then every team, all through one DataOutputStream that is closed at the end. A reader must
 * consume the fields in the same order and widths. Each list is preceded by its count, and -1 is
 * written in place of a count when a condition list or argument array is null.
 */
package core.sys.util;

import constants.File_const;

import core.general.model.Dual;
import core.map.until.Map_Mana;
import core.persona.gen_model.Map_pak;
import core.persona.model.Dummy;
import core.persona.model.Team;
import core.script.model.Scri_cmd;
import core.script.model.Scri_condi;
import core.script.model.Script;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 沙盤存檔管理
 *
 */
public class Save_Mana {

	private static Save_Mana _instance;

	private static final String SAVE_NAME = "slot1";

	public static final int SAVE_TYPE_MAP = 0;
		
	public static Save_Mana get_instance() {
		// Created on the first call; every later call returns the same instance.
		if(_instance == null) _instance = new Save_Mana();
		
		return _instance;
	}
	
	private Save_Mana() {
		
	}

	public void check_and_create(String save_name) {
		File save_dir = new File(File_const.DIR_SAVE);

		// mkdirs also creates any missing parent directories.
		if(!save_dir.exists()) save_dir.mkdirs();
		
		// The path is built by plain concatenation, so the directory constant has to end with a
		// separator.
		File save_file = new File(File_const.DIR_SAVE + save_name);
		if(!save_file.exists()) {
			try {
				// An empty file is created only when none exists; a failure is printed and
				// otherwise ignored.
				save_file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void save() {
		File save_file = new File(File_const.DIR_SAVE + SAVE_NAME);
		DataOutputStream dos = null;

		try {
			dos = new DataOutputStream(new FileOutputStream(save_file));
			// FileOutputStream truncates the file, so afterwards the slot holds only this 4-byte
			// big-endian int.
			dos.writeInt(1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void load() {
		File save_file = new File(File_const.DIR_SAVE + SAVE_NAME);
		DataInputStream dis = null;
		
		try {
			dis = new DataInputStream(new FileInputStream(save_file));
			// The leading int gives how many 2-byte chars follow.
			int arr_max = dis.readInt();
			char[] skill_arr = new char[arr_max];
			
			for(int ix=0; ix<arr_max; ++ix)
				skill_arr[ix] = dis.readChar();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	//========================== 操作存檔 ==========================
	public DataOutputStream get_out_stream() {
		// The directory must exist first, because FileOutputStream throws FileNotFoundException
		// when the parent directory is missing.
		check_and_create(SAVE_NAME);
		
		File save_file = new File(File_const.DIR_SAVE + SAVE_NAME);
		DataOutputStream dos = null;
		
		try {
			dos = new DataOutputStream(new FileOutputStream(save_file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Callers have to check for null before writing.
			return null;
		}

		return dos;
	}
	
	public void save(Map_Mana mana_map) {
		DataOutputStream dos = get_out_stream();
		
		if(dos != null) {
			try {
				dos.writeByte(SAVE_TYPE_MAP);
				// writeByte keeps only the low 8 bits, so an id of 300 is stored as 44.
				dos.writeByte(mana_map.get_map_id());
				Dual cursor = mana_map.get_cursor();
				dos.writeInt(cursor.get_x());
				dos.writeInt(cursor.get_y());
				dos.writeBoolean(mana_map.is_show_tac_echo());
				dos.writeBoolean(mana_map.is_show_option());
				// The ordinal ties the file to the enum's declaration order, so reordering its
				// constants changes what older saves mean.
				dos.writeByte(mana_map.get_cur_field().ordinal());
				dos.writeInt(mana_map.get_turn());
				
				//script
				ArrayList<Script> script_s = mana_map.get_script_s();
				dos.writeInt(script_s.size());
				for(Script scri : script_s)
					save_script(dos, scri);
				
				//team
				ArrayList<Team> team_s = mana_map.get_team_s();
				dos.writeInt(team_s.size());
				for(Team team : team_s)
					save_team(dos, team);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Closing flushes buffered data and releases the file even after a failed
					// write.
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void save_team(DataOutputStream dos, Team team) throws IOException {
		//Param
		dos.writeInt(team.get_id());
		dos.writeInt(team.get_atk_count());
		dos.writeInt(team.get_def_count());
		dos.writeInt(team.get_import_turn());
		//MapPak
		Map_pak mapak = team.get_mapak();
		Dual dual = mapak.get_map_pos();
		dos.writeInt(dual.get_x());
		dos.writeInt(dual.get_y());
		// Ordinals here take 4 bytes, unlike the single byte used for the map's field.
		dos.writeInt(mapak.get_field_role().ordinal());
		dos.writeInt(mapak.get_layer());
		dos.writeInt(mapak.get_state().ordinal());
		dos.writeInt(mapak.get_ap());
		dos.writeInt(mapak.get_ap_max());
		dual = mapak.get_atk_limit();
		dos.writeInt(dual.get_x());
		dos.writeInt(dual.get_y());
		dos.writeBoolean(mapak.is_hold());
		dos.writeBoolean(mapak.is_enable_combat());

		//dummy
		ArrayList<Dummy> members = team.get_members();
		// The count is one byte, so a list longer than 255 members wraps around.
		dos.writeByte(members.size());
		for(Dummy dummy : members)
			save_dummy(dos, dummy);
		// indexOf returns -1 when the lead is not among the members, and that is stored as the
		// byte 0xFF.
		dos.writeByte(members.indexOf(team.get_lead()));
	}
	
	private void save_dummy(DataOutputStream dos, Dummy dummy) throws IOException {
		
	}
	
	private void save_script(DataOutputStream dos, Script scri) throws IOException {
		//id
		int id = scri.get_id();
		dos.writeInt(id);
		
		//condi
		/// CONDI TYPE
		/// REMOVE BOOL
		/// 參數數量, 參數陣列
		ArrayList<Scri_condi> condi_s = scri.get_condi_s();
		if(condi_s != null) {
			// Each condition is written as a type byte, a remove flag, an argument count and the
			// arguments, so a condition with the arguments {3, 7} takes 1+1+4+8 = 14 bytes.
			dos.writeInt(condi_s.size());
			for(Scri_condi condi : condi_s) {
				dos.writeByte(condi.get_type().ordinal());
				dos.writeBoolean(condi.need_remove());
				int[] arg_s = condi.get_arg_s();
				if(arg_s != null) {
					dos.writeInt(arg_s.length);
					for(int arg : arg_s)
						dos.writeInt(arg);
				} else {
					dos.writeInt(-1);
				}
			}
		} else {
			// Writing -1 lets a reader tell a null list apart from an empty one.
			dos.writeInt(-1);
		}

		//cmd
		ArrayList<Scri_cmd> cmd_s = scri.get_cmd_s();
		dos.writeInt(cmd_s.size());
		for(Scri_cmd cmd : cmd_s) {
			// Command records carry no remove flag: each is a type byte followed by its argument
			// count and arguments.
			dos.writeByte(cmd.get_type().ordinal());
			int[] arg_s = cmd.get_args();
			if(arg_s != null) {
				dos.writeInt(arg_s.length);
				for(int arg : arg_s)
					dos.writeInt(arg);
			} else {
				dos.writeInt(-1);
			}
		}
	}
}
