package com.drarenor.app.service;

/** Stand-in for the platform's service type: the gateway serves each of its sub-interfaces by simple name. */
public interface DWService {

}
