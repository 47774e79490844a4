package com.beltafen.moto.rider;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class Car {

	public float car_Height;
	public float car_HeightVert;
	public float car_width;
	public float car_X;
	public float car_Y;

	float deviceAccelaration;
	PrefrencesLevel prefLevel;

	public Rectangle carRectObj;

	public Car() {

		// Region pixels divided by 64 give world units; a 128 px tall region gives 2.0. Width is
		// further divided by 1.5, so 96 px gives 1.0.
		car_Height = CarAssets.carRegion1.getRegionHeight() / 64.0f;
		car_HeightVert = (CarAssets.carRegion1.getRegionHeight() / 64.0f);
		car_width = CarAssets.carRegion1.getRegionWidth() / 64.0f / 1.5f;
		// Centres the car on x = 5.3125; with width 1.0 it starts at 4.8125.
		car_X = 5.3125f - car_width / 2;

		car_Y = 2.0f;
		prefLevel = new PrefrencesLevel();

		carRectObj = new Rectangle(car_X, car_Y, car_width, car_HeightVert);

	}

	/**
	 * Updates car along with the car collision rectangle. The car moves in
	 * horizondal axis and is clamped according to the background theme
	 */
	public void update(float delta, float carSpeed) {
		/*
		 * If there is no collision then car will move and collision Rectangle
		 * will be ajusted with the car position When collision occurs then car
		 * will move slowly and collision rectangle will be ajusted with the car
		 */
		if (CarWorld.collisionTimeSlow < System.currentTimeMillis()) {
			car_Y += carSpeed;

			/*
			 * Determine gdx runs in android or in desktop If run in android
			 * controlla car via accelerometer and move car accordingly If in
			 * destop then move car on arrow key presse events
			 */
			if (Gdx.app.getType() == Application.ApplicationType.Android) {
				deviceAccelaration = Gdx.input.getAccelerometerX();
				if (deviceAccelaration > 2.0f || deviceAccelaration < -2.0f) {
					// Readings within 2.0 of level leave the car be. Positive accelerometer X moves
					// the car left: a reading of 3.0 at delta 0.016 moves it 0.096 units.
					car_X -= deviceAccelaration * 2.0f * delta;
				}
			} else {
				if (Gdx.input.isKeyPressed(Keys.LEFT)) {
					car_X -= 10f * delta;
				}

				if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
					car_X += 10f * delta;
				}
			}

			/*
			 * Car clamped according to theme
			 */
			switch (CarWorld.currentTheme) {
			// Each theme has its own road edges; a theme outside 1–4 leaves car_X unclamped.
			case 1:
				car_X = MathUtils.clamp(car_X, 1.65f, 8F);
				break;
			case 2:
				car_X = MathUtils.clamp(car_X, 1.7f, 7.8F);
				break;
			case 3:
				car_X = MathUtils.clamp(car_X, 2.6f, 7.2F);
				break;
			case 4:
				car_X = MathUtils.clamp(car_X, 2.8f, 7.1F);
				break;
			}

			// The rectangle is set after clamping so collisions use the clamped position.
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);
		} else {
			// During the slowdown the car drifts back at a quarter of carSpeed and steering is
			// ignored.
			car_Y -= carSpeed / 4f;
			carRectObj.set(car_X, car_Y, car_width, car_HeightVert);
		}
	}

}
