/*
 * Declares the ticket save, update and query operations; save and query return ticket items, while
 * update returns nothing.
 */
package org.example.ef.service;

import java.util.List;

import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;

public interface EastFairService {
    List<TicketItem> saveTicket(EastFairRequest eastFairRequest);

    void updateTicket(EastFairRequest eastFairRequest);

    List<TicketItem> getTicketList(EastFairQueryRequest eastFairQueryRequest);
}
