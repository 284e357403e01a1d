/*
 * Chain node pairing a key and value with their hash and next link.
 */
package model.structure;

class HashtableEntry {
    //所有的Entry项按照链表的格式存储
    int hash;
    Object key;
    HashtableEntry next;
    Object value;
}
