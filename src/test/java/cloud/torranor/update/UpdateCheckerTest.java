/*
 * Drives UpdateChecker against a local ConfigServer that serves a signed zip for each config code.
 * The tests check the callbacks the checker makes, the files it unpacks under a temporary folder
 * and the state it leaves in DirConfig and RetryPolicy. Every check goes through the check helper,
 * which waits for the checker's background work by queuing a latch task behind it on TaskExecutor.
 * The listener is a proxy that logs each callback as a string, such as onConfigFailed[2, texts,
 * -5], and the tests pin the failure code seen in each case.
 */
package cloud.torranor.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cloud.net.HttpClient;
import cloud.torranor.api.StateListener;
import cloud.torranor.retry.RetryPolicy;
import cloud.torranor.task.TaskExecutor;

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem;
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse;
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * The server signs with this key and checker() passes the same key; a different key gives -6,
     * as in badSignatureFailsTheDownload.
     */
    private static final String KEY = "test-key";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each callback as its name and first three arguments. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * A dynamic proxy implements every StateListener method, so callbacks added later are logged
     * without changes here.
     */
    private final StateListener listener = (StateListener) Proxy.newProxyInstance(
            StateListener.class.getClassLoader(), new Class<?>[] {StateListener.class}, (proxy, method, args) -> {
                // Only the first three arguments are kept, or fewer if a callback has fewer: a
                // callback with 2, "texts" and 1 first is logged as onConfigDownloading[2, texts,
                // 1].
                events.add(method.getName() + Arrays.toString(Arrays.copyOf(args, Math.min(args.length, 3))));
                return null;
            });
    private final HttpClient httpClient = new HttpClient();
    /**
     * The checker records a retry time here after failures and clears it after a full success,
     * which several tests assert.
     */
    private final RetryPolicy retryPolicy = new RetryPolicy(5000);
    private ConfigServer server;
    private File dir;

    @Before
    public void startServer() throws Exception {
        // The 7 is read back later as DirConfig's max version after a successful check.
        server = new ConfigServer(KEY, 7);
        dir = folder.getRoot();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Every checker is built with the same DirConfig arguments, so a DirConfig built on that
     * folder afterwards sees what the checker stored.
     */
    private UpdateChecker checker(String key, CheckUpdateRequest request) throws Exception {
        return new UpdateChecker(new DirConfig(dir, "device"), new Logger(), listener, httpClient,
                server::getArea, retryPolicy, request, key, new ConfigLogic());
    }

    private UpdateChecker checker() throws Exception {
        return checker(KEY, new CheckUpdateRequest(httpClient));
    }

    /** Runs a check to its end and gives the callbacks it made. */
    private List<String> check(UpdateChecker checker, String... keys) throws Exception {
        // The list is cleared first, so the returned list holds only this check's callbacks.
        events.clear();
        // A true result is required here; false means that no area was found, as in
        // noAreaReportsTheNetworkAndQueuesNothing.
        assertTrue(checker.checkUpdate(RuntimeEnvironment.getApplication(), Arrays.asList(keys)));
        CountDownLatch done = new CountDownLatch(1);
        // The latch task goes onto the executor after the check's work, so reaching it means that
        // work has run, as long as TaskExecutor runs its tasks in order; if the task is not
        // reached within 30 seconds the test fails.
        TaskExecutor.Companion.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return new ArrayList<>(events);
    }

    /**
     * Reads an unpacked file. Paths are type/code/version/entry: a config put with type 2 and
     * version 1 gives 2/texts/1/welcome.txt.
     */
    private String text(String path) throws Exception {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), "UTF-8");
    }

    private static void setNetwork(NetworkInfo info) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(info);
    }

    @Test
    public void noAreaReportsTheNetworkAndQueuesNothing() throws Exception {
        // With no network and an empty area, the single callback gives the network type as
        // UNKNOWN.
        setNetwork(null);
        UpdateChecker checker = new UpdateChecker(new DirConfig(dir, "device"), new Logger(), listener, httpClient,
                () -> "", retryPolicy, new CheckUpdateRequest(httpClient), KEY, new ConfigLogic());
        assertFalse(checker.checkUpdate(RuntimeEnvironment.getApplication(), Arrays.asList("a")));
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.Companion.execute(done::countDown);
        done.await(30, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("onAreaHostEmpty[UNKNOWN]"), events);
    }

    @Test
    public void checkDownloadsVerifiesUnpacksByTypeAndStoresTheState() throws Exception {
        // put takes the code, a type, a version, a wifi-only flag and the zip body; the type and
        // the version become the first and third values of the downloading callback.
        server.put("texts", 2, 1, false, ConfigServer.zip("welcome.txt", "Hello"));
        server.put("levels", 1, 2, false, ConfigServer.zip("levels.csv", "1,easy"));
        server.put("skin", 3, 4, false, ConfigServer.zip("skin/blue.txt", "blue"));
        // A retry time set beforehand must be gone after this fully successful check.
        retryPolicy.recordRetryTime("earlier");
        UpdateChecker checker = checker();

        assertEquals(Arrays.asList("onConfigChecking[texts]", "onConfigChecking[levels]", "onConfigChecking[skin]",
                "onConfigDownloading[2, texts, 1]", "onConfigDownloading[1, levels, 2]",
                "onConfigDownloading[3, skin, 4]"), check(checker, "texts", "levels", "skin"));
        assertEquals("Hello", text("2/texts/1/welcome.txt"));
        assertEquals("1,easy", text("1/levels/2/levels.csv"));
        assertEquals("blue", text("3/skin/4/skin/blue.txt"));
        DirConfig stored = new DirConfig(dir, "device");
        assertEquals(7, stored.getMaxVersion());
        // -1 is the status stored after a check in which everything downloaded; other tests see 1
        // and 0 after failures.
        assertEquals(-1, stored.getStatus());
        assertNull(retryPolicy.getRetryTime());

        // Asking again for versions that are already stored fails each one with -5 and downloads
        // nothing.
        assertEquals(Arrays.asList("onConfigChecking[texts]", "onConfigChecking[levels]",
                "onConfigFailed[2, texts, -5]", "onConfigFailed[1, levels, -5]"), check(checker, "texts", "levels"));
    }

    @Test
    public void downloadFinishedTakesTheConfigOffTheInFlightList() throws Exception {
        server.put("texts", 2, 1, false, ConfigServer.zip("welcome.txt", "Hello"));
        UpdateChecker checker = checker();
        check(checker, "texts");
        Field field = UpdateChecker.class.getDeclaredField("downloadingCodes");
        field.setAccessible(true);
        List<?> downloading = (List<?>) field.get(checker);
        assertEquals(Collections.singletonList("texts"), downloading);
        checker.onDownloadFinished("texts", 0, 1);
        assertTrue(downloading.isEmpty());
    }

    @Test
    public void removedConfigIsDeletedOnceThenReportedDisabled() throws Exception {
        server.put("texts", 2, 1, false, ConfigServer.zip("welcome.txt", "Hello"));
        server.put("skin", 3, 1, false, ConfigServer.zip("blue.txt", "blue"));
        UpdateChecker checker = checker();
        check(checker, "texts", "skin");
        server.put("texts", 2, -1, false, null);
        server.put("skin", 3, -1, false, null);

        List<String> events = check(checker, "texts", "skin");
        // Here the type 2 config is deleted along with its folder, while the type 3 config keeps
        // its folder and fails with -8; asking for the deleted one again gives -8.
        assertTrue(events.contains("onConfigDeleted[2, texts, -1]"));
        assertFalse(new File(dir, "2/texts/1").exists());
        assertTrue(events.contains("onConfigFailed[3, skin, -8]"));
        assertTrue(new File(dir, "3/skin/1").exists());
        assertTrue(check(checker, "texts").contains("onConfigFailed[2, texts, -8]"));
    }

    @Test
    public void unknownStoppedAndOlderItemsAreRefused() throws Exception {
        server.put("texts", 2, 2, false, ConfigServer.zip("welcome.txt", "Hello"));
        server.put("skin", 3, 2, false, ConfigServer.zip("blue.txt", "blue"));
        server.put("stopped", 2, 0, false, null);
        UpdateChecker checker = checker();
        List<String> events = check(checker, "texts", "skin", "unknown", "stopped");
        // A key the server does not know fails with -2 and type 0; version 0 fails with -3 under
        // its own type.
        assertTrue(events.contains("onConfigFailed[0, unknown, -2]"));
        assertTrue(events.contains("onConfigFailed[2, stopped, -3]"));

        // These versions are older than the stored ones: type 2 fails with -5 and type 3 with -8,
        // and the stored file keeps its old text.
        server.put("texts", 2, 1, false, ConfigServer.zip("welcome.txt", "Hi"));
        server.put("skin", 3, 1, false, ConfigServer.zip("blue.txt", "cyan"));
        events = check(checker, "texts", "skin");
        assertTrue(events.contains("onConfigFailed[2, texts, -5]"));
        assertTrue(events.contains("onConfigFailed[3, skin, -8]"));
        assertEquals("Hello", text("2/texts/2/welcome.txt"));
    }

    @Test
    public void wifiOnlyItemWaitsForWifi() throws Exception {
        server.put("video", 2, 1, true, ConfigServer.zip("intro.txt", "intro"));
        UpdateChecker checker = checker();
        // Without wifi, the wifi-only config fails with -12, the stored status becomes 1 and a
        // retry time is recorded; once a wifi network is connected, the same check downloads it.
        assertTrue(check(checker, "video").contains("onConfigFailed[2, video, -12]"));
        assertEquals(1, new DirConfig(dir, "device").getStatus());
        assertNotNull(retryPolicy.getRetryTime());

        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(check(checker, "video").contains("onConfigDownloading[2, video, 1]"));
        assertEquals("intro", text("2/video/1/intro.txt"));
    }

    @Test
    public void badSignatureFailsTheDownload() throws Exception {
        server.put("texts", 2, 1, false, ConfigServer.zip("welcome.txt", "Hello"));
        // The checker's key differs from the server's, so the download fails with -6, nothing is
        // unpacked, the status is 0 and a retry time is set.
        UpdateChecker checker = checker("another-key", new CheckUpdateRequest(httpClient));
        assertTrue(check(checker, "texts").contains("onConfigFailed[2, texts, -6]"));
        assertFalse(new File(dir, "2/texts/1").exists());
        assertEquals(0, new DirConfig(dir, "device").getStatus());
        assertNotNull(retryPolicy.getRetryTime());
    }

    @Test
    public void rejectedEmptyOrIncompleteAnswersFailTheCheck() throws Exception {
        CheckUpdateConfigResponse[] answer = new CheckUpdateConfigResponse[1];
        UpdateChecker checker = checker(KEY, new CheckUpdateRequest(httpClient) {
            @Override
            public CheckUpdateConfigResponse request(String area, List<CheckUpdateConfigItem> list, String deviceId) {
                // With no answer set, the request throws, as a network failure would; the test
                // then expects no -101 callback.
                if (answer[0] == null) {
                    throw new IllegalStateException("network down");
                }
                return answer[0];
            }
        });
        UpdateConfigItem texts = new UpdateConfigItem("texts", 2, 0, 0, null, null);

        assertFalse(check(checker, "texts").contains("onConfigFailed[0, texts, -101]"));
        // An answer whose first value is 500, and a 200 answer with an empty list, each fail the
        // key with -101 and type 0.
        answer[0] = new CheckUpdateConfigResponse(500, 7, Collections.singletonList(texts));
        assertTrue(check(checker, "texts").contains("onConfigFailed[0, texts, -101]"));
        assertNotNull(retryPolicy.getRetryTime());
        answer[0] = new CheckUpdateConfigResponse(200, 7, Collections.emptyList());
        assertTrue(check(checker, "texts").contains("onConfigFailed[0, texts, -101]"));
        answer[0] = new CheckUpdateConfigResponse(200, 7, Collections.singletonList(texts));
        // A key that is missing from a 200 answer fails with -11.
        assertTrue(check(checker, "texts", "levels").contains("onConfigFailed[0, levels, -11]"));
        // With 0 as the second value, a listed key fails with -2 under its listed type.
        answer[0] = new CheckUpdateConfigResponse(200, 0, Collections.singletonList(texts));
        assertTrue(check(checker, "texts").contains("onConfigFailed[2, texts, -2]"));
    }
}
