/*
 * Reply envelope from the ticket system: status code, message, payload.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * 响应实体
 */
@Data
public class EastFairResponse {

    private Integer code;

    private String msg;

    private EastFairResponseData data;

}
