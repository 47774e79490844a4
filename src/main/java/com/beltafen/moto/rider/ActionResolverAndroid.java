/*
 * Implements ActionResolver on Android by turning each game call into a Handler message or a
 * directly started Intent. Calls that carry an argument first copy it into a public static field,
 * such as fbLevelNo, buyStatus, totalScore, achievementScore, toastMsg, mainMenuExitBool or
 * enableGooglePlus, and then send an empty message. An empty message carries only its what code,
 * so the receiving side must read the value from that field. The constructor stores the activity,
 * a GameHelper and the handlers, and must run before any method here, because every intent is
 * started through the static context.
 */
package com.beltafen.moto.rider;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.google.example.games.basegameutils.GameHelper;

public class ActionResolverAndroid implements ActionResolver

{
	/**
	 * Static, so the activity passed to the most recently constructed instance is the one every
	 * instance uses to start intents and reach the package manager.
	 */
	static CarRaceMainActivity context;
	/**
	 * What codes sent to several handlers. Methods that take no flag send the literal 1, which
	 * equals SHOW_ADS.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	public static int levelNo;
	public static String ScoreFb;
	public static int totalScore;
	public static boolean enableGooglePlus = true;
	public static String toastMsg;
	public static int achievementScore;
	public static boolean mainMenuExitBool;
	public static String adComingPos;
	/**
	 * Selects SHOW_ADS or HIDE_ADS for the toast, remove-ad and Google Plus messages. Nothing in
	 * this class reassigns it, so those messages carry 1 unless other code sets it to false.
	 */
	Boolean Show = true;
	public static int buyStatus;
	public static int fbLevelNo;

	GameHelper gameHelper;
	Handler handler;
	Handler loginHandler;
	Handler logoutHandler;
	Handler showLeaderBoardHandler;
	Handler showScoreHandler;
	Handler submitScoreHandler;
	Handler showAchievmentHandler;
	Handler submitAchievmentHandler;
	Handler bannerHandler;
	Handler handlerBannerAddRight;

	Handler globalScoreHandler;
	Handler toastHandler;
	Handler removeAddHandler;
	Handler googlePlusHandler;
	Handler queryPurchase;
	Handler handlerInAppBilling;
	Handler fbHandler;

	Handler interstitialOnExitHandler;

	public ActionResolverAndroid(CarRaceMainActivity cont, Handler handler,
			GameHelper gameHelper, Handler loginHandler,
			Handler logoutHandler, Handler showLeaderBoardHandler,
			Handler showScoreHandler, Handler submitScoreHandler,
			Handler showAchievmentHandler, Handler submitAchievmentHandler,
			Handler bannerHandler, Handler handlerBannerAddRight,
			Handler globalScoreHandler, Handler interstitialOnExitHandler,
			Handler toastHandler, Handler removeAddHandler,
			Handler googlePlusHandler, Handler handlerInAppBilling,
			Handler queryPurchase, Handler fbHandler) {
		context = cont;
		this.gameHelper = gameHelper;
		this.handler = handler;
		this.loginHandler = loginHandler;
		this.logoutHandler = logoutHandler;
		this.showLeaderBoardHandler = showLeaderBoardHandler;
		this.showScoreHandler = showScoreHandler;
		this.submitScoreHandler = submitScoreHandler;
		this.showAchievmentHandler = showAchievmentHandler;
		this.submitAchievmentHandler = submitAchievmentHandler;
		this.bannerHandler = bannerHandler;
		this.handlerBannerAddRight = handlerBannerAddRight;
		this.globalScoreHandler = globalScoreHandler;
		this.toastHandler = toastHandler;
		this.removeAddHandler = removeAddHandler;
		this.googlePlusHandler = googlePlusHandler;

		this.queryPurchase = queryPurchase;
		this.handlerInAppBilling = handlerInAppBilling;
		this.fbHandler = fbHandler;
		this.interstitialOnExitHandler = interstitialOnExitHandler;

	}

	@Override
	public void facebook(int levelNo) {

		// The level goes into fbLevelNo before posting, because the empty message cannot carry it.
		fbLevelNo = levelNo;
		fbHandler.sendEmptyMessage(1);

	}

	@Override
	public void showInapp(int noofbuy) {

		// Stored in buyStatus for the billing handler to read after message 1 arrives.
		buyStatus = noofbuy;
		handlerInAppBilling.sendEmptyMessage(1);
	}

	@Override
	public void Doquery() {

		queryPurchase.sendEmptyMessage(1);

	}

