/*
 * Gates entry to HomeActivity on privacy consent. On creation it checks a stored flag and, when
 * consent was already given, goes straight to home. Otherwise the go button starts a scale
 * animation and, 100 ms later, saves the flag and opens home if the privacy box is ticked, or
 * shows a toast if not. The privacy row opens the policy page in a browser, and a pending go check
 * is removed in onStop and onDestroy.
 */
package com.example.myapplicatiion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.mbit.lyrically.R;

public class InfoActivity extends BaseActivity{

    @BindView(R.id.txt_go)
    TextView txtGo;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;

    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;

    private Animation scal;

    /**
     * Handler created in iniitialize() on the main thread; r holds the pending go-button check so
     * that it can be removed.
     */
    private Handler handler;
    private Runnable r;

    private AdView mAdView;

    private void setupAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);

        setupAds();

        iniitialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (handler!=null){
            handler.removeCallbacks(r);
        }
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler!=null)
        {
            handler.removeCallbacks(r);
        }
    }

    private void iniitialize() {
        // finish() inside openHome() does not end this method, so the handler and animation are
        // still set up when home opens right away.
        if (prefs.loadBoolean(PrefKeys.privacyAcceptKey)) {
            openHome();
        }
        handler = new Handler();
        scal = AnimationUtils.loadAnimation(this, R.anim.anim_scal);

    }

    @OnClick({R.id.txt_go,R.id.ll_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_go:
                txtGo.startAnimation(scal);
                // The check runs 100 ms after the tap, once the scale animation has started.
                int DURATION = 100;

                // onStop and onDestroy remove the pending r, so no screen opens after this
                // activity stops. A second tap replaces the pending r, so home opens once.
                handler.removeCallbacks(r);
                r = new Runnable() {
                    @Override
                    public void run() {
                        if (cbPrivacy.isChecked()) {
                            // The flag is saved only when the box is ticked, so an unticked tap
                            // leaves the next launch on this screen.
                            prefs.saveBoolean(PrefKeys.privacyAcceptKey,true);
                            openHome();
                        } else {
                            Toast.makeText(InfoActivity.this, "Please accept privacy policy", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                handler.postDelayed(r, DURATION);
                break;
            case R.id.ll_privacy:
                // Any failure to open the page, such as no app handling the link, is printed and
                // the screen stays as it is.
                try {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-pages.example/2020/07/privacypolicy.html"));
                    startActivity(mIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }

    private void openHome() {
        Intent intent = new Intent(InfoActivity.this, HomeActivity.class);
        // a tapped notification opens this launcher; its extras go on to HomeActivity
        intent.putExtras(getIntent());
        startActivity(intent);
        // finish() keeps this screen from staying under HomeActivity in the back stack.
        finish();
    }

}
