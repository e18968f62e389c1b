/*
 * Holds one client-side stat entry, made of a label, its data text and a colour, which stay fixed
 * after construction, plus a screen position that callers can change.
 */
package com.dalleno.lhb_stats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Fabric marks this class as client-only.
 */
@Environment(EnvType.CLIENT)
public class GuiStat {
    private String message = "";
    private String data = "";
    /**
     * Position starts at 0,0 and the constructor keeps it there, so callers place the stat with
     * setX and setY.
     */
    private float x = 0;
    private float y = 0;
    private int colour = 0x000000;

    public GuiStat(String message, String data, int colour) {
        this.message = message;
        this.data = data;
        this.x = x;
        this.y = y;
        this.colour = colour;
    }

    public String getMessage() {
        return this.message;
    }

    public String getData() {
        return this.data;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public int getColour() {
        return this.colour;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void update() {
        this.data = data;
    }
}
