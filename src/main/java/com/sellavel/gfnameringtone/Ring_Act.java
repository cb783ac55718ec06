package com.sellavel.gfnameringtone;

import android.app.Activity;

/**
 * Ringtone maker screen, opened by the start screen's Start button.
 */
public class Ring_Act extends Activity {
}
