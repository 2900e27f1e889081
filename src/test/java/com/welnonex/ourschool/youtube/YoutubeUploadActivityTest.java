/*
 * Drives the video upload activity under Robolectric and checks the intent it hands to
 * UploadService. Setup starts the API server, logs in as principal, adds one account, builds the
 * activity and settles, then answers the picker the activity opened with that account. Tests fill
 * in the subject and message, choose a recipient type and a class or section through spinners,
 * tick rows in the names dialog and press the update button, then read the started service intent.
 * Other tests cover the validation toasts, a name list that arrives late, and the authorization
 * broadcast after a pause and resume.
 */
package com.welnonex.ourschool.youtube;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnonex.ourschool.R;
import com.welnonex.ourschool.launch.Host;
import com.welnonex.ourschool.stubs.PlayServicesSignIn;
import com.welnonex.ourschool.stubs.SchoolApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload screen: what it hands UploadService for the recipients picked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesSignIn.Availability.class, PlayServicesSignIn.AuthUtil.class})
public class YoutubeUploadActivityTest {
    private static final String ACCOUNT = "principal@school.test";
    private static final Uri VIDEO = Uri.parse("file:///sdcard/DCIM/assembly.mp4");
    private SchoolApiServer api;
    private ActivityController<YoutubeUploadActivity> controller;
    private YoutubeUploadActivity screen;

    @Before
    public void openScreen() throws Exception {
        api = Host.startSchoolApi();
        Host.login(RuntimeEnvironment.getApplication(), "principal");
        PlayServicesSignIn.addAccount(RuntimeEnvironment.getApplication(), ACCOUNT);
        controller = Robolectric.buildActivity(YoutubeUploadActivity.class).setup();
        screen = controller.get();
        Host.settle();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The activity started for a result during setup is answered with RESULT_OK and ACCOUNT
        // under KEY_ACCOUNT_NAME, so every test begins with that account chosen.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void studentsPickedInClassAndSectionGoToTheService() throws Exception {
        pickVideo();
        type(R.id.subject, "Annual day");
        type(R.id.message, "Dance rehearsal");
        // Type position 4 with class 1 and section 1 lists that class's students; ticking rows 2
        // and 3 shows both names, joined by ", ", in the names spinner.
        choose(R.id.type_spinner, 4);
        choose(R.id.class_spinner, 1);
        choose(R.id.section_spinner, 1);
        tick(2, 3);
        assertEquals("Priya Sharma, Mohammed Irfan", screen.individualSpinner.getSelectedItem());

        // One press of update must toast, finish the screen and start UploadService with the video
        // uri, the account, both texts and every id extra.
        Intent upload = upload();
        assertEquals("YouTube Video upload started", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(VIDEO, upload.getData());
        assertEquals(ACCOUNT, upload.getStringExtra(YoutubeUploadActivity.ACCOUNT_KEY));
        assertEquals("Annual day", upload.getStringExtra(YoutubeUploadActivity.OC_TITLE));
        assertEquals("Dance rehearsal", upload.getStringExtra(YoutubeUploadActivity.OC_DESCRIPTION));
        assertEquals("1", upload.getStringExtra("classId"));
        assertEquals("1", upload.getStringExtra("sectionId"));
        assertEquals("1", upload.getStringExtra("userType"));
        assertEquals("102,103", upload.getStringExtra("userId"));
        assertEquals("1", upload.getStringExtra("loginId"));
        assertEquals("2026-2027", upload.getStringExtra("academicYear"));
    }

    @Test
    public void missingSubjectMessageOrVideoStartsNothing() {
        // Each press checks one field in turn: subject, then message, then video. Filling the
        // missing field moves the toast on to the next check, and no press starts the service or
        // finishes the screen.
        screen.findViewById(R.id.update).performClick();
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        type(R.id.subject, "Annual day");
        screen.findViewById(R.id.update).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        type(R.id.message, "Dance rehearsal");
        screen.findViewById(R.id.update).performClick();
        assertEquals("Please select or record video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedService());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void teachingStaffWithAllTickedGoesToEveryTeacher() throws Exception {
        pickVideo();
        type(R.id.subject, "Staff meeting");
        type(R.id.message, "Agenda");
        // Ticks row 1, then row 0, after which the spinner reads "All". With no class or section
        // chosen, both are sent as "-1".
        choose(R.id.type_spinner, 1);
        tick(1, 0);
        assertEquals("All", screen.individualSpinner.getSelectedItem());

        Intent upload = upload();
        assertEquals("2", upload.getStringExtra("userType"));
        assertEquals("0", upload.getStringExtra("userId"));
        assertEquals("-1", upload.getStringExtra("classId"));
        assertEquals("-1", upload.getStringExtra("sectionId"));
    }

    @Test
    public void groupPicksSendTheGroupIds() throws Exception {
        pickVideo();
        type(R.id.subject, "Sports day");
        type(R.id.message, "Kit list");
        // Type position 3 lists groups; ticking rows 2 and 3 must send user type "4" with ids
        // "2,3".
        choose(R.id.type_spinner, 3);
        tick(2, 3);

        Intent upload = upload();
        assertEquals("4", upload.getStringExtra("userType"));
        assertEquals("2,3", upload.getStringExtra("userId"));
    }

    @Test
    public void aNameListArrivingForATypeNoLongerPickedIsDropped() throws Exception {
        // Both type changes happen while the test holds the server object's monitor, so any reply
        // that needs that monitor waits until the block ends. After settle, the dialog must hold a
        // single entry, showing that the type-1 list was dropped.
        synchronized (api) {
            choose(R.id.type_spinner, 1);
            choose(R.id.type_spinner, 4);
        }
        Host.settle();

        screen.individualSpinner.performClick();
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void anAuthorizationRequestOpensItsScreenOnceAfterAnotherResume() {
        // sendBroadcastSync delivers on the test thread after the pause and resume. The second
        // getNextStartedActivityForResult returning null proves the carried intent was started
        // only once.
        controller.pause().resume();
        LocalBroadcastManager.getInstance(screen).sendBroadcastSync(
                new Intent(YoutubeUploadActivity.REQUEST_AUTHORIZATION_INTENT).putExtra(
                        YoutubeUploadActivity.REQUEST_AUTHORIZATION_INTENT_PARAM, new Intent("consent")));

        ShadowActivity shadow = shadowOf(screen);
        assertEquals("consent", shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    private void pickVideo() {
        // The gallery button must start an ACTION_PICK for a result; answering with VIDEO as the
        // data selects that video.
        screen.findViewById(R.id.gallery).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(VIDEO));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void choose(int spinnerId, int position) throws Exception {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        Host.settle();
    }

    /** Ticks these rows of the names list, in this order, and closes it. */
    private void tick(int... rows) {
        screen.individualSpinner.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        for (int row : rows) {
            // Passes the row as both the position and the id, with no view.
            list.getListView().performItemClick(null, row, row);
        }
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so the spinner text is set
        // before the caller reads it.
        shadowOf(getMainLooper()).idle();
    }

    private Intent upload() {
        screen.findViewById(R.id.update).performClick();
        // Takes the next started service intent, or null if the press started none.
        return shadowOf(screen).getNextStartedService();
    }
}
