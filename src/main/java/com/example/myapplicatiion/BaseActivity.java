/*
 * Base activity the app's screens extend. onCreate fills the public fields: the preferences
 * helper, the two ad interstitials, a progress dialog that cannot be cancelled and a loading
 * dialog. Subclasses can use these fields once super.onCreate has returned. The other methods are
 * stateless helpers that the screens call when they need them.
 */
package com.example.myapplicatiion;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.myapplicatiion.preferences.PrefsHelper;
import com.google.android.gms.ads.InterstitialAd;
import com.mbit.lyrically.R;

/**
 * What every screen shares: the preferences, the progress and loading dialogs, the two
 * interstitials handed to the lists, the network check, the keyboard and the Lottie loader.
 */
public class BaseActivity extends AppCompatActivity {

    public PrefsHelper prefs;
    public ProgressDialog progressDialog;
    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsHelper(this);
        interstitialAd = new InterstitialAd(this);
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_id));
        // Both dialogs exist once onCreate returns, so a subclass may show either one right after
        // calling super.onCreate.
        initProgressDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
    }

    /**
     * Each call replaces progressDialog with a new dialog. setCancelable(false) means back presses
     * and taps outside cannot dismiss it, so the code that shows it must also dismiss it.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    /**
     * A network that is still connecting already counts as online, as in the adapters.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view in the focused window will do. Flag
        // 0 hides the keyboard without restricting the case.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setupLoader(LottieAnimationView loader) {
        // The string names a file in the app's assets. Looping and playing keep the spinner
        // running until the caller hides or stops the view.
        loader.setAnimation("loader.json");
        loader.loop(true);
        loader.playAnimation();
    }
}
