package com.sellavel.gfnameringtone;

import android.app.Activity;

/**
 * Home screen that the start screen's back key returns to.
 */
public class MainActivity extends Activity {
}
