package com.cyvirex;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoFolderActivityTest {
	private static File picture(String folder, String name, int width, int height) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Perfect Painter/" + folder);
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void opensOnPhotoEffectFolder() throws Exception {
		picture("PhotoEffect", "a.png", 40, 30);
		picture("PhotoEffect", "b.png", 30, 40);
		PhotoFolderActivity activity = Robolectric.buildActivity(PhotoFolderActivity.class).setup().get();
		assertEquals("Photo Gallery", activity.getActionBar().getTitle());
		assertEquals(2, PhotoFolderActivity.grid.getCount());
	}
}
