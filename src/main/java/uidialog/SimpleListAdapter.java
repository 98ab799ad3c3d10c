/*
 * ListView adapter base that keeps its own copy of the items and recycles rows through ViewHolder.
 * getView inflates layoutId only when no convertView is given, and otherwise reuses the ViewHolder
 * stored as the row's tag. Filling the row is left to the subclass's bind. setItems replaces the
 * whole list and notifies observers.
 */
package uidialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();
    public final int layoutId;

    public SimpleListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items across setItems.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(parent, this.layoutId);
        } else {
            // Requires every recycled row to come from this adapter, because ViewHolder stores
            // itself as the row's tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bind(viewHolder, position);
        return viewHolder.itemView;
    }

    public abstract void bind(ViewHolder holder, int position);

    public final void setItems(List list) {
        list.isEmpty();
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }
}
