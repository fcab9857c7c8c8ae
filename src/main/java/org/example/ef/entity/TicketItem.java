/*
 * Ticket entry used in both request and response lists; ticketStatus, ticketId and id are boxed
 * types, so they stay null when a value is absent.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * 票据详情项
 */
@Data
public class TicketItem {

    private String name;

    private String idNumber;

    private String cardNo;

    private String numberType;

    private Integer ticketStatus;

    private String ticketTypeName;

    private String precode;

    private Long ticketId;

    private String ext1;

    private Long id;
}
