package com.beltafen.moto.rider;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's art and music: loadAssets queues them on a new manager, getLoadAssets takes them
 * once it has loaded them.
 */
public class CarAssets {
	public static AssetManager manager;
	public static TextureRegion carRegion1, coinRegion, trafficRegion, MainMenuBG, helpBGRegion,
			commonDialogBg, enableSoundText, soundOn, soundOff;
	/** Per road theme 1 to 4, at index theme - 1: its button and its road. */
	public static TextureRegion[] themeRegion = new TextureRegion[4], roadRegion = new TextureRegion[4];
	public static Music music;

	public static void loadAssets() {
		manager = new AssetManager();
		manager.load("data/game.txt", TextureAtlas.class);
		manager.load("data/music.ogg", Music.class);
	}

	public static void getLoadAssets() {
		TextureAtlas atlas = manager.get("data/game.txt", TextureAtlas.class);
		carRegion1 = atlas.findRegion("car");
		coinRegion = atlas.findRegion("coin");
		trafficRegion = atlas.findRegion("traffic");
		MainMenuBG = atlas.findRegion("menu");
		helpBGRegion = atlas.findRegion("help");
		commonDialogBg = atlas.findRegion("dialog");
		enableSoundText = atlas.findRegion("enablesound");
		soundOn = atlas.findRegion("on");
		soundOff = atlas.findRegion("off");
		for (int i = 0; i < 4; i++) {
			themeRegion[i] = atlas.findRegion("theme" + (i + 1));
			roadRegion[i] = atlas.findRegion("road" + (i + 1));
		}
		music = manager.get("data/music.ogg", Music.class);
		music.setLooping(true);
	}
}
