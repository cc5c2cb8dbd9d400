/*
 * Connects HomeActivity's bound fields to views in its layout: each field is looked up by ID under
 * source and cast to its declared type, and the quoted text names the field and method for the
 * error Butterknife raises when a view is missing. The two images, share, all apps, rate and try
 * again also get a click listener that forwards the clicked view to onViewClicked, which tells
 * them apart by ID. llInfo, txtName and llNoInt are bound without listeners.
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.lyrically.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * target receives the views; source is the root searched, the activity's decor view when bound
   * with ButterKnife.bind(activity).
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.img_lyrical, "field 'imgLyrical' and method 'onViewClicked'");
    target.imgLyrical = Utils.castView(view, R.id.img_lyrical, "field 'imgLyrical'", ImageView.class);
    // DebouncingOnClickListener drops a click arriving too soon after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_creation, "field 'imgCreation' and method 'onViewClicked'");
    target.imgCreation = Utils.castView(view, R.id.img_creation, "field 'imgCreation'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allapp, "field 'llAllapp' and method 'onViewClicked'");
    target.llAllapp = Utils.castView(view, R.id.ll_allapp, "field 'llAllapp'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tryagain, "field 'txtTryagain' and method 'onViewClicked'");
    target.txtTryagain = Utils.castView(view, R.id.txt_tryagain, "field 'txtTryagain'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoInt = Utils.findRequiredViewAsType(source, R.id.ll_noInt, "field 'llNoInt'", LinearLayout.class);
  }

  /**
   * Empty, so the fields and listeners set in the constructor stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
