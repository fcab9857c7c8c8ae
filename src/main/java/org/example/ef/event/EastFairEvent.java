package org.example.ef.event;

import java.io.Serializable;

import lombok.Data;

/**
 * Serializable event record; ticketType holds a TicketType code and may hold other values, meaning
 * no record.
 */
@Data
public class EastFairEvent implements Serializable {
    /**
     * 账号
     */
    private String cardNo;
    /**
     * 票证类型  // 1: 展商证 2: 普通观众证 3: 团体观众证 4: 海外观众证 其他：无记录
     */
    private Integer ticketType;
    /**
     * ticketId
     */
    private Long ticketId;
    /**
     * 入⻔核验时间
     */
    private String recordTime;
}
