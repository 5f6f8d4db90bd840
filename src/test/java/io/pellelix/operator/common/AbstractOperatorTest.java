/*
 * Drives ThingOperator with events from a mock Kubernetes server and compares the lines it
 * records. follow starts the operator, polls until the expected number of lines arrive or time
 * runs out, and stops it; configMap builds ConfigMaps labelled kind=thing in namespace test from
 * key-value pairs.
 */
package io.pellelix.operator.common;

import static org.junit.Assert.assertEquals;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.ConfigMapBuilder;
import io.fabric8.kubernetes.api.model.WatchEvent;
import io.fabric8.kubernetes.client.ConfigBuilder;
import io.fabric8.kubernetes.client.DefaultKubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.server.mock.KubernetesServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class AbstractOperatorTest {

    @Rule
    public KubernetesServer server = new KubernetesServer(false);

    @Test
    public void followsTheConfigMapsOfItsKindAndSkipsThoseThatDoNotFit() throws Exception {
        ConfigMap one = configMap("one", "text", "hi", "count", "3");
        // ConfigMap two has count "many", which cannot become an int, so it is skipped; one is
        // then added and deleted, giving exactly two lines.
        server.expect().withPath("/api/v1/namespaces/test/configmaps?labelSelector=kind%3Dthing&watch=true")
                .andUpgradeToWebSocket().open()
                .waitFor(10).andEmit(new WatchEvent(configMap("two", "count", "many"), "ADDED"))
                .waitFor(10).andEmit(new WatchEvent(one, "ADDED"))
                .waitFor(10).andEmit(new WatchEvent(one, "DELETED"))
                .done().once();
        assertEquals(Arrays.asList("add one test hi 3", "delete one"), follow(server.getClient(), 2));
    }

    @Test
    public void followsAllNamespacesWhenTheClientHasNone() throws Exception {
        server.expect().withPath("/api/v1/configmaps?labelSelector=kind%3Dthing&watch=true")
                .andUpgradeToWebSocket().open()
                .waitFor(10).andEmit(new WatchEvent(configMap("one", "count", "1"), "MODIFIED"))
                .done().once();
        // Same mock server, but a client with no namespace, so the operator watches all
        // namespaces.
        KubernetesClient client = new DefaultKubernetesClient(
                new ConfigBuilder(server.getClient().getConfiguration()).withNamespace(null).build());
        // The ConfigMap has no text key, so text prints as null; the namespace test comes from its
        // metadata, and MODIFIED is reported through onAdd.
        assertEquals(Arrays.asList("add one test null 1"), follow(client, 1));
    }

    private static List<String> follow(KubernetesClient client, int count) throws InterruptedException {
        ThingOperator operator = new ThingOperator();
        operator.start(client);
        // Waits at most 100 × 50 ms, about five seconds, and stops early once count lines are in.
        for (int i = 0; i < 100 && operator.events.size() < count; i++) {
            Thread.sleep(50);
        }
        operator.stop();
        return operator.events;
    }

    private static ConfigMap configMap(String name, String... data) {
        ConfigMapBuilder builder = new ConfigMapBuilder().withNewMetadata().withName(name).withNamespace("test")
                .addToLabels("kind", "thing").endMetadata();
        // data alternates keys and values, so it must have an even length.
        for (int i = 0; i < data.length; i += 2) {
            builder.addToData(data[i], data[i + 1]);
        }
        return builder.build();
    }
}
