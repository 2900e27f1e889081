/*
 * Shows the user's leave requests as a list with applied, approved and rejected totals, and its
 * apply button opens LeaveApplyActivity. ButterKnife binds the views in onCreateView before the
 * adapter is attached. The list is fetched in onResume, so it reloads whenever the fragment comes
 * back into view, including after the apply screen closes. A non-empty reply replaces the adapter
 * data and recomputes the totals through setCount.
 */
package com.welnonex.ourschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.adapter.LeaveAdapter;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeaveApplyFragment extends Fragment {
    ApiService restService;
    View view;
    private LeaveAdapter leaveAdapter;

    @BindView(R.id.leavelist)
    ListView leavelist;

    @BindView(R.id.applyButton)
    Button applyButton;

    @BindView(R.id.applied)
    TextView applied;

    @BindView(R.id.approved)
    TextView approved;
    @BindView(R.id.rejected)
    TextView rejected;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_leave_layout, container, false);
        ButterKnife.bind(this, view);
        // requireNonNull makes a missing host activity fail here at once rather than at a later
        // use.
        restService = ((MainApplication) Objects.requireNonNull(getActivity()).getApplication()).getClientInterface();
        leaveAdapter = new LeaveAdapter(getActivity());
        leavelist.setAdapter(leaveAdapter);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LeaveApplyActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getLeaveStatusList();
    }

    private void getLeaveStatusList() {
        restService.getLeaveStatusList("singlestudentleavelist", Utils.getAcademicYear(getActivity()),
                Utils.getUserId(getActivity()), new Callback<ArrayList<LeaveListModel>>() {
                    @Override
                    public void success(ArrayList<LeaveListModel> leaveListModels, Response response) {
                        // The reply can arrive after the user has left the screen, so views are
                        // only touched while the fragment is still added, visible and not being
                        // removed.
                        if(isAdded() && !isDetached() && isVisible() && !isRemoving()) {
                            // An empty or null list leaves the previous rows and totals in place
                            // and only shows a toast.
                            if (leaveListModels != null && leaveListModels.size() != 0) {
                                leaveAdapter.updateEventAdapter(leaveListModels);
                                leaveAdapter.notifyDataSetChanged();
                                setCount(Objects.requireNonNull(leaveListModels));
                            } else {
                                Toast.makeText(getActivity(), R.string.no_teachers_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Skips the toast once the fragment is no longer added, when getActivity
                        // can be null.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "Please check the internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sorts each status into a bucket, ignoring case after trimming. Both "Approved" and "Approve"
     * count as approved, and any other unrecognised status is counted with pending. For the
     * statuses Pending, Approve and Cancelled, the labels read Applied : 2, Approved : 1, Rejected
     * : 0.
     */
    private void setCount(ArrayList<LeaveListModel> list) {
        int approve = 0, pending = 0, reject = 0;
        for (LeaveListModel ll: list) {
            if(ll.getStatus().trim().equalsIgnoreCase("Pending")) {
                pending++;
            }  else if(ll.getStatus().trim().equalsIgnoreCase("Approved") || ll.getStatus().trim().equalsIgnoreCase("Approve")) {
                approve++;
            } else if(ll.getStatus().trim().equalsIgnoreCase("Rejected")) {
                reject++;
            } else {
                pending++;
            }
        }
        applied.setText(String.format("Applied : %s", String.valueOf(pending)));
        approved.setText(String.format("Approved : %s", String.valueOf(approve)));
        rejected.setText(String.format("Rejected : %s", String.valueOf(reject)));
    }
}
