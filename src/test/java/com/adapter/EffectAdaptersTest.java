/*
 * Checks under Robolectric that the two effect list adapters give one row per entry.
 * PhotoEffectAdapter titles each row with its map's "type" value. PhotoEffectArtAdapter pairs each
 * title with the drawable id at the same index, set as the frame view's background. Rows are asked
 * for with null as both the recycled view and the parent.
 */
package com.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EffectAdaptersTest {
	/**
	 * A bare Activity is enough as the context that inflates the rows, and setup takes it through
	 * to resumed.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.txt_title)).getText().toString();
	}

	@Test
	public void effectRowsAreTitledByType() {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (String type : new String[] {"Sketch", "Sepia"}) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("type", type);
			rows.add(row);
		}
		PhotoEffectAdapter adapter = new PhotoEffectAdapter(activity, rows);
		assertEquals(2, adapter.getCount());
		assertEquals("Sketch", title(adapter.getView(0, null, null)));
		assertEquals("Sepia", title(adapter.getView(1, null, null)));
	}

	@Test
	public void artRowsShowFrameBesideTitle() {
		PhotoEffectArtAdapter adapter = new PhotoEffectArtAdapter(activity,
				new ArrayList<String>(Arrays.asList("Oil", "Pencil")),
				new ArrayList<Integer>(Arrays.asList(R.drawable.stub_image, R.drawable.ic_launcher)));
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, null);
		assertEquals("Pencil", title(row));
		// The shadow records which resource id the background was loaded from, so the second row
		// must use the second id, ic_launcher, not the first.
		assertEquals(R.drawable.ic_launcher,
				shadowOf(row.findViewById(R.id.img_frame).getBackground()).getCreatedFromResId());
	}
}
