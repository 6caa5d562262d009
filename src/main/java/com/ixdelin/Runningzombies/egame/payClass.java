/*
 * Connects the game to two payment SDKs, GuGame and otherClass, and turns the SDK's configuration
 * values into static flags on UnityPlayerActivity. init must run first: it stores the Activity and
 * Context that pay, exit and otherSDKCallback later dereference, and it registers
 * setBuyinfoCallback, whose setHappiness writes the jidi value that pay checks. pay sends a pay
 * code to GuGame.pay on the UI thread, passing gameCallback and otherSDKCallback. otherSDKCallback
 * can forward a payment to otherClass, whose result comes back through guGameOtherCallback. Both
 * callbacks report the outcome to PaymentCtl.success or PaymentCtl.fail, so the game hears the
 * result the same way whichever SDK charged.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.Funny.PaymentCtl;
import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.gusdk.Shiming;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.GuGameOtherInitCallback;
import com.gugame.othersdk.otherClass;

import java.util.HashMap;

/**
 * SDK调用
 */
public class payClass {
    private static int funcID = 0;
    /**
     * Holds the most recent pay code of 100 or less; the runnable posted by pay reads this field
     * rather than a captured local.
     */
    public static String SIM_ID;
    /**
     * Set only by init; pay, exit and the callbacks dereference these statics, so calling them
     * before init fails.
     */
    public static Activity mActivity;
    public static Context mContext;
    /**
     * Starts at 1 and is replaced by the showJiDi value in setHappiness; pay blocks code "15" only
     * while this is 0.
     */
    private static int jidi = 1;
    /**
     * Both are set to 1 or 0 only by setKong for isOpenTouShu values 2 to 5, and nothing in this
     * class resets shiMing to 0.
     */
    public static int shiMing = 0;
    public static int pastShow = 0;

    public static payClass instance;

    /**
     * Creates the instance lazily on first call and returns the same object afterwards.
     */
    public static payClass getInstance() {
        if (instance == null) {
            synchronized (payClass.class) {
                instance = new payClass();
            }
        }
        return instance;
    }

    /**
     * Maps product names to game item ids; payQuery uses it to turn a reported product name back
     * into the id passed to UnityPlayerActivity.GamePayment.
     */
    public static HashMap<String, Integer> map = new HashMap<String, Integer>() {{
        put("原地复活", 1);
        put("极速冲刺", 2);
        put("体力支援", 3);
        put("金币小宝箱", 4);
        put("金币大宝箱", 5);
        put("钻石小宝箱", 6);
        put("钻石中宝箱", 7);
        put("钻石大宝箱", 8);
        put("可爱么么", 9);
        put("热血丫丽", 10);
        put("机智菩提", 11);
        put("神奇道具", 12);
        put("通关礼盒", 13);
        put("至尊礼盒", 14);
        put("新手礼包", 15);
    }};

    /**
     * 初始化
     *
     * @param activity
     * @param context
     */
    public void init(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        Log.i("tag", "channelName=" + PhoneUtils.getChannelName(mActivity, "UMENG_CHANNEL"));
        // Registers setBuyinfoCallback, so the SDK's configuration values arrive through setKong,
        // setdrop, setHappiness and the other overrides below.
        GuGame.getInstance().init(activity, context, true,true, setBuyinfoCallback);


        //其他SDK的初始化
        Log.i("tag", "payClass初始化");
        // payQuery reports an existing order by product name; when isOrder is true, the item is
        // delivered 2000 ms later on the looper of the thread that called payQuery.
        otherClass.getInstance().init(context, activity, new GuGameOtherInitCallback() {
            @Override
            public void payQuery(final String payName, boolean isOrder) {
                if (isOrder) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: "金币小宝箱" maps to 4, so GamePayment(4) runs and a toast
                            // confirms the item was reissued.
                            int id = map.get(payName);
                            // Id 1 ("原地复活") is never reissued through this path.
                            if (id != 1) {
                                UnityPlayerActivity.GamePayment(id);
                                Toast.makeText(mContext, payName + "道具确认支付成功，补发道具完成", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 2000);
                }
            }
        });
        Log.i("tag", "payClass初始化end");
    }

