/*
 * Wraps one gesture content repository and exposes it as a read-only property.
 */
package app.gesture

import app.gesturecontent.GestureContentRepository

class GestureContentHolder(
    val gestureContentRepository: GestureContentRepository)
