package com.dalnotro.cloner;

/** The host that runs a component's service calls. */
public class ServiceHost {
}
