/*
 * Holds one event as an action name, a callback id and an optional raw JSON payload, which
 * parseData turns into a typed object.
 */
package aero.maldivian.app.api.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

data class Q2MobileEvent(
    val action: String = "",
    val callBackObjectId: String = "",
    val data: JsonElement? = null
) {
    inline fun <reified T> parseData(): T? {
        val gson = Gson()
        // T is reified so the TypeToken keeps generic arguments such as List<Foo> at runtime; the
        // payload is turned back into JSON text first.
        return gson.fromJson<T>(data.toString(), object : TypeToken<T>() {}.type)
    }
}
