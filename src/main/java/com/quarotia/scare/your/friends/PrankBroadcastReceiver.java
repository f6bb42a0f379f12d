/*
 * Receives the scheduled scare broadcast and, through a one-shot call-state listener, starts
 * ScareFriendActivity with the chosen image and sound. onReceive stores the context, extras and
 * chosen values in fields before registering the listener, because the listener reads them later.
 */
package com.quarotia.scare.your.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PrankBroadcastReceiver extends BroadcastReceiver {

	int imageResourceId;
	String soundFileName;
	private Bundle extras;
	private TelephonyManager telephony;
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		if (intent == null){
			return;
		}
		// handle event based on phone state
		telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		extras = intent.getExtras();
		// The extra keyed "imagePosition" holds a drawable resource id and "audioPosition" an
		// asset file name, and both are passed on unchanged.
		imageResourceId = extras.getInt("imagePosition");
		soundFileName = intent.getStringExtra("audioPosition");

		if (extras != null){
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}

	}
	
	/**
	 * Runs on the first call-state callback after registration and then unregisters itself; the
	 * phone's call state plays no part in the decision.
	 */
	private final PhoneStateListener phoneListener = new PhoneStateListener() {
		@Override
		public final void onCallStateChanged(int state, final String incomingNumber) {
			// Answers once: later call-state changes must not start the scare again.
			telephony.listen(this, PhoneStateListener.LISTEN_NONE);
			// the scheduled "state" extra decides what to do, not the call state
			state = extras.getInt("state");
			switch (state) {
			case 1:
				// NEW_TASK is required to start an activity from a receiver's context, and
				// SINGLE_TOP reuses a scare screen already on top instead of stacking another.
				Intent scareIntent = new Intent(context, ScareFriendActivity.class);
				scareIntent.putExtra("imagePosition", imageResourceId);
				scareIntent.putExtra("audioPosition", soundFileName);
				scareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				scareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(scareIntent);
				break;
			}

			super.onCallStateChanged(state, incomingNumber);
		}
	};
}
