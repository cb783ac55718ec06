/*
 * Holds string constants named for GCM registration state and the device token.
 */
package com.sellavel.gfnameringtone.gcm_notification;

public class QuickstartPreferences {

	public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
	public static final String REGISTRATION_COMPLETE = "registrationComplete";
	public static final String DEVICE_TOKEN ="device_token";
}
