/*
 * Growable list of ints kept in the public vals array, with size counting the used slots and
 * capacity the array length. Slots past size may hold stale or filler values, and toString prints
 * every array slot, not only the used ones.
 */
package model.structure;

public class IntList {
	
	private int size;
	private int capacity;
	public int[] vals;
	private int sVal;
	
	public IntList(){
		this(9);
	}
	
	public IntList(int size){
		this.capacity = size;
		vals = new int[size];
	}
	
	public IntList(int size, int sVal){
		this(size);
		this.sVal = sVal;
		for(int i = 0; i < size; i++){
			vals[i] = sVal;
		}
	}
	
	public void add(int val){
		this.checkSize(this.size+1);
		vals[this.size] = val;
		this.size++;
	}
	/**
	 * Grows once the requested size reaches capacity. Adding the ninth value to a default list
	 * requests 9, so the array doubles to 18 and the nine old slots are copied.
	 */
	private void checkSize(int size){
		if(size < capacity)return;
		else{
			int[] oldDate = vals;
			vals = new int[size*2];
			System.arraycopy(oldDate, 0, vals, 0, capacity);
			for(int i = capacity; i < size; i ++){
				vals[i] = sVal;
			}
			capacity = vals.length;
		}
	}
	
	public int contains(int val){
		int i = 0, index = -1;
		for(i = 0; i < size; i++){
			if(vals[i] == val)return i;
		}
		return index;
	}
	
	public int get(int index){
		return index < size ? vals[index] : -1;
	}
	
	public boolean plus(int index, int val){
		vals[index] += val;
		return vals[index]>0;
	}
	public void remove(int index){
		if(index > -1 && index < size){
			System.arraycopy(vals, index+1, vals, index, size-index-1);
			size--;
		}
	}
	
	public void set(int value, int index){
		vals[index] = value;
	}

	public int size(){
		return size;
	}

	public void setVals(int[] is) {
		vals = is;
		size = is.length;
		capacity = is.length;
	}

	public String toString(){
		String s = "[";
		for(int i = 0, length = vals.length; i < length; i++){
			s += vals[i];
			s += ",";
		}
		s+="]";
		return s;
	}
}
