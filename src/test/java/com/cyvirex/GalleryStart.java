/*
 * Runs as a JUnit method only so that Robolectric can host the activity. It asserts nothing and
 * passes unless copying, launching or writing the PNG throws.
 */
package com.cyvirex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's start, with Robolectric as the host: copies the pictures of -Dphotos=DIR into the
 * PhotoEffect folder, opens the launcher activity, saves target/screen.png and prints the title
 * and how many pictures the grid holds. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {
	@Test
	public void start() throws Exception {
		String photos = System.getProperty("photos");
		if (photos != null) {
			// This is the folder whose pictures PhotoFolderActivity shows when it opens, so the
			// copies fill the first screen.
			File folder = new File(Environment.getExternalStorageDirectory(), "Perfect Painter/PhotoEffect");
			folder.mkdirs();
			// listFiles gives null when the path is not a readable folder, so a bad -Dphotos value
			// ends the run with a NullPointerException; subfolders are skipped by the isFile
			// filter.
			for (File picture : new File(photos).listFiles(File::isFile)) {
				Files.copy(picture.toPath(), new File(folder, picture.getName()).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
		}
		PhotoFolderActivity activity = Robolectric.buildActivity(PhotoFolderActivity.class).setup().get();
		// The image loader decodes on its own threads and delivers on the main looper.
		for (int i = 0; i < 20; i++) {
			// Twenty rounds of 100 ms give the decoding threads about two seconds of real time,
			// and each idle runs whatever they have posted by then.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View decor = activity.getWindow().getDecorView();
		// setup has laid the decor view out, so its size is the emulated screen's, and drawing it
		// captures the whole window.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		// The path is relative to the working directory, and FileOutputStream throws
		// FileNotFoundException if target does not exist there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Title: " + activity.getActionBar().getTitle());
		// grid is read as a static field of the activity class, after the waits above.
		System.out.println("Pictures: " + PhotoFolderActivity.grid.getCount());
	}
}
