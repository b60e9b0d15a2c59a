package com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8;

/** 接口返回实体（此程序不读取其字段） */
public class OnlineCreOrderMultiEntity {
}
