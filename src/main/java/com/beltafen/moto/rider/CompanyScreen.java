/*
 * Splash screen that plays a logo animation while game assets load, then hands over to the main
 * menu. The constructor reads the logo atlas, starts CarAssets loading and builds the animation.
 * Each frame, update() advances the asset manager, and once the animation ends it keeps replaying
 * the closing frames. The screen switches to CarMainMenu on the first frame that loading reports
 * done, whether or not the animation has ended. draw() then renders the current frame centred at
 * double size.
 */
package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CompanyScreen implements Screen {
	private Game gameCompanyScreen;
	int frustrumwidth = 682;
	int frustrumheight = 1024;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	public Animation<TextureRegion> logoAnimation;
	public static Texture texture;
	public static TextureAtlas companyTextureAtlas;
	private float stateTime;
	private TextureRegion region;

	boolean isAssestLoaded;
	PrefrencesLevel preflLevel;

	public CompanyScreen(StartGame startGame) {
		gameCompanyScreen = startGame;

		camera = new OrthographicCamera(frustrumwidth, frustrumheight);

		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		// Read at construction, so the logo regions exist before the first frame is drawn.
		companyTextureAtlas = new TextureAtlas(Gdx.files.internal("data/logo.txt"));

		CarAssets.loadAssets();
		
		
		
		// The animation has 26 frames named "1" to "26", each shown for 0.2 s, so one non-looping
		// play lasts 5.2 s. Index -1 makes findRegion match a region that has no index number.
		logoAnimation = new Animation<>(0.2F, companyTextureAtlas
				.findRegion("1", -1), companyTextureAtlas.findRegion("2", -1),
				companyTextureAtlas.findRegion("3", -1), companyTextureAtlas
						.findRegion("4", -1), companyTextureAtlas.findRegion(
						"5", -1), companyTextureAtlas.findRegion("6", -1),
				companyTextureAtlas.findRegion("7", -1), companyTextureAtlas
						.findRegion("8", -1), companyTextureAtlas.findRegion(
						"9", -1), companyTextureAtlas.findRegion("10", -1),
				companyTextureAtlas.findRegion("11", -1), companyTextureAtlas
						.findRegion("12", -1), companyTextureAtlas.findRegion(
						"13", -1), companyTextureAtlas.findRegion("14", -1),
				companyTextureAtlas.findRegion("15", -1), companyTextureAtlas
						.findRegion("16", -1), companyTextureAtlas.findRegion(
						"17", -1), companyTextureAtlas.findRegion("18", -1),
				companyTextureAtlas.findRegion("19", -1), companyTextureAtlas
						.findRegion("20", -1), companyTextureAtlas.findRegion(
						"21", -1), companyTextureAtlas.findRegion("22", -1),
				companyTextureAtlas.findRegion("23", -1), companyTextureAtlas
						.findRegion("24", -1), companyTextureAtlas.findRegion(
						"25", -1), companyTextureAtlas.findRegion("26", -1));

	}

	public void render(float delta) {
		update();
		draw();

	}

	private void draw() {
		camera.update();

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		// Draw logo animation relatively to camera size
		batch.begin();
		// Every frame is drawn at twice the size of frame 0 and offset by that full size to stay
		// centred. A 100×80 first frame lands at x = 341 − 100 = 241, y = 512 − 80 = 432, and
		// spans 200×160.
		batch.draw(logoAnimation.getKeyFrame(stateTime, false), frustrumwidth
				/ 2 - logoAnimation.getKeyFrame(0, false).getRegionWidth(),
				frustrumheight / 2
						- logoAnimation.getKeyFrame(0, false).getRegionHeight(),
				logoAnimation.getKeyFrame(0, false).getRegionWidth() * 2,
				logoAnimation.getKeyFrame(0, false).getRegionHeight() * 2);
		batch.end();

	}

	private void update() {
		/* Refresh assets */
		if (CarAssets.manager.update()) {
			// getLoadAssets runs in the same update that sees loading finish, just before the
			// switch below.
			isAssestLoaded = true;
			CarAssets.getLoadAssets();
		}
		// Because the animation does not loop, it is finished once stateTime reaches 5.2 s.
		// Resetting to 4 s jumps back to about frame 20, so the last six frames replay until
		// loading ends.
		if (logoAnimation.isAnimationFinished(stateTime)) {
			stateTime = 4f;
		}

		if (isAssestLoaded) {
			gameCompanyScreen.setScreen(new CarMainMenu(gameCompanyScreen,
					false));
		} else {
			// stateTime advances only while loading is still running.
			stateTime += Gdx.graphics.getDeltaTime();
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// render still draws once after the switch, so release on the next frame.
		Gdx.app.postRunnable(this::dispose);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// The logo regions belong to this atlas, so logoAnimation cannot be drawn after this call.
		batch.dispose();
		companyTextureAtlas.dispose();
	}

}
