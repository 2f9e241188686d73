/*
 * Shows effect or frame choices in which each position pairs a title from listdata with a drawable
 * resource id from listicon. The row count comes from listicon, so listdata needs at least as many
 * entries.
 */
package com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirex.R;

import java.util.ArrayList;

public class PhotoEffectArtAdapter extends BaseAdapter {
	private Activity _activity;
	private LayoutInflater inflater;
	private ArrayList<Integer> listicon;
	private ArrayList<String> listdata;
	public PhotoEffectArtAdapter(Activity activity, ArrayList<String> listdata, ArrayList<Integer> listicon) {
		this._activity=activity;
		this.listicon=listicon;
		this.listdata=listdata;
	}
	@Override
	public int getCount() {
		return listicon.size();
	}
	@Override
	public Object getItem(int position) {
		return this.listicon.get(position);
	}
	@Override
	public long getItemId(int position) {
		return listicon.size();
	}
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		this.inflater = (LayoutInflater) this._activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.row_photoeffectart, null, false);
		ImageView img_frame = (ImageView) viewLayout.findViewById(R.id.img_frame);
		TextView txt_title = (TextView) viewLayout.findViewById(R.id.txt_title);
		txt_title.setText(listdata.get(position));
		// The id is applied as the frame view's background, not as its image source.
		img_frame.setBackgroundResource(listicon.get(position));
		return viewLayout;
	}
}
