/*
 * Creates a standard-size AdMob banner for the given activity, adds it to that activity's bannerAd
 * layout and starts loading at once, so the activity's content view must already be set; owners
 * pause, resume and destroy it through adView.
 */
package com.quarotia.scare.your.friends;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdHelper {
	public AdView adView;
	LinearLayout bannerContainer;

	public BannerAdHelper(Activity activity) {
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(activity.getString(R.string.ADMOB_BANNER_ADUNIT_ID));
		bannerContainer = (LinearLayout) activity.findViewById(R.id.bannerAd);
		bannerContainer.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

	}

}
