/*
 * Holds shared constants: a Redis cache key, a header name and its value prefix, URL templates to
 * be filled with String.format, and numeric and text codes for responses, ticket types and ticket
 * status.
 */
package org.example.ef.constant;

/**
 * 常量类
 */
public interface EastFairConstant {

    String ACCESS_TOKEN_CACHE_KEY = "ef:accessToken";

    String EAST_FAIR_URL = "https://tickets.example";

    String ACCESS_TOKEN_HEADER_KEY = "Blade-Auth";

    /**
     * The trailing space is part of the value, so concatenating it with a token gives "bearer "
     * followed by the token.
     */
    String ACCESS_TOKEN_PREFIX = "bearer ";

    // %s: base url, client secret, client id
    String ACCESS_TOKEN_URL = "%s/api/blade-auth/oauth/token?grant_type=client_credentials&client_secret=%s&client_id=%s";

    /**
     * Each ticket URL template takes exactly one %s, the base URL, so
     * String.format(SAVE_TICKET_URL, base) appends the fixed path to base.
     */
    String SAVE_TICKET_URL = "%s/api/ef-third-party/thirdParty/ticket-push-save";

    String UPDATE_TICKET_URL = "%s/api/ef-third-party/thirdParty/ticket-push-update";

    String QUERY_TICKET_URL = "%s/api/ef-third-party/thirdParty/getTicketList";

    /**
     * These codes are boxed Integer constants, so compare them with equals, since == tests object
     * identity.
     */
    Integer SUCCESS = 200;

    Integer PUSH_RESPONSE_SUCCESS_CODE = 1;

    Integer PUSH_RESPONSE_FAIL_CODE = 0;

    String PUSH_RESPONSE_SUCCESS_MSG = "ok";

    String PUSH_RESPONSE_FAIL_MSG = "fail";

    String TICKET_TYPE_NAME_EXHIBITOR = "展商证";

    String TICKET_TYPE_NAME_AUDIENCE = "观众证";

    Integer TICKET_STATUS_NORMAL = 0;

    Integer TICKET_STATUS_DISABLE = 1;

}
