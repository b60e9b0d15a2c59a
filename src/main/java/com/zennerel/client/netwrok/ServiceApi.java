package com.zennerel.client.netwrok;

import com.google.gson.Gson;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.AgreementEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.BeauticianBookTimeEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.BeauticianQuickChoseEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectChoseCheckEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectChoseEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.DirectCreOrderEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.HelpCentreEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.MineCouponListEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.MineEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.OnlineCreOrderMultiEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.OnlineCreOrderOneEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.QuickCommitEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8.QuickUseStateEntity;
import com.zennerel.client.netwrok.handler.ErrorResumeHandler;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Static facade over ApiClient. Each method fetches the service at call time, so a user change
 * takes effect on the next request. Errors go through ErrorResumeHandler and the HTTP call runs on
 * the io scheduler. Subscribers that touch UI must switch threads themselves.
 */
public class ServiceApi {
    /**
     * Shared by every request; none of these are per-call values.
     */
    private static String timestamp, appCode;
    /**
     * Public and mutable. Each request reads it when the method is called, so a change affects
     * only requests made after it, not observables already built.
     */
    public static String cityName;
    private static Gson gson;

    static {
        // Set once at class load, in whole seconds, and never refreshed. For example,
        // 1700000000123 ms gives "1700000000".
        timestamp = System.currentTimeMillis() / 1000 + "";
        appCode = "CQJLF001";
        cityName = "重庆";
        gson = new Gson();
    }

