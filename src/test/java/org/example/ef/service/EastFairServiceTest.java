/*
 * Runs EastFairService against an in-process ticket-system stub, with the access token cached in
 * Redis under one key. The stub is started while properties are registered, so its port can go
 * into east-fair.host before the context reads it. Each test deletes the cached token first, so it
 * starts by fetching a fresh one. All tests in the class share one stub and its stored tickets, so
 * each uses its own ticket ids.
 */
package org.example.ef.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;

import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;
import org.example.ef.example.EastFairExample;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import ticketsystem.TicketSystemStub;

/**
 * The context comes from EastFairExample, outside the scan of org.example.ef.config, so the service
 * is only there through the auto-configuration registration.
 */
@SpringBootTest(classes = EastFairExample.class)
class EastFairServiceTest {

    @Autowired
    private EastFairService eastFairService;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress; the credentials
        // must match the client id and secret registered below, or the token endpoint answers 401.
        HttpServer server = TicketSystemStub.start(0, "test-id", "test-secret");
        registry.add("east-fair.host", () -> "http://localhost:" + server.getAddress().getPort());
        registry.add("east-fair.client-id", () -> "test-id");
        registry.add("east-fair.client-secret", () -> "test-secret");
        // The stub keys stored tickets by exhibition id, and the listing test expects the service
        // to use this configured id even when a request names another.
        registry.add("east-fair.exhibition-id", () -> "expo-1");
        registry.add("east-fair.source", () -> "test");
    }

    @BeforeEach
    void clearToken() {
        // Without this, a token from an earlier test, including the "expired" one set below, would
        // carry over into the next test.
        redisTemplate.delete(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
    }

    /**
     * Ids of every ticket listed for the configured exhibition, which may include tickets saved by
     * other tests.
     */
    private List<Long> listedIds() {
        return eastFairService.getTicketList(new EastFairQueryRequest()).stream().map(TicketItem::getTicketId).toList();
    }

    @Test
    void saveTicketReturnsOnlySavedItems() {
        // The stub refuses the ticket with a null id and puts it in its error list, so only 101
        // should come back as saved.
        List<TicketItem> saved = eastFairService.saveTicket(
                EastFairExample.request(EastFairExample.ticket(101L, "a"), EastFairExample.ticket(null, "b")));
        assertEquals(List.of(101L), saved.stream().map(TicketItem::getTicketId).toList());
    }

    @Test
    void getTicketListReturnsTicketsSavedForConfiguredExhibition() {
        EastFairRequest request = EastFairExample.request(EastFairExample.ticket(201L, "c"), EastFairExample.ticket(202L, "d"));
        // The request names another exhibition, yet the tickets are expected under the configured
        // one.
        request.setExhibitionId("elsewhere");
        eastFairService.saveTicket(request);
        // containsAll rather than equality, because tickets from other tests sit in the same
        // store.
        assertTrue(listedIds().containsAll(Arrays.asList(201L, 202L)));
    }

    @Test
    void updateTicketDisablesTicket() {
        eastFairService.saveTicket(EastFairExample.request(EastFairExample.ticket(301L, "e")));
        // A new item with the saved ticket's id; the stub replaces the whole stored item with it.
        TicketItem disabled = EastFairExample.ticket(301L, "e");
        disabled.setTicketStatus(EastFairConstant.TICKET_STATUS_DISABLE);
        eastFairService.updateTicket(EastFairExample.request(disabled));
        TicketItem listed = eastFairService.getTicketList(new EastFairQueryRequest()).stream()
                .filter(item -> item.getTicketId() == 301L).findFirst().orElseThrow();
        assertEquals(EastFairConstant.TICKET_STATUS_DISABLE, listed.getTicketStatus());
    }

    @Test
    void updateTicketFailsWhenServerRefusesIt() {
        // A token the server no longer knows, as after its restart, gets a non-success code.
        redisTemplate.opsForValue().set(EastFairConstant.ACCESS_TOKEN_CACHE_KEY, "expired");
        // The stub answers an unknown token with HTTP 200 and code 401 in the body; the test
        // expects the service to turn that non-success code into an IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> eastFairService.updateTicket(EastFairExample.request(EastFairExample.ticket(401L, "f"))));
    }

    @Test
    void accessTokenIsCachedAndReused() {
        // The first call finds no cached token, fetches one and caches it.
        listedIds();
        String token = redisTemplate.opsForValue().get(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
        Long ttl = redisTemplate.getExpire(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
        assertNotNull(token);
        // getExpire gives seconds, so a positive value no larger than EXPIRES_IN (3600) shows that
        // the cache entry expires and that its lifetime is taken from expires_in.
        assertTrue(ttl > 0 && ttl <= TicketSystemStub.EXPIRES_IN);
        listedIds();
        // A second fetch would produce a new random token, so an unchanged value shows the cached
        // one was reused.
        assertEquals(token, redisTemplate.opsForValue().get(EastFairConstant.ACCESS_TOKEN_CACHE_KEY));
    }
}
