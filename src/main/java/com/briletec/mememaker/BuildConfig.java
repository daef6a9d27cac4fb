package com.briletec.mememaker;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.briletec.mememaker";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "liveGoogle";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "1.5.2";

    public static final String HOST = System.getProperty("mememaker.host", "https://api.example");
    public static final String FLAVOR_service = "google";
    public static final String FLAVOR_server = "live";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final Boolean SEARCH_BY_IMAGE = Boolean.FALSE;
}
