package com.eldatia.marrylove;

import com.eldatia.marrylove.activity.NewMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the launcher shows the home page that the server sent, and its side menu opens. */
public class StartTest extends HostTest {

    @Test
    public void launcherShowsHomePageAndOpensSideMenu() {
        final NewMainActivity home = start(NewMainActivity.class);
        waitUntil(() -> shows(home, "热门推荐"));
        assertTrue(shows(home, "同城推荐"));
        assertTrue(shows(home, "劳斯莱斯幻影"));
        assertFalse(home.findViewById(R.id.ll_shop_car).isShown());

        click(home, R.id.ll_topbar_left);
        assertTrue(home.findViewById(R.id.ll_shop_car).isShown());
        assertTrue(shows(home, "我的钱包"));
    }
}
