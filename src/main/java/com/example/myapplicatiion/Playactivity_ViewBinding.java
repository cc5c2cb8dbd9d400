/*
 * Binds Playactivity's create-image row and its two circular progress indicators by id, failing at
 * once if any is missing or of another class. A debounced tap on llCreateImg calls the no-argument
 * target.onViewClicked(), which starts the archive download.
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.LinearLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.lyrically.R;

public class  Playactivity_ViewBinding implements Unbinder {
  public Playactivity_ViewBinding(final Playactivity target, View source) {
    View view;
    // llCreateImg is both stored and made clickable; it is the only view here with a click
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_createImg, "field 'llCreateImg' and method 'onViewClicked'");
    target.llCreateImg = Utils.castView(view, R.id.ll_createImg, "field 'llCreateImg'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    target.cvProgressShare = Utils.findRequiredViewAsType(source, R.id.cv_progress_share, "field 'cvProgressShare'", CircularProgressIndicator.class);
  }

  @Override
  public void unbind() {
  }
}
