package com.misara;

import android.content.Context;
import android.os.Looper;

import com.misara.stubserver.StubServer;
import com.misara.utils.ConfigUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Random;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one server stand-in per JVM, logged-in users, waiting on the paused main looper,
 * and the SMS codes the stand-in prints.
 */
public final class TestServer {
    public static final String HOST_PROPERTY = "sdzj.api.host";
    private static final Random RANDOM = new Random();
    private static final Pattern SMS = Pattern.compile("SMS (\\S+) (\\S+)");

    private TestServer() {
    }

    /**
     * Starts the stand-in once per JVM (every Robolectric sandbox sees the same system property)
     * and points the app at it. Call before the app classes touch ApiService.
     */
    public static String start() {
        // Locks an object every sandbox shares (each sandbox has its own TestServer class).
        synchronized (System.getProperties()) {
            String host = System.getProperty(HOST_PROPERTY);
            if (host == null) {
                StubServer server = StubServer.start(0);
                host = "http://127.0.0.1:" + server.getPort() + "/";
                System.setProperty(HOST_PROPERTY, host);
            }
            return host;
        }
    }

    /** Saves a fresh token as a logged-in user (a new token is a new user with no bills). */
    public static String loginNewUser(Context context) {
        start();
        int userId = 100000 + RANDOM.nextInt(800000000);
        // The stand-in reads the user id back from the token ("u<id>x<random>").
        String token = "u" + userId + "x" + UUID.randomUUID().toString().replace("-", "");
        ConfigUtils.savePhone(context, "138" + String.format("%08d", userId % 100000000));
        ConfigUtils.savaUserToken(context, token);
        ConfigUtils.putLogin(context, true);
        ConfigUtils.saveUserId(context, userId + "");
        // The name the stand-in gives this user in comments and replies.
        ConfigUtils.saveUserName(context, "用户" + String.format("%04d", userId % 10000));
        ConfigUtils.saveIndentLogin(context, "0");
        ConfigUtils.saveSex(context, "1");
        ConfigUtils.saveHas(context, true);
        return token;
    }

    /** Idles the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) {
        await(condition, 10000);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        // Counts sleeps: Robolectric's clock stands still in instrumented code.
        for (long waited = 0; ; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (waited > timeoutMillis) {
                fail("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Runs the action (which asks for an SMS code) and returns the code the stand-in printed. */
    public static String captureSms(Runnable action) {
        final PrintStream original = System.out;
        final ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream tee = new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                captured.write(b);
                original.write(b);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                captured.write(b, off, len);
                original.write(b, off, len);
            }
        }, true);
        System.setOut(tee);
        final String[] code = new String[1];
        try {
            action.run();
            await(() -> {
                Matcher m = SMS.matcher(captured.toString());
                while (m.find()) {
                    code[0] = m.group(2);
                }
                return code[0] != null;
            });
        } finally {
            System.setOut(original);
        }
        return code[0];
    }
}
