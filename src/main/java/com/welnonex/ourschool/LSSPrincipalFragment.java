/*
 * Lists student leave requests for a from–to date range and shows how many are applied, approved
 * and rejected. onCreateView binds the views, fills both date fields with today's date and fetches
 * at once. Each date picked through onDateSetListener rewrites one field and fetches again, and
 * other code can trigger a reload through refreshCallback. getLeaveReport stores the reply in
 * leaveListModels, sets the list adapter and calls setCount. Taps on the applied counter flip
 * isSort and let setSort reorder a copy of the stored list without changing it.
 */
package com.welnonex.ourschool;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.adapter.LeaveListAdapter;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LSSPrincipalFragment extends Fragment {

    @BindView(R.id.fromDate)
    TextView fromDate;
    @BindView(R.id.toDate)
    TextView toDate;
    @BindView(R.id.applied)
    TextView applied;
    @BindView(R.id.approved)
    TextView approved;
    @BindView(R.id.rejected)
    TextView rejected;
    @BindView(R.id.homework_list)
    ListView mLeaveList;
    View view;
    ApiService restService;
    /**
     * Shared by both pickers; each click replaces it with a fresh instance so the dialog opens on
     * today rather than on the last date picked.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Formats the dates shown in the fields, and the field text is what getLeaveReport sends, so
     * the request range uses a four-digit year, then two-digit month and day, joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Set by the click handler just before its dialog opens, so the shared listener knows which
     * field to fill.
     */
    boolean isFromDate = false;

    private boolean isSort = false;
    /**
     * Static and reassigned in every onCreateView (cleared in onDestroyView), so it reloads
     * whichever instance was created last. Returning false lets the Handler's own handleMessage
     * run too.
     */
    public static Handler.Callback refreshCallback;
    private LeaveListAdapter adapter;
    /**
     * Last reply in server order; setSort copies from it into new lists and never reorders it in
     * place.
     */
    private ArrayList<LeaveListModel> leaveListModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leave_status_principal_fragment, container, false);
        ButterKnife.bind(this, view);
        // Throws if the fragment has no activity at this point.
        restService = ((MainApplication) Objects.requireNonNull(getActivity()).getApplication()).getClientInterface();
        fromDate.setOnClickListener(view -> {
            isFromDate = true;
            myCalendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });
        toDate.setOnClickListener(view -> {
            isFromDate = false;
            myCalendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });
        // Both fields must hold text before getLeaveReport, which reads them; here myCalendar
        // still holds the field initializer's current time, so the first request covers today
        // only.
        fromDate.setText(sdf.format(myCalendar.getTime()));
        toDate.setText(sdf.format(myCalendar.getTime()));
        getLeaveReport();
        applied.setOnClickListener(view -> {
            isSort = !isSort;
            setSort();
        });
        refreshCallback = message -> {
            getLeaveReport();
            return false;
        };
        return view;

    }

    /**
     * Counts each status after trimming, ignoring case; 'Approve' and 'Approved' both count as
     * approved, and any unknown status is added to the applied figure. For statuses Pending, '
     * approve', Cancelled and Rejected the labels read Applied : 2, Approved : 1, Rejected : 1.
     */
    private void setCount(ArrayList<LeaveListModel> mList) {
        int pending = 0;
        int app = 0;
        int rej = 0;
        for (LeaveListModel l : mList) {
            if (l.getStatus().trim().equalsIgnoreCase("Pending")) {
                pending = pending + 1;
            } else if(l.getStatus().trim().equalsIgnoreCase("Approved") || l.getStatus().trim().equalsIgnoreCase("Approve")) {
                app = app + 1;
            } else if(l.getStatus().trim().equalsIgnoreCase("Rejected")) {
                rej = rej + 1;
            } else {
                pending = pending + 1;
            }
        }
        applied.setText(String.format("Applied : %s", String.valueOf(pending)));
        approved.setText(String.format("Approved : %s", String.valueOf(app)));
        rejected.setText(String.format("Rejected : %s", String.valueOf(rej)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a refresh message no longer calls getLeaveReport on this instance.
        refreshCallback = null;
    }

    /**
     * When isSort is set, builds a new list with pending entries first, then entries of any other
     * status, then approved and rejected ones; inserting at index 0 reverses the first two groups.
     * Server order P1, A1, X1, P2, R1, X2 becomes P2, P1, X2, X1, A1, R1. When isSort is clear, it
     * shows leaveListModels as received.
     */
    private void setSort() {
        // With nothing loaded, the tap only flips isSort and the shown list stays as it is.
        if (leaveListModels == null || leaveListModels.size() == 0) {
            return;
        }
        if (isSort) {
            ArrayList<LeaveListModel> appRejList = new ArrayList<>();
            ArrayList<LeaveListModel> pendingList = new ArrayList<>();
            ArrayList<LeaveListModel> othersList = new ArrayList<>();
            for (LeaveListModel l : leaveListModels) {
                if(l.getStatus().trim().equalsIgnoreCase("Pending")) {
                    pendingList.add(l);
                } else if(l.getStatus().trim().equalsIgnoreCase("Approved") || l.getStatus().trim().equalsIgnoreCase("Approve")) {
                    appRejList.add(l);
                } else if(l.getStatus().trim().equalsIgnoreCase("Rejected")) {
                    appRejList.add(l);
                } else {
                    othersList.add(l);
                }
            }
            for (LeaveListModel l : othersList) {
                appRejList.add(0, l);
            }
            for (LeaveListModel l : pendingList) {
                appRejList.add(0, l);
            }
            adapter = new LeaveListAdapter(getActivity(), appRejList, restService);
            mLeaveList.setAdapter(adapter);
        } else {
            adapter = new LeaveListAdapter(getActivity(), leaveListModels, restService);
            mLeaveList.setAdapter(adapter);
        }
    }

    private void getLeaveReport() {
        // Sends the trimmed field texts as the range together with the academic year; overlapping
        // requests are not cancelled, so the reply that arrives last decides what is shown.
        restService.getLeaveReportPrincipal("allstudentleavelist", Utils.getAcademicYear(getActivity()),
                fromDate.getText().toString().trim(), toDate.getText().toString().trim(), new Callback<ArrayList<LeaveListModel>>() {
            @Override
            public void success(ArrayList<LeaveListModel> t, Response response) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (!isAdded()) return;
                leaveListModels = t;
                // Shows server order, so isSort is reset to match. An empty result empties the
                // list and the counts.
                if (leaveListModels != null && leaveListModels.size() > 0) {
                    adapter = new LeaveListAdapter(getActivity(), leaveListModels, restService);
                    mLeaveList.setAdapter(adapter);
                    setCount(t);
                    isSort = false;
                } else {
                    mLeaveList.setAdapter(null);
                    setCount(new ArrayList<>());
                    Toast.makeText(getActivity(), "No data available.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request keeps the previous list and counts on screen.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "No data available.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used by both date fields: sets the picked date on myCalendar, writes it to the field chosen
     * by isFromDate and fetches for the new range.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (isFromDate) {
                fromDate.setText(sdf.format(myCalendar.getTime()));
            } else {
                toDate.setText(sdf.format(myCalendar.getTime()));
            }
            getLeaveReport();
        }
    };
}
