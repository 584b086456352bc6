package com.dorsatec.sdk.security.base;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): the outcome of an SDK action.
 */
public interface EGISActionCallback {

    void actionSucceed(EGISMessage message);

    void actionFailed(EGISMessage errorMessage);
}
