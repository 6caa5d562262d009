// Stand-in for the billing SDK's config callback (the SDK is not rebuilt).
package com.gugame.gusdk;

public interface BuyInfoCallback {
    void onCreateAfter();

    void setKong(int isOpenTouShu, int Buynow, int tip, int dropPackage);

    void setdrop(int one, int two, int three);

    void setMianFei(int isMianFei);

    void setMonth(int isLianTong);

    void setHappiness(int showMM, int showJiDi, int showQiang);

    void setSound(boolean isOpenSound);

    void setOtherKong(String isLiXi, String isHuoDong, String isBanHao);

    void setMyDlog(int now);
}
