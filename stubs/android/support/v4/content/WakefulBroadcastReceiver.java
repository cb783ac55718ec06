// Stand-in for the support library's WakefulBroadcastReceiver, which no served version holds:
// starts a service under a partial wake lock that is released when the service completes the intent.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_ID = "android.support.v4.content.wakelockid";
    private static final HashMap<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<>();
    private static int nextId = 1;

    public static synchronized void startWakefulService(Context context, Intent intent) {
        PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful:" + nextId);
        // This lock is held with no timeout, unlike the support library, which acquires it for
        // sixty seconds.
        wakeLock.acquire();
        wakeLocks.put(nextId, wakeLock);
        context.startService(intent.putExtra(EXTRA_ID, nextId++));
    }

    public static synchronized void completeWakefulIntent(Intent intent) {
        PowerManager.WakeLock wakeLock = wakeLocks.remove(intent.getIntExtra(EXTRA_ID, 0));
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
