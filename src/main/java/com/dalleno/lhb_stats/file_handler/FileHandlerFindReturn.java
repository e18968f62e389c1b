/*
 * Holds one search match: the line text and its zero-based list index.
 */
package com.dalleno.lhb_stats.file_handler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record FileHandlerFindReturn(String line, int index) {} /* Record already has getters */
