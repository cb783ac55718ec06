// Stand-in for the ad SDK's AdSettings (ad services are not rebuilt here): keeps the test device
// hashes that it is given, and nothing else.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
