/*
 * Binds HowToUseActivity's back arrow, title, toolbar and name views by ID, casting each to its
 * field type, and sends back-arrow clicks through a debouncing listener to onViewClicked().
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.lyrically.R;

public class HowToUseActivity_ViewBinding implements Unbinder {

  public HowToUseActivity_ViewBinding(final HowToUseActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves the bound fields set.
   */
  @Override
  public void unbind() {
  }
}
