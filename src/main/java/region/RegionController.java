/*
 * Contract for reading, watching and setting the region. The default methods only forward, so an
 * implementation supplies just the abstract members and every alias follows them.
 */
package region;

import androidx.lifecycle.LiveData;

import gg.beltaza.model.user.Region;

/**
 * The region prices and currency follow. Declared in Java so that Kotlin callers can read the
 * region both as getRegion() and as the property region; the other names callers use lead to
 * the same members.
 */
public interface RegionController {
    Region getRegion();

    /**
     * The same LiveData backs regionLiveData and regionUpdates, so every observer gets the same
     * changes.
     */
    LiveData<Region> observeRegion();

    /**
     * On first launch, asks the server for the region of the request's address and selects it.
     */
    void configure();

    boolean isFirstLaunch();

    void setRegion(Region region);

    /**
     * True once the region is settled: stored before this launch, or selected in it.
     */
    boolean isReady();

    default Region currentRegion() {
        return getRegion();
    }

    default LiveData<Region> regionLiveData() {
        return observeRegion();
    }

    default LiveData<Region> regionUpdates() {
        return observeRegion();
    }
}
