/*
 * Fills GarageActivity's view fields from a layout root, matching each resource id to a field of
 * the expected type.
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mbit.lyrically.R;

public class GarageActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup fails if the id is missing or the view has another type, and the quoted field
     * name appears in that error. All six fields are set before any is used.
     */
    public GarageActivity_ViewBinding(GarageActivity target, View source) {
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.txtTitProcess = Utils.findRequiredViewAsType(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target.imgRender = Utils.findRequiredViewAsType(source, R.id.img_render, "field 'imgRender'", ImageView.class);
        target.txtProName = Utils.findRequiredViewAsType(source, R.id.txt_proName, "field 'txtProName'", TextView.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target.proNum = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
