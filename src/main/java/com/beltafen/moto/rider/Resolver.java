package com.beltafen.moto.rider;

/**
 * The platform's ActionResolver: set by the Android activity, null on the desktop.
 */
public class Resolver {
	public static ActionResolver myActionResolver;
}
