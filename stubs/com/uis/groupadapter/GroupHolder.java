// Stand-in for GroupAdapter (com.uis.groupadapter.GroupHolder), which no registry serves: a
// ViewHolder that a GroupAdapter binds by calling bindVH with its item.
package com.uis.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupHolder<T> extends RecyclerView.ViewHolder {

    public GroupHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindVH(T item);
}
