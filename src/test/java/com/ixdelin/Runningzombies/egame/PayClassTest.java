/*
 * Robolectric tests that build UnityPlayerActivity, whose onCreate initialises payClass, and then
 * drive payClass through its payment calls, its SDK callbacks and its config callback. Effects are
 * read from the log tags written by UnityPlayer, GuGame and otherClass, from toasts and dialogs,
 * and from UnityPlayerActivity's static flags. Delayed messages are checked by advancing the
 * paused main looper with idle. Static state such as the flags, GuGame.c1, Shiming.isToNext and
 * the config's flag field carries over between tests, so each test sets the values it relies on.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.Shiming;
import com.gugame.othersdk.GuGameOtherInitCallback;
import com.gugame.othersdk.otherClass;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayClassTest {
    private ActivityController<UnityPlayerActivity> controller;
    /**
     * This is the static BuyInfoCallback on payClass, and tests call its setters directly to set
     * the flags they check.
     */
    private final BuyInfoCallback config = payClass.setBuyinfoCallback;

    @Before
    public void setUp() {
        // setup() drives create, start, resume and visible, so each test begins with payClass
        // already initialised and resumed on this activity.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** what was logged under tag: "Unity" is what reached the game, "GuGame" and "otherClass" what the SDKs were asked */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        // ShadowLog is reset between tests, so the list holds only this test's messages for the
        // tag, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    private static List<String> told(String... methods) {
        List<String> msgs = new ArrayList<>();
        for (String method : methods) {
            // This matches UnityPlayer's log format gameObject.method(message), so
            // told("GamePayment(4)") gives SDKManager.GamePayment(4).
            msgs.add(UnityPlayerActivity.GAME_OBJECT + "." + method);
        }
        return msgs;
    }

    private static void idle(int ms) {
        // The main looper is paused, so posted runnables run only when this advances the clock
        // past their delay. Calling idle(499) and then idle(1) lands exactly on a 500 ms post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void sim(String operator) {
        // PhoneUtils.getProvidersType reads this operator, returning 1 for 46000 and 0 for 46003.
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    @Test
    public void startInitialisesTheSdksAndFollowsTheActivity() {
        // Robolectric has already created the Application, so StartApplication.onCreate has stored
        // itself.
        assertSame(controller.get().getApplication(), StartApplication.instance);
        // The "start complete" line shows that StartApplication.onCreateAfter ran during activity
        // creation.
        assertTrue(logs("tag").containsAll(Arrays.asList("channelName=egame", "start complete", "payClass初始化end")));
        assertTrue(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // This runs onPause and onDestroy, which both forward to payClass, and still expects the
        // activity to end up destroyed.
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void simPayTellsTheGame500msAfterTheSdkAnswers() {
        // GuGame answers payFaild at once, yet the game hears fail only 500 ms later.
        payClass.getInstance().pay("3");
        assertEquals("3", payClass.SIM_ID);
        assertEquals(Arrays.asList("pay 3"), logs("GuGame"));
        idle(499);
        assertTrue(logs("Unity").isEmpty());
        idle(1);
        assertEquals(told("fail()"), logs("Unity"));
        // These call the payment callback directly. Success and cancel are both relayed after the
        // same 500 ms, in the order they came, and cancel reaches the game as fail.
        payClass.gameCallback.paySusses();
        payClass.gameCallback.payCancal();
        idle(500);
        assertEquals(told("fail()", "success()", "fail()"), logs("Unity"));
    }

    @Test
    public void closedBillingPointFailsWithoutAskingTheSdk() {
        // With the second argument at 0 and a SIM that PhoneUtils counts as type 1 (46000), code
        // 15 is refused locally. The result is a toast and an immediate fail, with no idle needed,
        // and GuGame is never asked.
        config.setHappiness(0, 0, 0);
        sim("46000");
        payClass.getInstance().pay("15");
        assertEquals("支付失败,该计费点未开通", ShadowToast.getTextOfLatestToast());
        assertEquals(told("fail()"), logs("Unity"));
        assertTrue(logs("GuGame").isEmpty());
        // 46003 gives type 0, so the same code goes to GuGame.
        sim("46003");
        payClass.getInstance().pay("15");
        // A second argument of 1 reopens the code even on 46000, which produces the second "pay
        // 15".
        config.setHappiness(0, 1, 0);
        sim("46000");
        payClass.getInstance().pay("15");
        assertEquals(Arrays.asList("pay 15", "pay 15"), logs("GuGame"));
    }

    @Test
    public void otherRouteAsksTheSdkOnlyWhenC1Allows() {
        // With c1 at 0, code 106 is blocked before it reaches GuGame. With c1 at 1 it reaches
        // GuGame as code 6.
        GuGame.c1 = 0;
        payClass.getInstance().pay("106");
        assertTrue(logs("GuGame").isEmpty());
        GuGame.c1 = 1;
        payClass.getInstance().pay("106");
        assertEquals(Arrays.asList("pay 6"), logs("GuGame"));
    }

    @Test
    public void secondSdkPaymentReportsEachAnswer() {
        // otherClass answers payFaild at once. Each answer yields a toast and an otherTj figure:
        // 30 for failure, 40 for cancel and 20 for success.
        payClass.getInstance().otherSDKCallback.pay("6", "金币小宝箱");
        assertEquals(Arrays.asList("pay 6 金币小宝箱"), logs("otherClass"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payClass.guGameOtherCallback.payCancal();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        payClass.guGameOtherCallback.paySusses();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("otherTj 30", "otherTj 40", "otherTj 20"), logs("GuGame"));
        // Failure and cancel reach the game as fail immediately, while success arrives only after
        // 500 ms.
        assertEquals(told("fail()", "fail()"), logs("Unity"));
        idle(500);
        assertEquals(told("fail()", "fail()", "success()"), logs("Unity"));
    }

    @Test
    public void confirmedOrderIsReissuedAfter2s() {
        // This is the order-query callback that payClass.init handed to otherClass.init.
        GuGameOtherInitCallback query = otherClass.getInstance().initCallback;
        // Of these three reports, only the confirmed 金币小宝箱 produces anything: GamePayment(4)
        // exactly 2000 ms later, plus one toast. The confirmed 原地复活 and the unconfirmed query send
        // the game nothing.
        query.payQuery("原地复活", true);
        query.payQuery("金币小宝箱", false);
        query.payQuery("金币小宝箱", true);
        idle(1999);
        assertTrue(logs("Unity").isEmpty());
        idle(1);
        assertEquals(told("GamePayment(4)"), logs("Unity"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("金币小宝箱道具确认支付成功，补发道具完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitClosesTheGame() {
        // exit ends in finish() on the activity that GuGame.init was given.
        payClass.getInstance().exit();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void setKongSetsTheFlagsAndShowsTheRealNameDialogOnce() throws Exception {
        // The loop feeds Buynow 0 to 4 in turn, and the first argument's 0 or 1 is copied to
        // TouShu. For example, Buynow 3 gives Buy 0 and ScreenControl 1.
        int[][] buy = {{0, 0}, {1, 0}, {2, 0}, {0, 1}, {2, 1}};   // Buynow -> Buy, ScreenControl
        for (int b = 0; b < buy.length; b++) {
            config.setKong(b % 2, b, 0, 0);
            assertEquals(b % 2, UnityPlayerActivity.TouShu);
            assertArrayEquals(buy[b], new int[]{UnityPlayerActivity.Buy, UnityPlayerActivity.ScreenControl});
        }
        // tip 2 sets both flags, 1 sets only ShowTip, and 0 sets neither.
        int[][] tip = {{1, 1}, {1, 0}, {0, 0}};   // tip 2, 1, 0 -> ShowTip, ShowTipHD
        for (int t = 2; t >= 0; t--) {
            config.setKong(0, 0, t, 0);
            assertArrayEquals(tip[2 - t], new int[]{UnityPlayerActivity.ShowTip, UnityPlayerActivity.ShowTipHD});
        }
        // dropPackage has been 0 in every call so far, so nothing reached the game. Setting it to
        // 1 sends DropPackage once.
        assertTrue(logs("Unity").isEmpty());
        config.setKong(0, 0, 0, 1);
        assertEquals(told("DropPackage()"), logs("Unity"));

        // flag is private, so it is reached by reflection. It is set to 1 before each even
        // isOpenTouShu, and those are exactly the rows where the dialog count rises.
        Field flag = config.getClass().getDeclaredField("flag");   // the dialog's once-only mark, left by other tests
        flag.setAccessible(true);
        // isOpenTouShu values 2, 5, 4 and 3 give TouShu 0, 1, 0 and 1. Odd values never add a
        // dialog, and ShadowDialog's list keeps growing within the test.
        int[][] kong = {{2, 0, 1}, {5, 1, 1}, {4, 0, 2}, {3, 1, 2}};   // isOpenTouShu -> TouShu, dialogs shown
        for (int[] k : kong) {
            if (k[0] % 2 == 0) {
                flag.setInt(config, 1);
            }
            config.setKong(k[0], 0, 0, 0);
            assertEquals(k[1], UnityPlayerActivity.TouShu);
            assertEquals(k[2], ShadowDialog.getShownDialogs().size());
            // isToNext is expected to be true only once two dialogs have shown.
            assertEquals(k[2] == 2, Shiming.isToNext);
        }
    }

    @Test
    public void setdropSetsTheGiftFlags() {
        // i runs from 0 to 4, feeding one = i % 3, two = i % 2, three = i and c1 = i. For example,
        // i = 3 gives DropA 0, DropFree 0, DropB 1, DropC 1, DropD 0, DropE 1 and PaymentForCancel
        // 1.
        int[][] first = {{0, 0}, {1, 1}, {1, 0}};   // one -> DropA, DropFree
        int[][] cde = {{0, 0, 0}, {1, 1, 1}, {1, 0, 0}, {1, 0, 1}, {1, 1, 0}};   // three -> DropC, DropD, DropE
        int[] cancel = {0, 1, 0, 1, 0};   // GuGame.c1 -> PaymentForCancel
        for (int i = 0; i < cde.length; i++) {
            GuGame.c1 = i;
            config.setdrop(i % 3, i % 2, i);
            assertArrayEquals(first[i % 3], new int[]{UnityPlayerActivity.DropA, UnityPlayerActivity.DropFree});
            assertEquals(i % 2, UnityPlayerActivity.DropB);
            assertArrayEquals(cde[i], new int[]{UnityPlayerActivity.DropC, UnityPlayerActivity.DropD, UnityPlayerActivity.DropE});
            assertEquals(cancel[i], UnityPlayerActivity.PaymentForCancel);
        }
    }

    @Test
    public void setHappinessSetsMmAndSetMonthLogs() {
        // With showJiDi at 1, showMM values 0 and 1 give MM 1, while 2 and 3 give MM 0.
        int[] mm = {1, 1, 0, 0};   // showMM -> MM
        for (int m = 0; m < mm.length; m++) {
            config.setHappiness(m, 1, 0);
            assertEquals(mm[m], UnityPlayerActivity.MM);
        }
        // A showJiDi of 2 turns MM back to 1, even with showMM at 3.
        config.setHappiness(3, 2, 0);
        assertEquals(1, UnityPlayerActivity.MM);
        // setMonth only logs "liantong" followed by its argument, under the tag "tag".
        config.setMonth(0);
        config.setMonth(1);
        assertTrue(logs("tag").containsAll(Arrays.asList("liantong0", "liantong1")));
    }
}
