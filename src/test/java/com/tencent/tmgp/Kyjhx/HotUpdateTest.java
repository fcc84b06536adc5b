/*
 * Tests the hot-update start against StandInServer, which serves files from a temporary folder.
 * Before each test UPDATE_URL is pointed at the server and DuoBaoKyjhx's private static
 * UseCustomHotUpdate is set by reflection; after each test it is cleared, so other tests in the
 * same JVM start without hot update.
 */
package com.tencent.tmgp.Kyjhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private StandInServer server;

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void useHotUpdate(boolean on) throws Exception {
        // The flag is static, so the set is passed null as the owner.
        Field flag = DuoBaoKyjhx.class.getDeclaredField("UseCustomHotUpdate");
        flag.setAccessible(true);
        flag.set(null, on);
    }

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(served.getRoot(), "");
        HotUpdate.UPDATE_URL = server.url();
        useHotUpdate(true);
    }

    @After
    public void stopServer() throws Exception {
        useHotUpdate(false);
        server.stop();
    }

    @Test
    public void downloadsUnpacksAndStartsTheEngine() throws Exception {
        // Named local.zip because the app's gameId is "local", as DuoBaoKyjhxTest checks.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(served.newFile("local.zip")));
        zip.putNextEntry(new ZipEntry("js/main.js"));
        zip.write(new byte[100000]);
        zip.close();
        GameSide game = new GameSide();
        // The download runs on another thread and the engine starts from a posted runnable, so the
        // main thread is idled until it runs.
        assertTrue(GameSide.waitFor(() -> game.activity.gameEngine.getState().equals("running")));
        assertEquals(100000, Files.size(new File(game.activity.getFilesDir(), "egret/local/js/main.js").toPath()));
        // Reads the bar HotUpdate holds; the final showProgress(100) leaves it at 100.
        assertEquals(100, ((ProgressBar) field(field(game.activity, "hotUpdate"), "progressBar")).getProgress());
        HashMap options = game.activity.gameEngine.getOptions();
        // The engine gets the same base URL HotUpdate downloaded from.
        assertEquals(server.url(), options.get("egret.runtime.updateUrl"));
        assertEquals("", options.get("egret.runtime.loaderUrl"));
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        assertEquals(game.activity.gameEngine.game_engine_get_view(), content.getChildAt(0));
    }

    @Test
    public void aMissingZipIsToldAndTheEngineStaysUnstarted() throws Exception {
        GameSide game = new GameSide();
        // Nothing is served, so the server answers 404 and HotUpdate's toast carries that code;
        // state "new" means the engine was never started.
        assertTrue(GameSide.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals("new", game.activity.gameEngine.getState());
    }
}
