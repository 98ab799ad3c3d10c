/*
 * Computes the height a view occupies: 0 when the view is GONE; for a ScrollView, its first
 * child's measured height plus the scroll view's top and bottom padding; otherwise the view's own
 * measured height.
 */
package app.view;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollViewHeightMeasurer {
    public boolean isMeasured;
    public int offset;
    public View view;

    public final int getContentHeight() {
        View hiddenView;
        View child = hiddenView = this.view;

        if (child.getVisibility() == View.GONE) {
            return 0;
        } else if (child instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) child;
            hiddenView = scrollView.getChildAt(0);
            return scrollView.getPaddingBottom() + scrollView.getPaddingTop() + hiddenView.getMeasuredHeight();
        } else {
            return hiddenView.getMeasuredHeight();
        }
    }
}
