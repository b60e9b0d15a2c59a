/*
 * Retrofit declaration of the main service endpoints, each returning an RxJava Observable of its
 * response entity. GET methods send @Query parameters in the URL; POST methods are form-encoded
 * and send @Field parameters in the body. Paths are relative to the Retrofit instance's base URL,
 * and each request runs when its Observable is subscribed, with HTTP or parsing failures delivered
 * as errors. Null String arguments are left out of the request, while int arguments are always
 * sent, e.g. page 1 as page=1.
 */
package com.zennerel.client.netwrok.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 主要服务接口
 */
public interface MainApi {

    /**
     * Takes only the app code and beautician id.
     */
    @GET("quick/useState")
    Observable<QuickUseStateEntity> getQuickUseState(@Query("app_code") String appCode, @Query("beautician_id") String beauticianId);

    /**
     * Shares its response type with bookTime; storeId is a String here but an int in direct/chose,
     * and flag and type are passed through unchanged.
     */
    @GET("beautician/bookTimeByRange")
    Observable<BeauticianBookTimeEntity> getBeauticianBookTimeByRange(@Query("app_code") String appCode, @Query("city_name") String cityName,
            @Query("beautician_id") String beauticianId, @Query("store_id") String storeId, @Query("flag") String flag, @Query("type") int type);

    /**
     * duration is an int, so it is always sent.
     */
    @GET("beautician/quickChose")
    Observable<BeauticianQuickChoseEntity> getBeauticianQuickChose(@Query("app_code") String appCode, @Query("city_name") String cityName,
            @Query("beautician_id") String beauticianId, @Query("duration") int duration);

    /**
     * The narrower form of bookTimeByRange, without city, flag or type.
     */
    @GET("beautician/bookTime")
    Observable<BeauticianBookTimeEntity> getBeauticianBookTime(@Query("app_code") String appCode, @Query("beautician_id") String beauticianId,
            @Query("store_id") String storeId);

    /**
     * page and storeId are ints, so both are always in the query.
     */
    @GET("direct/chose")
    Observable<DirectChoseEntity> getDirectChose(@Query("app_code") String appCode, @Query("city_name") String cityName, @Query("page") int page,
            @Query("store_id") int storeId);

    @GET("direct/choseCheck")
    Observable<DirectChoseCheckEntity> getDirectChoseCheck(@Query("app_code") String appCode, @Query("city_name") String cityName,
            @Query("beautician_id") String beauticianId);

    @FormUrlEncoded
    @POST("order/onlineOne")
    Observable<OnlineCreOrderOneEntity> createOnlineOrderOne(@Field("app_code") String appCode, @Field("beautician_id") String beauticianId,
            @Field("project_json") String projectJson, @Field("book_service") String bookService, @Field("store_id") int storeId,
            @Field("address_id") int addressId, @Field("date") String date, @Field("store_number") String storeNumber,
            @Field("order_mobile") String orderMobile, @Field("lng") String lng, @Field("lat") String lat, @Field("address") String address);

    /**
     * Same fields as order/onlineOne, sent to another path with its own response type.
     */
    @FormUrlEncoded
    @POST("order/onlineMulti")
    Observable<OnlineCreOrderMultiEntity> createOnlineOrderMulti(@Field("app_code") String appCode, @Field("beautician_id") String beauticianId,
            @Field("project_json") String projectJson, @Field("book_service") String bookService, @Field("store_id") int storeId,
            @Field("address_id") int addressId, @Field("date") String date, @Field("store_number") String storeNumber,
            @Field("order_mobile") String orderMobile, @Field("lng") String lng, @Field("lat") String lat, @Field("address") String address);

    /**
     * Unlike the order calls it adds city_name and source, has no book_service, lng, lat or
     * address, and takes addressId as a String.
     */
    @FormUrlEncoded
    @POST("quick/commit")
    Observable<QuickCommitEntity> commitQuickOrder(@Field("app_code") String appCode, @Field("city_name") String cityName,
            @Field("beautician_id") String beauticianId, @Field("project_json") String projectJson, @Field("source") String source,
            @Field("store_id") int storeId, @Field("date") String date, @Field("store_number") String storeNumber,
            @Field("order_mobile") String orderMobile, @Field("address_id") String addressId);

    /**
     * Sends city_name, lng and lat but no address field.
     */
    @FormUrlEncoded
    @POST("order/direct")
    Observable<DirectCreOrderEntity> createDirectOrder(@Field("app_code") String appCode, @Field("city_name") String cityName,
            @Field("beautician_id") String beauticianId, @Field("project_json") String projectJson, @Field("book_service") String bookService,
            @Field("store_id") int storeId, @Field("address_id") int addressId, @Field("date") String date,
            @Field("store_number") String storeNumber, @Field("order_mobile") String orderMobile, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * storeId is a String and cityId an int.
     */
    @GET("agreement")
    Observable<AgreementEntity> getAgreement(@Query("app_code") String appCode, @Query("store_id") String storeId, @Query("city_id") int cityId);

    /**
     * Takes only the app code.
     */
    @GET("help/centre")
    Observable<HelpCentreEntity> getHelpCentre(@Query("app_code") String appCode);

    /**
     * page and type are ints, so both are always sent.
     */
    @GET("mine/couponList")
    Observable<MineCouponListEntity> getMineCouponList(@Query("app_code") String appCode, @Query("city_name") String cityName,
            @Query("user_id") String userId, @Query("page") int page, @Query("type") int type);

    /**
     * Returns MineEntity, the IMineEntity implementation that the mine page reads.
     */
    @GET("mine/info")
    Observable<MineEntity> getMineInfo(@Query("app_code") String appCode, @Query("city_name") String cityName, @Query("user_id") String userId);
}
