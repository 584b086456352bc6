package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid): the identifiers the phone's
 * identifier service gives.
 */
public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();

    String getUDID();

    void shutDown();
}
