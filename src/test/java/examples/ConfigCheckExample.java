/*
 * Runs one UpdateChecker twice against a local ConfigServer holding two configs, prints every
 * listener callback and then lists the unpacked files. The first check downloads both configs. The
 * second asks for the same versions, which UpdateCheckerTest expects to fail with -5. Each check
 * waits for the checker's queued work through a latch task queued after it on TaskExecutor.
 */
package examples;

import cloud.net.HttpClient;
import cloud.torranor.api.StateListener;
import cloud.torranor.retry.RetryPolicy;
import cloud.torranor.task.TaskExecutor;
import cloud.torranor.update.CheckUpdateRequest;
import cloud.torranor.update.ConfigLogic;
import cloud.torranor.update.DirConfig;
import cloud.torranor.update.UpdateChecker;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks two configs against the config server stand-in, twice. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCheckExample {
    @Test
    public void checkTwice() throws Exception {
        // The key here must match the checker's key below, or the downloads fail their signature
        // check.
        ConfigServer server = new ConfigServer("example-key", 3);
        server.put("welcome_text", 2, 1, false, ConfigServer.zip("welcome.txt", "Hello"));
        server.put("level_table", 1, 3, false, ConfigServer.zip("levels.csv", "1,easy\n2,hard"));
        File dir = Files.createTempDirectory("configs").toFile();
        StateListener listener = (StateListener) Proxy.newProxyInstance(StateListener.class.getClassLoader(),
                new Class<?>[] {StateListener.class}, (proxy, method, args) -> {
                    // Prints all the arguments, unlike UpdateCheckerTest, which keeps only three.
                    System.out.println(method.getName() + Arrays.toString(args));
                    return null;
                });
        HttpClient httpClient = new HttpClient();
        UpdateChecker checker = new UpdateChecker(new DirConfig(dir, "example-device"), new Logger(), listener,
                httpClient, server::getArea, new RetryPolicy(10000), new CheckUpdateRequest(httpClient),
                "example-key", new ConfigLogic());
        List<String> keys = Arrays.asList("welcome_text", "level_table");
        for (int check = 1; check <= 2; check++) {
            System.out.println("check " + check + ":");
            checker.checkUpdate(RuntimeEnvironment.getApplication(), keys);
            CountDownLatch done = new CountDownLatch(1);
            TaskExecutor.Companion.execute(done::countDown);
            // Waits with no time limit, so a task that never runs hangs the example.
            done.await();
        }
        System.out.println("unpacked:");
        // The files end up under type/code/version, such as 2/welcome_text/1/welcome.txt; the try
        // block closes the stream from walk.
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            files.filter(Files::isRegularFile).forEach(System.out::println);
        }
        server.stop();
    }
}
