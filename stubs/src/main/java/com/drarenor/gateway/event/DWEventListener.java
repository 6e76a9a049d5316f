package com.drarenor.gateway.event;

/** Stand-in for the gateway's event listener: each bean of it gets the events of its type. */
public interface DWEventListener<T> {

	DWEventProcessResult<T> onEvent(T event);
}
