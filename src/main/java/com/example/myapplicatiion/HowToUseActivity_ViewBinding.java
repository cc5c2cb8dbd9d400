package com.example.myapplicatiion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mbit.lyrically.R;

/**
 * Binds iv_back to the no-argument onViewClicked(), so the clicked view is not passed on;
 * txtTitle, toolbar and txtName are bound as fields only.
 */
public class HowToUseActivity_ViewBinding implements Unbinder {

  public HowToUseActivity_ViewBinding(final HowToUseActivity target, View source) {
    View view;
    view = c_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = c_2.b(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = c_2.b(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }
}
