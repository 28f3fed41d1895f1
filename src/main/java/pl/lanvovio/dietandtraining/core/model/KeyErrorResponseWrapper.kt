package pl.lanvovio.dietandtraining.core.model

/**
 * A REST error body that names the failing form fields: {"message": ..., "error": {field: text}}.
 */
data class KeyErrorResponseWrapper(
    val message: String?,
    val error: Map<String, String>?
)
