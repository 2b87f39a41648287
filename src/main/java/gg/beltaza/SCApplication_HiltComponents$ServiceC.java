/*
 * Service-level Hilt component type with no members of its own.
 */
package gg.beltaza;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SCApplication_HiltComponents$ServiceC implements ServiceComponent,
    GeneratedComponent {
}
