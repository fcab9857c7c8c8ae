/*
 * Runs the service end to end against whatever ticket system east-fair.host names, and supplies
 * the ticket and request builders that the service tests reuse.
 */
package org.example.ef.example;

import java.util.List;

import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The host application's part: takes the east-fair.* properties from its command line, saves two
 * tickets, disables one, lists them and ends.
 */
@SpringBootApplication
public class EastFairExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context after the calls, so the program ends instead of
        // staying up.
        try (ConfigurableApplicationContext context = SpringApplication.run(EastFairExample.class, args)) {
            EastFairService eastFairService = context.getBean(EastFairService.class);
            long now = System.currentTimeMillis();
            // Ids come from the clock so a later run does not resend ids saved earlier, and now +
            // 1 keeps the two tickets apart.
            EastFairRequest request = request(ticket(now, "张三"), ticket(now + 1, "李四"));
            System.out.println("saved: " + eastFairService.saveTicket(request));
            // A fresh item with the second ticket's id and name, differing only in status, so the
            // update targets a ticket that was just saved.
            TicketItem disabled = ticket(now + 1, "李四");
            disabled.setTicketStatus(EastFairConstant.TICKET_STATUS_DISABLE);
            eastFairService.updateTicket(request(disabled));
            System.out.println("updated: " + disabled);
            System.out.println("listed: " + eastFairService.getTicketList(new EastFairQueryRequest()));
        }
    }

    /**
     * Every ticket built here starts as normal and of the audience type; the id may be null, which
     * the service test uses to get a ticket refused.
     */
    public static TicketItem ticket(Long ticketId, String name) {
        TicketItem item = new TicketItem();
        item.setTicketId(ticketId);
        item.setName(name);
        item.setTicketStatus(EastFairConstant.TICKET_STATUS_NORMAL);
        item.setTicketTypeName(EastFairConstant.TICKET_TYPE_NAME_AUDIENCE);
        return item;
    }

    /**
     * List.of throws on a null item and gives an unmodifiable list.
     */
    public static EastFairRequest request(TicketItem... items) {
        EastFairRequest request = new EastFairRequest();
        request.setTicketList(List.of(items));
        return request;
    }
}
