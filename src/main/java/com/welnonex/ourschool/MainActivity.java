/*
 * Main menu screen. Each entry's click either puts a new fragment into the R.id.container view of
 * this activity, or starts a separate activity. Fragment screens therefore stay inside
 * MainActivity, while the others are new activities on the back stack.
 */
package com.welnonex.ourschool;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnonex.ourschool.youtube.YoutubeUploadActivity;

/**
 * The launcher: one entry per screen. Fragments are shown in the container below the entries;
 * the other screens are activities of their own.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.leave).setOnClickListener(v -> show(new LeaveApplyFragment()));
        findViewById(R.id.apply_leave_staff).setOnClickListener(v -> open(LeaveApplyTeacherActivity.class));
        findViewById(R.id.leave_status).setOnClickListener(v -> show(new LSPrincipalFragment()));
        findViewById(R.id.fees_statement).setOnClickListener(v -> show(new FeesStatementFragment()));
        findViewById(R.id.time_table).setOnClickListener(v -> show(new TimeTableFragment()));
        findViewById(R.id.upload_video).setOnClickListener(v -> open(YoutubeUploadActivity.class));
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container held, so only the last tapped screen is
        // shown. commit is asynchronous and takes effect on a later main-looper pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void open(Class<?> screen) {
        // The intent is explicit and carries no extras.
        startActivity(new Intent(this, screen));
    }
}
