/*
 * Tests that drive the account screens under Robolectric by clicking and typing. They check the
 * outcome against the stub server's Store, the saved SharedPreferences keys, toasts and on-screen
 * text. Results come after the click returns, so the tests wait for them with waitUntil or by
 * idling the main looper before asserting. The helpers at the end share the steps of requesting an
 * SMS code, opening the side menu and setting a nickname. The one-second sleep goes before any
 * click the fast-click guard could swallow.
 */
package com.eldatia.marrylove;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.wx.android.common.util.SharedPreferencesUtils;

import com.eldatia.marrylove.activity.BindPhoneActivity;
import com.eldatia.marrylove.activity.FeedBackActivity;
import com.eldatia.marrylove.activity.InviteCodeActivity;
import com.eldatia.marrylove.activity.LoginActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
import com.eldatia.marrylove.activity.RecommendActivity;
import com.eldatia.marrylove.activity.SelfInfoActivity;
import com.eldatia.marrylove.activity.SettingActivity;
import com.eldatia.marrylove.widget.City;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, bind a phone, pick a city, edit the profile, settings, refer friends. */
public class AccountJobsTest extends HostTest {

    /**
     * Reaches login from the side menu's name and checks the agreement link. It then logs in with
     * the code the Store sent and expects the user's id, phone, name and invite code to be saved.
     */
    @Test
    public void logsInByPhoneFromSideMenu() {
        final NewMainActivity home = start(NewMainActivity.class);
        click(home, R.id.ll_topbar_left);
        // The previous click was under a second ago, and without this pause the name click can be
        // ignored.
        waitOutFastClickGuard();
        click(home, R.id.tv_user_name);
        final LoginActivity login = (LoginActivity) follow(home);

        click(login, R.id.tv_aj);
        // login stays the screen under test, so the code request and login below still act on it.
        assertTrue(shows(follow(login), "用户协议"));

        requestCode(login, "13904000001");
        // Waits so that the login click after the code request is not dropped by the guard.
        waitOutFastClickGuard();
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        JSONObject user = Store.get().userByPhone("13904000001");
        assertEquals(user.getString("userId"), SharedPreferencesUtils.getString("user_id"));
        assertEquals("13904000001", SharedPreferencesUtils.getString("user_phone"));
        assertEquals(user.getString("userName"), SharedPreferencesUtils.getString("user_name"));
        assertEquals(user.getString("invitationCode"), SharedPreferencesUtils.getString("user_invite"));

        // After login finishes, the home screen is shown again, and its side menu must now show
        // the user centre in place of the login prompt.
        final NewMainActivity back = (NewMainActivity) follow(login);
        click(back, R.id.ll_topbar_left);
        waitUntil(() -> shows(back, "用户中心"));
        assertFalse(shows(back, "登录/注册"));
        cameOverTls("u_PostUserLoginV1_9_4", "u_GetExtendInfoV1_9_4");
    }

