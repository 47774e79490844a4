/*
 * Shows the help image or, while music is off, a sound on/off dialog in its place. Each frame,
 * render picks one update-and-draw pair from the static musicStateMain flag. When the flag is
 * true, Back returns to the main menu and any touch opens car selection. When it is false, music
 * is paused and the dialog's buttons store the music preference and set the flag back to true.
 * pause() turns the flag off unless an ad view is open.
 */
package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class CarHelpScreen implements Screen {
    private Game gameHelpObj;
    /**
     * Camera size in world units. All button rectangles and draw positions below use these units,
     * and touches are unprojected into them.
     */
    int frustrumwidth = 680;
    int frustrumheight = 1024;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    TextureRegion mainMenuBg;
    Vector3 touchPoint;
    /**
     * Static, so the help-or-dialog choice carries over to new CarHelpScreen instances.
     */
    public static boolean musicStateMain = true;
    PrefrencesLevel prefLevel;
    private Rectangle soundOnBtnRect = new Rectangle();
    private Rectangle soundOffBtnRect = new Rectangle();
    public static float stateTime;
    private boolean adViewBool;

    public CarHelpScreen(Game menuGameObj) {

	camera = new OrthographicCamera(frustrumwidth, frustrumheight);

	camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);

	gameHelpObj = menuGameObj;
	batch = new SpriteBatch();

	mainMenuBg = CarAssets.MainMenuBG;

	touchPoint = new Vector3();
	prefLevel = new PrefrencesLevel();
	// These hit boxes must match where helpDrawFalse draws the buttons. With a 64×64 sound-on
	// region the box starts at x = 340 − 128 = 212, y = 512 − 128 = 384, and the sound-off box
	// starts at x = 340 + 64 = 404.
	soundOnBtnRect.set(frustrumwidth / 2 - CarAssets.soundOn.getRegionWidth()
		* 2, frustrumheight / 2 - CarAssets.soundOn.getRegionHeight()
		* 2, CarAssets.soundOn.getRegionWidth(),
		CarAssets.soundOn.getRegionHeight());
	soundOffBtnRect.set(frustrumwidth / 2
		+ CarAssets.soundOff.getRegionWidth(), frustrumheight / 2
		- CarAssets.soundOff.getRegionHeight() * 2,
		CarAssets.soundOff.getRegionWidth(),
		CarAssets.soundOff.getRegionHeight());

	// Banner calls are skipped entirely when no resolver is registered.
	if (Resolver.myActionResolver != null) {
	    // Both calls get the same stored in-app flag: true shows the banner and sends position
	    // code 1, false hides it and sends 0.
	    if (prefLevel.getLevelInApp())

	    {
		Resolver.myActionResolver.showBannerAds(true);
		Resolver.myActionResolver.adjustBannerPos(true);
	    } else {
		Resolver.myActionResolver.showBannerAds(false);
		Resolver.myActionResolver.adjustBannerPos(false);
	    }

	}

    }

    public void render(float delta) {
	if (musicStateMain) {
	    helpUpdate();
	    helpDraw();

	} else {

	    // Runs every frame while the dialog is up, repeatedly pausing music and clearing the
	    // preference until a button sets musicStateMain back to true.
	    CarAssets.music.pause();
	    prefLevel.setMusic(false);
	    helpUpdateFalse();
	    helpDrawFalse();

	}

    }

    private void helpDrawFalse() {
	/* Remove Buffer */
	Gdx.gl.glClearColor(0, 0, 0, 1);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	camera.update();

	batch.setProjectionMatrix(camera.combined);
	batch.enableBlending();
	batch.begin();
	batch.draw(CarAssets.commonDialogBg, 0, 0);

	batch.draw(
		CarAssets.enableSoundText,
		frustrumwidth / 2 - CarAssets.enableSoundText.getRegionWidth()
			/ 2, frustrumheight / 2
			+ CarAssets.enableSoundText.getRegionHeight() / 2);
	batch.draw(CarAssets.soundOn, frustrumwidth / 2
		- CarAssets.soundOn.getRegionWidth() * 2, frustrumheight / 2
		- CarAssets.soundOn.getRegionHeight() * 2);
	batch.draw(CarAssets.soundOff, frustrumwidth / 2
		+ CarAssets.soundOff.getRegionWidth(), frustrumheight / 2
		- CarAssets.soundOff.getRegionHeight() * 2);

	batch.end();
    }

    private void helpUpdateFalse() {
	if (Gdx.input.isKeyPressed(Keys.BACK)) {
	    // CarMainMenu.time is a debounce shared with the menu: Back acts at most once every 400
	    // ms, so a held key does not fire each frame.
	    if (CarMainMenu.time < System.currentTimeMillis()) {
		CarMainMenu.time = System.currentTimeMillis() + 400;
		// Back in the dialog always returns to the help view. A stored true resumes music, while a
		// stored false stops it and still forces the flag to true.
		musicStateMain = prefLevel.getMusic();
		if (musicStateMain) {
		    CarAssets.music.play();
		} else {
		    CarAssets.music.stop();
		    musicStateMain = true;
		}
	    }
	}

	if (Gdx.input.justTouched()) {
	    // Converts the touch from screen pixels, which have a top-left origin, into camera units
	    // with a bottom-left origin, the space the button rectangles use.
	    camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
		    0));
	    // Either button stores the choice and returns to the help view on the next frame.
	    if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
		prefLevel.setMusic(true);
		CarAssets.music.play();
		musicStateMain = true;

	    } else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
		prefLevel.setMusic(false);
		CarAssets.music.pause();
		musicStateMain = true;
	    }

	}

    }

    private void helpDraw() {
	camera.update();

	Gdx.gl.glClearColor(1, 1, 1, 1);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	batch.setProjectionMatrix(camera.combined);
	batch.enableBlending();
	batch.begin();

	batch.draw(CarAssets.helpBGRegion, 0, 0);
	batch.end();
    }

    private void helpUpdate() {

	if (Gdx.input.isKeyPressed(Keys.BACK)) {
	    if (CarMainMenu.time < System.currentTimeMillis()) {
		CarMainMenu.time = System.currentTimeMillis() + 400;
		// A new CarMainMenu is built on each switch; this screen is released through hide().
		gameHelpObj.setScreen(new CarMainMenu(gameHelpObj, false));
	    }
	}

	if (Gdx.input.justTouched()) {

	    // Any touch anywhere moves on to car selection, with no hit test.
	    gameHelpObj.setScreen(new CarSelectionScreen(gameHelpObj));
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
	// helpDraw still runs once after helpUpdate switches, so release on the next frame.
	Gdx.app.postRunnable(this::dispose);
    }

    @Override
    public void pause() {

	// While an ad view is open, leaving the app neither switches to the dialog nor touches the
	// music.
	if (!CarMainMenu.adViewBool) {

	    musicStateMain = false;
	    prefLevel.setMusic(false);
	    CarAssets.music.pause();

	}

    }

    @Override
    public void resume() {
	// Clears the ad flag on return, so the next pause is handled as a normal one.
	if (CarMainMenu.adViewBool) {
	    CarMainMenu.adViewBool = false;
	}

	// A stored music-off preference keeps music paused and draws the dialog; otherwise the help
	// view is restored.
	if (!prefLevel.getMusic()) {
	    CarAssets.music.pause();
	    helpDrawFalse();
	} else {
	    musicStateMain = true;

	}

    }

    @Override
    public void dispose() {
	// Only the batch is owned here; the textures come from CarAssets.
	batch.dispose();
    }

}
