package com.duanqu.qupai.engine.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the dependency-injection scope of one video session client.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerSessionClient {
}
