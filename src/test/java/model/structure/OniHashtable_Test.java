/*
 * Checks that replace_shell first stores an int key and then overwrites it, so size stays 1 and
 * get(7) gives the newer value. It also checks that contain_key_int sees only that key, and that
 * put with the String "7" leaves the int key's value alone.
 */
package model.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OniHashtable_Test {

	@Test
	public void int_keys_and_replace_shell() {
		OniHashtable pocket = new OniHashtable(2);
		assertFalse(pocket.contain_key_int(7));
		pocket.replace_shell(7, 1);
		assertTrue(pocket.contain_key_int(7));
		assertFalse(pocket.contain_key_int(8));
		pocket.replace_shell(7, 3);
		assertEquals(1, pocket.size());
		assertEquals(3, pocket.get(7));
		pocket.put("7", 5);
		assertEquals("a String key is not an int key", 3, pocket.get(7));
	}
}
