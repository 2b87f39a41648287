/*
 * Holds the current region in LiveData, seeded from the "RegionKey" preference, or Usa when that
 * is unset or matches no code. On a first launch (no stored key), configure asks the server for a
 * region in a background coroutine and hands it to setRegion. setRegion persists the code and
 * marks the controller ready. Observers see only real changes because the exposed LiveData drops
 * repeated values.
 */
package gg.beltaza.model.user.region

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.network.ApiService
import region.RegionController
import gg.beltaza.model.user.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegionControllerImpl(private val networkApi: ApiService,private val preferences: SharedPreferences) :
    RegionController {
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    // True while no region has been stored in the preferences yet
    private val firstLaunch: Boolean = preferences.getInt("RegionKey", -1) == -1
    private val regionData: MutableLiveData<Region> = MutableLiveData(
        Region.values().firstOrNull {
            // The two defaults differ: -1 above detects a missing key, while 1 here falls back to
            // Usa's code.
            it.code == preferences.getInt("RegionKey", 1)
        } ?: (Region.Usa)
    )
    // Set once a region is selected in this launch.
    @Volatile
    private var regionSelected = false
    override fun getRegion(): Region {
        return regionData.value!!
    }

    override fun configure() {
        if (!firstLaunch) {
            return
        }
        scope.launch {
            try {
                val region = networkApi.getRegionFromRequest()
                print(region.regionId)
                setRegion(Region.values().firstOrNull {
                    it.code == region.regionId
                } ?: (Region.Usa))
            }catch (e:Exception){
                Log.d("RegionController",e.toString())
            }
        }
    }

    override fun isFirstLaunch(): Boolean = firstLaunch

    /**
     * Stays false after a failed first-launch request, since only setRegion sets regionSelected.
     */
    override fun isReady(): Boolean = !firstLaunch || regionSelected

    override fun setRegion(region: Region) {
        regionSelected = true
        // postValue applies the value later on the main thread, so getRegion can still return the
        // old region right after this call.
        regionData.postValue(region)
        preferences.edit().putInt("RegionKey", region.code).apply()
    }

    val regionLiveData: LiveData<Region>
        get() = regionData.distinctUntilChanged()

    override fun observeRegion(): LiveData<Region> = regionLiveData
}
