package com.welnonex.ourschool;

import android.app.Application;

import com.welnonex.ourschool.rest.ApiService;

import retrofit.RestAdapter;

/**
 * Builds the client of the school's web API once, at the base URL of the base_url setting.
 */
public class MainApplication extends Application {
    private ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        apiService = new RestAdapter.Builder()
                .setEndpoint(getString(R.string.base_url))
                .build()
                .create(ApiService.class);
    }

    public ApiService getClientInterface() {
        return apiService;
    }
}
