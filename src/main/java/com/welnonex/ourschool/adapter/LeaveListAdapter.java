/*
 * Adapter for students' leave requests on the principal's screen. Each row shows the request; a
 * pending one shows Approve and Reject buttons. A tap sends the new status to the school API. On a
 * "Success" result, a main-looper Handler runs the callback that refreshCallback gives, so the
 * list screen reloads. Otherwise a toast appears. LeaveListTeacherAdapter overrides
 * refreshCallback to reload the staff page instead.
 */
package com.welnonex.ourschool.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welnonex.ourschool.LSSPrincipalFragment;
import com.welnonex.ourschool.R;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.model.ProfileResponse;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.Utils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Students' leave requests for the principal, one row each: who, class, type, dates, reason and
 * status. A pending row offers Approve and Reject; a successful update reloads
 * LSSPrincipalFragment through its refreshCallback.
 */
public class LeaveListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is never swapped here. New data comes from the screen reloading after the callback
     * runs.
     */
    private final ArrayList<LeaveListModel> list;
    private final ApiService restService;

    public LeaveListAdapter(Context context, ArrayList<LeaveListModel> list, ApiService restService) {
        this.context = context;
        this.list = list;
        this.restService = restService;
    }

    /** The list screen to reload after an update; read when the reply comes. */
    Handler.Callback refreshCallback() {
        return LSSPrincipalFragment.refreshCallback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.leave_list_row, parent, false);
        final LeaveListModel leave = list.get(position);
        ((TextView) row.findViewById(R.id.name)).setText(String.format("%s  %s", leave.getName(), leave.getClassname()));
        ((TextView) row.findViewById(R.id.leaveType)).setText(leave.getLeave_type());
        ((TextView) row.findViewById(R.id.dates)).setText(String.format("%s to %s", leave.getFrom_date(), leave.getTo_date()));
        ((TextView) row.findViewById(R.id.reason)).setText(leave.getReason());
        ((TextView) row.findViewById(R.id.status)).setText(leave.getStatus());
        // Trim and case are ignored, so " pending " counts as pending; any other status hides the
        // buttons.
        boolean pending = leave.getStatus().trim().equalsIgnoreCase("Pending");
        row.findViewById(R.id.actions).setVisibility(pending ? View.VISIBLE : View.GONE);
        // Listeners are set again on every call, because a recycled row would otherwise still act
        // on the request it showed before.
        row.findViewById(R.id.approve).setOnClickListener(v -> updateStatus(leave, "Approved"));
        row.findViewById(R.id.reject).setOnClickListener(v -> updateStatus(leave, "Rejected"));
        return row;
    }

    private void updateStatus(LeaveListModel leave, String status) {
        // The request carries the action name, the academic year from the preferences, the request
        // id and the new status, "Approved" or "Rejected".
        restService.updateLeaveStatus("updateleavestatus", Utils.getAcademicYear(context), leave.getLeave_id(), status,
                new Callback<ProfileResponse>() {
                    @Override
                    public void success(ProfileResponse response, Response r) {
                        // String.valueOf turns a null result into "null", so a missing result,
                        // like a null response, goes to the else branch.
                        if (response != null && "Success".equalsIgnoreCase(String.valueOf(response.getResult()).trim())) {
                            // The message is handled on the main thread by the given callback. If
                            // that callback is null, Handler falls back to its own empty
                            // handleMessage, and nothing reloads.
                            new Handler(Looper.getMainLooper(), refreshCallback()).sendEmptyMessage(0);
                        } else {
                            Toast.makeText(context, "Unable to update, try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Any RetrofitError lands here, including HTTP error statuses and
                        // unreadable replies, not only a lost connection.
                        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
