/*
 * Read-only mine page data: the mine fragment shows name, VIP flag and member name, then passes
 * the whole object to bindUserInfo.
 */
package com.zennerel.client.bean.UIEntity.interfaces;

/**
 * 我的页数据
 */
public interface IMineEntity {

    String getName();

    boolean isVip();

    /** 会员名 */
    String getMember();

    /** 是否属于多个会员 */
    boolean isMoreBelongMember();

    String getCouponNum();

    String getPackNum();

    String getWalletAmount();

    boolean hasCard();

    String getCardNum();

    /** 我的订单红点 */
    boolean hasOrderPoint();

    /** 我的产品红点 */
    boolean hasStockPoint();
}