    /**
     * 支付接口调用
     *
     * @param paycode
     */
    public void pay(String paycode) {
        // Integer.parseInt throws NumberFormatException for non-numeric codes, so callers must
        // pass digits.
        int code = Integer.parseInt(paycode);
        // Codes above 100 are shifted down by 100 and sent through the overload without the
        // boolean, e.g. "104" becomes "4"; when GuGame.c1 is neither 1 nor 3 nothing is called and
        // PaymentCtl hears no result.
        if (code > 100) {
            code = code - 100;
            final String pay = code + "";
            if (GuGame.c1 == 1 || GuGame.c1 == 3) {
                Log.i("tag", "code=" + code);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "zhifu3");
                        GuGame.getInstance().pay(pay, gameCallback, otherSDKCallback);
                        Log.i("tag", "zhifu4");
                    }
                });

            }
        } else {
            SIM_ID = paycode;
            Log.i("tag", "zhifu2");
            // Code "15" fails at once with a toast and PaymentCtl.fail only when getProvidersType
            // returns 1 and jidi is 0; every other code goes to GuGame.
            if (paycode.equals("15") && PhoneUtils.getProvidersType(mContext) == 1 && jidi == 0) {
                GuGame.getInstance().showToast("支付失败,该计费点未开通");
                PaymentCtl.fail();
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("tag", "zhifu3");
                        GuGame.getInstance().pay(SIM_ID, true, gameCallback, otherSDKCallback);
                        Log.i("tag", "zhifu4");
                    }
                });
            }
        }
    }

    /**
     * Passes otherSDKCallback so that its orherExit can route the exit to otherClass with
     * guGameOtherExitCallback.
     */
    public void exit() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GuGame.getInstance().otherExit(otherSDKCallback);
                Log.i("tedu", "Exit");
            }
        });
    }

    /**
     * Forwards the resume, pause and destroy lifecycle events to the SDKs; onDestroy reaches only
     * otherClass.
     */
    public void onResume() {
        GuGame.getInstance().onResume();
        otherClass.getInstance().onResume();
    }

    public void onPause() {
        GuGame.getInstance().onPause();
        otherClass.getInstance().onPuase();
    }

    public void onDestroy() {
        otherClass.getInstance().onDestroy();
    }

    /**
     * 其他sdk回调退出方法
     */
    public static GuGameOtherExitCallback guGameOtherExitCallback = new GuGameOtherExitCallback() {
        //退出
        @Override
        public void GuGameExit() {
            // Called by otherClass at the end of the exit path that orherExit starts, and hands
            // the final exit back to GuGame.
            GuGame.getInstance().GuGameExit();
        }
    };
    /**
     * sdk回调支付方法
     */
    public static GuGameCallback gameCallback = new GuGameCallback() {
        @Override
        public void paySusses() {
            // Every GuGame result reaches PaymentCtl 500 ms later through a Handler on the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              PaymentCtl.success();
                                          }
                                      }
                    , 500);

        }

        @Override
        public void payFaild() {
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              PaymentCtl.fail();
                                          }
                                      }
                    , 500);

        }

        @Override
        public void payCancal() {
            // A cancel is reported to the game as a failure, the same as payFaild.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              PaymentCtl.fail();
                                          }
                                      }
                    , 500);

        }
    };

    /**
     * 其他sdk回调支付方法
     */
    public static GuGameOtherCallback guGameOtherCallback = new GuGameOtherCallback() {

        @Override
        public void paySusses() {
            // Success is posted 500 ms later, while the otherTj(20) report and the toast run at
            // once.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              PaymentCtl.success();
                                          }
                                      }
                    , 500);
            GuGame.getInstance().otherTj(20);
            GuGame.getInstance().showToast("支付成功");
        }

        @Override
        public void payFaild(String payinfo) {
            // Unlike the GuGame path, failure and cancel call PaymentCtl.fail synchronously, with
            // codes 30 and 40 sent to otherTj.
            PaymentCtl.fail();
            GuGame.getInstance().otherTj(30);
            GuGame.getInstance().showToast("支付失败");
        }

        @Override
        public void payCancal() {
            PaymentCtl.fail();
            GuGame.getInstance().otherTj(40);
            GuGame.getInstance().showToast("取消支付");
        }

    };

    /**
     * 计费配置回调
     */
    public static BuyInfoCallback setBuyinfoCallback = new BuyInfoCallback() {
        // Starts at 1 and is cleared after the first real-name dialog, so setKong shows that
        // dialog at most once for this callback object.
        int flag = 1;

        @Override
        public void onCreateAfter() {
            // Passes the SDK's after-creation signal on to StartApplication.instance.
            StartApplication.instance.onCreateAfter();
        }

        /**
         * 设置界面显示和其他
         *
         * @param isOpenTouShu
         * @param Buynow
         * @param tip
         * @param dropPackage
         */
        @Override
        public void setKong(int isOpenTouShu, int Buynow, int tip, int dropPackage) {

            // For isOpenTouShu, odd values 1, 3 and 5 set TouShu to 1 and even values 0, 2 and 4
            // set it to 0. Values 2 to 5 also set shiMing, with pastShow 0 for 2 and 3 and 1 for 4
            // and 5; values outside 0 to 5 change nothing.
            Log.i("tag", "k1=" + isOpenTouShu);
            Log.i("tag", "g1=" + Buynow);
            Log.i("tag", "v1=" + tip);

            //投诉与实名控制
            if (isOpenTouShu == 0) {
                UnityPlayerActivity.TouShu = 0;
            }
            if (isOpenTouShu == 1) {
                UnityPlayerActivity.TouShu = 1;
            }
            if (isOpenTouShu == 2) {
                UnityPlayerActivity.TouShu = 0;
                shiMing = 1;
                pastShow = 0;
            }
            if (isOpenTouShu == 3) {
                UnityPlayerActivity.TouShu = 1;
                shiMing = 1;
                pastShow = 0;
            }
            if (isOpenTouShu == 4) {
                UnityPlayerActivity.TouShu = 0;
                shiMing = 1;
                pastShow = 1;
            }
            if (isOpenTouShu == 5) {
                UnityPlayerActivity.TouShu = 1;
                shiMing = 1;
                pastShow = 1;
            }

            // Both branches show the same dialog and differ only in Shiming.isToNext: false when
            // pastShow is 0, true when it is 1.
            if (flag == 1) {
                if (shiMing == 1 && pastShow == 0) {
                    Shiming.showCustomizeDialog(mContext, mActivity);
                    Shiming.isToNext = false;
                    flag = 0;
                } else if (shiMing == 1 && pastShow == 1) {
                    Shiming.showCustomizeDialog(mContext, mActivity);
                    Shiming.isToNext = true;
                    flag = 0;
                }
            }

            // Buynow to (Buy, ScreenControl): 0 gives (0,0), 1 gives (1,0), 2 gives (2,0), 3 gives
            // (0,1) and 4 gives (2,1); other values leave both flags unchanged.
            if (Buynow == 0) {
                UnityPlayerActivity.Buy = 0;
                UnityPlayerActivity.ScreenControl = 0;
            } else if (Buynow == 1) {
                UnityPlayerActivity.Buy = 1;
                UnityPlayerActivity.ScreenControl = 0;
            } else if (Buynow == 2) {
                UnityPlayerActivity.Buy = 2;
                UnityPlayerActivity.ScreenControl = 0;
            } else if (Buynow == 3) {
                UnityPlayerActivity.Buy = 0;
                UnityPlayerActivity.ScreenControl = 1;
            } else if (Buynow == 4) {
                UnityPlayerActivity.Buy = 2;
                UnityPlayerActivity.ScreenControl = 1;
            }

            // Tip 0 leaves ShowTipHD at its previous value; values above 2 change neither flag.
            if (tip == 0) {
                UnityPlayerActivity.ShowTip = 0;
            } else if (tip == 1) {
                UnityPlayerActivity.ShowTip = 1;
                UnityPlayerActivity.ShowTipHD = 0;
            } else if (tip == 2) {
                UnityPlayerActivity.ShowTip = 1;
                UnityPlayerActivity.ShowTipHD = 1;
            }

            // Only the value 1 triggers DropPackage; any other value does nothing.
            if (dropPackage == 1) {
                UnityPlayerActivity.DropPackage();
            }
        }

        @Override
        public void setdrop(int one, int two, int three) {

            // A value of one outside 0 to 2 leaves DropA and DropFree unchanged, while any
            // non-zero two turns DropB on.
            Log.i("tag", "d1=" + one);
            Log.i("tag", "d2=" + two);
            Log.i("tag", "d3=" + three);
            if (one == 0) {                           // 礼包
                UnityPlayerActivity.DropA = 0;            // 首次,不显示
                UnityPlayerActivity.DropFree = 0;
            } else if (one == 1) {
                UnityPlayerActivity.DropA = 1;            // 首次,显示
                UnityPlayerActivity.DropFree = 1;         // 免费,大字
            } else if (one == 2) {
                UnityPlayerActivity.DropA = 1;            // 首次,显示
                UnityPlayerActivity.DropFree = 0;         // 原价,小字
            }

            if (two == 0) {                           // 礼包
                UnityPlayerActivity.DropB = 0;            // 不显示B
            } else {
                UnityPlayerActivity.DropB = 1;            // 显示B
            }

            // DropC is on for three values 1 to 4, DropD only for 1 and 4, and DropE only for 1
            // and 3.
            if (three == 0) {
                UnityPlayerActivity.DropC = 0;
                UnityPlayerActivity.DropD = 0;
                UnityPlayerActivity.DropE = 0;
            } else if (three == 1) {
                UnityPlayerActivity.DropC = 1;
                UnityPlayerActivity.DropD = 1;
                UnityPlayerActivity.DropE = 1;
            } else if (three == 2) {
                UnityPlayerActivity.DropC = 1;
                UnityPlayerActivity.DropD = 0;
                UnityPlayerActivity.DropE = 0;
            } else if (three == 3) {
                UnityPlayerActivity.DropC = 1;
                UnityPlayerActivity.DropD = 0;
                UnityPlayerActivity.DropE = 1;
            } else if (three == 4) {
                UnityPlayerActivity.DropC = 1;
                UnityPlayerActivity.DropD = 1;
                UnityPlayerActivity.DropE = 0;
            }

            // Uses the same GuGame.c1 test as pay's branch for codes above 100.
            if (GuGame.c1 == 1 || GuGame.c1 == 3) {
                UnityPlayerActivity.PaymentForCancel = 1;   //支付取消发送
            } else {
                UnityPlayerActivity.PaymentForCancel = 0;   //支付取消发送
            }
        }

        @Override
        public void setMianFei(int isMianFei) {

        }

        @Override
        public void setMonth(int isLianTong) {
            // Only logs the value; no game state changes.
            if (isLianTong == 0) {
                Log.i("tag", "liantong0");
            } else {
                Log.i("tag", "liantong1");
            }
        }


        @Override
        public void setHappiness(int showMM, int showJiDi, int showQiang) {
            // showMM 0 or 1 sets MM to 1 and 2 or 3 sets it to 0; other values leave it unchanged.
            if (showMM == 0) {
                UnityPlayerActivity.MM = 1;
            } else if (showMM == 1) {
                UnityPlayerActivity.MM = 1;
            } else if (showMM == 2) {
                UnityPlayerActivity.MM = 0;              //屏蔽MM计费点
            } else if (showMM == 3) {
                UnityPlayerActivity.MM = 0;              //屏蔽MM计费点
            }


            // Saved for pay's check on code "15"; showJiDi 2 then sets MM back to 1 whatever
            // showMM chose.
            jidi = showJiDi;
            if (showJiDi == 2) {
                UnityPlayerActivity.MM = 1;
            }
        }

        @Override
        public void setSound(boolean isOpenSound) {

        }

        @Override
        public void setOtherKong(String isLiXi, String isHuoDong, String isBanHao) {

        }

        @Override
        public void setMyDlog(int now) {

        }
    };

    /**
     * Cp支付接口调用（其他sdk的支付需要）
     */
    public OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {

        // Posts the otherClass payment to the UI thread with guGameOtherCallback, so its result
        // reaches PaymentCtl.
        @Override
        public void pay(final String money, final String mobj) {
            Log.i("jill", "arg0=" + money + "/" + mobj);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    otherClass.getInstance().pay(money, mobj, guGameOtherCallback);
                }
            });

        }

        /**
         * 其他sdk退出游戏
         */
        @Override
        public void orherExit() {
            // Starts the otherClass exit; guGameOtherExitCallback finishes it by calling
            // GuGame.GuGameExit.
            otherClass.getInstance().otherExit(guGameOtherExitCallback);
        }
    };


}
