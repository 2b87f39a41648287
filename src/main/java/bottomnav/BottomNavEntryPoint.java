/*
 * One method fills in the activity's injected members; the activity passes itself.
 */
package bottomnav;

import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity;

/**
 * Implemented by the activity component. BottomNavigationActivity casts its component to this
 * type and calls inject once, when its context becomes available.
 */
public interface BottomNavEntryPoint {
  void injectBottomNavigationActivity(BottomNavigationActivity activity);
}
