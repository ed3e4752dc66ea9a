package com.prinonor.data.parser.helper;

import java.util.Map;

/**
 * Stores the given parser map by reference; it is not copied.
 */
public final class ParserHolder {
    public final Map parsers;

    public ParserHolder(Map parsers) {
        this.parsers = parsers;
    }
}
