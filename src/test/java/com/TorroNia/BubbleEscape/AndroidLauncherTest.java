/*
 * Drives the Android launcher under Robolectric: each test starts the activity, sends events
 * through gameCore.dispatchEvent, drains the main looper so posted UI work runs, then checks the
 * views, the pro flag and the events queued back to the game. The StoreBillingService registered
 * before each test answers every billing call, so its answer decides whether purchases and
 * restores succeed. Preferences written by one start() are read by the next start() in the same
 * test, which is how later launches see a stored pro flag.
 */
package com.TorroNia.BubbleEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.TorroNia.entity.Event;
import com.TorroNia.timer.DelayedTask;
import com.android.vending.billing.StoreBillingService;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AndroidLauncher as Android starts it. The device's store app is the billing stand-in, bound
 * here as the host would bind it; HostGraphics gives the GL part Robolectric lacks, so the game's
 * create() never runs and the test sends the game's events itself, through the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGraphics.class)
public class AndroidLauncherTest {
	StoreBillingService store;

	/**
	 * Runs before each test so that every bindService for this exact action and package reaches
	 * this store instance.
	 */
	@Before
	public void installStore () {
		Application app = RuntimeEnvironment.getApplication();
		store = new StoreBillingService(app);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
			new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
	}

	/**
	 * Runs everything queued on the main looper; without it, work the launcher posts while
	 * handling an event or a touch would not yet have happened when the assertions run.
	 */
	static void idle () {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AndroidLauncher start () {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		idle();
		return launcher;
	}

	static void send (AndroidLauncher launcher, Event event) {
		launcher.gameCore.dispatchEvent(event);
		idle();
	}

	/** The events the launcher handed to the game, as "id:value". */
	static List<String> toGame (AndroidLauncher launcher) {
		List<String> events = new ArrayList<String>();
		// Each queued task carries its Event in tag, so an event of type 13 with value false reads
		// "13:false".
		for (Object task : launcher.gameCore.pendingEvents) {
			Event event = (Event) ((DelayedTask) task).tag;
			events.add(event.type + ":" + event.obj);
		}
		return events;
	}

	static void tap (View view) {
		// Down at time 0 and up 10 ms later at pixel (1, 1), so the view sees a short tap and
		// fires its click listener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/** Buy Pro from the game; the store's purchase screen answers as the stand-in says. */
	void buyPro (AndroidLauncher launcher) {
		// Event 12 makes the launcher start the purchase flow; the request code the shadow
		// recorded is fed back with the store's result, as a real activity return would be.
		send(launcher, new Event(12));
		ShadowActivity.IntentSenderRequest request = shadowOf(launcher).getLastIntentSenderRequest();
		Instrumentation.ActivityResult answer = store.purchaseScreenResult();
		shadowOf(launcher).callOnActivityResult(request.requestCode, answer.getResultCode(), answer.getResultData());
		idle();
	}

	@Test
	public void startShowsTheGameUnderTwoHiddenAdLayersAndSetsUpBilling () {
		AndroidLauncher launcher = start();
		ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(launcher.gameView, root.getChildAt(0));
		// Layers 1 and 2 each wrap an AdView and start GONE; child 0 is the game view itself.
		for (int layer = 1; layer <= 2; layer++) {
			assertEquals(View.GONE, root.getChildAt(layer).getVisibility());
			assertTrue(((ViewGroup) root.getChildAt(layer)).getChildAt(0) instanceof AdView);
		}
		assertTrue(launcher.bigAdRequested);
		assertFalse(launcher.gameCore.proVersion);
		assertTrue(toGame(launcher).isEmpty());
	}

	@Test
	public void storedProIsRevokedWhenTheStoreDoesNotOwnIt () {
		// A saved pro flag that the store does not confirm as owned: startup removes the key and
		// tells the game 13:false.
		RuntimeEnvironment.getApplication().getSharedPreferences("TorroNia_BE_File1_SAI", 0).edit()
			.putFloat("param9", 5).commit();
		AndroidLauncher launcher = start();
		assertFalse(launcher.gameCore.proVersion);
		assertFalse(launcher.gameCore.settingsPrefs.contains("param9"));
		assertEquals(Arrays.asList("13:false"), toGame(launcher));
	}

	@Test
	public void eachEventFromTheGameDoesItsPart () {
		AndroidLauncher launcher = start();
		// The first value, 600, becomes the big ad's width in pixels and the third, 40, its
		// layout's left margin.
		send(launcher, new Event(3, new Object[] {600, 300, 40}));
		assertEquals(600, launcher.bigAdView.getAdSize().getWidthInPixels(launcher));
		assertEquals(40, ((RelativeLayout.LayoutParams) launcher.bigAdLayout.getLayoutParams()).leftMargin);

		send(launcher, new Event(4));
		send(launcher, new Event(7, true));
		assertEquals(View.VISIBLE, launcher.bottomAdLayout.getVisibility());
		tap(launcher.bottomCloseButton);
		assertEquals(View.GONE, launcher.bottomAdLayout.getVisibility());

		send(launcher, new Event(8, true));
		assertEquals(View.VISIBLE, launcher.bigAdLayout.getVisibility());
		tap(launcher.bigCloseButton);
		assertEquals(View.GONE, launcher.bigAdLayout.getVisibility());

		// Event 6 loads the interstitial; after event 2 it is no longer loaded.
		send(launcher, new Event(6));
		assertTrue(launcher.interstitialAd.isLoaded());
		send(launcher, new Event(2));
		assertFalse(launcher.interstitialAd.isLoaded());

		String[] links = {"fb://page/100000000000001", "fb://page/100000000000002",
			"market://details?id=com.TorroNia.BubbleEscape"};
		// Events 9, 10 and 11 open the three links in order, each as an ACTION_VIEW intent.
		for (int i = 0; i < links.length; i++) {
			send(launcher, new Event(9 + i));
			Intent opened = shadowOf(launcher).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(links[i], opened.getDataString());
		}
	}

	@Test
	public void buyProEndsUnboughtAgainstTheStoreAndTheGameStaysFree () {
		AndroidLauncher launcher = start();
		buyPro(launcher);
		assertEquals("Error Purchasing", ShadowToast.getTextOfLatestToast());
		assertFalse(launcher.gameCore.proVersion);
		assertTrue(toGame(launcher).isEmpty());
	}

	@Test
	public void aPaidPurchaseUnlocksProAndLaterStartsKeepOrRestoreIt () {
		// Set before start() so the purchase below succeeds; the bottom ad shown just before it is
		// gone once pro is unlocked.
		store.answerPaid();
		AndroidLauncher launcher = start();
		send(launcher, new Event(7, true));
		buyPro(launcher);
		assertTrue(ShadowToast.showedToast("Successfully Purchased"));
		assertTrue(launcher.gameCore.proVersion);
		assertEquals(Arrays.asList("13:true"), toGame(launcher));
		assertEquals(View.GONE, launcher.bottomAdLayout.getVisibility());

		// A second launch finds the saved flag and sends the game nothing.
		AndroidLauncher next = start();
		assertTrue(next.gameCore.proVersion);
		assertTrue(toGame(next).isEmpty());

		// With the saved key removed, the next launch must ask the store, which reports the item
		// owned, so the purchase is restored.
		next.gameCore.settingsPrefs.remove("param9");
		next.gameCore.settingsPrefs.flush();
		AndroidLauncher restored = start();
		assertTrue(ShadowToast.showedToast("Successfully Restored Purchase"));
		assertTrue(restored.gameCore.proVersion);
	}

	@Test
	public void pauseAndResumeTheVisibleAdAndBackRefocusesTheGame () {
		// Keeps the controller rather than calling start() so pause and resume can be driven; the
		// bottom ad is shown first so there is a visible ad to pause.
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();
		send(launcher, new Event(7, true));
		controller.pause();
		assertTrue(launcher.bottomAdPaused);
		// A second resume starts libGDX's render loop, which waits for a GL surface: no pause after it.
		controller.resume();
		assertFalse(launcher.bottomAdPaused);

		// Moves focus off the game view first, so the check proves that back is what returns focus
		// to it.
		launcher.bottomCloseButton.setFocusableInTouchMode(true);
		launcher.bottomCloseButton.requestFocus();
		launcher.onBackPressed();
		assertTrue(launcher.gameView.hasFocus());
	}
}
