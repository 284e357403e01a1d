/*
 * Soul_trap is an Item subclass that adds no fields or behaviour.
 */
package core.item.model;

public class Soul_trap extends Item {
}
