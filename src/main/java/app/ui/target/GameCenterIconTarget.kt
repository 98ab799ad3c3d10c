/*
 * Picasso Target that shows a loaded bitmap above the text of the TextView in textViewRef,
 * building the drawable with the GameCenterView's resources. A failed load or the prepare callback
 * leaves the view untouched.
 */
package app.ui.target

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.ralretia.wifi.module.gamecenter.GameCenterView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlin.jvm.internal.Ref

class GameCenterIconTarget(
    val textViewRef: Ref.ObjectRef<*>,
    val view: GameCenterView
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap != null) {
            // The element is read at delivery time, not at construction, and must be a TextView,
            // otherwise this cast throws ClassCastException.
            val tv = textViewRef.element as TextView
            val drawable = BitmapDrawable(view.resources, bitmap)
            tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
