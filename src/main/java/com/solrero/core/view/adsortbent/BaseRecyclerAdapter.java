/*
 * Shows a fixed list of ready-made views in a RecyclerView, one row per view, in list order. Each
 * row's view type is its own index, and createHolder turns that index back into the matching view.
 * Because of this, a holder is never reused for a different view.
 */
package com.solrero.core.view.adsortbent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.uis.groupadapter.GroupAdapter;
import com.uis.groupadapter.GroupHolder;

import java.util.List;

public class BaseRecyclerAdapter extends GroupAdapter {

    public List<View> views;

    public BaseRecyclerAdapter(List<View> views) {
        this.views = views;
    }

    @NonNull
    public GroupHolder createHolder(int type) {
        // The type is the position from getItemViewType, so views.get(type) returns the view for
        // that row.
        return new BaseRecyclerViewHolder(views.get(type));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createHolder(viewType);
    }

    @Override
    public int getItemCount() {
        // The views list must not be null, since its size is read directly.
        return views.size();
    }

    // Each position gets its own view type, so the view type is the index into views
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
