package model.structure;

import java.util.Vector;

//raw growable array of Objects, as the J2ME Vector it was written against
public class OniVector extends Vector<Object> {

	public OniVector() {
		super();
	}

	public OniVector(int initial_capacity) {
		super(initial_capacity);
	}
}
