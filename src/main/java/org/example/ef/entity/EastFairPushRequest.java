/*
 * Mutable push payload for which Lombok @Data generates getters, setters, equals, hashCode and
 * toString; recordTime is a plain String, so its format is whatever the caller puts in.
 */
package org.example.ef.entity;

import lombok.Data;

/**
 * 推送实体
 */
@Data
public class EastFairPushRequest {

    private String deviceName;

    private String pointName;

    private String recordTicket;

    private String ticketName;

    private Long ticketId;

    private String exhibitionId;

    private String recordTime;

    private String groupName;

    private String recordPhoto;

    private Integer idType;

    private String idCode;

    private String exhibitionName;

    private Integer oauthType;

    private String outId;

}
