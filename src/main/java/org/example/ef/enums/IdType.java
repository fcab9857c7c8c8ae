/*
 * Enumerates identity document kinds, each pairing a fixed numeric code with a Chinese display
 * label.
 */
package org.example.ef.enums;

/**
 * 证件类型枚举
 */
public enum IdType {
    /**
     * 身份证
     */
    ID_CARD(1, "身份证"),
    /**
     * 港澳通行证
     */
    HK_MACAU_CARD(2, "港澳通行证"),
    /**
     * 台胞证
     */
    TAIWAN_CARD(3, "台胞证"),
    /**
     * 外国护照
     */
    FOREIGN_PASSPORT(4, "外国护照"),
    /**
     * 外国永久身份证
     */
    FOREIGN_PERMANENT_ID(5, "外国永久身份证"),
    /**
     * 华侨护照
     */
    OVERSEAS_CHINESE_PASSPORT(6, "华侨护照");

    /**
     * The code runs from 1 to 6 and differs from ordinal(), which starts at 0, so use getType for
     * stored values.
     */
    private final int type;
    private final String desc;

    IdType(final int type, final String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }
}
