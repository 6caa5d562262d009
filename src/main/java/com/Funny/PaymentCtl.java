/*
 * Reports a payment outcome to the game: success or fail is sent to
 * UnityPlayerActivity.GAME_OBJECT with an empty message.
 */
package com.Funny;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

/**
 * 通知游戏支付结果
 */
public class PaymentCtl {
    public static void success() {
        UnityPlayer.UnitySendMessage(UnityPlayerActivity.GAME_OBJECT, "success", "");
    }

    public static void fail() {
        UnityPlayer.UnitySendMessage(UnityPlayerActivity.GAME_OBJECT, "fail", "");
    }
}
