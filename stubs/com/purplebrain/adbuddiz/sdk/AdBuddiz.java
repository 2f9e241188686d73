/* Stand-in for the AdBuddiz SDK, an ad service: no network, caching and showing only log. */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {
	private static final String TAG = "AdBuddiz";

	public static void setLogLevel(AdBuddizLogLevel level) {
	}

	/**
	 * Ignores the key, whereas the real SDK keeps it for its ad requests.
	 */
	public static void setPublisherKey(String key) {
	}

	public static void cacheAds(Activity activity) {
		Log.i(TAG, "cacheAds");
	}

	public static void showAd(Activity activity) {
		Log.i(TAG, "showAd");
	}

	public static void onDestroy() {
	}
}
