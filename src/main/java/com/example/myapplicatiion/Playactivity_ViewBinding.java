package com.example.myapplicatiion;

import android.view.View;
import android.widget.LinearLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mbit.lyrically.R;

public class  Playactivity_ViewBinding implements Unbinder {
  public Playactivity_ViewBinding(final Playactivity target, View source) {
    View view;
    view = c_2.a(source, R.id.ll_createImg, "field 'llCreateImg' and method 'onViewClicked'");
    target.llCreateImg = c_2.a(view, R.id.ll_createImg, "field 'llCreateImg'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
    target.cvProgress = c_2.b(source, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    target.cvProgressShare = c_2.b(source, R.id.cv_progress_share, "field 'cvProgressShare'", CircularProgressIndicator.class);
  }
}
