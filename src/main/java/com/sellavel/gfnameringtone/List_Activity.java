package com.sellavel.gfnameringtone;

import android.app.Activity;

/**
 * Saved album list, opened by the start screen's My Album button.
 */
public class List_Activity extends Activity {
}
