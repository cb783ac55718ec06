/*
 * Robolectric tests of the push path: a broadcast shaped like a GCM delivery reaches
 * GcmBroadcastReceiver, which starts GCMNotificationIntentService under a wake lock, and the test
 * then runs the service by hand on that same intent. The notification icon is fetched over HTTP
 * from a local server that serves the app's own drawable; the server is set up before each test
 * and stopped after it. The tests check the posted notification's ticker, layout text and tap
 * target, check that a push with no icon posts nothing, and check the URL-to-bitmap helper.
 */
package com.sellavel.gfnameringtone.gcm_notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellavel.gfnameringtone.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class GCMNotificationIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String iconUrl;

    @Before
    public void serveIcon() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/download.png"));
        // Port 0 lets the system pick a free port on loopback, so iconUrl is built from the port
        // that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        iconUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Broadcasts the push as GCM does, runs the service on the intent that the receiver started. */
    private ShadowNotificationManager push(Intent push) {
        // The receiver's manifest filter must match this action and the package-name category for
        // the broadcast to reach it.
        app.sendBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()));
        shadowOf(app.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // onHandleIntent is called directly and synchronously. The intent still holds the wake
        // lock id extra that startWakefulService added, so the released lock asserted next shows
        // that the service completed the wakeful intent.
        Robolectric.buildService(GCMNotificationIntentService.class, started).create().get().onHandleIntent(started);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @Test
    public void pushPostsNotificationThatOpensPlayLink() {
        Notification notification = push(new Intent().putExtra("play_link", "https://example.com/app")
                .putExtra("icon", iconUrl).putExtra("app_name", "Ringtone").putExtra("message", "Try it"))
                .getNotification(0);
        assertEquals("Ringtone", notification.tickerText.toString());
        // contentView is a RemoteViews, so it is inflated to read the title and text that the
        // service set.
        View content = notification.contentView.apply(app, null);
        assertEquals("Ringtone", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Try it", ((TextView) content.findViewById(R.id.text)).getText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/app", open.getDataString());
    }

    @Test
    public void pushWithoutIconPostsNothing() {
        assertEquals(0, push(new Intent().putExtra("play_link", "https://example.com/app")
                .putExtra("app_name", "Ringtone")).size());
    }

    @Test
    public void iconIsDecodedFromItsUrlOrNullWhenMalformed() {
        GCMNotificationIntentService service = new GCMNotificationIntentService();
        assertEquals(48, service.getBitmapFromURL(iconUrl).getWidth());
        // A malformed URL yields null instead of an exception.
        assertNull(service.getBitmapFromURL("not a url"));
    }
}
