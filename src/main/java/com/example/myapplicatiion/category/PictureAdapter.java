/*
 * Lists the pictures of one group, chosen by selectedCat, as circular thumbnails loaded from local
 * file paths, and lets the user toggle a checked flag on each. selectedCount tracks how many items
 * are checked, and a tap on an unchecked item is refused with a toast once the count reaches 8.
 * Every toggle redraws the whole list so the borders follow the flags. A long press only shows a
 * toast.
 */
package com.example.myapplicatiion.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.myapplicatiion.model.GroupModel;
import com.mbit.lyrically.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

    public Context context;
    public List<GroupModel> pictures;
    /**
     * Index into pictures of the group being shown. It must be valid before the list is measured,
     * because the count and every bind read pictures.get(selectedCat), and the list starts empty.
     */
    public int selectedCat = 0;
    /**
     * Number of checked items, counted across groups; it is not reset here when selectedCat
     * changes.
     */
    public int selectedCount = 0;


    public PictureAdapter(Context context) {
        this.pictures = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pictures.get(selectedCat).getItems().size();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, final int position) {
        Glide.with(context).load("file://" + pictures.get(selectedCat).getItems().get(position).getLabel())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.photo);

        if (pictures.get(selectedCat).getItems().get(position).isChecked()) {
            holder.background
                    .setBackground(context.getResources().getDrawable(R.drawable.shape_border_sele));
        } else {
            holder.background
                    .setBackground(context.getResources().getDrawable(R.drawable.shape_border_trans));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictures.get(selectedCat).getItems().get(position).isChecked()) {
                    selectedCount--;
                    pictures.get(selectedCat).getItems().get(position).setChecked(false);
                } else {
                    // The cap is checked only on the checking branch, so unchecking still works
                    // when the count is 8.
                    if (selectedCount == 8) {
                        Toast.makeText(context, "7 image is selected", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedCount++;
                        pictures.get(selectedCat).getItems().get(position).setChecked(true);
                    }
                }
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                Toast.makeText(context, "Image Viewed", Toast.LENGTH_SHORT).show();

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new PictureViewHolder(v);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        CircleImageView photo;
        LinearLayout background;

        public PictureViewHolder(View v) {
            super(v);
            photo = v.findViewById(R.id.img_gallery);
            background = v.findViewById(R.id.ll_back);
        }
    }

}
