package app.menu.model

/**
 * Menu entry tied to an endpoint string rather than a screen.
 */
class EndpointItem(
        name: Int,
        val endpoint: String,
        iconRes: Int?
) : MenuItem2(name, iconRes)
