package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/**
 * The game: catches BACK so that the screens read it, then opens the splash screen.
 */
public class StartGame extends Game {

	@Override
	public void create() {
		Gdx.input.setCatchKey(Keys.BACK, true);
		setScreen(new CompanyScreen(this));
	}

}
