/*
 * Lets a user pick or record a video, choose who should receive it (everyone, teaching or
 * non-teaching staff, an SMS group, or students of one class and section), and hands the file with
 * those targets to UploadService. onCreate wires the spinners and buttons and builds a Google
 * account credential whose account name comes from saved state or shared preferences; onResume
 * then checks Play Services and opens the account picker when no account is chosen. Each type
 * choice starts a REST call whose reply fills a pair of parallel label and id arrays and reloads
 * the multi-select spinner, and the user's picks are kept as positions in selectedPositions. The
 * upload button turns spinner positions and those picks into class, section, user-type and user-id
 * strings, starts the service and closes the screen. Results of the account picker, Play Services
 * dialog, authorization screen and video intents all return through onActivityResult, routed by
 * the request-code constants.
 */
package com.welnonex.ourschool.youtube;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.MainApplication;
import com.welnonex.ourschool.R;
import com.welnonex.ourschool.adapter.ClassAdapter;
import com.welnonex.ourschool.model.ClassSectionModel;
import com.welnonex.ourschool.model.Section;
import com.welnonex.ourschool.model.SmsGroupModel;
import com.welnonex.ourschool.model.StudentModel;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.MultiSelectSpinner;
import com.welnonex.ourschool.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the selection listener for the type, class and section spinners, and onItemSelected
 * tells them apart by view id.
 */
