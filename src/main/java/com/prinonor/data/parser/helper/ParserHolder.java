/*
 * Wraps a map of manga parsers keyed by string and keeps the exact map reference it is given.
 */
package com.prinonor.data.parser.helper;

import com.prinonor.data.parser.MangaParser;

import java.util.Map;

public final class ParserHolder {
    public final Map<String, MangaParser> parsers;

    public ParserHolder(Map<String, MangaParser> parsers) {
        this.parsers = parsers;
    }
}
