/*
 * Starts the game on Android. onCreate builds one RelativeLayout that holds the libGDX game view,
 * the banner and the +1 button, and loads the banner and the interstitial. It then hands
 * ActionResolverAndroid one Handler per platform job. Each Handler runs its job on the main
 * looper, whatever thread sends it the message. Most jobs read their input from static fields of
 * ActionResolverAndroid rather than from the message; the two banner jobs read msg.what. A
 * purchase and a successful owned-item check both end in removeAds.
 */
package com.beltafen.moto.rider;

import java.util.function.Consumer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.GameHelper;

/**
 * The Android start: the game's view with the banner and the +1 button over it, and the Handlers
 * through which ActionResolverAndroid reaches the phone, each on the main thread.
 */
public class CarRaceMainActivity extends AndroidApplication
		implements GameHelper.GameHelperListener, BillingProcessor.IBillingHandler {
	/**
	 * The tests read gameHelper, adView and plusOneButton straight from the activity, so these
	 * fields stay package-visible.
	 */
	GameHelper gameHelper;
	AdView adView;
	InterstitialAd interstitial;
	PlusOneButton plusOneButton;
	BillingProcessor billingProcessor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From here on ApplicationConstant.getActivity returns this instance, as the start test
		// asserts.
		ApplicationConstant.setActivity(this);
		// The helper uses only the games client. setup registers this activity as its listener.
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.setup(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = true;
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so it lies under the banner and the +1 button; the start
		// test expects it as child 0.
		layout.addView(initializeForView(new StartGame(), config));

		// The banner stays hidden until the game asks for it.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(ApplicationConstant.AdMobId);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				// CarMainMenu reads this flag: while it is set, the help screen's pause leaves the
				// music alone.
				CarMainMenu.adViewBool = true;
			}
		});
		adView.setVisibility(View.GONE);
		// The ad loads while the banner is still GONE, so an ad can already be there when the game
		// turns the banner on.
		adView.loadAd(new AdRequest.Builder().build());
		// The banner has wrap-content size and no alignment rule, so it sits top-left until the
		// position job adds LEFT or RIGHT.
		layout.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		plusOneButton = new PlusOneButton(this);
		RelativeLayout.LayoutParams plusParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Only the bottom edge is set, so the +1 button keeps the layout's default left side.
		plusParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(plusOneButton, plusParams);
		setContentView(layout);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ApplicationConstant.AdMobId);
		// The interstitial is loaded only here; the exit job shows it only if this load has
		// finished.
		interstitial.loadAd(new AdRequest.Builder().build());
		// No license key is passed. Results come back to this activity through onProductPurchased
		// and onBillingError.
		billingProcessor = new BillingProcessor(this, null, this);

		// Java matches these Handlers to ActionResolverAndroid's constructor by position. In order
		// they are: sign in, sign out, five Games jobs, banner visibility, banner side, an empty
		// slot, exit, toast, remove ads, +1 visibility, purchase, owned-item check and share.
		Resolver.myActionResolver = new ActionResolverAndroid(this, null, gameHelper,
				handler(msg -> gameHelper.beginUserInitiatedSignIn()),
				handler(msg -> gameHelper.signOut()),
				handler(msg -> whenSignedIn(() -> startActivity(Games.Leaderboards
						.getLeaderboardIntent(gameHelper.getApiClient(), ApplicationConstant.LEADERBOARD_ID)))),
				handler(msg -> whenSignedIn(() -> startActivity(Games.Leaderboards
						.getAllLeaderboardsIntent(gameHelper.getApiClient())))),
				handler(msg -> whenSignedIn(() -> Games.Leaderboards.submitScore(gameHelper.getApiClient(),
						ApplicationConstant.LEADERBOARD_ID, ActionResolverAndroid.totalScore))),
				handler(msg -> whenSignedIn(() -> startActivity(Games.Achievements
						.getAchievementsIntent(gameHelper.getApiClient())))),
				handler(msg -> whenSignedIn(() -> Games.Achievements.increment(gameHelper.getApiClient(),
						ApplicationConstant.ACHIEVEMENT_ID, ActionResolverAndroid.achievementScore))),
				handler(msg -> adView.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE)),
				handler(msg -> {
					// Example: msg.what 1 removes ALIGN_PARENT_RIGHT and adds ALIGN_PARENT_LEFT;
					// any other value does the reverse. The two rules are therefore never set
					// together, and setLayoutParams makes the layout apply the change.
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
					params.removeRule(msg.what == 1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
					params.addRule(msg.what == 1 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
					adView.setLayoutParams(params);
				}),
				null,
				handler(msg -> {
					// Nothing happens unless mainMenuExitBool is set. When it is, the ad shows
					// only if it has loaded, and the activity finishes either way.
					if (ActionResolverAndroid.mainMenuExitBool) {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
						finish();
					}
				}),
				handler(msg -> Toast.makeText(this, ActionResolverAndroid.toastMsg, Toast.LENGTH_SHORT).show()),
				handler(msg -> removeAds()),
				handler(msg -> plusOneButton
						.setVisibility(ActionResolverAndroid.enableGooglePlus ? View.VISIBLE : View.GONE)),
				handler(msg -> billingProcessor.purchase(this, ApplicationConstant.inAppKey)),
				handler(msg -> {
					// Only a recorded purchase of inAppKey removes the ads. Otherwise the banner
					// and the preference stay as they are.
					if (billingProcessor.isPurchased(ApplicationConstant.inAppKey)) {
						removeAds();
					}
				}),
				handler(msg -> shareOnFacebook()));
	}

	/** A Handler on the main thread that does job with each message. */
	private Handler handler(Consumer<Message> job) {
		// Returning true marks the message as handled, so the Handler's own handleMessage does not
		// run.
		return new Handler(Looper.getMainLooper(), msg -> {
			job.accept(msg);
			return true;
		});
	}

	/** Games screens and submissions need a signed-in player: without one, sign-in starts instead. */
	private void whenSignedIn(Runnable gamesCall) {
		if (gameHelper.isSignedIn()) {
			gamesCall.run();
		} else {
			// The requested call is dropped, not queued, so the game must ask again after sign-in;
			// the test sends a second leaderboard request for this.
			gameHelper.beginUserInitiatedSignIn();
		}
	}

	/** For good: the game's help screen hides the banner from now on too. */
	private void removeAds() {
		// Writing false to levelInApp is what makes the removal outlast this run. Hiding the view
		// affects only the current layout.
		new PrefrencesLevel().setLevelInApp(false);
		adView.setVisibility(View.GONE);
	}

	/** Shares the level through Facebook's app, or opens its store page where it is missing. */
	private void shareOnFacebook() {
		try {
			// This lookup is only a presence check. It throws NameNotFoundException when the
			// package is not installed, and control then goes to the store page.
			getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			Intent fbIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana")
					.putExtra(Intent.EXTRA_TEXT, "I cleared level " + ActionResolverAndroid.fbLevelNo + "! "
							+ ApplicationConstant.ShareBody + "\n" + ApplicationConstant.GooglePlayLink + "\n"
							+ ApplicationConstant.FBImage);
			startActivity(Intent.createChooser(fbIntent, "Share with"));
		} catch (PackageManager.NameNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
		}
	}

	/**
	 * Nothing follows sign-in here. Each Games job checks isSignedIn when it runs.
	 */
	@Override
	public void onSignInSucceeded() {
	}

	/**
	 * Any product reported as purchased removes the ads; productId and details are not read.
	 */
	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		removeAds();
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
		// Every billing error shows the same toast; errorCode and error are not read.
		Toast.makeText(this, ApplicationConstant.ERROR_STRING, Toast.LENGTH_SHORT).show();
	}
}
