package com.example.myapplicatiion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.mbit.lyrically.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.rom4ek.arcnavigationview.ArcNavigationView;

public class  Otheractivity_ViewBinding implements Unbinder {
  public Otheractivity_ViewBinding(final Otheractivity target, View source) {
    View view;
    view = c_2.a(source, R.id.img_action, "field 'imgAction' and method 'onViewClicked'");
    target.imgAction = c_2.a(view, R.id.img_action, "field 'imgAction'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = c_2.b(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = c_2.a(source, R.id.img_sort, "field 'imgSort' and method 'onViewClicked'");
    target.imgSort = c_2.a(view, R.id.img_sort, "field 'imgSort'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCate = c_2.b(source, R.id.rv_cate, "field 'rvCate'", AnimatedRecyclerView.class);
    target.rvVideo = c_2.b(source, R.id.rv_video, "field 'rvVideo'", AnimatedRecyclerView.class);
    target.aviLoader = c_2.b(source, R.id.avi_loader, "field 'aviLoader'", LottieAnimationView.class);
    target.llData = c_2.b(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.imgError = c_2.b(source, R.id.img_Error, "field 'imgError'", ImageView.class);
    target.txtErrorTitle = c_2.b(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorInfo = c_2.b(source, R.id.txt_errorInfo, "field 'txtErrorInfo'", TextView.class);
    view = c_2.a(source, R.id.txt_errorAction, "field 'txtErrorAction' and method 'onViewClicked'");
    target.txtErrorAction = c_2.a(view, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorInfo = c_2.b(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    target.navView = c_2.b(source, R.id.nav_view, "field 'navView'", ArcNavigationView.class);
    target.drawerLayout = c_2.b(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = c_2.a(source, R.id.img_mycreation, "field 'imgMycreation' and method 'onViewClicked'");
    target.imgMycreation = c_2.a(view, R.id.img_mycreation, "field 'imgMycreation'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_mycreation, "field 'llMycreation' and method 'onViewClicked'");
    target.llMycreation = c_2.a(view, R.id.ll_mycreation, "field 'llMycreation'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = c_2.a(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = c_2.a(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
    target.checkUpdate = c_2.a(view, R.id.check_update, "field 'checkUpdate'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = c_2.a(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = c_2.a(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = c_2.a(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
