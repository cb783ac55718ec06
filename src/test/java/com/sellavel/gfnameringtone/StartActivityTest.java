/*
 * Robolectric tests of the start screen, opened from the launcher intent that the package manager
 * resolves. Each test presses a button or the back key, or feeds in a result, then reads the
 * shadow's queue of started activities or its result code. The Start button must open Ring_Act. My
 * Album must ask for storage read access before it opens List_Activity. Back must reopen
 * MainActivity in a cleared task and finish. A request-code-20 result sets RESULT_OK only when it
 * carries ToHome true.
 */
package com.sellavel.gfnameringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the screen that the manifest's launcher entry names. */
    private StartActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sellavel.gfnameringtone");
        // Fails unless the manifest's launcher entry names StartActivity; setup() then takes the
        // screen through create, start and resume so its buttons exist.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensStartScreenAndStartOpensRingtoneMaker() {
        StartActivity activity = launch();
        activity.findViewById(R.id.start).performClick();
        assertEquals(Ring_Act.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumOpensListOnlyWithStorageReadAccess() {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnMyAlbum).performClick();
        // Without the grant, the click starts only the system permission request, and the empty
        // queue checked next shows that List_Activity was not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btnMyAlbum).performClick();
        assertEquals(List_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensMainActivityAsOnlyScreen() {
        StartActivity activity = launch();
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Exact equality: the flags must be these two and no others, so MainActivity replaces the
        // whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(started.getBooleanExtra("ToHome", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finalSaveResultReportsOkOnlyWhenGoingHome() {
        StartActivity activity = launch();
        activity.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("ToHome", false));
        // With ToHome false, the activity keeps the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        activity.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("ToHome", true));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
