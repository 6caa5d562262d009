/*
 * Shows the Unity player, initialises the payClass singleton with this activity and forwards
 * resume, pause and destroy to it. Static int flags, set through payClass's config callback, hold
 * switches for the game, and two static helpers message SDKManager.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏主界面，游戏读取这里的开关
 */
public class UnityPlayerActivity extends Activity {
    /** 接收消息的游戏对象 */
    public static final String GAME_OBJECT = "SDKManager";

    /**
     * These are static, so their values outlive any one activity, and all stay 0 until a config
     * callback sets them.
     */
    public static int TouShu = 0;
    public static int Buy = 0;
    public static int ScreenControl = 0;
    public static int ShowTip = 0;
    public static int ShowTipHD = 0;
    public static int DropA = 0;
    public static int DropFree = 0;
    public static int DropB = 0;
    public static int DropC = 0;
    public static int DropD = 0;
    public static int DropE = 0;
    public static int PaymentForCancel = 0;
    public static int MM = 0;

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Runs after setContentView, so the player is already the content view when payClass
        // starts.
        payClass.getInstance().init(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        payClass.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        payClass.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        payClass.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * 补发道具
     *
     * @param id 道具编号
     */
    public static void GamePayment(int id) {
        // The id goes as decimal text, so 4 becomes "4".
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "GamePayment", id + "");
    }

    /**
     * 掉落礼包
     */
    public static void DropPackage() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "DropPackage", "");
    }
}
