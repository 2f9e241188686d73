/*
 * Shows the files saved in one of five folders under external storage in a staggered grid, with a
 * side drawer whose entries switch the folder. onCreate runs init, which loads the preferences and
 * fills the grid with the effect folder, then setlistner and Formenu, and sets up ads only when
 * the stored purchase flag is not "Y". Every folder switch goes through FillGridView, which may
 * first roll for an AdBuddiz ad. The static path and strdelete fields are the shared state:
 * deleteImage records a file and shows the confirm dialog, and btn_yes deletes that file and
 * reloads the current path.
 */
package com.cyvirex;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.GridFolderAdapter;
import com.android.staggeredgridview.StaggeredGridView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ikimuhendis.ldrawer.ActionBarDrawerToggle;
import com.ikimuhendis.ldrawer.DrawerArrowDrawable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;
import com.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class PhotoFolderActivity extends Activity implements View.OnClickListener 
{
	Cursor cursor;
	int columnIndex=0;
	
	private TextView txt_photoeffect;
	private TextView txt_photopainter;
	private TextView txt_photocollage;
	private TextView txt_phtooframe;
	private TextView txt_share;
	private TextView txt_no_image;
	private Button btn_yes;
	private Button btn_no;
	private LinearLayout linear_dailog;
	/**
	 * Absolute path of the image awaiting delete confirmation, set by deleteImage and read when
	 * btn_yes is clicked; being static it is shared by every instance of this activity.
	 */
	private static String strdelete="";
	
	/**
	 * Each folder path is built once per instance from the external storage root; FillGridView
	 * lists whichever one is current.
	 */
	private String pathEffect=Environment.getExternalStorageDirectory().toString()+"/Perfect Painter/PhotoEffect";
	private String pathPainter=Environment.getExternalStorageDirectory().toString()+"/Perfect Painter/PhotoPainter";
	private String pathCollage=Environment.getExternalStorageDirectory().toString()+"/Perfect Painter/PhotoCollage";
	private String pathFrame=Environment.getExternalStorageDirectory().toString()+"/Perfect Painter/PhotoFrame";
	private String pathShare=Environment.getExternalStorageDirectory().toString()+"/Perfect Painter/Share";
	
	/**
	 * Folder now shown; reassigned by each drawer entry and reused after a delete to refresh the
	 * same folder.
	 */
	private static String path="";
	private GridFolderAdapter adapter;
	/**
	 * Public and static, so it holds the grid of whichever instance ran init last.
	 */
	public static StaggeredGridView grid;

	private DrawerLayout mDrawerLayout;
	/**
	 * Assigned in init before any read; onCreate and FillGridView dereference it, so init must run
	 * first.
	 */
	private static SharedPreferences mediaPrefs=null;
	private LinearLayout mDrawerList;

	private DrawerArrowDrawable drawerArrow;
	private ActionBarDrawerToggle mDrawerToggle;


	InterstitialAd mInterstitialAd;

	/**
	 * Shows the ad only once loading has finished; the onAdLoaded listener calls it so the ad
	 * appears as soon as it is ready.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	private void requestNewInterstitial()   //Request for Intertitial Advertisement
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// setStatusBarColor exists only from Lollipop on, so older devices keep the default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 
		{
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.red_header));
		}

		setContentView(R.layout.activity_photofolder);
		// Sets up the shared image loader with default settings before init fills the grid for the
		// first time.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		// Order matters: init assigns mediaPrefs and the views that setlistner, Formenu and the
		// purchase check below use.
		init();
		setlistner();
		Formenu();
		if(!mediaPrefs.getString(Constant.MediaPrefs_Purchase,"N").equalsIgnoreCase("Y"))
		{
			mInterstitialAd = new InterstitialAd(PhotoFolderActivity.this);
			mInterstitialAd.setAdUnitId(Constant.AddMObFull);

			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});

			// Once a requested ad has loaded it is shown at once through displayInterstitial.
			mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					displayInterstitial();
				}

			});
			if(!mediaPrefs.getString(Constant.MediaPrefs_Purchase,"N").equalsIgnoreCase("Y"))
			{

				Random rn = new Random();

				// nextInt(1000) gives 0 to 999 and five of those values pass the check below, so
				// about 5 launches in 1000 request an ad; b = 420 passes, b = 421 does not.
				int b = rn.nextInt(1000);

				if(b == 7 || b == 420 || b == 197 || b == 987 || b == 789)
				{

					final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					// getActiveNetworkInfo() is null when there is no network, so that is checked
					// before asking whether it is available and connected.
					if(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
					{

						// The request is posted to the main thread's queue 10 ms later, so it runs
						// after onCreate has returned.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {

								requestNewInterstitial();
							}
						}, 10);
					}
				}
			}
		}
	}

	/**
	 * Every clickable view routes to this activity's onClick, which switches on the view id;
	 * linear_dailog is made clickable so taps on it are consumed by the dialog rather than
	 * reaching the views behind it.
	 */
	private void setlistner() {
		//Set listener of particular button
		txt_photoeffect.setOnClickListener(this);
		txt_photopainter.setOnClickListener(this);
		txt_photocollage.setOnClickListener(this);
		txt_phtooframe.setOnClickListener(this);
		txt_share.setOnClickListener(this);
		txt_no_image.setOnClickListener(this);
		btn_yes.setOnClickListener(this);
		btn_no.setOnClickListener(this);
		linear_dailog.setOnClickListener(this);
	}

	/**
	 * Must run before setlistner, Formenu and FillGridView, since it assigns mediaPrefs and every
	 * view field they dereference; the delete dialog starts hidden.
	 */
	private void init() 
	{
		//All elements
		mediaPrefs=getSharedPreferences(Constant.MediaPrefs,MODE_PRIVATE);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (LinearLayout) findViewById(R.id.mDrawerList);

		linear_dailog=(LinearLayout) findViewById(R.id.linear_dailog);
		linear_dailog.setVisibility(View.GONE);
		
		txt_photoeffect=(TextView) findViewById(R.id.txt_photoeffect);
		txt_photopainter=(TextView) findViewById(R.id.txt_photopainter);
		txt_photocollage=(TextView) findViewById(R.id.txt_photocollage);
		txt_phtooframe=(TextView) findViewById(R.id.txt_phtooframe);
		txt_share=(TextView) findViewById(R.id.txt_share);
		txt_no_image=(TextView) findViewById(R.id.txt_no_image);
		btn_yes=(Button) findViewById(R.id.btn_yes);
		btn_no=(Button) findViewById(R.id.btn_no);
		grid = (StaggeredGridView) findViewById(R.id.grid);

		path=pathEffect;          //Set default folder
		// This first fill runs before Formenu, so the drawer layout it closes must already be
		// assigned above.
		FillGridView(path);

	}

	/**
	 * Each drawer entry sets path and refills the grid; btn_yes and btn_no answer the dialog that
	 * deleteImage raises.
	 */
	@Override
	public void onClick(View v) //Listener for particular button
	{
		switch (v.getId()) 
		{
		
		case R.id.txt_share:
			path=pathShare;
			FillGridView(path);
			break;
		
		case R.id.btn_yes:
			// The grid is refilled and the dialog hidden only when the file exists and is deleted.
			File delete=new File(strdelete);
			// If the file is already gone nothing changes, and the dialog stays visible.
			if(delete.exists())
			{
				// On failure the break leaves the dialog visible and the grid unchanged.
				if(!delete.delete())
				{
					showToast("image could not be deleted.");
					break;
				}
				showToast("image delete successfully.");
				
				// The refill is delayed 500 ms on the main thread and lists the current path
				// again, so the deleted file drops out of the grid.
				Handler hn=new Handler();
				hn.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						FillGridView(path);
						linear_dailog.setVisibility(View.GONE);
					}
				}, 500);
			}
			break;
			
		case R.id.btn_no:
			linear_dailog.setVisibility(View.GONE);

			break;

		case R.id.txt_photoeffect:
			path=pathEffect;
			FillGridView(path);
			break;

		case R.id.txt_photopainter:
			path=pathPainter;
			FillGridView(path);
			break;
			
		case R.id.txt_photocollage:
			path=pathCollage;
			FillGridView(path);
			break;

		case R.id.txt_phtooframe:
			path=pathFrame;
			FillGridView(path);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Rolls nextInt(10), giving 0 to 9, and only on 7 (about one call in ten) caches an AdBuddiz
	 * ad and posts its display one second later. FillGridView calls it for non-purchasers, so
	 * every folder switch is a fresh roll.
	 */
	private void ForAds() 
	{
		
		int rangnum = new Random().nextInt(10);
		Log.e("Generated PhotoFolder: ", rangnum + "");

		if(rangnum == 7)
		{					
			AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
			AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
			AdBuddiz.cacheAds(this);

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					AdBuddiz.showAd(PhotoFolderActivity.this);
				}
			}, 1000);		
		}
	}

	/**
	 * Releases AdBuddiz before the activity is torn down, whether or not ForAds ever set it up.
	 */
	@Override
	public void onDestroy()
	{
		AdBuddiz.onDestroy();
		super.onDestroy();
	}

	/**
	 * Lists every entry of the folder, not only image files, as absolute paths and hands them to a
	 * new GridFolderAdapter. If path is not a directory nothing on screen changes, so the previous
	 * grid stays; an empty or unreadable folder shows the no-image text instead.
	 */
	private void FillGridView(String path) 
	{		
		
		if(!mediaPrefs.getString(Constant.MediaPrefs_Purchase,"N").equalsIgnoreCase("Y"))
		{
			ForAds();
		}
		
			ArrayList<String> listOfAllImages = new ArrayList<String>();

			File directory = new File(path);
			if (directory.isDirectory()) 
			{
				File[] files = directory.listFiles();
				// listFiles() returns null when the folder cannot be read
				if(files != null && files.length>0)
				{
					for (int i = 0; i < files.length; i++) 
					{
						listOfAllImages.add(files[i].getAbsolutePath());
					}
					
					// The drawer is closed only when the folder has content; an empty folder
					// leaves it open.
					mDrawerLayout.closeDrawer(mDrawerList);
					
					txt_no_image.setVisibility(View.GONE);
					grid.setVisibility(View.VISIBLE);
					
					// A new adapter is built on every call rather than the old one being updated.
					adapter=new GridFolderAdapter(this, listOfAllImages);
					grid.setAdapter(adapter);
				}
				else
				{
					txt_no_image.setVisibility(View.VISIBLE);
					grid.setVisibility(View.GONE);
				}
			}
		}
		
		/**
		 * Styles the action bar and binds an ActionBarDrawerToggle to the drawer; it needs
		 * mDrawerLayout from init, and onPostCreate and onConfigurationChanged use the toggle it
		 * creates here.
		 */
		private void Formenu() 
		{
			ActionBar ab = getActionBar();
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setHomeButtonEnabled(true);
			ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.red_header)));
			ab.setTitle("Photo Gallery");

			// isLayoutRtl is forced to false, so the arrow always animates as for a left-to-right
			// layout.
			drawerArrow = new DrawerArrowDrawable(this) {
				@Override
				public boolean isLayoutRtl() {
					return false;
				}
			};
			
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,drawerArrow, R.string.drawer_open, R.string.drawer_close) {

				/** Called when a drawer has settled in a completely closed state. */
				public void onDrawerClosed(View view) {
					super.onDrawerClosed(view);
					// Asks the system to rebuild the options menu on each open and close;
					// onCreateOptionsMenu adds no items.
					invalidateOptionsMenu();
				}

				/** Called when a drawer has settled in a completely open state. */
				public void onDrawerOpened(View drawerView) {
					super.onDrawerOpened(drawerView);
					invalidateOptionsMenu();
				}
			};
			
			mDrawerLayout.setDrawerListener(mDrawerToggle);
			mDrawerToggle.syncState();
		}


		/**
		 * Returning true with nothing inflated keeps an empty options menu.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
		{
			return true;
		}


		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
			// The home button opens or closes the drawer
			if (item.getItemId() == android.R.id.home) 
			{
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) 
				{
					mDrawerLayout.closeDrawer(mDrawerList);
				} 
				else 
				{
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
			return super.onOptionsItemSelected(item);
		}

		@Override
		protected void onPostCreate(Bundle savedInstanceState)
		{
			super.onPostCreate(savedInstanceState);
			// Sync the toggle state after onRestoreInstanceState has occurred.
			mDrawerToggle.syncState();
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig)
		{
			super.onConfigurationChanged(newConfig);
			// Pass any configuration change to the drawer toggls
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
		protected void showToast(String msg) {
			Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
			toast.show();
		}
		
		public void shareImage(String imagePath) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Perfect Painter");
			sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + imagePath));

			startActivity(Intent.createChooser(sendIntent, "Share Image"));
		}
		/**
		 * Only records the path and shows the confirm dialog; the file is removed later, when
		 * btn_yes is pressed, and a second call before then overwrites the pending path.
		 */
		public void deleteImage(String imagePath) {
			linear_dailog.setVisibility(View.VISIBLE);
			strdelete=imagePath;
		}
	}
