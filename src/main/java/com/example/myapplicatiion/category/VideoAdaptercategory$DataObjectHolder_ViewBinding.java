package com.example.myapplicatiion.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;

import com.mbit.lyrically.R;

/**
 * Assigns each DataObjectHolder field from the row view by resource id. Every id and type here
 * must match video_item_other, the layout inflated for video rows.
 */
public class VideoAdaptercategory$DataObjectHolder_ViewBinding implements Unbinder {
  public VideoAdaptercategory$DataObjectHolder_ViewBinding(
      VideoAdaptercategory.DataObjectHolder DataObjectHolder, View view) {
    DataObjectHolder.videoImage = butterknife.b.c_2.b(view, R.id.video_image, "field 'videoImage'",
        ImageView.class);
    DataObjectHolder.videoName = butterknife.b.c_2.b(view, R.id.video_name, "field 'videoName'",
        TextView.class);
    DataObjectHolder.cardPlay = butterknife.b.c_2.b(view, R.id.card_play, "field 'cardPlay'", CardView.class);
    DataObjectHolder.imgShare = butterknife.b.c_2.b(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    DataObjectHolder.cvProgress = butterknife.b.c_2.b(view, R.id.cv_progress, "field 'cvProgress'", CircularProgressIndicator.class);
    DataObjectHolder.txtCreate = butterknife.b.c_2.b(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
    DataObjectHolder.flVideoView = butterknife.b.c_2.b(view, R.id.fl_videoView, "field 'flVideoView'", FrameLayout.class);
  }
}
