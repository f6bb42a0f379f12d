/*
 * Runs the prank from scheduling to scare. It schedules a prank on the real setup screen, fires
 * that alarm through the shadow alarm manager, and then inspects the activity the receiver starts.
 * It also builds ScareFriendActivity from that intent to check the image, the sound and the
 * release of the sound on destroy. Further tests cover a null intent and the receiver's phone
 * state listener, which must start the scare for only one call state change.
 */
package com.quarotia.scare.your.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PrankBroadcastReceiverTest {

	private Application application;

	@Before
	public void setUp() {
		application = RuntimeEnvironment.getApplication();
		// Same shadow set-up as the setup screen test, so players can be prepared and asset
		// sources compared by their offset in the package.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
	}

	/** Schedules a prank with image 5 and the third sound on the setup screen, then fires its alarm. */
	private Intent fireScheduledPrank() {
		MasterActivity master = Robolectric.buildActivity(MasterActivity.class).setup().get();
		((Spinner) master.findViewById(R.id.selectImageSpinner)).setSelection(5);
		((Spinner) master.findViewById(R.id.sound_spinner)).setSelection(2);
		// Lets the spinner selections reach the activity before the start button reads them.
		shadowOf(Looper.getMainLooper()).idle();
		master.findViewById(R.id.btn_start_scare).performClick();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
		// Firing the scheduled alarm delivers its saved broadcast to PrankBroadcastReceiver.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Runs the receiver and any work it posted before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Yields null if the receiver started nothing.
		return shadowOf(application).getNextStartedActivity();
	}

	@Test
	public void alarmStartsScareWithChosenImageAndSound() {
		Intent scare = fireScheduledPrank();

		assertEquals(ScareFriendActivity.class.getName(), scare.getComponent().getClassName());
		// The scare activity gets the same resource id the alarm intent held for image 5.
		assertEquals(ImageIds.scareImageIds[5], scare.getIntExtra("imagePosition", 0));
		assertEquals("laugh.wav", scare.getStringExtra("audioPosition"));
	}

	@Test
	public void listenerAnswersOneCallStateChangeOnly() {
		fireScheduledPrank();
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE));
		// The shadow answers a new listener before registering it, where a device answers after; the ringing below stands in for the first answer.
		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Drains the scare started by that ringing, so the next check sees only what a later state
		// change starts.
		shadowOf(application).getNextStartedActivity();

		telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);

		// After the one handled change, going idle starts nothing more.
		assertNull(shadowOf(application).getNextStartedActivity());
	}

	@Test
	public void nullIntentIsIgnored() {
		// With a null intent the receiver must neither throw nor start an activity.
		new PrankBroadcastReceiver().onReceive(application, null);

		assertNull(shadowOf(application).getNextStartedActivity());
	}

	@Test
	public void scareShowsImageAndPlaysSoundUntilClosed() throws Exception {
		Intent scare = fireScheduledPrank();

		// Builds the scare screen from the receiver's own intent, so the extras pass through as
		// they would on a device.
		ActivityController<ScareFriendActivity> controller = Robolectric.buildActivity(ScareFriendActivity.class, scare).setup();
		ScareFriendActivity activity = controller.get();

		BitmapDrawable background = (BitmapDrawable) activity.scareFrame.getBackground();
		// The chosen image shows as the frame's background, decoded from the scare resource for
		// position 5.
		assertEquals(ImageIds.scareImageIds[5], shadowOf(background.getBitmap()).getCreatedFromResId());
		assertTrue(activity.soundPlayer.isPlaying());
		assertEquals(DataSource.toDataSource("asset@" + activity.getAssets().openFd("laugh.wav").getStartOffset()),
				shadowOf(activity.soundPlayer).getDataSource());

		controller.destroy();
		// END is the shadow player's state after release, so destroying the activity must release
		// the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.soundPlayer).getState());
	}
}
