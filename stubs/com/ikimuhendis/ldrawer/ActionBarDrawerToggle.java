/*
 * Stand-in for the ldrawer library, which no registry serves: puts a DrawerArrowDrawable in the
 * action bar as the home indicator and moves it with the drawer.
 */
package com.ikimuhendis.ldrawer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Has no onOptionsItemSelected, unlike the library toggle, whose version opens or closes the
 * drawer when home is pressed.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	private final ActionBar actionBar;
	private final DrawerLayout drawerLayout;
	private final DrawerArrowDrawable drawerArrow;
	private final int openRes;
	private final int closeRes;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
			DrawerArrowDrawable drawerArrow, int openRes, int closeRes) {
		this.actionBar = activity.getActionBar();
		this.drawerLayout = drawerLayout;
		this.drawerArrow = drawerArrow;
		this.openRes = openRes;
		this.closeRes = closeRes;
		actionBar.setHomeAsUpIndicator(drawerArrow);
	}

	public void syncState() {
		setOpen(drawerLayout.isDrawerOpen(GravityCompat.START));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		drawerArrow.setProgress(slideOffset);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		setOpen(true);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		setOpen(false);
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	/** The description tells what the home button does next: close an open drawer, or open it. */
	private void setOpen(boolean open) {
		drawerArrow.setProgress(open ? 1 : 0);
		actionBar.setHomeActionContentDescription(open ? closeRes : openRes);
	}
}
