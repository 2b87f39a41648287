package gg.beltaza;

import bottomnav.BottomNavEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.a_2;

/**
 * Activity-level component type. It collects the entry points that activities and their fragment
 * builders need.
 */
public abstract class SCApplication_HiltComponents$ActivityC implements a_2,
    lm.a_2.a_3,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    om.a_2,
    BottomNavEntryPoint {
}
