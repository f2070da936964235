/*
 * Declares a broadcast receiver whose onReceive ignores every broadcast it gets.
 */
package com.dortator.protection.telas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
