/*
 * Entry screen that routes the user: the start image opens Ring_Act, and the album image opens
 * List_Activity once storage read access is available. On Android 6.0 and later the permission is
 * checked at tap time and requested if missing, and that tap does not open the list. Back launches
 * MainActivity as the root of a new task and closes this screen.
 */
package com.sellavel.gfnameringtone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.AdSettings;

public class StartActivity extends Activity {
private  int MY_REQUEST_CODE = 5;
    ImageView start;

    private static final int FINAL_SAVE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        AdSettings.addTestDevice("36b35fce33f0ba21fddb5512804d43b5");

        start = findViewById(R.id.start);
        final ImageView btnAlbum = findViewById(R.id.btnMyAlbum);

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(StartActivity.this, Ring_Act.class);
                startActivity(i);
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Runtime permissions exist only from API 23, so older devices rely on the
                // install-time grant and open the list directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {  if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent i = new Intent(StartActivity.this, List_Activity.class);
                        startActivity(i);
                } else {
                    // The user's answer arrives asynchronously, so the list is not opened on this
                    // tap.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                }
                }
                    else {
                    Intent i = new Intent(StartActivity.this, List_Activity.class);
                    startActivity(i);
                }


            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Only FINAL_SAVE results are handled; a true ToHome extra sets RESULT_OK with an
            // empty intent for whoever started this activity.
            case FINAL_SAVE:
                Bundle bundle = data.getExtras();
                boolean isHome = bundle.getBoolean("ToHome");
                if(isHome){
                    Intent intent = new Intent();

                    setResult(RESULT_OK, intent);

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent(StartActivity.this, MainActivity.class);
        // Clearing the task makes MainActivity the only activity of a new task, and finish() also
        // removes this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("ToHome", true);
        startActivity(i);
        finish();
    }


}
