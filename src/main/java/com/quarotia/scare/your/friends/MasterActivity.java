/*
 * Main setup screen where the user picks a scare image, a delay and a sound, can preview the
 * sound, and schedules the scare. The three spinners all report to onItemSelected, which keeps the
 * current choices in fields; the start button reads those fields, packs them into a broadcast for
 * PrankBroadcastReceiver and registers it with AlarmManager, then closes the screen. The banner,
 * the interstitial helper and the Chartboost session are set up in onCreate and follow the
 * activity lifecycle.
 */
package com.quarotia.scare.your.friends;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import java.io.FileDescriptor;
import java.util.Calendar;

public class MasterActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Spinner imageSpinner;
	private Spinner timeSpinner;
	private Spinner soundSpinner;
	private int selectedPosition;
	private String selectedItemText;
    /**
     * Delay in milliseconds added to the click time when scheduling; it changes only when the time
     * spinner shows a known label.
     */
    public long scheduledDelayMillis ;
	private String[] soundFiles;
	private String soundFileName;
	private Calendar calendar = null;
	private int imageResourceId;
	MediaPlayer previewPlayer = null;
	private ImageAdapter imageAdapter;
	private AlarmManager alarmManager;
	private BannerAdHelper bannerAds = null;
	private InterstitialAdHelper interstitialAds = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master);
		
		//image spinner
		imageSpinner = (Spinner)findViewById(R.id.selectImageSpinner);
        imageAdapter = new ImageAdapter(this);
		imageSpinner.setAdapter(imageAdapter);
		
		//timespinner
        timeSpinner = (Spinner)findViewById(R.id.time_spinner);
		
		//sound spinner
        soundSpinner = (Spinner)findViewById(R.id.sound_spinner);
        
        // One listener serves all three spinners; onItemSelected tells them apart by view id.
        timeSpinner.setOnItemSelectedListener(this);
		soundSpinner.setOnItemSelectedListener(this);
		imageSpinner.setOnItemSelectedListener(this);
		
		findViewById(R.id.playBtn).setOnClickListener(this);
		findViewById(R.id.btn_start_scare).setOnClickListener(this);
		// Sound names are asset file names; the sound spinner's positions index into this array.
		soundFiles = getResources().getStringArray(R.array.musicArray);

		alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		calendar = Calendar.getInstance();
		
		//for ads
		bannerAds = new BannerAdHelper(this);
		interstitialAds = new InterstitialAdHelper(this);
		
		// Configure the Chartboost session
		Chartboost.startWithAppId(this,getResources().getString(R.string.CHARTBOOST_APP_ID),
				getResources().getString(R.string.CHARTBOOST_APP_SIGNATURE));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.onCreate(this);

	
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		
		
		case R.id.playBtn:
			// Releases any earlier preview so repeated taps don't leave several players holding
			// audio resources.
			if (previewPlayer != null) {
				previewPlayer.release();
			}
			previewPlayer =  new MediaPlayer();

			try{
				Log.i("tag", "selected item "+soundFileName);
				AssetFileDescriptor descriptor = getAssets().openFd(soundFileName+"");
				FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
				// The offset and length are needed because an asset file descriptor points at a
				// slice of the app package, not at a standalone file.
				previewPlayer.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
				descriptor.close();
				previewPlayer.setLooping(false);
				previewPlayer.prepare();
			}catch(Exception e){
				e.printStackTrace();
			}
			previewPlayer.start();
			break;

			case R.id.btn_start_scare:
				// The extras carry values, not positions, despite the key names: "imagePosition"
				// holds a drawable id from scareImageIds and "audioPosition" holds the asset file
				// name.
				Intent prankScheduleIntent = new Intent(MasterActivity.this,PrankBroadcastReceiver.class);
				AlarmManager scheduleAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				prankScheduleIntent.putExtra("imagePosition", imageResourceId);
				prankScheduleIntent.putExtra("audioPosition", soundFileName);
				prankScheduleIntent.putExtra("state", 1);
				// With the same target and request code 1, a later click yields an equal
				// PendingIntent, so AlarmManager replaces the earlier alarm rather than adding a
				// second one, and FLAG_UPDATE_CURRENT refreshes its extras.
				PendingIntent pendingPrankScheduleIntent = PendingIntent.getBroadcast(MasterActivity.this, 1 , prankScheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);   
				// The delay from the last time-spinner selection counts from this click.
				scheduleAlarmManager.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + scheduledDelayMillis, pendingPrankScheduleIntent);

			    Toast.makeText(this, "prank has been scheduled", Toast.LENGTH_SHORT).show();

				// The ad is shown before finish, and the scheduled alarm fires later even though
				// this activity is gone.
				interstitialAds.showAd();

				finish();
		        break;
		}
	
	}
	

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView, int pos, long id) {
    
		// Stored for every spinner; the switch below decides which choice it updates.
		selectedPosition = pos; 
		selectedItemText = parent.getItemAtPosition(pos).toString();

	    switch(parent.getId()){
	    
	    case R.id.selectImageSpinner:
	    	 // The image spinner's adapter lists thumbnailImageIds, so position 3 in the picker
	    	 // maps to scareImageIds[3], the full-size image paired with that thumbnail.
	    	 imageResourceId = ImageIds.scareImageIds[selectedPosition];
	    	break;
	    
	    case R.id.time_spinner:
	    	// Matches on the displayed label text; a label not listed here leaves
	    	// scheduledDelayMillis unchanged, and it stays 0 if nothing matched yet.
	    	if(selectedItemText.equals("10 seconds")){
	        	
	    		// Example: picking "10 seconds" sets 10000 ms, so a click at time T schedules the
	    		// scare for T + 10000.
	    		scheduledDelayMillis = 10 * 1000;
	    	}
	    	else if(selectedItemText.equals("15 seconds")){
	         	scheduledDelayMillis = 15 * 1000;
	    	}
	    	else if(selectedItemText.equals("30 seconds")){
	         	scheduledDelayMillis = 30 * 1000;
	    	}else if(selectedItemText.equals("1 minute")){
	        	scheduledDelayMillis = 60 * 1000;
	    	}else if(selectedItemText.equals("2 minute")){
	    		
	         	scheduledDelayMillis = 120 * 1000;
	    	}else if(selectedItemText.equals("3 minute")){
	    		
	        	scheduledDelayMillis = 180 * 1000;
	    	}else if(selectedItemText.equals("4 minute")){
	    		
	         	scheduledDelayMillis = 240 * 1000;
	    	}else if(selectedItemText.equals("5 minute")) {
	    		
	         	scheduledDelayMillis = 300 * 1000;
	    	}

	    	break;
	    case R.id.sound_spinner:
	    	// Example: selecting position 2 stores soundFiles[2], the asset name later opened by
	    	// both the preview and the scare screen.
	    	soundFileName = soundFiles[selectedPosition];
	    	break;
	    }
				
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public void onBackPressed() {
		// When the Chartboost SDK handles the back press, it returns true and the activity stays
		// open.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner is paused in onPause and resumed here, and the interstitial starts loading
		// again on each return to the screen.
		if (bannerAds != null && bannerAds.adView != null) {
			bannerAds.adView.resume();
		}

		if (interstitialAds != null) {
			interstitialAds.reloadAd();
		}

		Chartboost.onResume(this);
	}

	@Override
	protected void onPause() {
		if (bannerAds.adView != null) {
			bannerAds.adView.pause();
		}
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
		Chartboost.onDestroy(this);
		if (bannerAds.adView != null) {
			bannerAds.adView.destroy();
		}
		super.onDestroy();
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		// Each start of this screen asks Chartboost to show its "Default" interstitial.
		Chartboost.showInterstitial("Default");
		
	}

}
