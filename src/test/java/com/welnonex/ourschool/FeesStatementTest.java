/*
 * Each test starts its own school API stub, logs in as principal, builds MainActivity and taps the
 * fees statement entry before settling, and @After stops the stub. Tests then pick a date range
 * and check the list size and total labels, the totals the pack-type filter recomputes, the
 * details screen a total starts, the toast for a zero total, and that replies landing after
 * destroy do not throw.
 */
package com.welnonex.ourschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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
import java.net.ServerSocket;

/**
 * The fees statement between two picked dates, its pack-type filter, the account totals and the
 * payment details they open, against the school API replacement's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesStatementTest {
    private SchoolApiServer schoolApi;
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void openFeesStatement() throws Exception {
        // Started before login and activity setup, so requests made while the screen opens find it
        // running.
        schoolApi = Host.startSchoolApi();
        // The user type is stored before the activity is built, so MainActivity starts as
        // principal.
        Host.login(RuntimeEnvironment.getApplication(), "principal");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        activity.findViewById(R.id.fees_statement).performClick();
        // Settles after the tap so the fees screen is in place before the tests look up its views
        // by id.
        Host.settle();
    }

    @After
    public void stopSchoolApi() {
        schoolApi.stop();
    }

    /**
     * Picks the start then the end, the order a user would; every caller asserts only after both
     * picks.
     */
    private void pickRange(String from, String to) {
        Host.pickDate(activity.findViewById(R.id.fromDate), from);
        Host.pickDate(activity.findViewById(R.id.toDate), to);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePaymentsAndAccountTotalsOfThePickedRange() {
        pickRange("2026-11-01", "2026-12-16");

        // Eight rows in the range.
        assertEquals(8, ((ListView) activity.findViewById(R.id.feesList)).getAdapter().getCount());
        assertEquals("Cash : 18200.0", text(R.id.cash));
        assertEquals("Others : 12000.0", text(R.id.others));
        // Cash and others add up to the total: 18200.0 + 12000.0 = 30200.0.
        assertEquals("Total : 30200.0", text(R.id.total));
        Spinner types = activity.findViewById(R.id.typeSpinner);
        // Three pack types, with the one at position 2 being the type the filter test selects.
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("Transport Fees", types.getAdapter().getItem(2));
        // The 500 Refund entry of the range counts in none of the three totals.
        assertEquals("Payments : 11100.0", text(R.id.payment));
        assertEquals("Expenses : 3600.5", text(R.id.expenses));
        assertEquals("Advance : 4500.0", text(R.id.advance));
    }

    @Test
    public void packTypeFilterKeepsItsRowsAndRecomputesTheTotals() {
        pickRange("2026-11-01", "2026-12-16");

        ((Spinner) activity.findViewById(R.id.typeSpinner)).setSelection(2);
        // Running the main looper lets the spinner's selection callback fire and refilter the list
        // before the asserts.
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(3, ((ListView) activity.findViewById(R.id.feesList)).getAdapter().getCount());
        // Only the three rows of that pack remain, and their totals add up again: 2700.0 + 1500.0
        // = 4200.0.
        assertEquals("Cash : 2700.0", text(R.id.cash));
        assertEquals("Others : 1500.0", text(R.id.others));
        assertEquals("Total : 4200.0", text(R.id.total));
    }

    @Test
    public void aTotalOpensExactlyItsAccountRows() {
        pickRange("2026-11-01", "2026-12-16");

        // Tapping a total should start another screen rather than change this one.
        activity.findViewById(R.id.expenses).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is handed to a new PaymentDetailsActivity, so its title and range
        // must reach it through that intent.
        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class, started).setup().get();
        assertEquals("Expenses", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("2026-11-01 to 2026-12-16", ((TextView) details.findViewById(R.id.range)).getText().toString());
        // Two expense rows whose total matches the 3600.5 on the statement.
        assertEquals(2, ((ListView) details.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("Total : 3600.5", ((TextView) details.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void aZeroTotalShowsItsToastAndOpensNothing() {
        // A short range with no payments, so the payments total is zero.
        pickRange("2026-12-12", "2026-12-14");

        activity.findViewById(R.id.payment).performClick();

        assertEquals("No Payments have been made", ShadowToast.getTextOfLatestToast());
        // Null means no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Fails by a callback throwing when its reply reaches the fragment after the user left. */
    @Test
    public void repliesArrivingAfterTheUserLeftAreDropped() throws IOException {
        // Holds the stub's lock while the date changes and the screen is destroyed, so a reply
        // that needs the same lock is held back until the user has left.
        synchronized (schoolApi) {
            Host.setDate(activity.findViewById(R.id.fromDate), "2026-11-01");
            main.pause().stop().destroy();
        }
        // Settling after the lock is released lets the late reply arrive; the test passes if
        // nothing throws.
        Host.settle();

        // The screen again, with its request failing after the user left.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.fees_statement).performClick();
        Host.settle();
        // The socket stays open through the date change and the destroy and closes at the end of
        // the block, after the user left.
        try (ServerSocket unanswered = Host.unansweredSchoolApi()) {
            Host.setDate(main.get().findViewById(R.id.fromDate), "2026-11-01");
            main.pause().stop().destroy();
        }
        // No assertion: the test passes as long as the failing request's callback does not throw.
        Host.settle();
    }
}
