/*
 * Turns push messages handed over by the GCM broadcast receiver into a custom notification that
 * opens a link when tapped. onHandleIntent runs on the IntentService worker thread and passes
 * non-empty extras to handleMessage, then releases the wake lock taken by GcmBroadcastReceiver.
 * handleMessage needs play_link, icon and app_name, downloads the icon through getBitmapFromURL,
 * fills a RemoteViews layout with the image, name and message, and posts it with a view intent for
 * the link.
 */
package com.sellavel.gfnameringtone.gcm_notification;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.sellavel.gfnameringtone.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GCMNotificationIntentService extends IntentService {

	public static int NOTIFICATION_ID = 1;
	public static int REQUESTCODE = 111222;
	private NotificationManager notificationManager;
	NotificationCompat.Builder builder;
	private NotificationManager mNotificationManager;
	public static final String TAG = "GCMIntentService";

	public GCMNotificationIntentService() {
		super("GcmIntentService");
	}

	@SuppressLint("LongLogTag")
	@Override
	protected void onHandleIntent(Intent intent) {

		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		gcm.getMessageType(intent);

		// Messages without extras are skipped, but the wake lock below is still released.
		if (!extras.isEmpty()) {

			handleMessage(
					getApplicationContext(),
					extras);

			Log.i(TAG, "Received: " + extras.toString());
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void handleMessage(Context mContext, Bundle data) {
		Log.i("vv", "handleMessage:  DEVICE_ID"+data);

		// A notification is built only when play_link, icon and app_name are all present; message
		// is optional here.
		if(data.getString("play_link") != null &&
				data.getString("icon") != null &&
				data.getString("app_name") != null) {
			RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);

			try {
				Log.v("TAG_IMAGE", "" +data.getString("message"));
				Log.v("TAG_IMAGE", "" +data.getString("icon"));
				Log.v("TAG_IMAGE", "" +data.getString("play_link"));
				Log.v("TAG_IMAGE", "" +data.getString("app_name"));
				String image_icon = data.getString("icon");
				String app_name = data.getString("app_name");
				String msg = data.getString("message");

				// A blocking download is acceptable because onHandleIntent runs off the main
				// thread; a failed download yields a null bitmap.
				Bitmap bitmap = getBitmapFromURL(image_icon);

				remoteViews.setImageViewBitmap(R.id.imagenotileft, bitmap);
				remoteViews.setImageViewResource(R.id.imagenotiright, R.drawable.download);
				remoteViews.setTextViewText(R.id.title, app_name);
				remoteViews.setTextViewText(R.id.text, msg);

				String url = data.getString("play_link");

				Intent gotoIntent = new Intent(Intent.ACTION_VIEW);
				gotoIntent.setData(Uri.parse(url));

				// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
				// refreshes its extras instead of creating another.
				PendingIntent pIntent = PendingIntent.getActivity(this, 0, gotoIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.notification_icon)
						.setTicker(app_name)
						.setAutoCancel(true)
						.setContentIntent(pIntent)
						.setContent(remoteViews);

				NotificationManager notificationmanager =
						(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

				// The fixed id 0 means each new message replaces the previous notification rather
				// than stacking beside it.
				notificationmanager.notify(0, builder.build());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns null when the URL is malformed or any I/O fails, since MalformedURLException is an
	 * IOException, and also when the response cannot be decoded as an image.
	 */
	public Bitmap getBitmapFromURL(String strURL) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(strURL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			// The first decode is discarded; the returned bitmap comes from a second connection.
			BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
			connection = (HttpURLConnection) url.openConnection();
			input = connection.getInputStream();
			bitmap =	BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			Log.i("vv", "getBitmapFromURL: "+e);
			e.printStackTrace();

		}

		return bitmap;
	}
}
