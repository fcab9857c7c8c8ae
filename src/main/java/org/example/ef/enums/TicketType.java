/*
 * Maps the four ticket kinds to numeric codes 1 to 4 and offers a static lookup from a code back
 * to its constant.
 */
package org.example.ef.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum TicketType {
    /**
     * 展商
     */
    EXHIBITOR(1, "展商证"),
    /**
     * 普通观众
     */
    NORMAL_AUDIENCE(2, "普通观众证"),
    /**
     * 团体观众
     */
    TEAM_AUDIENCE(3, "团体观众证"),
    /**
     * 海外观众
     */
    ABROAD_AUDIENCE(4, "海外观众证");

    /**
     * Built once during class initialisation from values(); toMap would throw there if two
     * constants shared a code.
     */
    private static final Map<Integer, TicketType> MAP =
            Arrays.stream(values())
                    .collect(Collectors.toMap(TicketType::getType, ticketType -> ticketType));

    /**
     * Returns null for any code with no constant, for example 5.
     */
    public static TicketType getTicketType(Integer type) {
        return MAP.get(type);
    }

    private final Integer type;

    private final String name;

    TicketType(final Integer type, final String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
