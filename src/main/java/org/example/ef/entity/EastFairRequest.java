/*
 * Request body carrying an exhibition identifier, a source label and a list of TicketItem entries,
 * with accessors from Lombok @Data.
 */
package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * 请求实体
 */
@Data
public class EastFairRequest {

    private String exhibitionId;

    private String sourceFrom;

    private String exhibitionIdType;

    private List<TicketItem> ticketList;

}
