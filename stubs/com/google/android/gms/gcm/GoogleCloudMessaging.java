// Stand-in for the push service's client (not served): reads a push intent's message type.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        // This returns a new object on each call; the library returns one shared instance.
        return new GoogleCloudMessaging();
    }

    /** The push's message_type extra; a plain message ("gcm") carries none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
