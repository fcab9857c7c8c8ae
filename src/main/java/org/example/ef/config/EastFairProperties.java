/*
 * Holds the east-fair.* settings that Spring Boot binds; host falls back to a constant URL when
 * east-fair.host is not given.
 */
package org.example.ef.config;

import org.example.ef.constant.EastFairConstant;
import org.springframework.boot.context.properties.ConfigurationProperties;

import lombok.Data;

/**
 * 配置属性
 */
@Data
@ConfigurationProperties(prefix = "east-fair")
public class EastFairProperties {

    private String host = EastFairConstant.EAST_FAIR_URL;

    private String clientId;

    private String clientSecret;

    private String exhibitionId;

    private String source;

}
