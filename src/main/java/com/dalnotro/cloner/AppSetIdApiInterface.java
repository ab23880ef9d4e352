package com.dalnotro.cloner;

/** Gets the app set ID. */
public interface AppSetIdApiInterface {
    ResultFlag getAppSetIdInfo();
}
