/*
 * Holds the region screen's state: the controller's region when the view model was created, and
 * the region selected since. The two differ only once selectedRegion is reassigned.
 */
package gg.beltaza.presentation.change_region

import androidx.lifecycle.ViewModel
import region.RegionController

class ChangeRegionViewModel(
    val regionController: RegionController
) : ViewModel() {
    /**
     * Read once when the view model is created. selectedRegion starts equal to it and then follows
     * the taps.
     */
    val initialRegion = regionController.currentRegion()
    var selectedRegion = initialRegion
}
