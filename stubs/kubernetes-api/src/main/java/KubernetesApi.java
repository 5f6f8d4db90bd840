import io.fabric8.kubernetes.client.server.mock.KubernetesCrudDispatcher;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.fabric8.mockwebserver.Context;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the Kubernetes API server: fabric8's mock server in CRUD mode keeps what is posted
 * to it and serves list, get, delete and watch, label selectors included. It listens on 127.0.0.1
 * at the port given as the first argument and prints its URL.
 */
public class KubernetesApi {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        KubernetesMockServer server = new KubernetesMockServer(new Context(), new MockWebServer(), new HashMap<>(),
                new KubernetesCrudDispatcher(Collections.emptyList()), false);
        server.init(InetAddress.getByName("127.0.0.1"), port);
        System.out.println("Kubernetes API stand-in at http://127.0.0.1:" + port);
        // Joining the current thread never returns, so the process keeps serving until it is
        // killed.
        Thread.currentThread().join();
    }
}
