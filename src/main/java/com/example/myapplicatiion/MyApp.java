/*
 * Application subclass that records itself as the shared instance when created and then starts the
 * SDKs the app uses: SdkInitializer with a listener that ignores every callback, Google Mobile
 * Ads, Audience Network, Firebase Analytics, the FFmpeg binary and OneSignal push. It also holds
 * process-wide state that other screens read and change: static screen size and ad and splash
 * flags, a list of cached ImageModel items, recent file names, the current Theme and an
 * EncoderListener supplied from outside. getInstance returns null until onCreate has run.
 */
package com.example.myapplicatiion;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.example.myapplicatiion.encoder.EncoderListener;
import com.example.myapplicatiion.encoder.ImageModel;
import com.example.myapplicatiion.encoder.Theme;
import com.example.myapplicatiion.ss.sdk.InitListener;
import com.example.myapplicatiion.ss.sdk.SdkInitializer;
import com.example.myapplicatiion.ss.sdk.exceptions.InitException;
import com.facebook.ads.AudienceNetworkAds;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import java.util.ArrayList;

public class MyApp extends Application {

    public static int screenWidth=720, screenHeight=1280;
    public static boolean adsLoaded = false;
    public static boolean splashShown = false;


    private final ArrayList<ImageModel> cachedItems = new ArrayList();
    private EncoderListener themeConfig;
    /**
     * Defaults to Integer.MAX_VALUE, which works as no practical limit.
     */
    public int maxItems = Integer.MAX_VALUE;
    private float aspectRatio = 3.3f;
    /**
     * Assigned in onCreate; any caller that runs earlier gets null from getInstance.
     */
    private static MyApp instance;
    /**
     * This field is separate from getCurrentTheme, which reads the saved preference instead of
     * this value.
     */
    public Theme currentTheme = Theme.Shine;
    public ArrayList<String> recentFiles = new ArrayList();

    public static MyApp getInstance() {
        return instance;
    }

    public boolean isBusy = false;

    /**
     * Catches InitException so that a failed SDK start does not stop the rest of onCreate from
     * running.
     */
    private void initSdkQuietly() {
        try {
            initSdkOrThrow();
        } catch (InitException ignore) {
            // initialization errors are ignored
        }
    }

    private void initSdkOrThrow() throws InitException {
        SdkInitializer.getInstance(this).initialize(new EmptyInitListener());
    }

    /**
     * Both lists are emptied in place, so any code holding a reference to them sees them empty;
     * System.gc only asks the VM to collect garbage.
     */
    public void clearCaches() {
        this.recentFiles.clear();
        this.getCachedItems().clear();
        System.gc();
    }

    /**
     * Appending also increments the item's imageCount, so adding the same item twice stores it
     * twice and raises the count by two.
     */
    public void addCachedItem(ImageModel _item) {
        cachedItems.add(_item);
        _item.imageCount++;
    }

    public void setThemeConfig(EncoderListener themeConfig) {
        this.themeConfig = themeConfig;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to follow super.attachBaseContext so that the base context exists when the extra dex
        // files are loaded.
        MultiDex.install(this);
    }

    /**
     * Reads the private "theme" preferences and falls back to Theme.Shine's name when no value has
     * been saved.
     */
    public String getCurrentTheme() {
        return getSharedPreferences("theme", Context.MODE_PRIVATE).getString("current_theme", Theme.Shine.toString());
    }

    public EncoderListener getThemeConfig() {
        return themeConfig;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK starts, so code that runs during the rest of startup can already use
        // getInstance.
        instance = this;

        initSdkQuietly();
        MobileAds.initialize(this);

        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics.getInstance(this);

        FFmpeg ffmpeg = FFmpeg.getInstance(this);
        try {
            // loadBinary prepares the FFmpeg binary for this device; the handler ignores every
            // outcome, and an unsupported device only logs the exception, so startup carries on
            // either way.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }

        // OneSignal Initialization
        OneSignal.Builder oneSignal = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown in the
        // notification tray.
        oneSignal.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes the device from push when the user turns off notifications for the app.
        oneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignal.init();

    }

    /**
     * Every callback is empty; the class exists only to satisfy the InitListener argument of
     * initialize.
     */
    class EmptyInitListener implements InitListener {


        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onProgress(String s) {

        }


        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(String error) {

        }
    }

    public ArrayList<ImageModel> getCachedItems() {
        return cachedItems;
    }

    /**
     * Replaces the list rather than clearing it, so unlike clearCaches, a reference taken earlier
     * keeps the old contents.
     */
    public void resetRecentFiles() {
        recentFiles = new ArrayList();
    }
}
