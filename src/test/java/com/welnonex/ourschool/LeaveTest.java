/*
 * Each test starts its own school API stub, may add rows to its tables, then logs in as one user
 * type and builds MainActivity through start. The helpers open a screen from an entry and settle,
 * read list rows and count labels, fill and submit a leave form from the intent the last tap
 * started, and pick a Students or Staff page with a date range. Assertions read both the screens
 * and the stub's tables, so a test can check what the app showed and what reached the server.
 */
package com.welnonex.ourschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welnonex.ourschool.launch.Host;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.stubs.SchoolApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The student's leave list and form, the staff form, and the principal's leave status,
 * through MainActivity against the school API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Tests edit its tables through api.table, and later requests see those edits.
     */
    private SchoolApiServer api;
    private ActivityController<MainActivity> main;

    @Before
    public void startApi() throws Exception {
        api = Host.startSchoolApi();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Login precedes building so MainActivity starts as that user type; a second call replaces
     * main with a new activity.
     */
    private void start(String userType) {
        Host.login(RuntimeEnvironment.getApplication(), userType);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps a MainActivity entry and returns the screen it shows in the container. */
    private View open(int entry) {
        main.get().findViewById(entry).performClick();
        Host.settle();
        // Throws NullPointerException if the tap left no fragment in the container.
        return main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String counts(View screen) {
        // Joins the three labels, as in "Applied : 1, Approved : 1, Rejected : 1".
        return text(screen, R.id.applied) + ", " + text(screen, R.id.approved) + ", " + text(screen, R.id.rejected);
    }

    /** The reasons of the list's rows, in order. */
    private static List<String> reasons(ListView list) {
        List<String> reasons = new ArrayList<>();
        // The adapter is checked on every pass, so a list without one yet yields an empty list;
        // each item must be a LeaveListModel or the cast fails.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            reasons.add(((LeaveListModel) list.getAdapter().getItem(i)).getReason());
        }
        return reasons;
    }

    /** Fills and submits the leave form that the last tap started. */
    private Activity submitForm(Class<? extends Activity> form, int type, String reason, String from, String to) {
        // getNextStartedActivity removes the intent it returns, so every call needs its own tap
        // beforehand.
        Activity screen = Robolectric.buildActivity(form, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((Spinner) screen.findViewById(R.id.typeSpinner)).setSelection(type);
        ((EditText) screen.findViewById(R.id.message)).setText(reason);
        Host.pickDate(screen.findViewById(R.id.fromDate), from);
        Host.pickDate(screen.findViewById(R.id.toDate), to);
        // On both leave forms the submit button has the id approve.
        screen.findViewById(R.id.approve).performClick();
        Host.settle();
        return screen;
    }

    /** The server's id of the leave type of its newest request. */
    private String lastTypeId() {
        // Takes the last row of the leaves table as the newest request and maps its leave_type
        // name back to an id through the leavetypes table.
        JsonObject last = api.table("leaves").get(api.table("leaves").size() - 1).getAsJsonObject();
        for (JsonElement type : api.table("leavetypes")) {
            // JsonElement equality compares values, so the names must match exactly; null comes
            // back when no type has the name.
            if (type.getAsJsonObject().get("name").equals(last.get("leave_type"))) {
                return type.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    /** Adds a request of student 101 to the server's live table. */
    private void addLeave(String reason, String status, String date) {
        JsonObject leave = new JsonObject();
        // Ids run on from 100 plus the current row count, so 105 when five rows exist.
        leave.addProperty("leave_id", String.valueOf(100 + api.table("leaves").size()));
        leave.addProperty("usertype", "student");
        leave.addProperty("userid", "101");
        leave.addProperty("name", "Arun Kumar");
        leave.addProperty("classname", "VI-A");
        leave.addProperty("leave_type", "OD");
        leave.addProperty("from_date", date);
        leave.addProperty("to_date", date);
        leave.addProperty("reason", reason);
        leave.addProperty("status", status);
        // The row must be in place before the screen loads leaves, or the list misses it.
        api.table("leaves").add(leave);
    }

    /** The Students (0) or Staff (1) page of the leave status screen. */
    private View page(View status, int tab) {
        ((SmartTabLayout) status.findViewById(R.id.tabLayout)).getTabAt(tab).performClick();
        for (Fragment f : main.get().getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments()) {
            // Tab 0 returns the LSSPrincipalFragment page and tab 1 the first child that is not
            // one, since the instanceof result is compared with tab == 0; null when no child
            // matches.
            if (f instanceof LSSPrincipalFragment == (tab == 0)) {
                return f.getView();
            }
        }
        return null;
    }

    private static ListView pickRange(View page, String from, String to) {
        Host.pickDate(page.findViewById(R.id.fromDate), from);
        Host.pickDate(page.findViewById(R.id.toDate), to);
        // Each page's list has the id homework_list.
        return page.findViewById(R.id.homework_list);
    }

    @Test
    public void studentSeesOwnRequestsWithCountsAndApplyOpensTheForm() {
        start("student");
        View screen = open(R.id.leave);
        ListView list = screen.findViewById(R.id.leavelist);
        // The student's three requests, in server order.
        assertEquals(List.of("Fever", "District chess tournament", "Family function"), reasons(list));
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Leave 2026-12-14 to 2026-12-15 Family function Pending", text(row, R.id.leaveType) + " "
                + text(row, R.id.dates) + " " + text(row, R.id.reason) + " " + text(row, R.id.status));
        // One of each; the pending row counts as applied.
        assertEquals("Applied : 1, Approved : 1, Rejected : 1", counts(screen));

        screen.findViewById(R.id.applyButton).performClick();
        assertEquals(LeaveApplyActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentsNewRequestShowsAsPendingOnReturn() {
        start("student");
        View screen = open(R.id.leave);
        screen.findViewById(R.id.applyButton).performClick();
        // Position 1 of the student form, shown in the row as Medical Leave.
        Activity form = submitForm(LeaveApplyActivity.class, 1, "Sprained ankle", "2026-12-21", "2026-12-22");
        assertEquals("Leave applied successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // Pausing and resuming reloads the list, so the new request becomes the fourth row (index
        // 3) and applied rises from 1 to 2.
        main.pause().resume();
        Host.settle();
        ListView list = screen.findViewById(R.id.leavelist);
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Medical Leave Sprained ankle Pending", text(row, R.id.leaveType) + " "
                + text(row, R.id.reason) + " " + text(row, R.id.status));
        assertEquals("Applied : 2, Approved : 1, Rejected : 1", counts(screen));
    }

    @Test
    public void staffLopReachesTheApiAsType7AndThePrincipalsStaffReport() {
        start("staff");
        main.get().findViewById(R.id.apply_leave_staff).performClick();
        // Position 7 on the staff form.
        assertTrue(submitForm(LeaveApplyTeacherActivity.class, 7, "Court hearing", "2026-12-28", "2026-12-28")
                .isFinishing());
        // The stub stores the type by name; lastTypeId maps it back to id 7.
        assertEquals("7", lastTypeId());

        // Logs in as principal without rebuilding the activity, so the next open runs as
        // principal.
        Host.login(main.get(), "principal");
        View staff = page(open(R.id.leave_status), 1);
        // The staff request just made shows on the principal's Staff page for its one-day range.
        assertEquals(List.of("Court hearing"), reasons(pickRange(staff, "2026-12-28", "2026-12-28")));
    }

    @Test
    public void countsTakeApproveAsApprovedAndAnUnknownStatusAsApplied() {
        // Approve, with spaces around it, counts as approved and On hold counts as applied, so the
        // student's 1, 1, 1 becomes 2, 2, 1.
        addLeave("Match", " Approve ", "2026-12-01");
        addLeave("Camp", "On hold", "2026-12-02");
        start("student");
        assertEquals("Applied : 2, Approved : 2, Rejected : 1", counts(open(R.id.leave)));
    }

    @Test
    public void studentTypesAreSentAsTheirServerIds() {
        start("student");
        // Indexed by spinner position: position 0 is the placeholder and has no id, and positions
        // 1 to 3 go out as 2, 5 and 8.
        String[] ids = {null, "2", "5", "8"};
        for (int position = 1; position <= 3; position++) {
            // The leave screen is reopened every round because submitForm uses up the started
            // intent.
            open(R.id.leave).findViewById(R.id.applyButton).performClick();
            submitForm(LeaveApplyActivity.class, position, "Reason " + position, "2026-12-21", "2026-12-21");
            assertEquals(ids[position], lastTypeId());
        }
    }

    @Test
    public void formRefusesSelectAndAnEmptyReasonAndStaysOpenOnAnotherReply() {
        start("student");
        int leaves = api.table("leaves").size();
        open(R.id.leave).findViewById(R.id.applyButton).performClick();
        // Position 0 is the placeholder, which the form refuses with a toast.
        Activity form = submitForm(LeaveApplyActivity.class, 0, "Fever", "2026-12-21", "2026-12-21");
        assertEquals("Please Select Leave Type", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.typeSpinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.message)).setText("  ");
        form.findViewById(R.id.approve).performClick();
        assertEquals("Please Enter Reason", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server, since the table keeps its size.
        assertEquals(leaves, api.table("leaves").size());

        // The server refuses a from date after the to date.
        ((EditText) form.findViewById(R.id.message)).setText("Fever");
        Host.pickDate(form.findViewById(R.id.fromDate), "2026-12-23");
        form.findViewById(R.id.approve).performClick();
        Host.settle();
        assertEquals("Unable to apply, try again", ShadowToast.getTextOfLatestToast());
        // A refused reply leaves the form open with its submit button visible, so the user can
        // correct and resend.
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.approve).getVisibility());
        assertEquals(leaves, api.table("leaves").size());
    }

    @Test
    public void studentsTabListsTheRangeWithCountsAndSaysWhenItIsEmpty() {
        start("principal");
        View students = page(open(R.id.leave_status), 0);
        // Both fields start at today, formatted yyyy-MM-dd in the default locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today + " " + today, text(students, R.id.fromDate) + " " + text(students, R.id.toDate));

        ListView list = pickRange(students, "2026-11-01", "2026-12-16");
        // Six student rows in the wider range, two of each status.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Applied : 2, Approved : 2, Rejected : 2", counts(students));

        pickRange(students, "2026-10-01", "2026-10-31");
        // A range with no rows shows a toast instead.
        assertEquals("No data available.", ShadowToast.getTextOfLatestToast());
        pickRange(students, "2026-12-01", "2026-12-16");
        // The same list object now holds the three rows of the narrower range, in server order.
        assertEquals(List.of("Family function", "Viral fever", "Native place visit"), reasons(list));
    }

    @Test
    public void staffTabListsStaffRequestsWithCounts() {
        start("principal");
        View status = open(R.id.leave_status);
        SmartTabLayout tabs = status.findViewById(R.id.tabLayout);
        // The tabs are titled Students, then Staff.
        assertEquals("Students Staff", ((TextView) tabs.getTabAt(0)).getText() + " " + ((TextView) tabs.getTabAt(1)).getText());
        View staff = page(status, 1);
        // Clicking the Staff tab moved the pager to page 1.
        assertEquals(1, ((ViewPager) status.findViewById(R.id.viewPager)).getCurrentItem());
        ListView list = pickRange(staff, "2026-11-01", "2026-12-16");
        // The four staff requests of the range, in server order.
        assertEquals(List.of("Bank work", "Dental surgery", "Science fair judging", "Personal work"), reasons(list));
        assertEquals("Applied : 2, Approved : 1, Rejected : 1", counts(staff));
    }

    @Test
    public void appliedGroupsPendingFirstAndTogglesBackToServerOrder() {
        // Five requests on one day: two pending, one with an unknown status, one approved and one
        // rejected, so the applied sort has groups to rearrange.
        for (String[] leave : new String[][]{{"P1", "Pending"}, {"A1", "Approved"}, {"O1", "On hold"},
                {"P2", "Pending"}, {"R1", "Rejected"}}) {
            addLeave(leave[0], leave[1], "2027-02-01");
        }
        start("principal");
        View students = page(open(R.id.leave_status), 0);
        ListView list = pickRange(students, "2027-02-01", "2027-02-01");
        students.findViewById(R.id.applied).performClick();
        // The first tap puts the pending rows first, the later-added P2 ahead of P1, then the
        // unknown status, then the approved and rejected rows.
        assertEquals(List.of("P2", "P1", "O1", "A1", "R1"), reasons(list));
        students.findViewById(R.id.applied).performClick();
        // A second tap restores the order in which the rows were added.
        assertEquals(List.of("P1", "A1", "O1", "P2", "R1"), reasons(list));
    }

    @Test
    public void approvingOrRejectingReloadsItsListThroughRefreshCallback() {
        start("principal");
        View status = open(R.id.leave_status);
        View students = page(status, 0);
        ListView list = pickRange(students, "2026-12-03", "2026-12-03");
        View row = list.getAdapter().getView(0, null, list);
        // The pending row shows its approve and reject buttons.
        assertEquals("Viral fever " + View.VISIBLE, text(row, R.id.reason) + " " + row.findViewById(R.id.actions).getVisibility());
        row.findViewById(R.id.approve).performClick();
        Host.settle();
        // The row view is fetched again to read the reloaded adapter; the approved row hides its
        // buttons and the request moves from applied to approved.
        row = list.getAdapter().getView(0, null, list);
        assertEquals("Approved " + View.GONE, text(row, R.id.status) + " " + row.findViewById(R.id.actions).getVisibility());
        assertEquals("Applied : 0, Approved : 1, Rejected : 0", counts(students));

        View staff = page(status, 1);
        list = pickRange(staff, "2026-12-10", "2026-12-10");
        // Rejects the single staff request of its one-day range.
        list.getAdapter().getView(0, null, list).findViewById(R.id.reject).performClick();
        Host.settle();
        // Checks the adapter's item itself, not only the row view, so the reloaded model must
        // carry the new status.
        assertEquals("Rejected", ((LeaveListModel) list.getAdapter().getItem(0)).getStatus());
        assertEquals("Applied : 0, Approved : 0, Rejected : 1", counts(staff));
    }

    /** Fails by a callback throwing when its reply reaches a fragment after the user left. */
    @Test
    public void repliesArrivingAfterTheUserLeftAreDropped() throws IOException {
        // A range with no leaves, answered after the user left, then requests failing then.
        for (boolean failing : new boolean[]{false, true}) {
            start("principal");
            View status = open(R.id.leave_status);
            View[] tabs = {page(status, 0), page(status, 1)};
            // The lock on the stub spans the date changes and the destroy, so replies that need it
            // wait until the user has left.
            synchronized (api) {
                // try-with-resources accepts null, so the non-failing round has nothing to close;
                // in the failing round the socket closes after the destroy.
                try (ServerSocket unanswered = failing ? Host.unansweredSchoolApi() : null) {
                    for (View tab : tabs) {
                        // Both tabs get a new from date while their replies are held back.
                        Host.setDate(tab.findViewById(R.id.fromDate), "2026-12-16");
                    }
                    main.pause().stop().destroy();
                }
            }
            // Settling after the lock is released and the socket is closed lets the held replies
            // or failures reach the destroyed fragments.
            Host.settle();
        }

        start("student");
        main.get().findViewById(R.id.leave).performClick();
        // The fragment is attached without settling, so its first reply arrives only after the
        // destroy below.
        main.get().getSupportFragmentManager().executePendingTransactions();
        main.pause().stop().destroy();
        // No assertion: every round passes as long as no callback throws.
        Host.settle();
    }
}
