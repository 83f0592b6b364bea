/*
 * Checks that inserts are returned per user, newest first, and that both delete calls remove only
 * the targeted user's rows.
 */
package com.braratra.creater.smartoffice.tenant.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The space search history: what a user searched for, latest first, kept apart per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistorySpaceDaoTest {

    @Test
    public void keepsEachUsersSearchesLatestFirstAndDeletesThem() throws Exception {
        SearchHistorySpaceDao dao = SearchHistorySpaceDao.getInstance(RuntimeEnvironment.getApplication());
        dao.insert("u1", "Room A");
        // Pauses so the two u1 searches are not stored at the same moment, which the latest-first
        // order below needs.
        Thread.sleep(2);
        dao.insert("u1", "Desk B");
        dao.insert("u2", "Hall C");

        assertEquals(Arrays.asList("Desk B", "Room A"), dao.getTypeNames("u1"));
        // A user id with no rows gives an empty list, not null.
        assertTrue(dao.getTypeNames("").isEmpty());

        // Removes one entry of u1 and leaves the other.
        dao.deleteByUserAndType("u1", "Room A");
        assertEquals(Arrays.asList("Desk B"), dao.getTypeNames("u1"));
        dao.deleteByUser("u1");
        assertTrue(dao.getTypeNames("u1").isEmpty());
        // Deleting all of u1's history leaves u2's intact.
        assertEquals(Arrays.asList("Hall C"), dao.getTypeNames("u2"));
    }
}
