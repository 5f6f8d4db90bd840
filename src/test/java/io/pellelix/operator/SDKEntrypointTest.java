/*
 * Runs the whole application against a mock Kubernetes server and checks, through the lines
 * SDKEntrypoint logs, that the one test operator bean is started on start and stopped on stop
 * before the client is closed.
 */
package io.pellelix.operator;

import static org.junit.Assert.assertEquals;

import io.fabric8.kubernetes.client.server.mock.KubernetesServer;
import io.quarkus.runner.ApplicationImpl1;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;

public class SDKEntrypointTest {

    @Rule
    public KubernetesServer server = new KubernetesServer(false);

    private final List<String> lines = new CopyOnWriteArrayList<>();
    private final Logger logger = Logger.getLogger(SDKEntrypoint.class.getName());

    @Test
    public void startsEveryOperatorBeanAtStartupAndStopsItAtShutdown() {
        // The only operator bean on the test class path is ThingOperator, which watches kind=thing
        // in namespace test; the expectation answers one watch request only.
        server.expect().withPath("/api/v1/namespaces/test/configmaps?labelSelector=kind%3Dthing&watch=true")
                .andUpgradeToWebSocket().open().done().once();
        String master = server.getClient().getMasterUrl().toString();
        // DefaultKubernetesClient reads these properties, which point SDKEntrypoint's client at
        // the mock server and namespace test.
        System.setProperty("kubernetes.master", master);
        System.setProperty("kubernetes.namespace", "test");
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Rebuilds the SLF4J-style message: "Started operator {}" with one parameter
                // becomes "Started operator io.pellelix.operator.common.ThingOperator".
                lines.add(String.format(record.getMessage().replace("{}", "%s"), record.getParameters()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        try {
            ApplicationImpl1 application = new ApplicationImpl1();
            application.start(new String[0]);
            // Exactly two lines are expected here, so any further operator bean or extra log line
            // makes the test fail.
            assertEquals(Arrays.asList("Kubernetes client 4.3.0 for " + master,
                    "Started operator io.pellelix.operator.common.ThingOperator"), lines);
            application.stop();
            // The first two lines came from start, so only the lines after them are compared.
            assertEquals(Arrays.asList("Stopped operator io.pellelix.operator.common.ThingOperator",
                    "Kubernetes client closed"), lines.subList(2, lines.size()));
        } finally {
            // Cleared so later tests build clients with their own settings.
            System.clearProperty("kubernetes.master");
            System.clearProperty("kubernetes.namespace");
        }
    }
}
