package alvavo.aimbet.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Serves the sample pages of stubs/blogs on 127.0.0.1 and points the app's blog settings there.
 * In the pages, {base} stands for the server's address.
 */
final class SampleBlogs implements AutoCloseable {

    final String base;
    final List<String> requested = new CopyOnWriteArrayList<>();
    /** While set, the posts page waits for it to count down. */
    volatile CountDownLatch postsHeld;
    private final HttpServer server;

    SampleBlogs() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            CountDownLatch held = postsHeld;
            if (held != null && path.equals("/posts.html")) {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            File file = new File("stubs/blogs", path);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (path.endsWith(".html")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Android installs the providers that the manifest declares; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "alvavo.aimbet.app.com.squareup.picasso");
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
                .edit()
                .putString("adsBlogUrl", base + "/ads.html")
                .putString("postsBlogUrl", base + "/posts.html")
                .commit();
    }

    /**
     * Runs the main looper, and the clock in steps of 20 ms, until the condition holds, while
     * background work goes on.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Points the database stand-in at another file; null goes back to the sample database. */
    static void database(String file) {
        if (file == null) {
            System.clearProperty("firebase.database.file");
        } else {
            System.setProperty("firebase.database.file", file);
        }
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
    }

    @Override
    public void close() {
        server.stop(0);
        database(null);
    }
}
