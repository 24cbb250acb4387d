// Stand-in for GroupAdapter (com.uis.groupadapter.GroupAdapter), which no registry serves: a
// RecyclerView adapter of GroupHolders. Its one caller (BaseRecyclerAdapter) shows one given view
// per position, so each holder is bound to its own item view. Only what this project calls.
package com.uis.groupadapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int groupSize = -1;

    /** Keeps up to size groups' views cached off screen in the RecyclerView showing this adapter. */
    public void initGroup(int size) {
        this.groupSize = size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (groupSize >= 0) {
            recyclerView.setItemViewCacheSize(groupSize);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            ((GroupHolder<Object>) holder).bindVH(holder.itemView);
        }
    }
}
