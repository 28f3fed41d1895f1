package app.menu.model

/**
 * Menu entry tied to an endpoint string rather than a screen.
 */
class EndpointItem(
        nameRes: Int,
        val endpoint: String,
        imageRes: Int?
) : MenuItem2(nameRes, imageRes)
