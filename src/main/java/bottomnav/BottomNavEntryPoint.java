package bottomnav;

/**
 * Implemented by the activity component. BottomNavigationActivity casts its component to this
 * type and calls inject once, when its context becomes available.
 */
public interface BottomNavEntryPoint {
  void injectBottomNavigationActivity();
}
