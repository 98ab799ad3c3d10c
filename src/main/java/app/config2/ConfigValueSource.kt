/*
 * Property delegate whose every read returns the Long stored under the property's name in the
 * private ExitReminder preferences, or 0L if absent.
 */
package app.config2

import com.ralretia.wifi.MyApp
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConfigValueSource(val kind: Int) : ReadOnlyProperty<Any?, Any> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val prefs = MyApp.instance.getSharedPreferences("ExitReminder", 0)
        return prefs.getLong(property.name, 0L)
    }
}
