package com.beltafen.moto.rider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's saved settings, one preferences file; every write is flushed at once.
 */
public class PrefrencesLevel {
	private Preferences prefs = Gdx.app.getPreferences("com.beltafen.moto.rider");

	public boolean getMusic() {
		return prefs.getBoolean("music", true);
	}

	public void setMusic(boolean music) {
		prefs.putBoolean("music", music).flush();
	}

	/**
	 * True until the remove-ads purchase: while true the banner shows.
	 */
	public boolean getLevelInApp() {
		return prefs.getBoolean("levelInApp", true);
	}

	public void setLevelInApp(boolean levelInApp) {
		prefs.putBoolean("levelInApp", levelInApp).flush();
	}
}
