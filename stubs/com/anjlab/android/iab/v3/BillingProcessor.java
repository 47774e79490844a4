/*
 * Stand-in for the in-app billing library's BillingProcessor: no store reaches this machine, so
 * nothing is paid or owned and a purchase fails, unless a test has called setPurchased.
 */
package com.anjlab.android.iab.v3;

import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.content.Context;

public class BillingProcessor {
	/** The store's answer when it cannot sell the item. */
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	private static final Set<String> purchased = new HashSet<>();
	private final IBillingHandler handler;

	public interface IBillingHandler {
		void onProductPurchased(String productId, TransactionDetails details);

		void onBillingError(int errorCode, Throwable error);
	}

	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		this.handler = handler;
	}

	/** For tests only: the store now counts productId as paid. */
	public static void setPurchased(String productId) {
		purchased.add(productId);
	}

	public boolean purchase(Activity activity, String productId) {
		if (!purchased.contains(productId)) {
			handler.onBillingError(BILLING_RESPONSE_RESULT_ERROR, null);
			return false;
		}
		handler.onProductPurchased(productId, new TransactionDetails());
		return true;
	}

	public boolean isPurchased(String productId) {
		return purchased.contains(productId);
	}
}
