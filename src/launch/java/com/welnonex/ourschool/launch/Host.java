package com.welnonex.ourschool.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.welnonex.ourschool.R;
import com.welnonex.ourschool.stubs.SchoolApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * The host's part of a run under Robolectric: the school API replacement at the base_url setting,
 * the logged-in user that the full app's login would store, and waiting for the app's requests.
 */
public final class Host {
    private static SchoolApiServer schoolApi;

    private Host() {
    }

    /** Starts the school API replacement on the port of the app's base_url setting. */
    public static SchoolApiServer startSchoolApi() throws IOException {
        Uri baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        schoolApi = SchoolApiServer.start(baseUrl.getPort());
        return schoolApi;
    }

    /**
     * Stops the school API and holds its port with a socket that takes connections and never
     * answers, so that the requests made meanwhile fail only when it is closed.
     */
    public static ServerSocket unansweredSchoolApi() throws IOException {
        schoolApi.stop();
        Uri baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        return new ServerSocket(baseUrl.getPort(), 50, InetAddress.getByName(baseUrl.getHost()));
    }

    /** Stores the data file's user of the given type ("student", "staff" or "principal"). */
    public static void login(Context context, String type) {
        String[] user;
        switch (type) {
            case "student":
                user = new String[]{"101", "Arun Kumar", "1", "VI", "1", "A"};
                break;
            case "staff":
                user = new String[]{"201", "Suresh Babu", "", "", "", ""};
                break;
            default:
                user = new String[]{"1", "Lakshmi Narayanan", "", "", "", ""};
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("academicYear", "2026-2027")
                .putString("userType", type)
                .putString("userId", user[0])
                .putString("name", user[1])
                .putString("classId", user[2])
                .putString("className", user[3])
                .putString("sectionId", user[4])
                .putString("sectionName", user[5])
                .commit();
    }

    /**
     * Runs the main looper until the school API has answered no new request for a while, so that
     * every reply has reached its callback.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        long quietSince = start;
        int answered = -1;
        while (System.currentTimeMillis() - start < 15000) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = schoolApi.requestCount();
            long now = System.currentTimeMillis();
            if (count != answered) {
                answered = count;
                quietSince = now;
            } else if (now - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Taps the date view and picks the date (yyyy-MM-dd) in the picker it opens, as a user would. */
    public static void pickDate(View dateView, String date) {
        setDate(dateView, date);
        settle();
    }

    /** Picks the date as pickDate does, but leaves the reply to the request that it starts to come. */
    public static void setDate(View dateView, String date) {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] parts = date.split("-");
        dialog.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
