/*
 * Holds one AdMob interstitial that starts loading as soon as it is built, reusing a single
 * prebuilt request for every load; showAd shows the current ad and then loads the next one, and
 * owners also call reloadAd from onResume.
 */
package com.quarotia.scare.your.friends;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdHelper {
	private InterstitialAd interstitial;
	AdRequest adRequest = new AdRequest.Builder().build();

	public InterstitialAdHelper(Context context) {
		// Create the interstitial.
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(context
				.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
		interstitial.loadAd(adRequest);

	}

	public final void reloadAd() {
		interstitial.loadAd(adRequest);

	}

	public final void showAd() {
		interstitial.show();
		reloadAd();

	}

}
