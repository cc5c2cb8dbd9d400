/*
 * Looks up the InfoActivity views by id inside the given source view, stores them in the
 * activity's fields, and sends clicks on txtGo and llPrivacy to the activity's onViewClicked.
 * Every lookup uses a required-view call, which throws when the layout lacks that id, so a missing
 * view fails here rather than later.
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.lyrically.R;

public class InfoActivity_ViewBinding implements Unbinder {
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'",
        TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'",
        TextView.class);
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'",
        CheckBox.class);
    // The same local view variable is reused for the second clickable view, so the first listener
    // must be attached before this reassignment.
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'",
        LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
