/*
 * Static fields shared across the app: string constants with fixed values, and mutable fields that
 * start as null or 0 until code assigns them.
 */
package com.example.myapplicatiion.preferences;

public class PrefKeys {
    public static String videoName;
    public static String magicAssetBaseUrl;
    public static String token;
    public static String assetBaseUrl;
    public static int isUpdate;
    public static int latestVersion;
    public static String videoTypeKey="videoType";
    public static String privacyAcceptKey="isPrivacyAccept";
    public static String isDataKey="isData";
    public static String notificationNameKey="noti_name";
    public static String notificationUrlKey="noti_url";
    /**
     * RetrofitClient reads this once, when it first builds its client, so it must be set before
     * the first network call.
     */
    public static String baseUrl;
    public static String logDirectory=".systemData/log";
    public static String searchKey="search";
}
