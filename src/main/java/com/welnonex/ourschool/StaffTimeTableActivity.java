/*
 * Shows a weekly teaching timetable of twelve periods a day, Monday to Saturday, with a count of
 * free periods under each day. When the signed-in user's type is staff, the screen loads that
 * user's own timetable at once. Any other user type gets a spinner of teaching staff, filled by
 * one request, and each pick loads the chosen person's timetable. Both requests check the network
 * first and answer a failure or an empty result with a toast, leaving whatever is already on
 * screen. Staff names and ids live in two parallel arrays that are always replaced together, so
 * one spinner position indexes both. Rendering takes the first timetable entry, fills the period
 * cells, counts the free slots per day and shows or hides the Saturday column from the maximumdays
 * value.
 */
package com.welnonex.ourschool;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.adapter.ClassAdapter;
import com.welnonex.ourschool.autofit.AutofitTextView;
import com.welnonex.ourschool.model.StaffTimeTableModel;
import com.welnonex.ourschool.model.StudentModel;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.rest.UtilService;
import com.welnonex.ourschool.utils.Utils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StaffTimeTableActivity extends AppCompatActivity {

    /**
     * Used only for non-staff users; the selected position picks the id at the same index in
     * mStaffId.
     */
    @BindView(R.id.staffSpinner)
    Spinner staffSpinner;
    /**
     * Shown or hidden together with the picker: GONE for staff users and VISIBLE for everyone
     * else.
     */
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    /**
     * Tuesday's twelve period cells, tue1 to tue12. updateUI writes each from the matching period
     * of the timetable and then asks it to lay out again.
     */
    @BindView(R.id.tue1)
    AutofitTextView mTue1;
    @BindView(R.id.tue2)
    AutofitTextView mTue2;
    @BindView(R.id.tue3)
    AutofitTextView mTue3;
    @BindView(R.id.tue4)
    AutofitTextView mTue4;
    @BindView(R.id.tue5)
    AutofitTextView mTue5;
    @BindView(R.id.tue6)
    AutofitTextView mTue6;
    @BindView(R.id.tue7)
    AutofitTextView mTue7;
    @BindView(R.id.tue8)
    AutofitTextView mTue8;
    @BindView(R.id.tue9)
    AutofitTextView mTue9;
    @BindView(R.id.tue10)
    AutofitTextView mTue10;
    @BindView(R.id.tue11)
    AutofitTextView mTue11;
    @BindView(R.id.tue12)
    AutofitTextView mTue12;
    /**
     * Monday's twelve period cells, mon1 to mon12, filled and counted first in updateUI.
     */
    @BindView(R.id.mon1)
    AutofitTextView mMon1;
    @BindView(R.id.mon2)
    AutofitTextView mMon2;
    @BindView(R.id.mon3)
    AutofitTextView mMon3;
    @BindView(R.id.mon4)
    AutofitTextView mMon4;
    @BindView(R.id.mon5)
    AutofitTextView mMon5;
    @BindView(R.id.mon6)
    AutofitTextView mMon6;
    @BindView(R.id.mon7)
    AutofitTextView mMon7;
    @BindView(R.id.mon8)
    AutofitTextView mMon8;
    @BindView(R.id.mon9)
    AutofitTextView mMon9;
    @BindView(R.id.mon10)
    AutofitTextView mMon10;
    @BindView(R.id.mon11)
    AutofitTextView mMon11;
    @BindView(R.id.mon12)
    AutofitTextView mMon12;
    /**
     * Wednesday's cells, following the same twelve-period scheme as Monday and Tuesday.
     */
    @BindView(R.id.wed1)
    AutofitTextView mWed1;
    @BindView(R.id.wed2)
    AutofitTextView mWed2;
    @BindView(R.id.wed3)
    AutofitTextView mWed3;
    @BindView(R.id.wed4)
    AutofitTextView mWed4;
    @BindView(R.id.wed5)
    AutofitTextView mWed5;
    @BindView(R.id.wed6)
    AutofitTextView mWed6;
    @BindView(R.id.wed7)
    AutofitTextView mWed7;
    @BindView(R.id.wed8)
    AutofitTextView mWed8;
    @BindView(R.id.wed9)
    AutofitTextView mWed9;
    @BindView(R.id.wed10)
    AutofitTextView mWed10;
    @BindView(R.id.wed11)
    AutofitTextView mWed11;
    @BindView(R.id.wed12)
    AutofitTextView mWed12;
    /**
     * Thursday's cells, following the same twelve-period scheme.
     */
    @BindView(R.id.thu1)
    AutofitTextView mThu1;
    @BindView(R.id.thu2)
    AutofitTextView mThu2;
    @BindView(R.id.thu3)
    AutofitTextView mThu3;
    @BindView(R.id.thu4)
    AutofitTextView mThu4;
    @BindView(R.id.thu5)
    AutofitTextView mThu5;
    @BindView(R.id.thu6)
    AutofitTextView mThu6;
    @BindView(R.id.thu7)
    AutofitTextView mThu7;
    @BindView(R.id.thu8)
    AutofitTextView mThu8;
    @BindView(R.id.thu9)
    AutofitTextView mThu9;
    @BindView(R.id.thu10)
    AutofitTextView mThu10;
    @BindView(R.id.thu11)
    AutofitTextView mThu11;
    @BindView(R.id.thu12)
    AutofitTextView mThu12;
    /**
     * Friday's cells, written by the fifth block of updateUI.
     */
    @BindView(R.id.fri1)
    AutofitTextView mFri1;
    @BindView(R.id.fri2)
    AutofitTextView mFri2;
    @BindView(R.id.fri3)
    AutofitTextView mFri3;
    @BindView(R.id.fri4)
    AutofitTextView mFri4;
    @BindView(R.id.fri5)
    AutofitTextView mFri5;
    @BindView(R.id.fri6)
    AutofitTextView mFri6;
    @BindView(R.id.fri7)
    AutofitTextView mFri7;
    @BindView(R.id.fri8)
    AutofitTextView mFri8;
    @BindView(R.id.fri9)
    AutofitTextView mFri9;
    @BindView(R.id.fri10)
    AutofitTextView mFri10;
    @BindView(R.id.fri11)
    AutofitTextView mFri11;
    @BindView(R.id.fri12)
    AutofitTextView mFri12;
    /**
     * Saturday's cells, written by the last block of updateUI whatever maximumdays says.
     */
    @BindView(R.id.sat1)
    AutofitTextView mSat1;
    @BindView(R.id.sat2)
    AutofitTextView mSat2;
    @BindView(R.id.sat3)
    AutofitTextView mSat3;
    @BindView(R.id.sat4)
    AutofitTextView mSat4;
    @BindView(R.id.sat5)
    AutofitTextView mSat5;
    @BindView(R.id.sat6)
    AutofitTextView mSat6;
    @BindView(R.id.sat7)
    AutofitTextView mSat7;
    @BindView(R.id.sat8)
    AutofitTextView mSat8;
    @BindView(R.id.sat9)
    AutofitTextView mSat9;
    @BindView(R.id.sat10)
    AutofitTextView mSat10;
    @BindView(R.id.sat11)
    AutofitTextView mSat11;
    @BindView(R.id.sat12)
    AutofitTextView mSat12;

    /**
     * Hidden in onCreate until a timetable arrives; updateUI then shows or hides it together with
     * fSat and fSat1.
     */
    @BindView(R.id.satuday_linear)
    LinearLayout mSaturdayHeader;
    @BindView(R.id.nine)
    TextView period9;
    /**
     * Free-period count labels, one per day. Each holds a number from 0 to 12 written by updateUI.
     */
    @BindView(R.id.fMon)
    TextView fMon;
    @BindView(R.id.fTue)
    TextView fTue;
    @BindView(R.id.fWed)
    TextView fWed;
    @BindView(R.id.fSat)
    TextView fSat;
    /**
     * Only its visibility is set here, and it always changes together with fSat.
     */
    @BindView(R.id.fSat1)
    TextView fSat1;
    @BindView(R.id.fThu)
    TextView fThu;
    @BindView(R.id.fFri)
    TextView fFri;
    /**
     * Set to INVISIBLE rather than GONE for staff users, so it still takes up its space in the
     * layout.
     */
    @BindView(R.id.dividerLine)
    View dividerLine;

    /**
     * REST client taken from the application object in onCreate; both network methods use it.
     */
    ApiService restService;
    /**
     * Created only in the non-staff branch. It stays null for staff users, which is fine because
     * getTeachingStaffDetails, the only other user, runs only in that branch.
     */
    private ClassAdapter staffAdapter;
    /**
     * Parallel arrays of names and ids. They start empty instead of null, so the adapter and the
     * selection listener never see a null array before the first response.
     */
    private String[] mStaffList = new String[0], mStaffId = new String[0];

    /**
     * The content view must be set before ButterKnife.bind, and the fields must be bound before
     * any visibility or listener call below; otherwise those fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_timetable);
        ButterKnife.bind(this);
        // Applies the opening transition for this screen.
        setupWindowAnimations();
        // Fetched before any request method can run, since both of them call restService.
        restService = ((MainApplication) getApplication()).getClientInterface();

        // The back arrow does the same as the system back key: it closes the screen and plays the
        // closing transition.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // overridePendingTransition only affects the transition when it is called right
                // after finish, so the two calls have to stay in this order.
                StaffTimeTableActivity.this.overridePendingTransition(R.anim.animation_f_enter, R.anim.animation_f_leave);
            }
        });



        // Saturday stays hidden until updateUI has a maximumdays value to decide on.
        mSaturdayHeader.setVisibility(View.GONE);
        // The constant comes first, so a null type from Utils.getType gives false instead of
        // throwing, and that user is treated as non-staff.
        if ("staff".equalsIgnoreCase(Utils.getType(this))) {
            // A staff user can see only their own timetable, so the picker is removed and the
            // divider only keeps its space.
            nameLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.INVISIBLE);
            // The signed-in user's id is passed as the staff id.
            getStaffTimeTable(Utils.getUserId(this));
        } else {
            nameLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            // The adapter starts with the empty array. The staff request later swaps in the real
            // names through updateList.
            staffAdapter = new ClassAdapter(mStaffList, this);
            staffSpinner.setAdapter(staffAdapter);
            // The request is asynchronous. The listener below is attached before any response can
            // arrive, so it is in place when the names appear.
            getTeachingStaffDetails();
            // Each selection sends a new timetable request. A response that arrives late can
            // overwrite the grid drawn for a later selection.
            staffSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position refers to the adapter's list, which is filled from mStaffList.
                    // That array is rebuilt together with mStaffId, so the same index gives the
                    // matching id.
                    getStaffTimeTable(mStaffId[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Sets the enter transition for this activity; onCreate calls it once, right after binding.
     */
    private void setupWindowAnimations() {
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

         }

    /**
     * Uses the same closing transition as the back arrow, for the same reason: it has to follow
     * the finish done by super.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_f_enter, R.anim.animation_f_leave);

    }
    /**
     * Loads the names and ids of teaching staff into the spinner. Only the non-staff branch of
     * onCreate calls it, and it runs only once.
     */
    private void getTeachingStaffDetails() {
        UtilService util = new UtilService();
        // No request is sent without a network. The arrays stay empty and the spinner shows
        // nothing.
        if (util.isNetworkAvailable(getBaseContext())) {

            // Asks the server for the teaching-staff list by the action name "teachstaffdata".
            restService.getTeachersDetails("teachstaffdata", new Callback<List<StudentModel>>() {
                @Override
                public void success(List<StudentModel> staffModels, Response response) {
                    // A null or empty list leaves both arrays and the spinner as they were and
                    // only shows a toast.
                    if (staffModels != null && staffModels.size() > 0) {
                        // Fresh arrays sized to the response replace the old ones, so names and
                        // ids always have the same length. For example, three staff give index 0
                        // to 2 in both arrays.
                        mStaffList = new String[staffModels.size()];
                        mStaffId = new String[staffModels.size()];
                        for (int i = 0; i < staffModels.size(); i++) {
                            mStaffList[i] = staffModels.get(i).getName();
                            mStaffId[i] = staffModels.get(i).getId();
                        }
                        // The adapter is given the new array reference, because mStaffList now
                        // points to a different array than the one the adapter was built with;
                        // notifyDataSetChanged then redraws the spinner.
                        staffAdapter.updateList(mStaffList);
                        staffAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(StaffTimeTableActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                    }
                }

                // A failed request only shows a toast and changes nothing on screen.
                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(StaffTimeTableActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches one staff member's timetable for the current academic year and renders it. An empty
     * response, a failed request or no network only shows a toast and leaves the old grid visible.
     */
    private void getStaffTimeTable(String staffId) {
        // Same network gate as the staff list: with no network, no request is sent and only a
        // toast appears.
        UtilService util = new UtilService();
        if (util.isNetworkAvailable(getBaseContext())) {

            // The request carries the action name, the academic year stored by Utils, and the
            // staff id, which is either the user's own id or one taken from mStaffId.
            restService.getStaffTimeTable("stafftimetable", Utils.getAcademicYear(this), staffId, new Callback<List<StaffTimeTableModel>>() {
                @Override
                public void success(List<StaffTimeTableModel> staffTimeTableModels, Response response) {
                    if (staffTimeTableModels != null && staffTimeTableModels.size() > 0) {
                        // Only the first entry is rendered. Any further entries in the list are
                        // ignored.
                        updateUI(staffTimeTableModels.get(0));
                    } else {
                        Toast.makeText(StaffTimeTableActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(StaffTimeTableActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one timetable entry into the grid. The maximumdays check runs first and is not
     * protected; after it, each day runs in its own try, so an exception in one day's block stops
     * only that day. Every day follows the same steps: set the twelve cells, then count the free
     * ones into that day's label. Finally every cell is asked to lay out again.
     */
    private void updateUI(StaffTimeTableModel staffTimeTableModel) {
        // Only a value that trims to exactly "6" shows the Saturday header and the fSat and fSat1
        // labels. Any other value, such as "5" or "06", hides them. A null maximumdays throws
        // here, outside any try, and ends the whole update before any cell is filled.
        if (staffTimeTableModel.getMaximumdays().trim().equalsIgnoreCase("6")) {
            mSaturdayHeader.setVisibility(View.VISIBLE);
            fSat.setVisibility(View.VISIBLE);
            fSat1.setVisibility(View.VISIBLE);
        } else {
            mSaturdayHeader.setVisibility(View.GONE);
            fSat.setVisibility(View.GONE);
            fSat1.setVisibility(View.GONE);
        }

        // Monday block. If a getter returns null, the matching trim below throws after the cells
        // have been set, so the catch leaves fMon showing its previous count.
        try{
                mMon1.setText(staffTimeTableModel.getMondayone());
                mMon2.setText(staffTimeTableModel.getMondaytwo());
                mMon3.setText(staffTimeTableModel.getMondaythr());
                mMon4.setText(staffTimeTableModel.getMondayfour());
                mMon5.setText(staffTimeTableModel.getMondayfive());
                mMon6.setText(staffTimeTableModel.getMondaysix());
                mMon7.setText(staffTimeTableModel.getMondayseven());
                mMon8.setText(staffTimeTableModel.getMondayeight());
                mMon9.setText(staffTimeTableModel.getMondaynine());
                mMon10.setText(staffTimeTableModel.getMondayten());
                mMon11.setText(staffTimeTableModel.getMondayelev());
                mMon12.setText(staffTimeTableModel.getMondaytwel());
            // A period counts as free when its trimmed text is "-" or empty. For example, if the
            // Monday cells are "Maths", "-", "  ", "Eng" and then eight cells of "-", free is 1 +
            // 1 + 8 = 10, so fMon shows "10". A value such as "--" or "Free" counts as a taught
            // period.
            int free = 0;
            if (staffTimeTableModel.getMondayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getMondaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getMondaytwel().trim().isEmpty()) {
                free++;
            }
            // Written only after all twelve checks pass, so the label never shows a partial count.
            fMon.setText(String.valueOf(free));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Tuesday block, with the same steps and the same failure behaviour as Monday, feeding
        // fTue.
        try{
            mTue1.setText(staffTimeTableModel.getTuedayone());
            mTue2.setText(staffTimeTableModel.getTuedaytwo());
            mTue3.setText(staffTimeTableModel.getTuedaythr());
            mTue4.setText(staffTimeTableModel.getTuedayfour());
            mTue5.setText(staffTimeTableModel.getTuedayfive());
            mTue6.setText(staffTimeTableModel.getTuedaysix());
            mTue7.setText(staffTimeTableModel.getTuedayseven());
            mTue8.setText(staffTimeTableModel.getTuedayeight());
            mTue9.setText(staffTimeTableModel.getTuedaynine());
            mTue10.setText(staffTimeTableModel.getTuedayten());
            mTue11.setText(staffTimeTableModel.getTuedayelev());
            mTue12.setText(staffTimeTableModel.getTuedaytwel());

            // Same free rule as Monday: a trimmed "-" or an empty value adds one, so the result is
            // between 0 and 12.
            int free = 0;
            if (staffTimeTableModel.getTuedayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getTuedaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getTuedaytwel().trim().isEmpty()) {
                free++;
            }
            fTue.setText(String.valueOf(free));

        }catch (Exception e){
            e.printStackTrace();
        }

        // Wednesday block. A failure here leaves fWed at its old count but does not stop Thursday
        // or the later days.
        try{

            mWed1.setText(staffTimeTableModel.getWeddayone());
            mWed2.setText(staffTimeTableModel.getWeddaytwo());
            mWed3.setText(staffTimeTableModel.getWeddaythr());
            mWed4.setText(staffTimeTableModel.getWeddayfour());
            mWed5.setText(staffTimeTableModel.getWeddayfive());
            mWed6.setText(staffTimeTableModel.getWeddaysix());
            mWed7.setText(staffTimeTableModel.getWeddayseven());
            mWed8.setText(staffTimeTableModel.getWeddayeight());
            mWed9.setText(staffTimeTableModel.getWeddaynine());
            mWed10.setText(staffTimeTableModel.getWeddayten());
            mWed11.setText(staffTimeTableModel.getWeddayelev());
            mWed12.setText(staffTimeTableModel.getWeddaytwel());

            int free = 0;
            if (staffTimeTableModel.getWeddayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getWeddaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getWeddaytwel().trim().isEmpty()) {
                free++;
            }
            // This point is reached only if none of Wednesday's twelve values is null.
            fWed.setText(String.valueOf(free));

        }catch (Exception e){
            e.printStackTrace();
        }
        // Thursday block, which fills the thu cells and then fThu.
        try{

            mThu1.setText(staffTimeTableModel.getThudayone());
            mThu2.setText(staffTimeTableModel.getThudaytwo());
            mThu3.setText(staffTimeTableModel.getThudaythr());
            mThu4.setText(staffTimeTableModel.getThudayfour());
            mThu5.setText(staffTimeTableModel.getThudayfive());
            mThu6.setText(staffTimeTableModel.getThudaysix());
            mThu7.setText(staffTimeTableModel.getThudayseven());
            mThu8.setText(staffTimeTableModel.getThudayeight());
            mThu9.setText(staffTimeTableModel.getThudaynine());
            mThu10.setText(staffTimeTableModel.getThudayten());
            mThu11.setText(staffTimeTableModel.getThudayelev());
            mThu12.setText(staffTimeTableModel.getThudaytwel());

            // Same counting rule as Monday.
            int free = 0;
            if (staffTimeTableModel.getThudayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getThudaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getThudaytwel().trim().isEmpty()) {
                free++;
            }
            fThu.setText(String.valueOf(free));


        }catch (Exception e){
            e.printStackTrace();
        }
        // Friday row block. It writes the twelve fri cells, then counts them into fFri using the
        // same free rule.
        try{

            mFri1.setText(staffTimeTableModel.getSaturdayone());
            mFri2.setText(staffTimeTableModel.getSaturdaytwo());
            mFri3.setText(staffTimeTableModel.getSaturdaythr());
            mFri4.setText(staffTimeTableModel.getSaturdayfour());
            mFri5.setText(staffTimeTableModel.getSaturdayfive());
            mFri6.setText(staffTimeTableModel.getSaturdaysix());
            mFri7.setText(staffTimeTableModel.getSaturdayseven());
            mFri8.setText(staffTimeTableModel.getSaturdayeight());
            mFri9.setText(staffTimeTableModel.getSaturdaynine());
            mFri10.setText(staffTimeTableModel.getSaturdayten());
            mFri11.setText(staffTimeTableModel.getSaturdayelev());
            mFri12.setText(staffTimeTableModel.getSaturdaytwel());

            // The free checks use the same getters as the cell texts above, so the count always
            // matches what the row shows.
            int free = 0;
            if (staffTimeTableModel.getSaturdayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSaturdaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSaturdaytwel().trim().isEmpty()) {
                free++;
            }
            fFri.setText(String.valueOf(free));
        }catch (Exception e){
            e.printStackTrace();
        }

            // Saturday block. It runs even when maximumdays hid the Saturday column, so the cells
            // already hold data if the column is shown later.
            try{
            mSat1.setText(staffTimeTableModel.getSatdayone());
            mSat2.setText(staffTimeTableModel.getSatdaytwo());
            mSat3.setText(staffTimeTableModel.getSatdaythr());
            mSat4.setText(staffTimeTableModel.getSatdayfour());
            mSat5.setText(staffTimeTableModel.getSatdayfive());
            mSat6.setText(staffTimeTableModel.getSatdaysix());
            mSat7.setText(staffTimeTableModel.getSatdayseven());
            mSat8.setText(staffTimeTableModel.getSatdayeight());
            mSat9.setText(staffTimeTableModel.getSatdaynine());
            mSat10.setText(staffTimeTableModel.getSatdayten());
            mSat11.setText(staffTimeTableModel.getSatdayelev());
            mSat12.setText(staffTimeTableModel.getSatdaytwel());

            int free = 0;
            if (staffTimeTableModel.getSatdayone().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayone().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdaytwo().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdaytwo().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdaythr().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdaythr().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayfour().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayfour().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayfive().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayfive().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdaysix().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdaysix().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayseven().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayseven().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayeight().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayeight().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdaynine().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdaynine().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayten().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayten().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdayelev().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdayelev().trim().isEmpty()) {
                free++;
            }
            if (staffTimeTableModel.getSatdaytwel().trim().equalsIgnoreCase("-") || staffTimeTableModel.getSatdaytwel().trim().isEmpty()) {
                free++;
            }
            // Sets fSat, whose visibility was decided at the top of updateUI.
            fSat.setText(String.valueOf(free));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Asks each cell in the grid to be measured and laid out again with its new text. It runs
        // after every day's try block, so even the rows of a day that failed are laid out again.
        mMon1.requestLayout();mMon2.requestLayout(); mMon3.requestLayout();mMon4.requestLayout();mMon5.requestLayout();mMon6.requestLayout();mMon7.requestLayout();mMon8.requestLayout();mMon9.requestLayout();mMon10.requestLayout();mMon11.requestLayout();mMon12.requestLayout();
        mTue1.requestLayout();mTue2.requestLayout(); mTue3.requestLayout();mTue4.requestLayout();mTue5.requestLayout();mTue6.requestLayout();mTue7.requestLayout();mTue8.requestLayout();mTue9.requestLayout();mTue10.requestLayout();mTue11.requestLayout();mTue12.requestLayout();
        mWed1.requestLayout();mWed2.requestLayout(); mWed3.requestLayout();mWed4.requestLayout();mWed5.requestLayout();mWed6.requestLayout();mWed7.requestLayout();mWed8.requestLayout();mWed9.requestLayout();mWed10.requestLayout();mWed11.requestLayout();mWed12.requestLayout();
        mThu1.requestLayout();mThu2.requestLayout(); mThu3.requestLayout();mThu4.requestLayout();mThu5.requestLayout();mThu6.requestLayout();mThu7.requestLayout();mThu8.requestLayout();mThu9.requestLayout();mThu10.requestLayout();mThu11.requestLayout();mThu12.requestLayout();
        mFri1.requestLayout();mFri2.requestLayout(); mFri3.requestLayout();mFri4.requestLayout();mFri5.requestLayout();mFri6.requestLayout();mFri7.requestLayout();mFri8.requestLayout();mFri9.requestLayout();mFri10.requestLayout();mFri11.requestLayout();mFri12.requestLayout();
        mSat1.requestLayout();mSat2.requestLayout(); mSat3.requestLayout();mSat4.requestLayout();mSat5.requestLayout();mSat6.requestLayout();mSat7.requestLayout();mSat8.requestLayout();mSat9.requestLayout();mSat10.requestLayout();mSat11.requestLayout();mSat12.requestLayout();
    }
}
