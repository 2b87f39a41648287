package gg.beltaza;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.c_2;

import im.b_2;

/**
 * Activity-retained component type, which Hilt keeps across activity recreation.
 */
public abstract class SCApplication_HiltComponents$ActivityRetainedC implements b_2,
    a_2.a_3,
    c_2.c_3,
    om.a_2 {
}
