package com.obridex.sam.VolleyLibraryFiles;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made with Volley.newRequestQueue on the application context
 * the first time it is asked for. A new application context (a new process, or a new test
 * application) replaces the queue, and the old one is stopped with its requests cancelled, so no
 * answer of the old one is delivered to the new one.
 */
public class AppSingleton {

    private static AppSingleton instance;

    private final Context applicationContext;
    private final RequestQueue requestQueue;

    private AppSingleton(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.requestQueue = Volley.newRequestQueue(applicationContext);
    }

    public static synchronized AppSingleton getInstance(Context context) {
        Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != application) {
            if (instance != null) {
                instance.requestQueue.cancelAll(request -> true);
                instance.requestQueue.stop();
            }
            instance = new AppSingleton(application);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
