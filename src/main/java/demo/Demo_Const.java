/*
 * Declares an empty public class whose only member is an explicit no-argument constructor.
 */
package demo;

public class Demo_Const {

	public Demo_Const() {
	}

}
