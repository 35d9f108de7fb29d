/*
 * Stand-in for the ad service's client, which no package registry serves. No ad is ever ready,
 * so the screens never show one.
 */
package com.dexati.adclient;

import android.content.Context;

public class AdMobManager {

	public static boolean isReady(Context context) {
		return false;
	}

	public static void show() {
	}
}
