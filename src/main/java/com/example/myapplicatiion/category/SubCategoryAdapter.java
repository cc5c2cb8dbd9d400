/*
 * Shows group names as buttons and gives the group flagged selected a filled background. A tap
 * moves the selected flag from the row at selectedPos to the tapped row and redraws all rows. It
 * then reports the tapped position through the PositionCallback.
 */
package com.example.myapplicatiion.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplicatiion.callbacks.PositionCallback;
import com.example.myapplicatiion.model.GroupModel;
import com.mbit.lyrically.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    public Context context;
    public List<GroupModel> cates;
    private PositionCallback listener;
    /**
     * Position of the last selected row to be bound, read by the next click to clear the old flag.
     * It is 0 until such a row binds, and it is public so callers can read it.
     */
    public int selectedPos = 0;

    public SubCategoryAdapter(ArrayList<GroupModel> categories, Context context
            , PositionCallback listener) {
        this.cates = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, final int position) {
        GroupModel category = cates.get(position);

        holder.name.setText(category.getName());
        if (cates.get(position).isSelected()) {
            // Only binding updates selectedPos, so a click relies on the selected row having been
            // bound since the last change.
            selectedPos = position;
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_button));
        } else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_button_trans));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cates.get(selectedPos).setSelected(false);
                cates.get(position).setSelected(true);
                // A full redraw is needed because two rows change background: the old selection
                // and the new one.
                notifyDataSetChanged();
                listener.onPositionSelected(position);
            }
        });
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate, parent, false);
        return new SubCategoryViewHolder(v);
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public SubCategoryViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.txt_name);
        }
    }

}
