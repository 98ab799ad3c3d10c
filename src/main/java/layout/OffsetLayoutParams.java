/*
 * Layout parameters that add offset, span and animation fields. Each constructor only forwards to
 * the matching ViewGroup.LayoutParams constructor, leaving the added fields at 0 and false.
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class OffsetLayoutParams extends ViewGroup.LayoutParams {
   public int offsetX;
   public int offsetY;
   public int spanX;
   public int spanY;
   public boolean animated;

   public OffsetLayoutParams(int width, int height) {
      super(width, height);
   }

   public OffsetLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public OffsetLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
