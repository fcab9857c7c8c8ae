/*
 * Sends ticket save, update and query requests as JSON posts to a remote fair service, each
 * authenticated by a prefixed access token held in Redis. Every public method first stamps the
 * configured exhibition id onto the caller's request (the writes also stamp the source) and then
 * hands it to doPost. doPost gets the token from getAccessToken, which reuses the cached value
 * until its Redis entry expires and otherwise requests a new one. Any response without the success
 * code ends in an IllegalStateException.
 */
package org.example.ef.service.impl;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import net.dreamlu.mica.http.HttpRequest;

import org.example.ef.config.EastFairProperties;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairAccessToken;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.EastFairResponse;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.StringUtils;

@Slf4j
@RequiredArgsConstructor
public class EastFairServiceImpl implements EastFairService {
    private final StringRedisTemplate redisTemplate;
    private final EastFairProperties eastFairProperties;

    /**
     * 获取访问令牌，优先从缓存读取，过期后重新申请
     */
    private String getAccessToken() {
        // The entry lives only as long as the expires_in the token endpoint gave, so an empty read
        // means the token was never fetched or has lapsed.
        String accessToken = redisTemplate.opsForValue().get(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
        if (StringUtils.hasText(accessToken)) {
            return accessToken;
        }
        // The URL template receives the host, client secret and client id in that order, which
        // must match its placeholders.
        EastFairAccessToken eastFairAccessToken = HttpRequest.post(String.format(EastFairConstant.ACCESS_TOKEN_URL,
                eastFairProperties.getHost(), eastFairProperties.getClientSecret(), eastFairProperties.getClientId()))
                .execute().asValue(EastFairAccessToken.class);
        // An empty body gives no token object; fail here rather than send "bearer null".
        if (Objects.isNull(eastFairAccessToken)) {
            throw new IllegalStateException("No access token in the response");
        }
        accessToken = eastFairAccessToken.getAccess_token();
        // expires_in is read as seconds: "7200" keeps the token cached for two hours, and a
        // non-numeric value throws NumberFormatException before anything is cached.
        redisTemplate.opsForValue()
                .set(EastFairConstant.ACCESS_TOKEN_CACHE_KEY, accessToken, Long.parseLong(eastFairAccessToken.getExpires_in()),
                TimeUnit.SECONDS);
        return accessToken;
    }

    @Override
    public List<TicketItem> saveTicket(EastFairRequest eastFairRequest) {
        // Overwrites any exhibition id and source the caller set, changing the passed request
        // object itself.
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());
        EastFairResponse eastFairResponse = doPost(eastFairRequest,
                String.format(EastFairConstant.SAVE_TICKET_URL, eastFairProperties.getHost()));
        return eastFairResponse.getData().getSussesList();
    }

    @Override
    public void updateTicket(EastFairRequest eastFairRequest) {
        eastFairRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        eastFairRequest.setSourceFrom(eastFairProperties.getSource());
        // The response is used only for its success check; a failure still surfaces as the
        // exception thrown by doPost.
        doPost(eastFairRequest,
                String.format(EastFairConstant.UPDATE_TICKET_URL, eastFairProperties.getHost()));
    }

    @Override
    public List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest) {
        // Queries stamp only the exhibition id; unlike save and update, no source is set.
        eastFairQueryRequest.setExhibitionId(eastFairProperties.getExhibitionId());
        EastFairResponse response = doPost(eastFairQueryRequest,
                String.format(EastFairConstant.QUERY_TICKET_URL, eastFairProperties.getHost()));
        return response.getData().getRecords();
    }

    private EastFairResponse doPost(Object eastFairRequest, String url) {
        // getAccessToken runs on every call, so a post may first trigger a token request when the
        // cache is empty.
        EastFairResponse eastFairResponse = HttpRequest.post(url)
                .bodyString(JSON.toJSONString(eastFairRequest)).addHeader(EastFairConstant.ACCESS_TOKEN_HEADER_KEY, EastFairConstant.ACCESS_TOKEN_PREFIX + getAccessToken())
                .execute().asValue(EastFairResponse.class);
        // This line is logged before the null check, so an empty response is also recorded as a
        // success line.
        log.info("请求成功：{},{}", url, eastFairResponse);
        if (Objects.isNull(eastFairResponse)) {
            throw new IllegalStateException("Empty response from " + url);
        }
        // A non-success code, or none, is logged and thrown, so no caller takes it for success.
        if (!EastFairConstant.SUCCESS.equals(eastFairResponse.getCode())) {
            log.info("更新失败：{},{}", eastFairResponse.getMsg(),
                    JSON.toJSONString(eastFairRequest));
            throw new IllegalStateException(String.format("%s answered %s: %s", url,
                    eastFairResponse.getCode(), eastFairResponse.getMsg()));
        }
        return eastFairResponse;
    }
}
