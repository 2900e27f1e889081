/*
 * Checks, under Robolectric, the class time table fragment reached from the main activity's time
 * table entry. Each test logs in, builds MainActivity, clicks the entry and settles, then takes
 * the fragment from R.id.container. Expected grids come from the API server's timetables records,
 * matched by class id and section id. assertGrid reads each visible row's period list and expects
 * an empty cell wherever a day lists fewer than twelve periods. The principal test walks through
 * class and section picks, including a pair with no record, and ends by checking the staff table
 * launch; the last test tears the activity down while a request is failing.
 */
package com.welnonex.ourschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The class time table: TimeTableFragment opened from MainActivity's Time table entry,
 * against the school API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
    /** Grid row, the data's day list it shows (updateUI's pairing), and the row's label. */
    private static final String[][] ROWS = {{"mon", "saturday", "Sat"}, {"tue", "sunday", "Sun"},
            {"wed", "monday", "Mon"}, {"thu", "tuesday", "Tue"}, {"fri", "wednesday", "Wed"},
            {"sat", "thursday", "Thu"}};

    private SchoolApiServer api;
    /**
     * Set by open and kept so the principal test can read which activity the staff table button
     * started.
     */
    private MainActivity main;

    @Before
    public void startApi() throws IOException {
        api = Host.startSchoolApi();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void studentSeesTheGridOfTheStoredClassAndSection() {
        TimeTableFragment fragment = open("student");

        // A student sees the stored class and section as text and no staff table button; the grid
        // must match class 1, section 1.
        assertEquals("VI-A", fragment.mClassSection.getText().toString());
        assertEquals(View.GONE, fragment.teacherTimeTable.getVisibility());
        assertGrid(fragment, timeTable("1", "1"));
    }

    @Test
    public void principalPicksClassAndSectionAndOnlySixDaysShowTheLastRow() {
        TimeTableFragment fragment = open("principal");
        // Both spinners put "Select" ahead of the server's names in table order, so position 1 is
        // the first class or section.
        assertEquals(names("Select", api.table("classes"), "classname"), items(fragment.classSpinner));
        assertEquals(names("Select", api.table("sections"), "secname"), items(fragment.sectionSpinner));

        // The class is picked first, then the section. Class 1 with section 1 has 6 days, so the
        // sixth-row layout stays visible.
        pick(fragment.classSpinner, 1);
        pick(fragment.sectionSpinner, 1);
        assertEquals(6, timeTable("1", "1").get("maximumdays").getAsInt());
        assertEquals(View.VISIBLE, fragment.mSatudayLinear.getVisibility());
        assertGrid(fragment, timeTable("1", "1"));

        // Only the section changes. Class 1 with section 2 has 5 days, which hides that row.
        pick(fragment.sectionSpinner, 2);
        assertEquals(5, timeTable("1", "2").get("maximumdays").getAsInt());
        assertEquals(View.GONE, fragment.mSatudayLinear.getVisibility());
        assertGrid(fragment, timeTable("1", "2"));

        // VII-B has no time table: a toast, and the grid stays as it was.
        pick(fragment.classSpinner, 2);
        assertEquals("Nothing to show.", ShadowToast.getTextOfLatestToast());
        assertGrid(fragment, timeTable("1", "2"));

        // VI-A lists fewer periods than VI-B: no cell keeps a VI-B subject.
        pick(fragment.classSpinner, 1);
        // Re-picking section 1 after the class change, so the pair is class 1 with section 1
        // again.
        pick(fragment.sectionSpinner, 1);
        assertGrid(fragment, timeTable("1", "1"));

        // The fragment's start goes through its host, so the started intent is read from main's
        // shadow.
        fragment.teacherTimeTable.performClick();
        assertEquals(StaffTimeTableActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fails by the callback throwing when the class list request fails after the user left. */
    @Test
    public void aClassListFailingAfterTheUserLeftIsDropped() {
        // The server is stopped before the entry is clicked, so the class list request fails.
        // executePendingTransactions attaches the fragment at once, and the activity is destroyed
        // before settle lets the failure arrive. There is no assertion: the test passes when
        // nothing throws.
        Host.login(RuntimeEnvironment.getApplication(), "principal");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        api.stop();
        controller.get().findViewById(R.id.time_table).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.pause().stop().destroy();
        Host.settle();
    }

    private TimeTableFragment open(String type) {
        Host.login(RuntimeEnvironment.getApplication(), type);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.time_table).performClick();
        Host.settle();
        // The cast fails the test if a different fragment occupies the container.
        return (TimeTableFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        Host.settle();
    }

    private JsonObject timeTable(String classId, String sectionId) {
        for (JsonElement row : api.table("timetables")) {
            JsonObject table = row.getAsJsonObject();
            // Both ids are compared as strings; the first record matching both wins, and none
            // fails the test with the pair in the message.
            if (table.get("classid").getAsString().equals(classId)
                    && table.get("sectionid").getAsString().equals(sectionId)) {
                return table;
            }
        }
        throw new AssertionError("no time table for " + classId + "/" + sectionId);
    }

    /** Every shown row has its day's label and that day's subjects, period by period. */
    private static void assertGrid(TimeTableFragment fragment, JsonObject table) {
        View root = fragment.getView();
        for (String[] row : ROWS) {
            // Cell ids are the row prefix plus the period number, for example "wed1". The cell's
            // parent is the row layout, and that layout's child 0 is the label.
            ViewGroup line = (ViewGroup) cell(root, row[0] + 1).getParent();
            if (line.getVisibility() != View.VISIBLE) {
                continue;
            }
            assertEquals(row[2], ((TextView) line.getChildAt(0)).getText().toString());
            // The row's subjects come from the JSON array named in row[1], one object per period,
            // each with a "subject" field.
            JsonArray periods = table.getAsJsonArray(row[1]);
            for (int i = 0; i < 12; i++) {
                // Periods past the end of the array must show empty text. With 8 periods listed,
                // cells 9 to 12 are expected as "", which catches subjects left over from a longer
                // table.
                String subject = i < periods.size()
                        ? periods.get(i).getAsJsonObject().get("subject").getAsString() : "";
                assertEquals(row[0] + (i + 1), subject, cell(root, row[0] + (i + 1)).getText().toString());
            }
        }
    }

    private static TextView cell(View root, String id) {
        // Ids are resolved by name and searched under the fragment's root view only.
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    /**
     * Builds the expected spinner list: the given first entry, then the named field of each row,
     * in order.
     */
    private static List<String> names(String first, JsonArray rows, String field) {
        List<String> names = new ArrayList<>();
        names.add(first);
        for (JsonElement row : rows) {
            names.add(row.getAsJsonObject().get(field).getAsString());
        }
        return names;
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add((String) spinner.getAdapter().getItem(i));
        }
        return items;
    }
}
