/*
 * Builds, once when the object is first initialized, a coroutine dispatcher over the main looper
 * whose Handler comes from createMainHandler, so its messages are asynchronous where the platform
 * permits. If building it throws, the dispatcher is left null rather than failing initialization.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    /**
     * runCatching keeps a reflection error from escaping object initialization.
     */
    private val mainThreadHandler: HandlerDispatcher? =
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds a Handler with asynchronous messages where the platform allows it, else a plain Handler.
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // Handler.createAsync is public and static from API 28; it is called reflectively
            // here, so invoke takes null as the receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null,
                looper
            ) as Handler
        } else {
            return try {
                // Before API 28, this is a hidden (Looper, Callback, boolean) constructor, where
                // true requests asynchronous messages.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only NoSuchMethodException falls back to an ordinary synchronous Handler; other
                // reflection errors propagate to the caller.
                Handler(looper)
            }
        }
    }
}
