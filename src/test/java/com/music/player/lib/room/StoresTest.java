/*
 * Opens the app's stores on Robolectric and reads back what was written through the same managers
 * the app uses. Comic history keeps one record per comic, play progress reaches the play-history
 * DAO, and a new download task is pending and not cached. The greenDAO shelf table keeps a comic's
 * title and tags. Because the managers write on their own executors and Room refuses the main
 * thread, reads go through until, which polls off the test thread.
 */
package com.music.player.lib.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.zhhr.http.api.ComicBean;
import com.android.zhr.greendao.gen.ComicBeanDao;
import com.android.zhr.greendao.gen.DaoMaster;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.entity.PlayHistory;
import com.music.player.lib.room.manager.ComicHistoryManager;
import com.music.player.lib.room.manager.DownloadTaskManager;
import com.music.player.lib.room.manager.PlayHistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/** Each store opens for real and reads back, through the managers the app uses, what it wrote. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Room refuses the main thread, and the managers write on their own executors: asks until ok. */
    private static <T> T until(Callable<T> read, Predicate<T> ok) throws Exception {
        T value = null;
        for (int i = 0; i < 100 && (value == null || !ok.test(value)); i++) {
            Thread.sleep(100);
            // Each read runs on a new single-thread executor, never on the test thread.
            value = Executors.newSingleThreadExecutor().submit(read).get();
        }
        return value;
    }

    @Test
    public void readingProgressIsOneRecordPerComicUpdatedInPlace() throws Exception {
        ComicHistoryManager m = ComicHistoryManager.getInstance(context);
        m.setCurrentReading(5, 7);
        m.flushReadingProgress(3, 0, "t", "Comic", "cover", 10, "last");
        // Chapter 7 of comic 5 is saved by the flush.
        assertEquals(7, until(() -> m.getHistory(5), h -> h.chapterId == 7).chapterId);
        m.setCurrentReading(5, 8);
        m.flushReadingProgress(1, 0, "t", "Comic", "cover", 10, "last");
        // The second flush updates the same record to chapter 8, and only one record exists
        // afterwards.
        ComicHistory h = until(() -> m.getHistory(5), r -> r.chapterId == 8);
        assertEquals(8, h.chapterId);
        assertEquals("Comic", h.comicName);
        // n -> true takes the first read; by then the polls above have already seen chapter 8
        // written.
        assertEquals(1, (int) until(() -> m.getAllHistory().size(), n -> true));
    }

    @Test
    public void playHistoryAndDownloadTasksPersist() throws Exception {
        PlayHistoryManager p = PlayHistoryManager.getInstance(context);
        p.setCurrentPlay(1, 2);
        p.flushProgress(20, 100, false);
        // Read straight from the DAO by drama 1 and episode 2, bypassing the manager.
        PlayHistory h = until(() -> DatabaseProvider.getDatabase(context).playHistoryDao().getHistory(1, 2), r -> true);
        assertEquals(20, h.progress);

        DownloadTaskManager d = DownloadTaskManager.getInstance(context);
        DownloadTask t = new DownloadTask();
        t.dramaId = 9;
        t.episodeId = 4;
        // Points at a closed port on loopback, so the download never reaches the network.
        t.url = "http://127.0.0.1:9/a.mp3";
        // createTask returns the new row id.
        long id = until(() -> d.createTask(t), n -> true);
        assertTrue(id > 0);
        assertEquals("PENDING", until(() -> d.getAllTasks().get(0).status, st -> true));
        // A pending task does not count as a cached episode.
        assertFalse(until(() -> d.isEpisodeCached(9, 4), b -> true));
    }

    @Test
    public void greenDaoKeepsTheShelfComic() {
        // greenDAO's DevOpenHelper opens or creates zhhr_comic.db for writing.
        ComicBeanDao dao = new DaoMaster(new DaoMaster.DevOpenHelper(context, "zhhr_comic.db")
                .getWritableDb()).newSession().getComicBeanDao();
        ComicBean comic = new ComicBean();
        comic.setId(42L);
        comic.setTitle("Shelf");
        // One tag contains a comma, and the list must come back as the same two elements.
        comic.setTags(Arrays.asList("a,b", "c"));
        dao.insertOrReplace(comic);
        ComicBean back = dao.load(42L);
        assertNotNull(back);
        assertEquals("Shelf", back.getTitle());
        assertEquals(Arrays.asList("a,b", "c"), back.getTags());
    }
}
