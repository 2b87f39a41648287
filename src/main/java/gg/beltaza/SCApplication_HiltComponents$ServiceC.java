package gg.beltaza;

import im.d_2;

import om.a_2;

import services.ServiceInjector;

/**
 * Service component type. ServiceInjector supplies injection for services.
 */
public abstract class SCApplication_HiltComponents$ServiceC implements d_2,
    a_2,
    ServiceInjector {
}
