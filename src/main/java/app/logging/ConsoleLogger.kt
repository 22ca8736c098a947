/*
 * Forwards each log message unchanged to ItemClickAction's shared instance.
 */
package app.logging

import platform.ItemClickAction

class ConsoleLogger : Logger {
    override fun log(message: String) {
        ItemClickAction.instance.log(message)
    }
}
