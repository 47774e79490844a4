/*
 * Stand-in for Google Play services' API client: GameHelper hands it to the Games calls.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
