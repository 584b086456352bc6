package com.duanqu.qupai.media;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): time unit conversion.
 */
public class TimeUnitUtil {

    public static double nanosToMilliseconds(long nanos) {
        return nanos / 1000000.0;
    }
}
