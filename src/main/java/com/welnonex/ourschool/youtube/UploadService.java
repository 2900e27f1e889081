/*
 * Runs on IntentService's single worker thread, one intent at a time, so the blocking upload and
 * the synchronous publishVideo call can run in sequence. The publish needs the id the upload
 * returns, so any exception before it skips the publish. Only the authorization case reaches the
 * screen; other failures are only logged.
 */
package com.welnonex.ourschool.youtube;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.api.services.youtube.model.VideoStatus;
import com.welnonex.ourschool.MainApplication;
import com.welnonex.ourschool.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import retrofit.RetrofitError;

/**
 * Uploads the video that YoutubeUploadActivity handed over (the intent's data) to YouTube as the
 * chosen Google account, then publishes the new video's id to the school API for the recipients
 * the screen put into the intent. An authorization request goes back to the screen as a local
 * broadcast.
 */
public class UploadService extends IntentService {
    private static final String TAG = "UploadService";

    public UploadService() {
        super("UploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The access token is fetched when a request executes, which is why missing consent
        // surfaces as an exception from execute below.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(Auth.SCOPES));
        credential.setSelectedAccountName(intent.getStringExtra(YoutubeUploadActivity.ACCOUNT_KEY));
        YouTube youtube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(getString(R.string.youtube_root_url))
                .setApplicationName(getString(R.string.app_name))
                .build();
        String title = intent.getStringExtra(YoutubeUploadActivity.OC_TITLE);
        String description = intent.getStringExtra(YoutubeUploadActivity.OC_DESCRIPTION);
        // The stream is closed after both the upload and the publish, and also on any failure.
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            // Unlisted keeps the video out of YouTube search while anyone with its id can still
            // watch it.
            Video video = new Video()
                    .setSnippet(new VideoSnippet().setTitle(title).setDescription(description))
                    .setStatus(new VideoStatus().setPrivacyStatus("unlisted"));
            // The parts list names which fields of the Video are written; execute blocks until the
            // whole stream is sent.
            Video uploaded = youtube.videos()
                    .insert(Arrays.asList("snippet", "status"), video, new InputStreamContent("video/*", in))
                    .execute();
            ((MainApplication) getApplication()).getClientInterface().publishVideo("publishvideo",
                    intent.getStringExtra("academicYear"), intent.getStringExtra("loginId"),
                    intent.getStringExtra("classId"), intent.getStringExtra("sectionId"),
                    intent.getStringExtra("userType"), intent.getStringExtra("userId"),
                    title, description, uploaded.getId());
        } catch (UserRecoverableAuthIOException e) {
            // Uses YoutubeUploadActivity's action and extra key; the extra holds the platform's
            // consent intent. Nothing here retries the upload.
            Intent request = new Intent(YoutubeUploadActivity.REQUEST_AUTHORIZATION_INTENT);
            request.putExtra(YoutubeUploadActivity.REQUEST_AUTHORIZATION_INTENT_PARAM, e.getIntent());
            LocalBroadcastManager.getInstance(this).sendBroadcast(request);
        } catch (IOException | RetrofitError e) {
            // RetrofitError comes from the synchronous publish; when it fails the video stays
            // uploaded and unlisted but unpublished.
            Log.e(TAG, "Video upload failed", e);
        }
    }
}
