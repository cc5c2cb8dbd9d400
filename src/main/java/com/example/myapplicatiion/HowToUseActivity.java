/*
 * Shows the how-to-use screen: it binds its views, loads a banner ad, sets the toolbar title and
 * returns to the previous screen when the back arrow is tapped.
 */
package com.example.myapplicatiion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.mbit.lyrically.R;

public class HowToUseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_name)
    TextView txtName;

    private AdView mAdView;

    /**
     * Must run after setContentView(), since it looks the banner up in the layout.
     */
    private void setupAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Only calls the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }//to go to previous activit

    //on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
        ButterKnife.bind(this);

        setupAds();

        txtTitle.setText("How To Use?");
    }

    //when back button clicked
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow goes through onBackPressed() so it behaves like the system back key.
        onBackPressed();
    }
}
