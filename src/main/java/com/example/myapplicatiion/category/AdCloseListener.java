package com.example.myapplicatiion.category;

/**
 * Only a() has an effect. It starts playback for the stored row, then passes a newly built object
 * to rewardAd.a.
 */
class AdCloseListener extends com.google.android.gms.ads.b_2 {
    final PlayClickListener playClickListener;

    AdCloseListener(PlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        playClickListener.adapter.playVideo(playClickListener.position);
        playClickListener.adapter
                .rewardAd.a(new com.google.android.gms.ads.d_2.a_2().a());
    }
}
