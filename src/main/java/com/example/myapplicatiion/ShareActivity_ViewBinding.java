/*
 * Binds ShareActivity's player and its four share icons from the layout. Each icon's clicks go
 * through a debouncing listener to onViewClicked, which picks the share target by view id. It runs
 * from ButterKnife.bind in onCreate, before the activity reads the player.
 */
package com.example.myapplicatiion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.mbit.lyrically.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * A missing id makes a required lookup throw; the fields are written directly on the target,
     * so they must be non-private.
     */
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        View view;
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        view = Utils.findRequiredView(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
        target.imgWa = Utils.castView(view, R.id.img_wa, "field 'imgWa'", ImageView.class);
        // Rapid repeat taps are debounced, so a burst of taps starts only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
        target.imgFa = Utils.castView(view, R.id.img_fa, "field 'imgFa'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
        target.imgInsta = Utils.castView(view, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    /**
     * Unbinding releases nothing; the references and listeners stay on the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
