/*
 * Lets Room store BookingData and string-keyed maps as JSON text, converting in each direction
 * with a new Gson instance per call.
 */
package aero.maldivian.app.api

import aero.maldivian.app.api.models.BookingData

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class myConverters {
    @TypeConverter
    fun fromBookingData(data: BookingData): String {
        return Gson().toJson(data);
    }

    @TypeConverter
    fun toBookingData(string: String): BookingData {
        return Gson().fromJson(string, BookingData::class.java)
    }

    @TypeConverter
    fun stringToMap(value: String): HashMap<String, Any> {
        // The TypeToken keeps the generic map type, so Gson builds a HashMap, and numeric values
        // in it come back as Double.
        val listType: Type = object : TypeToken<HashMap<String, Any>>() {}.getType()
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun mapToString(value: HashMap<String, Any>?): String {
        return if (value == null) {
            ""
        } else
            Gson().toJson(value)
    }
}
