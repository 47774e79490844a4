/*
 * Runs the real StartGame in an LWJGL3 window and walks it through a list of steps, one step check
 * per frame. Each frame swaps Gdx.input for a proxy that reports only the keys and touch a step
 * set. Those inputs are cleared before the step runs, so they last one frame. A step that returns
 * false is tried again on the next frame, which lets checks such as onMenu wait for a screen
 * change. play fails if 30 seconds pass before every step is done.
 */
package com.beltafen.moto.rider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Runs the real StartGame in a desktop window (under Xvfb) and steps it: each frame first runs the
 * current step, which may press keys or touch for that frame, then the game renders.
 */
public class GameTest {
	/** A step: true when it is done, so that the next one runs on the next frame. */
	interface Step {
		boolean run();
	}

	/**
	 * Shared by the steps and the input proxy: keys and touch hold only the current frame's input.
	 */
	static StartGame game;
	static CarWorld world;
	static Set<Integer> keys = new HashSet<>();
	static int[] touch;

	static void play(Step... steps) {
		// This is a one-element array so the anonymous ApplicationAdapter can count finished
		// steps.
		int[] done = { 0 };
		long end = System.currentTimeMillis() + 30000;
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(680, 1024);
		// Preferences such as the music setting are written under target/prefs/.
		config.setPreferencesConfig("target/prefs/", FileType.Local);
		game = new StartGame();
		new Lwjgl3Application(new ApplicationAdapter() {
			@Override
			public void create() {
				game.create();
			}

			@Override
			public void render() {
				Input window = Gdx.input;
				// The proxy is rebuilt each frame around the window's real input. Key presses and
				// touches come from the test's fields; every other call goes to the window's
				// input.
				Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
						(proxy, method, args) -> switch (method.getName()) {
						case "isKeyPressed" -> keys.contains(args[0]);
						case "justTouched" -> touch != null;
						case "getX" -> touch[0];
						case "getY" -> touch[1];
						default -> method.invoke(window, args);
						});
				// Clearing happens before the step runs, so the step's own input reaches
				// game.render below and nothing earlier does.
				keys.clear();
				touch = null;
				// Exits once all steps are done or the time is up; the assertion after the window
				// closes tells the two cases apart.
				if (done[0] == steps.length || System.currentTimeMillis() > end) {
					Gdx.app.exit();
					return;
				}
				if (steps[done[0]].run()) {
					done[0]++;
				}
				// The game renders every frame, whether or not the step finished.
				game.render();
			}
		}, config);
		// The Lwjgl3Application constructor returns only after the window loop ends, so done holds
		// the final count here.
		assertEquals("steps done", steps.length, done[0]);
	}

	/** A touch at x, y of the screens' 680 x 1024 view, y up. */
	static boolean tap(float x, float y) {
		// Example: in the 680 x 1024 window, tap(340, 620) becomes pixel (340, 404), with y
		// flipped from up to down. A window of another size is scaled to match.
		touch = new int[] { (int) (x * Gdx.graphics.getWidth() / 680),
				(int) ((1024 - y) * Gdx.graphics.getHeight() / 1024) };
		return true;
	}

	static boolean back() {
		// Resetting CarMainMenu.time lets BACK count at once, without waiting out the guard from
		// an earlier press.
		CarMainMenu.time = 0;
		// Set.add returns true for a new key, so the step finishes in the frame it presses BACK.
		return keys.add(Keys.BACK);
	}

	static final Step onMenu = () -> game.getScreen() instanceof CarMainMenu;
	static final Step onHelp = () -> game.getScreen() instanceof CarHelpScreen;
	static final Step onSelection = () -> game.getScreen() instanceof CarSelectionScreen;

	@Test
	public void splashGivesWayToMenuWhoseTouchOpensHelp() {
		play(() -> game.getScreen() instanceof CompanyScreen, onMenu, () -> tap(340, 620), onHelp);
	}

	@Test
	public void helpTouchOpensSelectionAndBackTheMenu() {
		play(onMenu, () -> tap(340, 620), onHelp, GameTest::back, onMenu, () -> tap(340, 620), onHelp,
				() -> tap(340, 500), onSelection, GameTest::back, onMenu);
	}

	@Test
	public void pauseOnHelpShowsSoundDialogWhoseOffButtonStoresMusicOff() {
		play(onMenu, () -> tap(340, 620), onHelp, () -> {
			game.pause();
			// The step counts as done only once pause has cleared CarHelpScreen.musicStateMain.
			return !CarHelpScreen.musicStateMain;
		}, () -> tap(340 + CarAssets.soundOff.getRegionWidth() * 1.5f, 512 - CarAssets.soundOff.getRegionHeight() * 1.5f),
				() -> CarHelpScreen.musicStateMain && !new PrefrencesLevel().getMusic());
	}

	@Test
	public void withResolverMenuBackShowsExitAdAndHelpShowsBanner() {
		List<String> calls = new ArrayList<>();
		Resolver.myActionResolver = (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
				new Class<?>[] { ActionResolver.class },
				(proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)) ? null : null);
		try {
			play(onMenu, GameTest::back, () -> tap(340, 620), onHelp);
		} finally {
			// The resolver is reset in finally, so later tests run without one, as the desktop
			// does.
			Resolver.myActionResolver = null;
		}
		// Order matters: BACK on the menu asks for the exit ad, then the help screen asks for the
		// banner and its left position.
		assertEquals(List.of("showAdmobInterestialOnExit[true]", "showBannerAds[true]", "adjustBannerPos[true]"), calls);
	}

	@Test
	public void themeStartsRideWhereCarSteersCollectsCoinsAndSlowsOnTraffic() {
		float[] carY = new float[1];
		// (480, 660) falls inside theme 2's button, which spans x 380 to 580 and y 560 to 760.
		play(onMenu, () -> tap(340, 620), onHelp, () -> tap(340, 500), onSelection, () -> tap(480, 660), () -> {
			world = (CarWorld) game.getScreen();
			// Only what the steps place below is in reach of the car.
			for (CoinPower coin : world.coins) {
				coin.y += 1000;
			}
			for (com.badlogic.gdx.math.Rectangle vehicle : world.traffic) {
				vehicle.y += 1000;
			}
			return CarWorld.currentTheme == 2;
		}, () -> keys.add(Keys.RIGHT) && world.car.car_X == 7.8f, () -> {
			world.coins[0].x = world.car.car_X;
			world.coins[0].y = world.car.car_Y;
			return true;
		}, () -> world.coinCount == 1 && world.coins[0].y > world.car.car_Y, () -> {
			world.traffic[0].setPosition(world.car.car_X, world.car.car_Y);
			return true;
		}, () -> {
			// carY records the position at the hit; the last step waits for the car to drift below
			// it.
			carY[0] = world.car.car_Y;
			return CarWorld.collisionTimeSlow > System.currentTimeMillis();
		}, () -> world.car.car_Y < carY[0]);
	}
}