    /**
     * Both third-party sign-in buttons must end in an "Authorize fail" toast, leave login open and
     * start no screen. Binding a phone to a third-party id must then log that account in.
     */
    @Test
    public void thirdPartySignInFailsAndBindPhoneBindsTheAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_wechat);
        waitUntil(() -> "Authorize fail".equals(toast()));
        // Clears the first toast so the next wait cannot pass on the toast already shown.
        ShadowToast.reset();
        click(login, R.id.iv_qq);
        waitUntil(() -> "Authorize fail".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Opens the bind screen directly with the login type and id that sign-in would hand over.
        // Binding must write the phone onto the Store's user for that id and set otherogin to "1".
        final BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent()
                .putExtra("loginType", "2").putExtra("openid", "wx-open-04"));
        requestCode(bind, "13904000002");
        click(bind, R.id.tv_login);
        waitUntil(bind::isFinishing);
        JSONObject user = Store.get().userByOpenId("wx-open-04");
        assertEquals("13904000002", user.getString("mobilePhone"));
        assertEquals(user.getString("userId"), SharedPreferencesUtils.getString("user_id"));
        assertEquals("13904000002", SharedPreferencesUtils.getString("user_phone"));
        assertEquals("1", SharedPreferencesUtils.getString("otherogin"));
        assertTrue(follow(bind) instanceof NewMainActivity);
    }

    @Test
    public void loginAndBindRefuseBadNumberAndWrongCode() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent()
                .putExtra("loginType", "3").putExtra("openid", "qq-open-04"));
        // A 10-digit number must be refused before any code is checked.
        type(bind, R.id.et_phone, "2390400000");
        click(bind, R.id.tv_login);
        assertEquals("请输入正确的手机号", toast());
        requestCode(bind, "13904000003");
        // A real code with a character put in front must count as wrong.
        type(bind, R.id.et_code, "x" + Store.get().mobileCodes.get("13904000003"));
        click(bind, R.id.tv_login);
        assertEquals("验证码有误", toast());
        assertFalse(bind.isFinishing());
        // A refused bind must leave no user with that id in the Store.
        assertNull(Store.get().userByOpenId("qq-open-04"));

        LoginActivity login = start(LoginActivity.class);
        // A short number is refused at the send-code step already.
        type(login, R.id.et_phone, "1390400");
        click(login, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13904000003");
        type(login, R.id.et_code, "0000");
        waitOutFastClickGuard();
        click(login, R.id.tv_login);
        assertEquals("验证码有误", toast());
        assertFalse(login.isFinishing());
    }

    /**
     * Picks a city first from the hot-city grid and then from the full list. Each pick must close
     * the selector, update the home label and save the city.
     */
    @Test
    public void picksCityFromHotGridAndFromList() {
        NewMainActivity home = start(NewMainActivity.class);
        TextView label = (TextView) home.findViewById(R.id.tv_select_city);

        click(home, R.id.tv_select_city);
        Activity select = follow(home);
        final RecyclerView hot = (RecyclerView) select.findViewById(R.id.rv_hot_city);
        // The stub serves four hot cities, and the test waits until all four are in the adapter.
        waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 4);
        // The RecyclerView has not been laid out in the test, so it has no children until measured
        // and laid out at 1000 px wide, and getChildAt(1) would return null.
        hot.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        hot.layout(0, 0, 1000, hot.getMeasuredHeight());
        hot.getChildAt(1).performClick();
        // Runs the work the click posted so the selector finishes and the label updates before the
        // asserts.
        shadowOf(getMainLooper()).idle();
        assertTrue(select.isFinishing());
        assertEquals("上海", label.getText().toString());
        // The second hot city in the stub data is 上海, with id 108.
        assertEquals("108", SharedPreferencesUtils.getString("user_city_id"));

        click(home, R.id.tv_select_city);
        select = follow(home);
        final ListView list = (ListView) select.findViewById(R.id.lvCity);
        waitUntil(() -> list.getAdapter() != null);
        int position = 0;
        // Walks the adapter until it finds 杭州. If the city is missing, getItem runs past the end
        // and the test fails there.
        while (!"杭州".equals(((City) list.getAdapter().getItem(position)).getName())) {
            position++;
        }
        list.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
        assertTrue(select.isFinishing());
        assertEquals("杭州", label.getText().toString());
        assertEquals("杭州", SharedPreferencesUtils.getString("user_city_name"));
        assertEquals("111", SharedPreferencesUtils.getString("user_city_id"));
    }

    /**
     * Changes the nickname and uploads a 48x32 picture as the avatar. The new name and a circular
     * avatar must then show in the side menu.
     */
    @Test
    public void editsNicknameAndPhotoFromSideMenu() throws Exception {
        final SelfInfoActivity self = (SelfInfoActivity) fromSideMenu("13904000004", R.id.tv_edit);

        setNickname(self, "小四");
        waitUntil(() -> "修改昵称成功".equals(toast()));
        assertTrue(shows(self, "小四"));

        // Clears earlier starts so the wait below sees only the picker the photo row opens.
        shadowOf(self).clearNextStartedActivities();
        click(self, R.id.rl_photo);
        waitUntil(() -> shadowOf(self).peekNextStartedActivity() != null);
        Intent pick = shadowOf(self).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // Answers the picker with the temp file's path under SELECTED_PHOTOS, which is what starts
        // the upload.
        shadowOf(self).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        waitUntil(() -> "头像上传成功".equals(toast()));
        String key = Store.get().userByPhone("13904000004").getString("userProfile");
        // The Store keeps the uploaded picture's key under userProfile.
        assertTrue(key.startsWith("upload/"));

        final NewMainActivity again = sideMenu();
        waitUntil(() -> shows(again, "小四"));
        final ImageView avatar = (ImageView) again.findViewById(R.id.ll_left_view).findViewById(R.id.iv_photo);
        // CircleDisplayer makes a square of min(48, 32) = 32 px, which the assert below checks.
        waitUntil(() -> avatar.getDrawable() != null);
        // The circle is cut from the uploaded 48x32 picture, served back from images.example.
        assertEquals(32, avatar.getDrawable().getIntrinsicWidth());
    }

    /**
     * Checks that the about screen shows the build's version name and that feedback reaches the
     * Store with the user's id. An invite code must work once and be refused the second time.
     */
    @Test
    public void settingsShowVersionSendFeedbackAndRedeemInviteCode() {
        SettingActivity setting = (SettingActivity) fromSideMenu("13904000005", R.id.ll_set);

        click(setting, R.id.tv_set_about);
        assertTrue(shows(follow(setting), "Version:" + BuildConfig.VERSION_NAME));

        click(setting, R.id.tv_set_feedback);
        final FeedBackActivity feedback = (FeedBackActivity) follow(setting);
        type(feedback, R.id.et_callback, "希望多开几个城市");
        click(feedback, R.id.tv_send);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // The newest feedback is the last one in the Store's list.
        JSONObject sent = Store.get().feedbacks.get(Store.get().feedbacks.size() - 1);
        assertEquals("希望多开几个城市", sent.getString("content"));
        assertEquals(SharedPreferencesUtils.getString("user_id"), sent.getString("userId"));

        click(setting, R.id.tv_set_invite_code);
        InviteCodeActivity invite = (InviteCodeActivity) follow(setting);
        type(invite, R.id.et_code, "ML1001");
        click(invite, R.id.tv_code_submit);
        waitUntil(() -> toast().startsWith("使用成功"));
        // Submits the same code again, which must now be refused as already used.
        click(invite, R.id.tv_code_submit);
        waitUntil(() -> "您已使用过邀请码".equals(toast()));
    }

    /**
     * Empty nickname, empty feedback and a short invite code must each be refused with their own
     * message.
     */
    @Test
    public void profileAndSettingsRefuseEmptyInput() {
        login("13904000006");
        // Starts the profile screen with empty name and picture extras, after logging in.
        SelfInfoActivity self = start(SelfInfoActivity.class, new Intent().putExtra("nickName", "").putExtra("userProfile", ""));
        setNickname(self, "");
        assertEquals("昵称不能为空", toast());

        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.tv_send);
        // The empty-feedback message is checked as text on the screen, and the screen must stay
        // open.
        assertTrue(shows(feedback, "反馈内容不能为空"));
        assertFalse(feedback.isFinishing());

        InviteCodeActivity invite = start(InviteCodeActivity.class);
        // Five characters, one short of the code accepted earlier, must be refused.
        type(invite, R.id.et_code, "ML100");
        click(invite, R.id.tv_code_submit);
        assertEquals("请输入正确的邀请码", toast());
    }

    /**
     * The invite screen shows the user's invite code, and both share routes end in a failure
     * toast.
     */
    @Test
    public void referFriendsShowsInviteCodeAndShareFails() throws Exception {
        RecommendActivity recommend = (RecommendActivity) fromSideMenu("13904000007", R.id.ll_recommand);
        assertTrue(shows(recommend, Store.get().userByPhone("13904000007").getString("invitationCode")));

        // the share page's first link, 微信好友
        BridgeWebView page = (BridgeWebView) recommend.findViewById(R.id.webview);
        String html = loadedPage(recommend);
        // Takes the share id from the first callHandler('commonShareId', …) link in the loaded
        // page.
        Matcher link = Pattern.compile("callHandler\\('commonShareId','(\\w+)'\\)").matcher(html);
        assertTrue(html, link.find());
        // Calls the bridge handler with that id directly, as the page's click would, with no
        // callback.
        page.getHandler("commonShareId").handler(link.group(1), null);
        waitUntil(() -> "WEIXIN 分享失败啦".equals(toast()));
        // The second share route goes through a native button rather than the page.
        click(recommend, R.id.ll_qq);
        waitUntil(() -> "QQ 分享失败啦".equals(toast()));
    }

    /** Types the phone, asks for the SMS code and types the code the server sent. */
    private static void requestCode(Activity screen, String phone) {
        // Notes the toast count before the click, so the wait below ends on a new toast rather
        // than an older one. The code typed is the one the Store recorded for this phone.
        type(screen, R.id.et_phone, phone);
        final int toasts = ShadowToast.shownToastCount();
        click(screen, R.id.tv_send_code);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送", toast());
        type(screen, R.id.et_code, Store.get().mobileCodes.get(phone));
    }

    /** The login button and the side menu's name ignore a click within 1 s of the last one of them. */
    private static void waitOutFastClickGuard() {
        try {
            // Waits out the one-second window. An interrupt becomes a test failure, so the test
            // does not go on before the guard has passed.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen with its side menu open. */
    private static NewMainActivity sideMenu() {
        // Starts a new home screen each time, so the result reflects the current login state.
        NewMainActivity home = start(NewMainActivity.class);
        click(home, R.id.ll_topbar_left);
        return home;
    }

    /** Logs in, then opens the side menu's item on the home screen. */
    private static Activity fromSideMenu(String phone, int item) {
        // Logs in, then opens the given side-menu item and returns the screen it started.
        login(phone);
        NewMainActivity home = sideMenu();
        click(home, item);
        return follow(home);
    }

    /** Opens the nickname popup, types the name and confirms. */
    private static void setNickname(SelfInfoActivity self, String name) {
        click(self, R.id.rl_name);
        // The nickname editor is a popup window, so its views are found through the latest popup
        // rather than the activity.
        View popup = shadowOf(self.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_nick_name)).setText(name);
        popup.findViewById(R.id.tv_sure).performClick();
        // Runs the work the confirm posted so the toast and the new name are there when the caller
        // checks.
        shadowOf(getMainLooper()).idle();
    }
}
