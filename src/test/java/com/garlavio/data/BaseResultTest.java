/*
 * Checks how BaseResult, parsed with Gson from JSON shaped like the server's answers, reports
 * success, an invalid access token, the message to show and whether another page follows. Each
 * test parses small JSON literals and asserts on the object it gets, so no network or app state is
 * involved.
 */
package com.garlavio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's result codes, as the app reads them from its JSON answers. */
@RunWith(RobolectricTestRunner.class)
public class BaseResultTest {
    /**
     * One Gson instance serves every test, since parsing with it keeps no state between calls.
     */
    private final Gson gson = new Gson();

    @Test
    public void resultCodesReadFromTheServersAnswer() {
        assertTrue(gson.fromJson("{\"rc\":1}", BaseResult.class).isSucceed());
        assertTrue(gson.fromJson("{\"rc\":2}", BaseResult.class).isSucceed());
        BaseResult refused = gson.fromJson("{\"rc\":-9999,\"msg\":\"token invalid\"}", BaseResult.class);
        assertFalse(refused.isSucceed());
        assertTrue(refused.isAccessTokenInvalid());
        assertEquals("token invalid", refused.msgForUi());
        // An empty object leaves every field at its default, which must read as a failure that
        // falls back to the message error.
        BaseResult empty = gson.fromJson("{}", BaseResult.class);
        assertFalse(empty.isSucceed());
        assertEquals("error", empty.msgForUi());
    }

    @Test
    public void pagingTellsWhetherMorePagesFollow() {
        assertTrue(gson.fromJson("{\"page\":{\"currentPage\":2,\"totalPage\":3}}", BaseResult.class).hasMorePage());
        assertFalse(gson.fromJson("{\"page\":{\"currentPage\":3,\"totalPage\":3}}", BaseResult.class).hasMorePage());
        // With no page object at all, the result must report that no further page follows.
        assertFalse(gson.fromJson("{}", BaseResult.class).hasMorePage());
    }
}
