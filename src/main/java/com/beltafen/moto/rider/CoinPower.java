/*
 * Holds a coin's collision rectangle in world units, using the region's pixel size divided by 64.
 * updateCoin moves the rectangle to a new position. The constructor's x and y are kept apart from
 * coinX and coinY, which the rectangle uses.
 */
package com.beltafen.moto.rider;

import com.badlogic.gdx.math.Rectangle;

public class CoinPower {
	float x = 0, y = 0;
	float coinX;
	float coinY;
	Rectangle coinRectangle;
	float coinWidth;
	float coinHeight;

	public CoinPower(float x, float y) {
		coinRectangle = new Rectangle();
		this.x = x;
		this.y = y;
		coinWidth = CarAssets.coinRegion.getRegionWidth() / 64f;
		coinHeight = CarAssets.coinRegion.getRegionHeight() / 64f;
	}

	public void updateCoin(float x, float y) {
		coinX = x;
		coinY = y;
		coinRectangle.set(coinX, coinY, coinWidth, coinHeight);
	}
}
