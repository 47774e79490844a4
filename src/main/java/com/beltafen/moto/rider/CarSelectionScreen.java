/*
 * Shows the four road-theme buttons in a 2 x 2 grid and turns a touch on one into a ride. It sets
 * CarWorld.currentTheme to the button's number, 1 to 4, and opens a new CarWorld. BACK goes
 * through CarMainMenu.backPressed, so the shared guard applies, and returns to a new main menu.
 */
package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The four road themes as buttons: a touch on one starts the ride on it, BACK opens the menu.
 */
public class CarSelectionScreen extends ScreenAdapter {
	private Game game;
	private OrthographicCamera camera = new OrthographicCamera(680, 1024);
	private SpriteBatch batch = new SpriteBatch();
	private Vector3 touchPoint = new Vector3();
	/** Theme i + 1's button, two by two. */
	Rectangle[] themeRect = new Rectangle[4];

	public CarSelectionScreen(Game game) {
		this.game = game;
		camera.position.set(340, 512, 0);
		for (int i = 0; i < 4; i++) {
			// i % 2 picks the column and i / 2 the row, with rows counting downward. Example: i 0
			// gives (100, 560), 1 gives (380, 560), 2 gives (100, 280) and 3 gives (380, 280),
			// each 200 x 200.
			themeRect[i] = new Rectangle(100 + i % 2 * 280, 560 - i / 2 * 280, 200, 200);
		}
	}

	@Override
	public void render(float delta) {
		if (CarMainMenu.backPressed()) {
			game.setScreen(new CarMainMenu(game, false));
			return;
		}
		if (Gdx.input.justTouched()) {
			// Unprojecting turns screen pixels, y down, into the camera's 680 x 1024 view, y up,
			// so they can be compared with the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			for (int i = 0; i < 4; i++) {
				if (themeRect[i].contains(touchPoint.x, touchPoint.y)) {
					CarWorld.currentTheme = i + 1;
					// setScreen calls hide on this screen, which disposes the batch, so the return
					// below keeps it from drawing again.
					game.setScreen(new CarWorld(game));
					return;
				}
			}
		}
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (int i = 0; i < 4; i++) {
			// Each image is drawn at its own size from the rectangle's corner, while touches are
			// tested against the 200 x 200 rectangle.
			batch.draw(CarAssets.themeRegion[i], themeRect[i].x, themeRect[i].y);
		}
		batch.end();
	}

	@Override
	public void hide() {
		batch.dispose();
	}
}
