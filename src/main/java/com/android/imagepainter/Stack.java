/*
 * Keeps an ordered history of painted strokes for undo and redo. Adding at an index discards every
 * stroke at or after that index first, which cuts off any redo branch. Once the list passes SIZE,
 * the oldest stroke is drawn permanently into the base bitmap and removed.
 */
package com.android.imagepainter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Stack {
	private final int SIZE = 20;
	private ArrayList<Pp> stack;
	private Bitmap base;
	private Canvas bCanvas;
	private int width;
	private int height;

	
	public Stack(Context context, int w, int h) {
		stack = new ArrayList<Pp>(SIZE);
		base = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bCanvas = new Canvas(base);
		width = w;
		height = h;
	}
	
	public boolean add(int index, Pp pp){
		
		// when full, flatten the oldest path into the base bitmap; the index follows the removal
		if(stack.size()>SIZE && index>SIZE-1){
			
			bCanvas.drawPath(stack.get(0).getPath(), stack.get(0).getPaint());
			
			stack.remove(0);
			index--;
		}
		
		try{
			
			// For example, with size 5 and index 3, entries 4 and 3 are removed and pp goes in at
			// 3, leaving 4 entries.
			int s = stack.size()-1;
			
			// drop everything from index onward before inserting
			for(int n = s; n>=index; n--){
				
				stack.remove(n);
			}
			
			stack.add(index, pp);
			
			return true;
		}catch(IndexOutOfBoundsException e){
			
			return false;
		}
		
	}
	
	/**
	 * Returns the capacity, not the current number of strokes.
	 */
	public int getDepth(){
		
		return SIZE;
	}
	
	public Pp get(int id){
		
		return stack.get(id);
		
	}
	
	public int getSize(){
		
		return stack.size();
		
	}
	
	public void clear(){
		stack.clear();
		// A new blank base also discards strokes already flattened into it.
		base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bCanvas = new Canvas(base);
	}
	
	public Bitmap getBase(){
		return base;
	}

}
