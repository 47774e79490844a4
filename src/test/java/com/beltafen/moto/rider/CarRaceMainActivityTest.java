/*
 * Builds CarRaceMainActivity under Robolectric and drives each ActionResolver call the game can
 * make. Each result is read back from the views, the started Intents, the toasts, the saved
 * preferences, or the scores and steps recorded by the Games and billing classes. The Handlers'
 * jobs wait on the main looper, so each check first calls next() to run them. Several calls can be
 * sent before one next(); their jobs then run in the order sent.
 */
package com.beltafen.moto.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.games.Games;

/**
 * The activity as Android starts it, then each ActionResolver call as the game makes it, through
 * Resolver.myActionResolver and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRaceMainActivityTest {
	CarRaceMainActivity activity;
	ActionResolver resolver;

	@Before
	public void start() {
		// setup() runs the activity through create and resume, so onCreate has already set
		// Resolver.myActionResolver when it is read below.
		activity = Robolectric.buildActivity(CarRaceMainActivity.class).setup().get();
		resolver = Resolver.myActionResolver;
	}

	/** Runs what the calls posted; returns the next Intent started, if any. */
	private Intent next() {
		// idle runs every message already posted to the main looper. getNextStartedActivity then
		// returns the oldest Intent not yet taken, or null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent nextInChooser() {
		// Shares go through a chooser, so the Intent to check is the one inside it, under
		// EXTRA_INTENT.
		return next().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private int[] bannerRules() {
		// getRules holds RelativeLayout.TRUE at the index of a rule that is set and 0 for a rule
		// that is not.
		return ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
	}

	@Test
	public void startsWithGameViewBannerAndResolver() {
		// The content view's first child is the activity's RelativeLayout. In it, the game's
		// GLSurfaceView comes first and the banner second.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity.adView, layout.getChildAt(1));
		assertTrue(resolver instanceof ActionResolverAndroid);
		assertSame(activity, ApplicationConstant.getActivity());
	}

	@Test
	public void toastBannerAndPlusOne() {
		resolver.showToastMessage("Level cleared");
		resolver.showBannerAds(true);
		// false must pin the banner to the right. All three jobs run in the one next() below.
		resolver.adjustBannerPos(false);
		next();
		assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertEquals(RelativeLayout.TRUE, bannerRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(0, bannerRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		resolver.adjustBannerPos(true);
		resolver.googlePlusRating(false);
		next();
		// true moves the banner left, and the right rule is gone.
		assertEquals(RelativeLayout.TRUE, bannerRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(0, bannerRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(View.GONE, activity.plusOneButton.getVisibility());
		// The test expects a click on the banner to reach the listener's onAdOpened and set
		// adViewBool.
		activity.adView.performClick();
		assertTrue(CarMainMenu.adViewBool);
		resolver.showBannerAds(false);
		next();
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void linksAndShares() {
		resolver.openWhatsAppSharing();
		assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en", next().getDataString());
		resolver.openUri();
		assertEquals(ApplicationConstant.MoreGameLink, next().getDataString());
		resolver.openUriRate();
		assertEquals(ApplicationConstant.RateThisAppLink, next().getDataString());
		resolver.sendFeedBack();
		assertEquals(ApplicationConstant.FeedBackSubject, nextInChooser().getStringExtra(Intent.EXTRA_SUBJECT));
		resolver.share("12");
		assertEquals(ApplicationConstant.ShareSubject, nextInChooser().getStringExtra(Intent.EXTRA_SUBJECT));
		// With no Facebook package installed, the lookup fails and the store page opens instead.
		resolver.facebook(7);
		assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana", next().getDataString());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Once the package is installed, getApplicationInfo succeeds, so the next call shares
		// through the app.
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		resolver.facebook(7);
		Intent share = nextInChooser();
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I cleared level 7!"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(ApplicationConstant.FBImage));
	}

	@Test
	public void googlePlayGamesSignInFirst() {
		// With no player signed in, no Intent starts and sign-in begins instead. Here that sign-in
		// completes at once.
		resolver.showLeaderBoardGooglePlay();
		assertNull(next());
		assertTrue(activity.gameHelper.isSignedIn());
		resolver.showLeaderBoardGooglePlay();
		// The retry opens the leaderboard, with its id in the leaderboardId extra.
		assertEquals(ApplicationConstant.LEADERBOARD_ID, next().getStringExtra("leaderboardId"));
		resolver.showScoreGooglePlay();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", next().getAction());
		resolver.showAchievmentGooglePlay();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", next().getAction());
		// Both submissions run in one next() and start no activity, so their effect is read from
		// the recorded scores and steps.
		resolver.submitScoreGooglePlay(120);
		resolver.submitAchievmentGooglePlay(3);
		next();
		assertEquals(120L, (long) Games.Leaderboards.scores.get(ApplicationConstant.LEADERBOARD_ID));
		assertEquals(3, (int) Games.Achievements.steps.get(ApplicationConstant.ACHIEVEMENT_ID));
		resolver.logoutGooglePlay();
		next();
		assertFalse(activity.gameHelper.isSignedIn());
		resolver.loginGooglePlay();
		next();
		assertTrue(activity.gameHelper.isSignedIn());
	}

	private void assertBanner(int visibility, boolean levelInApp) {
		assertEquals(visibility, activity.adView.getVisibility());
		assertEquals(levelInApp, new PrefrencesLevel().getLevelInApp());
	}

	@Test
	public void unpaidChangesNothingWhileRemoveAdOrOwnedItemHidesBannerForGood() {
		resolver.showBannerAds(true);
		// Nothing is purchased yet, so showInapp ends in the error toast and Doquery finds nothing
		// owned. The banner stays visible and levelInApp stays true.
		resolver.showInapp(1);
		resolver.Doquery();
		next();
		assertEquals(ApplicationConstant.ERROR_STRING, ShadowToast.getTextOfLatestToast());
		assertBanner(View.VISIBLE, true);
		resolver.RemoveAd();
		next();
		assertBanner(View.GONE, false);
		// Here the preference is reset and inAppKey is marked as owned. Doquery runs after
		// showBannerAds in the same next(), so it hides the banner again and writes false.
		new PrefrencesLevel().setLevelInApp(true);
		BillingProcessor.setPurchased(ApplicationConstant.inAppKey);
		resolver.showBannerAds(true);
		resolver.Doquery();
		next();
		assertBanner(View.GONE, false);
	}

	@Test
	public void exitAdFinishesOnlyWhenAsked() {
		// false must leave the activity running; true shows the ad if one has loaded and finishes
		// the activity.
		resolver.showAdmobInterestialOnExit(false);
		next();
		assertFalse(activity.isFinishing());
		resolver.showAdmobInterestialOnExit(true);
		next();
		assertTrue(activity.isFinishing());
	}
}
