/*
 * App-wide Hilt component type. It implements SCApplication_GeneratedInjector, which is what lets
 * the cast in Hilt_SCApplication.onCreate succeed. It also adds entry points for building
 * activity-retained and service components and for the fragment getContext flag.
 */
package gg.beltaza;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SCApplication_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent,
    SingletonComponent,
    SCApplication_GeneratedInjector {
}
