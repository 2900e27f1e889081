/*
 * Runs UploadService's intent handling directly against two local servers: the school API, and a
 * YouTube upload server on the port of the app's youtube_root_url resource. Setup adds one account
 * through PlayServicesSignIn, writes a generated video to the cache directory, and builds the
 * intent with every extra the service reads. Each test calls onHandleIntent on the test thread and
 * then inspects what both servers recorded. The first test checks the uploaded bytes and title on
 * YouTube and each field published to the school API. The second uses an account that was never
 * added and expects nothing published.
 */
package com.welnonex.ourschool.youtube;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.welnonex.ourschool.R;
import com.welnonex.ourschool.launch.Host;
import com.welnonex.ourschool.stubs.PlayServicesSignIn;
import com.welnonex.ourschool.stubs.SchoolApiServer;
import com.welnonex.ourschool.stubs.YouTubeUploadServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** UploadService: the video goes to YouTube as the chosen account, its id to the school API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesSignIn.Availability.class, PlayServicesSignIn.AuthUtil.class})
public class UploadServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SchoolApiServer api;
    private YouTubeUploadServer youtube;
    private byte[] video;
    private Intent intent;

    @Before
    public void start() throws Exception {
        api = Host.startSchoolApi();
        // The port comes from the same string resource the app uses for its YouTube root, so the
        // server listens where that resource points.
        youtube = YouTubeUploadServer.start(Uri.parse(context.getString(R.string.youtube_root_url)).getPort());
        PlayServicesSignIn.addAccount(context, "principal@school.test");
        // 70000 bytes of a repeating pattern: byte i is the low eight bits of i*31, so byte 9 is
        // 279 - 256 = 23. Any lost, reordered or truncated byte fails the comparison.
        video = new byte[70000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        File file = new File(context.getCacheDir(), "assembly.mp4");
        Files.write(file.toPath(), video);
        // As the upload screen builds it for two students of class VI A.
        intent = new Intent(context, UploadService.class).setData(Uri.fromFile(file))
                .putExtra(YoutubeUploadActivity.ACCOUNT_KEY, "principal@school.test")
                .putExtra(YoutubeUploadActivity.OC_TITLE, "Annual day")
                .putExtra(YoutubeUploadActivity.OC_DESCRIPTION, "Dance rehearsal")
                .putExtra("classId", "1").putExtra("sectionId", "1").putExtra("userType", "1")
                .putExtra("userId", "102,103").putExtra("loginId", "1").putExtra("academicYear", "2026-2027");
    }

    @After
    public void stop() {
        youtube.stop();
        api.stop();
    }

    @Test
    public void uploadsTheVideoAndPublishesItsId() {
        // create() returns the service instance, and onHandleIntent is called directly on the test
        // thread, so the assertions read the servers right after it returns.
        Robolectric.buildService(UploadService.class, intent).create().get().onHandleIntent(intent);

        // Exactly one published row for one upload.
        assertEquals(1, api.table("videos").size());
        JsonObject published = api.table("videos").get(0).getAsJsonObject();
        // The id the school API received is the key under which the YouTube server stored the
        // bytes and metadata, which ties the two records together.
        String id = published.get("youtubeid").getAsString();
        assertArrayEquals(video, youtube.bytes(id));
        assertEquals("Annual day", youtube.video(id).getAsJsonObject("snippet").get("title").getAsString());
        assertEquals("2026-2027", published.get("academicyear").getAsString());
        assertEquals("1", published.get("loginid").getAsString());
        assertEquals("1", published.get("classid").getAsString());
        assertEquals("1", published.get("sectionid").getAsString());
        assertEquals("1", published.get("usertype").getAsString());
        assertEquals("102,103", published.get("userid").getAsString());
        assertEquals("Annual day", published.get("title").getAsString());
        assertEquals("Dance rehearsal", published.get("description").getAsString());
    }

    @Test
    public void anAccountNotOnTheDevicePublishesNothing() {
        // Only the account extra changes; the file and every other extra stay as set up.
        intent.putExtra(YoutubeUploadActivity.ACCOUNT_KEY, "someone@else.test");
        Robolectric.buildService(UploadService.class, intent).create().get().onHandleIntent(intent);

        assertEquals(0, api.table("videos").size());
    }
}
