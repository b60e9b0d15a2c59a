/*
 * Holds the mine page data of the mine/info response and exposes it read-only through IMineEntity.
 * It has no setters or constructor, so each field keeps its default, null or false, unless
 * populated reflectively; the counts and amount are kept as strings and returned exactly as
 * stored.
 */
package com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8;

import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;

/**
 * 我的页数据（mine/info 接口）
 */
public class MineEntity implements IMineEntity {
    private String name;
    /**
     * Read through isVip(), which the mine page passes to setVipState together with the member
     * name.
     */
    private boolean isVip;
    private String member;
    private boolean moreBelongMember;
    private String couponNum;
    private String packNum;
    private String walletAmount;
    private boolean hasCard;
    private String cardNum;
    private boolean orderPoint;
    private boolean stockPoint;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isVip() {
        return isVip;
    }

    @Override
    public String getMember() {
        return member;
    }

    @Override
    public boolean isMoreBelongMember() {
        return moreBelongMember;
    }

    @Override
    public String getCouponNum() {
        return couponNum;
    }

    @Override
    public String getPackNum() {
        return packNum;
    }

    @Override
    public String getWalletAmount() {
        return walletAmount;
    }

    @Override
    public boolean hasCard() {
        return hasCard;
    }

    @Override
    public String getCardNum() {
        return cardNum;
    }

    @Override
    public boolean hasOrderPoint() {
        return orderPoint;
    }

    @Override
    public boolean hasStockPoint() {
        return stockPoint;
    }
}
