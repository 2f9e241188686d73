/*
 * Backs a grid of image files: each entry in listtitle is a file path that the shared Universal
 * Image Loader instance loads into a row, using a stub image while loading and memory and disk
 * caching. Each row's image is scaled to a width of half the screen, and its height is set from
 * the loaded bitmap's aspect ratio. The share and delete buttons pass the row's path back to the
 * hosting activity, which the click handlers cast to PhotoFolderActivity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.cyvirex.PhotoFolderActivity;
import com.cyvirex.R;

import java.util.ArrayList;

public class GridFolderAdapter extends BaseAdapter {
	private Activity _activity;
	private LayoutInflater inflater;
	private ArrayList<String> listtitle;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	public GridFolderAdapter(Activity activity, ArrayList<String> listtitle) {
		this._activity = activity;
		this.listtitle = listtitle;
		// The stub drawable shows while a file loads, and the launcher icon shows when the URI is
		// empty.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.stub_image)
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.cacheInMemory().cacheOnDisc()
		.build();
	}
	@Override
	public int getCount() {
		return listtitle.size();
	}
	@Override
	public Object getItem(int position) {
		return this.listtitle.get(position);
	}
	@Override
	public long getItemId(int position) {
		return listtitle.size();
	}
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		this.inflater = (LayoutInflater) this._activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh row rather than reusing convertView.
		View viewLayout = inflater.inflate(R.layout.row_gridfolder, null, false);
		final ImageView imgView = (ImageView) viewLayout.findViewById(R.id.img_icon);
		ImageView img_share = (ImageView)viewLayout.findViewById(R.id.img_share);
		ImageView img_delete = (ImageView)viewLayout.findViewById(R.id.img_delete);
		Display display = _activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		// Two columns share the screen width, less an 8dp margin; for example, 1080px wide with
		// 8dp at 16px gives 540 - 16 = 524.
		final int vw=(width/2)-dpToPx(8, _activity);

		imageLoader.displayImage("file://"+listtitle.get(position), imgView, options,new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Multiplying before dividing keeps integer precision; a 400x300 bitmap at vw 524
				// gives 524*300/400 = 393.
				int vh=vw*loadedImage.getHeight()/loadedImage.getWidth();
	             RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imgView.getLayoutParams();
	             layoutParams.height = vh;
			}
		});
		// position is final so both click handlers act on the path for this row.
		img_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((PhotoFolderActivity)_activity).shareImage(listtitle.get(position));
			}
		});
		img_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((PhotoFolderActivity)_activity).deleteImage(listtitle.get(position));
			}
		});
		return viewLayout;
	}
	
	public int dpToPx(int dp,Context con) {
		DisplayMetrics displayMetrics = con.getResources().getDisplayMetrics();
		// Scales dp by the horizontal dpi over the 160 baseline and rounds to the nearest pixel.
		int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
		return px;
	}
}
