/*
 * A startup task that reads the log section of the runtime configuration and passes it to
 * LoggingSetupTemplate.initializeLogging.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.RunTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupTemplate;

public class LoggingResourceProcessor$setupLoggingRuntimeInit3
        implements StartupTask {

    public void deploy_0(StartupContext startupContext, Object[] $params) {
        $params[1] = RunTimeConfig.runConfig.log;
        $params[0] = new LoggingSetupTemplate();
        ((LoggingSetupTemplate) ($params[0]))
                .initializeLogging((LogConfig) ($params[1]));
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // Two slots are needed: index 1 holds the LogConfig, which is read before the template is
        // created at index 0.
        deploy_0(startupContext, new Object[2]);
    }

}
