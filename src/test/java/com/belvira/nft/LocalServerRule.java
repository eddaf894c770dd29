package com.belvira.nft;

import localserver.LocalServer;

import org.junit.rules.ExternalResource;

/**
 * Runs the local replacement of the app's server (stubs/server) for one test, on the port of the
 * app's setting @string/server_url, with fresh state.
 */
public class LocalServerRule extends ExternalResource {

    public LocalServer server;

    @Override
    protected void before() throws Throwable {
        server = new LocalServer(18080);
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
