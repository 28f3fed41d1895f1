/*
 * Gson serializer and deserializer that wrap each value in an object holding its runtime class
 * name under CLASSNAME and its normal form under DATA. This lets a field declared as a base type
 * be read back as the exact subclass. Deserializing reads the name, loads that class, checks that
 * it fits the declared type, then reads DATA as that class.
 */
package serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ClassNameAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    companion object {

        private const val CLASSNAME = "CLASSNAME"
        private const val DATA = "DATA"
    }

    override fun serialize(jsonElement: Any, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        // Records the runtime class, not the declared type, so subclasses keep their identity.
        result.addProperty(CLASSNAME, jsonElement.javaClass.name)
        result.add(DATA, jsonSerializationContext.serialize(jsonElement))
        return result
    }

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Any {
        val jsonObject = jsonElement.asJsonObject

        // A missing or non-primitive CLASSNAME fails at this cast, not with JsonParseException.
        val prim = jsonObject.get(CLASSNAME) as JsonPrimitive
        val className = prim.asString
        val klass = getObjectClass(className)
        val baseClass = TypeToken.get(type).rawType
        // Example: a declared type of Number with CLASSNAME java.lang.Integer passes, while
        // java.lang.String is rejected before anything is built.
        if (!baseClass.isAssignableFrom(klass)) {
            throw JsonParseException("Class $className is not a subtype of ${baseClass.name}")
        }

        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), klass)
    }

    @Throws(JsonParseException::class)
    private fun getObjectClass(className: String): Class<*> {
        try {
            // Passing false loads the class without running its static initializers; a missing
            // class is rethrown as JsonParseException.
            return Class.forName(className, false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
    }
}
