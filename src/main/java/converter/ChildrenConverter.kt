package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.lanvovio.dietandtraining.data.database.room.entities.additional.AdditionalMenu

/**
 * Room type converter for AdditionalMenu.children: the list is stored as one JSON string, and a
 * null list as NULL.
 */
class ChildrenConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(children: List<AdditionalMenu>?): String? = children?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<AdditionalMenu>? =
        json?.let { gson.fromJson<List<AdditionalMenu>>(it, object : TypeToken<List<AdditionalMenu>>() {}.type) }
}
