package com.beltafen.moto.rider;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: the game in a window, steered with the arrow keys, with no ActionResolver.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Moto Rider");
		config.setWindowedMode(340, 512);
		new Lwjgl3Application(new StartGame(), config);
	}
}
