package com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8;

/**
 * 接口返回实体（此程序中没有读取它的字段）
 */
public class HelpCentreEntity {
}
