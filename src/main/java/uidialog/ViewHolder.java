/*
 * Inflates a row layout without attaching it, tags the row with this holder so it can be found on
 * reuse, and caches findViewById results by id.
 */
package uidialog;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolder {
    public final View itemView;
    public final SparseArray views = new SparseArray<>();

    public ViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        this.itemView = view;
        view.setTag(this);
    }

    public final View findView(int id) {
        View view = (View) this.views.get(id);
        // An id with no view stores null, so it is looked up again on every call.
        if (view == null) {
            view = this.itemView.findViewById(id);
            this.views.put(id, view);
        }
        return view;
    }
}
