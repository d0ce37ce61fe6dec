/*
 * Test support for running a local backend and talking to it. start launches the server script,
 * reads its port from the first output line, sets the host property and keeps draining the rest of
 * its output. sms reads the backend's test inbox so a test can complete an SMS login. send acts as
 * a second client with its own cookie. stop kills the process and clears the property, so start
 * and stop must pair around each use.
 */
package com.brideza.banxue.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend replacement (stubs/server/server.py) on a free port of 127.0.0.1, fresh from its
 * data file, and points the app's host switch (system property banxue.api.host) at it.
 */
public final class Backend {

    private final Process process;
    public final String url;

    private Backend(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static Backend start() throws Exception {
        File script = new File("stubs/server/server.py").getAbsoluteFile();
        Process p = new ProcessBuilder("python3", script.getPath(), "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        // The script's first stdout line must be the handshake "PORT n"; null means the process
        // exited before printing it.
        String first = out.readLine();
        if (first == null || !first.startsWith("PORT ")) {
            p.destroy();
            throw new IllegalStateException("backend did not start: " + first);
        }
        Backend backend = new Backend(p, "http://127.0.0.1:" + first.substring(5).trim());
        System.setProperty("banxue.api.host", backend.url);
        // Reading stdout to its end keeps the pipe from filling and blocking the server; a daemon
        // thread does not hold the JVM open at exit.
        Thread drain = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    System.out.println("[backend] " + line);
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        return backend;
    }

    /** The last SMS code the backend texted to a phone (its test inbox), or null. */
    public String sms(String phone) throws Exception {
        java.net.URL u = new java.net.URL(url + "/_sms?phone=" + phone);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(u.openStream(), StandardCharsets.UTF_8))) {
            String body = in.readLine();
            // Only the first response line is searched, and the pattern needs exactly one space
            // after the colon, as in "code": "123456".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"code\": \"(\\d+)\"").matcher(body);
            return m.find() ? m.group(1) : null;
        }
    }

    /** Sends a JSON request as another device would (its own cookie); returns the session cookie it got, or the one given. */
    public String send(String method, String path, String json, String cookie) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Opening the input stream is what sends the request; a 4xx or 5xx status makes it throw
        // IOException, so failed calls surface as exceptions.
        c.getInputStream().close();
        String set = c.getHeaderField("Set-Cookie");
        // Only the name=value part before the first ';' is kept, ready to send back as a Cookie
        // header.
        return set != null ? set.split(";")[0] : cookie;
    }

    public void stop() {
        process.destroy();
        // Clearing the property keeps later tests from pointing the app at a stopped server.
        System.clearProperty("banxue.api.host");
    }
}
