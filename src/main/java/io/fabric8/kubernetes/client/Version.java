package io.fabric8.kubernetes.client;

/**
 * Defines client's version.
 */
public final class Version {

    private Version() {

    }

    /**
     *
     * @return clientVersion as String
     */
    public static String clientVersion() {
        // The version is a fixed literal, so it only changes when this line is edited.
        return "4.3.0";
    }

}
