/*
 * Checks that TicketType.getTicketType maps a known code to its constant and gives null for an
 * unknown code or a null one.
 */
package org.example.ef.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TicketTypeTest {

    @Test
    void getTicketTypeFindsKnownCodesOnly() {
        assertEquals(TicketType.TEAM_AUDIENCE, TicketType.getTicketType(3));
        assertNull(TicketType.getTicketType(5));
        assertNull(TicketType.getTicketType(null));
    }
}
