/*
 * Full-screen scare: shows the drawable named by the "imagePosition" extra as the background and
 * plays the asset sound named by "audioPosition" once, releasing the player when the activity is
 * destroyed.
 */
package com.quarotia.scare.your.friends;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

public class ScareFriendActivity extends Activity {

	ImageView scareFrame;
	MediaPlayer soundPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scarefriendpresent);
		
		
		//scare image view
		scareFrame = (ImageView)findViewById(R.id.scareFrame);
		
		//initialization
        int imageResourceId;
        String soundFileName;
		Bundle extras = getIntent().getExtras();
		// The extra holds a drawable id (from scareImageIds), not a list position, so it goes
		// straight to setBackgroundResource.
		imageResourceId = extras.getInt("imagePosition");
		soundFileName = getIntent().getStringExtra("audioPosition");
		

		scareFrame.setBackgroundResource(imageResourceId);
		
		
		
		soundPlayer = new MediaPlayer();
		
		try{
			Log.i("tag", "selected item "+soundFileName);
			// Like the preview in MasterActivity, the asset is opened by descriptor with its
			// offset and length because it lives inside the app package; playback is not looped.
			AssetFileDescriptor descriptor = getAssets().openFd(soundFileName+"");
			soundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			soundPlayer.setLooping(false);
			soundPlayer.prepare();
		}catch(Exception e){
			e.printStackTrace();
		}
		soundPlayer.start();

		
	}

	@Override
	protected void onDestroy() {
		// Stops the sound and frees the player once the scare screen is gone.
		soundPlayer.release();
		super.onDestroy();
	}

}
