package com.beltafen.moto.rider;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

/**
 * The ride on road theme currentTheme. World units are pixels / 64: the view is 10.625 wide and
 * 16 high, and follows the car up the road. Coins that the car touches are counted; traffic that
 * it hits slows it for a second.
 */
public class CarWorld extends ScreenAdapter {
	/** The road theme, 1 to 4, that the selection screen chose. */
	public static int currentTheme;
	/** Until this time Car.update lets the car drift back instead of riding on. */
	public static long collisionTimeSlow;
	/** World units a second: the car's, and half of it the traffic's. */
	static final float SPEED = 8f;
	private Game game;
	private OrthographicCamera camera = new OrthographicCamera(10.625f, 16);
	private Matrix4 hudMatrix = new Matrix4().setToOrtho2D(0, 0, 680, 1024);
	private SpriteBatch batch = new SpriteBatch();
	private BitmapFont font = new BitmapFont();
	Car car = new Car();
	CoinPower[] coins = new CoinPower[3];
	Rectangle[] traffic = new Rectangle[2];
	int coinCount;

	public CarWorld(Game game) {
		this.game = game;
		collisionTimeSlow = 0;
		font.getData().setScale(3);
		camera.position.x = 5.3125f;
		for (int i = 0; i < coins.length; i++) {
			coins[i] = new CoinPower(0, 0);
			placeAhead(coins[i]);
		}
		for (int i = 0; i < traffic.length; i++) {
			traffic[i] = new Rectangle(0, 0, car.car_width, car.car_Height);
			placeAhead(traffic[i]);
		}
	}

	// x from 2.8 to 7.1: inside the range that every theme's clamp in Car.update gives car_X.
	private void placeAhead(CoinPower coin) {
		coin.x = MathUtils.random(2.8f, 7.1f);
		coin.y = car.car_Y + MathUtils.random(8f, 24f);
		coin.updateCoin(coin.x, coin.y);
	}

	private void placeAhead(Rectangle vehicle) {
		vehicle.setPosition(MathUtils.random(2.8f, 7.1f), car.car_Y + MathUtils.random(12f, 28f));
	}

	@Override
	public void render(float delta) {
		if (CarMainMenu.backPressed()) {
			game.setScreen(new CarMainMenu(game, false));
			return;
		}
		car.update(delta, SPEED * delta);
		camera.position.y = car.car_Y + 5;
		// What the car has passed by 6 units is out of view below: it comes again ahead.
		for (CoinPower coin : coins) {
			coin.updateCoin(coin.x, coin.y);
			if (coin.coinRectangle.overlaps(car.carRectObj)) {
				coinCount++;
				placeAhead(coin);
			} else if (coin.y < car.car_Y - 6) {
				placeAhead(coin);
			}
		}
		for (Rectangle vehicle : traffic) {
			vehicle.y += SPEED / 2 * delta;
			if (vehicle.overlaps(car.carRectObj)) {
				collisionTimeSlow = System.currentTimeMillis() + 1000;
			} else if (vehicle.y < car.car_Y - 6) {
				placeAhead(vehicle);
			}
		}
		draw();
	}

	private void draw() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The road image is one view high: two of them cover the view wherever it is.
		TextureRegion road = CarAssets.roadRegion[currentTheme - 1];
		float roadY = MathUtils.floor((camera.position.y - 8) / 16) * 16;
		batch.draw(road, 0, roadY, 10.625f, 16);
		batch.draw(road, 0, roadY + 16, 10.625f, 16);
		for (CoinPower coin : coins) {
			batch.draw(CarAssets.coinRegion, coin.coinX, coin.coinY, coin.coinWidth, coin.coinHeight);
		}
		for (Rectangle vehicle : traffic) {
			batch.draw(CarAssets.trafficRegion, vehicle.x, vehicle.y, vehicle.width, vehicle.height);
		}
		batch.draw(CarAssets.carRegion1, car.car_X, car.car_Y, car.car_width, car.car_Height);
		batch.setProjectionMatrix(hudMatrix);
		font.draw(batch, "Coins: " + coinCount, 20, 1000);
		batch.end();
	}

	@Override
	public void hide() {
		batch.dispose();
		font.dispose();
	}
}
