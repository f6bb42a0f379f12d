/*
 * Entry screen that sets up three ad systems, StartApp, AdMob through the helpers and Chartboost,
 * and shows splash, slider, banner and interstitial ads around a single button. The button opens
 * MasterActivity, shows the interstitial and closes this screen. Each lifecycle callback forwards
 * to the matching SDK calls so ads pause, resume and are destroyed with the activity.
 */
package com.quarotia.scare.your.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class WelcomeActivity extends Activity {

	private StartAppAd startAppAd;

	private BannerAdHelper bannerAds = null;
	InterstitialAdHelper interstitialAds = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// StartApp must be initialised before its splash and slider calls below.
		StartAppSDK.init(this, getString(R.string.STARTAPP_DEVELOPER_ID),
				getString(R.string.STARTAPP_APP_ID), true);
		// The splash is requested before setContentView, with the saved state passed through.
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_welcome);

		StartAppAd.showSlider(this); // show the slider ad

		startAppAd = new StartAppAd(this);

		bannerAds = new BannerAdHelper(this);
		interstitialAds = new InterstitialAdHelper(this);

		// Configure the Chartboost session
		Chartboost.startWithAppId(this, getResources().getString(
				R.string.CHARTBOOST_APP_ID), getResources().getString(
				R.string.CHARTBOOST_APP_SIGNATURE));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.onCreate(this);

		findViewById(R.id.start_to_scare).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						Intent i = new Intent(WelcomeActivity.this,
								MasterActivity.class);
						startActivity(i);
						// MasterActivity is started first, then the interstitial is shown over it,
						// and finish removes this screen from the back stack.
						interstitialAds.showAd();
						finish();
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.welcome, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back is handled by Chartboost first; only when it does not consume the press does
		// StartApp get it and the activity close.
		if (!Chartboost.onBackPressed()) {
			startAppAd.onBackPressed();
			super.onBackPressed();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner resumes, the interstitial reloads and both SDKs get onResume each time the
		// screen comes back.
		if (bannerAds != null && bannerAds.adView != null) {
			bannerAds.adView.resume();
		}

		if (interstitialAds != null) {
			interstitialAds.reloadAd();
		}

		startAppAd.onResume();
		Chartboost.onResume(this);
	}

	@Override
	protected void onPause() {
		if (bannerAds.adView != null) {
			bannerAds.adView.pause();
		}
		startAppAd.onPause();
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before Chartboost and the superclass are torn down.
		if (bannerAds.adView != null) {
			bannerAds.adView.destroy();
		}
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		Chartboost.showInterstitial("Default");

	}

}
