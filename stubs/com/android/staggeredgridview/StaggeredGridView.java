/*
 * Stand-in for the StaggeredGridView library, which no registry serves: a plain GridView, its
 * column count set by the layout.
 */
package com.android.staggeredgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StaggeredGridView extends GridView {
	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
