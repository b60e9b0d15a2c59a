package com.zennerel.client.netwrok.api;

/**
 * 辅助服务接口（此程序中尚无调用的接口）
 */
public interface AltApi {
}
