package com.welnonex.ourschool.youtube;

import com.google.api.services.youtube.YouTubeScopes;

/**
 * The OAuth scopes that the chosen Google account is asked for: uploading videos to YouTube.
 */
public class Auth {
    public static final String[] SCOPES = {YouTubeScopes.YOUTUBE_UPLOAD};
}
