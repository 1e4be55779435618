/*
 * Exposes a nullable text property whose getter throws NullPointerException on every read.
 */
package app.model

class TextProvider {

    val text: String?
        get() = throw NullPointerException()
}
