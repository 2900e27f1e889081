/*
 * Each method maps to one form-encoded POST, and Retrofit builds the implementation from these
 * annotations at runtime. Methods that take a Callback return at once and hand the parsed reply or
 * a RetrofitError to the callback later. publishVideo instead returns its reply directly, blocks
 * the calling thread and throws RetrofitError on failure. Callers pass the action string on every
 * call, so the same method can reach different server operations.
 */
package com.welnonex.ourschool.rest;

import com.welnonex.ourschool.model.AccountReport;
import com.welnonex.ourschool.model.ClassSectionModel;
import com.welnonex.ourschool.model.FeesStatement;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.model.ProfileResponse;
import com.welnonex.ourschool.model.SmsGroupModel;
import com.welnonex.ourschool.model.StaffTimeTableModel;
import com.welnonex.ourschool.model.StudentModel;
import com.welnonex.ourschool.model.TimeTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The school's web API. Every call posts a form to one endpoint; the "action" field names what is
 * asked for.
 */
public interface ApiService {
    /**
     * Relative path joined to the base URL of the RestAdapter that creates this service, so every
     * method shares one URL.
     */
    String ENDPOINT = "/api";

    /**
     * The reply's JSON array is parsed into LeaveListModel items for the callback.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getLeaveStatusList(@Field("action") String action, @Field("academicyear") String academicYear,
                            @Field("userid") String userId, Callback<ArrayList<LeaveListModel>> callback);

    /**
     * Dates and type go out as the caller's strings, with no format checked here, and the server's
     * verdict comes back as a ProfileResponse.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void applyLeave(@Field("action") String action, @Field("academicyear") String academicYear,
                    @Field("userid") String userId, @Field("leavetype") String leaveType,
                    @Field("reason") String reason, @Field("fromdate") String fromDate,
                    @Field("todate") String toDate, Callback<ProfileResponse> callback);

    /**
     * Posts the same fields to the same URL as applyLeave, so only the action value the caller
     * passes can make the two requests differ.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void applyLeaveTeacher(@Field("action") String action, @Field("academicyear") String academicYear,
                           @Field("userid") String userId, @Field("leavetype") String leaveType,
                           @Field("reason") String reason, @Field("fromdate") String fromDate,
                           @Field("todate") String toDate, Callback<ProfileResponse> callback);

    /**
     * Sends no user id, only the year and a date range; the reply parses into the same
     * LeaveListModel list as getLeaveStatusList.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getLeaveReportPrincipal(@Field("action") String action, @Field("academicyear") String academicYear,
                                 @Field("fromdate") String fromDate, @Field("todate") String toDate,
                                 Callback<ArrayList<LeaveListModel>> callback);

    /**
     * Same form and reply type as getLeaveReportPrincipal; the action value is the only difference
     * on the wire.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getLeaveReportPrincipalTeacher(@Field("action") String action, @Field("academicyear") String academicYear,
                                        @Field("fromdate") String fromDate, @Field("todate") String toDate,
                                        Callback<ArrayList<LeaveListModel>> callback);

    /** Sets a leave request's status ("Approved" or "Rejected"); answers with its result. */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void updateLeaveStatus(@Field("action") String action, @Field("academicyear") String academicYear,
                           @Field("leaveid") String leaveId, @Field("status") String status,
                           Callback<ProfileResponse> callback);

    /**
     * The reply is parsed into a list of FeesStatement rows for the date range.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getFeesStatement(@Field("action") String action, @Field("academicyear") String academicYear,
                          @Field("fromdate") String fromDate, @Field("todate") String toDate,
                          Callback<ArrayList<FeesStatement>> callback);

    /**
     * Same form as getFeesStatement, but the reply is parsed into AccountReport rows instead.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getExpensesDetails(@Field("action") String action, @Field("academicyear") String academicYear,
                            @Field("fromdate") String fromDate, @Field("todate") String toDate,
                            Callback<ArrayList<AccountReport>> callback);

    /**
     * The reply is a single JSON object, not an array, parsed into one ClassSectionModel.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getClassSectionDetails(@Field("action") String action, @Field("academicyear") String academicYear,
                                Callback<ClassSectionModel> callback);

    /**
     * Class and section ids select the table; the reply is an array of TimeTableModel.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getTimeTable(@Field("action") String action, @Field("academicyear") String academicYear,
                      @Field("classid") String classId, @Field("sectionid") String sectionId,
                      Callback<List<TimeTableModel>> callback);

    /**
     * Keyed by staff id instead of by class and section.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getStaffTimeTable(@Field("action") String action, @Field("academicyear") String academicYear,
                           @Field("staffid") String staffId, Callback<List<StaffTimeTableModel>> callback);

    /**
     * Sends only the action; the staff reply reuses StudentModel, so Gson keeps only id and name
     * and drops other fields.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getTeachersDetails(@Field("action") String action, Callback<List<StudentModel>> callback);

    /**
     * Same form and reply shape as getTeachersDetails; only the action value separates them.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getNonTeachingStaffDetails(@Field("action") String action, Callback<List<StudentModel>> callback);

    /**
     * The group type is the only filter sent besides the action.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getSmsGroupDetails(@Field("action") String action, @Field("grouptype") String groupType,
                            Callback<List<SmsGroupModel>> callback);

    /**
     * Students of one class and section, also read into StudentModel's id and name.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    void getStudentDetails(@Field("action") String action, @Field("academicyear") String academicYear,
                           @Field("classid") String classId, @Field("sectionid") String sectionId,
                           Callback<List<StudentModel>> callback);

    /** Publishes an uploaded YouTube video to its recipients; called from UploadService's thread. */
    @FormUrlEncoded
    @POST(ENDPOINT)
    ProfileResponse publishVideo(@Field("action") String action, @Field("academicyear") String academicYear,
                                 @Field("loginid") String loginId, @Field("classid") String classId,
                                 @Field("sectionid") String sectionId, @Field("usertype") String userType,
                                 @Field("userid") String userId, @Field("title") String title,
                                 @Field("description") String description, @Field("youtubeid") String youtubeId);
}
