/*
 * Declares the platform services that the game code calls without touching Android directly. These
 * cover toasts, ads, Google Play Games sign-in, leaderboards and achievements, sharing, rating and
 * feedback, in-app purchase and analytics hooks. ActionResolverAndroid forwards each call either
 * to a handler or to an activity intent.
 */
package com.beltafen.moto.rider;

public interface ActionResolver {
	public void showToastMessage(String msg);

	public void showAdmobInterestialOnExit(boolean showOrHideInterstial);

	public void loginGooglePlay();

	public void logoutGooglePlay();

	public void showLeaderBoardGooglePlay();

	public void showScoreGooglePlay();

	public void submitScoreGooglePlay(int score);

	public void showAchievmentGooglePlay();

	public void submitAchievmentGooglePlay(int achievment);

	public void showBannerAds(boolean show);

	public void adjustBannerPos(boolean left);

	public void googlePlusRating(boolean enableOrDisable);

	public void RemoveAd();

	public void openWhatsAppSharing();

	public void openUri();

	public void openUriRate();

	public void sendFeedBack();

	public void share(String score);

	public void showInapp(int noofbuy);

	public void Doquery();

	public void facebook(int levelNo);

	public void flurry(String msg);

}
