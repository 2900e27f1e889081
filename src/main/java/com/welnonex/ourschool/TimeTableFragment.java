/*
 * Shows a weekly class timetable as a grid of 72 text cells, six groups of twelve, filled from a
 * server reply. When Utils.getType returns "student" (ignoring case), onCreateView at once
 * requests the stored class and section. For any other type it shows a button to the staff
 * timetable screen and loads class and section names into two spinners. onItemSelected turns a
 * pair of spinner picks into the same timetable request, and getTimeTable passes the newest reply
 * to updateUI through the timeTableModel field. Both network callbacks return early once the
 * fragment is no longer showing.
 */
package com.welnonex.ourschool;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.adapter.ClassAdapter;
import com.welnonex.ourschool.autofit.AutofitTextView;
import com.welnonex.ourschool.model.ClassSectionModel;
import com.welnonex.ourschool.model.Days;
import com.welnonex.ourschool.model.Section;
import com.welnonex.ourschool.model.TimeTableModel;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.Utils;

import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment listens to both spinners itself, so onItemSelected cannot rely on which spinner
 * fired and instead checks both selections.
 */
public class TimeTableFragment extends Fragment implements AdapterView.OnItemSelectedListener{
    /**
     * Each day prefix names a group of twelve cells; cell N shows entry N-1 of the day list that
     * updateUI reads for that group.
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
    @BindView(R.id.satuday_linear)
    LinearLayout mSatudayLinear;
    @BindView(R.id.nine)
    TextView mNine;
    /**
     * Root of the inflated layout, kept in a field and also returned by onCreateView.
     */
    View view;
    @BindView(R.id.class_section)
    TextView mClassSection;
    /**
     * Holds the last timetable reply that success accepted, and updateUI reads every cell's text
     * from it. It is null until then.
     */
    private TimeTableModel timeTableModel;
    /**
     * Set only on the non-student path once the class and section reply arrives. onItemSelected
     * indexes into its two lists.
     */
    private ClassSectionModel classSectionModel;
    /**
     * Assigned in onCreateView before either request method is called, and both request methods
     * depend on it.
     */
    ApiService restService;
    @BindView(R.id.class_spinner)
    Spinner classSpinner;
    @BindView(R.id.section_spinner)
    Spinner sectionSpinner;
    /**
     * Both spinners use ClassAdapter; this one is later given class names and sectionAdapter
     * section names.
     */
    private ClassAdapter classAdapter;
    private ClassAdapter sectionAdapter;
    /**
     * One-entry arrays, so each spinner shows only the placeholder at position 0 until real names
     * arrive.
     */
    private String[] classList = {"Select"};
    private String[] sectionList = {"Select"};
    @BindView(R.id.class_section_divider)
    LinearLayout mClassSectionDivider;
    @BindView(R.id.second_text)
    TextView secondText;
    @BindView(R.id.teacherTimeTable)
    Button teacherTimeTable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.time_table_activity, container, false);
        // Binding must come before any bound field below is touched, or those fields are still
        // null.
        ButterKnife.bind(this,view);
        classAdapter = new ClassAdapter(classList, getActivity());
        sectionAdapter = new ClassAdapter(sectionList, getActivity());
        classSpinner.setAdapter(classAdapter);
        sectionSpinner.setAdapter(sectionAdapter);
        classSpinner.setOnItemSelectedListener(this);
        sectionSpinner.setOnItemSelectedListener(this);
        // Objects.requireNonNull throws a NullPointerException if the fragment has no activity at
        // this point, instead of failing later inside the chain.
        restService = ((MainApplication) Objects.requireNonNull(getActivity()).getApplication()).getClientInterface();
        // Hidden by default; only the non-student branch below makes the button visible.
        teacherTimeTable.setVisibility(View.GONE);

        if ("student".equalsIgnoreCase(Utils.getType(getActivity()))){
            // Students skip the spinners entirely: their class and section ids come from Utils,
            // and the request goes out at once.
            getTimeTable(Utils.getClassId(getActivity()),Utils.getSectionId(getActivity()));
            // INVISIBLE keeps the spinner row's space in the layout, while the GONE on the label
            // in the other branch removes its space.
            mClassSectionDivider.setVisibility(View.INVISIBLE);
            mClassSection.setVisibility(View.VISIBLE);
            mClassSection.setText(String.format("%s-%s", Utils.getClassName(getActivity()), Utils.getSectionName(getActivity())));
        }else{
            mClassSection.setVisibility(View.GONE);
            teacherTimeTable.setVisibility(View.VISIBLE);
            teacherTimeTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens StaffTimeTableActivity from the hosting activity; this fragment stays
                    // as it is.
                    startActivity(new Intent(getActivity(), StaffTimeTableActivity.class));
                }
            });
            // Fills the spinners; no timetable request is sent until both spinners have a real
            // pick.
            getClassSectionDetails();
        }
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 in either spinner is the placeholder, so a request is sent only when both
        // hold a real entry. Changing either spinner after that sends a new request for the new
        // pair.
        if (position > 0 && classSpinner.getSelectedItemPosition() > 0  && sectionSpinner.getSelectedItemPosition() > 0) {
            // Spinner positions sit one ahead of the model lists because entry 0 is the
            // placeholder. For example, picking the third class (position 2) reads
            // getClasses().get(1). classSectionModel is set before the adapters get real names, so
            // a position above 0 means it is already filled.
            getTimeTable(classSectionModel.getClasses().get(classSpinner.getSelectedItemPosition() - 1).getClassid(),
                    classSectionModel.getSection().get(sectionSpinner.getSelectedItemPosition() - 1).getSecid());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /** Counts getTimeTable calls, so that only the latest one's reply is shown. */
    private int timeTableRequest;

    /**
     * Called from the student branch of onCreateView with stored ids and from onItemSelected with
     * ids from classSectionModel. The result reaches the screen only through timeTableModel and
     * updateUI. Several calls may be in flight at once.
     */
    private void getTimeTable(String classId, String sectionId){
        // Pre-increment gives each call its own number. For example, if calls 1 and 2 are both
        // pending and reply 1 arrives last, 1 != 2 and that reply is ignored.
        final int request = ++timeTableRequest;
        // Retrofit 1 delivers these callbacks on the Android main thread, which is why success can
        // update views directly.
        restService.getTimeTable("timetable", Utils.getAcademicYear(getActivity()),classId, sectionId, new Callback<List<TimeTableModel>>() {
            @Override
            public void success(List<TimeTableModel> timeTableModels, Response response) {
                // The reply can arrive after the fragment has left the screen or been removed, and
                // touching bound views then would fail. A reply that arrives while the fragment is
                // hidden is dropped, not kept for later, and so is one overtaken by a later pick.
                if (!TimeTableFragment.this.isAdded() || TimeTableFragment.this.isDetached()
                        || !TimeTableFragment.this.isVisible() || TimeTableFragment.this.isRemoving()
                        || request != timeTableRequest) {
                    return;
                }
                // A null or empty list shows a toast and leaves the grid as it was, because
                // updateUI is not reached.
                if (timeTableModels != null && timeTableModels.size() != 0) {
                    // Only the first model in the list is used; any further ones are ignored.
                    timeTableModel = timeTableModels.get(0);
                    updateUI();
                }else{
                    Toast.makeText(getActivity(), "Nothing to show.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the error is only logged and the grid keeps what it showed before.
                // String.valueOf turns a null message into the text "null".
                Log.e("Error", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Needs bound views and a non-null timeTableModel; getTimeTable's success handler is its only
     * caller and ensures both.
     */
    private void updateUI(){
        // Exactly 6 shows the extra container; any other value, including 5 or 7, hides it.
        if (timeTableModel.getMaximumdays() == 6){
            mSatudayLinear.setVisibility(View.VISIBLE);
        }else {
            mSatudayLinear.setVisibility(View.GONE);
        }
        // Every cell is emptied first, so none keeps a subject of a previously shown timetable.
        for (TextView cell : new TextView[]{
                mMon1, mMon2, mMon3, mMon4, mMon5, mMon6, mMon7, mMon8, mMon9, mMon10, mMon11, mMon12,
                mTue1, mTue2, mTue3, mTue4, mTue5, mTue6, mTue7, mTue8, mTue9, mTue10, mTue11, mTue12,
                mWed1, mWed2, mWed3, mWed4, mWed5, mWed6, mWed7, mWed8, mWed9, mWed10, mWed11, mWed12,
                mThu1, mThu2, mThu3, mThu4, mThu5, mThu6, mThu7, mThu8, mThu9, mThu10, mThu11, mThu12,
                mFri1, mFri2, mFri3, mFri4, mFri5, mFri6, mFri7, mFri8, mFri9, mFri10, mFri11, mFri12,
                mSat1, mSat2, mSat3, mSat4, mSat5, mSat6, mSat7, mSat8, mSat9, mSat10, mSat11, mSat12}) {
            cell.setText("");
        }
        // The list read first decides whether any cells are filled at all.
        List<Days> saturdays = timeTableModel.getSaturday();
        // The remaining days are only filled in when the first day has entries
        if (saturdays !=null && saturdays.size() > 0){
            // Each day reads indices 0 to 11 in its own try. With fewer than 12 entries, get
            // throws at the first missing index and the catch ends only that day. For example,
            // with 7 entries cells 1 to 7 get new text and cells 8 to 12 stay empty. Entries past
            // the 12th are never shown.
            try{
                mMon1.setText(saturdays.get(0).getSubject());
                mMon2.setText(saturdays.get(1).getSubject());
                mMon3.setText(saturdays.get(2).getSubject());
                mMon4.setText(saturdays.get(3).getSubject());
                mMon5.setText(saturdays.get(4).getSubject());
                mMon6.setText(saturdays.get(5).getSubject());
                mMon7.setText(saturdays.get(6).getSubject());
                mMon8.setText(saturdays.get(7).getSubject());
                mMon9.setText(saturdays.get(8).getSubject());
                mMon10.setText(saturdays.get(9).getSubject());
                mMon11.setText(saturdays.get(10).getSubject());
                mMon12.setText(saturdays.get(11).getSubject());
            }catch (Exception e){
                e.printStackTrace();
            }

            // Each later day list fills its own group of twelve cells in a separate try, so a
            // short or failing list never stops the days after it.
            List<Days> sundays = timeTableModel.getSunday();

            // A later day is skipped if its list is null or empty, and that row stays empty.
            if (sundays !=null && sundays.size() > 0){
                try {
                    mTue1.setText(sundays.get(0).getSubject());
                    mTue2.setText(sundays.get(1).getSubject());
                    mTue3.setText(sundays.get(2).getSubject());
                    mTue4.setText(sundays.get(3).getSubject());
                    mTue5.setText(sundays.get(4).getSubject());
                    mTue6.setText(sundays.get(5).getSubject());
                    mTue7.setText(sundays.get(6).getSubject());
                    mTue8.setText(sundays.get(7).getSubject());
                    mTue9.setText(sundays.get(8).getSubject());
                    mTue10.setText(sundays.get(9).getSubject());
                    mTue11.setText(sundays.get(10).getSubject());
                    mTue12.setText(sundays.get(11).getSubject());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            List<Days> mondays = timeTableModel.getMonday();

            if (mondays !=null && mondays.size() > 0){
                try{
                    mWed1.setText(mondays.get(0).getSubject());
                    mWed2.setText(mondays.get(1).getSubject());
                    mWed3.setText(mondays.get(2).getSubject());
                    mWed4.setText(mondays.get(3).getSubject());
                    mWed5.setText(mondays.get(4).getSubject());
                    mWed6.setText(mondays.get(5).getSubject());
                    mWed7.setText(mondays.get(6).getSubject());
                    mWed8.setText(mondays.get(7).getSubject());
                    mWed9.setText(mondays.get(8).getSubject());
                    mWed10.setText(mondays.get(9).getSubject());
                    mWed11.setText(mondays.get(10).getSubject());
                    mWed12.setText(mondays.get(11).getSubject());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            List<Days> tuesdays = timeTableModel.getTuesday();

            if (tuesdays !=null && tuesdays.size() > 0){
                try{
                    mThu1.setText(tuesdays.get(0).getSubject());
                    mThu2.setText(tuesdays.get(1).getSubject());
                    mThu3.setText(tuesdays.get(2).getSubject());
                    mThu4.setText(tuesdays.get(3).getSubject());
                    mThu5.setText(tuesdays.get(4).getSubject());
                    mThu6.setText(tuesdays.get(5).getSubject());
                    mThu7.setText(tuesdays.get(6).getSubject());
                    mThu8.setText(tuesdays.get(7).getSubject());
                    mThu9.setText(tuesdays.get(8).getSubject());
                    mThu10.setText(tuesdays.get(9).getSubject());
                    mThu11.setText(tuesdays.get(10).getSubject());
                    mThu12.setText(tuesdays.get(11).getSubject());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            List<Days> wednesdays = timeTableModel.getWednesday();

            if (wednesdays !=null && wednesdays.size() > 0){
                try {
                    mFri1.setText(wednesdays.get(0).getSubject());
                    mFri2.setText(wednesdays.get(1).getSubject());
                    mFri3.setText(wednesdays.get(2).getSubject());
                    mFri4.setText(wednesdays.get(3).getSubject());
                    mFri5.setText(wednesdays.get(4).getSubject());
                    mFri6.setText(wednesdays.get(5).getSubject());
                    mFri7.setText(wednesdays.get(6).getSubject());
                    mFri8.setText(wednesdays.get(7).getSubject());
                    mFri9.setText(wednesdays.get(8).getSubject());
                    mFri10.setText(wednesdays.get(9).getSubject());
                    mFri11.setText(wednesdays.get(10).getSubject());
                    mFri12.setText(wednesdays.get(11).getSubject());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            List<Days> thursdays = timeTableModel.getThursday();

            if (thursdays !=null && thursdays.size() > 0){
                try{
                    mSat1.setText(thursdays.get(0).getSubject());
                    mSat2.setText(thursdays.get(1).getSubject());
                    mSat3.setText(thursdays.get(2).getSubject());
                    mSat4.setText(thursdays.get(3).getSubject());
                    mSat5.setText(thursdays.get(4).getSubject());
                    mSat6.setText(thursdays.get(5).getSubject());
                    mSat7.setText(thursdays.get(6).getSubject());
                    mSat8.setText(thursdays.get(7).getSubject());
                    mSat9.setText(thursdays.get(8).getSubject());
                    mSat10.setText(thursdays.get(9).getSubject());
                    mSat11.setText(thursdays.get(10).getSubject());
                    mSat12.setText(thursdays.get(11).getSubject());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Each cell is asked to be laid out again after its text changed. This only happens on
            // the branch where the first day list had entries; on the toast path the emptied cells
            // get no such call.
            mMon1.requestLayout();
            mMon2.requestLayout();
            mMon3.requestLayout();
            mMon4.requestLayout();
            mMon5.requestLayout();
            mMon6.requestLayout();
            mMon7.requestLayout();
            mMon8.requestLayout();
            mMon9.requestLayout();
            mMon10.requestLayout();
            mMon11.requestLayout();
            mMon12.requestLayout();

            mTue1.requestLayout();
            mTue2.requestLayout();
            mTue3.requestLayout();
            mTue4.requestLayout();
            mTue5.requestLayout();
            mTue6.requestLayout();
            mTue7.requestLayout();
            mTue8.requestLayout();
            mTue9.requestLayout();
            mTue10.requestLayout();
            mTue11.requestLayout();
            mTue12.requestLayout();

            mWed1.requestLayout();
            mWed2.requestLayout();
            mWed3.requestLayout();
            mWed4.requestLayout();
            mWed5.requestLayout();
            mWed6.requestLayout();
            mWed7.requestLayout();
            mWed8.requestLayout();
            mWed9.requestLayout();

            mWed10.requestLayout();
            mWed11.requestLayout();
            mWed12.requestLayout();

            mThu1.requestLayout();
            mThu2.requestLayout();
            mThu3.requestLayout();
            mThu4.requestLayout();
            mThu5.requestLayout();
            mThu6.requestLayout();
            mThu7.requestLayout();
            mThu8.requestLayout();
            mThu9.requestLayout();
            mThu10.requestLayout();
            mThu11.requestLayout();
            mThu12.requestLayout();

            mFri1.requestLayout();
            mFri2.requestLayout();
            mFri3.requestLayout();
            mFri4.requestLayout();
            mFri5.requestLayout();
            mFri6.requestLayout();
            mFri7.requestLayout();
            mFri8.requestLayout();
            mFri9.requestLayout();
            mFri10.requestLayout();
            mFri11.requestLayout();
            mFri12.requestLayout();

            mSat1.requestLayout();
            mSat2.requestLayout();
            mSat3.requestLayout();
            mSat4.requestLayout();
            mSat5.requestLayout();
            mSat6.requestLayout();
            mSat7.requestLayout();
            mSat8.requestLayout();
            mSat9.requestLayout();
            mSat10.requestLayout();
            mSat11.requestLayout();
            mSat12.requestLayout();
        }else{
            // Reached when the first day list is null or empty. The cells were already emptied
            // above, so the grid shows blank alongside the toast.
            Toast.makeText(getActivity(), "Nothing to show.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hold the label arrays most recently passed to the adapters and are replaced on every class
     * and section reply; classList and sectionList only seed the adapters.
     */
    private String[] mClassList = {"Select"};
    private String[] mSectionList = {"Select"};

    /**
     * Only the non-student branch of onCreateView calls this, and it uses the fields set up there.
     */
    private void getClassSectionDetails() {
        // The reply carries two parallel sources: class entries with names and ids, and section
        // entries with names and ids. onItemSelected later maps spinner positions back to these.
        restService.getClassSectionDetails("classec",Utils.getAcademicYear(getActivity()), new Callback<ClassSectionModel>() {
            @Override
            public void success(ClassSectionModel commonModel, Response response) {
                // This is the same guard as the timetable callback but with no request counter. If
                // the fragment is hidden when the reply arrives, the spinners keep only the
                // placeholder and this code never retries.
                if (!TimeTableFragment.this.isAdded() || TimeTableFragment.this.isDetached()
                        || !TimeTableFragment.this.isVisible() || TimeTableFragment.this.isRemoving()) {
                    return;
                }
                // Stored before the adapters change, so by the time a real entry can be picked,
                // onItemSelected finds the model present.
                classSectionModel = commonModel;
                // One slot longer than the class list, with slot 0 kept for the placeholder. For
                // example, 3 classes give a length of 4: "Select" followed by the three names in
                // reply order. getClasses() must be non-null, or size() throws here.
                mClassList = new String[commonModel.getClasses().size() + 1];
                mClassList[0] = "Select";
                for (int i = 1; i <= commonModel.getClasses().size(); i++) {
                    mClassList[i] = commonModel.getClasses().get(i - 1).getClassname();
                }
                // After this update, spinner position p matches getClasses().get(p - 1), which is
                // the mapping onItemSelected relies on.
                classAdapter.updateList(mClassList);

                // Built the same way as the class array, one extra slot for the placeholder;
                // getSection() must also be non-null.
                mSectionList = new String[commonModel.getSection().size() + 1];
                mSectionList[0] = "Select";
                for (int i = 1; i <= commonModel.getSection().size(); i++) {
                    mSectionList[i] = commonModel.getSection().get(i - 1).getSecname();
                }
                sectionAdapter.updateList(mSectionList);
            }

            @Override
            public void failure(RetrofitError error) {
                // When the fragment is no longer attached, getActivity() would return null, and
                // the toast below would throw.
                if (!isAdded()) return;
                // The toast uses the application context rather than the activity. The error
                // message is also logged, as the text "null" when absent.
                Toast.makeText(getActivity().getApplicationContext(), "Please check the internet connection..", Toast.LENGTH_SHORT).show();
                Log.d("ERROR", String.valueOf(error.getMessage()));
            }
        });
    }

}
