/*
 * Carries the exhibition id that a ticket-list query names.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * 查询请求实体
 */
@Data
public class EastFairQueryRequest {

    private String exhibitionId;

}