    /**
     * 快速下单-商家是否可用
     * @param beauticianId   技师ID
     * @return
     */
    public static Observable<QuickUseStateEntity> getQuickUseState(String beauticianId) {
        // subscribeOn moves the request onto the io scheduler wherever it sits in the chain. The
        // error handler sits between the request and any subscriber.
        return ApiClient.getMainApi().getQuickUseState(appCode, beauticianId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取技师的日期时间和项目数据
     * @param beauticianId   技师ID
     * @param storeId   门店ID
     * @param flag  sys:获取系统推荐订单时间
     * @return
     */
    public static Observable<BeauticianBookTimeEntity> getBeauticianBookTimeByRange(String beauticianId,String storeId, String flag) {
        // The last argument is always 0 here; callers cannot change it.
        return ApiClient.getMainApi().getBeauticianBookTimeByRange(appCode, cityName, beauticianId,storeId, flag,0)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取技师当天额外和空档的日期时间与项目
     * @param beauticianId  技师ID
     * @param duration   预计时长
     * @return
     */
    public static Observable<BeauticianQuickChoseEntity> getBeauticianQuickChose(String beauticianId, int duration) {
        return ApiClient.getMainApi().getBeauticianQuickChose(appCode, cityName, beauticianId, duration)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 立即下单获取服务项目数据,以及时间  (去选门店)
     * @param beauticianId   技师ID
     * @param storeId   门店ID
     * @return
     */
    public static Observable<BeauticianBookTimeEntity> getBeauticianBookTime(String beauticianId,String storeId) {
        return ApiClient.getMainApi().getBeauticianBookTime(appCode, beauticianId,storeId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 12点直接创建数据  技师列表（去选技师）
     * @param page  页数
     * @param storeId   门店ID
     * @return
     */
    public static Observable<DirectChoseEntity> getDirectChose(int page,int storeId) {
        // page and storeId are passed on as ints, unchanged.
        return ApiClient.getMainApi().getDirectChose(appCode, cityName, page,storeId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 直接下单(验证是否可以直接下单)
     * @param beauticianId   技师ID
     * @return
     */
    public static Observable<DirectChoseCheckEntity> getDirectChoseCheck(String beauticianId) {
        return ApiClient.getMainApi().getDirectChoseCheck(appCode, cityName,beauticianId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 立即预约/快速下单 生成一条订单
     * @param beauticianId   技师ID
     * @param projectJson   立即下单字符串
     * @param bookService   是否立即下单
     * @param storeId   门店ID
     * @param addressId   地址ID
     * @param date      预约时间
     * @param storeNumber   桌台号
     * @param orderMobile   手机号
     * @param lng   经度
     * @param lat   纬度
     * @param address   地址
     * @return
     */
    public static Observable<OnlineCreOrderOneEntity> createOnlineOrderOne(String beauticianId,
                                                               String projectJson,String bookService,
                                                               int storeId,int addressId,String date,
                                                               String storeNumber,String orderMobile,
                                                               String lng,String lat,String address) {
        // Arguments are positional and must keep MainApi's order. lng and lat are strings, so no
        // number formatting happens here. cityName is not sent on this call.
        return ApiClient.getMainApi().createOnlineOrderOne(appCode, beauticianId,
                                            projectJson, bookService,
                                            storeId,addressId, date, storeNumber, orderMobile, lng,
                                            lat, address)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 立即预约/快速下单 生成多条订单
     * @param beauticianId   技师ID
     * @param projectJson   立即下单字符串
     * @param bookService   是否立即下单
     * @param storeId   门店ID
     * @param addressId   地址ID
     * @param date      预约时间
     * @param storeNumber   桌台号
     * @param orderMobile   手机号
     * @param lng   经度
     * @param lat   纬度
     * @param address   地址
     * @return
     */
    public static Observable<OnlineCreOrderMultiEntity> createOnlineOrderMulti(String beauticianId,
                                                                               String projectJson,String bookService,
                                                                               int storeId,int addressId,String date,
                                                                               String storeNumber,String orderMobile,
                                                                               String lng,String lat,String address) {
        // Same arguments as createOnlineOrderOne; only the response type differs.
        return ApiClient.getMainApi().createOnlineOrderMulti(appCode, beauticianId,
                projectJson, bookService,
                storeId,addressId, date, storeNumber, orderMobile, lng,
                lat, address)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 快速下单
     * @param beauticianId   技师ID
     * @param projectJson   项目json
     * @param source        misc:额外时段 mis:空闲时段
     * @param storeId       门店ID
     * @param date      预约时间
     * @param storeNumber   桌台号
     * @param orderMobile   手机号
     * @param addressId   地址ID
     * @return
     */
    public static Observable<QuickCommitEntity> commitQuickOrder(String beauticianId,
                                                                String projectJson,String source,
                                                                int storeId,String date,
                                                                String storeNumber,String orderMobile,
                                                               String addressId) {
        // addressId is a String here, while the other order methods take an int. It is passed on
        // as given.
        return ApiClient.getMainApi().commitQuickOrder(appCode,cityName,beauticianId,
                projectJson, source,
                storeId, date,
                storeNumber, orderMobile, addressId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 直接下单/立即下单(12点) 生成一条订单
     * @param beauticianId   技师ID
     * @param projectJson   立即下单字符串
     * @param bookService   是否立即下单
     * @param storeId   门店ID
     * @param addressId   地址ID
     * @param date      预约时间
     * @param storeNumber   桌台号
     * @param orderMobile   手机号
     * @param lng   经度
     * @param lat   纬度
     * @return
     */
    public static Observable<DirectCreOrderEntity> createDirectOrder(String beauticianId,
                                                                              String projectJson,String bookService,
                                                                              int storeId,int addressId,String date,
                                                                              String storeNumber,String orderMobile,
                                                                              String lng,String lat) {
        // Sends cityName but no address text, unlike the online order calls.
        return ApiClient.getMainApi().createDirectOrder(appCode,cityName, beauticianId,
                projectJson, bookService,
                storeId,addressId, date, storeNumber, orderMobile, lng,
                lat)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 技师入驻协议
     * @param storeId  门店ID
     * @param cityId  cityId
     * @return
     */
    public static Observable<AgreementEntity> getAgreement(String storeId,int cityId) {
        return ApiClient.getMainApi().getAgreement(appCode,storeId,cityId)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 帮助中心
     * @return
     */
    public static Observable<HelpCentreEntity> getHelpCentre() {
        return ApiClient.getMainApi().getHelpCentre(appCode)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 我的优惠卡
     * @return
     */
    public static Observable<MineCouponListEntity> getMineCouponList(String user_id,int page,int type) {
        // user_id is passed explicitly, separately from the userId header set in ApiClient.
        return ApiClient.getMainApi().getMineCouponList(appCode,cityName,user_id,page,type)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 我的页信息
     * @param user_id  用户ID
     * @return
     */
    public static Observable<MineEntity> getMineInfo(String user_id) {
        return ApiClient.getMainApi().getMineInfo(appCode,cityName,user_id)
                .onErrorResumeNext(new ErrorResumeHandler())
                .subscribeOn(Schedulers.io());
    }
}
