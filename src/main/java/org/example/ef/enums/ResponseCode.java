/*
 * Lists validation and conflict results as numeric codes from 10001 to 10011, each with a Chinese
 * message for display.
 */
package org.example.ef.enums;

public enum ResponseCode {
    /**
     * 校验
     */
    CARD_NO_EXIST(10001, "数据中存在重复⼆维码数据"),
    RFID_EXIST(10002, "数据中存在重复 rfid 数据"),
    ID_CARD_TYPE_EXIST(10003, "数据中存在身份证号与票证类型重复数据"),
    EXHIBITION_CONFLICT(10004, "该条数据与其他同期展会数据冲突"),
    /**
     * rfid 已存在
     */
    RFID_EXIST_2(10005, "rfid 已存在"),
    /**
     * ticket id 已存在
     */
    TICKET_ID_EXIST(10006, "数据中存在重复的 TicketId"),
    EXHIBITION_INFO_ERROR(10007, "展会信息错误、请联系相关⼈员"),
    ID_CARD_TYPE_NULL(10008, "证件号和证件类型不允许为空"),
    RFID_NULL(10009, "rfid 不允许为空"),
    /**
     * 10005 and this constant have the same message text, so tell them apart by getCode rather
     * than by getMessage.
     */
    RFID_EXIST_3(10010, "rfid 已存在"),
    TICKET_ID_NULL(10011, "ticketid 不允许为空");

    private final int code;
    private final String message;

    ResponseCode(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
