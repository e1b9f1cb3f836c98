package com.obridex.sam;

/**
 * Stands in for the BuildConfig that the Android build generates, with the fields the code reads.
 * SysName and IdentityAppToken are build-time secrets that are not in the source tree; they are
 * empty here and are filled in by a release build.
 */
public final class BuildConfig {
    public static final String SysName = "";
    public static final String IdentityAppToken = "";

    private BuildConfig() {
    }
}
