/*
 * Checks, under Robolectric, that the staff time table screen draws each weekday row from the
 * school API's per-staff records and shows a count of free periods beside each row. Each test
 * starts a fresh API server and stops it afterwards. open logs in as a user type, builds the
 * activity and settles; pick moves the staff spinner and settles again. Expected values are read
 * from the server's own tables through staffTimeTable. assertGrid then compares every visible
 * cell, found by an id built from a row prefix and a period number.
 */
package com.welnonex.ourschool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.ourschool.launch.Host;
import com.welnonex.ourschool.stubs.SchoolApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The staff time table: StaffTimeTableActivity against the school API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTimeTableTest {
    /** Grid row, the data's fields it shows (as the activity pairs them), its label and count. */
    private static final String[][] ROWS = {{"mon", "monday", "Mon", "fMon"}, {"tue", "tueday", "Tue", "fTue"},
            {"wed", "wedday", "Wed", "fWed"}, {"thu", "thuday", "Thu", "fThu"}, {"fri", "saturday", "Fri", "fFri"},
            {"sat", "satday", "Sat", "fSat"}};
    /**
     * Suffixes that ROWS data prefixes combine with to name the twelve period fields; index i is
     * period i+1, so the mon row's third period reads field "monday" + "thr".
     */
    private static final String[] PERIODS = {"one", "two", "thr", "four", "five", "six", "seven", "eight",
            "nine", "ten", "elev", "twel"};

    /**
     * Started in startApi and stopped in stopApi; the principal test also stops it partway through
     * so that later requests fail.
     */
    private SchoolApiServer api;

    @Before
    public void startApi() throws IOException {
        api = Host.startSchoolApi();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void staffSeeTheirOwnGrid() {
        // A staff login hides the name picker, and the grid must match the record whose staffid is
        // 201.
        StaffTimeTableActivity screen = open("staff");

        assertEquals(View.GONE, screen.nameLayout.getVisibility());
        assertGrid(screen, staffTimeTable("201"));
    }

    /** The first teacher's table loads at once; each pick loads that member's table. */
    @Test
    public void principalPicksAStaffMemberAndSeesEachRowsFreePeriods() {
        StaffTimeTableActivity screen = open("principal");
        List<String> teachers = new ArrayList<>();
        // The expected spinner items are the names of staff records whose kind is "teaching", in
        // table order; the spinner must list exactly these, in that order.
        for (JsonElement member : api.table("staff")) {
            if (member.getAsJsonObject().get("kind").getAsString().equals("teaching")) {
                teachers.add(member.getAsJsonObject().get("name").getAsString());
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < screen.staffSpinner.getAdapter().getCount(); i++) {
            items.add((String) screen.staffSpinner.getAdapter().getItem(i));
        }
        assertEquals(teachers, items);

        // The data is checked first so that the header assertion means something: 6 days keeps the
        // Saturday header visible, and 5 hides it.
        assertEquals("6", staffTimeTable("201").get("maximumdays").getAsString());
        assertEquals(View.VISIBLE, screen.mSaturdayHeader.getVisibility());
        assertGrid(screen, staffTimeTable("201"));

        pick(screen, 1);
        assertEquals("5", staffTimeTable("202").get("maximumdays").getAsString());
        assertEquals(View.GONE, screen.mSaturdayHeader.getVisibility());
        assertGrid(screen, staffTimeTable("202"));

        // 203 has no time table: a toast, and the grid stays as it was.
        pick(screen, 2);
        assertEquals("Nothing to show.", ShadowToast.getTextOfLatestToast());
        // The grid is compared with 202's record again, so the empty answer must leave every cell
        // as it was.
        assertGrid(screen, staffTimeTable("202"));

        // A pick whose request fails says so, and the grid stays as it was.
        api.stop();
        // With the server stopped, picking position 0 must toast the connection message and keep
        // 202's grid.
        pick(screen, 0);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertGrid(screen, staffTimeTable("202"));
    }

    private static StaffTimeTableActivity open(String type) {
        Host.login(RuntimeEnvironment.getApplication(), type);
        // The login is stored before setup() runs create, start and resume, so the activity is
        // built for that user type.
        StaffTimeTableActivity screen = Robolectric.buildActivity(StaffTimeTableActivity.class).setup().get();
        Host.settle();
        return screen;
    }

    private static void pick(StaffTimeTableActivity screen, int position) {
        screen.staffSpinner.setSelection(position);
        Host.settle();
    }

    private JsonObject staffTimeTable(String staffId) {
        for (JsonElement row : api.table("stafftimetables")) {
            // Compares staffid as a string; the first match wins, and no match fails the test with
            // the id in the message.
            if (row.getAsJsonObject().get("staffid").getAsString().equals(staffId)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no time table for " + staffId);
    }

    /**
     * Every shown row has its label, its day's periods and, visible beside them, its count of
     * free periods: those that are "-" or blank.
     */
    private static void assertGrid(StaffTimeTableActivity screen, JsonObject table) {
        for (String[] row : ROWS) {
            // The first cell of each row (for example "mon1") locates the row layout; child 0 of
            // that layout is the day label.
            ViewGroup line = (ViewGroup) view(screen, row[0] + 1).getParent();
            // Rows the screen hides, such as Saturday when maximumdays is 5, are not checked.
            if (line.getVisibility() != View.VISIBLE) {
                continue;
            }
            assertEquals(row[2], ((TextView) line.getChildAt(0)).getText().toString());
            int free = 0;
            for (int i = 0; i < 12; i++) {
                // For the mon row, period 12 is read from field "monday" + "twel" and compared
                // with cell "mon12".
                String period = table.get(row[1] + PERIODS[i]).getAsString();
                assertEquals(row[0] + (i + 1), period, view(screen, row[0] + (i + 1)).getText().toString());
                // A period counts as free when, after trimming, it is "-" or empty. "-", " - " and
                // "  " each add one; a subject name adds none.
                if (period.trim().equals("-") || period.trim().isEmpty()) {
                    free++;
                }
            }
            // row[3] is the count cell's id, for example "fMon". It must be visible and hold the
            // count as text, such as "3" when three of the twelve periods are free.
            assertEquals(row[3], View.VISIBLE, view(screen, row[3]).getVisibility());
            assertEquals(row[3], String.valueOf(free), view(screen, row[3]).getText().toString());
        }
    }

    private static TextView view(StaffTimeTableActivity screen, String id) {
        // Resolves the id by name at runtime, so ids such as "mon1" or "fMon" can be built from
        // ROWS and PERIODS instead of listing each R.id field.
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }
}
