/*
 * Activity-level Hilt component type that joins the activity component with entry points for
 * view-model factories, fragment component builders and bottom navigation. It declares nothing
 * itself.
 */
package gg.beltaza;

import bottomnav.BottomNavEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SCApplication_HiltComponents$ActivityC implements ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    BottomNavEntryPoint {
}
