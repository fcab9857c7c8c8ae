package org.example.ef.entity;

import lombok.Data;

/**
 * 访问令牌实体
 */
@Data
public class EastFairAccessToken {

    /**
     * Field names match the token endpoint's JSON keys.
     */
    private String access_token;

    /**
     * Lifetime in seconds, held as text; the cached token's TTL must stay within it.
     */
    private String expires_in;

}
