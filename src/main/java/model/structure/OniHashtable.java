package model.structure;

import java.util.Hashtable;

//raw Object->Object table, as the J2ME Hashtable it was written against
public class OniHashtable extends Hashtable<Object, Object> {

	public OniHashtable(int initial_capacity) {
		super(initial_capacity);
	}

	public boolean contain_key_int(int key) {
		return containsKey(Integer.valueOf(key));
	}

	// puts the value under key, replacing the one there
	public void replace_shell(int key, int value) {
		put(Integer.valueOf(key), Integer.valueOf(value));
	}
}
