// Setting for runs and tests of the app against the stand-in for its PHP game server (not the real
// server): every http(s) URL whose host ends with ".example" is opened at
// http://127.0.0.1:<System property backend.port><same path and query>. The app's URLs stay as written.
package com.example.cricketgame.backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class HostRedirect {
    /** Carries the JDK's own http handler, taken before the factory is set, for the loopback connection. */
    private static final URL LOOPBACK = loopback();
    private static boolean installed;

    private HostRedirect() {}

    /** Sets the URL stream handler factory, once per JVM. */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        try {
            URL.setURLStreamHandlerFactory(protocol ->
                    "https".equals(protocol) || "http".equals(protocol) ? new Handler() : null);
        } catch (Error alreadySet) {
            // a factory is already set in this JVM (e.g. by this class in another class loader)
        }
    }

    private static URL loopback() {
        try {
            return new URL("http://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }

        /** No host name look-ups (URL.equals/hashCode would otherwise resolve the host). */
        @Override
        protected InetAddress getHostAddress(URL u) {
            return null;
        }

        private static URL target(URL u) throws IOException {
            String host = u.getHost() == null ? "" : u.getHost().toLowerCase();
            // Unlike the JDK's own http and https handlers, which reach any host, a host not
            // ending in ".example" fails here with IOException, and a matching one is opened as
            // plain http on loopback.
            if (!host.endsWith(".example")) throw new IOException("no network here: " + u);
            String port = System.getProperty("backend.port");
            if (port == null) throw new IOException("backend.port is not set");
            return new URL(LOOPBACK, "http://127.0.0.1:" + port + u.getFile());
        }
    }
}
