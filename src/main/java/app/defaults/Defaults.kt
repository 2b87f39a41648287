/*
 * Declares an empty class whose only member is a companion object named Sentinel.
 */
package app.defaults

class Defaults {

    companion object Sentinel
}
