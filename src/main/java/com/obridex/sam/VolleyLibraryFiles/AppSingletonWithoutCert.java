package com.obridex.sam.VolleyLibraryFiles;

import android.content.Context;

import com.android.volley.Request;

/**
 * The queue for the calls that go to hosts outside the company backend (Microsoft Graph, the social
 * feeds). No client certificate is installed on any queue here, so it hands its requests to the
 * one queue of AppSingleton.
 */
public class AppSingletonWithoutCert {

    private static AppSingletonWithoutCert instance;

    private final AppSingleton queue;

    private AppSingletonWithoutCert(AppSingleton queue) {
        this.queue = queue;
    }

    public static synchronized AppSingletonWithoutCert getInstance(Context context) {
        AppSingleton queue = AppSingleton.getInstance(context);
        if (instance == null || instance.queue != queue) {
            instance = new AppSingletonWithoutCert(queue);
        }
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        queue.addToRequestQueue(request);
    }
}
