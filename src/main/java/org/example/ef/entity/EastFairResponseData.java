/*
 * Response payload holding three TicketItem lists, any of which may be null when unset; Lombok
 * @Data supplies their accessors.
 */
package org.example.ef.entity;

import java.util.List;

import lombok.Data;

/**
 * 响应数据实体
 */
@Data
public class EastFairResponseData {

    private List<TicketItem> errorList;

    private List<TicketItem> sussesList;

    private List<TicketItem> records;

}
