/*
 * Declares a program entry point whose main method does nothing.
 */
package sandbox;

public class IO_TEST {

    public static void main(String[] args) {

    }



}
