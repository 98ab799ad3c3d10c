/*
 * Checks that ViewHolder inflates the boost reminder item layout, that findView returns the same
 * ImageView on a second lookup, and that the holder stores itself as its item view's tag.
 */
package uidialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralretia.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {
    @Test
    public void inflatesTheAppLayoutAndCachesItsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewHolder holder = new ViewHolder(parent, R.layout.boost_reminder_app_item);
        ImageView icon = (ImageView) holder.findView(R.id.app_icon);
        assertNotNull(icon);
        assertSame(icon, holder.findView(R.id.app_icon));
        assertSame(holder, holder.itemView.getTag());
    }
}
