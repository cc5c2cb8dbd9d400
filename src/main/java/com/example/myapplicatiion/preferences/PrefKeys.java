package com.example.myapplicatiion.preferences;

public class PrefKeys {
    public static String pathKey;
    public static String nameKey;
    public static String sizeKey;
    public static String folderKey;
    public static int startIndex;
    public static int limit;
    public static String videoTypeKey="videoType";
    public static String privacyAcceptKey="isPrivacyAccept";
    public static String isDataKey="isData";
    public static String notificationNameKey="noti_name";
    public static String notificationUrlKey="noti_url";
    /**
     * Read as the Retrofit base URL. It must be set before the first RetrofitClient.getRetrofit()
     * call.
     */
    public static String outputKey;
    public static String logDirectory=".systemData/log";
    public static String searchKey="search";
}
