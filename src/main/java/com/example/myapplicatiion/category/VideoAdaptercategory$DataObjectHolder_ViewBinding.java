/*
 * Fills a DataObjectHolder's view fields from its item layout by resource id, and each lookup
 * checks that the view exists and has the expected type. ButterKnife.bind(this, view) in the
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding and calls
 * this constructor. unbind does nothing, so the fields stay set.
 */
package com.example.myapplicatiion.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mbit.lyrically.R;

public class VideoAdaptercategory$DataObjectHolder_ViewBinding implements Unbinder {
  public VideoAdaptercategory$DataObjectHolder_ViewBinding(
      VideoAdaptercategory.DataObjectHolder DataObjectHolder, View view) {
    // The quoted field name only appears in the exception message when the id is missing or has
    // another type.
    DataObjectHolder.videoImage = Utils.findRequiredViewAsType(view, R.id.video_image, "field 'videoImage'",
        ImageView.class);
    DataObjectHolder.videoName = Utils.findRequiredViewAsType(view, R.id.video_name, "field 'videoName'",
        TextView.class);
    DataObjectHolder.cardPlay = Utils.findRequiredViewAsType(view, R.id.card_play, "field 'cardPlay'", CardView.class);
    DataObjectHolder.imgShare = Utils.findRequiredViewAsType(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    DataObjectHolder.cvProgress = Utils.findRequiredViewAsType(view, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    DataObjectHolder.txtCreate = Utils.findRequiredViewAsType(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
    DataObjectHolder.flVideoView = Utils.findRequiredViewAsType(view, R.id.fl_videoView, "field 'flVideoView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
