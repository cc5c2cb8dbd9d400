/*
 * Shows a row of category tiles, each with an image and a capitalised name, and underlines the
 * item flagged selected. A tap moves the selected flag to the tapped item and redraws the list.
 * When a network is available, the tap also raises the shared numClick counter (capped at 2) and
 * reports the item's itemId to the ValueCallback. Offline taps only show a toast.
 */
package com.example.myapplicatiion.category;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myapplicatiion.callbacks.ValueCallback;
import com.example.myapplicatiion.model.CategoryResponse;
import com.example.myapplicatiion.preferences.PrefsHelper;
import com.mbit.lyrically.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<CategoryResponse.CategoryItem> categories;
    private ValueCallback listener;
    /**
     * Index of the row last bound with selected set, starting at 0. A click clears that row's
     * flag, so the old underline only goes away if that row was bound since the last change.
     */
    private int selectedIndex = 0;
    /**
     * Working copy of the numClick preference, reloaded on every online click.
     */
    private int clickCount = 0;
    private PrefsHelper prefs;

    public CategoryAdapter(List<CategoryResponse.CategoryItem> categories, Context context, ValueCallback listener, PrefsHelper prefs) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        this.prefs = prefs;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        Glide.with(context)
                .load(categories.get(position).categoryImageName).into(holder.image);
        String title = categories.get(position).categoryName;
        // Upper-cases only the first character, so "pop songs" becomes "Pop songs". This needs a
        // non-empty categoryName.
        title = title.substring(0, 1).toUpperCase() + title.substring(1);
        holder.title.setText(title);
        // The selected state is what lets a marquee-ellipsized TextView scroll.
        holder.title.setSelected(true);
        if (categories.get(position).selected) {
            holder.line.setVisibility(View.VISIBLE);
            // Records where the current selection lives so the next click can clear it.
            selectedIndex = position;
        } else {
            holder.line.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categories.get(selectedIndex).selected = false;
                categories.get(position).selected = true;
                // Redraws every row so both the old and the new underline update.
                notifyDataSetChanged();
                if (isOnline()) {
                    clickCount = prefs.loadInt("numClick");
                    // numClick is shared with PlayClickListener. Stopping at 2 means a category
                    // tap can bring a stored 1 up to 2, so the next play tap goes to the
                    // interstitial branch.
                    if (clickCount < 2) {
                        clickCount++;
                        prefs.saveInt("numClick", clickCount);
                    }
                    listener.onValueSelected(categories.get(position).itemId);
                } else Toast.makeText(context, "No internet connection",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(v);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        View line;

        public CategoryViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txt_cate);
            image = v.findViewById(R.id.img_cate);
            line = v.findViewById(R.id.view_line);
        }
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}
