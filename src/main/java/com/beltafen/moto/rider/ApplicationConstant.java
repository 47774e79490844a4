/*
 * Holds the app's shared strings: store links built from packageName, share, feedback and error
 * texts, and ids for ads, leaderboard, achievement and the social SDK. It also keeps a static
 * activity reference with a getter and setter. Most fields are public static and not final, so any
 * code can reassign them. GooglePlayLink, RateThisAppLink and FBImage are concatenated once at
 * class initialisation, so changing packageName or gameImageName later leaves them unchanged.
 */
package com.beltafen.moto.rider;

import android.app.Activity;

public class ApplicationConstant {

	public static String packageName = "com.beltafen.moto.rider";
	public static Activity activity;

	public static String ShareSubject="Wow !! This Sporty Bike is great fun";
	public static String gameImageName = "Bike.png";
	public static String MoreGameLink ="https://play.google.com/store/apps/developer?id=ExampleStudio";
			 public static String GooglePlayLink="https://play.google.com/store/apps/details?id="+packageName;
			 public static String RateThisAppLink="https://play.google.com/store/apps/details?id="+packageName;
		 public static String FeedBackSubject="Feedback for City Rider Game";
		 public static String ShareBody="lets check out friends !! Challenge me and clear more level to beat me.";
   public static final String FB_ID = "YOUR_FACEBOOK_APP_ID";
   public static String FBImage = "http://media.example/images/"+gameImageName;
	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";

	/**
	 * Product id that the in-app purchase code queries for.
	 */
	public static final String inAppKey = "remove_ads";

	public static final String AdMobId = "YOUR_ADMOB_AD_UNIT_ID";

	public static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";

	public static final String ACHIEVEMENT_ID = "YOUR_ACHIEVEMENT_ID";

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		ApplicationConstant.activity = activity;
	}

}
