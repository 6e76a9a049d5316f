package com.drarenor.gateway.event;

/** Stand-in for the gateway's result of processing an event. */
public class DWEventProcessResult<T> {

}
