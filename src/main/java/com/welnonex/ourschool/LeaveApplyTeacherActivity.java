/*
 * Lets staff file a leave request with the same layout and flow as LeaveApplyActivity: choose one
 * of eight leave types, type a reason and pick a date range, then post it with the
 * publishstaffleave action. onCreate wires the views, one date listener shared by both date
 * fields, and the submit button, which checks the form before applyLeave runs. applyLeave checks
 * connectivity, swaps the submit button for a progress wheel and sends the spinner position itself
 * as the type id. Either callback restores the button, and a "Success" result closes the screen.
 */
package com.welnonex.ourschool;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonex.ourschool.adapter.ClassAdapter;
import com.welnonex.ourschool.model.ProfileResponse;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.rest.UtilService;
import com.welnonex.ourschool.utils.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeaveApplyTeacherActivity extends AppCompatActivity {
    private ApiService restService;
    ProgressWheel progressWheel;
    /**
     * Set by whichever date field was tapped, so the shared dateSetListener writes the picked date
     * into the matching field.
     */
    boolean isFromDate = false;
    Spinner typeSpinner;
    EditText message;
    TextView name,fromDate,toDate;
    /**
     * Each date-field tap replaces this with a fresh instance at the current time, so the picker
     * always opens on today and not on the previous pick.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * The year-month-day text shown in the date fields is posted exactly as displayed.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    ClassAdapter typeAdapter;
    /**
     * Index 0 is a placeholder that the submit handler rejects. Because the position itself
     * becomes the id, reordering these entries changes the ids sent.
     */
    private String[] leaveType = {"Select", "Causal Leave", "Medical Leave", "Other Leave", "Extra Leave", "OD", "CO",
            "LOP", "Leave"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply);
        restService = ((MainApplication) getApplication()).getClientInterface();
        setupWindowAnimations();
        progressWheel = findViewById(R.id.progress);
        typeSpinner = findViewById(R.id.typeSpinner);
        message = findViewById(R.id.message);
        name = findViewById(R.id.name);
        fromDate = findViewById(R.id.fromDate);
        toDate = findViewById(R.id.toDate);
        name.setText(String.format("%s  %s-%s", Utils.getName(this), Utils.getClassName(this), Utils.getSectionName(this)));
        typeAdapter = new ClassAdapter(leaveType, this);
        typeSpinner.setAdapter(typeAdapter);
        // Preselects "Causal Leave" at position 1, which is sent as id "1".
        typeSpinner.setSelection(1);

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromDate = true;
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(LeaveApplyTeacherActivity.this, dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromDate = false;
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(LeaveApplyTeacherActivity.this, dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Both fields start at today because no picker has run yet and myCalendar still holds the
        // instance created with the activity.
        fromDate.setText(sdf.format(myCalendar.getTime()));
        toDate.setText(sdf.format(myCalendar.getTime()));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Runs after finish so the closing transition uses the exit animation pair, the
                // same as onBackPressed.
                overridePendingTransition(R.anim.animation_f_enter, R.anim.animation_f_leave);
            }
        });
        findViewById(R.id.approve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked before the reason, so only one message shows per tap. A
                // reason that is only whitespace is treated as empty.
                if (typeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getBaseContext(), "Please Select Leave Type", Toast.LENGTH_SHORT).show();
                } else if(message.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getBaseContext(), "Please Enter Reason", Toast.LENGTH_SHORT).show();
                } else {
                    applyLeave();
                }
            }
        });
    }
    /**
     * Picker months start at 0, as Calendar.MONTH does, so they pass through unchanged. The third
     * month arrives as 2 and sdf prints 03.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if(isFromDate) {
                fromDate.setText(sdf.format(myCalendar.getTime()));
            } else {
                toDate.setText(sdf.format(myCalendar.getTime()));
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_f_enter, R.anim.animation_f_leave);
    }

    private void applyLeave() {
        UtilService utilService = new UtilService();
        if(utilService.isNetworkAvailable(getBaseContext())) {
            // Hides the submit button until a callback calls hideDialog, so the request cannot be
            // sent twice while in flight.
            showDialog();
            String msg = message.getText().toString().trim();
            // Spinner position is sent as the leave type id
            String id = String.valueOf(typeSpinner.getSelectedItemPosition());
            restService.applyLeaveTeacher("publishstaffleave", Utils.getAcademicYear(getBaseContext()),
                    Utils.getUserId(getBaseContext()), id, msg,
                    fromDate.getText().toString().trim(), toDate.getText().toString().trim(), new Callback<ProfileResponse>() {
                        @Override
                        public void success(ProfileResponse gson, Response response) {
                            hideDialog();
                            // A null body or result lands in this catch. The progress wheel is
                            // already hidden and the form stays open with the refusal message.
                            try {
                                if (gson.getResult().trim().equalsIgnoreCase("Success")) {
                                    Toast.makeText(getBaseContext(), "Leave applied successfully", Toast.LENGTH_SHORT).show();
                                    // Closing returns to the screen that opened this one.
                                    finish();
                                } else {
                                    Toast.makeText(getBaseContext(), "Unable to apply, try again", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getBaseContext(), "Unable to apply, try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            hideDialog();
                            // Every transport or HTTP error is reported as a connectivity problem.
                            Toast.makeText(getBaseContext(), "Check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // When offline, no progress is shown and no request is made.
            Toast.makeText(getBaseContext(), "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the submit button for the progress wheel, and hideDialog reverses the swap.
     */
    private void showDialog() {
        progressWheel.setVisibility(View.VISIBLE);
        findViewById(R.id.approve).setVisibility(View.GONE);
    }

    private void hideDialog() {
        progressWheel.setVisibility(View.GONE);
        findViewById(R.id.approve).setVisibility(View.VISIBLE);
    }

    private void setupWindowAnimations() {
        // Called from onCreate so the opening transition uses the enter animation pair.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
