package com.sellavel.gfnameringtone.gcm_notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM pushes and hands each one on to GCMNotificationIntentService under a wake lock,
 * which the service releases when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// setClass retargets the received intent itself, so the service still gets every extra of
		// the push.
		startWakefulService(context, intent.setClass(context, GCMNotificationIntentService.class));
	}
}
