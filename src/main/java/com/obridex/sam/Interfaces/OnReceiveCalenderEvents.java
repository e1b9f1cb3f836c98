/*
 * Single callback that receives a list of Microsoft Graph Event objects.
 */
package com.obridex.sam.Interfaces;

import com.microsoft.graph.models.Event;

import java.util.List;

public interface OnReceiveCalenderEvents {
    public void onReceive(List<Event> list);
}
