/*
 * Lists staff leave requests between two picked dates with applied, approved and rejected totals,
 * shown through LeaveListTeacherAdapter. It starts with both dates at today and fetches straight
 * away. A date chosen in either field goes through the single onDateSetListener, which updates
 * that field and fetches again, and refreshCallback lets other code reload on demand.
 * getLeaveReport keeps each reply in leaveListModels and counts it with setCount, while taps on
 * the applied counter toggle isSort so setSort can show a pending-first copy or the reply as
 * received.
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

import com.welnonex.ourschool.adapter.LeaveListTeacherAdapter;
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

public class LSTPrincipalFragment extends Fragment {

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
     * Reset to the current time on every date-field click so each picker starts on today; the
     * listener then writes the picked date into it.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Produces the text both fields show and the request sends, with year, month and day in that
     * order, zero-padded and joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Tells the shared listener which field a picked date belongs to; each click handler sets it
     * before showing its dialog.
     */
    boolean isFromDate = false;

    /**
     * True while the pending-first copy is shown; each successful non-empty fetch sets it back to
     * false.
     */
    private boolean isSort = false;
    /**
     * Static and reassigned in every onCreateView (cleared in onDestroyView), so a refresh message
     * reloads only the latest instance. Returning false lets the Handler handle the message too.
     */
    public static Handler.Callback refreshCallback;
    private LeaveListTeacherAdapter adapter;
    /**
     * Holds the latest reply as received; both setSort branches read it without changing its
     * order.
     */
    private ArrayList<LeaveListModel> leaveListModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leave_status_principal_fragment, container, false);
        ButterKnife.bind(this, view);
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
        // The fields are filled before the first fetch because getLeaveReport reads its range from
        // them; myCalendar still holds the time of construction, so both ends are today.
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
     * Tallies statuses trimmed and case-insensitive: 'Approve' or 'Approved' is approved,
     * 'Rejected' is rejected, and 'Pending' or anything else adds to the applied figure. Statuses
     * ' pending', Approve, Withdrawn, rejected give Applied : 2, Approved : 1, Rejected : 1, and
     * an empty list gives zeros.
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
        // Stops later refresh messages from calling getLeaveReport on this instance.
        refreshCallback = null;
    }

    /**
     * In sort mode the copy holds pending entries, then other statuses, then approved and rejected
     * in server order; because the first two groups go in at index 0, they come out reversed. For
     * example, P1, R1, X1, P2, A1, X2 becomes P2, P1, X2, X1, R1, A1.
     */
    private void setSort() {
        // Before any non-empty reply there is nothing to reorder, so the tap only flips isSort.
        if (leaveListModels == null || leaveListModels.size() == 0) {
            return;
        }
        if (isSort) {
            ArrayList<LeaveListModel> appRejList = new ArrayList<>();
            ArrayList<LeaveListModel> pendingList = new ArrayList<>();
            ArrayList<LeaveListModel> othersList = new ArrayList<>();
            for (LeaveListModel l : leaveListModels) {
                if (l.getStatus().trim().equalsIgnoreCase("Pending")) {
                    pendingList.add(l);
                } else if (l.getStatus().trim().equalsIgnoreCase("Approved") || l.getStatus().trim().equalsIgnoreCase("Approve")) {
                    appRejList.add(l);
                } else if (l.getStatus().trim().equalsIgnoreCase("Rejected")) {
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
            adapter = new LeaveListTeacherAdapter(getActivity(), appRejList, restService);
            mLeaveList.setAdapter(adapter);
        } else {
            adapter = new LeaveListTeacherAdapter(getActivity(), leaveListModels, restService);
            mLeaveList.setAdapter(adapter);
        }
    }

    private void getLeaveReport() {
        // Requests with the trimmed field texts as range and the academic year from Utils; nothing
        // cancels an earlier call, so if replies overlap, the last one to arrive is shown.
        restService.getLeaveReportPrincipalTeacher("staffleavelist", Utils.getAcademicYear(getActivity()),
                fromDate.getText().toString().trim(),
                toDate.getText().toString().trim(), new Callback<ArrayList<LeaveListModel>>() {
                    @Override
                    public void success(ArrayList<LeaveListModel> t, Response response) {
                        // A reply that arrives after the fragment has left its activity is dropped.
                        if (!isAdded()) return;
                        leaveListModels = t;
                        // Always shows server order, so isSort is reset to match. An empty result
                        // empties the list and the counts.
                        if (leaveListModels != null && leaveListModels.size() > 0) {
                            adapter = new LeaveListTeacherAdapter(getActivity(), leaveListModels, restService);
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
                        // On failure the list and counts on screen stay as they were.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "No data available.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * One listener for both fields: it copies the picked date into myCalendar, which the click
     * reset to today, writes it to the field isFromDate selects, then fetches the new range.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar.MONTH is zero-based like monthOfYear, so no adjustment is needed.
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
