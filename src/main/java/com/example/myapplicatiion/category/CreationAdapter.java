package com.example.myapplicatiion.category;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myapplicatiion.SavedStatusActivity;
import com.example.myapplicatiion.ShareActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mbit.lyrically.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    /**
     * Set to the same list object as paths, so removing an entry through files also shrinks paths
     * and getItemCount.
     */
    ArrayList<String> files;

    ArrayList<String> paths;
    /**
     * Used for Glide, for starting activities and for building dialogs; showDeleteDialog also
     * casts it to SavedStatusActivity.
     */
    Context context;
    /**
     * Written by a thumbnail tap and read when the preview opens, either at once or in onAdClosed,
     * so the row opened is the last one tapped.
     */
    private int selectedPosition = 0;
    /**
     * Must not be null, because every thumbnail tap calls isLoaded() on it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Dialog adDialog;

    public interface CreationListener {
    }

    /**
     * The caller's list is stored by reference, so entries removed on delete also disappear from
     * the caller's list.
     */
    public CreationAdapter(Context context, CreationListener creationListener, ArrayList<String> paths, InterstitialAd facebookInterstitialAd, com.google.android.gms.ads.InterstitialAd mInterstitialAd) {
        this.context = context;
        this.paths = paths;
        this.files = paths;
        this.mInterstitialAd = mInterstitialAd;
        adDialog = new Dialog(context);
        adDialog.setContentView(R.layout.dialog_ads);
        adDialog.setCancelable(false);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(CreationViewHolder myViewHolder, int position) {
        Glide.with(this.context).load(this.paths.get(position)).into(myViewHolder.thumbnail);

        // Each listener captures the position the row was bound with; the notifyDataSetChanged
        // after a delete rebinds every row, so these captured positions follow the shifted list.
        myViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreationAdapter.this.selectedPosition = position;
                openAfterAd();
            }
        });

        myViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File f = new File(CreationAdapter.this.paths.get(position));
                Uri uri;
                // From API 23 the file is shared as a FileProvider content URI, using the
                // authority packageName + ".provider". Below that, as a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    uri = FileProvider.getUriForFile(CreationAdapter.this.context, CreationAdapter.this.context.getPackageName() + ".provider", f.getAbsoluteFile());
                else
                    uri = Uri.fromFile(f.getAbsoluteFile());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                CreationAdapter.this.context.startActivity(Intent.createChooser(intent, "Share Status using"));
            }
        });
        myViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreationAdapter.this.showDeleteDialog(position);
            }
        });

        // The name runs from after the last "/" to the last "." in the whole path. For example,
        // "/x.y/Status_12.mp4" gives "Status_12". The path must have a "." after its last "/" or
        // substring throws.
        String fileName = this.paths.get(position).substring(this.paths.get(position).lastIndexOf("/") + 1, this.paths.get(position).lastIndexOf("."));
        myViewHolder.nameText.setText(fileName);
    }

    /**
     * When mInterstitialAd.isLoaded() is true, the preview waits for the listener's onAdClosed() callback.
     * Otherwise it opens at once for the stored position.
     */
    private void openAfterAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The preview opens once the ad is closed, and the next ad is requested
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdClosed() {
                    openPreview(selectedPosition);
                    // Requesting a new ad here is what lets isLoaded() return true on a later tap.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {

                }
            });
        } else {
            openPreview(selectedPosition);
        }
    }

    /**
     * Passes the path under the "url" extra; position must be a valid index into paths, or get
     * throws IndexOutOfBoundsException.
     */
    private void openPreview(int position) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", paths.get(position));
        context.startActivity(intent);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_items, parent, false);
        return new CreationViewHolder(itemView);
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {


        ImageView deleteButton, shareButton, thumbnail;
        TextView nameText;


        public CreationViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_creationimage);
            this.shareButton = itemView.findViewById(R.id.imgShare);
            this.deleteButton = itemView.findViewById(R.id.imgDelete);
            this.nameText = itemView.findViewById(R.id.img_size);
            // An empty VM policy lets plain file paths be shared on older devices
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * Builds a new dialog from dialog_video_delete on each call; its two text views act as cancel
     * and confirm.
     */
    private void showDeleteDialog(final int position) {
        Dialog dialog = new Dialog(this.context);
        View viewDialog = LayoutInflater.from(this.context).inflate(R.layout.dialog_video_delete, null);
        dialog.setCancelable(true);
        dialog.setContentView(viewDialog);
        TextView cancel = viewDialog.findViewById(R.id.txt_exit);
        TextView delete = viewDialog.findViewById(R.id.txt_rate);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                File d = new File(files.get(position));
                // The file is deleted and the toast shown only if the file still exists, but the
                // entry is removed from the list either way, so a row whose file is already gone
                // still disappears.
                if (d.exists()) {
                    d.delete();
                    Toast.makeText(context, "Video Deleted...!!!", Toast.LENGTH_LONG).show();
                }
                CreationAdapter.this.files.remove(position);

                // Rebinds every row, which also refreshes the positions captured by each row's
                // listeners after the removal shifts them.
                notifyDataSetChanged();

                // The context must be a SavedStatusActivity. The list or the empty view is shown
                // depending on whether any entries remain.
                if (CreationAdapter.this.files.size() > 0) {
                    ((SavedStatusActivity) context).dataLayout.setVisibility(View.VISIBLE);
                    ((SavedStatusActivity) context).noDataLayout.setVisibility(View.GONE);
                } else {
                    ((SavedStatusActivity) context).dataLayout.setVisibility(View.GONE);
                    ((SavedStatusActivity) context).noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The transparent window background leaves only the inflated layout visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