public class YoutubeUploadActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * One key with three uses: the saved-state key, the shared-preferences key, and the extra that
     * passes the account name to UploadService.
     */
    public static final String ACCOUNT_KEY = "accountName";
    /**
     * OC_TITLE and OC_DESCRIPTION name the extras that carry the subject and message text into the
     * upload intent.
     */
    public static final String OC_TITLE = "octitle";
    public static final String OC_DESCRIPTION = "ocdescription";
    public static final String YOUTUBE_ID = "youtubeId";
    /**
     * Package-private, so other classes in this package can use the action and its extra; the
     * receiver reads the extra as an Intent and launches it.
     */
    static final String REQUEST_AUTHORIZATION_INTENT = "com.welnonex.ourschool.youtube.RequestAuth";
    static final String REQUEST_AUTHORIZATION_INTENT_PARAM = "com.welnonex.ourschool.youtube.RequestAuth.param";
    /**
     * Request codes for startActivityForResult; each value is distinct, so onActivityResult can
     * route a result by the code alone.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 0;
    private static final int REQUEST_GMS_ERROR_DIALOG = 1;
    private static final int REQUEST_ACCOUNT_PICKER = 2;
    private static final int REQUEST_AUTHORIZATION = 3;
    private static final int RESULT_PICK_VIDEO = 4;
    private static final int RESULT_VIDEO_CAP = 5;
    /**
     * Set only by a successful gallery or camera result; the upload button refuses to go on while
     * it is null.
     */
    Uri mFileURI;
    VideoView mVideoView;
    MediaController mc;
    /**
     * Holds the Google account used for the upload; its selected account name stays null until one
     * is loaded or picked.
     */
    GoogleAccountCredential credential;
    @BindView(R.id.section_spinner)
    Spinner sectionSpinner;
    @BindView(R.id.progress_wheel)
    ProgressBar progressWheel;
    @BindView(R.id.subject)
    MaterialEditText subject;
    @BindView(R.id.message)
    MaterialEditText message;
    @BindView(R.id.type_spinner)
    Spinner typeSpinner;
    @BindView(R.id.individual_spinner)
    MultiSelectSpinner individualSpinner;
    @BindView(R.id.section_layout)
    LinearLayout sectionLayout;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.class_section)
    LinearLayout mClassSection;
    @BindView(R.id.class_spinner)
    Spinner classSpinner;
    private ApiService restService;
    private UploadBroadcastReceiver broadcastReceiver;
    private String mChosenAccountName;
    private ClassAdapter classAdapter;
    private ClassAdapter sectionAdapter;
    /**
     * The order matters: positions 0 to 4 are matched by number in typeSpinnerSelection, the
     * upload handler's user-type switch and the id-building branches, so reordering here changes
     * which type each branch handles.
     */
    private String[] typeList = {"All", "Teaching Staff", "Non Teaching staff", "Group", "Student"};
    /**
     * Placeholder shown in the multi-select spinner until a staff, group or student list has
     * loaded.
     */
    private String[] nameList = {"All"};
    /**
     * The class and section adapters start with this single entry, so no position above 0 can be
     * chosen until the class-section reply has filled them.
     */
    private String[] classList = {"ALL"};
    private String[] sectionList = {"ALL"};
    private String[] mClassList = {"ALL"};
    private String[] mStudentList = {"All"};
    /**
     * Each id array runs parallel to its label array: index 0 is the "All" entry and index n holds
     * the id for label n. selectedPositions index these arrays directly, so a label array and its
     * id array must always be replaced together with the same length.
     */
    private String[] mStudentId = {"-1"};
    private String[] mSectionList = {"ALL"};
    private String[] mStaffList = {"All"};
    /**
     * Filled by both the teaching-staff and the group replies, whichever type was loaded last.
     */
    private String[] mStaffId = {"-1"};
    private String[] mNonStaffList = {"All"};
    private String[] mNonStaffId = {"-1"};
    /**
     * Stays null until the class-section reply arrives; the upload handler and getStudentDetails
     * index into it with spinner position minus one.
     */
    private ClassSectionModel classSectionModel;
    /**
     * Positions in the label array currently shown in the multi-select spinner, not ids; the
     * upload handler maps them through the matching id array.
     */
    List<Integer> selectedPositions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_upload);
        setupWindowAnimations();
        restService = ((MainApplication) getApplication()).getClientInterface();

        ButterKnife.bind(this);
        // The progress wheel is hidden at start.
        progressWheel.setVisibility(View.GONE);
        ClassAdapter adapter = new ClassAdapter(typeList, this);
        classAdapter = new ClassAdapter(classList, this);
        sectionAdapter = new ClassAdapter(sectionList, this);
        restService = ((MainApplication) getApplication()).getClientInterface();

        classSpinner.setOnItemSelectedListener(this);
        sectionSpinner.setOnItemSelectedListener(this);
        typeSpinner.setOnItemSelectedListener(this);
        typeSpinner.setAdapter(adapter);
        classSpinner.setAdapter(classAdapter);
        sectionSpinner.setAdapter(sectionAdapter);
        individualSpinner.setItems(nameList);
        // Only the picked indices are kept; the picked strings are not needed, since ids are
        // looked up by position.
        individualSpinner.setListener(new MultiSelectSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                selectedPositions = indices;
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        // Preview setup is wrapped so a failure here is logged and the rest of onCreate still
        // runs.
        try {
            mVideoView = findViewById(R.id.videoView);

            mc = new MediaController(this);
            mVideoView.setMediaController(mc);
            mc.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asynchronous; the class and section spinners show only their "ALL" entry until the reply
        // fills them.
        getClassSectionDetails();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.animation_f_enter, R.anim.animation_f_leave);
            }
        });
        // Google Accounts
        credential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(),
                Arrays.asList(Auth.SCOPES));
        // The exponential back-off makes the Google client retry failed requests with growing
        // delays.
        credential.setBackOff(new ExponentialBackOff());
        // Saved state wins over preferences, so an account chosen in this session survives a
        // configuration change.
        if (savedInstanceState != null) {
            mChosenAccountName = savedInstanceState.getString(ACCOUNT_KEY);
        } else {
            loadAccount();
        }

        // With no stored name, the credential keeps a null account and getAccountDetails in
        // onResume opens the picker.
        if (mChosenAccountName != null && !mChosenAccountName.isEmpty()) {
            credential.setSelectedAccountName(mChosenAccountName);
        }
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, so only the first missing field is reported: subject, then
                // message, then video.
                if (subject.getText().toString().trim().isEmpty()){
                    Toast.makeText(YoutubeUploadActivity.this, "Please enter subject", Toast.LENGTH_SHORT).show();
                }else if (message.getText().toString().trim().isEmpty()){
                    Toast.makeText(YoutubeUploadActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
                }else if (mFileURI == null){
                    Toast.makeText(YoutubeUploadActivity.this, "Please select or record video", Toast.LENGTH_SHORT).show();
                }else {
                    String id = "0";
                    String secId = "0";
                    String userTypeId = "0";
                    // For Student, spinner position 0 sends "0" and position n sends the id at
                    // index n - 1, because index 0 of the labels is "All"; e.g. class position 3
                    // sends getClasses().get(2).getClassid(). Every other type sends "-1" for
                    // both.
                    if (typeSpinner.getSelectedItemPosition() == 4) {
                        id = classSpinner.getSelectedItemPosition() == 0 ? "0" : classSectionModel.getClasses().get(classSpinner.getSelectedItemPosition() - 1).getClassid();
                        secId = sectionSpinner.getSelectedItemPosition() == 0 ? "0" : classSectionModel.getSection().get(sectionSpinner.getSelectedItemPosition() - 1).getSecid();
                    } else {
                        id = "-1";
                        secId = "-1";
                    }
                    String ids = "";
                    // An empty selection, or one whose first index is 0 (the "All" entry), sends
                    // "0" whatever else is picked.
                    if (selectedPositions.size()==0 || selectedPositions.get(0)==0) {
                        ids = "0";
                    }else {
                        // Builds a comma-separated id list from the selected positions. For
                        // example, selectedPositions [2, 5] gives mStaffId[2] + "," + mStaffId[5].
                        // No comma is added before the first id.
                        if (typeSpinner.getSelectedItemPosition() == 1) {
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (!ids.isEmpty()) {
                                    ids = ids + ",";
                                }
                                ids = ids + mStaffId[selectedPositions.get(i)];
                            }
                        } else if (typeSpinner.getSelectedItemPosition() == 2) {
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (!ids.isEmpty()) {
                                    ids = ids + ",";
                                }
                                ids = ids + mNonStaffId[selectedPositions.get(i)];
                            }
                        } else if (typeSpinner.getSelectedItemPosition() == 3) {
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (!ids.isEmpty()) {
                                    ids = ids + ",";
                                }
                                ids = ids + mStaffId[selectedPositions.get(i)];
                            }
                        } else if (typeSpinner.getSelectedItemPosition() == 4) {
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (!ids.isEmpty()) {
                                    ids = ids + ",";
                                }
                                ids = ids + mStudentId[selectedPositions.get(i)];
                            }
                        } else {
                            ids = "-1";
                        }
                    }
                    // Maps spinner position to the server's user-type code, e.g. Student (position
                    // 4) sends "1" and Teaching Staff (position 1) sends "2"; any other position
                    // leaves the initial "0".
                    switch (typeSpinner.getSelectedItemPosition()) {
                        case 0:
                            userTypeId = "0";
                            break;
                        case 1:
                            userTypeId = "2";
                            break;
                        case 2:
                            userTypeId = "3";
                            break;
                        case 3:
                            userTypeId = "4";
                            break;
                        case 4:
                            userTypeId = "1";
                            break;
                    }
                    if (subject.getText().toString().trim().isEmpty()) {
                        Toast.makeText(YoutubeUploadActivity.this, "Please enter subject", Toast.LENGTH_SHORT).show();
                    } else if (message.getText().toString().trim().isEmpty()) {
                        Toast.makeText(YoutubeUploadActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
                    } else {
                        // The video URI goes in as the intent data, and every target value travels
                        // as a string extra.
                        Intent uploadVideoIntent = new Intent(YoutubeUploadActivity.this,
                                UploadService.class);
                        uploadVideoIntent.setData(mFileURI);
                        uploadVideoIntent.putExtra(ACCOUNT_KEY, mChosenAccountName);
                        uploadVideoIntent.putExtra(OC_TITLE, subject.getText().toString());
                        uploadVideoIntent.putExtra(OC_DESCRIPTION, message.getText().toString());
                        uploadVideoIntent.putExtra("classId", id);
                        uploadVideoIntent.putExtra("sectionId", secId);
                        uploadVideoIntent.putExtra("userType", userTypeId);
                        uploadVideoIntent.putExtra("userId", ids);
                        // The login id and academic year are read through Utils at the moment of
                        // upload.
                        uploadVideoIntent.putExtra("loginId", Utils.getUserId(YoutubeUploadActivity.this));
                        uploadVideoIntent.putExtra("academicYear", Utils.getAcademicYear(YoutubeUploadActivity.this));
                        startService(uploadVideoIntent);
                        Toast.makeText(YoutubeUploadActivity.this, "YouTube Video upload started", Toast.LENGTH_LONG).show();
                        // The screen closes right after the service starts.
                        finish();
                    }
                }
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickFile();
            }
        });
        findViewById(R.id.recording).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordVideo();
            }
        });
    }

    /**
     * Loads the chosen video into the preview and starts playback; a failure is logged and leaves
     * the preview as it was.
     */
    private void reviewVideo(Uri filePath) {
        try {
            mVideoView.setVideoURI(filePath);
            mVideoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the classes and sections for the current academic year and builds label arrays with
     * "All" at index 0, so spinner position n maps to list element n - 1.
     */
    private void getClassSectionDetails() {
        restService.getClassSectionDetails("classec", Utils.getAcademicYear(this), new Callback<ClassSectionModel>() {
            @Override
            public void success(ClassSectionModel classSpinnerModel, Response response) {
                classSectionModel = classSpinnerModel;
                // One slot larger than the class list to hold "All"; e.g. 3 classes give 4 labels
                // at positions 0 to 3.
                mClassList = new String[classSectionModel.getClasses().size() + 1];
                mClassList[0] = "All";
                for (int i = 1; i <= classSectionModel.getClasses().size(); i++) {
                    mClassList[i] = classSectionModel.getClasses().get(i - 1).getClassname();
                }
                classAdapter.updateList(mClassList);
                mSectionList = new String[classSectionModel.getSection().size() + 1];
                mSectionList[0] = "All";
                for (int i = 1; i <= classSectionModel.getSection().size(); i++) {
                    mSectionList[i] = classSectionModel.getSection().get(i - 1).getSecname();
                }
                sectionAdapter.updateList(mSectionList);
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(getBaseContext(), "Please check the internet connection..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the enter transition for this screen; it is called from onCreate.
     */
    private void setupWindowAnimations() {
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is created once and re-registered on each resume for the authorization
        // broadcast only, replacing its earlier registration. It stays registered after the screen
        // finishes, since UploadService's broadcast arrives only then.
        if (broadcastReceiver == null) {
            broadcastReceiver = new UploadBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter(REQUEST_AUTHORIZATION_INTENT);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        // Runs on every resume, so returning from the Play Services dialog or the account picker
        // checks the account state again.
        getAccountDetails();
    }

    /**
     * Play Services are checked first; only when they are available and no account is selected
     * does the account chooser open.
     */
    private void getAccountDetails() {

        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        }
    }

    /**
     * True only when Play Services report SUCCESS.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * When the problem cannot be resolved by the user, no dialog is shown and nothing further
     * happens.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Leaves the name null when no account has been stored.
     */
    private void loadAccount() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        mChosenAccountName = sp.getString(ACCOUNT_KEY, null);
    }

    /**
     * apply() writes the preference asynchronously.
     */
    private void saveAccount() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString(ACCOUNT_KEY, mChosenAccountName).apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // RESULT_OK means the Play Services dialog resolved the problem, so the flow moves on
            // to account selection; otherwise the check runs again and may show the dialog once
            // more.
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode == RESULT_OK) {
                    haveGooglePlayServices();
                } else {
                    checkGooglePlayServicesAvailable();
                }
                break;
            // A declined or cancelled consent sends the user back to choose an account.
            case REQUEST_AUTHORIZATION:
                if (resultCode != RESULT_OK) {
                    chooseAccount();
                }
                break;
            // The name is kept in the field, the credential and preferences, so later resumes skip
            // the picker and restarts reload it; a cancelled pick changes nothing.
            case REQUEST_ACCOUNT_PICKER:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName =
                            data.getExtras().getString(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        mChosenAccountName = accountName;
                        credential.setSelectedAccountName(accountName);
                        saveAccount();
                    }
                }
                break;
            case REQUEST_GMS_ERROR_DIALOG:
                break;
            // The result of the gallery video pick started in pickFile.
            case RESULT_PICK_VIDEO:
                if (resultCode == RESULT_OK) {
                    mFileURI = data.getData();
                    if (mFileURI != null) {
                        reviewVideo(mFileURI);
                    }
                }
                break;
            // The camera result is handled exactly like a gallery pick.
            case RESULT_VIDEO_CAP:
                if (resultCode == RESULT_OK) {
                    mFileURI = data.getData();
                    if (mFileURI != null) {
                        reviewVideo(mFileURI);
                    }
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate ahead of the stored preference.
        outState.putString(ACCOUNT_KEY, mChosenAccountName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Asks any app that can pick a video MIME type; the result returns as RESULT_PICK_VIDEO.
     */
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, RESULT_PICK_VIDEO);
    }

    public void recordVideo() {
        Intent vidCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Per MediaStore, a quality value of 1 requests high quality.
        vidCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        this.startActivityForResult(vidCapture, RESULT_VIDEO_CAP);
    }

    public void showGooglePlayServicesAvailabilityErrorDialog(
            final int connectionStatusCode) {
        // Shown through runOnUiThread so it may be called from any thread; the dialog's result
        // returns as REQUEST_GOOGLE_PLAY_SERVICES and re-enters onActivityResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                Dialog dialog = apiAvailability.getErrorDialog(
                        YoutubeUploadActivity.this, connectionStatusCode, REQUEST_GOOGLE_PLAY_SERVICES);
                dialog.show();
            }
        });
    }

    /**
     * Returns silently on SUCCESS; otherwise it behaves like acquireGooglePlayServices.
     */
    private void checkGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (connectionStatusCode == ConnectionResult.SUCCESS) {
            return;
        }
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Called after Play Services become available; opens the picker only when no account is set
     * yet.
     */
    private void haveGooglePlayServices() {
        if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        }
    }

    /**
     * The chooser Intent comes from the credential, and its result returns as
     * REQUEST_ACCOUNT_PICKER.
     */
    private void chooseAccount() {
        Intent accountSelector = credential.newChooseAccountIntent();
        startActivityForResult(accountSelector, REQUEST_ACCOUNT_PICKER);
    }

    /**
     * Fires for all three spinners, and also when their adapters are first set. The name list and
     * selectedPositions are reset before anything else, so that old positions can never index into
     * a newly loaded id array of a different length.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        individualSpinner.setItems(nameList);
        individualSpinner.hasNoneOption(true);
        individualSpinner.setSelection(new int[]{0});
        selectedPositions = new ArrayList<>();
        individualSpinner.setSelection(0);
        // Class and section changes fetch students only when both spinners are past "All", since
        // getStudentDetails indexes both with position minus one.
        switch (adapterView.getId()) {
            case R.id.class_spinner:
                if (i > 0 && classSpinner.getSelectedItemPosition() > 0 && sectionSpinner.getSelectedItemPosition() > 0) {
                    getStudentDetails();
                }
                break;
            case R.id.section_spinner:
                if (i > 0 && classSpinner.getSelectedItemPosition() > 0 && sectionSpinner.getSelectedItemPosition() > 0) {
                    getStudentDetails();
                }
                break;
            case R.id.type_spinner:
                typeSpinnerSelection(i);
                break;
        }
    }

    /**
     * Shows or hides the class, section and name layouts for the chosen type and starts the list
     * fetch for that type.
     */
    private void typeSpinnerSelection(int i) {
        switch (i) {
            case 1:
                mClassSection.setVisibility(View.GONE);
                nameLayout.setVisibility(View.VISIBLE);
                sectionLayout.setVisibility(View.GONE);
                getTeachingStaffDetails();
                break;
            case 2:
                mClassSection.setVisibility(View.GONE);
                nameLayout.setVisibility(View.VISIBLE);
                sectionLayout.setVisibility(View.GONE);
                getNonTeachingTeachersDetails();
                break;
            case 3:
                mClassSection.setVisibility(View.GONE);
                nameLayout.setVisibility(View.VISIBLE);
                sectionLayout.setVisibility(View.GONE);
                getGroupDetails();
                break;
            // No fetch here: student names load only once both a class and a section are chosen.
            case 4:
                mClassSection.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(View.VISIBLE);
                sectionLayout.setVisibility(View.VISIBLE);
                break;
            // "All" needs no name list, so every extra layout is hidden.
            case 0:
                mClassSection.setVisibility(View.GONE);
                nameLayout.setVisibility(View.GONE);
                sectionLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads SMS groups into the same arrays used for teaching staff, with "All" at index 0
     * carrying id "0".
     */
    private void getGroupDetails() {
        restService.getSmsGroupDetails("smsgroup", "4", new Callback<List<SmsGroupModel>>() {
            @Override
            public void success(List<SmsGroupModel> smsGroupModelList, Response response) {
                // A reply for a type that is no longer picked is dropped, so its names never stand
                // beside another type's ids.
                if (typeSpinner.getSelectedItemPosition() != 3) return;
                // On a null or empty reply the arrays stay as they were and only a toast is shown.
                if (smsGroupModelList != null && smsGroupModelList.size() > 0) {
                    mStaffList = new String[smsGroupModelList.size() + 1];
                    mStaffId = new String[smsGroupModelList.size() + 1];
                    mStaffList[0] = "All";
                    mStaffId[0] = "0";
                    for (int i = 1; i <= smsGroupModelList.size(); i++) {
                        mStaffList[i] = smsGroupModelList.get(i - 1).getSmsgrp_name();
                        mStaffId[i] = smsGroupModelList.get(i - 1).getSmsgrp_id();
                    }
                    // A freshly loaded list starts with "All" selected and selectedPositions empty,
                    // so nothing from the previous list carries over.
                    individualSpinner.setItems(mStaffList);
                    individualSpinner.hasNoneOption(true);
                    individualSpinner.setSelection(new int[]{0});
                    selectedPositions = new ArrayList<>();
                    individualSpinner.setSelection(0);
                } else {
                    Toast.makeText(YoutubeUploadActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(YoutubeUploadActivity.this, "Please check the internet.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads teaching staff into mStaffList and mStaffId, with "All" at index 0 carrying id "0".
     */
    private void getTeachingStaffDetails() {
        restService.getTeachersDetails("teachstaffdata", new Callback<List<StudentModel>>() {
            @Override
            public void success(List<StudentModel> studentModelList, Response response) {
                // A reply arriving after the user switched to another type is ignored.
                if (typeSpinner.getSelectedItemPosition() != 1) return;
                if (studentModelList != null && studentModelList.size() > 0) {
                    mStaffList = new String[studentModelList.size() + 1];
                    mStaffId = new String[studentModelList.size() + 1];
                    mStaffList[0] = "All";
                    mStaffId[0] = "0";
                    for (int i = 1; i <= studentModelList.size(); i++) {
                        mStaffList[i] = studentModelList.get(i - 1).getName();
                        mStaffId[i] = studentModelList.get(i - 1).getId();
                    }
                    individualSpinner.setItems(mStaffList);
                    individualSpinner.hasNoneOption(true);
                    individualSpinner.setSelection(new int[]{0});
                    selectedPositions = new ArrayList<>();
                    individualSpinner.setSelection(0);
                } else {
                    Toast.makeText(YoutubeUploadActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(YoutubeUploadActivity.this, "Please check the internet.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads non-teaching staff into their own arrays, with "All" at index 0 carrying id "0".
     */
    private void getNonTeachingTeachersDetails() {
        restService.getNonTeachingStaffDetails("nonteachstaffdata", new Callback<List<StudentModel>>() {
            @Override
            public void success(List<StudentModel> studentModelList, Response response) {
                // Dropped unless Non Teaching staff is still the chosen type.
                if (typeSpinner.getSelectedItemPosition() != 2) return;
                if (studentModelList != null && studentModelList.size() > 0) {
                    mNonStaffList = new String[studentModelList.size() + 1];
                    mNonStaffList[0] = "All";
                    mNonStaffId = new String[studentModelList.size() + 1];
                    mNonStaffId[0] = "0";
                    for (int i = 1; i <= studentModelList.size(); i++) {
                        mNonStaffList[i] = studentModelList.get(i - 1).getName();
                        mNonStaffId[i] = studentModelList.get(i - 1).getId();
                    }
                    individualSpinner.setItems(mNonStaffList);
                    individualSpinner.hasNoneOption(true);
                    individualSpinner.setSelection(new int[]{0});
                    selectedPositions = new ArrayList<>();
                    individualSpinner.setSelection(0);
                } else {
                    Toast.makeText(YoutubeUploadActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(YoutubeUploadActivity.this, "Please check the internet.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callers must first ensure both class and section positions are above 0; position 0 would
     * index element -1. Such positions exist only after classSectionModel is loaded.
     */
    private void getStudentDetails() {
        restService.getStudentDetails("stdsecstudent",
                Utils.getAcademicYear(this),
                classSectionModel.getClasses().get(classSpinner.getSelectedItemPosition() - 1).getClassid(),
                classSectionModel.getSection().get(sectionSpinner.getSelectedItemPosition() - 1).getSecid(), new Callback<List<StudentModel>>() {
                    @Override
                    public void success(List<StudentModel> studentModelList, Response response) {
                        // Dropped unless Student is still the chosen type, so a slow reply cannot
                        // overwrite another type's list.
                        if (typeSpinner.getSelectedItemPosition() != 4) return;
                        if (studentModelList != null && studentModelList.size() > 0) {
                            mStudentList = new String[studentModelList.size() + 1];
                            mStudentList[0] = "All";
                            mStudentId = new String[studentModelList.size() + 1];
                            mStudentId[0] = "0";
                            for (int i = 1; i <= studentModelList.size(); i++) {
                                mStudentList[i] = studentModelList.get(i - 1).getName();
                                mStudentId[i] = studentModelList.get(i - 1).getId();
                            }
                            individualSpinner.setItems(mStudentList);
                            individualSpinner.hasNoneOption(true);
                            individualSpinner.setSelection(new int[]{0});
                            selectedPositions = new ArrayList<>();
                            individualSpinner.setSelection(0);
                        } else {
                            Toast.makeText(YoutubeUploadActivity.this, "Nothing to show.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(YoutubeUploadActivity.this, "Please check the internet.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Nothing to do; the last selection stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Starts the Intent carried in a REQUEST_AUTHORIZATION_INTENT broadcast for result, so its
     * outcome returns as REQUEST_AUTHORIZATION and a refusal leads back to the account chooser.
     */
    private class UploadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.requireNonNull(intent.getAction()).equals(REQUEST_AUTHORIZATION_INTENT)) {
                Intent toRun = intent
                        .getParcelableExtra(REQUEST_AUTHORIZATION_INTENT_PARAM);
                startActivityForResult(toRun, REQUEST_AUTHORIZATION);
            }
        }

    }
}
