package gg.beltaza;

import dagger.hilt.android.internal.managers.c_2;
import dagger.hilt.android.internal.managers.g;

import jm.a_2;

/**
 * Application-wide component type. It implements SCApplication_GeneratedInjector, which
 * Hilt_SCApplication casts b() to.
 */
public abstract class SCApplication_HiltComponents$SingletonC implements a_2.a_3,
    c_2.a_2,
    g.a_2,
    om.a_2,
    SCApplication_GeneratedInjector {
}
