package com.obridex.sam.events.calendar;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The calendar's fonts, loaded once from the app's assets.
 */
public final class FontsManager {
    public static final String OPENSANS_REGULAR = "fonts/OpenSans-Regular.ttf";
    public static final String OPENSANS_SEMIBOLD = "fonts/OpenSans-Semibold.ttf";

    private static final Map<String, Typeface> LOADED = new HashMap<>();

    private FontsManager() {
    }

    /**
     * The typeface of the font asset at path, such as OPENSANS_REGULAR.
     */
    public static synchronized Typeface getTypeface(String path, Context context) {
        Typeface typeface = LOADED.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            LOADED.put(path, typeface);
        }
        return typeface;
    }
}
