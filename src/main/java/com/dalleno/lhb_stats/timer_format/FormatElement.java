/*
 * Lists the angle-bracket tokens that mark where each timer part goes in a format string, used
 * both to build the built-in templates and to detect tokens in the custom one.
 */
package com.dalleno.lhb_stats.timer_format;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum FormatElement {
    PREFIX("<PREFIX>"),
    DAY("<DAY>"),
    HOUR("<HOUR>"),
    MINUTE("<MINUTE>"),
    SECOND("<SECOND>");

    private final String _element;

    FormatElement(String element) {
        this._element = element;
    }

    public String getElement() {
        return this._element;
    }
}