	@Override
	public void googlePlusRating(boolean enableOrDisable) {

		enableGooglePlus = enableOrDisable;
		// The flag is only stored in enableGooglePlus; the what code comes from Show, not from
		// enableOrDisable.
		googlePlusHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);

	}

	@Override
	public void RemoveAd() {
		removeAddHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);

	}

	@Override
	public void openWhatsAppSharing() {
		// If the com.whatsapp package is missing, opens its store listing instead; otherwise
		// shares text directly to that package.
		boolean isWhatsappInstalled = whatsappInstalledOrNot();

		if (!isWhatsappInstalled) {

			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ "com.whatsapp&hl=en")));
		} else {
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");

			String shareBody = ApplicationConstant.ShareBody + " \n"

			+ "Download this app for free at"
					+ ApplicationConstant.GooglePlayLink;

			// setPackage restricts the send to that one package, so the chooser below offers only
			// its targets.
			waIntent.setPackage("com.whatsapp");

			if (waIntent != null) {
				waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				context.startActivity(Intent.createChooser(waIntent,
						"Share with"));
			}
		}
	}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent. That exception
	 * is the not-installed signal, so reaching the next line means the package is installed.
	 */
	private boolean whatsappInstalledOrNot() {

		boolean app_installed = false;
		try {
			PackageManager pm = context.getPackageManager();
			pm.getApplicationInfo("com.whatsapp", 0);
			app_installed = true;

		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;

	}

	@Override
	public void openUri() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(ApplicationConstant.MoreGameLink)));
	}

	@Override
	public void openUriRate() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(ApplicationConstant.RateThisAppLink)));
	}

	@Override
	public void sendFeedBack() {
		// Builds a send intent with one recipient, the FeedBackSubject subject and prompt text,
		// then lets the user pick the mail app through a chooser.
		Intent emailIntent = new Intent(
				Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@mail.example" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, ApplicationConstant.FeedBackSubject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");

		context.startActivity(Intent.createChooser(emailIntent,
				"Send mail..."));
	}

	@Override
	public void share(String Score) {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// The Score argument does not enter the text; the body is ShareBody, a newline, then
		// GooglePlayLink.
		String shareBody = ApplicationConstant.ShareBody + "\n"
				+ ApplicationConstant.GooglePlayLink;
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ApplicationConstant.ShareSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	@Override
	public void showToastMessage(String message) {
		// toastMsg must be set before the message is sent, so the handler finds the new text when
		// it runs.
		toastMsg = message;

		toastHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void showAdmobInterestialOnExit(boolean showOrHideInterstial) {
		mainMenuExitBool = showOrHideInterstial;
		// Always sends SHOW_ADS; the caller's flag travels only through mainMenuExitBool.
		interstitialOnExitHandler.sendEmptyMessage(SHOW_ADS);

	}

	@Override
	public void loginGooglePlay() {
		loginHandler.sendEmptyMessage(1);

	}

	@Override
	public void logoutGooglePlay() {
		logoutHandler.sendEmptyMessage(1);

	}

	@Override
	public void showLeaderBoardGooglePlay() {
		showLeaderBoardHandler.sendEmptyMessage(1);

	}

	@Override
	public void showScoreGooglePlay() {
		showScoreHandler.sendEmptyMessage(1);

	}

	@Override
	public void submitScoreGooglePlay(int score) {
		// Stored in totalScore so the submit handler can read it, since sendEmptyMessage passes
		// only the code 1.
		totalScore = score;

		submitScoreHandler.sendEmptyMessage(1);

	}

	@Override
	public void showAchievmentGooglePlay() {
		showAchievmentHandler.sendEmptyMessage(1);

	}

	@Override
	public void submitAchievmentGooglePlay(int achievment) {

		// Same pattern as the score: achievementScore holds the value that message 1 refers to.
		achievementScore = achievment;
		submitAchievmentHandler.sendEmptyMessage(1);

	}

	@Override
	public void showBannerAds(boolean show) {

		// true sends what code 1 and false sends 0, so the banner handler branches on msg.what.
		bannerHandler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

	}

	@Override
	public void adjustBannerPos(boolean showLoc) {
		// true gives 1 and false gives 0. CarHelpScreen passes true only when the stored in-app
		// purchase flag is set, the same flag it passes to showBannerAds.
		handlerBannerAddRight.sendEmptyMessage(showLoc ? SHOW_ADS : HIDE_ADS);

	}

	@Override
	public void flurry(String message) {
	}
}
