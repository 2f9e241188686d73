/*
 * Exercises Stack, an undo list of Pp strokes over a 20 by 20 base bitmap, with native graphics so
 * that pixels can be read back. The tests show that add accepts an index only from 0 up to the
 * size and that adding at a lower index drops everything from there on. They also show that past a
 * cap the oldest strokes are drawn into the base, and that clear empties the list and resets the
 * base.
 */
package com.android.imagepainter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StackTest {
	/**
	 * JUnit builds a new test object for each method, so every test starts with its own empty
	 * stack.
	 */
	private final Stack stack = new Stack(RuntimeEnvironment.getApplication(), 20, 20);

	/** A red line across the row y. */
	private static Pp stroke(int y) {
		Path path = new Path();
		path.moveTo(0, y);
		path.lineTo(20, y);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(0xFFFF0000);
		return new Pp(path, paint);
	}

	@Test
	public void addsInTurnAndDropsLaterOnesAfterSteppingBack() {
		Pp first = stroke(1), second = stroke(2), third = stroke(3);
		assertTrue(stack.add(0, first));
		assertTrue(stack.add(1, second));
		assertSame(second, stack.get(1));
		// Index 3 lies past the size of 2, so add returns false.
		assertFalse(stack.add(3, third));

		// Adding at 1 while the size is 2 drops the stroke at 1 and appends the new one, so the
		// size stays 2.
		assertTrue(stack.add(1, third));
		assertEquals(2, stack.getSize());
		assertSame(first, stack.get(0));
		assertSame(third, stack.get(1));
	}

	@Test
	public void pastTheCapFlattensTheOldestAndKeepsTheNew() {
		for (int i = 0; i < 26; i++) {
			assertTrue(stack.add(stack.getSize(), stroke(i % 20)));
		}
		Pp last = stroke(5);
		assertTrue(stack.add(stack.getSize(), last));
		// After 27 adds the size is getDepth()+1, so 27-(depth+1) of the oldest strokes went into
		// the base; stroke(0), added first, is among them, which is why row 0 is painted while row
		// 10 is not.
		assertEquals(stack.getDepth() + 1, stack.getSize());
		assertSame(last, stack.get(stack.getSize() - 1));
		assertNotEquals(0, stack.getBase().getPixel(10, 0));
		assertEquals(0, stack.getBase().getPixel(10, 10));
	}

	@Test
	public void clearEmptiesAndGivesFreshBase() {
		for (int i = 0; i < 22; i++) {
			stack.add(stack.getSize(), stroke(0));
		}
		stack.clear();
		assertEquals(0, stack.getSize());
		// A pixel value of 0 is fully transparent, so the base keeps nothing of the strokes added
		// before clear.
		assertEquals(0, stack.getBase().getPixel(10, 0));
	}
}
