package gg.beltaza;

import im.e_2;

import lm.d_2;

import om.a_2;

/**
 * ViewModel-scoped component type.
 */
public abstract class SCApplication_HiltComponents$ViewModelC implements e_2,
    d_2.a_2,
    a_2 {
}
