package app.restriction

/**
 * A condition a program is restricted by; anything but NONE needs the user's consent before the
 * program starts.
 */
enum class Restriction {
    NONE, PREGNANCY
}
