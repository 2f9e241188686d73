/*
 * Drives PhotoFolderActivity through Robolectric. Helpers write blank PNGs into folders under
 * external storage's Perfect Painter directory, start the activity and run its main looper, and
 * keep drawing the window so drawer animations advance. The tests cover the opening folder and
 * header, switching folders from the drawer, the home button, cell height from picture shape,
 * sharing, the delete confirmation panel, and ad logging before and after a purchase. Every check
 * on the grid goes through the static field PhotoFolderActivity.grid rather than the activity
 * instance.
 */
package com.cyvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoFolderActivityTest {
	/**
	 * mkdirs leaves an existing folder alone, so this serves both to make an empty folder and as a
	 * step before writing a picture.
	 */
	private static File folder(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "Perfect Painter/" + name);
		dir.mkdirs();
		return dir;
	}

	/**
	 * The new bitmap is all zeros, so the PNG is fully transparent; only its width and height
	 * matter, as in the 800 by 600 aspect test.
	 */
	private static File picture(String folder, String name, int width, int height) throws Exception {
		File file = new File(folder(folder), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static PhotoFolderActivity start() {
		// setup runs the lifecycle to resumed, and the idle then runs what was posted to the main
		// looper meanwhile, so grid counts can be checked straight after.
		PhotoFolderActivity activity = Robolectric.buildActivity(PhotoFolderActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The drawer slides only while something draws it. */
	private static void settle(PhotoFolderActivity activity) {
		View decor = activity.getWindow().getDecorView();
		// One bitmap the size of the window is reused for all forty draws.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Forty steps of 50 ms move the looper through two seconds of its clock, drawing after
		// each step so the drawer can take its next animation frame.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			decor.draw(canvas);
		}
	}

	@Test
	public void opensOnPhotoEffectFolder() throws Exception {
		picture("PhotoEffect", "a.png", 40, 30);
		picture("PhotoEffect", "b.png", 30, 40);
		PhotoFolderActivity activity = start();
		assertEquals("Photo Gallery", activity.getActionBar().getTitle());
		// The status bar colour is compared as the int resolved from red_header.
		assertEquals(activity.getResources().getColor(R.color.red_header), activity.getWindow().getStatusBarColor());
		// Both the landscape and the portrait picture are listed, so the count is 2.
		assertEquals(2, PhotoFolderActivity.grid.getCount());
	}

	@Test
	public void drawerFolderFillsGridOrShowsNoImage() throws Exception {
		// Only PhotoPainter holds a picture, while PhotoFrame is made empty so that the second
		// click reaches the no-image case.
		File painted = picture("PhotoPainter", "p.png", 40, 30);
		folder("PhotoFrame");
		PhotoFolderActivity activity = start();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View list = activity.findViewById(R.id.mDrawerList);
		drawer.openDrawer(list);
		// Opening is animated, so the drawer is settled before one of its entries is clicked.
		settle(activity);
		activity.findViewById(R.id.txt_photopainter).performClick();
		settle(activity);
		// Grid items are absolute file paths, so the first equals the painted file's path;
		// choosing a folder also closes the drawer, which is why settle runs before the
		// isDrawerOpen check.
		assertEquals(painted.getAbsolutePath(), PhotoFolderActivity.grid.getItemAtPosition(0));
		assertEquals(1, PhotoFolderActivity.grid.getCount());
		assertFalse(drawer.isDrawerOpen(list));

		activity.findViewById(R.id.txt_phtooframe).performClick();
		// An empty folder hides the grid and shows the no-image text in its place.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_image).getVisibility());
		assertEquals(View.GONE, PhotoFolderActivity.grid.getVisibility());
	}

	@Test
	public void homeButtonOpensAndClosesDrawer() {
		PhotoFolderActivity activity = start();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View list = activity.findViewById(R.id.mDrawerList);
		// A RoboMenuItem with android.R.id.home is passed as if the home button had been pressed;
		// the first press opens the drawer and the second closes it.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle(activity);
		assertTrue(drawer.isDrawerOpen(list));
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle(activity);
		assertFalse(drawer.isDrawerOpen(list));
	}

	@Test
	public void cellHeightFollowsPictureAspect() throws Exception {
		picture("PhotoEffect", "wide.png", 800, 600);
		PhotoFolderActivity activity = start();
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		// Expected cell width is half the screen less 8 dp, scaled by xdpi/160; a 320-pixel-wide
		// screen at 160 xdpi gives 160 - 8 = 152, so an 800 by 600 picture should get height 152 *
		// 600 / 800 = 114.
		int cellWidth = size.x / 2 - Math.round(8 * activity.getResources().getDisplayMetrics().xdpi / 160);
		View icon = PhotoFolderActivity.grid.getChildAt(0).findViewById(R.id.img_icon);
		// Decoding runs off the main thread, so this polls up to 50 times, about five seconds,
		// draining the looper on each pass and stopping once the height matches.
		for (int i = 0; i < 50 && icon.getLayoutParams().height != cellWidth * 600 / 800; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(cellWidth * 600 / 800, icon.getLayoutParams().height);
	}

	@Test
	public void shareButtonSendsPicture() throws Exception {
		File file = picture("PhotoEffect", "s.png", 40, 30);
		PhotoFolderActivity activity = start();
		PhotoFolderActivity.grid.getChildAt(0).findViewById(R.id.img_share).performClick();
		// The click starts a chooser, and the send intent it wraps is read back from EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("Perfect Painter", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.parse("file://" + file.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksThenRemovesPicture() throws Exception {
		picture("PhotoEffect", "a.png", 40, 30);
		picture("PhotoEffect", "b.png", 40, 30);
		PhotoFolderActivity activity = start();
		// The row's delete view and its file path are taken before any click, because the grid's
		// contents change after a delete.
		View delete = PhotoFolderActivity.grid.getChildAt(0).findViewById(R.id.img_delete);
		File file = new File((String) PhotoFolderActivity.grid.getItemAtPosition(0));
		View panel = activity.findViewById(R.id.linear_dailog);
		delete.performClick();
		// Delete shows the confirmation panel, and No hides it again without touching the file.
		assertEquals(View.VISIBLE, panel.getVisibility());
		activity.findViewById(R.id.btn_no).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertTrue(file.exists());

		delete.performClick();
		// Yes removes the file and shows a toast at once; the count and the panel are checked only
		// after 500 ms of looper time.
		activity.findViewById(R.id.btn_yes).performClick();
		assertFalse(file.exists());
		assertEquals("image delete successfully.", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, PhotoFolderActivity.grid.getCount());
		assertEquals(View.GONE, panel.getVisibility());

		// Yes again, on the file already gone, does nothing.
		activity.findViewById(R.id.btn_yes).performClick();
		// shownToastCount counts every toast in the test, so 1 means the second Yes showed none.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void adsRunOnEachFillUnlessPurchased() {
		PhotoFolderActivity activity = start();
		activity.findViewById(R.id.txt_share).performClick();
		// The start and the share click together are expected to log twice under this tag.
		assertEquals(2, ShadowLog.getLogsForTag("Generated PhotoFolder: ").size());

		// Clearing drops the first activity's logs, so the next count covers only the second
		// start.
		ShadowLog.clear();
		// commit writes synchronously, so the second activity, started after it, sees Purchase set
		// to Y.
		RuntimeEnvironment.getApplication().getSharedPreferences("PerfectPainter", Context.MODE_PRIVATE)
				.edit().putString("Purchase", "Y").commit();
		start().findViewById(R.id.txt_share).performClick();
		assertEquals(0, ShadowLog.getLogsForTag("Generated PhotoFolder: ").size());
	}
}
