package com.galvivik.xinghe.account;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AccountRoutes;
import com.galvivik.xinghe.standin.AppServer;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.myself.user.NicknameActivity;
import com.sytenia.neighborhood.myself.user.UserInfoActivity;
import com.sytenia.neighborhood.utils.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Random;

/** Account jobs A3-A15, each run from the screen the app opens, against the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String MAIN = "com.elmemex.mvvm.ui.main.MainActivity";
    private static final Random RANDOM = new Random();

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() { servers(); }

    /** A fresh phone number, and on the server a user with it who lives in a new community (default or not). */
    private static String resident(String password, boolean withDefault) {
        String phone = freshPhone();
        AppServer.Community c = APP.addCommunity("测试小区" + phone.substring(7), "0755-1000" + phone.substring(7));
        AppServer.Room room = APP.addRoom(c.id, "201", "2栋", "1单元");
        APP.addUser(phone, password, "住户" + phone.substring(7));
        APP.addMember(room.id, phone, 0);
        if (withDefault) APP.user(phone).defaultCmty = c.id;
        return phone;
    }

    private static String freshPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Types into a field, which the user must see and reach (checked once it holds the text). */
    private static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText(text);
        reachable(field);
    }

    /** Waits for the toast; returns its text once shown (a later toast, say of an earlier test's screen, may cover it). */
    private static String toastAfter(String text) throws InterruptedException {
        assertTrue("no reply", waitFor(() -> toastIs(text), 5000));
        return text;
    }

    private static boolean toastIs(String text) {
        return ShadowToast.showedToast(text);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String startedClass(Activity from) {
        Intent next = nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A3: route /user/pwdlogin; a wrong password is refused, an empty number never leaves the phone, the right one opens main. */
    @Test
    public void passwordLoginRefusesWrongPasswordThenOpensMain() throws Exception {
        String phone = resident("secret88", true);
        Activity login = route("/user/pwdlogin");
        assertEquals("UserLoginActivity", login.getClass().getSimpleName());

        tap(login, R.id.btn_login);
        assertTrue(toastIs(str(R.string.personal_empty_username)));

        tap(login, R.id.cb_login_tip);
        type(login, R.id.mycenter_login_usename, phone);
        type(login, R.id.mycenter_login_password, "wrong-one");
        tap(login, R.id.btn_login);
        assertEquals("密码错误", toastAfter("密码错误"));
        assertFalse(NeighborApplication.getInstance().isLogin());

        type(login, R.id.mycenter_login_password, "secret88");
        tap(login, R.id.btn_login);
        assertTrue(waitFor(() -> MAIN.equals(startedClass(login)), 5000));
        assertTrue(NeighborApplication.getInstance().isLogin());
        assertEquals(APP.user(phone).token, NeighborApplication.getInstance().getUserToken());
        assertEquals(1, NeighborApplication.getInstance().getAppConfig().getInt("GuidePageActivity", 0));
    }

    /** A4: from the password login, "code login"; a wrong code is refused, the code the server sent logs in. */
    @Test
    public void smsCodeLoginAcceptsOnlyTheSentCode() throws Exception {
        String phone = resident("secret88", true);
        Activity login = route("/user/pwdlogin");
        type(login, R.id.mycenter_login_usename, phone);
        tap(login, R.id.tv_login_code);
        Activity codeLogin = startNext(login);
        assertEquals(phone, ((EditText) codeLogin.findViewById(R.id.et_phone)).getText().toString());

        tap(codeLogin, R.id.btn_autocode);
        assertTrue(waitFor(() -> APP.smsCode(phone) != null, 5000));
        type(codeLogin, R.id.et_autocode, "000000".equals(APP.smsCode(phone)) ? "111111" : "000000");
        tap(codeLogin, R.id.btn_login);
        assertEquals("验证码错误", toastAfter("验证码错误"));

        type(codeLogin, R.id.et_autocode, APP.smsCode(phone));
        tap(codeLogin, R.id.btn_login);
        assertTrue(waitFor(() -> MAIN.equals(startedClass(codeLogin)), 5000));
        assertEquals(APP.user(phone).token, NeighborApplication.getInstance().getUserToken());
    }

    /** A5: register from the login screen; unequal passwords stop it; with the sent code the account exists and is logged in. */
    @Test
    public void registerWithSmsCodeCreatesTheAccount() throws Exception {
        String phone = freshPhone();
        Activity login = route("/user/pwdlogin");
        tap(login, R.id.mycenter_register);
        Activity reg = startNext(login);
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.btn_next);
        assertTrue(waitFor(() -> APP.smsCode(phone) != null, 5000));
        assertEquals(1, ((ViewFlipper) reg.findViewById(R.id.viewflipper)).getDisplayedChild());

        type(reg, R.id.et_password, "newpass1");
        type(reg, R.id.et_repeatPw, "newpass2");
        type(reg, R.id.et_autocode, APP.smsCode(phone));
        type(reg, R.id.et_reg_nickname, "新邻居");
        tap(reg, R.id.btn_register);
        assertTrue(toastIs(str(R.string.round_different_password)));

        type(reg, R.id.et_repeatPw, "newpass1");
        tap(reg, R.id.btn_register);
        assertTrue(waitFor(() -> NeighborApplication.getInstance().isLogin(), 5000));
        assertEquals(MD5.md5sumString("newpass1"), APP.user(phone).pwdMd5);
        assertEquals("新邻居", APP.user(phone).nickname);
        // A new user has no community yet: the house binding screen follows.
        assertTrue(waitFor(() -> "com.sytenia.neighborhood.bind.BindHouseActivity".equals(startedClass(reg)), 2000));
    }

    /** A6: forgot password; a wrong code is refused, the sent code sets the new password on the server. */
    @Test
    public void findPasswordResetsItWithTheSentCode() throws Exception {
        String phone = resident("oldpass1", true);
        Activity login = route("/user/pwdlogin");
        tap(login, R.id.mycenter_find_password);
        Activity find = startNext(login);
        type(find, R.id.et_phone, phone);
        tap(find, R.id.btn_next);
        assertTrue(waitFor(() -> APP.smsCode(phone) != null, 5000));

        type(find, R.id.et_password, "newpass9");
        type(find, R.id.et_repeatPw, "newpass9");
        type(find, R.id.et_autocode, "000000".equals(APP.smsCode(phone)) ? "111111" : "000000");
        tap(find, R.id.btn_sure);
        String codeFailure = str(R.string.personal_cerification_code_failure);
        assertEquals(codeFailure, toastAfter(codeFailure));
        assertEquals(MD5.md5sumString("oldpass1"), APP.user(phone).pwdMd5);

        type(find, R.id.et_autocode, APP.smsCode(phone));
        tap(find, R.id.btn_sure);
        assertTrue(waitFor(find::isFinishing, 5000));
        assertEquals(MD5.md5sumString("newpass9"), APP.user(phone).pwdMd5);
    }

    /** A7: NicknameActivity (nothing in the code starts it: started from its own intent with the "user" extra). */
    @Test
    public void nicknameAfterSignUpIsSavedAndOpensMain() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NicknameActivity.class)
                .putExtra("user", NeighborApplication.getInstance().getUser());
        Activity nick = start(intent);
        tap(nick, R.id.btn_finsh);
        assertTrue(toastIs(str(R.string.round_empty_nickname)));

        type(nick, R.id.et_nick_name, "楼上的猫");
        tap(nick, R.id.btn_finsh);
        assertTrue(waitFor(() -> MAIN.equals(startedClass(nick)), 5000));
        assertEquals("楼上的猫", APP.user(phone).nickname);
        assertEquals("楼上的猫", NeighborApplication.getInstance().getUser().getNickname());
    }

    /** A8: a login without a default community goes to SelectCommunityActivity; tapping a community makes it the default. */
    @Test
    public void loginWithoutDefaultCommunityChoosesOne() throws Exception {
        String phone = resident("secret88", false);
        Activity login = route("/user/pwdlogin");
        tap(login, R.id.cb_login_tip);
        type(login, R.id.mycenter_login_usename, phone);
        type(login, R.id.mycenter_login_password, "secret88");
        tap(login, R.id.btn_login);
        // A reply to an earlier test's screen with its ended session may reopen the login screen from here: skip it.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> {
            Intent i = nextStarted(login);
            if (i != null && !i.getComponent().getClassName().endsWith(".UserLoginActivity")) next[0] = i;
            return next[0] != null;
        }, 5000));
        Activity select = start(next[0]);
        assertEquals("SelectCommunityActivity", select.getClass().getSimpleName());

        RecyclerView list = select.findViewById(R.id.ry);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));
        TextView first = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("测试小区" + phone.substring(7), first.getText().toString());
        tap(first);
        assertTrue(waitFor(() -> MAIN.equals(startedClass(select)), 5000));
        AppServer.Community chosen = null;
        for (AppServer.Community c : APP.communities()) if (c.name.equals(first.getText().toString())) chosen = c;
        assertEquals(chosen.id, APP.user(phone).defaultCmty);
        assertEquals(chosen.id, NeighborApplication.getInstance().getUser().getUserCmtyInfo().getCommunityId());
    }

    /** A9: a user without a password opens "未设置" on the profile, route /settingpwd/activity/main, sets one. */
    @Test
    public void userWithoutPasswordSetsOne() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        APP.user(phone).pwdMd5 = null; // e.g. signed up by SMS code
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        TextView state = info.findViewById(R.id.tv_setting_pwd);
        assertEquals("未设置", state.getText().toString());
        tap(state);
        Activity set = startNext(null);
        assertEquals("SettingPwdActivity", set.getClass().getSimpleName());

        type(set, R.id.ed_pwd, "12345");
        assertFalse(set.findViewById(R.id.tv_confirm).isEnabled());
        type(set, R.id.ed_pwd, "setpw123");
        assertTrue(set.findViewById(R.id.tv_confirm).isEnabled());
        tap(set, R.id.tv_confirm);
        assertTrue(waitFor(set::isFinishing, 5000));
        assertEquals(MD5.md5sumString("setpw123"), APP.user(phone).pwdMd5);
        assertTrue(NeighborApplication.getInstance().isCheckPwd());
        assertTrue(waitFor(() -> "已设置".contentEquals(state.getText()), 1000));
    }

    /** A10: route /settingpwd/activity/change; unequal new passwords and a wrong old one are refused; then changed and logged out. */
    @Test
    public void changePasswordNeedsTheOldOneAndLogsOut() throws Exception {
        String phone = resident("oldpass1", true);
        loggedIn(phone, "oldpass1");
        Activity change = route("/settingpwd/activity/change");
        assertEquals(phone, ((TextView) change.findViewById(R.id.tv_name)).getText().toString());

        type(change, R.id.ed_old_pwd, "wrongpw1");
        type(change, R.id.ed_new_pwd, "newpass1");
        type(change, R.id.ed_pwd_new2, "newpass2");
        tap(change, R.id.tv_confirm);
        assertTrue(toastIs("新登录密码两次输入不一致"));

        type(change, R.id.ed_pwd_new2, "newpass1");
        tap(change, R.id.tv_confirm);
        assertEquals("原密码错误", toastAfter("原密码错误"));
        assertEquals(MD5.md5sumString("oldpass1"), APP.user(phone).pwdMd5);

        type(change, R.id.ed_old_pwd, "oldpass1");
        tap(change, R.id.tv_confirm);
        assertTrue(waitFor(change::isFinishing, 5000));
        assertEquals(MD5.md5sumString("newpass1"), APP.user(phone).pwdMd5);
        assertEquals("", NeighborApplication.getInstance().getAppConfig().getString("UserLoginStr", ""));
    }

    /** A10: the old and new passwords go in the request body, not in the URL (which the app logs as "POST url"). */
    @Test
    public void changePasswordKeepsThePasswordsOutOfTheUrl() throws Exception {
        String phone = resident("oldpass1", true);
        loggedIn(phone, "oldpass1");
        Activity change = route("/settingpwd/activity/change");
        type(change, R.id.ed_old_pwd, "oldpass1");
        type(change, R.id.ed_new_pwd, "newpass1");
        type(change, R.id.ed_pwd_new2, "newpass1");
        tap(change, R.id.tv_confirm);
        assertTrue(waitFor(change::isFinishing, 5000));
        assertEquals(MD5.md5sumString("newpass1"), APP.user(phone).pwdMd5);
        assertEquals("POST " + APP.baseUrl() + "appuser/changepwd", loggedUrl("appuser/changepwd"));
    }

    /** A9: the new password goes in the request body, not in the URL. */
    @Test
    public void setPasswordKeepsItOutOfTheUrl() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        APP.user(phone).pwdMd5 = null;
        Activity set = route("/settingpwd/activity/main");
        type(set, R.id.ed_pwd, "setpw123");
        tap(set, R.id.tv_confirm);
        assertTrue(waitFor(set::isFinishing, 5000));
        assertEquals(MD5.md5sumString("setpw123"), APP.user(phone).pwdMd5);
        assertEquals("POST " + APP.baseUrl() + "appuser/setUserPassword", loggedUrl("appuser/setUserPassword"));
    }

    /** The request line the app logged (tag "galaxy") for the given path, or null. */
    private static String loggedUrl(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("galaxy")) if (item.msg.contains(path)) return item.msg;
        return null;
    }

    /** A11: profile "phone": the password is checked first, then the number moves to the new phone with its sent code. */
    @Test
    public void changeBoundPhoneMovesTheAccount() throws Exception {
        String phone = resident("secret88", true);
        String newPhone = freshPhone();
        loggedIn(phone, "secret88");
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        tap(info, R.id.ll_phone);
        Intent asked = nextStarted(info);
        Activity change = start(asked);
        ViewFlipper pages = change.findViewById(R.id.viewflipper);

        type(change, R.id.et_password, "not-mine");
        tap(change, R.id.btn_next);
        String wrong = str(R.string.personal_error_password);
        assertEquals(wrong, toastAfter(wrong));
        assertEquals(0, pages.getDisplayedChild());

        type(change, R.id.et_password, "secret88");
        tap(change, R.id.btn_next);
        assertTrue(waitFor(() -> pages.getDisplayedChild() == 1, 5000));
        type(change, R.id.et_phone, newPhone);
        tap(change, R.id.btn_autocode);
        assertTrue(waitFor(() -> APP.smsCode(newPhone) != null, 5000));
        type(change, R.id.et_autocode, APP.smsCode(newPhone));
        tap(change, R.id.btn_changeusername);
        String done = str(R.string.personal_success_chage_phone);
        assertEquals(done, toastAfter(done));
        assertNull(APP.user(phone));
        assertEquals(MD5.md5sumString("secret88"), APP.user(newPhone).pwdMd5);
        // The change screen hands its result to the profile, which logs out and opens the login screen.
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(change).getResultCode());
        Shadows.shadowOf(info).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing());
        assertEquals("", NeighborApplication.getInstance().getAppConfig().getString("UserLoginStr", ""));
        assertEquals("UserLoginActivity", startNext(info).getClass().getSimpleName());
    }

    /** A11: a number that already has an account is refused before any code is sent to it. */
    @Test
    public void changeBoundPhoneRefusesARegisteredNumber() throws Exception {
        String phone = resident("secret88", true);
        String taken = resident("other888", false);
        loggedIn(phone, "secret88");
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        tap(info, R.id.ll_phone);
        Activity change = start(nextStarted(info));
        type(change, R.id.et_password, "secret88");
        tap(change, R.id.btn_next);
        assertTrue(waitFor(() -> ((ViewFlipper) change.findViewById(R.id.viewflipper)).getDisplayedChild() == 1, 5000));
        type(change, R.id.et_phone, taken);
        tap(change, R.id.btn_autocode);
        String registered = str(R.string.personal_had_registed);
        assertEquals(registered, toastAfter(registered));
        assertNull(APP.smsCode(taken));
    }

    /** A12: profile: the nickname dialog saves the new name; the cropped picture is uploaded as the avatar. */
    @Test
    public void editNicknameAndAvatar() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        tap(info, R.id.ll_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("  ");
        tap(dialog.getWindow().getDecorView(), R.id.positiveButton);
        assertTrue(toastIs(str(R.string.useename_not_null)));
        // The dialog closes after its button either way: open it again.
        tap(info, R.id.ll_name);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("新名字");
        tap(dialog.getWindow().getDecorView(), R.id.positiveButton);
        TextView name = info.findViewById(R.id.et_name);
        assertTrue(waitFor(() -> "新名字".equals(APP.user(phone).nickname), 5000));
        assertTrue(waitFor(() -> "新名字".contentEquals(name.getText()), 2000));
        assertEquals("新名字", NeighborApplication.getInstance().getUser().getNickname());

        tap(info, R.id.iv_head_set);
        Intent pick = nextStarted(info);
        assertEquals("SelectPicActivity", pick.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", cropped.getPath()));
        assertTrue(waitFor(() -> AccountRoutes.avatar(APP, phone) != null, 5000));
        assertTrue(waitFor(() -> NeighborApplication.getInstance().getUser().getIcon() != null
                && NeighborApplication.getInstance().getUser().getIcon().contains("/upload/"), 2000));
    }

    /** A13: profile "log out", confirmed: the server drops the token, the app forgets the login and opens the login screen. */
    @Test
    public void logoutEndsTheSession() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        tap(info, R.id.tv_myself_logout);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positiveButton);
        assertTrue(waitFor(() -> APP.user(phone).token == null, 5000));
        assertTrue(waitFor(info::isFinishing, 2000));
        assertFalse(NeighborApplication.getInstance().isLogin());
        assertEquals("", NeighborApplication.getInstance().getAppConfig().getString("UserLoginStr", ""));
        assertEquals(0, NeighborApplication.getInstance().getAppConfig().getInt("GuidePageActivity", 1));
        assertEquals("UserLoginActivity", startNext(null).getClass().getSimpleName());
    }

    /** A14: profile "unsubscribe", confirmed: the account is gone from the server and the app is logged out. */
    @Test
    public void cancelAccountRemovesIt() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        tap(info, R.id.tv_unsubscribe);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.personal_sure)));
        assertTrue(waitFor(() -> APP.user(phone) == null, 5000));
        String cancelled = str(R.string.personal_cancel_success);
        assertEquals(cancelled, toastAfter(cancelled));
        assertEquals("", NeighborApplication.getInstance().getAppConfig().getString("UserLoginStr", ""));
        assertEquals("UserLoginActivity", startNext(null).getClass().getSimpleName());
    }

    /** A15: opening the main screen logged in uploads this device's info for the user. */
    @Test
    public void mainScreenUploadsDeviceInfo() throws Exception {
        String phone = resident("secret88", true);
        loggedIn(phone, "secret88");
        start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(MAIN)));
        assertTrue(waitFor(() -> AccountRoutes.device(APP, phone) != null, 5000));
        Map<String, String> device = AccountRoutes.device(APP, phone);
        assertEquals(phone, device.get("phone"));
        assertEquals(android.os.Build.MODEL, device.get("phoneModel"));
        assertEquals("android", device.get("osName"));
    }
}
