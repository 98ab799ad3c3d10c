/*
 * Holds a nullable shared cache slot, a default entry built once, and a no-op frame check.
 */
package app.frame

import com.google.common.reflect.x_2
import kotlin.coroutines.Continuation

object FrameHolder {
    var cache: x_2? = null

    val defaultEntry = x_2(null, 1, null, null)

    @JvmStatic
    fun requireFrame(frame: Continuation<*>) {
        // Intentionally empty.
    }
}
