package com.dalnotro.cloner;

public interface Marker {}
