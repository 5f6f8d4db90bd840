/*
 * Startup task that creates a LoggingSetupTemplate and calls initializeLoggingForImageBuild on it,
 * using slot 0 of a one-slot array to carry the template between steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupTemplate;

public class LoggingResourceProcessor$setupLoggingStaticInit1 implements StartupTask {

  @Override
  public void deploy(StartupContext context) {
    Object[] values = new Object[1];
    deploy_0(context, values);
  }

  public void deploy_0(StartupContext context, Object[] values) {
    values[0] = new LoggingSetupTemplate();
    LoggingSetupTemplate template = (LoggingSetupTemplate)values[0];
    template.initializeLoggingForImageBuild();
  }
}
