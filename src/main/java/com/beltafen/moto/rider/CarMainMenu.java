package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Main menu: a touch opens help, BACK leaves the game. The music plays from here on while the
 * music preference is on.
 */
public class CarMainMenu extends ScreenAdapter {
	/** BACK counts again only after this time, so one press does not fire on several screens. */
	public static long time;
	/** True while an ad is open; the help screen's pause then leaves the music alone. */
	public static boolean adViewBool;
	private Game game;
	private OrthographicCamera camera = new OrthographicCamera(680, 1024);
	private SpriteBatch batch = new SpriteBatch();

	/** Both callers pass false for menuFlag; it changes nothing. */
	public CarMainMenu(Game game, boolean menuFlag) {
		this.game = game;
		camera.position.set(340, 512, 0);
		if (new PrefrencesLevel().getMusic()) {
			CarAssets.music.play();
		}
	}

	/** True on a BACK press, then not again until CarMainMenu.time, 400 ms on. */
	static boolean backPressed() {
		if (!Gdx.input.isKeyPressed(Keys.BACK) || time >= System.currentTimeMillis()) {
			return false;
		}
		time = System.currentTimeMillis() + 400;
		return true;
	}

	@Override
	public void render(float delta) {
		if (backPressed()) {
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.showAdmobInterestialOnExit(true);
			} else {
				Gdx.app.exit();
			}
		} else if (Gdx.input.justTouched()) {
			game.setScreen(new CarHelpScreen(game));
			return;
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(CarAssets.MainMenuBG, 0, 0);
		batch.end();
	}

	@Override
	public void hide() {
		batch.dispose();
	}
}
