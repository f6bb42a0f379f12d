/*
 * Drives the prank setup screen under Robolectric by picking spinner positions and clicking its
 * buttons. It then checks the preview player's source, the alarm that gets scheduled, that alarm's
 * broadcast intent extras, the toast and whether the screen finishes. Before each test, setUp
 * configures the media player and data source shadows and then builds a fresh activity, which
 * every helper and test reads through the activity field.
 */
package com.quarotia.scare.your.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

	/**
	 * Parallel to DELAYS: the label at index i must yield the delay at index i, e.g. "1 minute" at
	 * index 3 gives 60000 ms.
	 */
	private static final String[] TIME_LABELS = {"10 seconds", "15 seconds", "30 seconds", "1 minute",
			"2 minute", "3 minute", "4 minute", "5 minute"};
	private static final long[] DELAYS = {10000, 15000, 30000, 60000, 120000, 180000, 240000, 300000};

	private MasterActivity activity;

	@Before
	public void setUp() {
		// Every data source reports a 1000 ms duration and no preparation delay, so the shadow
		// player can be prepared and started on any asset.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Names an asset's data source by its offset in the packaged resources, so a test can tell sounds apart.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// setup() takes the activity through create, start and resume, so its views and listeners
		// are ready for clicks.
		activity = Robolectric.buildActivity(MasterActivity.class).setup().get();
	}

	private void select(int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		// A spinner delivers its selection callback through the main looper, so idling makes the
		// activity see the new pick before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Returns the earliest alarm still pending after the click, or null if the click scheduled
	 * none.
	 */
	private ScheduledAlarm schedule() {
		activity.findViewById(R.id.btn_start_scare).performClick();
		return alarms().peekNextScheduledAlarm();
	}

	@Test
	public void imagePickerRowsShowThumbnailAndName() {
		Spinner imageSpinner = (Spinner) activity.findViewById(R.id.selectImageSpinner);
		String[] names = activity.getResources().getStringArray(R.array.image_names);
		// The picker must hold exactly 20 rows, and each row's thumbnail and name are matched by
		// index to ImageIds.thumbnailImageIds and the image_names array.
		assertEquals(20, imageSpinner.getAdapter().getCount());

		for (int n = 0; n < 20; n++) {
			View row = imageSpinner.getAdapter().getView(n, null, imageSpinner);
			Bitmap bitmap = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.image1)).getDrawable()).getBitmap();
			assertEquals(ImageIds.thumbnailImageIds[n], shadowOf(bitmap).getCreatedFromResId());
			assertEquals(names[n], ((TextView) row.findViewById(R.id.text1)).getText().toString());
		}
	}

	@Test
	public void playButtonPlaysChosenSound() throws Exception {
		select(R.id.sound_spinner, 1);

		activity.findViewById(R.id.playBtn).performClick();

		assertTrue(activity.previewPlayer.isPlaying());
		String asset = activity.getResources().getStringArray(R.array.musicArray)[1];
		// The expected source is built by the same offset transform as in setUp, from the asset
		// named at position 1 of musicArray.
		assertEquals(DataSource.toDataSource("asset@" + activity.getAssets().openFd(asset).getStartOffset()),
				shadowOf(activity.previewPlayer).getDataSource());
	}

	@Test
	public void startScareSchedulesAlarmForReceiver() throws Exception {
		select(R.id.selectImageSpinner, 4);
		select(R.id.sound_spinner, 2);
		select(R.id.time_spinner, 3);
		Thread.sleep(20); // the delay counts from the click, not from the pick
		// The click falls between before and after, so the trigger must lie within 60000 ms
		// (DELAYS[3], time position 3) of that window.
		long before = System.currentTimeMillis();
		ScheduledAlarm alarm = schedule();
		long after = System.currentTimeMillis();

		// RTC_WAKEUP counts in wall-clock milliseconds, which is why the trigger is compared
		// against System.currentTimeMillis.
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= after + 60000);
		ShadowPendingIntent pending = shadowOf(alarm.operation);
		assertTrue(pending.isBroadcastIntent());
		Intent intent = pending.getSavedIntent();
		assertEquals(PrankBroadcastReceiver.class.getName(), intent.getComponent().getClassName());
		// The extra carries the full-size scare resource id for image position 4, not the position
		// itself.
		assertEquals(ImageIds.scareImageIds[4], intent.getIntExtra("imagePosition", 0));
		// Sound position 2 arrives as the file name "laugh.wav", even though the extra's key says
		// position.
		assertEquals("laugh.wav", intent.getStringExtra("audioPosition"));
		assertEquals(1, intent.getIntExtra("state", 0));
		assertEquals("prank has been scheduled", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void schedulingAgainReplacesAlarm() {
		schedule();
		select(R.id.selectImageSpinner, 7);

		ScheduledAlarm alarm = schedule();

		// Only one alarm remains after two clicks, and it carries image 7, so the second schedule
		// replaced the first instead of adding to it.
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertEquals(ImageIds.scareImageIds[7], shadowOf(alarm.operation).getSavedIntent().getIntExtra("imagePosition", 0));
	}

	@Test
	public void eachTimeLabelGivesItsOwnDelay() {
		Spinner timeSpinner = (Spinner) activity.findViewById(R.id.time_spinner);
		for (int i = 0; i < TIME_LABELS.length; i++) {
			assertEquals(TIME_LABELS[i], timeSpinner.getItemAtPosition(i).toString());
			// Calling the listener directly skips the spinner and its looper, so no idle is
			// needed; the id argument just mirrors the position.
			activity.onItemSelected(timeSpinner, null, i, i);
			// The label doubles as the failure message, naming which entry got the wrong delay.
			assertEquals(TIME_LABELS[i], DELAYS[i], activity.scheduledDelayMillis);
		}
	}

	@Test
	public void backClosesSetup() {
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}
}
