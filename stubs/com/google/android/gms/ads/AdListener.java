/* Stand-in for Google Mobile Ads, an ad service: no network, see InterstitialAd. */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the library's listener also has callbacks such as onAdClosed and
 * onAdFailedToLoad.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
