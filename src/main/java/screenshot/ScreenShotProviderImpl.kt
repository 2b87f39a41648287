/*
 * Implements ScreenShotProvider using a ScreenShotBitmapUtil passed to its constructor.
 */
package screenshot

import util.ScreenShotBitmapUtil

class ScreenShotProviderImpl(
    private val screenShotBitmapUtil: ScreenShotBitmapUtil
) : ScreenShotProvider
