/*
 * Carries the log settings RunTimeConfig reads under quarkus.log.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.logging.LogConfig;

/**
 * The runtime configuration roots, under quarkus.
 */
public class RunTimeConfigRoot {

    public LogConfig log;
}
