/*
 * Runs the application's startup in two phases over one shared StartupContext. The static
 * initializer performs the build-time steps once, in a fixed order, when the class loads. doStart
 * later runs the runtime steps against that same context, and doStop closes it. In either phase a
 * failure closes the context and rethrows the error wrapped in a RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.ArcAnnotationProcessor$build5;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties7;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent6;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit3;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit1;
import io.quarkus.deployment.steps.RuntimeBeanProcessor$build2;
import io.quarkus.deployment.steps.SubstrateConfigBuildStep$build4;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.Timing;
import io.quarkus.runtime.generated.RunTimeConfig;

import org.graalvm.nativeimage.ImageInfo;

public class ApplicationImpl1 extends Application {

  static StartupContext STARTUP_CONTEXT;

  static {
    // Set before any step runs, so java.util.logging picks this manager when it first initialises.
    System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    Timing.staticInitStarted();
    STARTUP_CONTEXT = new StartupContext();
    try {
      new LoggingResourceProcessor$setupLoggingStaticInit1().deploy(STARTUP_CONTEXT);
      new RuntimeBeanProcessor$build2().deploy(STARTUP_CONTEXT);
      // Each step's deploy receives the same context, so the steps run in this order against one
      // shared StartupContext.
      new SubstrateConfigBuildStep$build4().deploy(STARTUP_CONTEXT);
      new ArcAnnotationProcessor$build5().deploy(STARTUP_CONTEXT);
    } catch (Throwable t) {
      // Closed before rethrowing, so a failed static start does not leave the context open.
      STARTUP_CONTEXT.close();
      throw new RuntimeException("Failed to start quarkus", t);
    }
  }

  protected final void doStart(String[] args) {
    // Set again at runtime as well as in the static initializer.
    System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    // In a native image, fall back to the build machine's JVM paths when none are set
    if (System.getProperty("java.library.path").isEmpty() && ImageInfo.inImageRuntimeCode()) {
      System.setProperty("java.library.path", "/home/devuser/install/graalvm-ce-19.0.2/jre/lib/amd64");
    }
    // Only filled in when no trust store was given and the code runs inside a native image.
    if (System.getProperty("javax.net.ssl.trustStore") == null && ImageInfo.inImageRuntimeCode()) {
      System.setProperty("javax.net.ssl.trustStore", "/home/devuser/install/graalvm-ce-19.0.2/jre/lib/security/cacerts");
    }
    Timing.mainStarted();
    StartupContext sc = (StartupContext) STARTUP_CONTEXT;
    try {
      // Runtime configuration is loaded before the runtime steps run.
      RunTimeConfig.getRunTimeConfiguration();
      new LoggingResourceProcessor$setupLoggingRuntimeInit3().deploy(sc);
      new ConfigBuildStep$validateConfigProperties7().deploy(sc);
      // The startup event step runs last, after runtime logging setup and config validation.
      new LifecycleEventsBuildStep$startupEvent6().deploy(sc);
      Timing.printStartupTime("0.18.0", "cdi, kubernetes-client");
    } catch (Throwable t) {
      // The trace is printed here, before the context is closed and the error is wrapped.
      t.printStackTrace();
      sc.close();
      throw new RuntimeException("Failed to start quarkus", t);
    }
  }

  protected final void doStop() {
    // Closes the context shared by both startup phases.
    STARTUP_CONTEXT.close();
  }
}
