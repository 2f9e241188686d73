/*
 * Shows a list of photo effect names, one row per map in rowItem, showing only the value stored
 * under the "type" key. Rows are inflated fresh on each call and carry no other data or listeners.
 */
package com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirex.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoEffectAdapter extends BaseAdapter {
	private Activity _activity;
	private LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> rowItem;
	public PhotoEffectAdapter(Activity activity, ArrayList<HashMap<String, String>> rowItem) {
		this._activity = activity;
		this.rowItem = rowItem;
	}
	@Override
	public int getCount(){
		return rowItem.size();
	}
	@Override
	public Object getItem(int position) {
		return this.rowItem.get(position);
	}
	@Override
	public long getItemId(int position){
		return rowItem.size();
	}
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		this.inflater = (LayoutInflater) this._activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.row_photoeffect, null, false);
		TextView txt_title = (TextView) viewLayout.findViewById(R.id.txt_title);
		// A map without a "type" key passes null to setText.
		txt_title.setText(rowItem.get(position).get("type"));
		return viewLayout;
	}
}
